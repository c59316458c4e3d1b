/*
 * Registers a high-importance notification channel on API 26 and later, and does nothing on older
 * versions. createDefaultChannel passes fixed id and name strings.
 */
package com.cytatix.operator.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelUtil {

    public static void createChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setDescription("kp");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing NotificationManager service is skipped without throwing.
            if (null != notificationManager) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    public static void createDefaultChannel(Context context) {
        createChannel(context, "default_channel_id", "default_channel_name");
    }
}
