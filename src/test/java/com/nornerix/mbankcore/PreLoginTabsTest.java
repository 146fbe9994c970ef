/*
 * Checks the login screen's tab pager. With products and services there are four tabs: index 1 is
 * products, 2 is rates and 3 is branches. Without them there are three tabs, and rates move to
 * index 1. The location test answers the screen's permission requests through the intents
 * Robolectric records. It expects the location service to start once access is granted, and no
 * receiver for the location broadcast after the screen pauses.
 */
package com.nornerix.mbankcore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's other tabs: products and services, forex and NEPSE, branches and ATMs. */
public class PreLoginTabsTest extends ScreenTest {

    /**
     * Selects the tab at this index and waits until every expected string appears in the pager's
     * text; with no strings it succeeds at once.
     */
    private static void showsAfterSelecting(LoginActivity login, int tab, String... expected) {
        TabLayout tabs = login.findViewById(R.id.tabs);
        tabs.getTabAt(tab).select();
        View pages = login.findViewById(R.id.viewPagerLoginContainer);
        waitUntil("tab " + tab + " showing " + String.join(", ", expected), () -> {
            String shown = texts(pages);
            for (String text : expected) {
                if (!shown.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void tabsShowTheBanksProductsRatesAndBranches() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TabLayout tabs = login.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        showsAfterSelecting(login, 1, "Saving Account", "Mobile Banking");
        showsAfterSelecting(login, 2, "USD", "Alpha Hydropower Ltd");
        showsAfterSelecting(login, 3, "Head Office", "Pulchowk, Lalitpur");
    }

    @Test
    public void withoutProductsTheTabsMatchThePages() {
        // The product flag is static and is switched off before the screen is built, so the screen
        // is set up without that tab.
        com.nornerix.mbankcore.utility.Constant.HAS_ProdNServ = false;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TabLayout tabs = login.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        showsAfterSelecting(login, 1, "USD");
    }

    /** Answers the permission dialog that the screen opened last, handing the answer back as the system does. */
    private static void answerPermissionDialog(Activity screen, int answer) {
        Intent dialog = null;
        // Drains every activity the screen started since the last drain and keeps the last
        // permission request among them; a request must be pending, or dialog stays null and
        // reading its extras fails.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
                dialog = started;
            }
        }
        String[] asked = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] answers = new int[asked.length];
        // Every permission asked for gets the same answer, e.g. two names answered with
        // PERMISSION_DENIED give {-1, -1}.
        Arrays.fill(answers, answer);
        shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
    }

    @Test
    public void branchMapStartsTheLocationServiceOnceGrantedAndListensOnlyWhileShown() {
        // the app targets Android 14, which refuses a receiver registered without an export flag
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
            LoginActivity login = controller.get();
            // The request made at start-up is denied, so the branch tab comes up without location.
            answerPermissionDialog(login, PackageManager.PERMISSION_DENIED);
            showsAfterSelecting(login, 3, "Head Office");
            // The grant is set on the application first, so a permission check by the screen
            // agrees with the granted answer delivered next.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            answerPermissionDialog(login, PackageManager.PERMISSION_GRANTED);
            assertEquals(LocationUpdateService.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

            // Pausing the screen must unregister its location broadcast receiver.
            controller.pause();
            assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                    .getReceiversForIntent(new Intent("locationUpdateBroadcast")).isEmpty());
        } finally {
            // Cleared even on failure, so later tests run without the export-flag check.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }
}
