/*
 * Fragment form of the broker list. It shows brokers in a three-column grid with the same search
 * filtering. The presenter is created in onCreate, and the list is requested in onCreateView.
 * Tapping a broker opens BrokerPaymentActivity with the broker as JSON under the "data" extra. The
 * fragment stays open after the tap.
 */
package com.nornerix.mbankcore.brokerpayment.brokerlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.brokerpayment.brokerlist.model.Broker;
import com.nornerix.mbankcore.brokerpayment.brokerlist.mvp.BrokerListInterface;
import com.nornerix.mbankcore.brokerpayment.brokerlist.mvp.BrokerListPresenter;
import com.nornerix.mbankcore.brokerpayment.payment.BrokerPaymentActivity;
import com.nornerix.mbankcore.databinding.FragmentBrokerListBinding;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import java.util.List;

public class BrokerListFragment extends Fragment implements BrokerListInterface.View {

    FragmentBrokerListBinding binding;

    DaoSession daoSession;

    BrokerListInterface.Presenter presenter;

    TmkSharedPreferences tmkSharedPreferences;

    BrokerListAdapter brokerListAdapter;

    public BrokerListFragment() {
    }

    /**
     * The arguments Bundle is attached empty; param1 and param2 are not stored.
     */
    public static BrokerListFragment newInstance(String param1, String param2) {
        BrokerListFragment fragment = new BrokerListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned Bundle is not used.
        getArguments();

        // The application context is cast to MoboScanApplication to get the DaoSession for the
        // presenter.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences=new TmkSharedPreferences(getContext());
        // The presenter field is assigned only in setPresenter, so onCreateView needs that
        // assignment to have happened during this construction.
        new BrokerListPresenter(daoSession,tmkSharedPreferences,this);//initialize presenter
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_broker_list, container, false);
        presenter.getBrokerList();
        // The adapter gets the host activity as its Context, which it uses to load row background
        // drawables.
        brokerListAdapter = new BrokerListAdapter(getActivity());
        // Three columns per row; nested scrolling is turned off so the grid scrolls with its
        // parent.
        binding.rvBrokerList.setLayoutManager(new GridLayoutManager(getContext(),3));
        binding.rvBrokerList.setNestedScrollingEnabled(false);
        binding.rvBrokerList.setAdapter(brokerListAdapter);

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
                // The broker is serialised with Gson so BrokerPaymentActivity can rebuild it from
                // the "data" string extra.
                startActivity(new Intent(getContext(),BrokerPaymentActivity.class)
                .putExtra("data",new Gson().toJson(data)));
            }
        });

        return binding.getRoot();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setPresenter(BrokerListInterface.Presenter presenter) {
        // This is the only place the presenter field is assigned.
        this.presenter = presenter;
    }

    /**
     * The dialog is created once and reused; later shows keep the text from the first call.
     */
    MaterialDialog progressDialog;

    @Override
    public void showProgress(String titleText, String msgText) {
        if (progressDialog == null) {
            // The dialog is built on the host activity, so it needs the fragment to be attached.
            progressDialog = Utility.showProgressDialog(getActivity(), titleText, msgText);
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (null != progressDialog) {
            // Dismissing keeps the instance for the next showProgress.
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msgTitle, String msgText) {
        try {
            // Any exception from showing the dialog is printed and swallowed, so an error report
            // never crashes the fragment.
            Utility.showInfoDialog(getContext(), msgTitle, msgText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        // The adapter replaces both of its lists with this data; a null list ends up as an empty
        // one.
        brokerListAdapter.updateAdapter(data);
    }
}
