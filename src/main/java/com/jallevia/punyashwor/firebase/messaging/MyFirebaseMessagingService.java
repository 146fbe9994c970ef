/*
 * Handles push messages and token changes for the app. onCreate wires a MyFirebasePresenter to
 * this service through setPresenter, and onNewToken forwards new tokens through it for backend
 * registration. onMessageReceived prefers the data payload: a logout message signs the user out,
 * anything else becomes a system notification, and messages for the configured client are also
 * saved as notices and broadcast inside the app. A notification-only payload is shown as a plain
 * notification. One id taken from the current time ties together the notification, its pending
 * intent, the stored notice and the broadcast.
 */
package com.jallevia.punyashwor.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jallevia.punyashwor.R;
import com.jallevia.punyashwor.firebase.instanceId.MyFirebaseContract;
import com.jallevia.punyashwor.firebase.instanceId.MyFirebasePresenter;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.NoticeDetailDao;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.notice.NoticeDetail;
import com.nornerix.mbankcore.notification.NotificationUtils;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements MyFirebaseContract.View {
    private final static String TAG = "MessagingService";
    private MyFirebaseContract.Presenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();

        DaoSession daoSession = ((MoboScanApplication) (getApplication())).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());

        // The presenter's constructor calls setPresenter on this service, which fills the
        // presenter field used by onNewToken.
        new MyFirebasePresenter(this, daoSession, tmkSharedPreferences);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(TAG, token);
        // Passes the new token to the model, which saves it and registers it with the backend when
        // a login token exists.
        presenter.registerDeviceToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Dropping the "notification" key first means a data map that held only that key counts as
        // empty and falls through to the notification branch.
        remoteMessage.getData().remove("notification");
        if (remoteMessage.getData().size() > 0) {
            Log.i(TAG, "Message data payload: " + remoteMessage.getData());
            // Any message text containing "logout" signs the user out and nothing is shown.
            if (remoteMessage.getData().get("message") != null && remoteMessage.getData().get("message").contains("logout")) {
                Utility.logOutUser(getApplicationContext());
            } else {
                // The cast keeps only the low 32 bits of the millisecond clock, so the id can be
                // negative. Two messages handled in the same millisecond get the same id.
                int NOTIFICATION_ID = (int) System.currentTimeMillis();
                // The two calls differ only in the image argument. A present image sends the
                // notification down the NotificationUtils path in sendNotification.
                if (remoteMessage.getData().get("image") != null){
                    sendNotification(NOTIFICATION_ID, remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("message"), remoteMessage.getData().get("date"), remoteMessage.getData().get("image"), remoteMessage.getData().get("clientId"));
                }
                else{
                    sendNotification(NOTIFICATION_ID, remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("message"), remoteMessage.getData().get("date"), null, remoteMessage.getData().get("clientId"));
                }
                // Only messages for the configured client are stored as notices and broadcast in-app.
                if(Constant.CLIENT_ID.equalsIgnoreCase(remoteMessage.getData().get("clientId"))) {
                    broadcastNotifications(remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("message"), remoteMessage.getData().get("date"), NOTIFICATION_ID, remoteMessage.getData().get("image"), remoteMessage.getData().get("clientId"));
                }
            }
        }
        else if (remoteMessage.getNotification() != null) {
            Log.i(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // A notification-only message has no date, image or client id, so it always takes the
            // plain builder path in sendNotification.
            sendNotification((int)System.currentTimeMillis(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "", null, null);
        }

    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Builds an intent that carries the title, body, date and id as extras, then shows the
     * notification either through NotificationUtils when an image path is given, or through a
     * NotificationCompat builder on the default channel.
     */
    private void sendNotification(int NOTIFICATION_ID, String title, String body, String date, String image, String clientId) {
        // Picks MainActivity while a main screen is open, so the user is signed in; otherwise
        // LoginActivity.
        Class<?> notificationActivity = MainActivity.openCount > 0 ? MainActivity.class : LoginActivity.class;
        Intent intent = new Intent(this, notificationActivity);
        intent.putExtra("notificationTitle", title);
        intent.putExtra("notificationMsg", body);
        intent.putExtra("notificationDateTime", date);
        intent.putExtra("notificaitonId", NOTIFICATION_ID);
        // REORDER_TO_FRONT brings an already running instance of the target activity forward
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The pending intent can fire only once, and each notification uses its own id as request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                NOTIFICATION_ID, /* Request code */
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The image value is a path, joined to NetworkUtil.BASE_URL to form the full address that
        // NotificationUtils loads.
        if (image != null) {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(title,body , date, intent,NetworkUtil.BASE_URL + image);
        } else {
            // The default notification sound is set on the builder for devices below Oreo, where
            // sound is not taken from a channel.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                            .setSmallIcon(R.drawable.ic_stat_notification_icon)
                            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Since android Oreo notification channel is needed.
                if (Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
                    NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                            getString(R.string.default_channel_name),
                            NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                }
                // Notifying with an id that is already shown replaces that notification instead of
                // adding another.
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }
        }
    }

    /**
     * Checks whether a notice with this id is already stored, saves a new notice if not and the
     * title is non-empty, then always broadcasts the message details inside the app.
     */
    private void broadcastNotifications(String title, String body, String date, int NOTIFICATION_ID, String image, String clientId) {
        NoticeDetailDao noticeDetailDao = ((MoboScanApplication) (getApplication())).getDaoSession().getNoticeDetailDao();
        List<NoticeDetail> notices = noticeDetailDao.loadAll();
        boolean doesExist = false;
        // The loop stops at the first match, so doesExist ends true only when some stored notice
        // has this id; with no stored notices it stays false.
        for (NoticeDetail n : notices) {
            if (n.getId() == NOTIFICATION_ID) {
                doesExist = true;
            } else {
                doesExist = false;
            }

            if (doesExist) {
                break;
            }
        }

        if (!doesExist) {
            // A null or empty title skips storage, but the broadcast below is still sent.
            if (title != null && !title.isEmpty()) {
                NoticeDetail notice = new NoticeDetail();
                notice.setTitle(title);
                notice.setDescription(body);
                notice.setCreated(date);
                notice.setId(NOTIFICATION_ID);
                noticeDetailDao.insert(notice);
            }
        }

        Intent intent = new Intent("notificationBroadcast");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("notificationTitle", title);
        intent.putExtra("notificationMsg", body);
        intent.putExtra("notificationDateTime", date);
        intent.putExtra("notificaitonId", NOTIFICATION_ID);
        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void setPresenter(MyFirebaseContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
