/*
 * Posts one reminder notification each time the service is started, then stops the service, so
 * nothing keeps running between reminders. Each start registers the channel and wraps the app's
 * launch intent in an immutable PendingIntent as the tap action. It posts under a fixed id, so a
 * new reminder replaces one still showing.
 */
package com.norlanix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by AReciever: posts one notification that reminds the user to write in the diary, a tap
 * on which opens the app, and then stops itself.
 */
public class NService extends Service {
    private static final String CHANNEL_ID = "reminder";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Must come before notify, since Android 8 and later do not show a notification whose
        // channel is not registered; re-registering an existing id changes nothing.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent open = PendingIntent.getActivity(this, 0,
                getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.reminder))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
        stopSelf();
        // The system will not restart this service after a kill.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
