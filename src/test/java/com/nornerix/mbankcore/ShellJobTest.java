package com.nornerix.mbankcore;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.main.SettingsActivity;
import com.nornerix.mbankcore.utility.Constant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main shell after login: tabs, balance, settings icon, quit; Home; Payments; Favourites. */
public class ShellJobTest extends ScreenTest {

    /** The main screen's tab strip (the Banking page has one with the same id). */
    static TabLayout tabs(MainActivity main) {
        ViewGroup shell = (ViewGroup) main.findViewById(R.id.frameContainer).getParent();
        return (TabLayout) shell.getChildAt(shell.getChildCount() - 1);
    }

    @Test
    public void mainShellShowsTabsAndBalanceAndOpensSettings() {
        MainActivity main = signIn();
        assertEquals(5, tabs(main).getTabCount());
        TextView balance = main.findViewById(R.id.tvBalance);
        waitUntil("balance", () -> balance.getText().toString().startsWith("Balance: NPR "));
        waitUntil("loan service", () -> Constant.HAS_LOANS);

        main.findViewById(R.id.ivRefreshBalance).performClick();
        assertTrue(main.findViewById(R.id.ivRefreshBalance).getAnimation() != null);
        waitUntil("refresh stops", () -> main.findViewById(R.id.ivRefreshBalance).getAnimation() == null);

        main.findViewById(R.id.ivSettings).performClick();
        started(main, SettingsActivity.class);

        main.onBackPressed();
        clickPositive(dialogTitled("Quit app"));
        assertTrue(main.isFinishing());
    }
}
