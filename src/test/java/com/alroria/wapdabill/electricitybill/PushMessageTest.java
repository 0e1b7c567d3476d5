/*
 * Drives the Firebase messaging service directly: it builds a RemoteMessage from a Bundle, passes
 * it to onMessageReceived and inspects what the shadow NotificationManager holds. A notification
 * message must post one notification titled Electricity Bill on the Electricity Bill channel. Its
 * tap intent must open PushNotification, which in turn opens Splash_Activity. A later data-only
 * message must replace that notification rather than add a second.
 */
package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.alroria.wapdabill.electricitybill.Notifications_Firebase.FirebaseInstanceIDService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message posts a notification that opens PushNotification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void pushMessagePostsItsTextInANotificationThatOpensPushNotification() {
        FirebaseInstanceIDService service = Robolectric.setupService(FirebaseInstanceIDService.class);
        Bundle message = new Bundle();
        message.putString("from", "bill-updates");
        // The gcm.n keys make the Bundle a notification message whose body is the text below; the
        // data-only message at the end lacks them.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Your November bill is out");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Electricity Bill", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your November bill is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Electricity Bill", notification.getChannelId());
        // The PendingIntent's shadow returns the Intent it wraps, so the test can launch the
        // target activity itself.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushNotification.class.getName(), tap.getComponent().getClassName());
        PushNotification opened = Robolectric.buildActivity(PushNotification.class, tap).setup().get();
        assertEquals(Splash_Activity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());

        Bundle dataOnly = new Bundle();
        dataOnly.putString("from", "bill-updates");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // There is still one notification but it has no text: the data-only message reposted it
        // under the same id with an empty or absent body. The default value keeps a missing body
        // from reading as "null".
        assertEquals("", String.valueOf(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT, "")));
    }
}
