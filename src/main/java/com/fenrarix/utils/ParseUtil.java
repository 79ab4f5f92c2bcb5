/*
 * Turns JSON response strings from network calls into WalletInfo objects, lists of WalletInfo, or
 * small string maps. Every parser first passes the text through getJSONObject, which swaps
 * unparsable input for an error object with respCode "99". The wallet parsers take an Android
 * Message whose obj holds the response. They read status_code and status_desc from a "head" object
 * and their fields from a "body" object, and return null when the text is null or a section is
 * absent. The map parsers take the raw string, copy respCode and msg, and add extra keys only when
 * respCode is "00". The three static fields are overwritten by each wallet parse and are shared by
 * every caller.
 */
package com.fenrarix.utils;

import android.os.Message;

import com.fenrarix.newybb.db.WalletInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求数据解析
 * ClassName:ParseUtil com.fenrarix.utils
 */
public class ParseUtil {
	/**
	 * Head section of the latest wallet parse; each wallet method replaces it before reading from
	 * it.
	 */
	private static JSONObject jsonObjecthead;
	/**
	 * Body section of the latest wallet parse that got past the head lookup.
	 */
	private static JSONObject jsonObjectbody;
	/**
	 * Record array from the latest list parse; only the two list methods assign it.
	 */
	private static JSONArray jsonObjectbodyarray;
	
	/**
	 * 把String类型的json数据转成JSONObject类型的实例
	 */
	public static JSONObject getJSONObject(String valueString) {
		JSONObject mJSONObject = null;
		try {
			mJSONObject = new JSONObject(valueString);
		} catch (JSONException e) {
			e.printStackTrace();
			String jsonstr = "{\"respCode\":\"99\",\"msg\":\"json解析错误\"}";
			try {
				mJSONObject = new JSONObject(jsonstr);
			} catch (JSONException e1) {
				e1.printStackTrace();
				mJSONObject = null;
			}
		}
		return mJSONObject;
	}
	
	/**
	 * 获钱包余额
	 */
	public static WalletInfo getWalletMsgParse(Message msg) {
		WalletInfo walletInfo = null;
		JSONObject mJSONObject = null;
		// msg.obj must carry the response as a String; a null obj ends parsing at once.
		String jsonstr = (String) msg.obj;
		if (jsonstr == null) {
			return null;
		}
		mJSONObject = getJSONObject(jsonstr);
		walletInfo = new WalletInfo();
		if (mJSONObject != null) {
			try {
				// The head is stored in the shared field before body is looked up, so a response
				// with a head but no body still changes that field and then returns null.
				jsonObjecthead = mJSONObject.getJSONObject("head");
				walletInfo.setStatus_code(jsonObjecthead.optString("status_code"));
				walletInfo.setStatus_desc(jsonObjecthead.optString("status_desc"));
				jsonObjectbody = mJSONObject.getJSONObject("body");
				walletInfo.setM_avilable(jsonObjectbody.optString("m_avilable"));
				walletInfo.setM_current_interest(jsonObjectbody.optString("m_current_interest"));
				walletInfo.setM_freeze(jsonObjectbody.optString("m_freeze"));
				walletInfo.setM_freeze_wait(jsonObjectbody.optString("m_freeze_wait"));
				walletInfo.setM_jcb(jsonObjectbody.optString("m_jcb"));
				walletInfo.setM_jcb_profit(jsonObjectbody.optString("m_jcb_profit"));
				walletInfo.setM_t0(jsonObjectbody.optString("m_t0"));
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return walletInfo;
	}
	/**
	 * 获钱包手续费
	 */
	public static WalletInfo getHttpWalletFee(Message msg) {
		String jsonstr = (String) msg.obj;
		WalletInfo walletInfo = null;
		JSONObject mJSONObject = null;
		if (jsonstr == null) {
			return null;
		}
		mJSONObject = getJSONObject(jsonstr);
		walletInfo = new WalletInfo();
		if (mJSONObject != null) {
			try {
				jsonObjecthead = mJSONObject.getJSONObject("head");
				walletInfo.setStatus_code(jsonObjecthead.optString("status_code"));
				walletInfo.setStatus_desc(jsonObjecthead.optString("status_desc"));
				jsonObjectbody = mJSONObject.getJSONObject("body");
				walletInfo.setTakemoneyfeetype(jsonObjectbody.optString("withdraw_fee_type"));
				walletInfo.setTakemoneyfee(jsonObjectbody.optString("withdraw_fee_value"));
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return walletInfo;
	}

	/**
	 * 获钱包昨日收益
	 */
	public static WalletInfo getWalletYesterdayProfit(Message msg) {
		WalletInfo walletInfo = null;
		String jsonstr = (String) msg.obj;
		if (jsonstr == null) {
			return null;
		}
		JSONObject mJSONObject = getJSONObject(jsonstr);
		walletInfo = new WalletInfo();
		if (mJSONObject != null) {
			try {
				jsonObjecthead = mJSONObject.getJSONObject("head");
				walletInfo.setStatus_code(jsonObjecthead.optString("status_code"));
				walletInfo.setStatus_desc(jsonObjecthead.optString("status_desc"));
				jsonObjectbody = mJSONObject.getJSONObject("body");
				walletInfo.setDay_profit(jsonObjectbody.optString("day_profit"));
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return walletInfo;
	}

	/**
	 * 获钱包累计收益
	 */
	public static WalletInfo getWalletTotalProfit(Message msg) {
		WalletInfo walletInfo = null;
		String jsonstr = (String) msg.obj;
		if (jsonstr == null) {
			return null;
		}
		JSONObject mJSONObject = getJSONObject(jsonstr);
		walletInfo = new WalletInfo();
		if (mJSONObject != null) {
			try {
				jsonObjecthead = mJSONObject.getJSONObject("head");
				walletInfo.setStatus_code(jsonObjecthead.optString("status_code"));
				walletInfo.setStatus_desc(jsonObjecthead.optString("status_desc"));
				jsonObjectbody = mJSONObject.getJSONObject("body");
				walletInfo.setTotal_profit(jsonObjectbody.optString("total_profit"));
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return walletInfo;
	}

	/**
	 * 获预期年化收益
	 */
	public static WalletInfo getWalletInterestYear(Message msg) {
		WalletInfo walletInfo = null;
		String jsonstr = (String) msg.obj;
		if (jsonstr == null) {
			return null;
		}
		JSONObject mJSONObject = getJSONObject(jsonstr);
		walletInfo = new WalletInfo();
		if (mJSONObject != null) {
			try {
				jsonObjecthead = mJSONObject.getJSONObject("head");
				walletInfo.setStatus_code(jsonObjecthead.optString("status_code"));
				walletInfo.setStatus_desc(jsonObjecthead.optString("status_desc"));
				jsonObjectbody = mJSONObject.getJSONObject("body");
				walletInfo.setInterest_year_rate(jsonObjectbody.optString("yearly_return"));
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return walletInfo;
	}

	/**
	 * 获资金明细
	 */
	public static List<WalletInfo> getWalletTradeRecordsMsg(Message msg) {
		List<WalletInfo> list = null;
		WalletInfo walletInfo = null;
		String jsonstr = (String) msg.obj;
		if (jsonstr == null) {
			return null;
		}
		JSONObject mJSONObject = getJSONObject(jsonstr);
		walletInfo = new WalletInfo();
		if (mJSONObject != null) {
			try {
				jsonObjecthead = mJSONObject.getJSONObject("head");
				walletInfo.setStatus_code(jsonObjecthead.optString("status_code"));
				walletInfo.setStatus_desc(jsonObjecthead.optString("status_desc"));
				jsonObjectbody = mJSONObject.getJSONObject("body");
				jsonObjectbodyarray = jsonObjectbody.getJSONArray("merchant_mny_record");
				// The list is created only once the array has been found, so an empty array gives
				// an empty list while a missing array gives null.
				list = new ArrayList<WalletInfo>();
				for (int i = 0; i < jsonObjectbodyarray.length(); i++) {
					// Each array element must be a JSON object for this cast to succeed.
					JSONObject jsonobject = (JSONObject) jsonObjectbodyarray.get(i);
					WalletInfo walletinfo1 = new WalletInfo();
					walletinfo1.setBusiness_type(jsonobject.optString("business_type"));
					walletinfo1.setMny_amoun(jsonobject.optString("mny_amount"));
					walletinfo1.setCreate_time(jsonobject.optString("create_time"));
					list.add(walletinfo1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return list;
	}

	/**
	 * 获收益明细
	 */
	public static List<WalletInfo> getWalletInterestMsg(Message msg) {
		List<WalletInfo> list1 = null;
		WalletInfo walletInfo = null;
		String jsonstr = (String) msg.obj;
		if (jsonstr == null) {
			return null;
		}
		JSONObject jSONObject = getJSONObject(jsonstr);
		walletInfo = new WalletInfo();
		if (jSONObject != null) {
			try {
				jsonObjecthead = jSONObject.getJSONObject("head");
				walletInfo.setStatus_code(jsonObjecthead.optString("status_code"));
				walletInfo.setStatus_desc(jsonObjecthead.optString("status_desc"));
				jsonObjectbody = jSONObject.getJSONObject("body");
				jsonObjectbodyarray = jsonObjectbody.getJSONArray("merchant_profit_record");
				list1 = new ArrayList<WalletInfo>();
				for (int i = 0; i < jsonObjectbodyarray.length(); i++) {
					// A fresh WalletInfo for every element, so list entries never share one
					// object.
					walletInfo = new WalletInfo();
					JSONObject json1 = (JSONObject) jsonObjectbodyarray.get(i);
					walletInfo.setInterest_business_type(json1.optString("business_type"));
					walletInfo.setInterest_amount_profit(json1.optString("amount_profit"));
					walletInfo.setInterest_date_profit(json1.optString("date_profit"));
					list1.add(walletInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return list1;
	}
	
	/**
	 * 获取微信的生成微信订单的json数据
	 */
	public static Map<String,String> getWeChatOrderFormMsg(String valueString){
		Map<String,String> mMap = null;
		if (valueString == null || valueString.equals("")) {
			return null;
		}
		try {
			mMap = new HashMap<String,String>();
			JSONObject valueobject = getJSONObject(valueString);
			if (valueobject.optString("respCode").equals("00")){
				mMap.put("respCode", valueobject.optString("respCode"));
				mMap.put("msg", valueobject.optString("msg"));
				mMap.put("userId", valueobject.optString("userId"));
				mMap.put("rmoney", valueobject.optString("rmoney"));
				mMap.put("md5Key", valueobject.optString("md5Key"));
			}else{
				mMap.put("respCode", valueobject.optString("respCode"));
				mMap.put("msg", valueobject.optString("msg"));
			}
		} catch (Exception e) {
			mMap = null;
		}
		return mMap;
	}
	
	/**
	 * 解析理财账户判断结果
	 */
	public static Map<String,String> IfLiCaiAccount(String valueString){
		Map<String,String> mMap = null;
		if (valueString == null || valueString.equals("")) {
			return null;
		}
		try {
			mMap = new HashMap<String,String>();
			JSONObject valueobject = getJSONObject(valueString);
			if (valueobject.optString("respCode").equals("00")){
				mMap.put("respCode", valueobject.optString("respCode"));
				mMap.put("msg", valueobject.optString("msg"));
			}else{
				mMap.put("respCode", valueobject.optString("respCode"));
				mMap.put("msg", valueobject.optString("msg"));
			}
		} catch (Exception e) {
			mMap = null;
		}
		return mMap;
	}
		
	/**
	 * 验证银行卡的类型
	 */
	public static Map<String, String> checkbankcardtype(String responsebody) {
		Map<String, String> mMap = null;
		// The empty-string test calls equals on the literal, so a null argument reaches the null
		// check without failing.
		if ("".equals(responsebody) || responsebody == null) {
			return null;
		}
		try {
			mMap = new HashMap<String, String>();
			JSONObject valueobject = getJSONObject(responsebody);
			// Only a "00" response adds checkData to the map.
			if (valueobject.optString("respCode").equals("00")) {
				mMap.put("respCode", valueobject.optString("respCode"));
				mMap.put("msg", valueobject.optString("msg"));
				mMap.put("checkData", valueobject.optString("checkData"));
			} else {
				mMap.put("respCode", valueobject.optString("respCode"));
				mMap.put("msg", valueobject.optString("msg"));
			}
		} catch (Exception e) {
			mMap = null;
		}
		return mMap;
	}
	
	/**
	 * 获取手续费
	 */
	public static Map<String, String> getCarryMoneyWalletfee(String responsebody) {
		Map<String, String> mMap = null;
		if (responsebody == null || responsebody.equals("")) {
			return null;
		}
		try {
			mMap = new HashMap<String, String>();
			JSONObject valueobject = getJSONObject(responsebody);
			if (valueobject.optString("respCode").equals("00")) {
				mMap.put("respCode", valueobject.optString("respCode"));
				mMap.put("msg", valueobject.optString("msg"));
				mMap.put("withdraw_fee", valueobject.optString("withdraw_fee"));
			} else {
				mMap.put("respCode", valueobject.optString("respCode"));
				mMap.put("msg", valueobject.optString("msg"));
			}
		} catch (Exception e) {
			mMap = null;
		}
		return mMap;
	}
	
	/**
	 * 获取消息回调
	 */
	public static WalletInfo getHttpCallBackMsg(Message msg) {
		WalletInfo walletInfo = null;
		JSONObject mJSONObject = null;
		String jsonstr = (String) msg.obj;
		if (jsonstr == null) {
			return null;
		}
		mJSONObject = getJSONObject(jsonstr);
		walletInfo = new WalletInfo();
		if (mJSONObject != null) {
			try {
				jsonObjecthead = mJSONObject.getJSONObject("head");
				walletInfo.setStatus_code(jsonObjecthead.optString("status_code"));
				walletInfo.setStatus_desc(jsonObjecthead.optString("status_desc"));
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
		return walletInfo;
	}
}
