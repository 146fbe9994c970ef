/*
 * Runs a two-stage insurance payment screen driven by a presenter. In the first stage the user
 * enters a policy number, which is checked against the service's length limits and sent for
 * inquiry. In the second stage the returned policy fields are shown, and the user picks a non-loan
 * account and enters a PIN to pay. onCreate builds the presenter, and onViewCreated unwraps the
 * ServiceDetail and asks the presenter to set up views and load accounts. The presenter then calls
 * back into the view methods here. isPackagesReceived selects the stage, the proceed button's
 * "Pay"/"Confirm" label selects the step within stage two, and hashResponse and totalPremium carry
 * inquiry results into the payment call.
 */
package com.nornerix.mbankcore.topup.insurancePay;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.databinding.FragmentInsuranceView3Binding;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.response.PaymentResponseFragment;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.topup.insurancePay.paymentDetails.InsurancePolicyDetails;
import com.nornerix.mbankcore.topup.insurancePay.paymentDetails.mvp.InsurancePaymentContract;
import com.nornerix.mbankcore.topup.insurancePay.paymentDetails.mvp.InsurancePaymentPresenter;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class InsuranceViewFragment1 extends Fragment implements InsurancePaymentContract.View, AdapterView.OnItemSelectedListener {
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    FragmentInsuranceView3Binding binding;
    private static final String SERVICE_DETAIL = "service_detail";
    /**
     * Holds the accounts in spinner order, so a spinner position indexes straight into this list;
     * index 0 is always the "Select Account" placeholder once setUpAccounts has run.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private MaterialDialog progressDialog;
    private InsurancePaymentContract.Presenter presenter;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private String policyNumber;
    private ServiceDetail serviceDetail;
    /**
     * Stays false until setUpInsurancuPolicy runs; the proceed handler and isValid both branch on
     * it to choose inquiry or payment behaviour.
     */
    private boolean isPackagesReceived = false;
    private AccountDetail selectedAccount;
    private String amount = "0";
    /**
     * Remains "0" unless the inquiry response carries a non-blank totalPremium; this string, not
     * the displayed text, is the amount passed to insurancePay1.
     */
    private String totalPremium = "0";
    /**
     * The raw inquiry response, kept so the same map can be handed back to the presenter with the
     * payment request.
     */
    private HashMap<String, String> hashResponse;

    /**
     * Parcels.wrap turns the ServiceDetail into a Parcelable so it can go in the arguments Bundle;
     * onViewCreated unwraps it with the same SERVICE_DETAIL key.
     */
    public static InsuranceViewFragment1 newInstance(ServiceDetail serviceDetail) {
        InsuranceViewFragment1 fragment = new InsuranceViewFragment1();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached context whose application is a MoboScanApplication, which holds in
        // onCreate.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The new presenter is not stored here; the presenter field is filled only through
        // setPresenter, and every later presenter call depends on that having happened.
        new InsurancePaymentPresenter(this, daoSession, preferences, getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_view3, container, false);
        View view = binding.getRoot();
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does one of three things. Before inquiry it requests the policy. After
                // inquiry, a first press relabels "Pay" to "Confirm" and swaps the account spinner
                // for the summary. A second press, on "Confirm", submits the payment. Every path
                // first passes presenter.isValid().
                if (presenter.isValid()) {
                    if (!isPackagesReceived) {
                        presenter.getInsurancePolicy1(binding.etPolicyNumber.getText().toString(), serviceDetail.getUniqueIdentifier());
                    } else {
                        if (binding.btnproceed.getText().toString().equalsIgnoreCase("Pay")) {
                            binding.btnproceed.setText("Confirm");
                            showHideDetails(true);
                        } else {
                            presenter.insurancePay1(binding.etPolicyNumber.getText().toString(), serviceDetail, selectedAccount, totalPremium, binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                        }
                    }
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel steps back from the Confirm step to the Pay step; from any other state it
                // closes the hosting activity.
                if (binding.btnproceed.getText().toString().equalsIgnoreCase("Confirm")) {
                    showHideDetails(false);
                    binding.btnproceed.setText("Pay");

                } else {
                    getActivity().finish();
                }

            }
        });
        binding.imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });
        binding.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is read after the click has toggled the box, so the presenter receives
                // the new favourite state.
                boolean isFav = binding.cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail, isFav);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, serviceDetail stays null, and initViews, which
            // dereferences it, would fail.
            serviceDetail = (ServiceDetail) Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
        }
        // This order matters: serviceDetail must be unwrapped before presenter.initViews, because
        // initViews reads its label, icon and service name.
        presenter.initViews();
        presenter.getAccounts();

    }

    @Override
    public void setPresenter(InsurancePaymentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        // Any exception from dismissing is caught and printed, so hiding progress never throws to
        // the caller.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getActivity(), title, message);
    }

    @Override
    public void initViews() {
        // Uses the service's own label for the field title and hint when it is non-empty;
        // otherwise it falls back to "Policy Number*".
        if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
            binding.tvPolicyNumber.setText(serviceDetail.getLabelName());
            binding.etPolicyNumber.setHint(serviceDetail.getLabelName());
        } else {
            binding.tvPolicyNumber.setText("Policy Number*");
            binding.etPolicyNumber.setHint("Policy Number*");
        }
        binding.etPolicyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any validation error left on the policy field; the PIN watcher
                // below does the same for the PIN field.
                binding.tilPolicyNo.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.includedLayout.etEnterPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.includedLayout.tilEnterPin.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The icon address is BASE_URL followed by "mbank/serviceIcon/" and the service's icon
        // name.
        Uri imageUri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(imageUri);
        binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Rebuilds the list from scratch: the placeholder with id -1 goes first and loan accounts
        // are dropped. For example, input [savings, loan, current] gives [Select Account, savings,
        // current].
        this.accountDetails.clear();
        this.accountDetails.add(new AccountDetail(-1l, "Select Account"));
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN)
                this.accountDetails.add(accountDetail);
        }
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.spinnerAccount.setAdapter(accountSpinnerAdapter);

    }

    @Override
    public void setUpInsurancuPolicy(InsurancePolicyDetails insurancePolicyDetails) {
        // Switches to the payment stage: inquiry inputs are hidden, details are shown and the
        // proceed button becomes "Pay".
        isPackagesReceived = true;
        binding.inqueryPart.setVisibility(View.GONE);
        binding.detailsPart.setVisibility(View.VISIBLE);
        binding.btnproceed.setVisibility(View.VISIBLE);
        binding.btnproceed.setText("Pay");
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        hashResponse = insurancePolicyDetails.getHashResponse();
        // For each response key, the row is filled when the key is present and its value is
        // non-null and not a single space; otherwise that row is hidden. For example, policyName "
        // " hides the customer name row.
        if (hashResponse.containsKey("policyNo")) {
            binding.tvpolicynum1.setText(hashResponse.get("policyNo"));
        } else {
            binding.layoutPolicyNumber.setVisibility(View.GONE);
        }
        if (hashResponse.containsKey("policyName")) {
            if (hashResponse.get("policyName") != null && !hashResponse.get("policyName").contentEquals(" ")) {
                binding.customerName.setText(hashResponse.get("policyName"));
            } else {
                binding.layoutCustomerName.setVisibility(View.GONE);
            }
        } else {
            binding.layoutCustomerName.setVisibility(View.GONE);
        }
        if (hashResponse.containsKey("totalPremium")) {
            if (hashResponse.get("totalPremium") != null && !hashResponse.get("totalPremium").equalsIgnoreCase(" ")) {
                totalPremium = hashResponse.get("totalPremium");
                // The premium is parsed and re-printed, so "1500" displays as "Rs.1500.0"; a value
                // that is not numeric throws NumberFormatException here.
                double premium = Double.parseDouble(totalPremium);
                binding.totalPremium.setText("Rs." + premium);
            } else {
                binding.layoutTotalPremium.setVisibility(View.GONE);
            }
        } else {
            binding.layoutTotalPremium.setVisibility(View.GONE);
        }
        if (hashResponse.containsKey("className")) {
            binding.layoutClassName.setVisibility(View.VISIBLE);
            if (hashResponse.get("className") != null && !hashResponse.get("className").equalsIgnoreCase(" ")) {
                binding.className.setText(hashResponse.get("className"));
            } else {
                binding.layoutClassName.setVisibility(View.GONE);
            }
        } else {
            binding.layoutClassName.setVisibility(View.GONE);
        }
        if (hashResponse.containsKey("proformaNo")) {
            if (hashResponse.get("proformaNo") != null && !hashResponse.get("proformaNo").equalsIgnoreCase(" ")) {
                binding.proformaNo.setText(hashResponse.get("proformaNo"));
            } else {
                binding.layoutProformaNo.setVisibility(View.GONE);
            }
        } else {
            binding.layoutProformaNo.setVisibility(View.GONE);
        }
        if (hashResponse.containsKey("sumInsuredAmount")) {
            if (hashResponse.get("sumInsuredAmount") != null && !hashResponse.get("sumInsuredAmount").equalsIgnoreCase(" ")) {
                // This local totalPremium shadows the field, so the sum insured is only displayed
                // and never replaces the amount that gets paid.
                String totalPremium = hashResponse.get("sumInsuredAmount");
                double premium = Double.parseDouble(totalPremium);
                binding.sumInsuredAmount.setText("Rs." + premium);
            } else {
                binding.layoutSumInsuredAmount.setVisibility(View.GONE);
            }
        } else {
            binding.layoutSumInsuredAmount.setVisibility(View.GONE);
        }
        if (hashResponse.containsKey("expiryDate")) {
            binding.layoutExpiryDate.setVisibility(View.VISIBLE);
            if (hashResponse.get("expiryDate") != null && !hashResponse.get("expiryDate").equalsIgnoreCase(" ")) {
                binding.expiryDate.setText(hashResponse.get("expiryDate"));
            } else {
                binding.layoutExpiryDate.setVisibility(View.GONE);
            }
        } else {
            binding.layoutExpiryDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccess(InsurancePayResponse insurancePayResponse) {
        // The payment result is shown in a PaymentResponseFragment tagged "RESPONSE" on this
        // fragment's manager.
        PaymentResponseFragment paymentResponseFragment = PaymentResponseFragment.getInstance(insurancePayResponse);
        paymentResponseFragment.show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void showSuccessSms(String remarks) {

    }

    @Override
    public void accessTokenFailed(boolean isTokenFailed) {
        // On token failure, the session is marked expired in preferences. Once the user dismisses
        // the notice, the lock screen is shown with this fragment's simple class name.
        if (isTokenFailed) {
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(InsuranceViewFragment1.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void clearFields() {
        binding.spinnerAccount.setSelection(-1);
        showSnackBarMessage(null);
    }

    @Override
    public boolean isValid() {
        // Before inquiry, validation checks the policy number. Empty input is an error. If either
        // length bound is null, any non-empty value passes. Otherwise the length must lie within
        // the bounds, which are parsed as doubles. For example, with min "6", max "10" and input
        // "12345" (length 5), the error reads "... must be at least 6 and maximum 10 characters
        // long".
        boolean isValid = false;
        if (!isPackagesReceived) {
            policyNumber = binding.etPolicyNumber.getText().toString();
            if (TextUtils.isEmpty(policyNumber)) {
                if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                    binding.tilPolicyNo.setError(serviceDetail.getLabelName() + " must not be empty");
                } else {
                    binding.tilPolicyNo.setError("policy number must not be empty");
                }
            } else if (serviceDetail.getLabelMaxLength() == null || serviceDetail.getLabelMinLength() == null ||
                    ((Double.valueOf(serviceDetail.getLabelMaxLength()) >= policyNumber.length()) && (Double.valueOf(serviceDetail.getLabelMinLength()) <= policyNumber.length()))) {
                isValid = true;

            } else {
                binding.tilPolicyNo.setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "policy number" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long", serviceDetail.getLabelMinLength(), serviceDetail.getLabelMaxLength()));
            }
        } else {
            // Position 0 is the "Select Account" placeholder, so it counts as no account chosen.
            if (binding.spinnerAccount.getSelectedItemPosition() == 0) {
                isValid = false;
                showSnackBarMessage("please select accountNumber");
            } else {
                isValid = true;
            }
            // an empty pin fails; otherwise the account check decides
            if (TextUtils.isEmpty(binding.includedLayout.etEnterPin.getText().toString())) {
                binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
                isValid = false;
            }

        }
        return isValid;
    }

    @Override
    public void initToolbar() {

    }

    private void showSnackBarMessage(String message) {
        // The Snackbar is attached to rootLayout from the binding and shown for LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the account spinner is handled. A position maps straight into accountDetails, so
        // choosing the placeholder sets selectedAccount to the id -1 entry rather than null.
        if (parent.getId() == R.id.spinner_Account) {
            if (position >= 0) {
                selectedAccount = accountDetails.get(position);
            } else {
                selectedAccount = null;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * With true, the account-number summary is shown and the account spinner hidden, for the
     * Confirm step; false reverses this for the Pay step.
     */
    public void showHideDetails(boolean toShow) {
        binding.layoutAccountNumber.setVisibility(toShow ? View.VISIBLE : View.GONE);
        binding.accountSpinnerLayout.setVisibility(toShow ? View.GONE : View.VISIBLE);
    }
}
