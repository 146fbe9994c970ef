/*
 * Feeds push data messages straight into the app's messaging service. Each one is followed through
 * the system notification, the stored notice, the bell's counter, the notice list and detail
 * dialogs, and the report that a notice was viewed. Each push uses a fresh service instance, and
 * notifications are read back from Robolectric's shadow notification manager. Messages for another
 * client id, or with none, are still notified but not stored, and a "logout" message signs the
 * user out. The last test registers a new push token directly, then through a token refresh after
 * setting up a Firebase app with an instance-id component and a stored token.
 */
package com.nornerix.mbankcore;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.jallevia.punyashwor.firebase.instanceId.MyFirebaseService;
import com.jallevia.punyashwor.firebase.messaging.MyFirebaseMessagingService;
import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages: notification, stored notice, the bell's list, the detail and the viewed sync. */
public class NoticeJobTest extends ScreenTest {

    /** Hands a data message to the messaging service the way FCM does. */
    private static void push(String title, String message, String image, String clientId) {
        // The sender id in "from" matches the sender id of the Firebase options set up in the
        // token test.
        Bundle data = new Bundle();
        data.putString("from", "1234567890");
        data.putString("title", title);
        data.putString("message", message);
        data.putString("date", "2026-12-17 10:30:00");
        // The client id is put even when null; getString on it then returns null, the same as for
        // a missing key.
        data.putString("clientId", clientId);
        // The image key is left out entirely when there is no picture.
        if (image != null) {
            data.putString("image", image);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        idle(100);
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static DaoSession dao() {
        return ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    @Test
    public void pushedNoticeIsNotifiedListedShownAndSyncedAsViewed() {
        MainActivity main = signIn();
        push("Holiday notice", "Branches are closed on Friday.", "homescreen/images/mBank/offer-home-loan.png", "NRXMB");
        // The image path in the message must end up as a picture in the notification's extras.
        Notification shown = notifications().get(0);
        assertEquals("Holiday notice", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown.extras.containsKey(Notification.EXTRA_PICTURE));
        assertEquals("1", ((TextView) main.findViewById(R.id.textViewNotificationCount)).getText().toString());

        main.findViewById(R.id.imageButtonNotice).performClick();
        idle(300);
        DialogFragment list = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NoticeList");
        RecyclerView notices = list.getView().findViewById(R.id.rvContent);
        assertTrue(texts(notices).contains("[Holiday notice]"));
        notices.getChildAt(0).findViewById(R.id.llNoticeLayout).performClick();
        idle(300);
        DialogFragment detail = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NoticeDetail");
        assertTrue(texts(detail.getView()).contains("[Branches are closed on Friday.]"));
        // The one stored notice supplies the id the server must record as viewed once the detail
        // has been opened.
        long id = dao().getNoticeDetailDao().loadAll().get(0).getId();
        waitUntil("viewed on the server", () -> server.viewedNotices(MOBILE).contains(id));
        // With nothing left unread, the counter is hidden but keeps its space: INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.textViewNotificationCount).getVisibility());
    }

    @Test
    public void noticeForAnotherClientIsNotStoredAndLogoutMessageSignsOut() {
        MainActivity main = signIn();
        push("Other bank", "Not for this app.", null, "OTHERCLIENT");
        assertEquals(1, notifications().size());
        // Android 12 and later refuse a PendingIntent without a mutability flag
        assertTrue(shadowOf(notifications().get(0).contentIntent).isImmutable());
        // the main screen is open, so tapping the notification goes back to it, not to the login
        assertEquals(MainActivity.class.getName(),
                shadowOf(notifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // A notice for another client is still notified, but no notice row is stored.
        assertEquals(0, dao().getNoticeDetailDao().loadAll().size());

        // A "logout" message for this client deletes the stored tokens and brings back the login
        // screen.
        push("Session", "logout", null, "NRXMB");
        assertEquals(0, dao().getTokenResponseDao().loadAll().size());
        started(main, LoginActivity.class);
    }

    @Test
    public void pushWithoutClientIdOrMessageIsNotifiedWithoutCrashing() {
        signIn();
        push("Holiday notice", "Branches are closed on Friday.", null, null);
        assertEquals(1, notifications().size());
        assertEquals(0, dao().getNoticeDetailDao().loadAll().size());

        // A null message still produces a notification, bringing the count to 2.
        push("Holiday notice", null, null, "NRXMB");
        assertEquals(2, notifications().size());
    }

    @Test
    public void newPushTokenIsRegisteredWithTheServer() {
        signIn();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-2");
        // The server keys the push token on the client id followed by the mobile number.
        waitUntil("token registered", () -> "fcm-token-2".equals(server.pushToken("NRXMB" + MOBILE)));
        assertEquals("fcm-token-2", new TmkSharedPreferences(RuntimeEnvironment.getApplication()).getDeviceToken());

        // the host's Firebase set-up: the iid component its merged manifest names, its options,
        // and the token Firebase has received for this device
        Application app = RuntimeEnvironment.getApplication();
        // Registering the discovery service with the iid registrar in its metadata lets
        // FirebaseApp find the instance-id component, as a merged manifest would declare it.
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.iid.Registrar",
                "com.google.firebase.components.ComponentRegistrar");
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1234567890:android:0123456789abcdef").setApiKey("test-key")
                .setProjectId("example-bank").setGcmSenderId("1234567890").build());
        // The token is stored in the instance-id preferences under sender id 1234567890 and
        // stamped with the current time; the refresh must read and register it.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|1234567890|*", "{\"token\":\"fcm-token-3\",\"appVersion\":\"1\",\"timestamp\":"
                        + System.currentTimeMillis() + "}").commit();
        Robolectric.buildService(MyFirebaseService.class).create().get().onTokenRefresh();
        waitUntil("refreshed token registered", () -> "fcm-token-3".equals(server.pushToken("NRXMB" + MOBILE)));
    }
}
