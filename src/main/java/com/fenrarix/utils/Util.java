/*
 * Static helpers used across the app. They format the current time and dates, build random strings
 * and digit codes with SecureRandom, and make MD5 hex digests. They also build flat JSON strings
 * from maps by hand, look up the version and screen size, and fill SpinnerType lists with
 * provinces, cities or banks from a bundled SQLite asset or a JSON asset. The Bitmap methods draw
 * a source image, overlay bitmaps and centred text onto a new ARGB_8888 bitmap of the same size
 * and leave their inputs untouched. The only shared state is appUrl, and the methods can be called
 * in any order.
 */
package com.fenrarix.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.fenrarix.internet.StringUtils;
import com.fenrarix.newybb.db.AssetDatabaseOpenHelper;
import com.fenrarix.newybb.db.SpinnerType;
import com.jc.xnfc.card.HexUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类里包括了软件里常用的方法
 */
public class Util {

	/**
	 * Process-wide value written by setAppUrl; getAppUrl returns null until that call, and nothing
	 * here synchronizes access.
	 */
	static String appUrl;
	/**
	 * These fragments are joined by assemblyJson, so key a with value 1 becomes {"a":"1"}; every
	 * value is written as a JSON string.
	 */
	public final static String JSON_BEGIN = "{\"";
	public final static String JSON_COMMA = "\",\"";
	public final static String JSON_COLON = "\":\"";
	public final static String JSON_END = "\"}";

	static ProgressDialog mProgressDialog;


	/**
	 * 获取系统时间
	 * @return String 时间
	 */
	public static String getSystemTime() {
		// 获取系统时间  
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A new SimpleDateFormat is built on each call, because that class is not thread-safe and
		// these helpers are static. The output is 19 characters with zero-padded fields and
		// 24-hour hours, in the device's default time zone.
		Date curDate = new Date(System.currentTimeMillis());  
		String date = formatter.format(curDate);  
		return date;
	}

	public static String getSystemFormatTime(){
		// 获取系统时间  
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

		// Same instant as getSystemTime but with no separators, so the 14-digit result sorts in
		// time order.
		Date curDate = new Date(System.currentTimeMillis());  

		String date = formatter.format(curDate);  

		return date;
	}

	/**
	 * 获取系统yyyy-MM-dd格式时间
	 * @return 返回yyyy-MM-dd  格式时间
	 */
	public static String getSystemDate() {
		// 获取系统时间  
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		String date = formatter.format(curDate);  
		return date;
	}

	/**
	 * 获取昨天的yyyy-MM-dd格式日期
	 * @return 返回yyyy-MM-dd  格式日期
	 */
	public static String getYesterdayDate() {
		// 获取当前日期   
		Calendar cal = Calendar.getInstance();
		// Calendar.add rolls over month and year boundaries, so on the first of a month this gives
		// the last day of the previous month.
		cal.add(Calendar.DATE, -1);
		String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		return yesterday;
	}

	/**
	 * 获取App Url
	 * @return App Url
	 */
	public static String getAppUrl(){
		return appUrl;
	}




	/**
	 * 设置App Url
	 * @param url App URL
	 */
	public static void setAppUrl(String url){
 		appUrl = url;
	}

	/**
	 * 返回由大小写和数字组成的字符组
	 * @param length 字符串长度
	 * @return 
	 */
	public static String getRandomStr(int length){ 
		//字符组 包括了大小写和数字 共62位
		String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";     
		// Each of the length characters is drawn on its own, evenly from the 62, and repeats are
		// allowed. A length of zero or less skips the loop and returns an empty string.
		Random random = new SecureRandom();     
		StringBuffer sb = new StringBuffer();     
		for (int i = 0; i < length; i++) {     
			//0~61
			int number = random.nextInt(base.length());  
			//base 的索引字符
			sb.append(base.charAt(number));     
		}     
		return sb.toString();     
	} 
	public static String GetRdom(int num) {
		String Nowrand="";
		Random random = new SecureRandom();

		// Builds num decimal digits and keeps leading zeros, so num 4 can give 0071; zero or
		// negative num returns an empty string.
		for (int i=0;i<num;i++)
		{
			int randomNum = random.nextInt(10);
			Nowrand = Nowrand +randomNum;
		}
		return Nowrand;
	}

	/**
	 * 对字符串MD5加密 
	 * @param password
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws UnsupportedEncodingException
	 */
	public static String calcMD5(String password)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// 创建一个提供信息摘要算法的对象，初始化为md5算法对象
		MessageDigest md5Digest = MessageDigest.getInstance("MD5");

		// Hashing the UTF-8 bytes makes the digest the same whatever the platform charset is; the
		// digest bytes then go through HexUtil.toHex and are upper-cased. A null password throws
		// NullPointerException here.
		md5Digest.update(password.getBytes("UTF-8"));
		// 计算后获得字节数组
		byte[] md5Bytes = md5Digest.digest();
		// 把数组每一字节(一个字节占八位)换成16进制连成md5字符串
		String md5Str = HexUtil.toHex(md5Bytes).toUpperCase();
		return md5Str;
	}
	/**
	 * 设置请求中的请求参数 
	 * @param parasMap
	 * @return 
	 */
	public static String assemblyJson(Map<String, String> parasMap) {
		// A null or empty map returns null rather than {}, so callers must handle null. Entries
		// follow the map's iteration order. Keys are written as they are, while in values
		// backslashes and then quotes are escaped, so a"b becomes a\"b; a null value becomes the
		// quoted text null through String.valueOf.
		if(parasMap != null && parasMap.size() != 0) {
			StringBuilder paras = new StringBuilder();
			Iterator<Map.Entry<String, String>> ite = parasMap.entrySet().iterator();
			paras.append(JSON_BEGIN);
			while (ite.hasNext()) {
				Map.Entry<String, String> entry = ite.next();
				paras.append(entry.getKey()).append(JSON_COLON).append(String.valueOf(entry.getValue()).replace("\\", "\\\\").replace("\"", "\\\""));
				// The comma goes only between entries, so none comes before the closing brace.
				if(ite.hasNext()) {
					paras.append(JSON_COMMA);
				}
			}
			paras.append(JSON_END);
			return paras.toString();
		}
		return null;
	}


	/**
	 * 返回由小写字母和数字组成的字符组
	 * @param length 字符串长度
	 * @return 
	 */
	public static String getRandomString(int length){ 
		//字符组 包括了小写字母和数字 共36位
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";     
		// Same scheme as getRandomStr, but over the 36 lowercase letters and digits.
		Random random = new SecureRandom();     
		StringBuffer sb = new StringBuffer();     
		for (int i = 0; i < length; i++) {     
			//0~35
			int number = random.nextInt(base.length());  
			//base 的索引字符
			sb.append(base.charAt(number));     
		}     
		return sb.toString();     
	} 

	public static String replaceBlank(String str) {
		String dest = "";
		if (str!=null) {
			// The pattern removes <br /> tags and runs of whitespace. \s* also matches at empty
			// positions, which are replaced with nothing, so only whitespace and the tags
			// disappear. Null input gives an empty string, not null.
			Pattern p = Pattern.compile("<br />|\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}



	/**
	 * 设置请求中的请求参数 
	 * @param parasMap
	 * @return 
	 */
	public static String assemblyJson2(Map<String, Object> parasMap) {
		if(parasMap != null && parasMap.size() != 0) {
			StringBuilder paras = new StringBuilder();
			Iterator<Map.Entry<String, Object>> ite = parasMap.entrySet().iterator();
			paras.append(JSON_BEGIN);
			while (ite.hasNext()) {
				Map.Entry<String, Object> entry = ite.next();
				paras.append(entry.getKey());
				// A value whose exact class is JSONObject is written as raw JSON without quotes.
				// Any other value goes through toString and is quoted and escaped as in
				// assemblyJson, and that includes subclasses of JSONObject. A null value throws
				// NullPointerException on getClass.
				if(entry.getValue().getClass().equals(JSONObject.class)){
					paras.append("\":");
				}else{
					paras.append("\":\"");
				}
				paras.append(entry.getValue().getClass().equals(JSONObject.class) ? entry.getValue()
						: entry.getValue().toString().replace("\\", "\\\\").replace("\"", "\\\""));
				if(ite.hasNext()) {
					if(entry.getValue().getClass().equals(JSONObject.class)){
						paras.append(",\"");
					}else{
						paras.append("\",\"");
					}
				}else if(entry.getValue().getClass().equals(JSONObject.class)){
					paras.append("}");
					return paras.toString();
				}
			}
			paras.append(JSON_END);
			return paras.toString();
		}
		return null;
	}

	/**
	 * 获取当前客户端版本信息
	 * 
	 */
	public static int getVerCode(Context context) {
		// -1 is returned when the package lookup fails, so it can be told apart from a real
		// version code.
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return verCode;
	}

	/**
	 * 获取当前客户端版本信息
	 */
	public static String getVerName(Context context) {
		// v5.0 is the fallback only when getPackageInfo throws NameNotFoundException.
		String verName = "v5.0";
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return verName;
	}


	/**
	 * 获取手机屏幕宽度
	 * @param activity activity
	 */
	public static int getWinWidth(Activity activity){
		DisplayMetrics dm = new DisplayMetrics();
		// Pixel size of the default display, as reported through this activity's window manager.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		return dm.widthPixels;
	}

	public static int getWinHeight(Activity activity){
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	public static List<SpinnerType> getProvince(List<SpinnerType> mList,Context context) {
		SpinnerType mAddress;
		// The caller's list is cleared and refilled in place, and that same instance is returned;
		// the return is null only if the query gives no cursor.
		mList.clear();
		// Each call opens a new helper on the address asset database. The database is closed only
		// on the branch that gets a cursor.
		AssetDatabaseOpenHelper mAssetDatabaseOpenHelper = new AssetDatabaseOpenHelper(context,"address");
		SQLiteDatabase mSQLiteDatabase = mAssetDatabaseOpenHelper.getReadableDatabase();
		// Reads every row of the province table in storage order, with no filter or sorting.
		Cursor cursor = mSQLiteDatabase.query("province", new String[]{ "_id", "code", "name"},null,null,null,null,null,null);
		if (cursor != null) {
			while(cursor.moveToNext()){
				mAddress = new SpinnerType();
				mAddress.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				mAddress.setCode(cursor.getString(cursor.getColumnIndex("code")));
				mAddress.setName(cursor.getString(cursor.getColumnIndex("name")));
				mList.add(mAddress);
			}
			cursor.close();
			mSQLiteDatabase.close();
		}else{
			mList = null;
		}
		return mList;
	}

	public static void updateCity(Context context, String code, List<SpinnerType> mList) {
		SpinnerType mAddress;
		mList.clear();
		AssetDatabaseOpenHelper mAssetDatabaseOpenHelper = new AssetDatabaseOpenHelper(context,"address");
		SQLiteDatabase mSQLiteDatabase = mAssetDatabaseOpenHelper.getReadableDatabase();
		String args[] = new String[]{code};
		// Only cities whose code column equals the given code are loaded, passed as a bound
		// argument. The list is left empty when nothing matches.
		Cursor cursor = mSQLiteDatabase.query("city", new String[]{ "_id","code","citycode", "name"}, "code=?", args, null, null, null, null);
		if (cursor != null) {
			while(cursor.moveToNext()){
				mAddress = new SpinnerType();
				mAddress.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
				mAddress.setCode(cursor.getString(cursor.getColumnIndex("code")));
				mAddress.setCitycode(cursor.getString(cursor.getColumnIndex("citycode")));
				mAddress.setName(cursor.getString(cursor.getColumnIndex("name")));
				mList.add(mAddress);
			}
			cursor.close();
			mSQLiteDatabase.close();
		}
	}

	public static void getBank(List<SpinnerType> mList,Context context) {
		mList.clear();
		InputStream stream;
		try {
			// The yinhang asset must hold a JSON object whose amountList array gives code and name
			// pairs; missing fields become empty strings.
			stream = context.getAssets().open("yinhang");
			String mStr = FileUtils.readFile(stream);
			JSONObject mJSONObject = new JSONObject(mStr);
			SpinnerType mBank;
			JSONArray mJSONArray = mJSONObject.optJSONArray("amountList");
			// A missing or empty amountList leaves the list empty instead of failing.
			if (mJSONArray == null) return;
			int length = mJSONArray.length();
			if (length <= 0) return;
			for (int i = 0; i < length; i++) {
				JSONObject obj = mJSONArray.optJSONObject(i);
				mBank = new SpinnerType();
				mBank.setCode(obj.optString("code", ""));
				mBank.setName(obj.optString("name", ""));
				mList.add(mBank);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Read and parse failures are rethrown as unchecked exceptions, so a bad asset reaches
			// the caller instead of quietly giving an empty list.
			throw new RuntimeException("Error get bank file error",e);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new RuntimeException("Error bank JSON error",e);
		}
	}

	public static boolean isEquals(SpinnerType actual, SpinnerType expected) {
		// Two entries match only when both are non-null and both citycode and code agree under
		// StringUtils.isEquals; name and _id are ignored.
		return actual != null && expected != null
				&& StringUtils.isEquals(actual.getCitycode(), expected.getCitycode())
				&& StringUtils.isEquals(actual.getCode(), expected.getCode());
	}

	public static int getIndexOfList(List<SpinnerType> mList, SpinnerType mSpinnerType) {
		// A linear scan that returns the index of the first match under isEquals, or -1 when
		// nothing matches or the list is empty.
		int index = -1;
		int length = mList.size();
		for (int i = 0; i < length; i++) {
			if (Util.isEquals(mList.get(i), mSpinnerType)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * 收集设备信息：版本号、IMEI、系统版本、品牌-型号、IMSI
	 */
	@SuppressWarnings("deprecation")

	public static String collectDeviceInfo(Context ctx) {
		// The result joins version code, IMEI, OS release, brand-model and IMSI with ==, for
		// example 12==imei==release==brand-model==imsi; an identifier the manager returns as null
		// shows up as the text null.
		TelephonyManager mTm=(TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);

		String imei =mTm.getDeviceId(); //取出IMEI
		String imsi = mTm.getSubscriberId(); //取出IMSI 

		// 终端型号  
		String mtype = Build.MODEL; // 终端型号  
		String mtyb = Build.BRAND;  
		String mSdk = Build.VERSION.RELEASE;
		String mobileInfo = getVerCode(ctx)+"=="+imei+"=="+mSdk+"=="
				+mtyb+"-"+mtype+"=="+imsi+"";
		return mobileInfo;
	}

	public static Bitmap creatOemWaterMaskImage(Context gContext,Bitmap src,
			Bitmap watermarkbg,String machername) {
		// Only src is null-checked; watermarkbg and machername must be non-null.
		if (src == null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight(); 

		Paint textPaint = new Paint(
				Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		/** 设置画笔 */ 
		textPaint.setTextSize(90); 
		textPaint.setTypeface(Typeface.DEFAULT); 
		textPaint.setColor(Color.BLACK); 

		// Drawing goes onto a new mutable bitmap the size of src, so src itself is never changed.
		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas cv = new Canvas(newb);
		cv.drawBitmap(src, 0, 0, null);

		// The background is drawn after the source at x 0, shifted up 80 px, so it covers the
		// source where they overlap; the text is drawn last so it sits on top.
		cv.drawBitmap(watermarkbg, 0, -80, null);

		// Names longer than 12 characters are split into the first 12 and the rest, drawn on
		// baselines at 230 and 350 px; shorter names use one line at 230. Each line is centred:
		// with a 1080 px source and text 400 px wide, x is 340.
		if (machername.length()>12){
			String strfrist =machername .subSequence(0, 12).toString();
			String strsecond = machername.subSequence(12, machername.length()).toString();
			Rect rectbound = new Rect();
			textPaint.getTextBounds(strfrist, 0, strfrist.length(), rectbound);
			int x1 = (src.getWidth() - rectbound.width()) / 2;      //居中  
			cv.drawText(strfrist, x1, 230, textPaint);

			textPaint.getTextBounds(strsecond, 0, strsecond.length(), rectbound);
			int x2 = (src.getWidth() - rectbound.width()) / 2;
			cv.drawText(strsecond, x2, 350, textPaint);

		}else{
			Rect rectbound = new Rect();
			textPaint.getTextBounds(machername, 0, machername.length(), rectbound);
			int x = (src.getWidth() - rectbound.width()) / 2;
			cv.drawText(machername, x, 230, textPaint);
		}


		// The save and restore pair leaves the canvas state as it was; the pixels are already in
		// newb.
		cv.save(Canvas.ALL_SAVE_FLAG);

		cv.restore();

		return newb;
	}
	public static Bitmap createWaterMaskImage(Context gContext,Bitmap src,
			Bitmap watermark) {
		if (src == null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight(); 

		Paint textPaint = new Paint(
				Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		/** 设置画笔 */ 
		textPaint.setTextSize(60); 
		textPaint.setTypeface(Typeface.DEFAULT_BOLD); 
		textPaint.setColor(Color.WHITE); 

		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas cv = new Canvas(newb);
		cv.drawBitmap(src, 0, 0, null);

		// The watermark goes at a fixed offset of 100, 1600 px whatever src's size is, so on a
		// smaller source it is clipped or falls outside.
		cv.drawBitmap(watermark, 100, 1600, null);

		cv.save(Canvas.ALL_SAVE_FLAG);

		cv.restore();

		return newb;
	}
	public static Bitmap createMeacherWaterMaskImage(Context gContext,Bitmap src,
			Bitmap watermark,Bitmap watermarkbg,String machername) {
		if (src == null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight(); 

		Paint textPaint = new Paint(
				Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		/** 设置画笔 */ 
		textPaint.setTextSize(90); 
		textPaint.setTypeface(Typeface.DEFAULT); 
		textPaint.setColor(Color.BLACK); 

		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas cv = new Canvas(newb);
		cv.drawBitmap(src, 0, 0, null);
		// Layer order matters: watermark, then watermarkbg over it, then text, and later layers
		// cover earlier ones.
		cv.drawBitmap(watermark, 100, 1550, null);
		cv.drawBitmap(watermarkbg, 0, -80, null);
		// Same 12-character split, baselines and centring as creatOemWaterMaskImage.
		if (machername.length()>12){
			String strfrist =machername .subSequence(0, 12).toString();
			String strsecond = machername.subSequence(12, machername.length()).toString();
			Rect rectbound = new Rect();
			textPaint.getTextBounds(strfrist, 0, strfrist.length(), rectbound);
			int x1 = (src.getWidth() - rectbound.width()) / 2;      //居中  
			cv.drawText(strfrist, x1, 230, textPaint);

			textPaint.getTextBounds(strsecond, 0, strsecond.length(), rectbound);
			int x2 = (src.getWidth() - rectbound.width()) / 2;
			cv.drawText(strsecond, x2, 350, textPaint);

		}else{
			Rect rectbound = new Rect();
			textPaint.getTextBounds(machername, 0, machername.length(), rectbound);
			int x = (src.getWidth() - rectbound.width()) / 2;
			cv.drawText(machername, x, 230, textPaint);
		}


		cv.save(Canvas.ALL_SAVE_FLAG);

		cv.restore();

		return newb;
	}

	public static Bitmap createQRMaskImage(Context gContext,Bitmap src,
			Bitmap watermark,Bitmap bitmaphead,String strtuijian,
			String tuijianphone,float pinheight) {
		if (src == null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight(); 
		// watermark, bitmaphead and both strings must be non-null; only src is checked.
		int ww = watermark.getWidth();  

		int whead = bitmaphead.getWidth();  

		Paint textPaint = new Paint(
				Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		// 字号按屏幕高度相对1920等比缩放
		float ratioheight =pinheight/1920;
		// For pinheight 1280 the ratio is about 0.667, so the text size is 40; the int cast
		// truncates any fraction.
		int finalsize = (int)(60*ratioheight);

		textPaint.setTextSize(finalsize); 
		textPaint.setTypeface(Typeface.DEFAULT_BOLD); 
		textPaint.setColor(Color.WHITE); 

		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas cv = new Canvas(newb);
		Rect rectbound = new Rect();
		cv.drawBitmap(src, 0, 0, null);
		// Vertical positions use integer fractions of h. For h 1920, the watermark top is 1280-80
		// = 1200 and the head top is 640+114 = 754.
		cv.drawBitmap(watermark, (src.getWidth() - ww) / 2, (h/3*2-h/24), null);  //水平居中
		cv.drawBitmap(bitmaphead, (src.getWidth() - whead) / 2,  (h/3+h/50*3), null);          //头像

		textPaint.getTextBounds(strtuijian, 0, strtuijian.length(), rectbound);
		int x1 = (src.getWidth() - rectbound.width()) / 2;                                     //居中  
		// For h 1920 this baseline is 1280-114 = 1166.
		cv.drawText(strtuijian,x1 , h/3*2-h/50*3, textPaint);

		textPaint.getTextBounds(tuijianphone, 0, tuijianphone.length(), rectbound);
		int x2 = (src.getWidth() - rectbound.width()) / 2;                               //居中  
		// For h 1920 this baseline is 1280-192 = 1088, so the phone line sits above the strtuijian
		// line.
		cv.drawText(tuijianphone,x2 , h/3*2-h/10, textPaint);
		cv.save(Canvas.ALL_SAVE_FLAG);

		cv.restore();

		return newb;
	}


	public static Bitmap recycleBitmap(Bitmap bitmap){
		// A bitmap whose getConfig is null is copied to an immutable ARGB_8888 bitmap and the
		// original is recycled, so callers must use only the returned bitmap afterwards. Otherwise
		// the argument is returned as it is.
		if(bitmap != null && bitmap.getConfig() == null){
			Bitmap bit =  bitmap.copy(Bitmap.Config.ARGB_8888, false);
			bitmap.recycle();
			return bit;
		}else{
			return bitmap;
		}
	}
	public static void Log(String TAG ,String msg){
		Log.i(TAG, msg);
	}
	public static boolean getStrCharNumber(String str){
		// Returns true when the string starts with a dot or has more than one dot: .5 and 1.2.3
		// give true, 1.5 gives false, and an empty string gives false. Null throws
		// NullPointerException.
		boolean flagstr = false;
		char charfrist = 0, c;
		int number = 0;
		for ( int i = 0 ; i < str.length() ; i++)
		{
			c = str.charAt(i);
			// The first character is read inside the loop, so it is set only when the string is
			// non-empty; otherwise it stays 0 and never equals '.'.
			charfrist = str.charAt(0);
			if( '.' == (c))
				number++;
		}
		if ('.' == charfrist || number > 1)
		{
			flagstr = true;
		}else{
			flagstr = false;
		}
		return flagstr;
	}

}
