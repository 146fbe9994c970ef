package com.nornerix.mbankcore;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.Utility;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests of the service screens reached from a service tile (issue 9). */
public abstract class ServiceScreens2Test extends ScreenTest {

    /** The signed-in customer's current account the tests pay from (seed.json). */
    protected static final String ACCOUNT = "0010200000002";

    /** Signs in, taps the Home tile of the service with this name and opens the screen it starts. */
    protected static TopUpActivity openTile(String service) {
        MainActivity main = signIn();
        RecyclerView tiles = main.findViewById(R.id.rvUtilityBills);
        waitUntil("the service tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            idle(50);
            RecyclerView.ViewHolder tile = tiles.findViewHolderForAdapterPosition(i);
            if (tile != null && texts(tile.itemView).contains("[" + service.toUpperCase() + "]")) {
                tile.itemView.performClick();
                return open(TopUpActivity.class, started(main, TopUpActivity.class));
            }
        }
        throw new AssertionError("no tile " + service);
    }

    /** The balance the server holds for one of the signed-in customer's accounts. */
    protected static BigDecimal balance(String accountNumber) throws IOException {
        DaoSession dao = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        String token = Utility.getToken(dao.getTokenResponseDao().loadAll().get(0));
        String text = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class)
                .getBalance(token, accountNumber, MPIN).execute().body().getDetails();
        return new BigDecimal(text.replaceAll("[^0-9.-]", ""));
    }

    /** Chooses the row of a spinner that shows this text, once the rows are there. */
    protected static void select(Spinner spinner, String text) {
        waitUntil("a row " + text, () -> row(spinner, text) >= 0);
        spinner.setSelection(row(spinner, text));
        idle(100);
    }

    private static int row(Spinner spinner, String text) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getCount(); i++) {
            if (texts(spinner.getAdapter().getView(i, null, spinner)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row of a list that shows this text. */
    protected static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("[" + text + "]")) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row shows " + text + " in " + texts(list));
    }

    /** The URL of the last download handed to the platform's DownloadManager. */
    protected static String lastDownload() {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        waitUntil("a download", () -> shadowOf(manager).getRequestCount() > 0);
        String url = null;
        for (long id = 0; id < 100; id++) {
            if (shadowOf(manager).getRequest(id) != null) {
                url = shadowOf(shadowOf(manager).getRequest(id)).getUri().toString();
            }
        }
        return url;
    }

    /** What the server answers at that URL, as text (a PDF's text is plain in its stream). */
    protected static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** Taps the view that shows exactly this text. */
    protected static void clickText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            root.performClick();
            idle(100);
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (texts(((ViewGroup) root).getChildAt(i)).contains("[" + text + "]")) {
                    clickText(((ViewGroup) root).getChildAt(i), text);
                    return;
                }
            }
        }
        fail("nothing shows " + text);
    }

    /** Picks a row of the list screen the given screen started for a result, and hands the result back. */
    protected static void pick(Activity from, Class<? extends Activity> listScreen, int list, String row) {
        Intent request = started(from, listScreen);
        Activity picker = open(listScreen, request);
        RecyclerView rows = picker.findViewById(list);
        waitUntil("the rows", () -> texts(rows).contains("[" + row + "]"));
        clickRow(rows, row);
        idle(100);
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(100);
    }
}
