/*
 * Runs the credit card payment form as the view side of a presenter pair. presenter is assigned
 * only in setPresenter, and onViewCreated relies on it being set by the time it runs. The chosen
 * bank arrives as JSON from CreditCardBankListActivity and is kept in datum. While a bank is
 * known, typing, chip taps, resuming and picking a bank ask the presenter for the scheme charge,
 * which comes back through setServiceCharge. Proceed validates the form and sends a
 * CreditCardRequestParam. The success or failure callbacks then show an InfoDialogFragment, which
 * may open TransactionDetailsActivity.
 */
package com.nornerix.mbankcore.creditcard;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.connectIps.pojo.PaymentDetailsModel;
import com.nornerix.mbankcore.creditcard.banklist.CreditCardBankListActivity;
import com.nornerix.mbankcore.creditcard.model.CreditCardRequestParam;
import com.nornerix.mbankcore.creditcard.mvp.CreditCardInterface;
import com.nornerix.mbankcore.creditcard.mvp.CreditCardPresenterImpl;
import com.nornerix.mbankcore.databinding.FragmentCreditCardBinding;
import com.nornerix.mbankcore.loadFund.accountselectiondialog.AmountListAdapter;
import com.nornerix.mbankcore.loadFund.accountselectiondialog.AmountModel;
import com.nornerix.mbankcore.loadFund.banklist.model.Datum;
import com.nornerix.mbankcore.message_dialogs.InfoDialogFragment;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.transactiondetails.TransactionDetailsActivity;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreditCardFragment extends Fragment implements CreditCardInterface.View, TextWatcher {
    CreditCardInterface.Presenter presenter;
    FragmentCreditCardBinding binding;
    MaterialDialog progressDialog;
    DaoSession daoSession;
    /**
     * Keyed by account id, with key 0 holding an empty AccountDetail that matches the "Select
     * Account" spinner entry; insertion order follows the spinner.
     */
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * Spinner labels keyed by account id; the LinkedHashMap keeps "Select Account" first and the
     * accounts in fetch order, and its values become the spinner items.
     */
    Map<Long, String> stringLinkedHashMap = new LinkedHashMap<>();
    private List<AccountDetail> accountDetails = new ArrayList<>();
    String type;
    /**
     * While false, isValid also requires the bank name field.
     */
    boolean isSct = false;
    /**
     * Bank picked in the bank list screen, null until onActivityResult parses one; every charge
     * request and proceedToPayment dereference it.
     */
    Datum datum;
    AmountListAdapter amountListAdapter;
    /**
     * Backing list for the amount chips, filled by getPriceArrayList and reused to track which
     * chip is checked.
     */
    ArrayList<AmountModel> amountModelArrayList = new ArrayList<>();
    /**
     * One model per fragment, filled in proceedToPayment, then completed with transaction id, time
     * and status on success before being serialised for the details screen.
     */
    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_card, container, false);
        Utility.hideKeyboard((AppCompatActivity) getActivity());
        daoSession = ((MoboScanApplication) getActivity().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getActivity());
        // The created presenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new CreditCardPresenterImpl(daoSession,tmkSharedPreferences,this);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These presenter calls need presenter non-null, so they depend on the setup done in
        // onCreateView.
        presenter.initToolbar();
        presenter.initViews();
        presenter.getAccounts();
        amountListAdapter = new AmountListAdapter(getContext());
        binding.rvStaticPrice.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvStaticPrice.setAdapter(amountListAdapter);
        // Seeds seven preset chips, with the first ("10") pre-checked.
        updateAdapter(getPriceArrayList());
        amountListAdapter.setOnAmountSelectedListener(new AmountListAdapter.OnAmountSelectedListener() {
            @Override
            public void onClick(AmountModel amountModel) {
                // Setting this text also fires onTextChanged, which requests the charge when datum
                // is set.
                binding.etAmounts.setText(amountModel.getAmount());
                ArrayList<AmountModel> amountList = new ArrayList<>();

                // Matching is by amount string, ignoring case: the tapped model is marked checked
                // and every other entry in the field list is unchecked, e.g. tapping "2000"
                // unchecks "10" and the rest.
                for (int i = 0; i < amountModelArrayList.size(); i++) {
                    if (amountModelArrayList.get(i).getAmount().equalsIgnoreCase(amountModel.getAmount())) {
                        amountModel.setChecked(true);
                        amountList.add(amountModel);
                    } else {
                        amountModelArrayList.get(i).setChecked(false);
                        amountList.add(amountModelArrayList.get(i));
                    }
                }
                // Refreshes from the field list, so the adapter redraws the checked flags just
                // changed.
                updateAdapter(amountModelArrayList);
                if (datum!=null){
                      presenter.getSchemeCharge(datum.getBankCode(),amountModel.getAmount());
                }

            }
        });

        // Both the input layout and its text field open the bank list with request code 123, the
        // code onActivityResult checks.
        binding.tlbankname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard((AppCompatActivity) getActivity());
                startActivityForResult(new Intent(getActivity(), CreditCardBankListActivity.class), 123);
            }
        });
        binding.etbankname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard((AppCompatActivity) getActivity());
                startActivityForResult(new Intent(getActivity(), CreditCardBankListActivity.class), 123);
            }
        });
        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form has no PIN field: the mPIN saved at login authorises the payment.
                if (presenter.isValid()) {
                    // Passes the charge as shown on screen and the spinner's selected label, which
                    // is an account number because onAccountsFetched fills the spinner with
                    // account numbers.
                    proceedToPayment(binding.schemecharge.getText().toString(), Utility.getValueFromSpinner(binding.spinnerAccount),
                            binding.etCreditCardNumber.getText().toString(), binding.etRemarks.getText().toString(),
                            binding.etAmounts.getText().toString(), binding.etCreditCardHolderName.getText().toString(), tmkSharedPreferences.getMpin());
                }
            }
        });

    }

    private void updateAdapter(ArrayList<AmountModel> amountModelArrayList) {
        amountListAdapter.updatePrice(amountModelArrayList);
    }

    /**
     * Appends to amountModelArrayList instead of replacing it, and returns that same list.
     */
    private ArrayList<AmountModel> getPriceArrayList() {

        amountModelArrayList.add(new AmountModel("10", true));
        amountModelArrayList.add(new AmountModel("1000", false));
        amountModelArrayList.add(new AmountModel("2000", false));
        amountModelArrayList.add(new AmountModel("3000", false));
        amountModelArrayList.add(new AmountModel("4000", false));
        amountModelArrayList.add(new AmountModel("5000", false));
        amountModelArrayList.add(new AmountModel("6000", false));

        return amountModelArrayList;
    }

    /**
     * The only place the presenter field is assigned.
     */
    @Override
    public void setPresenter(CreditCardInterface.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void initToolbar() {
    }


    @Override
    public void showProgress(String title, String message) {
        // The dialog is shown only when the activity window has focus; otherwise progressDialog
        // keeps whatever it held before.
        if (getActivity().hasWindowFocus()) {
            progressDialog = Utility.showProgressDialog(getActivity(), title, message);
        }
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress arriving before any dialog was ever shown.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String error, String msg) {

        // Only the second argument reaches the snackbar.
        showSnackBar(msg);
    }

    @Override
    public void showSuccessSms(String success) {

    }

    private void showSnackBar(String message) {
        // Needs binding, so this works only once onCreateView has run.
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void initViews() {
        binding.etAmounts.addTextChangedListener(this);
    }

    @Override
    public void accessTokenFailed(boolean expire) {
        // Only an expired token opens the lock screen; if the host is not a BaseActivity the cast
        // throws, and the exception is logged.
        if (expire) {
            try {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                baseActivity.showLockScreen(getClass().getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
           // Coming back to the screen re-requests the charge for the current amount text, which
           // may be empty.
           if (datum!=null){
               presenter.getSchemeCharge(datum.getBankCode(),binding.etAmounts.getText().toString());
           }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccountsFetched(ArrayList<AccountDetail> accounts) {
        // Rebuilds the list and both maps from scratch, reserving id 0 for the placeholder and
        // skipping LOAN accounts. Example: a savings account with id 5 and a loan with id 7 give
        // the spinner items "Select Account" and the savings account number.
        this.accountDetails.clear();
        stringLinkedHashMap.clear();
        stringLinkedHashMap.put(0l, "Select Account");
        accountDetailMap.clear();
        accountDetailMap.put(0l, new AccountDetail());

        for (AccountDetail accountDetail : accounts) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                accountDetailMap.put(accountDetail.getId(), accountDetail);
                stringLinkedHashMap.put(accountDetail.getId(), accountDetail.getAccountNumber());
                accountDetails.add(accountDetail);
            }
        }
        // Spinner items follow the map's insertion order, so position 0 is always the placeholder.
        Utility.setValueToSpinner(getActivity(), binding.spinnerAccount, stringLinkedHashMap.values().toArray(new String[stringLinkedHashMap.size()]), "");
    }

    @Override
    public void setServiceCharge(Double charge) {
        binding.lvCharge.setVisibility(View.VISIBLE);
        // String.valueOf turns a charge of 25.0 into "25.0", which proceedToPayment later parses
        // back with Double.parseDouble.
        binding.schemecharge.setText(String.valueOf(charge));
    }

     /**
      * Needs datum to be set. amount must parse as a long, or a NumberFormatException is thrown.
      * A charge that does not parse as a double shows a snackbar and sends nothing. The details
      * model reads amount and charge from the screen,
      * stores the holder name as the branch and the card number as the account number.
      */
     private void proceedToPayment(String charge, String accountId, String cardNumber, String remarks, String amount, String cardHolderName, String mPin) {
         // schemecharge stays empty until setServiceCharge has run, so proceeding before any
         // charge lookup stops at this parse.
         double chargeValue;
         try {
             chargeValue = Double.parseDouble(charge);
         } catch (NumberFormatException e) {
             showSnackBar("Service charge not available");
             return;
         }

         // These values are re-read from the views, not from the method's arguments.
         paymentDetailsModel.setAmount(binding.etAmounts.getText().toString());
         paymentDetailsModel.setCharge(binding.schemecharge.getText().toString());
         paymentDetailsModel.setCustomerBank(datum.getBankName());
         paymentDetailsModel.setCustomerBankBranch(binding.etCreditCardHolderName.getText().toString());
         paymentDetailsModel.setCustomerAccountNumber(binding.etCreditCardNumber.getText().toString());
         presenter.proceedPayment(mPin,new CreditCardRequestParam(accountId,Long.parseLong(amount),datum.getBankCode(),cardHolderName,chargeValue,cardNumber,remarks));
    }

    @Override
    public void onServiceInfoFetched(String info) {
        // A null info hides the panel; otherwise the HTML is loaded into the web view with the
        // asset folder as base, so its relative references resolve there.
        if (info != null) {
            binding.rvInfo.setVisibility(View.VISIBLE);
            binding.tvInfo.loadDataWithBaseURL("file:///android_asset/products/", info, "text/html", "utf-8", null);
        } else {
            binding.rvInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onServiceFetchedFailed(String reason) {
        showSnackBar(reason);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public boolean isValid() {
        // Every check runs even after one fails, so several snackbars may be requested in turn;
        // each new one replaces the last, leaving the last failing check's message on screen.
        boolean isVerified = true;
        // The placeholder label means no real account was chosen.
        if (Utility.getValueFromSpinner(binding.spinnerAccount).equalsIgnoreCase("Select Account")) {
            showSnackBar("Account Required");
            isVerified = false;
        }
        if (!isSct) {
            if (TextUtils.isEmpty(binding.etbankname.getText())) {
                showSnackBar("Please choose bank");
                isVerified = false;
            }

        }
        if (TextUtils.isEmpty(binding.etAmounts.getText())) {
            showSnackBar("Amount is Required");
            isVerified = false;
        }
        // Text that is not a whole long, such as "10.5", is rejected as invalid. Amounts below 10
        // are rejected.
        if (!TextUtils.isEmpty(binding.etAmounts.getText())) {
            try {
                if (Long.parseLong(binding.etAmounts.getText().toString()) < 10) {
                    showSnackBar("Minimum amount required is 1000");
                    isVerified = false;
                }
            } catch (NumberFormatException e) {
                showSnackBar("Invalid amount");
                isVerified = false;
            }
        }
        if (TextUtils.isEmpty(binding.etRemarks.getText())) {
            showSnackBar("Remarks is Required");
            isVerified = false;
        }
        if (TextUtils.isEmpty(binding.etCreditCardHolderName.getText())) {
            showSnackBar("Card holder mame is required");
            isVerified = false;
        }
        if (TextUtils.isEmpty(binding.etCreditCardNumber.getText())) {
            showSnackBar("Card number mame is required");
            isVerified = false;
        }

        return isVerified;
    }

    @Override
    public void onCreditCardPaymentSuccess(final BankTransferResponse bankTransferResponse) {
        // Detail may be null; the transaction id is set only when it is present, while the date is
        // always set.
        if (bankTransferResponse.getDetail() != null) {
            paymentDetailsModel.setTransactionId(bankTransferResponse.getDetail().getTransactionIdentifier());
        }
        paymentDetailsModel.setDateAndTime(Utility.getDate());
         // A response with detail and a transaction status gets the green dialog, typed by the
         // lower-cased status; anything else falls to the red failure dialog below.
         if (bankTransferResponse.getDetail()!=null&&bankTransferResponse.getDetail().getTransactionStatus()!=null){
             InfoDialogFragment.Message message= null;
             message = new InfoDialogFragment.Message( bankTransferResponse.getMessage()!=null?bankTransferResponse.getMessage():"",bankTransferResponse.getDetails(), R.color.greenLight, R.drawable.ic_action_check, bankTransferResponse.getDetail().getTransactionStatus().toLowerCase()!=null? bankTransferResponse.getDetail().getTransactionStatus().toLowerCase():"success");
             final InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(message);
             infoDialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
                 @Override
                 public void onProceedClick() {
                     infoDialogFragment.dismissAllowingStateLoss();
                     paymentDetailsModel.setStatus(bankTransferResponse.getDetail().getTransactionStatus());
                     // An "ambiguous" status only closes the dialog and leaves the user on the
                     // form; any other status opens the details screen.
                     if (!bankTransferResponse.getDetail().getTransactionStatus().equalsIgnoreCase("ambiguous")) {
                         clearFields();
                         makeTransition(paymentDetailsModel);
                     }
                 }

                 @Override
                 public void onCancelClick() {
                     infoDialogFragment.dismissAllowingStateLoss();
                 }
             });
             infoDialogFragment.show(getChildFragmentManager(), "");
         }
         else {
             // Missing message or details fall back to the fixed failure texts.
             InfoDialogFragment.Message message = new InfoDialogFragment.Message( bankTransferResponse.getMessage()!=null?bankTransferResponse.getMessage():"Transaction Failed!!", bankTransferResponse.getDetails()!=null?bankTransferResponse.getDetails():"Your Transaction has been failed . Please , try again Later.", R.color.colorRed, R.drawable.ic_action_remove, "fail");
             final InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(message);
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

    private void makeTransition(PaymentDetailsModel paymentDetailsModel) {

        Intent intent = new Intent(getActivity(), TransactionDetailsActivity.class);
        // The whole model goes over as JSON under the "creditCardPayment" key.
        intent.putExtra("creditCardPayment",new Gson().toJson(paymentDetailsModel));
        startActivity(intent);
    }

    @Override
    public void onCreditCardPaymentFailed(String message) {
        // Any exception while building or showing the dialog is logged and swallowed, for example
        // getChildFragmentManager throwing when the fragment is no longer attached.
        try {
            final InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(new InfoDialogFragment.Message("Failed Transaction", message, R.color.colorRed, R.drawable.ic_action_remove, "fail"));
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
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a null intent or a missing "bank" extra leaves datum as it was.
        if (requestCode == 123 && data != null && data.getStringExtra("bank") != null) {
            datum = new Gson().fromJson(data.getStringExtra("bank"), Datum.class);
            binding.etbankname.setText((datum.getBankName()));
            // The charge is requested only if an amount was already entered.
            if (!TextUtils.isEmpty(binding.etAmounts.getText())) {
                presenter.getSchemeCharge(datum.getBankCode(),binding.etAmounts.getText().toString());
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each non-empty change sends a request, so typing "2000" asks for the charge of "2",
        // "20", "200" and "2000" in turn.
        if (!TextUtils.isEmpty(s.toString())){
            if (datum!=null){
                presenter.getSchemeCharge(datum.getBankCode(),s.toString());
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
