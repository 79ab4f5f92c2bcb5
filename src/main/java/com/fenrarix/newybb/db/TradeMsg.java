/*
 * Collects trade values in a lazily created singleton: getTradeMsg builds it on first use and
 * cleanTradeMsg discards it. After a clean, the next getTradeMsg starts with null strings, zero
 * ints and no list. The private constructor keeps getTradeMsg the only way to get an instance.
 * Every field except the static instance is package-private, so classes in this package may bypass
 * the accessors.
 */
package com.fenrarix.newybb.db;

import java.util.ArrayList;

public class TradeMsg {
	String amount;
	
	String tradeId;
	
	/**
	 * RandomNum and randomNumber are two separate fields with separate accessors, so setting one
	 * leaves the other unchanged.
	 */
	String RandomNum;
	
	/**
	 * card_type and trade_type are ints that default to 0, so an unset value cannot be told apart
	 * from an explicit 0.
	 */
	int card_type;
	
	int trade_type;
	
	String ksn;
	
	String encTracks;
	
	String ic55DataStr;
	
	String feeType;

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getFeeType() {
		return feeType;
	}

	ArrayList<String> mArrayList;
	
	private static TradeMsg mTradeMsg;
	
	String randomNumber;//报文密码加密随机数
	
	String iccardnum;//ic卡号

	public String getKsn() {
		return ksn;
	}

	public void setKsn(String ksn) {
		this.ksn = ksn;
	}

	public String getEncTracks() {
		return encTracks;
	}

	public void setEncTracks(String encTracks) {
		this.encTracks = encTracks;
	}

	public String getIc55DataStr() {
		return ic55DataStr;
	}

	public void setIc55DataStr(String ic55DataStr) {
		this.ic55DataStr = ic55DataStr;
	}

	private TradeMsg() {

	}

	public static TradeMsg getTradeMsg() {
		if (mTradeMsg == null) {
			mTradeMsg = new TradeMsg();
		}
		return mTradeMsg;
	}

	public static void cleanTradeMsg() {
		mTradeMsg = null;
	}

	/**
	 * Returns the stored list or null, because no empty list is created here.
	 */
	public ArrayList<String> getmArrayList() {
		return mArrayList;
	}

	public void setmArrayList(ArrayList<String> mArrayList) {
		this.mArrayList = mArrayList;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getRandomNum() {
		return RandomNum;
	}

	public void setRandomNum(String randomNum) {
		RandomNum = randomNum;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public int getCard_type() {
		return card_type;
	}

	public void setCard_type(int card_type) {
		this.card_type = card_type;
	}

	public int getTrade_type() {
		return trade_type;
	}

	public void setTrade_type(int trade_type) {
		this.trade_type = trade_type;
	}

	public String getRandomNumber() {
		return randomNumber;
	}

	public void setRandomNumber(String randomNumber) {
		this.randomNumber = randomNumber;
	}

	public String getIccardnum() {
		return iccardnum;
	}

	public void setIccardnum(String iccardnum) {
		this.iccardnum = iccardnum;
	}
	
	
	
}
