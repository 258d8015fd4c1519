package com.prilerio.umt.androidnative;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;

public class AN_LocalNotifications extends ANFeature {
    private static final long[] VIBRATION_PATTERN = new long[] { 200, 200, 200 };
    private static final int LED_COLOR = Color.WHITE;

    private final static String FEATURE_NAME = "LocalNotifications";

    private NotificationChannel m_Channel;
    private String m_ChannelID;

    public AN_LocalNotifications(final int _FeatureCode) { super(_FeatureCode, FEATURE_NAME); }

    public void CancelNotification(int _NotificationID) {
        Context context = GetContext();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AN_LocalNotifications_Publisher.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, _NotificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

    public void CreateNotification(int _NotificationID, String _Title, String _Message, String iconName, String largeIconName, int _FireDelay) {
        final Context context = GetContext();
        final Resources res = context.getResources();

        int smallIconResourceID = res.getIdentifier(iconName, "drawable", context.getPackageName());

        int largeIconResourceID = res.getIdentifier(largeIconName, "drawable", context.getPackageName());
        Bitmap largeIcon = BitmapFactory.decodeResource(res, largeIconResourceID);

        Notification.Builder notificationBuilder = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(context, m_ChannelID).setContentTitle(_Title).setContentText(_Message).setContentIntent(PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 0));
        } else {
            // Before Android O there are no channels
            notificationBuilder = new Notification.Builder(context).setContentTitle(_Title).setContentText(_Message).setContentIntent(PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 0));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { notificationBuilder.setVibrate(VIBRATION_PATTERN); }

        if(smallIconResourceID != 0) { notificationBuilder = notificationBuilder.setSmallIcon(smallIconResourceID); }

        if (largeIcon != null) { notificationBuilder = notificationBuilder.setLargeIcon(largeIcon); }

        Notification notification = notificationBuilder.build();
        Intent notificationIntent = new Intent(context, AN_LocalNotifications_Publisher.class);
        notificationIntent.putExtra(AN_LocalNotifications_Publisher.NOTIFICATION_ID, _NotificationID);
        notificationIntent.putExtra(AN_LocalNotifications_Publisher.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, _NotificationID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long futureInMillis = SystemClock.elapsedRealtime() + (long) _FireDelay * 1000;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }

    public void CreateNotificationChannel(String _ID, String _Name, String _Description) {
        if (m_Channel == null) {
            m_ChannelID = _ID;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                m_Channel = new NotificationChannel(m_ChannelID, _Name, NotificationManager.IMPORTANCE_DEFAULT);
                m_Channel.setDescription(_Description);

                m_Channel.enableLights(true);
                m_Channel.setLightColor(LED_COLOR);
                m_Channel.enableVibration(true);
                m_Channel.setVibrationPattern(VIBRATION_PATTERN);

                NotificationManager notificationManager = (NotificationManager) GetContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(m_Channel);
            }
        }
    }
}
