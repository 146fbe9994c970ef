/*
 * Runs a two-stage insurance payment screen. In the first stage the user enters a policy number
 * and date of birth, which the presenter uses to look up the policy; in the second the returned
 * fields are shown and the user picks a debit account and enters a PIN to pay. The fragment is the
 * view side of an MVP pair: the presenter field is filled only through setPresenter, and the
 * presenter calls back into setUpAccounts, setUpInsurancuPolicy, showSuccess and the progress and
 * error methods. The isPackagesReceived flag decides which stage isValid checks and what the
 * proceed button does, and the button's text ("Pay" or "Confirm") tracks a further confirm step
 * inside the payment stage.
 */
package com.nornerix.mbankcore.topup.insurancePay;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.databinding.FragmentInsuranceViewBinding;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

public class InsuranceViewFragment extends Fragment implements InsurancePaymentContract.View, AdapterView.OnItemSelectedListener {
    /**
     * Bundle key under which newInstance stores the wrapped ServiceDetail and onViewCreated reads
     * it back.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    /**
     * Assigned in onCreateView; every view access in this class goes through it, so it is null
     * before the view exists.
     */
    FragmentInsuranceViewBinding binding;
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    private TmkSharedPreferences preferences;
    private InsurancePaymentContract.Presenter presenter;
    private DaoSession daoSession;
    private ServiceDetail serviceDetail;
    /**
     * Policy fields returned by the lookup, keyed by field name. It stays null until
     * setUpInsurancuPolicy runs, and the pay branch adds a "dob" entry to this same map before
     * sending it.
     */
    private HashMap<String, String> hashResponse;
    /**
     * Created on the first showProgress call and reused after that, so only one progress dialog
     * exists per fragment.
     */
    private MaterialDialog progressDialog;
    private String policyNumber;
    /**
     * Backs the account spinner. Index 0 is always the "Select Account" placeholder, so spinner
     * positions map directly to indexes in this list.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private AccountDetail selectedAccount;
    /**
     * False during the policy lookup stage and true once a policy has been received. In the shown
     * code it is set only by setUpInsurancuPolicy and never reset.
     */
    private boolean isPackagesReceived = false;
    /**
     * Amount sent with the payment. It keeps "0" unless the lookup response carries an "amount"
     * value that is neither null nor a single space.
     */
    private String amount = "0";
    /**
     * Holds the last date picked. It also seeds the date picker, so reopening the picker shows the
     * previous choice, or today's date before any pick.
     */
    final Calendar calendar = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener onDateSetFromListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so one is added. Picking 5 March 2001 passes (5,
            // 3, 2001) and yields "2001-03-05".
            StringBuilder date = getFormattedDate(dayOfMonth, monthOfYear + 1, year);
            binding.etDob.setText(date);
        }
    };

    /**
     * ServiceDetail is wrapped with Parceler so it can go into the arguments Bundle, which
     * survives fragment re-creation.
     */
    public static InsuranceViewFragment newInstance(ServiceDetail serviceDetail) {
        InsuranceViewFragment fragment = new InsuranceViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context must be the app's own Application subclass, or this cast throws.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The new presenter is not kept here. The presenter field is filled only by setPresenter,
        // so the presenter must call it before any button press or onViewCreated uses the field.
        new InsurancePaymentPresenter(this, daoSession, preferences, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_view, container, false);
        View view = binding.getRoot();
        // The flag is held on the fragment instance, so if the view is rebuilt after a lookup, the
        // inquiry section is not forced back into view.
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
        // The proceed button has three roles: look up the policy, move from Pay to Confirm, or
        // submit the payment.
        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation goes through the presenter; the fragment's isValid below holds the
                // field checks for each stage.
                if (presenter.isValid()) {
                    if (!isPackagesReceived) {
                        // Starts the lookup with the policy number, the date of birth text
                        // (yyyy-MM-dd when set by the picker) and the service's unique identifier.
                        // The result comes back through setUpInsurancuPolicy.
                        presenter.getInsurancePolicy(binding.etPolicyNumber.getText().toString(), binding.etDob.getText().toString(), serviceDetail.getUniqueIdentifier());
                    } else if (binding.btnproceed.getText().toString().equalsIgnoreCase("Pay")) {
                        binding.btnproceed.setText("Confirm");
                        showHideDetails(true);
                    } else {
                        // Adds the date of birth to the looked-up fields so the payment request
                        // carries it with them. This changes the map in place.
                        hashResponse.put("dob",binding.etDob.getText().toString());
                        // The amount comes from the lookup response, not from user input, and the
                        // PIN is read from the included PIN layout.
                        presenter.insurancePay(binding.etPolicyNumber.getText().toString(), binding.etDob.getText().toString(), serviceDetail, selectedAccount, amount, binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                    }
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // During the confirm step, Cancel goes back to the Pay step. At any other time it
                // closes the whole host activity.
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
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions())
                        .show();
            }
        });

        binding.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled when the click fires, so isChecked is the new
                // favourite state that gets stored.
                boolean isChecked = binding.cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail, isChecked);
            }
        });

        // Calendar months are zero-based like the picker's, so the month is stored unchanged
        // before the label is reformatted.
        DatePickerDialog.OnDateSetListener date = (view1, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();

        };
        // Opens the picker on the date held in calendar, using the app's datepicker style.
        binding.datePicker.setOnClickListener(view1 -> new DatePickerDialog(getContext(), R.style.datepicker, date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show());

        // Typing in the policy number clears its field error.
        binding.etPolicyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                binding.tilPolicyNo.setError(null);
                binding.tilPolicyNo.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Typing in the document number clears its field error in the same way.
        binding.etDocumentNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                binding.tilDocumentNo.setError(null);
                binding.tilDocumentNo.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Any change to the date of birth, including one set by the picker, clears its error.
        binding.etDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                binding.tilDob.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were supplied, serviceDetail stays null, and initViews and the click
            // handlers would then fail when they dereference it.
            serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
        }
        // serviceDetail is unwrapped before these calls because this fragment's initViews reads
        // it.
        presenter.initViews();
        presenter.getAccounts();
    }

    /**
     * Formats the picked date, for example 5 March 2001 as "2001-03-05". Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.etDob.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountList) {
        accountDetails.clear();
        accountDetails.add(new AccountDetail(-1l, "Select Account"));
        for (AccountDetail accountDetail : accountList) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN)
                accountDetails.add(accountDetail);
        }
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), accountDetails);
        // The listener is attached before the adapter so selection events for the new items reach
        // onItemSelected.
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.spinnerAccount.setAdapter(adapter);
    }

    @Override
    public void setUpInsurancuPolicy(InsurancePolicyDetails details) {
        // Set first so that the next proceed press goes to the payment branches, not to another
        // lookup.
        isPackagesReceived = true;
        binding.inqueryPart.setVisibility(View.GONE);
        binding.detailsPart.setVisibility(View.VISIBLE);
        binding.btnproceed.setVisibility(View.VISIBLE);
        binding.btnproceed.setText("Pay");
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        hashResponse = details.getHashResponse();
        // Each key is handled on its own, so the map's iteration order does not affect the result.
        for (String field : hashResponse.keySet()) {
            // A HashMap may hold a null key, which is skipped here.
            if (field != null) {
                if (field.equalsIgnoreCase("policyNo")) {
                    // A row is hidden when its value is null or exactly one space. An empty string
                    // is still shown, as blank text.
                    if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                        binding.tvpolicynum1.setText(hashResponse.get(field));
                    } else {
                        binding.layoutPolicyNumber.setVisibility(View.GONE);
                    }
                }
                if (field.equalsIgnoreCase("policyName")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("policyName"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                            binding.customerName.setText(hashResponse.get(field));
                        } else {
                            binding.layoutCustomerName.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutCustomerName.setVisibility(View.GONE);
                    }
                }
                if (field.equalsIgnoreCase("dueDate")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("dueDate"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                            binding.dueDate.setText(hashResponse.get(field));
                        } else {
                            binding.layoutDueDate.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutDueDate.setVisibility(View.GONE);
                    }
                }
                if (field.equalsIgnoreCase("activateDate")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("activateDate"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                            binding.activeDate.setText(hashResponse.get(field));
                        } else {
                            binding.layoutActiveDate.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutActiveDate.setVisibility(View.GONE);
                    }
                }
                if (field.equalsIgnoreCase("paymentMode")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("paymentMode"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                            binding.paymentMode.setText(hashResponse.get(field));
                        } else {
                            binding.layoutPaymentMode.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutPaymentMode.setVisibility(View.GONE);
                    }
                }
                if (field.equalsIgnoreCase("agentCode")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("agentCode"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                            binding.agentCode.setText(hashResponse.get(field));
                        } else {
                            binding.layoutAgentCode.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutAgentCode.setVisibility(View.GONE);
                    }
                }
                // Unlike the other rows, the plan row is hidden on an empty value rather than on a
                // single space.
                if (field.equalsIgnoreCase("plan")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("plan"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals("")) {
                            binding.plan.setText(hashResponse.get(field));
                        } else {
                            binding.layoutPlan.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutPlan.setVisibility(View.GONE);
                    }
                }
                if (field.equalsIgnoreCase("premium")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("premium"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                            binding.insurancePremium.setText(hashResponse.get(field));
                        } else {
                            binding.layoutInsurancePremium.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutInsurancePremium.setVisibility(View.GONE);
                    }
                }
                // Comparing the lowercased key with "amount" matches the same keys as
                // equalsIgnoreCase would.
                if (field.toLowerCase().contentEquals("amount")) {
                    if (!hashResponse.equals(field.toLowerCase().contentEquals("amount"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                            amount = hashResponse.get(field);
                            // The stored amount is parsed for display, so "1500" shows as
                            // "Rs.1500.0". A value that is not numeric throws
                            // NumberFormatException here.
                            binding.amount.setText("Rs." + Double.parseDouble(amount));
                        } else {
                            binding.layoutAmount.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutAmount.setVisibility(View.GONE);
                    }
                }
                // Installments and total balance use equalsIgnoreCase against a single space,
                // which behaves the same as contentEquals for that value.
                if (field.equalsIgnoreCase("installments")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("installments"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).equalsIgnoreCase(" ")) {
                            binding.installments.setText(hashResponse.get(field));
                        } else {
                            binding.layoutInstallment.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutInstallment.setVisibility(View.GONE);
                    }
                }
                if (field.equalsIgnoreCase("interestOccured")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("interestOccured"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).contentEquals(" ")) {
                            binding.interestAccrued.setText(hashResponse.get(field));
                        } else {
                            binding.layoutIntAccrued.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutIntAccrued.setVisibility(View.GONE);
                    }
                }
                if (field.equalsIgnoreCase("totalBalance")) {
                    if (!hashResponse.equals(field.equalsIgnoreCase("totalBalance"))) {
                        if (hashResponse.get(field) != null && !hashResponse.get(field).equalsIgnoreCase(" ")) {
                            binding.totalBalance.setText(hashResponse.get(field));
                        } else {
                            binding.layoutTotalBalance.setVisibility(View.GONE);
                        }
                    } else {
                        binding.layoutTotalBalance.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void showSuccess(InsurancePayResponse response) {
        PaymentResponseFragment
                .getInstance(response)
                .show(getFragmentManager(), "RESPONSE");
    }
    

    @Override
    public boolean isValid() {
        if (!isPackagesReceived) {
            policyNumber = binding.etPolicyNumber.getText().toString();
            boolean isPolicyNumberValid = true;
            if (TextUtils.isEmpty(policyNumber)) {
                if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                    binding.tilPolicyNo.setError(serviceDetail.getLabelName() + " must not be empty");
                } else {
                    binding.tilPolicyNo.setError("policy number must not be empty");
                }
                isPolicyNumberValid = false;
            } else if (serviceDetail.getLabelMaxLength() != null && serviceDetail.getLabelMinLength() != null) {
                // The length limits are strings parsed with Double.valueOf, so a value that is not
                // numeric throws. With a minimum of "8" and a maximum of "10", the input "12345"
                // (length 5) fails because 8 > 5.
                if (Double.valueOf(serviceDetail
                        .getLabelMaxLength()) < policyNumber.length()
                        || Double.valueOf(serviceDetail
                        .getLabelMinLength()) > policyNumber.length()) {
                    // The message uses the label name even when it is null, in which case it
                    // starts with "null".
                    binding.tilPolicyNo.setError(
                            String.format(
                                    serviceDetail.getLabelName() +
                                            " must be at least %1$s and maximum %2$s characters long",
                                    serviceDetail.getLabelMinLength(),
                                    serviceDetail.getLabelMaxLength()
                            )
                    );
                    isPolicyNumberValid = false;
                }
            }
            // Only checks that the date of birth is present; its format is not checked.
            boolean isDobValid = !TextUtils.isEmpty(binding.etDob.getText().toString());
            if (!isDobValid) {
                binding.tilDob.setError("date of birth must not be empty");
            }
        return  isPolicyNumberValid && isDobValid;    } else {
            boolean isAccountValid = true;
            // Position 0 is the "Select Account" placeholder added by setUpAccounts.
            if (binding.spinnerAccount.getSelectedItemPosition() == 0) {
                showSnackBarMessage("please select accountNumber");
                isAccountValid = false;
            }
            boolean isAmountValid = true;
            // The payment stage requires a non-empty PIN from the included PIN layout.
            if (TextUtils.isEmpty(binding.includedLayout.etEnterPin.getText().toString())) {
                binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
                isAmountValid = false;
            }
            return isAccountValid && isAmountValid;
        }
    }

    /**
     * Anchored to the root layout, so it needs the view to exist.
     */
    private void showSnackBarMessage(String message) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void setPresenter(InsurancePaymentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        try {
            if (progressDialog == null) {
                progressDialog = Utility.showProgressDialog(getContext(), title, message);
            } else {
                progressDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void hideProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getActivity(), title, message);
    }

    @Override
    public void initViews() {
        if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
            binding.tvPolicyNumber.setText(serviceDetail.getLabelName());
            binding.etPolicyNumber.setHint(serviceDetail.getLabelName());
        } else {
            binding.tvPolicyNumber.setText("Policy Number*");
            binding.etPolicyNumber.setHint("Policy Number*");
        }
        binding.etPolicyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Typing a PIN clears the PIN field error.
        binding.includedLayout.etEnterPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                binding.includedLayout.tilEnterPin.setError("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(uri);
        binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void accessTokenFailed(boolean tokenExpired) {
        if (tokenExpired) {
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity())
                                    .showLockScreen(InsuranceViewFragment.this.getClass().getSimpleName());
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
        if (adapterView.getId() == R.id.spinner_Account) {
            if (i >= 0) {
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
     * Expects a 1-based month and zero-pads the month and day, so (5, 3, 2001) gives "2001-03-05"
     * and (15, 11, 2001) gives "2001-11-15".
     */
    private StringBuilder getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        return new StringBuilder().append(year).append("-")
                .append(monthOfYear > 9 ? monthOfYear : "0" + monthOfYear).append("-")
                .append(dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);
    }

    /**
     * True shows the extra details and hides the account spinner for the confirm step; false
     * reverses this when Cancel returns to Pay.
     */
    public void showHideDetails(boolean show) {
        binding.lvOtherDetails.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.accountSpinnerLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
