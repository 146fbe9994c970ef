/*
 * Main screen that shows five tab pages in a ViewPager kept in step with a TabLayout, plus a
 * balance bar with refresh and settings buttons. On creation it builds a MainPresenter, which
 * hands itself back through setPresenter, then asks it for services, accounts and beneficiaries;
 * the accounts callback in turn requests the balance of the first account, which fills the balance
 * text. Notification extras from the launch intent, from onNewIntent or from the in-app
 * "notificationBroadcast" broadcast all go through handleNotificationClick, which saves unseen
 * notices to the local database and refreshes the NoticeUIHandler. openCount is raised in onCreate
 * and lowered in onDestroy, and the services and accounts first-call flags are cleared when each
 * list arrives and set again in onDestroy.
 */
package com.nornerix.mbankcore.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;
import com.nornerix.mbankcore.banking.BankingFragment;
import com.nornerix.mbankcore.banking.fundTransfer.FundTransferFragment;
import com.nornerix.mbankcore.banking.transactionhistory.TransactionHistoryActivity;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.custom.FontTabLayout;
import com.nornerix.mbankcore.custom.NonSwipeableViewPager;
import com.nornerix.mbankcore.favourites.FavouritesFragment;
import com.nornerix.mbankcore.home.HomeFragment;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.NoticeDetailDao;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.notice.NoticeDetail;
import com.nornerix.mbankcore.notice.NoticeListDialog;
import com.nornerix.mbankcore.notice.NoticeUIHandler;
import com.nornerix.mbankcore.payments.PaymentsFragment;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.settings.AppSettingFragment;
import com.nornerix.mbankcore.settings.SettingsFragment;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.LocaleUtils;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Main navigational activity to Home, Banking, Payments, Settings, and Favourites List.
 */
public class MainActivity extends BaseActivity implements MainContract.View, NavigationView.OnNavigationItemSelectedListener,
        AppSettingFragment.AppSettingsInteractionListener, NoticeListDialog.ShowNoticeDetailListener {

    private static final String TAG = MainActivity.class.getCanonicalName();

    private static final boolean DEBUG = true;

    /**
     * How many main screens exist now; while one does, a tapped notification opens it rather
     * than the login screen.
     */
    public static int openCount = 0;

    /**
     * Position of the last selected tab (0-4)
     */
    private int previous = 0;

    /**
     * Database session taken from the application; the notice handler, the presenter and
     * handleNotificationClick all use its notice DAO, so it must be set before any of them runs.
     */
    private DaoSession daoSession;

    private NoticeUIHandler noticeUIHandler;

    private NetworkService networkService;

    /**
     * Preferences holding the token-expired flag, the services and accounts first-call flags and
     * the MPIN sent with the balance request.
     */
    private TmkSharedPreferences mSharedPreference;

    /**
     * Set only through setPresenter, which the MainPresenter constructor triggers; it is null
     * before that point in onCreate.
     */
    private MainContract.Presenter presenter;

    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreate registered.
     */
    private NotificationsBroadcastReceiver notificationsBroadcastReceiver;

    /**
     * Views bound in onCreate from activity_main; they are null until setContentView and the
     * lookups have run.
     */
    DrawerLayout drawerLayout;
    CoordinatorLayout coordinatorLayout;
    Toolbar toolbar;
    FrameLayout flNotification;
    TextView textViewNotificationCount;
    ImageButton imageButtonNotice;
    ImageView ivSettings;
    TextView tvBalance;
    ImageView ivRefreshBalance;
    FrameLayout frameContainer;
    ViewPager viewPager;
    FontTabLayout tabLayout;

    @Override
    protected void onStart() {
        super.onStart();
        // Raised on every start, including returns from other screens, and lowered 1500 ms later.
        setGettingResult(true);
        // Handler() binds to the calling thread's looper, here the main thread, so the reset runs
        // on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setGettingResult(false);
            }
        }, 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the decrement in onDestroy; a recreate() lowers and raises it again, leaving
        // the count unchanged.
        openCount++;
        // The layout must be set before the findViewById lookups below, which return null
        // otherwise.
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        flNotification = (FrameLayout) findViewById(R.id.flNotification);
        textViewNotificationCount = (TextView) findViewById(R.id.textViewNotificationCount);
        imageButtonNotice = (ImageButton) findViewById(R.id.imageButtonNotice);
        ivSettings = (ImageView) findViewById(R.id.ivSettings);
        tvBalance = (TextView) findViewById(R.id.tvBalance);
        ivRefreshBalance = (ImageView) findViewById(R.id.ivRefreshBalance);
        frameContainer = (FrameLayout) findViewById(R.id.frameContainer);
        viewPager = (NonSwipeableViewPager) findViewById(R.id.viewpager);
        tabLayout = (FontTabLayout) findViewById(R.id.tabs);

        ivRefreshBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spins the icon around its own centre, one full turn per 1000 ms, repeating with
                // no limit until onBalanceFetched clears the animation.
                RotateAnimation rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                ivRefreshBalance.startAnimation(rotate);
                // Re-runs the accounts request; its callback then requests the balance, so one tap
                // leads to two requests before the text changes.
                presenter.getAccounts();
            }
        });

        ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });

        mSharedPreference = new TmkSharedPreferences(this);
        // Cleared on each creation of this screen.
        mSharedPreference.setTokenExpired(false);

        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();

        networkService = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);

        // Needs both the notice DAO and the bound notification frame, so it is built after both
        // are ready; handleNotificationClick at the end of onCreate relies on it.
        noticeUIHandler = new NoticeUIHandler(getSupportFragmentManager(), flNotification, daoSession.getNoticeDetailDao());

        // the presenter registers itself through setPresenter
        new MainPresenter(this, daoSession, mSharedPreference);

        // presenter is non-null here only because the constructor above called setPresenter.
        presenter.initToolbar();

        presenter.initViews();

        // send api requests
        presenter.getServices();
        // The balance request is issued only from onAccountsFetched, once this accounts request
        // has answered.
        presenter.getAccounts();
        presenter.getBeneficiaries();

        // Global flag reset on every creation of this screen; showFundTransfer finds the fund
        // transfer page by type rather than from this flag.
        Constant.HAS_LOANS = false;

        // Asks for the SMS sending permission with request code 1; the result arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.SEND_SMS},
                1);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registered as a drawer listener so the toggle follows the drawer opening and closing.
        drawerLayout.addDrawerListener(toggle);

        // Register receiver for notification broadcasts
        notificationsBroadcastReceiver = new NotificationsBroadcastReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app; the
        // receiver stays registered until onDestroy.
        ContextCompat.registerReceiver(this, notificationsBroadcastReceiver, new IntentFilter("notificationBroadcast"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // add notification passed with the launching intent
        handleNotificationClick(getIntent());
    }

    /**
     * Non-static inner class so onReceive can reach this activity's handleNotificationClick; a
     * broadcast intent is treated exactly like a notification launch intent.
     */
    public class NotificationsBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            handleNotificationClick(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer, and only when the drawer is closed does the
        // default back handling run.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Log.i(TAG, "On navigation item selected :::");
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Every drawer item only closes the drawer and is reported as handled by returning true.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached the registration.
        if (notificationsBroadcastReceiver != null)
            unregisterReceiver(notificationsBroadcastReceiver);
        // Reset so the next creation of this screen starts with both first-call flags set;
        // onServicesFetched and onAccountsFetched clear them.
        mSharedPreference.setServiceFirstCall(true);
        mSharedPreference.setAccountsFirstCall(true);
        // Keeps openCount equal to the number of live instances; this also runs on recreate().
        openCount--;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance that is sent a new intent stores its notification the same way
        // onCreate handles the launch intent.
        handleNotificationClick(intent);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // Called from the MainPresenter constructor during onCreate; every later presenter call
        // depends on it.
        this.presenter = presenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only passes the result on; neither a grant nor a denial of SEND_SMS is acted on here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    public void initViews() {

        // Page order fixes the indexes used elsewhere: 0 home, 1 banking, 2 payments, 3 settings,
        // 4 favourites; showFundTransfer casts page 1 to BankingFragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), getString(R.string.home));
        adapter.addFragment(new BankingFragment(), getString(R.string.banking));

        adapter.addFragment(new PaymentsFragment(), getString(R.string.payments));
        adapter.addFragment(new SettingsFragment(), getString(R.string.settings));
        adapter.addFragment(new FavouritesFragment(), getString(R.string.favourites));

        viewPager.setAdapter(adapter);

        // ViewPager Listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with the page; getTabAt returns null for an index
                // with no tab, so the five tabs added below must match the five pages.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // add tabs to TabLayout
        tabLayout.addTab(tabLayout.newTab(), 0);
        // Tabs are inserted at explicit indexes and carry no text; the loop further down gives
        // each one its icon.
        tabLayout.addTab(tabLayout.newTab(), 1);
        tabLayout.addTab(tabLayout.newTab(), 2);
        tabLayout.addTab(tabLayout.newTab(), 3);
        tabLayout.addTab(tabLayout.newTab(), 4);

        //listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case shows the page with the tab's index and records it in previous; for
                // example, tapping tab 2 shows the payments page and sets previous to 2, while
                // positions outside 0 to 4 change nothing.
                int selected_pos = tab.getPosition();

                //show the page of the selected tab
                switch (selected_pos) {

                    case 0:
                        viewPager.setCurrentItem(0);
                        previous = tab.getPosition();
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        previous = tab.getPosition();

                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        previous = tab.getPosition();

                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        previous = tab.getPosition();

                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
                        previous = tab.getPosition();

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // A tab that is already selected, such as the one onPageSelected picks after a tab
            // tap, lands here rather than in onTabSelected, so the page and tab listeners stop
            // after one round.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Gives each tab a 45 dp square icon view, with the dp size converted to pixels for this
        // screen.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new LinearLayout.LayoutParams((int) Utility.convertDpToPixel(45, this),
                    (int) Utility.convertDpToPixel(45, this)));
            // The home drawable is the fallback for an index outside 0 to 4; the switch replaces
            // it for every index that exists.
            StateListDrawable d = Utility.getStateListDrawable(this, R.drawable.ic_home_normal);
            switch (i) {
                case 0:
                    d = Utility.getStateListDrawable(this, R.drawable.ic_home_normal);
                    break;
                case 1:
                    d = Utility.getStateListDrawable(this, R.drawable.ic_banking_normal);
                    break;
                case 2:
                    d = Utility.getStateListDrawable(this, R.drawable.ic_payment_normal);
                    break;
                case 3:
                    d = Utility.getStateListDrawable(this, R.drawable.ic_settings_normal);
                    break;
                case 4:
                    d = Utility.getStateListDrawable(this, R.drawable.ic_fav);
                    break;
            }

            iv.setImageDrawable(d);
            tabLayout.getTabAt(i).setCustomView(iv);
        }
    }

    public void showFundTransfer() {
        // Switches to Banking (page 1), then after 500 ms asks it to show its fund transfer page,
        // found among the pages it shows (3 with the loan page, 2 without; HAS_LOANS may turn true
        // after they were built). The cast requires page 1 to be a BankingFragment.
        viewPager.setCurrentItem(1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after the page switch, and the Banking fragment's view must exist by
                // then because getView() is dereferenced.
                BankingFragment bankingFragment = (BankingFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(1);
                ViewPager bankingPages = bankingFragment.getView().findViewById(R.id.pagerBanking);
                // The adapter is checked on every pass; with no FundTransferFragment among the
                // pages the Banking page stays where it was, and with several the last match wins
                // because the loop has no break.
                for (int i = 0; bankingPages.getAdapter() != null && i < bankingPages.getAdapter().getCount(); i++) {
                    if (((ViewPagerAdapter) bankingPages.getAdapter()).getItem(i) instanceof FundTransferFragment)
                        bankingFragment.setCurrentItem(i);
                }
            }
        }, 500);
    }

    public void showTransactionHistory() {
        Intent intent = new Intent(this, TransactionHistoryActivity.class);
        startActivity(intent);
    }

    @Override
    public void showErrorMsg(String title, String message) {

    }

    @Override
    public void accessTokenFailed(boolean showRetry) {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onBalanceFetched(BalanceResponse balance) {
        // Fills balance_format with the string form of the response details, then stops the
        // refresh spin; the startup request takes the same path, so the Snackbar also appears
        // after launch.
        tvBalance.setText(String.format(getString(R.string.balance_format), balance.getDetails().toString()));
        ivRefreshBalance.clearAnimation();
        Snackbar.make(coordinatorLayout, "Balance updated", Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void onServicesFetched(ArrayList<ServiceDetail> serviceDetails) {
        // Only the first-call flag is updated; the service list itself is not used by this screen.
        mSharedPreference.setServiceFirstCall(false);
    }

    @Override
    public void onAccountsFetched(ArrayList<AccountDetail> accountDetails) {
        mSharedPreference.setAccountsFirstCall(false);
        // Requests the balance of the first account with the stored MPIN; an empty list throws
        // IndexOutOfBoundsException at get(0).
        presenter.getBalance(accountDetails.get(0), mSharedPreference.getMpin());
    }

    @Override
    public void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaryDetails) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void onNoticeRetrieved() {
        // Redraws the notice handler from the database once the presenter reports new notices.
        noticeUIHandler.notifyDataChanged();
    }

    @Override
    public void onLanguageChanged(Locale locale) {
        // recreate() runs onDestroy and then onCreate, so openCount drops and rises back, both
        // first-call flags are set to true, and services, accounts and beneficiaries are requested
        // again under the new locale.
        LocaleUtils.setLocale(locale);
        LocaleUtils.updateConfig(this.getApplication(), getBaseContext().getResources().getConfiguration());
        recreate();
    }

    @Override
    public void showNoticeInDetail(NoticeDetail notice) {
        // Viewed notices are synced before the detail dialog, tagged "NoticeDetail", is shown with
        // the notice's title and description.
        presenter.syncViewedNotices();
        //show responsefragment detailed notice message
        ResponseFragment.getInstance(notice.getTitle(), notice.getDescription()
        ).show(getSupportFragmentManager(), "NoticeDetail");
    }

    @Override
    public void onNoticeListDismissed() {
        // Redraws the notice handler from current data after the list dialog closes.
        noticeUIHandler.notifyDataChanged();
    }

    private void handleNotificationClick(Intent intent) {
        // Intents without extras, such as an ordinary launch, leave the database untouched and
        // skip the refresh.
        if (intent.getExtras() == null)
            return;

        String notificationTitle = intent.getExtras().getString("notificationTitle");
        String notificationMsg = intent.getExtras().getString("notificationMsg");
        String notificationDateTime = intent.getExtras().getString("notificationDateTime");
        // Read from the key "notificaitonId"; Bundle.getInt gives 0 when the key is absent, so
        // notifications sent without it all share id 0 and only the first one is stored.
        int notificationId = intent.getExtras().getInt("notificaitonId");

        NoticeDetailDao noticeDetailDao = daoSession.getNoticeDetailDao();
        List<NoticeDetail> noticeDetails = noticeDetailDao.loadAll();

        //check if notice exist
        boolean notification_exist_already = false;
        // Linear scan over every stored notice; the break ends it at the first id match.
        for (NoticeDetail noticeDetail : noticeDetails) {
            if (noticeDetail.getId() == notificationId) {
                notification_exist_already = true;
            }
            if (notification_exist_already)
                break;
        }

        // save to db
        if (!notification_exist_already && notificationTitle != null && !notificationTitle.isEmpty()) {
            // Reached only when the id is new and the title is non-null and non-empty; the message
            // and the date may still be null.
            NoticeDetail noticeDetail = new NoticeDetail();
            noticeDetail.setTitle(notificationTitle);
            noticeDetail.setDescription(notificationMsg);
            noticeDetail.setCreated(notificationDateTime);
            noticeDetail.setId(notificationId);

            noticeDetailDao.insert(noticeDetail);
        }
        // Runs even when nothing was inserted, so a repeated notification still refreshes the
        // notice handler.
        noticeUIHandler.notifyDataChanged();
    }
}
