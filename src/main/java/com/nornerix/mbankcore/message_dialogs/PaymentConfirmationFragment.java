/*
 * Shows a confirmation dialog that lists payment details and reports a Proceed or Cancel tap to a
 * listener. newInstance stores the details as a JSON string in the arguments, onCreate parses them
 * into an insertion-ordered map, and onCreateView gives that map to a CustomerDetailsAdapter in a
 * RecyclerView. The listener is set separately and is not kept in the arguments. A recreated
 * dialog therefore has no listener until the setter is called again, and until then its buttons do
 * nothing.
 */
package com.nornerix.mbankcore.message_dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.databinding.FragmentPaymentConfirmationBinding;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.CustomerDetailsAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the label/value pairs of a payment, in their given order, and asks the user to confirm
 * it. Both buttons only report to the listener; the caller decides whether to dismiss.
 */
public class PaymentConfirmationFragment extends DialogFragment {

    private static final String ARG_DETAILS = "details";

    FragmentPaymentConfirmationBinding binding;
    /**
     * Starts empty, so missing arguments still give the adapter a map to show. LinkedHashMap keeps
     * the pairs in the order they appear in the JSON.
     */
    Map<String, String> details = new LinkedHashMap<>();
    OnPaymentCinfirmationDialogListener listener;

    public PaymentConfirmationFragment() {
    }

    /**
     * details is a JSON object whose values are all strings, such as a Gson-written
     * LinkedHashMap.
     */
    public static PaymentConfirmationFragment newInstance(String details) {
        PaymentConfirmationFragment fragment = new PaymentConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DETAILS, details);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing is skipped when the arguments or the details string are absent, which leaves the
        // empty map. Asking Gson for a LinkedHashMap keeps key order, so
        // {"Amount":"100","Account":"123"} lists Amount first.
        if (getArguments() != null && getArguments().getString(ARG_DETAILS) != null) {
            details = new Gson().fromJson(getArguments().getString(ARG_DETAILS), new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_confirmation, container, false);
        CustomerDetailsAdapter adapter = new CustomerDetailsAdapter(getContext());
        binding.rvConfirmDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls with the dialog's container rather
        // than on its own.
        binding.rvConfirmDetails.setNestedScrollingEnabled(false);
        binding.rvConfirmDetails.setAdapter(adapter);
        adapter.updateMap(details);

        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onProceed();
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        return binding.getRoot();
    }

    public void setOnPaymentCinfirmationDialogListener(OnPaymentCinfirmationDialogListener listener) {
        this.listener = listener;
    }

    public interface OnPaymentCinfirmationDialogListener {
        void onProceed();

        void onCancel();
    }
}
