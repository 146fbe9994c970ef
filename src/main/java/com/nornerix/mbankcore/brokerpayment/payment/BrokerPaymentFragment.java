/*
 * Collects a broker payment and submits it in three presenter round trips. First, accounts are
 * loaded into a spinner. Then a charge is fetched for the chosen broker and amount. Finally, once
 * the user confirms a summary, the payment is sent. The broker is chosen on a separate list screen
 * and returns as JSON through an activity result with request code 123. Fields carry state between
 * these steps: the chosen broker, the request being built, and an ordered map of summary rows used
 * by both the confirmation dialog and the receipt screen.
 */
package com.nornerix.mbankcore.brokerpayment.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.brokerpayment.brokerlist.BrokerListActivity;
import com.nornerix.mbankcore.brokerpayment.brokerlist.model.Broker;
import com.nornerix.mbankcore.brokerpayment.payment.model.param.BorkerPaymentRequestParam;
import com.nornerix.mbankcore.brokerpayment.payment.mvp.BrokerPaymentPresenter;
import com.nornerix.mbankcore.brokerpayment.payment.mvp.BrorkerPaymentInterface;
import com.nornerix.mbankcore.connectIps.pojo.PaymentDetailsModel;
import com.nornerix.mbankcore.databinding.FragmentBrokerPaymentBinding;
import com.nornerix.mbankcore.message_dialogs.InfoDialogFragment;
import com.nornerix.mbankcore.message_dialogs.PaymentConfirmationFragment;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.transactiondetails.TransactionDetailsActivity;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BrokerPaymentFragment extends Fragment implements BrorkerPaymentInterface.View {

    FragmentBrokerPaymentBinding binding;
    MaterialDialog progressDialog;
    /**
     * Set by the presenter's constructor through setPresenter during onCreate; every later
     * presenter call depends on that having happened.
     */
    BrorkerPaymentInterface.Presenter presenter;

    public final String TAG = "BROKER_PAYMENT";
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * Summary rows in insertion order, so the confirmation dialog and the receipt list fields in
     * the order they were put; it persists across payments and is reused.
     */
    Map<String, String> stringStringMap = new LinkedHashMap<>();
    /**
     * Keyed by account number, with a placeholder entry first; only the keys reach the spinner.
     */
    Map<String, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    private AccountDetail selectedAccount = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());

        // The presenter registers itself with this view through setPresenter
        new BrokerPaymentPresenter(daoSession, tmkSharedPreferences, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_broker_payment, container, false);

        // Both calls rely on the presenter registered in onCreate and on the binding inflated just
        // above, because their results are written into binding views.
        presenter.initViews();
        presenter.getAccounts();

        binding.tvBrokerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard((AppCompatActivity) getActivity());
                // Request code 123 is the one onActivityResult checks to read the chosen broker.
                startActivityForResult(new Intent(getActivity(), BrokerListActivity.class),
                        123);
            }
        });

        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isValid()) {
                    // The request is kept in a field because the charge reply arrives later, in
                    // onChargeFetchedSuccess, and is set on this same object before confirmation;
                    // broker must already be set by onActivityResult, since its code is read here.
                    borkerPaymentRequestParam = new BorkerPaymentRequestParam(
                            Utility.getValueFromSpinner(binding.spinnerAccount),
                            binding.etAmounts.getText().toString(),
                            broker.getCode(),
                            binding.etClientName.getText().toString(),
                            binding.etClientId.getText().toString(),
                            binding.etMobileNumber.getText().toString(),
                            !TextUtils.isEmpty(binding.etRemarks.getText().toString()) ? binding.etRemarks.getText().toString() : "",
                            binding.includedLayout.etEnterPin.getText().toString());

                    // Only the charge is requested at this step; the payment itself is sent later,
                    // from the confirmation dialog's proceed action.
                    presenter.getCharge(broker.getCode(), borkerPaymentRequestParam.getAmount());
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void setPresenter(BrorkerPaymentInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // The dialog is created once, using the first title and message; later calls show that
        // same dialog again with the text it was built with.
        if (progressDialog == null) {
            progressDialog = Utility.showProgressDialog(getActivity(), title, message);
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        // Any exception raised while showing the dialog is printed instead of propagating to the
        // presenter.
        try {
            Utility.showInfoDialog(getActivity(), title, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String success) {

    }

    @Override
    public void initViews() {
        binding.includedLayout.etEnterPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a PIN clears the PIN error.
                binding.includedLayout.tilEnterPin.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onAccountFectchedSuccess(ArrayList<AccountDetail> list) {
        // Clearing first lets a repeated account fetch rebuild the spinner without leftover
        // entries.
        accountDetailMap.clear();

        // The placeholder goes in first so the LinkedHashMap keeps it at the top of the spinner;
        // isValid rejects it if it is still selected.
        accountDetailMap.put("Select Account",
                new AccountDetail(0L, "Select Account", "Select Account",
                        "", "", AccountMode.CURRENT, null));
        for (AccountDetail accountDetail : list) {
            // Loan accounts are excluded from the spinner, and a later account with the same
            // number overwrites the earlier entry under that key.
            if (accountDetail.getAccountMode() != AccountMode.LOAN)
                accountDetailMap.put(accountDetail.getAccountNumber(), accountDetail);
        }
        // The spinner shows the map's keys, which are account numbers, so getValueFromSpinner
        // later returns the account number used in the request.
        Utility.setValueToSpinner(getActivity(), binding.spinnerAccount,
                accountDetailMap.keySet().toArray(new String[accountDetailMap.size()]),
                "");
    }

    @Override
    public boolean isValid() {

        // Every check runs even after one fails, so all empty fields are flagged in one pass and
        // only a true result lets the request be built.
        boolean isValid = true;
        // An empty broker field means no broker came back from the list screen, which also
        // protects the broker.getCode() call made when proceeding.
        if (TextUtils.isEmpty(binding.tvBrokerName.getText().toString())) {
            binding.tlbankname.setError("Please select the broker name");
            isValid = false;
        }

        // Matches the placeholder key added in onAccountFectchedSuccess, ignoring letter case.
        if (Utility.getValueFromSpinner(binding.spinnerAccount).equalsIgnoreCase("Select Account")) {
            showSnackBar("Please , Select Account");
            isValid = false;
        }

        if (TextUtils.isEmpty(binding.etClientName.getText())){
            showSnackBar("Client name is required");
            isValid = false;
        }
        if (TextUtils.isEmpty(binding.etClientId.getText())){
            showSnackBar("Client Id is required");
            isValid = false;
        }
        if (TextUtils.isEmpty(binding.etMobileNumber.getText())){
            showSnackBar("Mobile Number is required");
            isValid = false;
        }
        if (TextUtils.isEmpty(binding.etAmounts.getText())){
            showSnackBar("Amount is fequired");
            isValid = false;
        }
        // The PIN error set here is cleared by the text watcher from initViews as soon as the user
        // types.
        if (TextUtils.isEmpty(binding.includedLayout.etEnterPin.getText().toString())){
            binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
            isValid = false;
        }
        return isValid;
    }

    BorkerPaymentRequestParam borkerPaymentRequestParam;

    @Override
    public void onChargeFetchedSuccess(Integer charge) {
        // The charge arrives as an Integer and is stored on the pending request as decimal text
        // (25 becomes "25") before the summary is built from that request.
        borkerPaymentRequestParam.setCharge(String.valueOf(charge));
        showConfirmationDialog(borkerPaymentRequestParam);
    }

    @Override
    public void showOnPaymentSuccess(BankTransferResponse bankTransferResponse) {
        // The green success dialog needs both a detail object and a transaction status; if either
        // is missing, the red failure dialog below appears instead.
        if (bankTransferResponse.getDetail() != null && bankTransferResponse.getDetail().getTransactionStatus() != null) {

            InfoDialogFragment.Message message = new InfoDialogFragment.Message(
                    bankTransferResponse.getMessage() != null ? bankTransferResponse.getMessage() : "",
                    bankTransferResponse.getDetails(), R.color.greenLight,
                    R.drawable.ic_action_check,
                    bankTransferResponse.getDetail().getTransactionStatus().toLowerCase() != null ? bankTransferResponse.getDetail().getTransactionStatus().toLowerCase() : "success");

            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(message);

            infoDialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
                @Override
                public void onProceedClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                    clearFields();
                    // The identifier is added to the same map that fed the confirmation dialog, so
                    // the receipt shows the confirmed rows plus the identifier.
                    stringStringMap.put("Transaction Identifier", bankTransferResponse.getDetail().getTransactionIdentifier());
                    // An "ambiguous" status, in any letter case, closes the dialog without opening
                    // the receipt screen.
                    if (!bankTransferResponse.getDetail().getTransactionStatus().equalsIgnoreCase("ambiguous")) {
                        makeTransition(stringStringMap, bankTransferResponse);
                    }
                }

                @Override
                public void onCancelClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                }
            });
            infoDialogFragment.show(getChildFragmentManager(), "");
        } else {
            // A null message or null details is replaced by generic failure text, so the dialog
            // always has something to show.
            InfoDialogFragment.Message message = new InfoDialogFragment.Message(
                    bankTransferResponse.getMessage() != null ? bankTransferResponse.getMessage() : "Transaction Failed!!",
                    bankTransferResponse.getDetails() != null ? bankTransferResponse.getDetails() : "Your Transaction has been failed . Please , try again Later.",
                    R.color.colorRed, R.drawable.ic_action_remove,
                    "fail");

            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(message);

            infoDialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
                @Override
                public void onProceedClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                }

                @Override
                public void onCancelClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                }
            });
            infoDialogFragment.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void accessTokenFailed(boolean isFailed) {

    }

    @Override
    public void onAccessTokenExpired(boolean isExpired) {

    }

    /**
     * consumerDetail is sent as JSON under the "broker" extra, with the payment's transaction id
     * (the receipt is fetched for it).
     */
    private void makeTransition(Map<String, String> consumerDetail, BankTransferResponse bankTransferResponse) {
        startActivity(new Intent(getActivity(), TransactionDetailsActivity.class)
                .putExtra("broker", new Gson().toJson(new PaymentDetailsModel(
                        bankTransferResponse.getDetail().getTransactionIdentifier(), consumerDetail))));
    }


    private void showConfirmationDialog(BorkerPaymentRequestParam borkerPaymentRequestParam) {
        // Removes the identifier row left by an earlier success, so a new confirmation shows no
        // stale identifier; the remaining keys are overwritten by put.
        stringStringMap.remove("Transaction Identifier");
        stringStringMap.put("Broker Name", broker.getName());
        stringStringMap.put("Client Name", borkerPaymentRequestParam.getClientName());
        stringStringMap.put("Client Id", borkerPaymentRequestParam.getClientId());
        stringStringMap.put("Mobile Number", borkerPaymentRequestParam.getMobileNumber());
        stringStringMap.put("Account No", borkerPaymentRequestParam.getAccountNumber());
        stringStringMap.put("Amount ", borkerPaymentRequestParam.getAmount());
        stringStringMap.put("Charge", borkerPaymentRequestParam.getCharge());

        Gson gson = new Gson();
        // The summary reaches the confirmation dialog as JSON, serialized in the map's insertion
        // order.
        String jsonStringMap = gson.toJson(stringStringMap);

        PaymentConfirmationFragment paymentDialogeFragment = PaymentConfirmationFragment.newInstance(jsonStringMap);

        paymentDialogeFragment.setOnPaymentCinfirmationDialogListener(new PaymentConfirmationFragment.OnPaymentCinfirmationDialogListener() {
            @Override
            public void onProceed() {
                paymentDialogeFragment.dismissAllowingStateLoss();
                // This is the only place the payment is sent, using the object that already
                // carries the charge; cancelling only dismisses the dialog, and nothing is sent.
                presenter.proceedBrokerPayment(borkerPaymentRequestParam);

            }

            @Override
            public void onCancel() {
                paymentDialogeFragment.dismissAllowingStateLoss();
            }
        });
        paymentDialogeFragment.show(getChildFragmentManager(), "");

    }

    private void showSnackBar(String msg) {
        Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    Broker broker;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 123 are read; a missing intent or missing extra leaves the
        // previous broker and its shown name unchanged.
        if (requestCode == 123) {
            if (data != null && data.getStringExtra("broker") != null) {
                // The chosen broker is kept for the request code and the summary name, and its
                // name fills the field that isValid checks.
                broker = new Gson().fromJson(data.getStringExtra("broker"), Broker.class);
                binding.tvBrokerName.setText(broker.getName());
            }
        }
    }
}
