/*
 * A bottom sheet for choosing an account, an amount and a remark. newInstance stores a JSON array
 * of accounts in the arguments. onCreate parses it into AccountDetail objects and builds an
 * ordered map from id to account number, headed by a -1 "Select Account" entry, and the map's
 * values fill the spinner. Preset amounts come from a fixed list of five, and tapping one copies
 * it into the amount field and makes it the only checked preset. Proceed checks the account, then
 * the amount, then the remarks, and shows a toast for the first one missing. Cancel is passed to
 * the listener given through setOnFragmentInteractionListener.
 */
package com.nornerix.mbankcore.loadFund.accountselectiondialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.databinding.FragmentInputAccoutAmountBinding;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InputAccoutAmountFragment extends BottomSheetDialogFragment {
    FragmentInputAccoutAmountBinding binding;
    OnFragmentInteractionListener listener;
    AmountListAdapter amountListAdapter;
    ArrayList<AmountModel> amountModelArrayList = new ArrayList<>();
    ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so the placeholder stays first and accounts follow in
     * JSON order. A repeated id overwrites the earlier entry's value in its original place.
     */
    Map<Long, String> stringAccountDetailMap = new LinkedHashMap<>();

    public InputAccoutAmountFragment() {
        // Required empty public constructor
    }

    public static InputAccoutAmountFragment newInstance(String userInfoResponseBuddyAccountDetailings) {
        InputAccoutAmountFragment fragment = new InputAccoutAmountFragment();
        Bundle args = new Bundle();
        args.putString("accounts", userInfoResponseBuddyAccountDetailings);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance. If there is no accounts string, the map stays empty
        // and the spinner gets no entries.
        if (getArguments().getString("accounts") != null) {
            accountDetails = new Gson().fromJson(getArguments().getString("accounts"), new TypeToken<ArrayList<AccountDetail>>() {
            }.getType());
            stringAccountDetailMap = new LinkedHashMap<>();
            // Key -1 marks the placeholder row, which Proceed treats as no account chosen.
            stringAccountDetailMap.put(Long.parseLong("-1"), "Select Account");
            for (AccountDetail buddyAccountDetaling : accountDetails) {
                stringAccountDetailMap.put(buddyAccountDetaling.getId(), buddyAccountDetaling.getAccountNumber());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // After inflating, the spinner is filled with the map's values in insertion order, so
        // "Select Account" is item 0.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_input_accout_amount, container, false);
        //logic of spinner value
        Utility.setValueToSpinner(getActivity(), binding.spinnerAccount, stringAccountDetailMap.values().toArray(new String[stringAccountDetailMap.size()]), "");
        amountListAdapter = new AmountListAdapter(getContext());
        binding.rvStaticPrice.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvStaticPrice.setAdapter(amountListAdapter);
        // Shows the five presets from getPriceArrayList, all unchecked at first.
        updateAdapter(getPriceArrayList());

        amountListAdapter.setOnAmountSelectedListener(new AmountListAdapter.OnAmountSelectedListener() {
            @Override
            public void onClick(AmountModel amountModel) {
                binding.etAmounts.setText(amountModel.getAmount());
                ArrayList<AmountModel> photos = new ArrayList<>();
                // The tapped model is the same object as the matching entry in
                // amountModelArrayList, because the adapter holds references copied from that
                // list. Checking it therefore checks the list entry, while every entry whose
                // amount differs, compared case-insensitively, is unchecked. For example, tapping
                // 2000 leaves only 2000 checked.
                for (int i = 0; i < amountModelArrayList.size(); i++) {
                    if (amountModelArrayList.get(i).amount.equalsIgnoreCase(amountModel.amount)) {
                        amountModel.setChecked(true);
                        photos.add(amountModel);
                    } else {
                        amountModelArrayList.get(i).setChecked(false);
                        photos.add(amountModelArrayList.get(i));
                    }
                }
                // Sending the list again makes the adapter redraw with the new colors.
                updateAdapter(amountModelArrayList);
            }
        });
        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected text is compared to "Select Account" case-insensitively, so the
                // placeholder counts as no account.
                if (binding.spinnerAccount.getSelectedItem().toString().isEmpty() ||
                        binding.spinnerAccount.getSelectedItem().toString().equalsIgnoreCase("Select Account")) {
                    showToast("Account Required");


                } else if (TextUtils.isEmpty(binding.etAmounts.getText())) {
                    showToast("Amount is Required");

                } else if (TextUtils.isEmpty(binding.etRemarks.getText())) {
                    showToast("Remarks is Required");

                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a listener set through setOnFragmentInteractionListener before cancel
                // is tapped.
                listener.onCancelClick();
            }
        });

        return binding.getRoot();
    }

    private void updateAdapter(ArrayList<AmountModel> amountModelArrayList) {
        amountListAdapter.updatePrice(amountModelArrayList);
    }

    /**
     * Appends five fixed, unchecked amounts from 500 to 4000 to the field and returns that same
     * list. As a result, the adapter and the click handler work on the same model objects.
     */
    private ArrayList<AmountModel> getPriceArrayList() {

        amountModelArrayList.add(new AmountModel("500", false));
        amountModelArrayList.add(new AmountModel("1000", false));
        amountModelArrayList.add(new AmountModel("2000", false));
        amountModelArrayList.add(new AmountModel("3000", false));
        amountModelArrayList.add(new AmountModel("4000", false));
        return amountModelArrayList;
    }


    public interface OnFragmentInteractionListener {

        void onCancelClick();

        void onSubmitClick(String account, String amount, String remark);
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the host activity as the toast's context.
     */
    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }


}
