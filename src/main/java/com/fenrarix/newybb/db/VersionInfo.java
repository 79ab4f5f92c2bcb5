/*
 * Holds version-update details and face-check settings in plain mutable fields, reached through a
 * lazily created shared instance: getInfo builds it on the first call and hands that same object
 * to every later caller.
 */
package com.fenrarix.newybb.db;

public class VersionInfo {
	/**
	 * Null until getInfo first runs; the implicit public constructor still exists, so objects made
	 * with new are separate from this shared one.
	 */
	private static VersionInfo mInfo;
	String verName;// 版本号（1.0.0)
	String verCode;// 版本号（100）
	String update;// 更新内容
	private boolean flag = false;
	String appname;
	String apkname;

	boolean mustUp;// 是否强制更新

	private String checkFaceComp;// 验证比对度
	private int[] checkFaceList;// 验证方式

	public static VersionInfo getInfo() {
		if (null == mInfo) {
			mInfo = new VersionInfo();
		}
		return mInfo;
	}

	public String getCheckFaceComp() {
		return checkFaceComp;
	}

	public void setCheckFaceComp(String checkFaceComp) {
		this.checkFaceComp = checkFaceComp;
	}

	/**
	 * Returns the stored array itself, so changing its elements changes the shared settings too.
	 */
	public int[] getCheckFaceList() {
		return checkFaceList;
	}

	public void setCheckFaceList(int[] checkFaceList) {
		this.checkFaceList = checkFaceList;
	}

	public void setMustUp(boolean mustUp) {
		this.mustUp = mustUp;
	}

	public boolean isMustUp() {
		return mustUp;
	}

	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getApkname() {
		return apkname;
	}

	public void setApkname(String apkname) {
		this.apkname = apkname;
	}

	public String getVerName() {
		return verName;
	}

	public void setVerName(String verName) {
		this.verName = verName;
	}

	public String getVerCode() {
		return verCode;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

}
