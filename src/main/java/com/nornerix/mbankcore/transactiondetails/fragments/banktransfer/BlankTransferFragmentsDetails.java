/*
 * Fragment that shows one bank-transfer payment by binding a PaymentDetailsModel to its layout.
 * newInstance stores the model's JSON under "data", onCreate parses it back, and onCreateView
 * hands the result to the binding.
 */
package com.nornerix.mbankcore.transactiondetails.fragments.banktransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.connectIps.pojo.PaymentDetailsModel;
import com.nornerix.mbankcore.databinding.FragmentBlankTransferFragmentsDetailsBinding;

public class BlankTransferFragmentsDetails extends Fragment {

    PaymentDetailsModel paymentDetailsModel;
    FragmentBlankTransferFragmentsDetailsBinding binding;

    public BlankTransferFragmentsDetails() {
        // Required empty public constructor
    }


    /**
     * Keeping the JSON in the arguments Bundle lets the model survive fragment re-creation, since
     * the fragment manager restores arguments.
     */
    public static BlankTransferFragmentsDetails newInstance(String s) {
        BlankTransferFragmentsDetails fragment = new BlankTransferFragmentsDetails();
        Bundle args = new Bundle();
        args.putString("data", s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the model stays null and the layout is bound with null.
        if (getArguments() != null) {
            paymentDetailsModel= new Gson().fromJson(getArguments().getString("data"),PaymentDetailsModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_blank_transfer_fragments_details,container,false);
        binding.setPaymentdetailModel(paymentDetailsModel);
        return binding.getRoot();
    }

}
