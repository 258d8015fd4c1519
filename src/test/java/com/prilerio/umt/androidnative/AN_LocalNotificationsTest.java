/*
 * Checks that AN_LocalNotifications posts a notification after its delay in seconds, on the first
 * channel made. A notification cancelled before its time is never posted, and an icon name that
 * resolves to nothing leaves both icons null. Auto-scheduled alarms fire as the main looper's
 * clock advances, so waitSeconds drives the delays.
 */
package com.prilerio.umt.androidnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.game.BallBlast.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AN_LocalNotificationsTest {
    private AN_LocalNotifications notifications;
    private ShadowNotificationManager posted;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UMT_AndroidNative.Init(activity);
        notifications = new AN_LocalNotifications(8);
        notifications.CreateNotificationChannel("rewards", "Rewards", "Daily chests");
        posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        // With auto-schedule on, alarms run when the looper's clock reaches them, so no real
        // waiting is needed.
        ShadowAlarmManager.setAutoSchedule(true);
    }

    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void notificationIsPostedAfterItsDelayUnlessCancelled() {
        // A second channel call with another id creates nothing: only "rewards" exists afterwards,
        // and notifications use it.
        notifications.CreateNotificationChannel("other", "Other", "Not made: the channel is made once");
        notifications.CreateNotification(1, "Chest ready", "Open your chest", "app_icon", "app_icon", 60);
        notifications.CreateNotification(2, "Come back", "The balls are waiting", "app_icon", "app_icon", 30);
        notifications.CancelNotification(2);

        // At 59 s nothing is posted. At 60 s only id 1 is posted, because id 2 (30 s) was
        // cancelled before its time came.
        waitSeconds(59);
        assertEquals(0, posted.size());
        waitSeconds(1);
        assertEquals(1, posted.size());

        Notification notification = posted.getNotification(1);
        assertEquals("Chest ready", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Open your chest", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("rewards", notification.getChannelId());
        assertEquals(1, posted.getNotificationChannels().size());
        // The name "app_icon" resolves to R.drawable.app_icon for the small icon, and a large icon
        // is set as well.
        assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void iconNameNotFoundLeavesTheNotificationWithoutIcons() {
        // An unresolved name leaves both icons null, yet the notification is still posted after
        // its 1 s delay.
        notifications.CreateNotification(3, "Chest ready", "Open your chest", "no_such_icon", "no_such_icon", 1);
        waitSeconds(1);

        Notification notification = posted.getNotification(3);
        assertNull(notification.getSmallIcon());
        assertNull(notification.getLargeIcon());
    }
}
