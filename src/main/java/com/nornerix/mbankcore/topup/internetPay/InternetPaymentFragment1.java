/*
 * Runs a staged internet-service payment screen: the customer enters an identifier and customer
 * id, the presenter fetches packages and customer details, then the customer picks a package and
 * account and confirms with a PIN. The fragment is the view half of a presenter pair. It forwards
 * button actions to the presenter, and the presenter calls back setUpAccounts, setUpPackages, the
 * progress and error methods, and accessTokenFailed. Shared state is isPackagesReceived,
 * hashResponse and the proceed button's label ("Pay" or "Confirm"), which together decide what
 * each click does. hashResponse is collected step by step and sent with the payment.
 */
package com.nornerix.mbankcore.topup.internetPay;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.databinding.FragmentInternetPayment1Binding;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.CurrentPackackage;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.CustomerDetailsAdapter;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.InternetPackage;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.InternetPackageDetails;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.InternetPackageSpinnerAdapter;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.mvp.PaymentContract;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.mvp.PaymentPresenter;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcels;

/**
 * Implements the account spinner's OnItemSelectedListener itself; the package spinner gets its own
 * anonymous listener in initViews.
 */
public class InternetPaymentFragment1 extends Fragment implements PaymentContract.View, AdapterView.OnItemSelectedListener {
    /**
     * Argument key shared by newInstance, which writes it, and onViewCreated, which reads it.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    FragmentInternetPayment1Binding binding;
    InternetPackageDetails internetPackageDetails;
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    CustomerDetailsAdapter customerDetailsAdapter;
    /**
     * False during the inquiry stage and true once setUpPackages has run. It switches both the
     * proceed button's action and the checks made in isValid.
     */
    private boolean isPackagesReceived = false;
    private PaymentContract.Presenter presenter;
    private TmkSharedPreferences preferences;
    private DaoSession daoSession;
    private MaterialDialog progressDialog;
    private ServiceDetail serviceDetail;
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private AccountDetail selectedAccount;
    private List<InternetPackage> internetPackages;
    private List<CurrentPackackage>currentPackackages;
    /**
     * Base amount as a numeric string, "0" until the inquiry response or the amount field sets it.
     * The package listener adds the package price to it, and the Confirm step sends it when there
     * are no packages.
     */
    private String amount = "0";

    /**
     * Details returned by the inquiry. Selections are added to it under the keys packageId,
     * Package, payment_amount and account_number, and the map is passed to internetPay1.
     */
    private HashMap<String, String> hashResponse;
    private String totalPayAmount;

    /**
     * Parceler wraps the ServiceDetail so it can travel in the arguments Bundle. onViewCreated
     * unwraps it again.
     */
    public static InternetPaymentFragment1 newInstance(ServiceDetail serviceDetail) {
        InternetPaymentFragment1 topUpFragment = new InternetPaymentFragment1();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        topUpFragment.setArguments(bundle);
        return topUpFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // the presenter registers itself with this view through setPresenter
        new PaymentPresenter(this, daoSession, preferences, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_internet_payment1, container, false);
        View view = binding.getRoot();
        // The inquiry and bottom sections are only forced visible while no packages have arrived,
        // so a view rebuilt after setUpPackages keeps its details layout.
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every stage is gated by presenter.isValid(); when it fails, nothing else runs.
                if (presenter.isValid()) {
                    if (!isPackagesReceived) {
                        // Inquiry stage: sends the typed identifier, the service's unique
                        // identifier and the customer id. The response arrives in setUpPackages.
                        presenter.getPackages1(binding.username.getText().toString(), serviceDetail.getUniqueIdentifier(), binding.lvCustomerId.getText().toString());
                    }else {
                        // The button label is the stage marker. "Pay" moves to a read-only
                        // summary, and any other label while packages are received is the Confirm
                        // step.
                        if (binding.btnproceed.getText().toString().equalsIgnoreCase("Pay")) {
                            // The free amount field is only visible when the service has neither
                            // packages nor an "amount" entry, so only then does the typed value
                            // become payment_amount.
                            if (binding.layoutEtAmount.getVisibility() == View.VISIBLE) {
                                amount = binding.etAmount.getText().toString();
                                hashResponse.put("payment_amount", amount);
                            }
                            // Relabelling happens before the summary is shown, so the next click
                            // goes to the payment branch and Cancel knows to step back.
                            binding.btnproceed.setText("Confirm");
                            showHideDetails(false);
                            reloadAdapter(hashResponse);
                        } else {
                            // With packages, the payable value is the total shown in payAmount;
                            // without them it is the amount field. For example, base "200" plus a
                            // package of "500" sends "700.0".
                            if (internetPackages != null && internetPackages.size() > 0) {
                                presenter.internetPay1(serviceDetail, selectedAccount,
                                        binding.username.getText().toString(), binding.lvCustomerId.getText().toString(),
                                        binding.payAmount.getText().toString(), binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                            } else {
                                presenter.internetPay1(serviceDetail, selectedAccount,
                                        binding.username.getText().toString(), binding.lvCustomerId.getText().toString(),
                                        amount, binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                            }
                        }
                    }
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the Confirm stage, Cancel returns to the Pay stage instead of closing the
                // screen.
                if (binding.btnproceed.getText().toString().equalsIgnoreCase("Confirm")) {
                    // A copy is trimmed so the summary drops the selections, while hashResponse
                    // keeps them for the next Pay click.
                    HashMap<String, String> updatedHash = new LinkedHashMap<>();
                    updatedHash.putAll(hashResponse);
                    updatedHash.remove("packageId");
                    updatedHash.remove("Package");
                    updatedHash.remove("account_number");
                    updatedHash.remove("payment_amount");
                    showHideDetails(true);
                    reloadAdapter(updatedHash);
                    binding.btnproceed.setText("Pay");
                } else {
                    // Outside the Confirm stage, Cancel finishes the host activity.
                    getActivity().finish();
                }
            }
        });
        binding.imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });
        binding.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean favorite = binding.cbFavourite.isChecked();
                // The checkbox's new state is passed straight through, so checking or unchecking
                // it both reach the presenter.
                presenter.setFavourite(serviceDetail, favorite);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // serviceDetail is only assigned here, so the click handlers and initViews depend on
            // the fragment having been built with newInstance.
            serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
        }
        // Unwrapping happens first, so serviceDetail is set before the views are initialised and
        // accounts are loaded.
        presenter.initViews();
        presenter.getAccounts();
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accounts) {
        accountDetails.clear();
        // Index 0 is a placeholder with id -1. Spinner positions therefore match indexes in
        // accountDetails, and isValid rejects position 0.
        accountDetails.add(new AccountDetail(-1L, "Select Account"));
        for (AccountDetail accountDetail : accounts) {
            // Loan accounts are left out of the payable accounts; every other mode is kept.
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                accountDetails.add(accountDetail);
            }
        }
        // The adapter is rebuilt on each call, so repeated account loads replace the list rather
        // than append to it.
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), accountDetails);
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.spinnerAccount.setAdapter(adapter);
    }

    @Override
    public void setUpPackages(InternetPackageDetails internetPackageDetails) {
        // The field keeps the raw package list without a placeholder. The package listener reads
        // it with pos - 1 for that reason.
        internetPackages = internetPackageDetails.getPackages();
        this.internetPackageDetails = internetPackageDetails;
        // From here on, the proceed button and isValid work in the package stage.
        isPackagesReceived = true;
        binding.inqueryPart.setVisibility(View.GONE);
        binding.detailsPart.setVisibility(View.VISIBLE);
        binding.btnproceed.setVisibility(View.VISIBLE);
        binding.btnproceed.setText("Pay");
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        // From now on, hashResponse is the map that selections are written into and that the
        // payment call receives.
        hashResponse = internetPackageDetails.getHashResponse();
        // A free amount entry is offered only when the response has no "amount" key and no
        // packages. payment_amount is seeded from the field's current text, and Pay refreshes it.
        if (hashResponse!=null&&!hashResponse.containsKey("amount")&&(internetPackageDetails.getPackages()==null || internetPackageDetails.getPackages().isEmpty())) {
            binding.layoutEtAmount.setVisibility(View.VISIBLE);
            amount=binding.etAmount.getText().toString();
            hashResponse.put("payment_amount",amount);
        }
        // The current-plan row is shown only when current packages exist. With several entries,
        // each overwrites the text, so the last one is what stays visible.
        if ( internetPackageDetails.getCuPackages() != null && internetPackageDetails.getCuPackages().size()>0){
            List<CurrentPackackage>currentPackackages = new ArrayList<>();
            currentPackackages.addAll(internetPackageDetails.getCuPackages());
            for (int i=0; i<currentPackackages.size();i++) {
                binding.layoutPlan.setVisibility(View.VISIBLE);
                String planPackage = currentPackackages.get(i).getText();
                binding.planePackage.setText(planPackage);
            }
        }else {
            binding.layoutPlan.setVisibility(View.GONE);
        }

            // With packages, a spinner is filled and the amount is read from the details. Without
            // them, the package section is hidden and only the details are read.
            if (internetPackageDetails.getPackages() != null && internetPackageDetails.getPackages().size() > 0) {
                // This local list shadows the field and carries the "Select Package" placeholder
                // at index 0, only for the spinner adapter.
                ArrayList<InternetPackage> internetPackages = new ArrayList<>();
                internetPackages.add(new InternetPackage("-1", "Select Package"));
                List<InternetPackage> palList = internetPackageDetails.getPackages();
                internetPackages.addAll(palList);
                // Keys are matched without regard to case: any spelling of "Reserve Info" fills
                // the payment info text, and any spelling of "amount" becomes the base amount.
                Set<String> set = hashResponse.keySet();
                for (String key : set) {
                    if (key != null) {
                        if (key.toLowerCase().equalsIgnoreCase("Reserve Info")) {
                            binding.paymentInfo.setText(hashResponse.get(key));
                        }
                        if (key.toLowerCase().contentEquals("amount")) {
                            if (!hashResponse.equals(key.toLowerCase().contentEquals("amount"))) {
                                if (hashResponse.get(key) != null) {
                                    amount = hashResponse.get(key);
                                    // The amount is parsed as a double for display, so "250" shows
                                    // as "Rs.250.0"; a non-numeric value throws
                                    // NumberFormatException.
                                    binding.amount.setText("Rs." + Double.parseDouble(amount));
                                } else {
                                    binding.layoutAmount.setVisibility(View.GONE);
                                }
                            } else {
                                binding.layoutAmount.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                InternetPackageSpinnerAdapter adapter = new InternetPackageSpinnerAdapter(internetPackages, getContext());
                binding.spinnerPackages.setAdapter(adapter);
            } else {
                // Same key scan as the package branch, but here the base amount is what gets paid,
                // because the package section is hidden.
                hashResponse = internetPackageDetails.getHashResponse();
                Set<String> set = hashResponse.keySet();
                for (String key : set) {
                    if (key != null) {
                        if (key.toLowerCase().equalsIgnoreCase("Reserve Info")) {
                            binding.paymentInfo.setText(hashResponse.get(key));
                        }
                        if (key.toLowerCase().contentEquals("amount")) {
                            if (!hashResponse.equals(key.toLowerCase().contentEquals("amount"))) {
                                if (hashResponse.get(key) != null) {
                                    amount = hashResponse.get(key);
                                    binding.amount.setText("Rs." + Double.parseDouble(amount));
                                } else {
                                    binding.layoutAmount.setVisibility(View.GONE);
                                }
                            } else {
                                binding.layoutAmount.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // With no packages the package row is hidden; the spinner keeps no adapter.
                binding.packageLayout.setVisibility(View.GONE);
            }

            // Status and message entries are removed before the map is handed to the details list,
            // so only customer fields are listed.
            if (internetPackageDetails != null && internetPackageDetails.getHashResponse() != null) {
                internetPackageDetails.getHashResponse().remove("Result Message");// hardcoded here
                internetPackageDetails.getHashResponse().remove("status");
                internetPackageDetails.getHashResponse().remove("code");
                internetPackageDetails.getHashResponse().remove("paymentMessage");
                // The details list is built with a new adapter on each response; reloadAdapter
                // repeats the same setup for later refreshes.
                customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
                binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                binding.rvDetails.setAdapter(customerDetailsAdapter);
                customerDetailsAdapter.updateMap(internetPackageDetails.getHashResponse());
            }
        }
        @Override
        public void showSuccess (String title, String message){
            // The result is shown as a dialog fragment tagged "RESPONSE" on this fragment's
            // manager.
            ResponseFragment responseFragment = ResponseFragment.getInstance(title, message);
            responseFragment.show(getFragmentManager(), "RESPONSE");
        }

        @Override
        public boolean isValid () {
            // every check runs so that all field errors are shown at once
            boolean valid = true;
            // Before packages arrive, only the identifier and the customer id are checked. After
            // that, the amount, package, account and PIN are checked.
            if (!isPackagesReceived) {
                if (TextUtils.isEmpty(binding.username.getText().toString())) {
                    if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                        binding.tilUserName.setError(serviceDetail.getLabelName() + " must not be empty");
                    } else {
                        binding.tilUserName.setError("Username must not be empty");
                    }
                    valid = false;

                } else if (serviceDetail.getLabelMaxLength() != null && serviceDetail.getLabelMinLength() != null) {
                    String enteredText = binding.username.getText().toString();
                    // The limits are parsed as doubles and compared with the text length. For
                    // example, with min 5 and max 10, "abc" (length 3) fails because 5 > 3.
                    if ((Double.valueOf(serviceDetail.getLabelMaxLength()) < enteredText.length()) || (Double.valueOf(serviceDetail.getLabelMinLength()) > enteredText.length())) {
                        binding.tilUserName.setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "Username" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long", serviceDetail.getLabelMinLength(), serviceDetail.getLabelMaxLength()));
                        valid = false;
                    }
                }
                // An empty customer id ends validation at once with false, whatever the identifier
                // check found.
                if (TextUtils.isEmpty(binding.lvCustomerId.getText().toString())) {
                    binding.customerIdLayout.setError("Customer id must not be empty");
                    return false;
                }

            } else {

                // The amount is only checked while the free amount field is visible, that is, in
                // services without packages.
                if (binding.layoutEtAmount.getVisibility() == View.VISIBLE) {
                    String enteredAmount = binding.etAmount.getText().toString();
                    if (TextUtils.isEmpty(enteredAmount)) {
                        binding.tilamount.setError("please enter amount");
                        valid = false;
                    } else if (serviceDetail.getMaxValue() != null) {
                        // Only the presence of the maximum is checked before both limits are
                        // parsed. For example, with min 100 and max 5000, an entry of "50" fails
                        // because 100 > 50.
                        if ((Double.valueOf(serviceDetail.getMaxValue()) < Double.valueOf(enteredAmount)) || (Double.valueOf(serviceDetail.getMinValue()) > Double.valueOf(enteredAmount))) {
                            binding.tilamount.setError(String.format("amount must be between %1$s and %2$s", serviceDetail.getMinValue(), serviceDetail.getMaxValue()));
                            valid = false;
                        }
                    }
                }
                // Position 0 of the package spinner is the placeholder. In services without
                // packages the spinner has no adapter, and its position is not 0, so this check
                // does not block.
                if (binding.spinnerPackages.getSelectedItemPosition() == 0) {
                    showSnackBarMessage("Please select package.");
                    valid = false;
                }
                // Position 0 is the "Select Account" placeholder added in setUpAccounts.
                if (binding.spinnerAccount.getSelectedItemPosition() == 0) {
                    showSnackBarMessage("Please select accountNumber.");
                    valid = false;
                }
                // An empty PIN returns false at once; the other errors found by then are already
                // shown.
                if (TextUtils.isEmpty(binding.includedLayout.etEnterPin.getText().toString())) {
                    binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
                    return false;
                }
            }
            return valid;
        }

    private void showSnackBarMessage (String message){
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter (PaymentContract.Presenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void showProgress (String title, String message){
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress () {
        // Only the most recently shown progress dialog is dismissed, because showProgress replaces
        // the reference each time.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg (String title, String message){
        Utility.showInfoDialog(getActivity(), title, message);
    }

    @Override
    public void showSuccessSms (String message){

    }

    @Override
    public void clearFields () {

    }

    @Override
    public void initViews () {
        // The service's own label, when present, names the identifier field; otherwise "User Name"
        // is used. isValid words its errors the same way.
        if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
            binding.tvCustomername.setText(serviceDetail.getLabelName());
            binding.username.setHint(serviceDetail.getLabelName());
        } else {
            binding.tvCustomername.setText("User Name");
            binding.username.setHint("User Name");
        }
        binding.username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing clears the field's error, so a message set by isValid disappears as soon
                // as the user edits.
                binding.tilUserName.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.lvCustomerId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.customerIdLayout.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The icon is loaded from the network base URL plus the service's icon name under
        // mbank/serviceIcon/.
        Uri mUri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(mUri);
        binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));

        binding.spinnerPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                int pos = binding.spinnerPackages.getSelectedItemPosition();
                if (pos == 0) {
                    showSnackBarMessage("Please select package.");
                } else {
                    // The package field is null until setUpPackages runs, so selections made
                    // earlier are ignored.
                    if (internetPackages != null) {
                        // position 0 is the "Select Package" placeholder
                        InternetPackage internetPackage = internetPackages.get(pos - 1);
                        String amount = internetPackage.getAmount();
                        String packageId = internetPackage.getId();
                        hashResponse.put("packageId", packageId);
                        hashResponse.put("Package", internetPackage.getText());
                        hashResponse.put("payment_amount", amount);
                        // The total adds the package price to the base amount. With no "amount"
                        // entry the base is "0", so a "500" package shows 500.0. The total is
                        // shown in both amount rows, and payAmount's text is what Confirm sends.
                        double totalAmount = Double.parseDouble(InternetPaymentFragment1.this.amount)+Double.parseDouble(amount);
                        binding.amount.setText(Double.toString(totalAmount));
                        binding.payAmount.setText(Double.toString(totalAmount));
                        binding.layoutAmount.setVisibility(View.VISIBLE);
                        binding.layoutPayAmount.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.includedLayout.etEnterPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.includedLayout.tilEnterPin.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initToolbar () {
    }

    @Override
    public void accessTokenFailed ( boolean isFromExpire){
        // Only an expiry is handled. With false, nothing is shown and the preference is left
        // unchanged.
        if (isFromExpire) {
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // The host must be a BaseActivity. The lock screen is shown after the dialog
                    // is dismissed, and it receives this fragment's simple class name.
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.showLockScreen(InternetPaymentFragment1.this.getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public void onItemSelected (AdapterView < ? > parent, View view,int position, long id){
        // Both spinners could reach this method, so the id check limits it to the account spinner;
        // the package spinner uses its own listener.
        if (parent.getId() == R.id.spinner_Account) {
            if (position >= 0) {
                selectedAccount = accountDetails.get(position);
                // The chosen account number is added to the payment data, so it appears in the
                // confirm summary.
                hashResponse.put("account_number",selectedAccount.getAccountNumber());
            } else{
                selectedAccount = null;
            }
        }
    }

    @Override
    public void onNothingSelected (AdapterView < ? > parent){

    }

    /**
     * Removes the status and message keys from the map it receives. On Pay that map is
     * hashResponse itself, so those keys are also gone from what internetPay1 gets.
     */
    private void reloadAdapter(HashMap<String, String> updatedHashResponse) {
        updatedHashResponse.remove("Result Message");// hardcoded here
        updatedHashResponse.remove("status");
        updatedHashResponse.remove("code");
        updatedHashResponse.remove("paymentMessage");
        // A fresh adapter and layout manager are set on every call, which replaces whatever the
        // list showed before.
        customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvDetails.setAdapter(customerDetailsAdapter);
        customerDetailsAdapter.updateMap(updatedHashResponse);
    }

    /**
     * Hides the selection sections (plan, package, amounts, account) for the confirm summary and
     * shows them again on Cancel.
     */
    private void showHideDetails(boolean show) {
        binding.layoutPlan.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.packageLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.layoutAmount.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.layoutPayAmount.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.accountSpinnerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.accountSpinnerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // The amount field uses the same condition as in setUpPackages, so it is only toggled in
        // services that offered it there.
        if(hashResponse!= null && !hashResponse.containsKey("amount")
                &&(internetPackageDetails.getPackages() == null || internetPackageDetails.getPackages().isEmpty())) {
            binding.layoutEtAmount.setVisibility(show?View.VISIBLE:View.GONE);
        }
    }
}
