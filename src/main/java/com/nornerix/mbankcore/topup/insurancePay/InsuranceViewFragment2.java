/*
 * Runs a two-stage insurance premium payment screen. In the first stage the user enters a policy
 * number and a document number, the proceed button validates them, and the presenter is asked for
 * policy details. setUpInsurancuPolicy then sets isPackagesReceived, hides the inquiry inputs and
 * fills a detail panel from the returned map. In the second stage the proceed button's text acts
 * as state: "Pay" shows a confirmation summary and becomes "Confirm", and "Confirm" sends the
 * payment with the chosen account, the stored premium, the PIN and the response map. The presenter
 * calls back into this view for accounts, progress, errors and results, and isPackagesReceived
 * decides what isValid checks.
 */
package com.nornerix.mbankcore.topup.insurancePay;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.nornerix.mbankcore.databinding.FragmentInsuranceViewPrabhuNonLifeBinding;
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

/**
 * Serves as the presenter's view and as the spinner's selection listener, so the chosen account
 * arrives through onItemSelected instead of being read from the spinner at pay time.
 */
public class InsuranceViewFragment2 extends Fragment implements InsurancePaymentContract.View, AdapterView.OnItemSelectedListener {
    private static final String SERVICE_DETAIL = "service_detail";
    FragmentInsuranceViewPrabhuNonLifeBinding binding;
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    private DaoSession daoSession;
    private InsurancePaymentContract.Presenter presenter;
    private TmkSharedPreferences preferences;
    private MaterialDialog progressDialog;
    private ServiceDetail serviceDetail;
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private AccountDetail selectedAccount;
    private boolean isPackagesReceived = false;
    private String policyNumber;
    private String amount = "0";
    private String totalPremium = "0";
    private HashMap<String, String> hashResponse;

    /**
     * Wraps the ServiceDetail with Parceler under SERVICE_DETAIL, and onViewCreated unwraps it
     * from the same key.
     */
    public static InsuranceViewFragment2 newInstance(ServiceDetail serviceDetail) {
        InsuranceViewFragment2 insuranceViewFragment = new InsuranceViewFragment2();
        Bundle args = new Bundle();
        Parcelable wrapper = Parcels.wrap(serviceDetail);
        args.putParcelable(SERVICE_DETAIL, wrapper);
        insuranceViewFragment.setArguments(args);
        return insuranceViewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the application object is a MoboScanApplication; the DAO session and preferences
        // are handed to the presenter on the next lines.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The presenter instance is not stored here, because the presenter field is filled only
        // through setPresenter, and every later presenter call depends on that having happened.
        new InsurancePaymentPresenter(this, daoSession, preferences, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_view_prabhu_non_life, container, false);
        View view = binding.getRoot();
        // On a first creation isPackagesReceived is false, so the inquiry inputs and bottom bar
        // are shown; if the view is rebuilt after details arrived, they are left at their layout
        // defaults.
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }

        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The validation rules depend on the stage: policy and document fields before
                // details arrive, and account plus PIN afterwards.
                if (presenter.isValid()) {
                    if (!isPackagesReceived) {
                        // The first stage only fetches details, and setUpInsurancuPolicy later
                        // switches the screen to the payment stage.
                        presenter.getInsurancePolicy2(binding.etPolicyNumber.getText().toString(), binding.etDocumentNo.getText().toString(), serviceDetail.getUniqueIdentifier());
                    } else {
                        // The button label is compared case-insensitively as state: "Pay" means
                        // the summary is not yet shown, and any other label sends the payment.
                        if (binding.btnproceed.getText().toString().equalsIgnoreCase("Pay")) {
                            binding.btnproceed.setText("Confirm");
                            showHideDetails(true);
                        } else {
                            // Overwrites any documentNo the server returned with what the user
                            // typed, so the map sent to insurancePay2 carries the entered value.
                            hashResponse.put("documentNo",binding.etDocumentNo.getText().toString());
                            // totalPremium is the raw server string kept by setUpInsurancuPolicy,
                            // or "0" if the response had no usable totalPremium.
                            presenter.insurancePay2(binding.etPolicyNumber.getText().toString(),binding.etDocumentNo.getText().toString(), serviceDetail,
                                    selectedAccount, totalPremium, binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                        }
                    }

                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel mirrors the proceed states: from "Confirm" it hides the summary and
                // restores "Pay", and from any other state it closes the host activity.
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
            public void onClick(View view) {
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });

        binding.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the checkbox after the click has already toggled it, so the presenter
                // receives the new state.
                boolean checked = binding.cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail,
                        checked);
            }
        });

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // serviceDetail is set only here, after onCreateView; the click listeners read it only
            // when tapped, and initViews and isValid in this class dereference it, so it must be
            // unwrapped before the presenter calls below.
            serviceDetail = Parcels.unwrap(args.getParcelable(SERVICE_DETAIL));
        }
        presenter.initViews();
        presenter.getAccounts();
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {


        // Rebuilds the list each time so repeated callbacks don't stack entries, and puts a
        // placeholder with id -1 at index 0; isValid rejects spinner position 0 for that reason.
        this.accountDetails.clear();
        this.accountDetails.add(new AccountDetail(-1L, "Select Account"));

        for (AccountDetail accountDetail : accountDetails) {
            // Loan accounts are left out, so spinner positions line up with this filtered list and
            // not with the argument list.
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }

        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        // The listener is attached before the adapter so the initial selection of the placeholder
        // also passes through onItemSelected.
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.spinnerAccount.setAdapter(accountSpinnerAdapter);

    }

    @Override
    public void setUpInsurancuPolicy(InsurancePolicyDetails hashMap) {

        // From here on isValid and the proceed button work in payment mode.
        isPackagesReceived = true;
        binding.inqueryPart.setVisibility(View.GONE);
        binding.detailsPart.setVisibility(View.VISIBLE);
        binding.btnproceed.setVisibility(View.VISIBLE);
        binding.btnproceed.setText("Pay");
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        // Kept for the payment call; the proceed handler later adds documentNo to this same map.
        hashResponse = hashMap.getHashResponse();

        // Each field follows the same rule: if the key is present, non-null and not exactly one
        // space, its text is shown; otherwise its row is hidden. For example, a policyNo of " "
        // hides layoutPolicyNumber.
        if (hashResponse.containsKey("policyNo")) {
            if (hashResponse.get("policyNo") != null && !hashResponse.get("policyNo").contentEquals(" ")) {
                binding.tvpolicynum1.setText(hashResponse.get("policyNo"));
            } else {
                binding.layoutPolicyNumber.setVisibility(View.GONE);
            }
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

        if (hashResponse.containsKey("address")) {
            if (hashResponse.get("address") != null && !hashResponse.get("address").equalsIgnoreCase(" ")) {
                binding.address.setText(hashResponse.get("address"));
            } else {
                binding.layoutAddress.setVisibility(View.GONE);
            }
        } else {
            binding.layoutAddress.setVisibility(View.GONE);
        }

        if (hashResponse.containsKey("branchName")) {
            if (hashResponse.get("branchName") != null && !hashResponse.get("branchName").equalsIgnoreCase(" ")) {
                binding.branchName.setText(hashResponse.get("branchName"));
            } else {
                binding.layoutBranchName.setVisibility(View.GONE);
            }
        } else {
            binding.layoutBranchName.setVisibility(View.GONE);
        }

        if (hashResponse.containsKey("className")) {
            // Only this row is made visible before the check, so the class name row appears even
            // if the layout hides it by default.
            binding.layoutClassName.setVisibility(View.VISIBLE);
            if (hashResponse.get("className") != null && !hashResponse.get("className").equalsIgnoreCase(" ")) {
                binding.className.setText(hashResponse.get("className"));
            } else {
                binding.layoutClassName.setVisibility(View.GONE);
            }
        } else {
            binding.layoutClassName.setVisibility(View.GONE);
        }

        if (hashResponse.containsKey("contact")) {
            if (hashResponse.get("contact") != null && !hashResponse.get("contact").equalsIgnoreCase(" ")) {
                binding.contact.setText(hashResponse.get("contact"));
            } else {
                binding.layoutContact.setVisibility(View.GONE);
            }
        } else {
            binding.layoutContact.setVisibility(View.GONE);
        }

        if (hashResponse.containsKey("departmentName")) {
            if (hashResponse.get("departmentName") != null && !hashResponse.get("departmentName").equalsIgnoreCase(" ")) {
                binding.departmentName.setText(hashResponse.get("departmentName"));
            } else {
                binding.layoutDepartmentName.setVisibility(View.GONE);
            }
        } else {
            binding.layoutDepartmentName.setVisibility(View.GONE);
        }

        if (hashResponse.containsKey("documentNo")) {
            if (hashResponse.get("documentNo") != null && !hashResponse.get("documentNo").equalsIgnoreCase(" ")) {
                binding.documentNo.setText(hashResponse.get("documentNo"));
            } else {
                binding.layoutDocumentNo.setVisibility(View.GONE);
            }
        } else {
            binding.layoutDocumentNo.setVisibility(View.GONE);
        }

        if (hashResponse.containsKey("sumInsuredAmount")) {
            if (hashResponse.get("sumInsuredAmount") != null && !hashResponse.get("sumInsuredAmount").equalsIgnoreCase(" ")) {
                String sumInsuredAmount = hashResponse.get("sumInsuredAmount");

                // The value goes through Double.parseDouble for display, so "1500" shows as
                // "Rs.1500.0", and a non-numeric value throws NumberFormatException.
                binding.sumInsuredAmount.setText("Rs." + Double.parseDouble(sumInsuredAmount));
            } else {
                binding.layoutSumInsuredAmount.setVisibility(View.GONE);
            }
        } else {
            binding.layoutSumInsuredAmount.setVisibility(View.GONE);
        }

        if (hashResponse.containsKey("totalPremium")) {
            if (hashResponse.get("totalPremium") != null && !hashResponse.get("totalPremium").equalsIgnoreCase(" ")) {
                // The unparsed string is stored for the payment request before it is reformatted
                // for display.
                totalPremium = hashResponse.get("totalPremium");
                binding.totalPremium.setText("Rs." + Double.parseDouble(totalPremium));
            } else {
                binding.layoutTotalPremium.setVisibility(View.GONE);
            }
        } else {
            binding.layoutTotalPremium.setVisibility(View.GONE);
        }





    }

    @Override
    public void showSuccess(InsurancePayResponse response) {
        PaymentResponseFragment.getInstance(response).show(getFragmentManager(), "RESPONSE");

    }

    @Override
    public void showSuccessSms(String response) {

    }

    @Override
    public boolean isValid() {
        boolean isValid = true;
        if (!isPackagesReceived) {
            // policyNumber keeps the last validated entry, although the proceed handler reads the
            // field again on its own.
            policyNumber = binding.etPolicyNumber.getText().toString();
            if (TextUtils.isEmpty(policyNumber)) {
                if (serviceDetail.getLabelName() != null) {
                    binding.tilPolicyNo.setError(serviceDetail.getLabelName() + " must not be empty");
                } else {
                    binding.tilPolicyNo.setError("policy number must not be empty");
                }
                isValid = false;
            } else {
                // Runs only when both length limits are present; they are strings parsed with
                // Double.valueOf. Example: min "5", max "10" and input "123" gives length 3, 5 > 3
                // fails, and the message reads "policy number must be at least 5 and maximum 10
                // characters long".
                if (serviceDetail.getLabelMaxLength() != null && serviceDetail.getLabelMinLength() != null
                        && (Double.valueOf(serviceDetail.getLabelMaxLength()) < policyNumber.length() || Double.valueOf(serviceDetail.getLabelMinLength()) > policyNumber.length())) {
                    binding.tilPolicyNo.setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "policy number" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long", serviceDetail.getLabelMinLength(), serviceDetail.getLabelMaxLength()));
                    isValid = false;
                }
            }
            // Checked even when the policy number already failed, so both fields can show errors
            // at once.
            String documentNumber = binding.etDocumentNo.getText().toString();
            if (TextUtils.isEmpty(documentNumber)) {
                binding.tilDocumentNo.setError("document no must not be empty");
                isValid = false;
            }
        } else {
            // Position 0 is the "Select Account" placeholder added in setUpAccounts.
            if (binding.spinnerAccount.getSelectedItemPosition() == 0) {
                showSnackBarMessage("please select accountNumber");
                isValid = false;
            }
                // The PIN is checked regardless of the account result, so a missing account and a
                // missing PIN are both reported in one pass.
                String pin = binding.includedLayout.etEnterPin.getText().toString();
                if (TextUtils.isEmpty(pin)) {
                    isValid = false;
                    binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
                }

            }

        return isValid;
    }


    private void showSnackBarMessage(String message) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void setPresenter(InsurancePaymentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String message, String subMessage) {
        // Keeps the dialog so hideProgress can dismiss it; a second call replaces the reference
        // without dismissing the earlier dialog.
        progressDialog = Utility.showProgressDialog(getContext(), message, subMessage);
    }


    @Override
    public void hideProgress() {
        // Any exception from dismiss is caught and printed, so a failed dismiss does not end the
        // payment flow with a crash.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(getActivity(), title, msg);
    }

    @Override
    public void initViews() {
        // With no label name, a default caption and hint are used; isValid uses the same label
        // name in its error text.
        if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
            binding.tvPolicyNumber.setText(serviceDetail.getLabelName());
            binding.etPolicyNumber.setHint(serviceDetail.getLabelName());
        } else {
            binding.tvPolicyNumber.setText("Policy Number*");
            binding.etPolicyNumber.setHint("Policy Number*");
        }

        // Each watcher clears its field's error on every keystroke, so a message from isValid
        // disappears as soon as the user edits that field.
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

        binding.etPolicyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilPolicyNo.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etDocumentNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilDocumentNo.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The icon is loaded from the server path built from NetworkUtil.BASE_URL, the serviceIcon
        // segment and the service's icon name.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(uri);
        binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only an expired token is handled; any other failure reported here leaves the screen
        // unchanged.
        if (expired) {
            preferences.setTokenExpired(true);
            // The lock screen opens only after the dialog is dismissed, and the cast requires the
            // host activity to be a BaseActivity; the class's simple name is passed to
            // showLockScreen.
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ((BaseActivity) getActivity()).showLockScreen(InsuranceViewFragment2.this.getClass().getSimpleName());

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
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Checks the id so only the account spinner updates selectedAccount.
        if (adapterView.getId() == R.id.spinner_Account) {
            if (i >= 0) {
                // Position 0 yields the placeholder account with id -1, so selectedAccount is
                // never null after a selection; isValid blocks payment in that case by checking
                // the position.
                selectedAccount = accountDetails.get(i);

            } else {
                selectedAccount = null;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }


    /**
     * Called with true when moving from "Pay" to "Confirm" and with false on cancel. Showing the
     * summary hides the account spinner, so the account cannot change while confirming, and each
     * call copies the typed document number into the summary.
     */
    public void showHideDetails(boolean show) {
        binding.lvOtherDetails.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvDocumentNumber.setText(binding.etDocumentNo.getText().toString());
        binding.accountSpinnerLayout.setVisibility(show?View.GONE:View.VISIBLE);
    }
}
