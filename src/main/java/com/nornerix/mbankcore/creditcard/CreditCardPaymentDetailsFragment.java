/*
 * Shows a finished credit card payment. newInstance stores a JSON string under the "data"
 * argument, onCreate parses it into a PaymentDetailsModel with Gson, and onCreateView binds that
 * model to the layout. Without arguments the model stays null and the layout is bound to null.
 */
package com.nornerix.mbankcore.creditcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.connectIps.pojo.PaymentDetailsModel;
import com.nornerix.mbankcore.databinding.FragmentCreditCardPaymentDetailsBinding;

public class CreditCardPaymentDetailsFragment extends Fragment {
    PaymentDetailsModel paymentDetailsModel;
    FragmentCreditCardPaymentDetailsBinding binding;

    /**
     * The system needs this empty public constructor to recreate the fragment; all state comes
     * from the arguments bundle.
     */
    public CreditCardPaymentDetailsFragment() {
    }

    public static CreditCardPaymentDetailsFragment newInstance(String details) {
        CreditCardPaymentDetailsFragment creditCardPaymentDetailsFragment = new CreditCardPaymentDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", details);
        creditCardPaymentDetailsFragment.setArguments(bundle);
        return creditCardPaymentDetailsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "data" key gives a null string, which Gson turns into a null model.
            paymentDetailsModel =new Gson().fromJson(getArguments().getString("data"),PaymentDetailsModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_card_payment_details, container, false);
        // The model is set before the root view is returned, so the layout's binding expressions
        // read it from the first draw.
        binding.setPaymentdetailModel(paymentDetailsModel);
        return binding.getRoot();
    }

}
