/*
 * Shows a JSON object of string pairs, passed in as a fragment argument, as a vertical list of
 * rows. newInstance stores the JSON text under the "broker" key. onCreate parses it with Gson into
 * a string map, and onCreateView hands that map to a CustomerDetailsAdapter. The fragment
 * lifecycle runs onCreate before onCreateView, so the map is filled before the adapter reads it.
 */
package com.nornerix.mbankcore.brokerpayment.paymentdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.databinding.FragmentBrokerPaymentDetailsBinding;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.CustomerDetailsAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class BrokerPaymentDetailsFragment extends Fragment {
    FragmentBrokerPaymentDetailsBinding binding;
    CustomerDetailsAdapter customerDetailsAdapter;
    /**
     * Stays empty when the fragment has no arguments; otherwise it is replaced by the map Gson
     * builds in onCreate.
     */
    Map<String, String> paymentDetailsMap = new LinkedHashMap<>();

    /**
     * The argument is read back in onCreate as a JSON object mapping string keys to string values.
     */
    public static BrokerPaymentDetailsFragment newInstance(String broker) {
        BrokerPaymentDetailsFragment fragment = new BrokerPaymentDetailsFragment();

        Bundle args = new Bundle();
        args.putString("broker", broker);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            String senderDetails = getArguments().getString("broker");

            paymentDetailsMap = new Gson().fromJson(senderDetails, new TypeToken<Map<String, String>>() {
            }.getType());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_broker_payment_details,container, false);
        customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
        binding.rvPaymentDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The list does not scroll on its own, which leaves scrolling to any enclosing scroll
        // container.
        binding.rvPaymentDetails.setNestedScrollingEnabled(false);
        binding.rvPaymentDetails.setAdapter(customerDetailsAdapter);
        customerDetailsAdapter.updateMap(paymentDetailsMap);
        return binding.getRoot();
    }
}
