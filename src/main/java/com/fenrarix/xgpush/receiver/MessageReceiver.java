/*
 * Handles callbacks from the XGPush SDK, and only text messages do real work; the other callbacks
 * just print to standard output. A text message whose custom content parses to JSON with pushType
 * "qrpay" is read aloud through an iFlytek cloud speech synthesizer. It is then posted as
 * notification 1, with sound and vibration taken from stored preferences. Tapping the notification
 * opens CashierActivity when UserInfo holds a non-empty merchant ID, and otherwise sends a
 * "cancle" broadcast. mHandler can open CashierActivity from a Context carried in a Message.
 */
package com.fenrarix.xgpush.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.paytend.ybboem93.R;
import com.fenrarix.app.YbbApplication;
import com.fenrarix.newybb.activity.CashierActivity;
import com.fenrarix.newybb.db.UserInfo;
import com.fenrarix.utils.ParseUtil;
import com.fenrarix.utils.PreferencesUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONObject;

/**
 * 自定义的接收器类要继承
 * @link XGPushBaseReceiver
 * 继承时主要要实现以下方法:
 * onRegisterResult 应用
 * 注册信鸽
 * onUnregisterResult 注销信鸽
 * onSetTagResult 信鸽设置标签
 * onDeleteTagResult 信鸽删除标签
 * onTextMessage 监听到通知
 * onNotifactionClickedResult 通知被点击后通知
 * onNotifactionShowedResult 通知在手机通知栏上显示后回调该函数
 */
public class MessageReceiver extends XGPushBaseReceiver{
	/**
	 * Holds the text most recently passed to the synthesizer and is overwritten by each qrpay
	 * message.
	 */
	private String finalstr;
	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		System.out.println("dsfdsf");
	}

	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult result) {
		System.out.println("sdfsdf");
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
		System.out.println("sdfsd");
	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
		System.out.println("sdfsdf");
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		System.out.println("sdfds");
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage msg) {
			// Messages without custom content are dropped entirely, with no speech and no
			// notification.
			if(msg.getCustomContent()!=null){
				String customContent=msg.getCustomContent();
				JSONObject mObject=ParseUtil.getJSONObject(customContent);
				if(mObject!=null&&!mObject.equals("")){
					// opt returns the raw value, so a missing pushType key or one that is not a
					// string fails this comparison.
					if("qrpay".equals(mObject.opt("pushType"))){
							// A new synthesizer is made for each message, with no init listener,
							// and set to a fixed voice, speed, volume and the cloud engine.
							SpeechSynthesizer nTts = SpeechSynthesizer.createSynthesizer(context, null);
							nTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
							nTts.setParameter(SpeechConstant.SPEED, "50");
							nTts.setParameter(SpeechConstant.VOLUME, "80");
							nTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
							if(!"".equals(msg.getContent())&&msg.getContent()!=null) {
								// The content is split on "款", and the text after the first "款"
								// gets "收款" put in front of it. For example, "到账款100元" gives
								// "收款100元". "A款B款C" keeps only "B". Content with no "款", or ending
								// in its only "款", has length-1 parts and is spoken whole.
								String[] parts = msg.getContent().split("款");
								finalstr = parts.length > 1 ? "收款" + parts[1] : msg.getContent();
								nTts.startSpeaking(finalstr, null);
							}
							YbbApplication.getInstance((Application)context.getApplicationContext());

							NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
							NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
							mBuilder.setContentTitle(msg.getTitle()).
									setContentText(msg.getContent()).setTicker(msg.getTitle())
									.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
									.setAutoCancel(true)
									.setOngoing(false)
									.setDefaults(Notification.DEFAULT_LIGHTS)
									.setSmallIcon(R.drawable.icon_oem_app);
							// setDefaults replaces the earlier DEFAULT_LIGHTS, so the lights stay
							// only when neither sound nor vibration is enabled. The key names must
							// match those used when the preferences are saved.
							if(PreferencesUtils.getBoolean(context,"Cahsier_Noice")&&PreferencesUtils.getBoolean(context,"Cahsier_Vibrate")){
								mBuilder.setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE);
							}else if(PreferencesUtils.getBoolean(context,"Cahsier_Noice")){
								mBuilder.setDefaults(Notification.DEFAULT_SOUND);
							}else if(PreferencesUtils.getBoolean(context,"Cahsier_Vibrate")){
								mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
							}

							if(UserInfo.getInfo().getMerchantId()!=null&&!UserInfo.getInfo().getMerchantId().equals("")){
								Intent notificationIntent = new Intent(context, CashierActivity.class);
								notificationIntent
										.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// Request code 0 and flags 0 mean every notification shares the
								// same PendingIntent for this target.
								PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
										notificationIntent, 0);
								mBuilder.setContentIntent(contentIntent);
							}else{
								Intent notificationIntent = new Intent();
								notificationIntent.setAction("cancle");
								PendingIntent contentIntent =PendingIntent.getBroadcast(context, 0,
										notificationIntent, 0);
								mBuilder.setContentIntent(contentIntent);
							}
							Notification mNotification = mBuilder.build();

							// Assigning the field, rather than OR-ing into it, replaces any flags
							// the builder set.
							mNotification.flags = Notification.FLAG_AUTO_CANCEL;

							// The fixed id 1 means each new payment notification replaces the one
							// still showing.
							mNotificationManager.notify(1, mNotification);
						}
					}

			}
	}
	/**
	 * The Handler is bound to the thread that built the receiver, and handleMessage requires
	 * msg.obj to be a Context.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Context mContext= (Context) msg.obj;
			Intent notificationIntent = new Intent(mContext, CashierActivity.class);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(notificationIntent);
		}
	};
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		System.out.println("sdfds");
	}

}
