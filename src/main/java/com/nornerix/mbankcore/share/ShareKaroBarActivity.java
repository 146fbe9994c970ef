/*
 * Hosts two tabbed pages, an openings page and a bid list, in a ViewPager under a toolbar that is
 * set as the action bar. onCreate binds the views, fills the pager through initpager and then
 * links the TabLayout to the pager.
 */
package com.nornerix.mbankcore.share;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;

public class ShareKaroBarActivity extends AppCompatActivity {

    LinearLayout contentShareKaroBar;
    TabLayout tabs;
    ViewPager pagerBanking;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_karo_bar);
        contentShareKaroBar = (LinearLayout) findViewById(R.id.content_share_karo_bar);
        tabs = (TabLayout) findViewById(R.id.tabs);
        pagerBanking = (ViewPager) findViewById(R.id.pagerBanking);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initpager();
        // Runs after initpager has set the adapter, because setupWithViewPager builds the tabs
        // from the pager's adapter.
        tabs.setupWithViewPager(pagerBanking);
    }

    private void initpager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the page order: openings first, bids second.
        adapter.addFragment(new ShareOpenningsFragment(), "Opennings");
        adapter.addFragment(new MyBidListFragment(), "My Bids");

        pagerBanking.setAdapter(adapter);
    }

}
