package com.nornerix.mbankcore;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests of the service screens reached from a service tile. */
public abstract class ServiceScreenTest extends ScreenTest {

    /** The signed-in customer's current account the tests pay from (seed.json). */
    protected static final String ACCOUNT = "0010200000002";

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
