/*
 * Robolectric tests of MainActivity after sign-in: its tab strip, balance refresh, settings icon
 * and quit dialog, then the Home, Banking, Payments and Favourites pages held by the main
 * ViewPager. The static helpers tabs, page, bankingPages and fundTransferTile find views inside
 * that pager's fragments and are shared by the tests. Two tests change shared setup, the library
 * built in goodwill mode and the server's loan service status, and restore it in finally blocks.
 */
package com.nornerix.mbankcore;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;
import com.nornerix.mbankcore.banking.fundTransfer.FundTransferFragment;
import com.nornerix.mbankcore.banking.transactionhistory.TransactionHistoryActivity;
import com.nornerix.mbankcore.loadWallet.LoadWalletActivity;
import com.nornerix.mbankcore.home.serviceList.ServiceListActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.main.SettingsActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.ServiceDetailDao;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRSupportingActivity;
import com.nornerix.mbankcore.share.ShareKaroBarActivity;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.Constant;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell after login: tabs, balance, settings icon, quit; Home; Payments; Favourites. */
public class ShellJobTest extends ScreenTest {

    /** The main screen's tab strip (the Banking page has one with the same id). */
    static TabLayout tabs(MainActivity main) {
        // The strip is found by position as the last child of the view holding frameContainer, so
        // a view added after it in that layout would make the cast fail.
        ViewGroup shell = (ViewGroup) main.findViewById(R.id.frameContainer).getParent();
        return (TabLayout) shell.getChildAt(shell.getChildCount() - 1);
    }

    @Test
    public void mainShellShowsTabsAndBalanceAndOpensSettings() {
        MainActivity main = signIn();
        // Five tabs; the tests use Home at 0, Banking at 1, Payments at 2 and Favourites at 4.
        assertEquals(5, tabs(main).getTabCount());
        TextView balance = main.findViewById(R.id.tvBalance);
        waitUntil("balance", () -> balance.getText().toString().startsWith("Balance: NPR "));
        // HAS_LOANS is a static flag that is waited on because it is set some time after sign-in,
        // not during setup.
        waitUntil("loan service", () -> Constant.HAS_LOANS);

        main.findViewById(R.id.ivRefreshBalance).performClick();
        // The refresh icon animates while the balance reloads, and the next wait checks that the
        // animation is cleared when the reload ends.
        assertTrue(main.findViewById(R.id.ivRefreshBalance).getAnimation() != null);
        waitUntil("refresh stops", () -> main.findViewById(R.id.ivRefreshBalance).getAnimation() == null);

        main.findViewById(R.id.ivSettings).performClick();
        started(main, SettingsActivity.class);

        // Back on the main screen asks before quitting; confirming the Quit app dialog finishes
        // the activity.
        main.onBackPressed();
        clickPositive(dialogTitled("Quit app"));
        assertTrue(main.isFinishing());
    }

    static View page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // getView is null until the fragment has created its view, so this is only called after
        // the activity is set up.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void homeShowsGreetingBannersServicesAndItsTilesOpenTheirScreens() {
        // the camera permission QR pay needs was granted before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = signIn();
        View home = page(main, 0);
        TextView greeting = home.findViewById(R.id.tvWelcomMsg);
        waitUntil("greeting", () -> "Hello, Asha Karki".contentEquals(greeting.getText()));
        RecyclerView banners = home.findViewById(R.id.bannerRecyclerView);
        // Two banners in the default setup, against three in the goodwill test below.
        waitUntil("banners", () -> banners.getAdapter().getItemCount() == 2);
        RecyclerView services = home.findViewById(R.id.rvUtilityBills);
        // the favourites row is set up with the services, which may come after the banners
        waitUntil("services", () -> texts(services).contains("[NTC PREPAID]"));
        // No service is marked favourite yet, so the empty-favourites message is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvEmptyFavourites).getVisibility());

        home.findViewById(R.id.topQrPayLl).performClick();
        started(main, QRSupportingActivity.class);

        services.getChildAt(0).performClick();
        Intent topUp = started(main, TopUpActivity.class);
        // The service tile passes its ServiceDetail to TopUpActivity as a Parceler-wrapped extra
        // named service.
        assertEquals("NTC Prepaid", ((ServiceDetail) Parcels.unwrap(topUp.getParcelableExtra("service"))).getService());
        home.findViewById(R.id.topASBA).performClick();
        started(main, ShareKaroBarActivity.class);
        home.findViewById(R.id.transactionhistory).performClick();
        started(main, TransactionHistoryActivity.class);
        home.findViewById(R.id.bankload).performClick();
        started(main, LoadWalletActivity.class);

    }

    @Test
    public void goodwillHomeShowsTheHostsBannersAfterLoginWithTheClientsSmsToken() {
        // Rebuilds the library in goodwill mode with three host banner names and the NRXMB-SMS
        // client, pointed at the same test server.
        new MBankCoreLibrary.Builder().setBank("Example Bank").setClientId("NRXMB-SMS")
                .setClientSecret("nrx-sms-secret").setFcmToken("test-device-token").setIsGoodwill(true)
                .setBannerList(Arrays.asList("host-a.png", "host-b.png", "host-c.png"))
                .setBaseUrl(server.getBaseUrl()).build();
        try {
            MainActivity main = signIn();
            DaoSession db = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession();
            // The stored SMS token records the client it was issued for.
            assertEquals("NRXMB-SMS", db.getSmsTokenDetailsDao().loadAll().get(0).getClient());
            View home = page(main, 0);
            TextView greeting = home.findViewById(R.id.tvWelcomMsg);
            waitUntil("greeting", () -> "Hello, Asha Karki".contentEquals(greeting.getText()));
            // In goodwill mode the banners are the three host names given to the builder, and none
            // are saved to the banner table.
            assertEquals(3, ((RecyclerView) home.findViewById(R.id.bannerRecyclerView)).getAdapter().getItemCount());
            assertEquals(0, db.getBannerDetailDao().count());
            assertEquals(View.GONE, home.findViewById(R.id.transactionhistory).getVisibility());
        } finally {
            // Runs whether or not an assertion fails, so the goodwill configuration is replaced
            // before other tests.
            buildLibrary();
        }
    }

    /** The Banking tab's pager, once the accounts it waits for have set up its pages. */
    static ViewPager bankingPages(MainActivity main) {
        ViewPager banking = page(main, 1).findViewById(R.id.pagerBanking);
        waitUntil("banking pages", () -> banking.getAdapter() != null);
        return banking;
    }

    /** Taps Home's fund transfer tile and answers the Banking page then shown. */
    static Fragment fundTransferTile(MainActivity main) {
        ViewPager banking = bankingPages(main);
        page(main, 0).findViewById(R.id.llFundTransfer).performClick();
        // The tile switches the main pager to Banking; 600 ms of idle time lets that page change
        // finish before the checks.
        idle(600);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Returns the fragment at the Banking pager's current item, which the tile is expected to
        // have moved to fund transfer.
        return ((ViewPagerAdapter) banking.getAdapter()).getItem(banking.getCurrentItem());
    }

    @Test
    public void fundTransferTileOpensTheFundTransferPageWithAndWithoutLoans() {
        MainActivity main = signIn();
        waitUntil("loan service", () -> Constant.HAS_LOANS);
        assertTrue(fundTransferTile(main) instanceof FundTransferFragment);

        // With loan_payment Inactive, a freshly built MainActivity reads HAS_LOANS as false, and
        // the tile must still open FundTransferFragment.
        server.setBankingServiceStatus("loan_payment", "Inactive");
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(1000);
            assertFalse(Constant.HAS_LOANS);
            assertTrue(fundTransferTile(main) instanceof FundTransferFragment);
        } finally {
            // Put back in finally so other tests see the loan service active.
            server.setBankingServiceStatus("loan_payment", "Active");
        }
    }

    @Test
    public void paymentsListsServicesByCategoryWithSearchAndMore() {
        MainActivity main = signIn();
        tabs(main).getTabAt(2).select();
        idle(500);
        View payments = page(main, 2);
        RecyclerView categories = payments.findViewById(R.id.recyclerPayments);
        waitUntil("categories", () -> texts(categories).contains("[Mobile Topup]"));

        ((SearchView) payments.findViewById(R.id.searchViewPayments)).setQuery("khane", false);
        // The query khane narrows the list to one category, Water; clearing it brings back the
        // full list starting with Mobile Topup.
        waitUntil("search", () -> categories.getAdapter().getItemCount() == 1);
        assertTrue(texts(categories).startsWith("[Water]"));
        ((SearchView) payments.findViewById(R.id.searchViewPayments)).setQuery("", false);
        waitUntil("all again", () -> texts(categories).startsWith("[Mobile Topup]"));

        categories.getChildAt(0).findViewById(R.id.btn_view_more).performClick();
        ServiceListActivity list = open(ServiceListActivity.class, started(main, ServiceListActivity.class));
        RecyclerView services = list.findViewById(R.id.rvServices);
        // View more on Mobile Topup lists its five services; the third, at index 2, is checked by
        // its unique identifier on the started top-up.
        assertEquals(5, services.getAdapter().getItemCount());
        services.getChildAt(2).performClick();
        Intent topUp = started(list, TopUpActivity.class);
        assertEquals("ncell_prepaid_topup", ((ServiceDetail) Parcels.unwrap(topUp.getParcelableExtra("service"))).getUniqueIdentifier());
    }

    @Test
    public void favouritesTabShowsTheMarkedServiceKeptAcrossAServicesRefresh() {
        MainActivity main = signIn();
        ServiceDetailDao services = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession().getServiceDetailDao();
        // Services are saved to the local database after sign-in; key 3 is the one the favourites
        // list later shows as Ncell Prepaid.
        waitUntil("services stored", () -> services.load(3L) != null);
        // the mark a payment screen sets
        ServiceDetail ncell = services.load(3L);
        ncell.setFavourite(true);
        services.update(ncell);

        // A new MainActivity reloads services, and the favourite mark set directly in the database
        // must survive that refresh.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        tabs(main).getTabAt(4).select();
        idle(500);
        View favourites = page(main, 4);
        // Only the marked service appears, and its stored favourite flag is still true after the
        // reload.
        assertEquals("[Ncell Prepaid]", texts(favourites.findViewById(R.id.rvFavourites)));
        assertTrue(services.load(3L).isFavourite());
        ((RecyclerView) favourites.findViewById(R.id.rvFavourites)).getChildAt(0).performClick();
        started(main, TopUpActivity.class);
    }
}
