/*
 * Holds the API key and merchant ID as public string constants.
 */
package com.fenrarix.wechatpay;

public class Constants {
    public static final String API_KEY = "YOUR_API_KEY";
	public static final String MC_ID = "YOUR_MERCHANT_ID";
}
