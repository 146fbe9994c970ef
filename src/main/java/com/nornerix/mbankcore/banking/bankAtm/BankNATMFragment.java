/*
 * Shows two swipeable tabs, a map page and an address page, using a ViewPager linked to a
 * TabLayout. The pages are child fragments of this fragment and are added to a ViewPagerAdapter
 * together with their tab titles. The pager is filled before the tabs are linked to it.
 */
package com.nornerix.mbankcore.banking.bankAtm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.ViewPagerAdapter;
import com.nornerix.mbankcore.locate.LocateFragment;
import com.nornerix.mbankcore.login.bankBranches.address.addresssFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class BankNATMFragment extends Fragment {


    ViewPager viewpagerBankNATM;
    TabLayout tabsBankNATM;

    public BankNATMFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bank_natm, container, false);
        viewpagerBankNATM = (ViewPager) view.findViewById(R.id.viewpagerBankNATM);
        tabsBankNATM = (TabLayout) view.findViewById(R.id.tabsBankNATM);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpPager();
        // Runs after setUpPager so the pager already has its adapter when the TabLayout builds its
        // tabs from it.
        tabsBankNATM.setupWithViewPager(viewpagerBankNATM);
    }

    private void setUpPager() {

        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than owned by the activity.
        ViewPagerAdapter viewpagerAdapter = new ViewPagerAdapter
                (getChildFragmentManager());
        viewpagerAdapter.addFragment(new LocateFragment(), "MAPS");
        // The ADDRESS page is the addresssFragment class from the login bankBranches package, not
        // the AddressFragment in this package.
        viewpagerAdapter.addFragment(new addresssFragment(), "ADDRESS");

        viewpagerBankNATM.setAdapter(viewpagerAdapter);
    }
}
