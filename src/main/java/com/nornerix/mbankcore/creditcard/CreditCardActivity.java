/*
 * Shows the credit card payment screen. It inflates a layout with a toolbar, titles it and puts a
 * new CreditCardFragment into the fl_credit_card container, where all the form work happens. The
 * toolbar's navigation button only finishes the activity.
 */
package com.nornerix.mbankcore.creditcard;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.databinding.ActivityCreditCardBinding;
import com.nornerix.mbankcore.loadFund.banklist.model.Datum;

public class CreditCardActivity extends BaseActivity {
    ActivityCreditCardBinding binding;
    Datum datum;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Credit Card Payments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // replace rather than add means that, after recreation, the restored fragment in the
        // container is swapped for a fresh one instead of a second one stacking on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_credit_card,new CreditCardFragment()).commit();
        // This listener handles the up arrow directly, so tapping it closes the screen without
        // going through options-menu handling.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });




    }
}
