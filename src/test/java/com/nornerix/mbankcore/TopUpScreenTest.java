package com.nornerix.mbankcore;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.Utility;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the service-screen tests: the account they pay from, the result screen and the app's own calls. */
public abstract class TopUpScreenTest extends ScreenTest {

    /** The account the payments come from (seed.json, customer {@link #MOBILE}). */
    protected static final String ACCOUNT = "0010100000001";

    protected static View screen(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** What the result screen (ResponseFragment, tag RESPONSE) shows, once it shows. */
    protected static String response(TopUpActivity activity) {
        waitUntil("the result", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("RESPONSE");
            return f instanceof DialogFragment && f.getView() != null;
        });
        return texts(activity.getSupportFragmentManager().findFragmentByTag("RESPONSE").getView());
    }

    /** The app's own interface to the server, for checks on what the server holds. */
    protected static NetworkService api() {
        return NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);
    }

    /** The signed-in customer's Authorization value. */
    protected static String token() {
        DaoSession dao = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        return Utility.getToken(dao.getTokenResponseDao().loadAll().get(0));
    }
}
