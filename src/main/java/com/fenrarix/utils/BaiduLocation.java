/*
 * Keeps one Baidu LocationClient in static fields shared by the whole app. intiLocation creates
 * it, registers the listener, applies the options and starts it; after that, each non-null
 * location or POI result overwrites bdiLocation. getLocaticn reads the last stored fix as strings.
 * destroyLocation must come after intiLocation, because it dereferences mLocationClient.
 */
package com.fenrarix.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocation {
	private static LocationClient mLocationClient = null;
	private static MyLocationListenner myListener;
	static BDLocation bdiLocation;

	public static void destroyLocation() {
		// Throws NullPointerException if intiLocation has never run.
		mLocationClient.stop();
		mLocationClient.unRegisterLocationListener(myListener);// 注销掉监听
	}

	public static void intiLocation(Context context) {
		// Uses the application context, so the static client does not hold on to an Activity.
		mLocationClient = new LocationClient(context.getApplicationContext()); // 声明LocationClient类
		myListener = new MyLocationListenner();
		mLocationClient.registerLocationListener(myListener); // 注册监听函数

		// Options are set before start so the first request already uses them.
		setLocationOption();

		mLocationClient.start();
	}

	/**
	 * Returns longitude first, then latitude, as decimal strings; before any fix arrives it
	 * returns {"", ""}.
	 */
	public static String[] getLocaticn() {
		String s1 = "";
		String s2 = "";
		if (bdiLocation != null) {
			s1 = bdiLocation.getLongitude() + "";
			s2 = bdiLocation.getLatitude() + "";
		}
		String[] s = { s1, s2 };
		return s;
	}

	/**
	 * 设置相关参数
	 */
	private static void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setProdName("juPos");// 设置产品线名称
		option.setOpenGps(true);// 打开GPS

		option.setCoorType("bd09ll");// 设置坐标类型
		option.setServiceName("com.baidu.location.service_v2.9");// 设置定位服务名字

		option.setPoiExtraInfo(true); // 是否需要POI的电话和地址等详细信息
		option.setAddrType("all");// 设置返回地址信息，默认只有经纬度和城市信息

		option.setPriority(LocationClientOption.GpsFirst); // 设置GPS优先

		option.setPoiNumber(10); // 最多返回POI个数
		option.disableCache(true); // 禁止启用缓存定位
		// Requests a new location every 600 ms while the client runs.
		option.setScanSpan(600);
		// 设置发起定位请求的间隔时间，ms
		mLocationClient.setLocOption(option);
	}

	public static class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null results are ignored, so the last good fix stays readable.
			if (location != null) {
				bdiLocation = location;
			}

		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
			if (poiLocation != null) {
				bdiLocation = poiLocation;
			}

		}
	}

}
