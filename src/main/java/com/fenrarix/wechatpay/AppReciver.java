/*
 * Takes a payment result broadcast with "return_code" and "return_msg" extras and decides where it
 * goes by checking which activity is on top of the current task. In every branch the code and
 * message are stored on the YbbApplication instance together with a setRefresh value: 1 for
 * PayP2PActivity, 3 for PayTypeChooseActivity or BuyCardActivity, and 2 otherwise. Only in the
 * fallback branch does it also open P2PPayResultActivity, passing the same two extras. isTopActivy
 * does each check by asking ActivityManager for the most recent running task.
 */
package com.fenrarix.wechatpay;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrarix.app.YbbApplication;
import com.fenrarix.newybb.activity.P2PPayResultActivity;

import java.util.List;

public class AppReciver extends BroadcastReceiver { 
	@Override
    public void onReceive(Context context, Intent intent) {
		String return_code = intent.getStringExtra("return_code");
		String return_msg = intent.getStringExtra("return_msg");
		// The checks run in this order and each one queries ActivityManager again, so the first
		// matching class name decides the refresh value.
		if(isTopActivy(context,"com.fenrarix.newybb.activity.PayP2PActivity")){
			YbbApplication.getInstance((YbbApplication)context.getApplicationContext()).setCode(return_code);
			YbbApplication.getInstance((Application)context.getApplicationContext()).setNotice(return_msg);
			YbbApplication.getInstance((Application)context.getApplicationContext()).setRefresh(1);
		}else if(isTopActivy(context,"com.fenrarix.newybb.activity.PayTypeChooseActivity")){
			YbbApplication.getInstance((Application)context.getApplicationContext()).setCode(return_code);
			YbbApplication.getInstance((Application)context.getApplicationContext()).setNotice(return_msg);
			YbbApplication.getInstance((Application)context.getApplicationContext()).setRefresh(3);
		}else if(isTopActivy(context,"com.fenrarix.newybb.activity.BuyCardActivity")){
			YbbApplication.getInstance((Application)context.getApplicationContext()).setCode(return_code);
			YbbApplication.getInstance((Application)context.getApplicationContext()).setNotice(return_msg);
			YbbApplication.getInstance((Application)context.getApplicationContext()).setRefresh(3);
		}else{
			YbbApplication.getInstance((Application)context.getApplicationContext()).setCode(return_code);
			YbbApplication.getInstance((Application)context.getApplicationContext()).setNotice(return_msg);
			YbbApplication.getInstance((Application)context.getApplicationContext()).setRefresh(2);
			Intent mIntent=new Intent();
			mIntent.setClass(context, P2PPayResultActivity.class);
			// The receiver's context is not an activity, so the launch needs
			// FLAG_ACTIVITY_NEW_TASK to start P2PPayResultActivity in a task.
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mIntent.putExtra("return_code", return_code);
			mIntent.putExtra("return_msg", return_msg);
			context.startActivity(mIntent);
		}
    }

	/**
	 * Checks whether the top activity of the current task has the given class name.
	 */
	public  boolean isTopActivy(Context con, String cmdName) {
		ActivityManager am = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
		// Asking for one task returns at most the most recent one, so only the foreground task's
		// top activity is examined.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
		String cmpNameTemp = null;

		if (null != runningTaskInfos && !runningTaskInfos.isEmpty()) {
			cmpNameTemp = runningTaskInfos.get(0).topActivity.getClassName();
		}
		// A null or empty task list leaves the name null, and the result is then false, never an
		// exception.
		if (null == cmpNameTemp) {
			return false;
		}
		// The fully qualified class name must match exactly, including the package.
		return cmpNameTemp.equals(cmdName);
	}
}
