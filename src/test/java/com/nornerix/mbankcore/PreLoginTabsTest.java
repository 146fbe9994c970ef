package com.nornerix.mbankcore;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The login screen's other tabs: products and services, forex and NEPSE, branches and ATMs. */
public class PreLoginTabsTest extends ScreenTest {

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
        com.nornerix.mbankcore.utility.Constant.HAS_ProdNServ = false;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TabLayout tabs = login.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        showsAfterSelecting(login, 1, "USD");
    }
}
