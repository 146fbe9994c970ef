/*
 * Drives a two-step pay-TV payment screen. The user first enters a username and customer id, which
 * the presenter uses to look up the subscription. The returned details then turn the same layout
 * into a payment form. setUpPackages stores the lookup result in hashResponse, which later package
 * and account choices write into; that map is both listed on screen and passed to internetPay1.
 * The proceed button moves through three states, chosen by the isPackagesReceived flag and its own
 * text: inquiry, "Pay" (edit choices) and "Confirm" (review). Cancel steps back from Confirm or
 * otherwise closes the activity.
 */
package com.nornerix.mbankcore.topup.tvPayment;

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
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.CustomerDetailsAdapter;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvCurrentPackackage;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvPackage;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvPackageDetails;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.TvPackageSpinnerAdapter;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.mvp.TvPaymentContract;
import com.nornerix.mbankcore.topup.tvPayment.paymentDetails.mvp.TvPaymentPresenter;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Fragment dealing with the view for the Service Payment screen.
 */
public class TvPaymentFragment1 extends Fragment implements TvPaymentContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Bundle key under which newInstance stores the Parceler-wrapped ServiceDetail and
     * onViewCreated reads it back.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long,AccountDetail> accountDetailMap = new LinkedHashMap<>();

    FragmentInternetPayment1Binding binding;
    CustomerDetailsAdapter customerDetailsAdapter;
    private DaoSession daoSession;
    private TvPaymentContract.Presenter presenter;
    private ServiceDetail serviceDetail;
    private TmkSharedPreferences preferences;
    private MaterialDialog progressDialog;
    /**
     * Rows behind the account spinner. Index 0 is a "Select Account" placeholder, so spinner
     * positions match list indexes directly.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Key-value details from the package lookup, null until setUpPackages runs. Package, amount
     * and account choices are added to it, and it is both shown in the details list and sent with
     * the payment.
     */
    private HashMap<String, String> hashResponse;
    /**
     * Packages from the lookup without the placeholder row, which is why the package listener
     * reads index position minus one.
     */
    private List<TvPackage> tvPackages;
    /**
     * Phase flag: false while the inquiry fields are in use, and set true once setUpPackages has
     * run. isValid and the proceed button branch on it.
     */
    private boolean isPackagesReceived = false;
    /**
     * Base amount, taken from the response's "amount" key or from the free amount field. It stays
     * "0" when neither is set, so a package total then equals the package price.
     */
    private String amount = "0";
    /**
     * Set from accountDetails by spinner position and passed to internetPay1 as the paying
     * account.
     */
    private AccountDetail selectedAccount;
    private String totalPayAmount;
    TvPackageDetails tvPackageDetails;
    private TvCurrentPackackage tvCurrentPackackage;
    String selectedPackageID;


    public TvPaymentFragment1() {
    }

    /**
     * Builds the fragment with its service wrapped via Parceler. Creating it any other way leaves
     * serviceDetail null when onViewCreated runs, and initViews then dereferences it.
     */
    public static TvPaymentFragment1 newInstance(ServiceDetail serviceDetail) {
        TvPaymentFragment1 fragment = new TvPaymentFragment1();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DAO session comes from the application object, so the application class must be
        // MoboScanApplication.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The created presenter is not kept here. The presenter field is assigned only through
        // setPresenter, and every later presenter call relies on that having happened.
        new TvPaymentPresenter(this, daoSession, preferences, getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_internet_payment1, container, false);

        View view = binding.getRoot();
        // Forces the inquiry section and bottom bar visible only while still in the inquiry phase;
        // once packages have arrived, setUpPackages decides what these sections show.
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }

        binding.spinnerAccount.setOnItemSelectedListener(this);

        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation gates every state. The action then depends on the phase flag and, in
                // the payment phase, on the button's current text.
                if (presenter.isValid()) {
                    if (!isPackagesReceived) {
                        // Inquiry phase: the entered username, the service identifier and the
                        // customer id go to the presenter. setUpPackages is the view method that
                        // accepts the resulting TvPackageDetails.
                        presenter.getPackages1(binding.username.getText().toString(),
                                serviceDetail.getUniqueIdentifier(),
                                binding.lvCustomerId.getText().toString());
                    } else {
                        // "Pay" state: the choices are captured and the screen moves to the review
                        // step instead of paying straight away.
                        if (binding.btnproceed.getText().toString().equalsIgnoreCase("Pay")) {
                            // The free amount field is visible only when the lookup returned
                            // neither an amount nor packages, so only then is typed text copied
                            // into amount and into the map.
                            if (binding.layoutEtAmount.getVisibility() == View.VISIBLE) {
                                amount = binding.etAmount.getText().toString();
                                hashResponse.put("payment_amount", amount);
                            }
                            // Switching the label to "Confirm" makes the next click take the
                            // payment branch and makes cancel return to the edit step.
                            binding.btnproceed.setText("Confirm");
                            // Hides the choice widgets and redraws the list from hashResponse, so
                            // the user reviews the package, account and amount entries that will
                            // be sent.
                            showHideDetails(false);
                            reloadAdapter(hashResponse);
                        } else {
                            // With packages, the sum shown in payAmount (base amount plus package
                            // price) is paid. Without them, the base or typed amount held in the
                            // amount field is used.
                            if (tvPackages != null && tvPackages.size() > 0) {
                                presenter.internetPay1(serviceDetail, selectedAccount, binding.username.getText().toString(),
                                        binding.lvCustomerId.getText().toString(), binding.payAmount.getText().toString(),
                                        binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                            } else {
                                presenter.internetPay1(serviceDetail, selectedAccount, binding.username.getText().toString(),
                                        binding.lvCustomerId.getText().toString(), amount,
                                        binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                            }
                        }

                    }
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Going back from review shows a copy of the map without the selection keys.
                // hashResponse itself keeps packageId, Package, account_number and payment_amount
                // for the next Pay click.
                if (binding.btnproceed.getText().toString().equalsIgnoreCase("Confirm")) {
                    HashMap<String, String> newHash = new LinkedHashMap<>();
                    newHash.putAll(hashResponse);
                    newHash.remove("packageId");
                    newHash.remove("Package");
                    newHash.remove("account_number");
                    newHash.remove("payment_amount");

                    showHideDetails(true);
                    reloadAdapter(newHash);
                    binding.btnproceed.setText("Pay");

                } else {
                    // From the inquiry or Pay state, cancel closes the hosting activity.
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
                boolean isChecked = binding.cbFavourite.isChecked();
                // The checkbox state after the click is forwarded, so each click sets the
                // service's favourite state through the presenter.
                presenter.setFavourite(serviceDetail, isChecked);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, serviceDetail stays null and the initViews call below fails on
            // it.
            serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
        }
        // initViews must run after serviceDetail is unwrapped, because it reads the service's
        // label, icon and name.
        presenter.initViews();
        presenter.getAccounts();


    }

    /**
     * Clears the list first, so repeated calls rebuild the rows rather than duplicating them.
     */
    @Override
    public void setUpAccounts(ArrayList<AccountDetail> list) {
        accountDetails.clear();
        // Placeholder with id -1 at index 0. isValid treats spinner position 0 as no account
        // chosen.
        accountDetails.add(new AccountDetail(-1L, "Select Account"));

        for (AccountDetail accountDetail : list) {
            // Loan accounts are left out, so only accounts of other modes appear in the spinner.
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter accountAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), accountDetails);
        binding.spinnerAccount.setOnItemSelectedListener(this);

        binding.spinnerAccount.setAdapter(accountAdapter);
    }

    /**
     * Receives the lookup result and turns the inquiry layout into the payment form, filling in
     * the current plan, the package picker, the amounts and the details list.
     */
    @Override
    public void setUpPackages(final TvPackageDetails tvPackageDetails) {
        tvPackages = tvPackageDetails.getPackages();
        this.tvPackageDetails = tvPackageDetails;
        // From here on, isValid checks payment fields and the proceed button acts on its
        // Pay/Confirm text.
        isPackagesReceived = true;
        binding.inqueryPart.setVisibility(View.GONE);
        binding.detailsPart.setVisibility(View.VISIBLE);
        binding.btnproceed.setVisibility(View.VISIBLE);
        binding.btnproceed.setText("Pay");
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s),serviceDetail.getService()));


        hashResponse = tvPackageDetails.getHashResponse();

        // A free amount field appears only when the response has no "amount" key and no packages.
        // Its text is captured again when Pay is pressed.
        if (hashResponse != null && !hashResponse.containsKey("amount") && (tvPackageDetails.getPackages() == null || tvPackageDetails.getPackages().isEmpty())) {
            binding.layoutEtAmount.setVisibility(View.VISIBLE);
            amount = binding.etAmount.getText().toString();
            hashResponse.put("payment_amount", amount);
        }

        // The plan label is set once per current package, in order, so with several current
        // packages it ends up showing the last one's text.
        if (tvPackageDetails.getCuPackages() != null && tvPackageDetails.getCuPackages().size() > 0) {
            List<TvCurrentPackackage> tvCurrentPackackages = new ArrayList<>();
            tvCurrentPackackages.addAll(tvPackageDetails.getCuPackages());
            for (int i = 0; i < tvCurrentPackackages.size(); i++) {
                binding.layoutPlan.setVisibility(View.VISIBLE);
                String name = tvCurrentPackackages.get(i).getText();
                binding.planePackage.setText(name);
            }
        } else {
            binding.layoutPlan.setVisibility(View.GONE);
        }


        // With packages, the spinner gets a list with a placeholder in front, while the field
        // tvPackages keeps the raw list. The package listener relies on this offset of one.
        if (tvPackageDetails.getPackages() != null && tvPackageDetails.getPackages().size() > 0) {
            List<TvPackage> tvPackages = new ArrayList<>();
            tvPackages.add(new TvPackage("-1", "Select Package"));
            tvPackages.addAll(tvPackageDetails.getPackages());
            // The response keys are scanned. "Reserve Info", matched ignoring case, fills
            // paymentInfo, and a key that is exactly "amount" after lowercasing sets the base
            // amount and its label.
            for (String key : hashResponse.keySet()) {
                if (key != null) {
                    if (key.toLowerCase().equalsIgnoreCase("Reserve Info")) {
                        binding.paymentInfo.setText(hashResponse.get(key));
                    }
                    if (key.toLowerCase().contentEquals("amount")) {
                        if (hashResponse.equals(key.toLowerCase().contentEquals("amount"))) {
                            binding.layoutAmount.setVisibility(View.GONE);
                        } else {
                            if (hashResponse.get(key) != null) {
                                amount = hashResponse.get(key);
                                // The label shows the parsed number, so "150" appears as
                                // "Rs.150.0". A non-numeric value makes parseDouble throw
                                // NumberFormatException.
                                binding.amount.setText("Rs." + Double.parseDouble(amount));
                            } else {
                                binding.layoutAmount.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            TvPackageSpinnerAdapter tvPackagesAdapter = new TvPackageSpinnerAdapter(tvPackages, getContext());
            binding.spinnerPackages.setAdapter(tvPackagesAdapter);
        } else {
            // No packages: the package picker is hidden, and only the response keys drive the
            // amount shown.
            binding.packageLayout.setVisibility(View.GONE);
            hashResponse = tvPackageDetails.getHashResponse();

            // Same key scan as in the package branch above.
            for (String key : hashResponse.keySet()) {
                if (key != null) {
                    if (key.toLowerCase().equalsIgnoreCase("Reserve Info")) {
                        binding.paymentInfo.setText(hashResponse.get(key));
                    }

                    if (key.toLowerCase().contentEquals("amount")) {
                        if (hashResponse.equals(key.toLowerCase().contentEquals("amount"))) {
                            binding.layoutAmount.setVisibility(View.GONE);
                        } else {
                            if (hashResponse.get(key) != null) {
                                amount = hashResponse.get(key);
                                binding.amount.setText("Rs." + Double.parseDouble(amount));

                            } else {
                                binding.layoutAmount.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

        }
        // Status fields are dropped before the map is shown, so the details list holds only
        // customer and payment data.
        if (tvPackageDetails != null) {
            if (tvPackageDetails.getHashResponse() != null) {
                tvPackageDetails.getHashResponse().remove("Result Message");
                tvPackageDetails.getHashResponse().remove("status");
                tvPackageDetails.getHashResponse().remove("code");
                tvPackageDetails.getHashResponse().remove("paymentMessage");

                customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
                binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                binding.rvDetails.setAdapter(customerDetailsAdapter);
                customerDetailsAdapter.updateMap(tvPackageDetails.getHashResponse());
            }
        }


    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showSuccess(String title, String message) {
        ResponseFragment.getInstance(title, message).show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void showSuccessSms(String message) {

    }

    /**
     * Checks the fields of the current phase, setting errors on inputs or showing a snackbar. An
     * empty customer id or PIN ends the check at once, while other failures are collected so
     * several errors can show together.
     */
    @Override
    public boolean isValid() {
        boolean isValid = true;
        if (!isPackagesReceived) {
            if (TextUtils.isEmpty(binding.username.getText().toString())) {
                if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                    binding.tilUserName.setError(serviceDetail.getLabelName() + " must not be empty");
                } else {
                    binding.tilUserName.setError("Username must not be empty");
                }

                isValid = false;
            } else {
                if (serviceDetail.getLabelMaxLength() != null && serviceDetail.getLabelMinLength() != null) {
                    String labelString = binding.username.getText().toString();
                    // Length limits are stored as strings and compared as doubles. With min "5"
                    // and max "10", a 3-character username gives 5 > 3 and fails, and the error
                    // names the service's label or "Username".
                    if (Double.valueOf(serviceDetail.getLabelMaxLength()) < labelString.length() || Double.valueOf(serviceDetail.getLabelMinLength()) > labelString.length()) {
                        binding.tilUserName.setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "Username" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long", serviceDetail.getLabelMinLength(), serviceDetail.getLabelMaxLength()));
                        isValid = false;
                    }
                }
            }

            // Checked even after a username error, so both fields can show errors at once; this
            // check returns false directly.
            if (TextUtils.isEmpty(binding.lvCustomerId.getText().toString())) {
                binding.customerIdLayout.setError("Customer id must not be empty");
                return false;
            }
        } else {


            // The free amount is checked only when its field is visible. With min "10" and max
            // "5000", an entry of "20000" exceeds the maximum and fails.
            if (binding.layoutEtAmount.getVisibility() == View.VISIBLE) {
                String amount = binding.etAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    binding.tilamount.setError("please enter amount");
                    isValid = false;
                } else {
                    if (serviceDetail.getMaxValue() != null && serviceDetail.getMinValue() != null) {
                        if (Double.valueOf(serviceDetail.getMaxValue()) < Double.valueOf(amount) || Double.valueOf(serviceDetail.getMinValue()) > Double.valueOf(amount)) {
                            binding.tilamount.setError(String.format("amount must be between %1$s and %2$s", serviceDetail.getMinValue(), serviceDetail.getMaxValue()));
                            isValid = false;
                        }
                    }
                }
            }

            // Position 0 is the "Select Package" placeholder added in setUpPackages.
            if (binding.spinnerPackages.getSelectedItemPosition() == 0) {
                showSnackBarMessage("Please select package.");
                isValid = false;
            }

            // Position 0 is the "Select Account" placeholder added in setUpAccounts.
            if (binding.spinnerAccount.getSelectedItemPosition() == 0) {
                showSnackBarMessage("Please select accountNumber.");
                isValid = false;
            }
            // An empty PIN returns false straight away, after any snackbar messages above have
            // already been shown.
            if (TextUtils.isEmpty(binding.includedLayout.etEnterPin.getText().toString())) {
                binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
                return false;
            }
        }

        return isValid;
    }

    private void showSnackBarMessage(String message) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setPresenter(TvPaymentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Keeps the returned dialog so hideProgress can dismiss it.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        // Does nothing if no progress dialog has been shown yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getActivity(), title, message);
    }

    /**
     * Sets up labels, error-clearing watchers, the service icon and title, and the package
     * listener. onViewCreated calls it after serviceDetail is set.
     */
    @Override
    public void initViews() {
        if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
            binding.tvCustomername.setText(serviceDetail.getLabelName());
            binding.username.setHint(serviceDetail.getLabelName());
        } else {
            binding.tvCustomername.setText("User Name");
            binding.username.setHint("User Name");
        }


        // Each watcher clears its field's error as soon as the text changes, so an error from
        // isValid disappears while the user corrects it.
        binding.username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
        // The icon is loaded from a server path built from NetworkUtil.BASE_URL and the service's
        // icon name.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(uri);
        binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));

        // Picking a package writes its id, name and price into hashResponse and shows the total to
        // pay. Choosing position 0 only shows a reminder.
        binding.spinnerPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int position = binding.spinnerPackages.getSelectedItemPosition();

                if (position == 0) {
                    showSnackBarMessage("Please select package.");
                } else if (tvPackages != null) {
                    // Position 0 is the "Select Package" placeholder
                    TvPackage tvPackage = tvPackages.get(position - 1);
                    String id = tvPackage.getId();
                    String amount = tvPackage.getAmount();
                    hashResponse.put("packageId", id);
                    hashResponse.put("Package", tvPackage.getText());
                    hashResponse.put("payment_amount", amount);

                    // The total is the base amount plus the package price. With a base of "100"
                    // and a package of "250", both labels show "350.0"; with no amount key the
                    // base stays "0" and the total is just the price.
                    double actual = Double.parseDouble(TvPaymentFragment1.this.amount);
                    double pkg = Double.parseDouble(amount);
                    double total = actual + pkg;
                    binding.amount.setText(Double.toString(total));
                    binding.payAmount.setText(Double.toString(total));
                    binding.layoutAmount.setVisibility(View.VISIBLE);
                    binding.layoutPayAmount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }


    @Override
    public void accessTokenFailed(boolean sessionExpired) {
        // Only an expired session is handled. The token is marked expired and, once the notice is
        // dismissed, the host BaseActivity shows its lock screen, tagged with this class's simple
        // name; other failures are ignored here.
        if (sessionExpired) {
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((BaseActivity) getActivity()).showLockScreen(TvPaymentFragment1.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    /**
     * Listener for the account spinner. The id check keeps selections from any other spinner from
     * changing the account.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinner_Account) {
            if (position >= 0) {
                // The position indexes accountDetails directly because the adapter was built from
                // that list, placeholder included. The chosen account number is stored in
                // hashResponse under account_number.
                selectedAccount = accountDetails.get(position);
                hashResponse.put("account_number", selectedAccount.getAccountNumber());
            } else {
                selectedAccount = null;
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Removes status keys from the given map itself before showing it, so passing hashResponse
     * also removes them from hashResponse. A fresh adapter and layout manager are attached on each
     * call.
     */
    private void reloadAdapter(HashMap<String, String> newHash) {

        newHash.remove("Result Message");
        newHash.remove("status");
        newHash.remove("code");
        newHash.remove("paymentMessage");

        customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvDetails.setAdapter(customerDetailsAdapter);
        customerDetailsAdapter.updateMap(newHash);

    }

    /**
     * true shows the choice widgets for the Pay step, and false hides them for the Confirm review.
     */
    private void showHideDetails(boolean visibility) {

        binding.layoutPlan.setVisibility(visibility ? View.VISIBLE : View.GONE);
        binding.packageLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        binding.layoutAmount.setVisibility(visibility ? View.VISIBLE : View.GONE);
        binding.layoutPayAmount.setVisibility(visibility ? View.VISIBLE : View.GONE);
        binding.accountSpinnerLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        binding.accountSpinnerLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // The free amount field is toggled only under the same condition that made setUpPackages
        // show it. tvPackageDetails is set here because this runs only after setUpPackages.
        if (hashResponse != null && !hashResponse.containsKey("amount") && (tvPackageDetails.getPackages() == null || tvPackageDetails.getPackages().isEmpty())) {
            binding.layoutEtAmount.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

    }
}
