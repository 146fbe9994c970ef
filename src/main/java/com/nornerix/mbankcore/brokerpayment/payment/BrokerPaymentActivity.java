/*
 * Hosts the broker payment form. It inflates a layout with a toolbar and a container and sets the
 * toolbar title. It then places a new payment fragment in the container and closes itself when the
 * toolbar's navigation arrow is tapped.
 */
package com.nornerix.mbankcore.brokerpayment.payment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.databinding.ActivityBrokerPaymentBinding;

public class BrokerPaymentActivity extends BaseActivity {

    ActivityBrokerPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_broker_payment);

        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Broker Payment");
        // replace swaps out any fragment the container already holds, so each run of onCreate
        // installs a fresh payment fragment.
        getSupportFragmentManager().beginTransaction().replace(binding.flContainer.getId(),new BrokerPaymentFragment()).commit();


        // The navigation click finishes the activity directly rather than going through the back
        // stack.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
