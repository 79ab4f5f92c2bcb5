/*
 * Plain record of public string fields, mirrored by getters and setters that add no checks, so
 * direct field access and the accessors see the same value. Because cardlist holds instances of
 * this same class, one object can carry the code and message fields alongside a list of entries of
 * its own type.
 */
package com.fenrarix.newybb.db;

import java.util.List;

public class QpayBankList {
	public String bankNumber;
	public String name;// 姓名
	public String idno;// 身份证号
	public String telNo;// 电话号码
	public String cardType;// 卡类型
	/**
	 * cvv2 and expireDate are kept as plain strings with no format checks, so any padding or date
	 * layout is up to the code that sets and reads them.
	 */
	public String cvv2;
	public String expireDate;
	public String idnoType;// 证件类型
	public String qpaybanklistCode;
	public String qpaybanklistmsg;
	public List<QpayBankList> cardlist;
	public String bank;// 银行名

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getCvv2() {
		return cvv2;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	/**
	 * Returns null until setCardlist is called, because nothing here creates an empty list.
	 */
	public List<QpayBankList> getCardlist() {
		return cardlist;
	}

	public void setCardlist(List<QpayBankList> cardlist) {
		this.cardlist = cardlist;
	}

	public String getQpaybanklistCode() {
		return qpaybanklistCode;
	}

	public void setQpaybanklistCode(String qpaybanklistCode) {
		this.qpaybanklistCode = qpaybanklistCode;
	}

	public String getQpaybanklistmsg() {
		return qpaybanklistmsg;
	}

	public void setQpaybanklistmsg(String qpaybanklistmsg) {
		this.qpaybanklistmsg = qpaybanklistmsg;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTelNo() {
		return telNo;
	}

	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}

	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getIdnoType() {
		return idnoType;
	}

	public void setIdnoType(String idnoType) {
		this.idnoType = idnoType;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

}
