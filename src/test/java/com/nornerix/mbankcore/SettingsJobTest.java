/*
 * Signs in and drives the Settings tab's pages, then the separate settings screen, checking each
 * change both on the server and in the app's stored preferences. The settingsPage helper selects
 * tab 3 and then a page: 0 change PIN, 1 beneficiaries, 2 accounts, 3 app settings, 4 disclaimer.
 * Results of started screens are handed back by hand, because the tests build each started
 * activity themselves. The language tests restore the JVM's default locale and the app's locale in
 * finally blocks, so later tests in the same JVM run in the default language.
 */
package com.nornerix.mbankcore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;
import com.nornerix.mbankcore.banking.fundTransfer.FundTransferFragment;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.main.SettingsActivity;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.settings.beneficiary.addBeneficiary.AddBeneficiaryActivity;
import com.nornerix.mbankcore.utility.LocaleUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Settings tab (change PIN, beneficiaries, account list, app settings, disclaimer), the settings screen and the language switch. */
public class SettingsJobTest extends ScreenTest {

    /** Opens the Settings tab and one of its pages. */
    private static View settingsPage(MainActivity main, int position) {
        ShellJobTest.tabs(main).getTabAt(3).select();
        idle(300);
        // The pager lives inside the page fragment of tab 3, so it is looked up after the tab is
        // selected and idled.
        ViewPager pager = ShellJobTest.page(main, 3).findViewById(R.id.pagerSettings);
        pager.setCurrentItem(position);
        idle(300);
        // The view is read through the adapter's fragment for that position.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static MaterialDialog changePin(View page, String oldPin, String newPin, String title) {
        type(page, R.id.etOldPin, oldPin);
        type(page, R.id.etNewPin, newPin);
        // The new PIN goes into both the new and re-enter fields, so the only thing left to check
        // is the old PIN.
        type(page, R.id.etRePin, newPin);
        page.findViewById(R.id.btnChangePin).performClick();
        MaterialDialog dialog = dialogTitled(title);
        // Dismissing matters because dialogTitled waits for a showing dialog, and two calls in a
        // row can share a title ("mPIN changed"). A dialog left showing would be found again
        // instead of the next one.
        dialog.dismiss();
        return dialog;
    }

    @Test
    public void changePinSetsTheMpinOfTheNextLoginAndRefusesAWrongOldPin() {
        View page = settingsPage(signIn(), 0);
        String refusal = changePin(page, "0000", "2468", "Error").getContentView().getText().toString();
        assertTrue(refusal, refusal.contains("Invalid mPIN"));
        // A refused change leaves the server's mPIN as it was.
        assertTrue(server.checkMpin(MOBILE, MPIN));

        changePin(page, MPIN, "2468", "mPIN changed");
        assertTrue(server.checkMpin(MOBILE, "2468"));
        // A successful change also stores the new mPIN locally, as the next login reads it.
        assertEquals("2468", new TmkSharedPreferences(RuntimeEnvironment.getApplication()).getMpin());
        // The mPIN is changed back because the server is shared by every test in the JVM, and
        // later tests sign in with MPIN.
        changePin(page, "2468", MPIN, "mPIN changed");
        assertTrue(server.checkMpin(MOBILE, MPIN));
    }

    /** Types into the add/edit screen, saves and hands its result back to the list. */
    private static void save(MainActivity main, Intent screen, String name, String account) {
        AddBeneficiaryActivity add = open(AddBeneficiaryActivity.class, screen);
        type(add.getWindow().getDecorView(), R.id.etBeneficiaryName, name);
        type(add.getWindow().getDecorView(), R.id.etBeneficiaryAccount, account);
        add.findViewById(R.id.btnSaveBeneficiary).performClick();
        dialogTitled("Beneficiary saved").dismiss();
        idle(100);
        // The add screen must have finished with RESULT_OK before its result is handed to the main
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Robolectric does not pass results between activities built separately, so the request
        // intent and the add screen's result are handed to main by hand.
        shadowOf(main).receiveResult(screen, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle(100);
    }

    /** The last row of the list, scrolled into view. */
    private static View lastRow(RecyclerView list) {
        // Scrolling to the adapter's last position lays that row out, and it is taken as the last
        // child of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void beneficiariesAreAddedEditedAndDeletedOnTheServer() {
        MainActivity main = signIn();
        View page = settingsPage(main, 1);
        RecyclerView list = page.findViewById(R.id.rvBeneficiary);
        waitUntil("beneficiaries", () -> texts(list).contains("[Bikash Thapa]"));

        page.findViewById(R.id.btnAddBeneficiary).performClick();
        save(main, started(main, AddBeneficiaryActivity.class), "Dipa Gurung", "0010100000005");
        // Saving adds the account on the server, not only in the list.
        assertTrue(server.beneficiaryAccounts(MOBILE).contains("0010100000005"));
        assertTrue(texts(lastRow(list)).contains("[Dipa Gurung]"));

        lastRow(list).findViewById(R.id.ibEditBeneficiary).performClick();
        // The edit button reopens the add screen. The account is kept and only the name changes.
        save(main, started(main, AddBeneficiaryActivity.class), "Dipa Gurung Rai", "0010100000005");
        assertTrue(texts(lastRow(list)).contains("[Dipa Gurung Rai]"));

        lastRow(list).findViewById(R.id.ibDeleteBeneficiary).performClick();
        clickPositive(dialogTitled("Delete beneficiary"));
        dialogTitled("Beneficiary deleted").dismiss();
        assertFalse(server.beneficiaryAccounts(MOBILE).contains("0010100000005"));
        // After deleting, no row shows the name any more.
        assertFalse(texts(list).contains("Dipa"));
    }

    @Test
    public void beneficiaryTheServerRefusesIsNotSaved() {
        MainActivity main = signIn();
        settingsPage(main, 1).findViewById(R.id.btnAddBeneficiary).performClick();
        AddBeneficiaryActivity add = open(AddBeneficiaryActivity.class, started(main, AddBeneficiaryActivity.class));
        int before = server.beneficiaryAccounts(MOBILE).size();
        // The first account is the customer's own ACCOUNT. Each attempt must end in an Error
        // dialog, which is dismissed before the next try.
        for (String account : new String[] {"0010200000002", "0010100000999"}) {
            type(add.getWindow().getDecorView(), R.id.etBeneficiaryName, "Somebody");
            type(add.getWindow().getDecorView(), R.id.etBeneficiaryAccount, account);
            add.findViewById(R.id.btnSaveBeneficiary).performClick();
            dialogTitled("Error").dismiss();
        }
        assertEquals(before, server.beneficiaryAccounts(MOBILE).size());
        // Neither refusal closes the add screen, and the server's count stays as it was.
        assertFalse(add.isFinishing());
    }

    @Test
    public void accountListDisclaimerAndAppSettingsShow() {
        // With the phone permission granted beforehand, tapping SMS on the app settings page
        // switches the mode at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = signIn();
        RecyclerView accounts = settingsPage(main, 2).findViewById(R.id.rvAccounts);
        assertTrue(texts(accounts).contains("[0010200000002]"));
        // Page 4's disclaimer text must not be empty.
        assertFalse(((TextView) settingsPage(main, 4).findViewById(R.id.tvEULAtext)).getText().toString().isEmpty());

        View app = settingsPage(main, 3);
        TmkSharedPreferences preferences = new TmkSharedPreferences(RuntimeEnvironment.getApplication());
        app.findViewById(R.id.rbSMS).performClick();
        // The radio buttons write the mode straight into the stored preferences.
        assertTrue(preferences.isSmsMde());
        app.findViewById(R.id.rbInternet).performClick();
        assertFalse(preferences.isSmsMde());
    }

    @Test
    public void settingsScreenAsksForThePhonePermissionBeforeSmsModeAndSwitchesLanguage() {
        MainActivity main = signIn();
        main.findViewById(R.id.ivSettings).performClick();
        SettingsActivity settings = open(SettingsActivity.class, started(main, SettingsActivity.class));
        TmkSharedPreferences preferences = new TmkSharedPreferences(settings);
        settings.findViewById(R.id.rbSMS).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        // Without the permission, tapping SMS only requests READ_PHONE_STATE, and the mode stays
        // Internet until the answer comes.
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertTrue(settings.isGettingResult());
        assertFalse(preferences.isSmsMde());

        // The test calls the permission callback with GRANTED as the system would, and only then
        // is SMS mode stored.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(settings.isGettingResult());
        assertTrue(preferences.isSmsMde());

        Locale before = Locale.getDefault();
        try {
            settings.findViewById(R.id.rbNepali).performClick();
            // Choosing Nepali recreates the screen, so the labels are read from the new instance.
            String labels = texts(recreated(settings).getWindow().getDecorView());
            assertTrue(labels, labels.contains("[नेपाली]") && labels.contains("[अङ्ग्रेजी]"));
        } finally {
            // Both the app's locale and the JVM default are reset even if an assertion fails.
            LocaleUtils.setLocale(null);
            Locale.setDefault(before);
        }
    }

    /** The main screen that a language change recreated, back on its Home tab. */
    private static MainActivity recreatedOnHome(MainActivity old) {
        // The recreated main screen is brought back from the Settings tab to Home, where the
        // greeting and balance are.
        MainActivity main = recreated(old);
        ShellJobTest.tabs(main).getTabAt(0).select();
        idle(300);
        return main;
    }

    @Test
    public void languageSwitchRelabelsTheMainScreenWhoseTilesStillWork() {
        MainActivity main = signIn();
        // the JVM's locale is restored after
        Locale before = Locale.getDefault();
        // the Banking page's accounts come in first: an answer reaching the page that the recreate
        // destroyed would throw in its setUpPager
        ShellJobTest.bankingPages(main);
        try {
            settingsPage(main, 3).findViewById(R.id.rbNepali).performClick();
            MainActivity nepali = recreatedOnHome(main);
            // The choice of language is stored in preferences, so it survives the recreate.
            assertTrue(new TmkSharedPreferences(nepali).isNepaleseLanguage());
            TextView greeting = ShellJobTest.page(nepali, 0).findViewById(R.id.tvWelcomMsg);
            waitUntil("greeting", () -> "नमस्ते, Asha Karki".contentEquals(greeting.getText()));
            // the server's amounts keep their own digits whatever the app's locale
            TextView balance = nepali.findViewById(R.id.tvBalance);
            // The label is translated, but the amount keeps ASCII digits with commas and two
            // decimals, such as NPR 12,345.00.
            waitUntil("balance", () -> balance.getText().toString().matches("मौज्दात: NPR [0-9,]+\\.[0-9]{2}"));
            assertEquals("मौज्दात", ShellJobTest.bankingPages(nepali).getAdapter().getPageTitle(0));
            // The Home tiles still lead to the fund transfer fragment after the relabel.
            assertTrue(ShellJobTest.fundTransferTile(nepali) instanceof FundTransferFragment);

            // Switching back to English must recreate the screen again and restore the English
            // greeting.
            settingsPage(nepali, 3).findViewById(R.id.rbEnglish).performClick();
            MainActivity english = recreatedOnHome(nepali);
            TextView hello = ShellJobTest.page(english, 0).findViewById(R.id.tvWelcomMsg);
            waitUntil("greeting", () -> "Hello, Asha Karki".contentEquals(hello.getText()));
        } finally {
            LocaleUtils.setLocale(null);
            Locale.setDefault(before);
        }
    }
}
