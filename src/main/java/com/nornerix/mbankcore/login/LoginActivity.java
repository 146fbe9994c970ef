/*
 * Entry screen before sign-in: a ViewPager of login, an optional products and services page, forex
 * and branch/ATM pages, kept in step with a custom tab bar. Creation inflates the layout, looks up
 * the views, builds the pager and tabs, then requests several runtime permissions at once. The
 * activity listens to the login fragment for a successful login. It then opens MainActivity,
 * forwarding any notification extras it was started with, and finishes. It also listens for
 * language changes, which set the new locale and recreate the activity.
 */
package com.nornerix.mbankcore.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;
import com.nornerix.mbankcore.banking.bankAtm.BankNATMFragment;
import com.nornerix.mbankcore.custom.FontTabLayout;
import com.nornerix.mbankcore.lockScreen.LockScreenActivity;
import com.nornerix.mbankcore.login.forexNnepse.ForexNNepseFragment;
import com.nornerix.mbankcore.login.loginFragment.LoginFragment;
import com.nornerix.mbankcore.login.productsNservices.ProductNServiceFragment;
import com.nornerix.mbankcore.login.registerFragment.RegisterUserFragment;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.LocaleUtils;
import com.nornerix.mbankcore.utility.Utility;

import java.util.Locale;

public class LoginActivity extends AppCompatActivity implements RegisterUserFragment.IRegisterListener, LoginFragment.OnLanguageChangeListener {

    public static final String TYPE_F="TYPE";
    private LinearLayout layoutBottomNav;
    FontTabLayout tabs;
    ViewPager viewPagerLoginContainer;
    private int[] icons = {
            R.drawable.tab_login,
            R.drawable.tab_product_services,
            R.drawable.tab_forex,
            R.drawable.tab_branch_atm
    };
    public LoginActivity(){
        LocaleUtils.updateConfig(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        initLoginBottomMenu();
        // All five permissions are requested in a single call under request code 1007.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.SEND_SMS,Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE},1007);
    }

    private void initLoginBottomMenu() {
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LoginFragment(),getString(R.string.login));
        // When Constant.HAS_ProdNServ is off, the products page goes to hideFragment instead of
        // addFragment. The tab positions below shift down by one, so forex sits at 1 and
        // branch/ATM at 2 instead of 2 and 3.
        if (Constant.HAS_ProdNServ) {
            adapter.addFragment(new ProductNServiceFragment(), getString(R.string.product_n_services));
        } else {
            adapter.hideFragment(new ProductNServiceFragment(), getString(R.string.product_n_services));
        }
        adapter.addFragment(new ForexNNepseFragment(),getString(R.string.forexnnepse));
        adapter.addFragment(new BankNATMFragment(),getString(R.string.branch_atm));
        viewPagerLoginContainer.setAdapter(adapter);
        viewPagerLoginContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page selects the tab at the same index. TabLayout does not fire
                // onTabSelected again for a tab that is already selected, so this listener and the
                // tab listener do not loop.
                tabs.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are added at explicit positions in the same order the pages were given to the
        // adapter. The two listeners map a tab index straight to a page index, so both sequences
        // must line up.
        tabs.addTab(tabs.newTab().setIcon(Utility.getStateListDrawable(this, R.drawable.ic_signin)).setText(getString(R.string.login)),0);
        if (Constant.HAS_ProdNServ) {
            tabs.addTab(tabs.newTab().setIcon(Utility.getStateListDrawable(this, R.drawable.ic_products)).setText(getString(R.string.product_n_services)), 1);
            tabs.addTab(tabs.newTab().setIcon(Utility.getStateListDrawable(this, R.drawable.ic_forex)).setText(getString(R.string.forexnnepse)), 2);
            tabs.addTab(tabs.newTab().setIcon(Utility.getStateListDrawable(this, R.drawable.ic_branches)).setText(getString(R.string.branch_atm)), 3);
        } else {
            tabs.addTab(tabs.newTab().setIcon(Utility.getStateListDrawable(this, R.drawable.ic_forex)).setText(getString(R.string.forexnnepse)), 1);
            tabs.addTab(tabs.newTab().setIcon(Utility.getStateListDrawable(this, R.drawable.ic_branches)).setText(getString(R.string.branch_atm)), 2);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tapped tab moves the pager to the same index, the reverse direction of
                // onPageSelected above.
                viewPagerLoginContainer.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void setViewPagerItem(int pos){
        // Changing the page here also selects the matching tab through the page change listener.
        viewPagerLoginContainer.setCurrentItem(pos);
    }
    @Override
    public void onUserLoggedIn() {
        TmkSharedPreferences preferences = new TmkSharedPreferences(this);
        // The stored token-expired flag is reset to false before MainActivity is opened.
        preferences.setTokenExpired(false);
        Intent intent = new Intent(this, MainActivity.class);
        // Notification fields are copied only when the launch intent carried extras. Inside that
        // branch, a missing string key is copied as null and a missing id as 0, since
        // Bundle.getInt defaults to 0.
        if(getIntent().getExtras()!=null) {
            intent.putExtra("notificationTitle", getIntent().getExtras().getString("notificationTitle"));
            intent.putExtra("notificationMsg", getIntent().getExtras().getString("notificationMsg"));
            intent.putExtra("notificationDateTime", getIntent().getExtras().getString("notificationDateTime"));
            intent.putExtra("notificaitonId", getIntent().getExtras().getInt("notificaitonId"));
        }
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so going back from MainActivity
        // does not return here.
        finish();
    }

    @Override
    public void onLanguageChanged(Locale locale) {
        LocaleUtils.setLocale(locale);
        // recreate rebuilds the activity, so its layout and strings are loaded again after the
        // locale change.
        recreate();
    }

    public void showLockScreen(){
        startActivity(new Intent(this, LockScreenActivity.class));
    }
    private void initView(){
        viewPagerLoginContainer = findViewById(R.id.viewPagerLoginContainer);
        layoutBottomNav = findViewById(R.id.layoutBottomNav);
        tabs = findViewById(R.id.tabs);

    }
}
