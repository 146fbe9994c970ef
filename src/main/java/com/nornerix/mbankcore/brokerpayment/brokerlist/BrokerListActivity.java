/*
 * Screen that lets the user pick a broker. It builds a presenter to fetch brokers and shows them
 * in a vertical list. Typing in the search field filters the list. Tapping a broker returns it as
 * JSON under the "broker" extra with RESULT_OK and closes the screen. The toolbar back arrow
 * closes the screen without setting a result.
 */
package com.nornerix.mbankcore.brokerpayment.brokerlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.brokerpayment.brokerlist.model.Broker;
import com.nornerix.mbankcore.brokerpayment.brokerlist.mvp.BrokerListInterface;
import com.nornerix.mbankcore.brokerpayment.brokerlist.mvp.BrokerListPresenter;
import com.nornerix.mbankcore.databinding.ActivityBrokerListBinding;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import java.util.List;

public class BrokerListActivity extends BaseActivity implements BrokerListInterface.View{

    ActivityBrokerListBinding binding;

    DaoSession daoSession;

    BrokerListInterface.Presenter presenter;

    TmkSharedPreferences tmkSharedPreferences;

    BrokerListAdapter brokerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_broker_list);

        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Broker List");

        // The application context is cast to MoboScanApplication to get the DaoSession the
        // presenter needs.
        daoSession = ((MoboScanApplication) getApplicationContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());
        // The presenter field is assigned only in setPresenter, so the getBrokerList call below
        // needs that assignment to have happened during this construction.
        new BrokerListPresenter(daoSession,tmkSharedPreferences,this);//initialize presenter

        presenter.getBrokerList();
        brokerListAdapter = new BrokerListAdapter(getApplicationContext());
        // Nested scrolling is turned off so the list scrolls together with its parent layout.
        binding.rvBrokerList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        binding.rvBrokerList.setNestedScrollingEnabled(false);
        binding.rvBrokerList.setAdapter(brokerListAdapter);

        // Each change to the search text runs the adapter's filter again.
        binding.searchViewPayments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // an empty query restores the full list
                brokerListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        brokerListAdapter.setOnBrokerListSelected(new BrokerListAdapter.OnBrokerListSelected() {
            @Override
            public void onBrokerListClicked(Broker data) {
                // The chosen broker is serialised with Gson so the caller can rebuild it from the
                // "broker" string extra.
                setResult(RESULT_OK,new Intent().putExtra("broker",new Gson().toJson(data)));
                finish();
            }
        });
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here leaves the result at RESULT_CANCELED, the default.
                finish();
            }
        });


    }

    /**
     * Left empty; the toolbar is set up in onCreate.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setPresenter(BrokerListInterface.Presenter presenter) {
        // Called from the presenter's constructor path; this is the only place the field is
        // assigned.
        this.presenter = presenter;
    }

    /**
     * The dialog is created once and reused for the rest of the activity's life.
     */
    MaterialDialog progressDialog;
    @Override
    public void showProgress(String titleText, String msgText) {
        if (progressDialog == null) {
            // The title and message apply only on the first call; later calls show the same dialog
            // with its first text.
            progressDialog = Utility.showProgressDialog(this, titleText, msgText);
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (null != progressDialog) {
            // Dismissing keeps the instance, so the next showProgress shows it again.
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msgTitle, String msgText) {
        try {
            // Any exception from showing the dialog is printed and swallowed, so an error report
            // never crashes the screen.
            Utility.showInfoDialog(this, msgTitle, msgText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty; token failures cause no action on this screen.
     */
    @Override
    public void accessTokenFailed(boolean isTokenError) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String msgText) {

    }

    @Override
    public void onListFetchedSuccess(List<Broker> data) {
        // The adapter replaces its full and shown lists with this data; a null list ends up as an
        // empty one.
        brokerListAdapter.updateAdapter(data);
    }
}
