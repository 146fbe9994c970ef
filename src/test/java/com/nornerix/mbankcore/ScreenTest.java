package com.nornerix.mbankcore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import bankserver.BankServer;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.topup.TopUpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: one stand-in server on loopback for the whole test JVM (NetworkUtil keeps
 * its first Retrofit), the library built with its URL as the host app builds it, and helpers that
 * idle the main looper while the app waits for the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected static BankServer server;

    /**
     * material keeps one SnackbarManager per JVM; a snackbar that an earlier test's screen left
     * current would hold back every later one.
     */
    @Before
    public void forgetSnackbars() throws ReflectiveOperationException {
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    @Before
    public void buildLibrary() {
        if (server == null) {
            server = new BankServer(0).start();
        }
        System.setProperty("mbank.baseUrl", server.getBaseUrl());
        new MBankCoreLibrary.Builder()
                .setBank("Example Bank")
                .setClientId("NRXMB")
                .setClientSecret("nrx-app-secret")
                .setFcmToken("test-device-token")
                .setBannerList(Collections.emptyList())
                .setBaseUrl(server.getBaseUrl())
                .build();
    }

    /** The customer the job tests sign in as (seed.json), and the mPIN. */
    protected static final String MOBILE = "9841000001";
    protected static final String MPIN = "1357";

    /**
     * Signs in as {@link #MOBILE} through the login screen, verifying the device with the code the
     * server sends, and opens the main screen that login starts.
     */
    protected static MainActivity signIn() {
        com.nornerix.mbankcore.login.LoginActivity login =
                Robolectric.buildActivity(com.nornerix.mbankcore.login.LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        type(screen, R.id.usernameEt, MOBILE);
        type(screen, R.id.passwordEt, MPIN);
        login.findViewById(R.id.loginBtn).performClick();
        dialogTitled("Verify your account").dismiss();
        idle(100);
        androidx.fragment.app.DialogFragment verify = (androidx.fragment.app.DialogFragment)
                login.getSupportFragmentManager().findFragmentByTag("VerifyFragment");
        type(verify.getView(), R.id.etVerify, server.lastVerificationCode(MOBILE));
        verify.getView().findViewById(R.id.btnVerify).performClick();
        waitUntil("main screen", login::isFinishing);
        MainActivity main = open(MainActivity.class, started(login, MainActivity.class));
        // as a user would, the tests go on once Home has stored the accounts that other screens read
        waitUntil("the accounts", () -> ((MoboScanApplication) RuntimeEnvironment.getApplication())
                .getDaoSession().getAccountDetailDao().count() > 0);
        return main;
    }

    /** The balance the server holds for an account. */
    protected static BigDecimal balance(String accountNumber) {
        return server.balanceOf(accountNumber);
    }

    /** Taps the Home service tile with this name (tiles show it in capitals), scrolling the tiles to it. */
    /** Takes the device off the network, so the screens take their offline (SMS) paths. */
    protected static void networkOff() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    protected static void tapServiceTile(MainActivity main, String service) {
        RecyclerView tiles = main.findViewById(R.id.rvUtilityBills);
        waitUntil("the service tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            idle(50);
            RecyclerView.ViewHolder tile = tiles.findViewHolderForAdapterPosition(i);
            if (tile != null && texts(tile.itemView).contains("[" + service.toUpperCase() + "]")) {
                tile.itemView.performClick();
                idle(100);
                return;
            }
        }
        fail("no service tile " + service);
    }

    /** Signs in, taps the Home tile of the service and opens the payment screen it starts. */
    protected static TopUpActivity openTile(String service) {
        MainActivity main = signIn();
        tapServiceTile(main, service);
        return open(TopUpActivity.class, started(main, TopUpActivity.class));
    }

    /** Waits for the spinner to offer a row showing this text, and selects it. */
    protected static void select(Spinner spinner, String text) {
        waitUntil("a row " + text, () -> row(spinner, text) >= 0);
        spinner.setSelection(row(spinner, text));
        idle(100);
    }

    private static int row(Spinner spinner, String text) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (texts(spinner.getAdapter().getView(i, null, spinner)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the row of a list that shows this text. */
    protected static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle(100);
                return;
            }
        }
        fail("no row shows " + text + " in " + texts(list));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for a material dialog with that title to show, and returns it. */
    protected static MaterialDialog dialogTitled(String title) {
        waitUntil("dialog " + title, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getTitleView() != null
                    && ((MaterialDialog) d).getTitleView().getText().toString().startsWith(title);
        });
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    protected static void clickPositive(MaterialDialog dialog) {
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(100);
    }

    /** The next screen the given one started (permission requests left aside), or null. */
    protected static Intent nextScreen(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen the given one started, checked to be of that class. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = nextScreen(from);
        if (next == null) {
            fail("no activity started, expected " + expected.getSimpleName());
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static <T extends Activity> T open(Class<T> activity, Intent intent) {
        T screen = Robolectric.buildActivity(activity, intent).setup().get();
        idle(100);
        return screen;
    }

    /** The screen that recreate() put in place of the given one (a language change recreates it). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreated(T old) {
        idle(300);
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed.getClass() == old.getClass() && resumed != old) {
                return (T) resumed;
            }
        }
        throw new AssertionError(old.getClass().getSimpleName() + " was not recreated");
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Every text the view shows, for checks on what a screen displays. */
    protected static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
