/*
 * Posts a notification for a push message. The steps run in order: build the tap intent, fill a
 * NotificationCompat builder, fetch the picture on the calling thread to choose between the
 * picture and text styles, make sure the channel exists on Android O and later, then notify. All
 * messages share one fixed notification id, so each call replaces the notification that the
 * previous call posted.
 */
package com.nornerix.mbankcore.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.nornerix.mbankcore.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows a push message that carries a picture as a big-picture notification. Called from the
 * messaging service's worker thread, so the picture is fetched inline.
 */
public class NotificationUtils {

    /**
     * Log tag used when the picture download fails.
     */
    private static final String TAG = NotificationUtils.class.getSimpleName();

    private final Context mContext;

    public NotificationUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Tapping the notification starts the given intent. timeStamp ("yyyy-MM-dd HH:mm:ss") becomes
     * the notification time. When the picture cannot be fetched the message is shown as plain
     * expandable text.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // CANCEL_CURRENT replaces any earlier pending intent with request code 0 that matches this
        // intent, so a tap carries the newest intent's extras.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 12 and later require every PendingIntent to state its mutability, so the
            // intent is marked immutable wherever the flag exists.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, FCMConfig.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(getTimeMilliSec(timeStamp))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        // The download blocks the calling thread, so this method must not run on the main thread.
        Bitmap bitmap = getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .setBigContentTitle(title)
                            .setSummaryText(message)
                            .bigPicture(bitmap));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the system service is unavailable, nothing is shown.
        if (notificationManager != null) {
            // Notification channels exist only from Android O. Creating the channel on every call
            // does no harm, because an existing channel with this id keeps its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(FCMConfig.CHANNEL_ID,
                        mContext.getString(R.string.default_channel_name),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            // The fixed id makes this notification replace the one posted by the previous call
            // instead of stacking.
            notificationManager.notify(FCMConfig.NOTIFICATION_ID_BIG_IMAGE, builder.build());
        }
    }

    /**
     * Downloads and decodes the picture; null when it cannot be had.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        // Declared outside the try so that finally can disconnect it on both success and failure.
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws a subtype of IOException, so it also ends in null.
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not an image, so such a reply also
            // falls back to the text style.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            Log.e(TAG, "Unable to load notification image: " + e.getMessage());
            return null;
        } finally {
            // Releases the connection after both a successful and a failed download.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A missing or differently formatted time stamp gives the current time.
     */
    private static long getTimeMilliSec(String timeStamp) {
        if (timeStamp == null) {
            return System.currentTimeMillis();
        }
        // A new formatter for each call avoids sharing a SimpleDateFormat between threads, since
        // the class is not thread-safe. The text is read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            return format.parse(timeStamp).getTime();
        } catch (ParseException e) {
            // An unparseable stamp gives the current time instead of failing the notification.
            return System.currentTimeMillis();
        }
    }
}
