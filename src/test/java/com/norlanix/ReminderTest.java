/*
 * Follows one reminder end to end: for any action, AReciever must start NService. That service's
 * start command must post a notification with the app name as title, the reminder text, and a tap
 * that opens LoadGiftApp, then stop itself. Robolectric records started services and posted
 * notifications, so each step is read from a shadow.
 */
package com.norlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.zalvovio.LoadGiftApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void broadcastStartsServiceThatPostsReminderAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        new AReciever().onReceive(app, new Intent("any.action"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NService.class.getName(), started.getComponent().getClassName());

        // startCommand(0, 1) runs onStartCommand once with flags 0 and start id 1.
        ServiceController<NService> service = Robolectric.buildService(NService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.reminder), notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent is the package's launch intent, so LoadGiftApp must be the launcher
        // activity.
        assertEquals(LoadGiftApp.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
