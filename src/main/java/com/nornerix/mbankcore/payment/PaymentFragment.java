/*
 * Merchant payment form. It collects a merchant code, a reference number and an amount, sends them
 * with the stored access and secret keys through a Retrofit call, and reports the result in a
 * toast. onCreateView binds the views and click handlers. onViewCreated then fills the three
 * fields with preset values. A progress dialog covers the request and is dismissed on either a
 * response or a failure. Cancel finishes the hosting activity.
 */
package com.nornerix.mbankcore.payment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.CartDetail;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFragment extends Fragment {
    /**
     * Every toast passes through showToast, so with this set to false the fragment shows no
     * messages at all, including the payment result.
     */
    private static final boolean DEBUG = true;
    RelativeLayout contentPayment;
    TextInputLayout merchantCodeET, referenceNoTV, paymentAmountET;
    AppCompatButton paymentConfirmBtn, cancelButton;
    private TmkSharedPreferences mSharedPreference;

    public PaymentFragment() {


    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflator.inflate(R.layout.content_payment, container, false);
        contentPayment = view.findViewById(R.id.content_payment);
        merchantCodeET = view.findViewById(R.id.merchantCodeET);
        referenceNoTV = view.findViewById(R.id.referenceNoTV);
        paymentAmountET = view.findViewById(R.id.paymentAmountET);
        paymentConfirmBtn = view.findViewById(R.id.paymentConfirmBtn);
        cancelButton = view.findViewById(R.id.cancelButton);

        paymentConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("Payment Confirmation Button Clicked");

                // A new dialog is made on each click, and the callbacks below capture it so they
                // can close it when the request ends.
                ProgressDialog pd = new ProgressDialog(getContext());
                pd.setMessage("Please wait ... ");
                pd.show();

// The service proxy and preferences object are rebuilt on each click, so the keys are read when
// the request is sent.
NetworkService service = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);
                mSharedPreference = new TmkSharedPreferences(getContext());
                // Field text is trimmed, so " 1000.00 " is sent as "1000.00". The amount goes out
                // as a string, with no parsing or checks here.
                service.merchantPayment(mSharedPreference.getAccessKey(), mSharedPreference.getSecretKey()
                        , merchantCodeET.getEditText().getText().toString().trim()
                        , referenceNoTV.getEditText().getText().toString().trim()
                        , paymentAmountET.getEditText().getText().toString().trim()).enqueue(new Callback<CartDetail>() {
                    @Override
                    public void onResponse(Call<CartDetail> call, Response<CartDetail> response) {
                        // The isShowing check skips the dismiss if the dialog is already gone.
                        if (pd.isShowing()) {pd.dismiss(); }
                        // body() is null for a non-2xx response, so HTTP errors reach the else
                        // branch. Retrofit calls onFailure for network or conversion errors
                        // instead.
                        CartDetail cartDetail = response.body();
                        if (cartDetail != null) {
                            showToast(cartDetail.getMessage());
                        } else {
                            showToast("failure failure");
                        }
                    }
                    @Override
                    public void onFailure(Call<CartDetail> call, Throwable t) {
                        if (pd.isShowing()) {pd.dismiss();}
                        showToast("failure, failure");
                    }
                });
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("Payment Confirmation Cancel Button Clicked");
                // Finishes the whole hosting activity, not only this fragment.
                getActivity().finish();

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the layouts are already bound. These presets refill the form
        // each time the view is created.
        merchantCodeET.getEditText().setText("serviceone");
        referenceNoTV.getEditText().setText("1231");
        paymentAmountET.getEditText().setText("1000.00");



    }

    private void showToast(String message) {
        // getContext() is null once the fragment is detached, so a response that arrives after the
        // user has left shows no toast.
        if (DEBUG && getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
