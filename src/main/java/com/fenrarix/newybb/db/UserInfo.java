/*
 * Creates one shared instance on the first getInfo call, so every caller sees the same merchantId,
 * which is null until set.
 */
package com.fenrarix.newybb.db;

/**
 * The logged-in user; getInfo hands out the same object to every caller.
 */
public class UserInfo {
	private static UserInfo mInfo;
	private String merchantId;

	public static UserInfo getInfo() {
		if (null == mInfo) {
			mInfo = new UserInfo();
		}
		return mInfo;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
}
