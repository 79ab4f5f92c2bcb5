/*
 * Plain mutable holder of ten string fields and one boolean, each exposed through a getter and
 * setter with no validation, conversion or defaults. Unlike the singletons in this package,
 * callers create and own their own instances.
 */
package com.fenrarix.newybb.db;

public class DealInfo {
	
	/**
	 * Every field except flag is package-private, so classes in this package can read or write
	 * them directly and skip the accessors.
	 */
	String oldTradeId;
	String tradeId;
	String psamNo;
	String respCode;
	String msg;
	
	/**
	 * flag starts false until setFlag is called, while every string field starts null.
	 */
	private boolean flag;
	String amount;
	String asn;
	String data55;
	String t8aStr;
	String t91Str;

	public String getT91Str() {
		return t91Str;
	}

	public void setT91Str(String t91Str) {
		this.t91Str = t91Str;
	}

	public String getT8aStr() {
		return t8aStr;
	}

	public void setT8aStr(String t8aStr) {
		this.t8aStr = t8aStr;
	}

	public String getData55() {
		return data55;
	}

	public void setData55(String data55) {
		this.data55 = data55;
	}

	public String getOldTradeId() {
		return oldTradeId;
	}

	public void setOldTradeId(String oldTradeId) {
		this.oldTradeId = oldTradeId;
	}

	public String getPsamNo() {
		return psamNo;
	}

	public void setPsamNo(String psamNo) {
		this.psamNo = psamNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getAsn() {
		return asn;
	}

	public void setAsn(String asn) {
		this.asn = asn;
	}

}
