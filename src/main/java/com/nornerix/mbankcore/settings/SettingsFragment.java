/*
 * Hosts the settings screen as five swipeable pages (change PIN, beneficiaries, account list, app
 * settings and disclaimer), with a tab strip linked to the pager. Views are looked up in
 * onCreateView. In onViewCreated the adapter is filled and set on the pager before the tabs are
 * linked, because setupWithViewPager builds its tabs and their titles from the pager's adapter.
 */
package com.nornerix.mbankcore.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;
import com.nornerix.mbankcore.custom.FontTabLayout;
import com.nornerix.mbankcore.settings.accountList.AccountListFragment;
import com.nornerix.mbankcore.settings.beneficiary.BeneficiaryFragment;
import com.nornerix.mbankcore.settings.changePin.ChangePINFragment;

public class SettingsFragment extends Fragment {

    TabLayout tabsSettings;
    ViewPager pagerSettings;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The cast throws ClassCastException unless the layout's view is a FontTabLayout; the
        // field itself keeps the plain TabLayout type.
        tabsSettings = (FontTabLayout) view.findViewById(R.id.tabsSettings);
        pagerSettings = view.findViewById(R.id.pagerSettings);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPager();
        initTabs();
    }

    private void initTabs() {

        tabsSettings.setupWithViewPager(pagerSettings);

    }

    private void initPager() {
        // getChildFragmentManager ties the pages to this fragment's lifecycle, not the activity's.
        // The order of the adds sets the tab order, and titles come from string resources, so they
        // follow the app's language.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new ChangePINFragment(), getString(R.string.change_pin));
        pagerAdapter.addFragment(new BeneficiaryFragment(), getString(R.string.beneficiary));
        pagerAdapter.addFragment(new AccountListFragment(),getString(R.string.account_list));
        pagerAdapter.addFragment(new AppSettingFragment(), getString(R.string.settings));
        pagerAdapter.addFragment(new DisclaimerFragment(), getString(R.string.disclaimer));
        pagerSettings.setAdapter(pagerAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
