/*
 * Keeps the latest pay result in fields of the single Application object. The values start as
 * null, null and 0, and they are lost when the process ends.
 */
package com.fenrarix.app;

import android.app.Application;

/**
 * The app's Application. It carries the last pay result (code, notice and which screen is to
 * refresh) from AppReciver to the pay screens that read it.
 */
public class YbbApplication extends Application {
	private String code;
	private String notice;
	private int refresh;

	/**
	 * The cast only succeeds when the object passed in is this class, as the manifest must
	 * declare.
	 */
	public static YbbApplication getInstance(Application application) {
		return (YbbApplication) application;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public int getRefresh() {
		return refresh;
	}

	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}
}
