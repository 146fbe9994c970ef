package com.nornerix.mbankcore.login.forexNnepse;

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
import com.nornerix.mbankcore.login.forexNnepse.forex.ForexFragment;
import com.nornerix.mbankcore.login.forexNnepse.nepse.NepseFragment;

/**
 * The pre-login "forex and NEPSE" tab: inner tabs for the exchange rates and the share market
 * summary.
 */
public class ForexNNepseFragment extends Fragment {
    ViewPager viewPager;
    TabLayout tabs;

    public ForexNNepseFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_pager, container, false);
        viewPager = view.findViewById(R.id.viewpagerInner);
        tabs = view.findViewById(R.id.tabsInner);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pages live inside this fragment, so they belong to the child fragment manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ForexFragment(), getString(R.string.forex));
        adapter.addFragment(new NepseFragment(), getString(R.string.nepse));
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
    }
}
