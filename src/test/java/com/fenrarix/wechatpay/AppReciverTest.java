/*
 * Sends the pay-result broadcast to the application and checks the two ways the receiver is
 * expected to handle it. With no pay screen on top, it opens P2PPayResultActivity with the
 * result's extras and sets refresh to 2. With PayP2PActivity as the top task, it starts nothing
 * and instead leaves the code, the message and refresh 1 on YbbApplication for that screen.
 */
package com.fenrarix.wechatpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenrarix.app.YbbApplication;
import com.fenrarix.newybb.activity.P2PPayResultActivity;
import com.paytend.ybboem93.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppReciverTest {

    private void sendPayResult(Application app, String code, String msg) {
        app.sendBroadcast(new Intent("com.paytend.ybboem93.PAY_RESULT")
                .putExtra("return_code", code).putExtra("return_msg", msg));
        // The broadcast is only queued on the main looper; idling it runs the receiver before the
        // assertions read its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payResultOpensResultScreenOrIsKeptForThePayScreenOnTop() {
        Application app = RuntimeEnvironment.getApplication();
        // The cast works because Robolectric builds the application from the manifest's
        // application class.
        YbbApplication ybb = (YbbApplication) app;

        sendPayResult(app, "SUCCESS", "支付成功");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(P2PPayResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SUCCESS", started.getStringExtra("return_code"));
        assertEquals("支付成功", started.getStringExtra("return_msg"));
        assertEquals(2, ybb.getRefresh());

        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, "com.fenrarix.newybb.activity.PayP2PActivity");
        // The receiver is expected to decide from the running tasks, so this gives it a single
        // task whose top activity is the pay screen.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        sendPayResult(app, "FAIL", "余额不足");
        // No activity is expected this time, and the result stays on the application object
        // instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("FAIL", ybb.getCode());
        assertEquals("余额不足", ybb.getNotice());
        assertEquals(1, ybb.getRefresh());
    }

    @Test
    public void resultScreenShowsTheMessageItWasStartedWith() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PPayResultActivity.class)
                .putExtra("return_msg", "支付成功");
        P2PPayResultActivity activity = Robolectric.buildActivity(P2PPayResultActivity.class, intent).setup().get();
        // The extra given at start is expected to show in tv_return_msg once setup has run
        // onCreate.
        assertEquals("支付成功", ((TextView) activity.findViewById(R.id.tv_return_msg)).getText().toString());
    }
}
