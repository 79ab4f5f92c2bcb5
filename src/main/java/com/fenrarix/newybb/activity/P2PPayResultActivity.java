/*
 * Inflates the result layout and puts the return_msg extra of the starting intent into its one
 * text view; nothing else is read or kept.
 */
package com.fenrarix.newybb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.paytend.ybboem93.R;

/**
 * 支付结果: shows the return_msg that AppReciver starts it with.
 */
public class P2PPayResultActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_p2p_pay_result);
		TextView mReturnMsg = (TextView) findViewById(R.id.tv_return_msg);
		mReturnMsg.setText(getIntent().getStringExtra("return_msg"));
	}
}
