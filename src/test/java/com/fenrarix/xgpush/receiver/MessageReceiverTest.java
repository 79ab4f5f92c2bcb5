/*
 * Sends XG push broadcasts carrying a pushType in custom_content and checks what the receiver does
 * with them. For qrpay it speaks part of the content and posts notification 1. Tapping that
 * notification opens CashierActivity when a merchant id is set, and otherwise broadcasts "cancle".
 * Any other pushType posts nothing, and the cashier preferences decide the notification's sound
 * and vibration defaults.
 */
package com.fenrarix.xgpush.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.fenrarix.newybb.activity.CashierActivity;
import com.fenrarix.newybb.db.UserInfo;
import com.fenrarix.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The merchant id is reset before each test, so only the test that sets one runs with a
        // merchant.
        UserInfo.getInfo().setMerchantId(null);
    }

    private void push(String pushType) {
        push(pushType, "微信收款12.00元");
    }

    private void push(String pushType, String content) {
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE")
                .putExtra("title", "收款通知").putExtra("content", content)
                .putExtra("custom_content", "{\"pushType\":\"" + pushType + "\"}"));
        // Idling delivers the broadcast, so the receiver has run by the time push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowPendingIntent contentIntent() {
        // Every test that reads a notification expects it under id 1.
        return shadowOf(notifications.getNotification(1).contentIntent);
    }

    @Test
    public void qrpayPushIsSpokenAndNotifiedOpeningTheCashier() {
        UserInfo.getInfo().setMerchantId("M001");
        push("qrpay");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Robolectric never calls onInit by itself, and the text is expected to be spoken only
        // after the engine reports success, so the test reports success.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Only the part from 收款 onward is expected to be spoken; the 微信 before it is dropped.
        assertEquals("收款12.00元", tts.getLastSpokenText());

        Notification notification = notifications.getNotification(1);
        assertEquals("收款通知", shadowOf(notification).getContentTitle().toString());
        assertEquals("微信收款12.00元", shadowOf(notification).getContentText().toString());
        assertEquals(CashierActivity.class.getName(), contentIntent().getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void qrpayPushWithoutTheWordForPaymentIsSpokenAsItStands() {
        push("qrpay", "到账12.00元");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Content without 收款 is spoken whole, and the notification is still posted.
        assertEquals("到账12.00元", tts.getLastSpokenText());
        assertEquals(1, notifications.size());
    }

    @Test
    public void withoutMerchantTheNotificationSendsCancle() {
        push("qrpay");
        assertTrue(contentIntent().isBroadcast());
        // The action is spelled as the receiver sends it.
        assertEquals("cancle", contentIntent().getSavedIntent().getAction());
    }

    @Test
    public void otherPushTypePostsNothing() {
        push("notice");
        assertEquals(0, notifications.size());
    }

    @Test
    public void cashierPreferencesTurnOnSoundAndVibration() {
        app.getSharedPreferences(PreferencesUtils.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("Cahsier_Noice", true).putBoolean("Cahsier_Vibrate", true).commit();
        push("qrpay");
        // With both flags set, the defaults are DEFAULT_SOUND | DEFAULT_VIBRATE, that is 1 | 2 =
        // 3.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, notifications.getNotification(1).defaults);
    }
}
