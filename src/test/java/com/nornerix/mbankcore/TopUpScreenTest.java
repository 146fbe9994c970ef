package com.nornerix.mbankcore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.Utility;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigDecimal;

import static org.junit.Assert.fail;

/** Helpers of the service-screen tests: a Home tile to its screen, spinner picks, the server's balance. */
public abstract class TopUpScreenTest extends ScreenTest {

    /** The account the payments come from (seed.json, customer {@link #MOBILE}). */
    protected static final String ACCOUNT = "0010100000001";

    /** The main screen that {@link #openTile} signed in to. */
    protected static MainActivity main;

    /** Signs in, taps the Home tile of the service and opens the screen it starts. */
    protected static TopUpActivity openTile(String service) {
        main = signIn();
        RecyclerView tiles = main.findViewById(R.id.rvUtilityBills);
        waitUntil("service tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 10000, 400);
        clickRow(tiles, service.toUpperCase());
        return open(TopUpActivity.class, started(main, TopUpActivity.class));
    }

    protected static View screen(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the row of a list that shows this text. */
    protected static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("[" + text + "]")) {
                list.getChildAt(i).performClick();
                idle(100);
                return;
            }
        }
        fail("no row shows " + text + " in " + texts(list));
    }

    /** Waits for the spinner to offer an item showing this text, and selects it. */
    protected static void pick(View root, int spinnerId, String text) {
        Spinner spinner = root.findViewById(spinnerId);
        waitUntil(text + " in the spinner", () -> position(spinner, text) >= 0);
        spinner.setSelection(position(spinner, text));
        idle(100);
    }

    private static int position(Spinner spinner, String text) {
        if (spinner.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            View row = spinner.getAdapter().getView(i, null, spinner);
            if (texts(row).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** What the result screen (ResponseFragment, tag RESPONSE) shows, once it shows. */
    protected static String response(TopUpActivity activity) {
        waitUntil("the result", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("RESPONSE");
            return f instanceof DialogFragment && f.getView() != null;
        });
        return texts(activity.getSupportFragmentManager().findFragmentByTag("RESPONSE").getView());
    }

    /** The balance the server holds for one of the signed-in customer's accounts. */
    protected static BigDecimal balance(String accountNumber) throws IOException {
        String text = api().getBalance(token(), accountNumber, MPIN).execute().body().getDetails();
        return new BigDecimal(text.replaceAll("[^0-9.-]", ""));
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
