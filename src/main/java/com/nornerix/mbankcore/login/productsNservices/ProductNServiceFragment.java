package com.nornerix.mbankcore.login.productsNservices;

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
import com.nornerix.mbankcore.login.productsNservices.products.ProductFragment;
import com.nornerix.mbankcore.login.productsNservices.services.ServiceFragment;
import com.nornerix.mbankcore.utility.Constant;

/**
 * The pre-login "products and services" tab: inner tabs for the bank's products, services and
 * loans. Each page is shown when the host switched it on (Constant.HAS_PRODUCTS, HAS_SERVICES,
 * HAS_LOANS); a host that switched on this tab but none of the three gets all three.
 */
public class ProductNServiceFragment extends Fragment {
    ViewPager viewPager;
    TabLayout tabs;

    public ProductNServiceFragment() {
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
        boolean all = !Constant.HAS_PRODUCTS && !Constant.HAS_SERVICES && !Constant.HAS_LOANS;
        // The pages live inside this fragment, so they belong to the child fragment manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        if (all || Constant.HAS_PRODUCTS) {
            adapter.addFragment(ProductFragment.newInstance(ProductFragment.TYPE_PRODUCTS), getString(R.string.products));
        }
        if (all || Constant.HAS_SERVICES) {
            adapter.addFragment(new ServiceFragment(), getString(R.string.services));
        }
        if (all || Constant.HAS_LOANS) {
            adapter.addFragment(ProductFragment.newInstance(ProductFragment.TYPE_LOANS), getString(R.string.loans));
        }
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        // A single list needs no tab strip.
        tabs.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }
}
