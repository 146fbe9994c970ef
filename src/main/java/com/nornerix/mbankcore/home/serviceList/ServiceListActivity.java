/*
 * Shows the services of one payment category in a three-column grid, narrows them with a search
 * box, and opens the top-up screen for a tapped service. onCreate reads the category as JSON from
 * the "services" extra and hands its services to the adapter. It then wires three listeners: a
 * selection starts TopUpActivity for a result, the toolbar's up arrow finishes the screen, and
 * query changes either filter the adapter or reload the full list.
 */
package com.nornerix.mbankcore.home.serviceList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.databinding.ActivityServiceListBinding;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.payments.PaymentsAdapter;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.Constant;

import org.parceler.Parcels;

public class ServiceListActivity extends BaseActivity {
    ActivityServiceListBinding binding;
    ServiceListAdapter serviceListAdapter;
    PaymentsAdapter.PaymentsModel paymentModel;
    /**
     * Used only as the log tag for tile clicks.
     */
    private static String TAG = ServiceListActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_list);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        serviceListAdapter = new ServiceListAdapter(getApplicationContext());
        binding.rvServices.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        binding.rvServices.setNestedScrollingEnabled(false);
        binding.rvServices.setAdapter(serviceListAdapter);
        // Without this extra the title is left as it is and the adapter keeps its initial empty
        // list.
        if (getIntent().getStringExtra("services") != null) {
            paymentModel = new Gson().fromJson(getIntent().getStringExtra("services"), PaymentsAdapter.PaymentsModel.class);
            getSupportActionBar().setTitle(paymentModel.getCategoryName());
            serviceListAdapter.updateData(paymentModel.getServices());
        }
        serviceListAdapter.setOnServiceSelectionListener(new ServiceListAdapter.OnServiceSelectionListener() {
            @Override
            public void onCatagorySelected(ServiceDetail serviceDetail) {
                Log.i(TAG, "home tile click :  : " + serviceDetail);
                Intent intent = new Intent(ServiceListActivity.this, TopUpActivity.class);
                Bundle extra = new Bundle();
                // The service is wrapped with Parceler so it can travel in the Intent's Bundle
                // under the key "service".
                extra.putParcelable("service", Parcels.wrap(serviceDetail));
                intent.putExtras(extra);
                // TOP_UP_REQ_CODE is the request code that marks the reply from this launch.
                startActivityForResult(intent, Constant.TOP_UP_REQ_CODE);
            }

        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.searchViewPayments.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets SearchView carry out its default handling when the query is
                // submitted.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Non-empty text runs the adapter's Filter, which finishes asynchronously. Empty
                // text skips the filter and calls updateData with the category's services, so the
                // full list comes back at once.
                if (!TextUtils.isEmpty(s)) {
                    serviceListAdapter.getFilter().filter(s);
                } else {
                    serviceListAdapter.updateData(paymentModel.getServices());
                }
                return false;
            }
        });
    }

}
