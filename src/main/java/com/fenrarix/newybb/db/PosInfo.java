/*
 * Holds string, port and flag settings in one lazily created instance reached through getPosInfo,
 * and the private constructor blocks any other way to build one. ClearPosInfo drops that instance.
 * The next getPosInfo then returns a fresh object with posSn back at "0", port at 0, all three
 * booleans false and every other field null. The accessors store and return values unchanged, with
 * no checks.
 */
package com.fenrarix.newybb.db;

public class PosInfo {
    private static PosInfo mPosInfo;

    public String getRkisIp() {
		return rkisIp;
	}

	public void setRkisIp(String rkisIp) {
		this.rkisIp = rkisIp;
	}

	/**
	 * rkisPort is a String while port is an int, so the two ports need different handling by
	 * callers; nothing here converts between them.
	 */
	public String getRkisPort() {
		return rkisPort;
	}

	public void setRkisPort(String rkisPort) {
		this.rkisPort = rkisPort;
	}

	private String ip;

    private int port;

    private String merchantName;

    private String merchantId;

    /**
     * posSn is the only field with a non-null starting value, so getPosSn returns "0" rather than
     * null before any setPosSn call, including after ClearPosInfo.
     */
    private String posSn = "0";

    private String posWorkKey;
    
    private String TCK;

    private String http;

    private String rkisIp;

    private String rkisPort;

    private boolean isSet;

    private boolean isNeedLogin;

    private boolean isDownTmk;

    private String posNum;

    private PosInfo() {

    }

    public static void ClearPosInfo() {
    	mPosInfo = null;
    }

    public static PosInfo getPosInfo() {
        if (mPosInfo == null) {
            mPosInfo = new PosInfo();
        }
        return mPosInfo;
    }

    public void setPosWorkKey(String posWorkKey) {
        this.posWorkKey = posWorkKey;
    }

    public String getPosWorkKey() {
        return posWorkKey;
    }
    
    public void setTCK(String tck) {
        this.TCK = tck;
    }

    public String getTCK() {
        return TCK;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPosSn() {
        return posSn;
    }

    public void setPosSn(String posSn) {
        this.posSn = posSn;
    }

    public String getHttp() {
        return http;
    }

    public void setHttp(String http) {
        this.http = http;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setSet(boolean isSet) {
        this.isSet = isSet;
    }

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public void setNeedLogin(boolean isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public boolean isDownTmk() {
        return isDownTmk;
    }

    public void setDownTmk(boolean isDownTmk) {
        this.isDownTmk = isDownTmk;
    }


    public String getPosNum() {
        return posNum;
    }

    public void setPosNum(String posNum) {
        this.posNum = posNum;
    }

}
