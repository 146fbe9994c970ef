/*
 * Reads the JSON text in the "data" intent extra, turns it into a CommonResponseDetails with Gson,
 * and shows it in a RemittanceResponsesFragment placed in the flContainer view. The toolbar's up
 * arrow only finishes this activity.
 */
package com.nornerix.mbankcore.response.successactivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.databinding.ActivityRemittanceResponseBinding;
import com.nornerix.mbankcore.response.pojo.CommonResponseDetails;

public class RemittanceResponseActivity extends AppCompatActivity {
    ActivityRemittanceResponseBinding binding;
    CommonResponseDetails commonResponseDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_remittance_response);
        setSupportActionBar(binding.toolbarSendmoney.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Transaction Details");
        // The navigation click is handled directly instead of through onOptionsItemSelected, so
        // pressing the arrow ends the screen without going to any parent activity.
        binding.toolbarSendmoney.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no "data" extra the container stays empty and only the toolbar is shown.
        if (getIntent().getStringExtra("data")!=null){
            commonResponseDetails=new Gson().fromJson(getIntent().getStringExtra("data"),CommonResponseDetails.class);
            RemittanceResponsesFragment fragment=RemittanceResponsesFragment.getInstance(commonResponseDetails);
            getSupportFragmentManager().beginTransaction().replace(binding.flContainer.getId(),fragment).commit();
        }
    }
}
