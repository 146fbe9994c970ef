package com.nornerix.mbankcore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.settings.beneficiary.addBeneficiary.AddBeneficiaryActivity;
import com.nornerix.mbankcore.utility.LocaleUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Settings tab: change PIN, beneficiaries, account list, app settings and disclaimer. */
public class SettingsJobTest extends ScreenTest {

    /** Opens the Settings tab and one of its pages. */
    private static View settingsPage(MainActivity main, int position) {
        ShellJobTest.tabs(main).getTabAt(3).select();
        idle(300);
        ViewPager pager = ShellJobTest.page(main, 3).findViewById(R.id.pagerSettings);
        pager.setCurrentItem(position);
        idle(300);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static MaterialDialog changePin(View page, String oldPin, String newPin, String title) {
        type(page, R.id.etOldPin, oldPin);
        type(page, R.id.etNewPin, newPin);
        type(page, R.id.etRePin, newPin);
        page.findViewById(R.id.btnChangePin).performClick();
        MaterialDialog dialog = dialogTitled(title);
        dialog.dismiss();
        return dialog;
    }

    @Test
    public void changePinSetsTheMpinOfTheNextLoginAndRefusesAWrongOldPin() {
        View page = settingsPage(signIn(), 0);
        String refusal = changePin(page, "0000", "2468", "Error").getContentView().getText().toString();
        assertTrue(refusal, refusal.contains("Invalid mPIN"));
        assertTrue(server.checkMpin(MOBILE, MPIN));

        changePin(page, MPIN, "2468", "mPIN changed");
        assertTrue(server.checkMpin(MOBILE, "2468"));
        assertEquals("2468", new TmkSharedPreferences(RuntimeEnvironment.getApplication()).getMpin());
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
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(main).receiveResult(screen, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle(100);
    }

    /** The last row of the list, scrolled into view. */
    private static View lastRow(RecyclerView list) {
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
        assertTrue(server.beneficiaryAccounts(MOBILE).contains("0010100000005"));
        assertTrue(texts(lastRow(list)).contains("[Dipa Gurung]"));

        lastRow(list).findViewById(R.id.ibEditBeneficiary).performClick();
        save(main, started(main, AddBeneficiaryActivity.class), "Dipa Gurung Rai", "0010100000005");
        assertTrue(texts(lastRow(list)).contains("[Dipa Gurung Rai]"));

        lastRow(list).findViewById(R.id.ibDeleteBeneficiary).performClick();
        clickPositive(dialogTitled("Delete beneficiary"));
        dialogTitled("Beneficiary deleted").dismiss();
        assertFalse(server.beneficiaryAccounts(MOBILE).contains("0010100000005"));
        assertFalse(texts(list).contains("Dipa"));
    }

    @Test
    public void beneficiaryTheServerRefusesIsNotSaved() {
        MainActivity main = signIn();
        settingsPage(main, 1).findViewById(R.id.btnAddBeneficiary).performClick();
        AddBeneficiaryActivity add = open(AddBeneficiaryActivity.class, started(main, AddBeneficiaryActivity.class));
        int before = server.beneficiaryAccounts(MOBILE).size();
        for (String account : new String[] {"0010200000002", "0010100000999"}) {
            type(add.getWindow().getDecorView(), R.id.etBeneficiaryName, "Somebody");
            type(add.getWindow().getDecorView(), R.id.etBeneficiaryAccount, account);
            add.findViewById(R.id.btnSaveBeneficiary).performClick();
            dialogTitled("Error").dismiss();
        }
        assertEquals(before, server.beneficiaryAccounts(MOBILE).size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void accountListDisclaimerAndAppSettingsShow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = signIn();
        RecyclerView accounts = settingsPage(main, 2).findViewById(R.id.rvAccounts);
        assertTrue(texts(accounts).contains("[0010200000002]"));
        assertFalse(((TextView) settingsPage(main, 4).findViewById(R.id.tvEULAtext)).getText().toString().isEmpty());

        View app = settingsPage(main, 3);
        TmkSharedPreferences preferences = new TmkSharedPreferences(RuntimeEnvironment.getApplication());
        app.findViewById(R.id.rbSMS).performClick();
        assertTrue(preferences.isSmsMde());
        app.findViewById(R.id.rbInternet).performClick();
        assertFalse(preferences.isSmsMde());
        // the language change recreates the main screen; the JVM's locale is restored after
        Locale before = Locale.getDefault();
        try {
            app.findViewById(R.id.rbNepali).performClick();
            idle(300);
            assertTrue(preferences.isNepaleseLanguage());
            assertEquals("ne", Locale.getDefault().getLanguage());
        } finally {
            LocaleUtils.setLocale(null);
            Locale.setDefault(before);
        }
    }
}
