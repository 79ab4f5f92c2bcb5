/*
 * Plain holder filled through setters. Of its four fields only code and citycode have getters, and
 * every field starts as null or 0.
 */
package com.fenrarix.newybb.db;

/**
 * One entry of a spinner: a province, a city (its province's code and its own citycode) or a bank.
 */
public class SpinnerType {
	private int _id;
	private String code;
	private String citycode;
	private String name;

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public void setName(String name) {
		this.name = name;
	}
}
