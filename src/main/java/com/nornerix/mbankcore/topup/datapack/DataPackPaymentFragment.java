/*
 * Fragment for paying for a data package. onCreate builds the presenter, which registers itself
 * through setPresenter. onViewCreated reads the service from the arguments and asks the presenter
 * for accounts and packages, and the presenter's callbacks fill two spinners. The map
 * hashResponse, returned with the packages, serves both as the payment payload and as the summary
 * list on the confirm screen, and the listeners keep writing the chosen package, account and
 * number into it. The proceed button works in two steps keyed on its label: "Pay" validates and
 * switches to a confirm view, and "Confirm" sends the payment through the presenter.
 */
package com.nornerix.mbankcore.topup.datapack;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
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
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.databinding.FragmentDatapackPaymentBinding;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.topup.datapack.mvp.DataPackContract;
import com.nornerix.mbankcore.topup.datapack.mvp.DataPackPresenter;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackPackage;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackPackageDetails;
import com.nornerix.mbankcore.topup.internetPay.paymentDetails.CustomerDetailsAdapter;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class DataPackPaymentFragment extends Fragment implements DataPackContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Bundle key under which newInstance stores the Parceler-wrapped ServiceDetail that
     * onViewCreated reads back.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    private DataPackContract.Presenter presenter;
    private MaterialDialog progressDialog;

    private AccountDetail selectedAccount;
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    /**
     * Backs the account spinner: index 0 is always the "Select Account" placeholder, so a spinner
     * position equals its index in this list.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private String mobile_number;
    private ServiceDetail serviceDetail;
    private String totalPayAmount;
    /**
     * Base amount added to the selected package's amount in the package listener; starting at "0",
     * it leaves the package price unchanged.
     */
    private String amount = "0";
    /**
     * Filled by setUpPackages and then changed in place by the listeners (code, Package,
     * payment_amount, account_number, Mobile Number); it is handed whole to dataPackPay and shown
     * by reloadAdpater.
     */
    private HashMap<String, String> hashResponse;
    CustomerDetailsAdapter customerDetailsAdapter;
    FragmentDatapackPaymentBinding binding;
    private List<DataPackPackage> dataPackPackages;


    /**
     * The service is wrapped with Parceler so it survives in the fragment arguments; onViewCreated
     * dereferences serviceDetail, so the fragment depends on being created here.
     */
    public static DataPackPaymentFragment newInstance(ServiceDetail serviceDetail) {
        DataPackPaymentFragment dataTopUpFragment = new DataPackPaymentFragment();
        Bundle args = new Bundle();
        args.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        dataTopUpFragment.setArguments(args);
        return dataTopUpFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DaoSession comes from the application object, so the host application must be a
        // MoboScanApplication or this cast fails.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The presenter registers itself through setPresenter
        new DataPackPresenter(this, daoSession, preferences, getContext());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_datapack_payment, container, false);
        View root = binding.getRoot();
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before both steps, so an edit made between Pay and Confirm is
                // checked again.
                if (presenter.isValid()) {
                    // The button label is the screen state: "Pay" means the edit view is showing
                    // and "Confirm" means the summary is showing.
                    if (binding.btnproceed.getText().toString().equalsIgnoreCase("Pay")) {
                        binding.btnproceed.setText("Confirm");
                        showHideDetails(false);
                        reloadAdpater(hashResponse);
                    } else {
                        // The amount sent is the text of payAmount, which the package listener
                        // fills, not a value the user types.
                        presenter.dataPackPay(serviceDetail, selectedAccount, binding.etMobileNumber.getText().toString(), binding.payAmount.getText().toString(), binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                    }
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While confirming, cancel goes back to the edit view and relabels the button
                // "Pay"; from the edit view it closes the host activity instead.
                if (binding.btnproceed.getText().toString().equalsIgnoreCase("Confirm")) {
                    // A copy of the response without the package, account, amount and number
                    // entries is built here and passed to reloadAdpater.
                    HashMap<String, String> hashthankyou = new LinkedHashMap<String, String>();
                    hashthankyou.putAll(hashResponse);
                    hashthankyou.remove("Package");
                    hashthankyou.remove("account_number");
                    hashthankyou.remove("payment_amount");
                    hashthankyou.remove("Mobile Number");

                    showHideDetails(true);
                    reloadAdpater(hashthankyou);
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
                boolean check = binding.cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail, check);
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
            serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
        presenter.initViews();
        // Accounts and packages are requested back to back; each arrives through its own callback,
        // setUpAccounts or setUpPackages.
        presenter.getAccounts();
        presenter.getPackages(serviceDetail.getUniqueIdentifier());
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // The list is rebuilt from scratch on each call, with a placeholder of id -1 first and
        // loan accounts skipped. For example, [savings, loan, current] becomes [Select Account,
        // savings, current], and spinner position 2 is the current account.
        this.accountDetails.clear();
        this.accountDetails.add(new AccountDetail(-1L, "Select Account"));
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.spinnerAccount.setAdapter(accountSpinnerAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setUpPackages(DataPackPackageDetails detail) {
        // Kept in the same order as the spinner adapter's copy, so a spinner position indexes this
        // list directly.
        dataPackPackages = detail.getPackages();
        hashResponse = detail.getHashResponse();
        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        // A null or empty package list hides the details section, so no package can be picked and
        // the amount fields stay unfilled.
        if (detail.getPackages() != null && detail.getPackages().size() > 0) {
            ArrayList<DataPackPackage> dataPackPackages = new ArrayList<>();
            dataPackPackages.addAll(detail.getPackages());
            DataPackageSpinnerAdapter dataPackageSpinnerAdapter = new DataPackageSpinnerAdapter(dataPackPackages, getContext());
            binding.spinnerAccount.setOnItemSelectedListener(this);
            binding.spinnerPackages.setAdapter(dataPackageSpinnerAdapter);
        } else {
            binding.detailsPart.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccess(String invoice, String message) {
        ResponseFragment.getInstance(invoice, message).show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public boolean isValid() {
        // Every check runs even after one fails, so all field errors and the account snackbar
        // appear together.
        boolean valid = true;
         mobile_number = binding.etMobileNumber.getText().toString();
        if (TextUtils.isEmpty(mobile_number)) {
            if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                binding.tilMobileNUmber.setError(serviceDetail.getLabelName() + " must not be empty");
            } else {
                binding.tilMobileNUmber.setError("mobile number must not be empty");
            }
            valid = false;
        } else {
            if (serviceDetail.getLabelPrefix() != null) {
                // labelPrefix is a comma-separated list of allowed starts. With "98,97",
                // "9812345678" passes, and "9612345678" fails with "... must begin from [98, 97]".
                // When prefixes are set, the length bounds below are not checked.
                String prefixes[] = serviceDetail.getLabelPrefix().split(",");
                boolean startsWithValidPrefix = false;
                for (String prefix : prefixes) {
                    if (mobile_number.startsWith(prefix)) {
                        startsWithValidPrefix = true;
                        break;
                    }
                }
                if (!startsWithValidPrefix) {
                    binding.tilMobileNUmber.setError(String
                            .format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "mobile number" : serviceDetail.getLabelName()) + " must begin from %1$s",
                                    Arrays.toString(prefixes)));
                    valid = false;
                }
            } else {
                // Length bounds apply only when there are no prefixes and both bounds are set; the
                // strings are parsed as Double. With min "10" and max "10", a 9-character number
                // fails.
                if (serviceDetail.getLabelMaxLength() != null &&
                        serviceDetail.getLabelMinLength() != null &&
                        (Double.valueOf(serviceDetail.getLabelMaxLength()) < mobile_number.length()
                                || Double.valueOf(serviceDetail.getLabelMinLength()) > mobile_number.length())) {
                    binding.tilMobileNUmber.setError(String
                            .format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "mobile number" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long",
                                    serviceDetail.getLabelMinLength(),
                                    serviceDetail.getLabelMaxLength()));
                    valid = false;
                }
            }
        }

        // Position 0 is the "Select Account" placeholder added in setUpAccounts.
        if (binding.spinnerAccount.getSelectedItemPosition() == 0) {
            showSnackBarMessage("Please select accountNumber.");
            valid = false;
        }

        if (TextUtils.isEmpty(binding.includedLayout.etEnterPin.getText().toString())) {
            binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
            valid = false;
        }
        return valid;
    }

    private void showSnackBarMessage(String message) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void setPresenter(DataPackContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String text) {
        // The field holds only the latest dialog, and hideProgress dismisses only that one.
        progressDialog = Utility.showProgressDialog(getContext(), title, text);
    }

    @Override
    public void hideProgress() {
        // Any exception from dismissing is printed and swallowed, so hideProgress never throws.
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
    public void showSuccessSms(String message) {

    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
        // The icon URL is the API base plus a fixed path plus the service's icon name.
        Uri url = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(url);

        if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
            binding.tvMobileNumber.setText(serviceDetail.getLabelName());
            binding.etMobileNumber.setHint(serviceDetail.getLabelName());
        } else {
            binding.tvMobileNumber.setText("Mobile Number*");
            binding.etMobileNumber.setHint("98xxxxxxxxxxx");
        }
        binding.etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilMobileNUmber.setError("");
                // The typed number goes into the payload only once the packages have loaded and
                // the text is non-empty, so clearing the field keeps the last non-empty value in
                // the map.
                if (hashResponse != null && !TextUtils.isEmpty(s.toString())) {
                    hashResponse.put("Mobile Number", s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.spinnerPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (dataPackPackages != null) {
                    // The package is looked up by the spinner's current position, which matches
                    // the index of dataPackPackages because the adapter received the same list in
                    // the same order.
                    int pos = binding.spinnerPackages.getSelectedItemPosition();
                    DataPackPackage dataPackPackage = dataPackPackages.get(pos);
                    String code = dataPackPackage.getCode();
                    String amount = dataPackPackage.getAmount();
                    hashResponse.put("code", code);
                    hashResponse.put("Package", dataPackPackage.getName());
                    hashResponse.put("payment_amount", amount);
                    String disc = dataPackPackage.getDescription();
                    binding.tvPackageDisc.setVisibility(View.VISIBLE);
                    binding.tvPackageDisc.setText(disc);
                    // With the base amount "0" and a package amount of "250", both amount fields
                    // show "250.0"; a package amount that is not numeric throws
                    // NumberFormatException here.
                    double pAmount = Double.parseDouble(DataPackPaymentFragment.this.amount) + Double.parseDouble(amount);
                    binding.amount.setText(Double.toString(pAmount));
                    binding.payAmount.setText(Double.toString(pAmount));
                    binding.layoutAmount.setVisibility(View.VISIBLE);
                    binding.layoutPayAmount.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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
    }

    @Override
    public void accessTokenFailed(boolean TokenExpired) {
        if (TokenExpired) {
            // The expired flag is saved before the dialog appears, and the lock screen, tagged
            // with this class's simple name, opens only when the user dismisses the dialog.
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BaseActivity) getActivity()).showLockScreen(DataPackPaymentFragment.this.getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the account spinner is handled here; the package spinner has its own listener set
        // in initViews.
        if (adapterView.getId() == R.id.spinner_Account) {
            if (i > 0) {
                // Because index 0 is the placeholder, i maps straight into accountDetails, and the
                // chosen number is recorded in the payload if it has loaded.
                selectedAccount = accountDetails.get(i);
                if (selectedAccount != null && hashResponse != null) {
                    hashResponse.put("account_number", selectedAccount.getAccountNumber());
                }
            } else {
                // Going back to the placeholder clears the selection, so the payment cannot use a
                // stale account.
                selectedAccount = null;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    // Always shows the current response details; the passed map is not displayed
    public void reloadAdpater(HashMap<String, String> map) {
        // These keys are removed from hashResponse itself, so they are also missing from the map
        // that dataPackPay later sends.
        hashResponse.remove("Result Message");
        hashResponse.remove("status");
        hashResponse.remove("paymentMessage");
        // A new adapter and layout manager are created on every call rather than reusing the
        // existing adapter.
        customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvDetails.setAdapter(customerDetailsAdapter);
        customerDetailsAdapter.updateMap(hashResponse);
    }

    /**
     * true shows the edit view (packages and amounts) and hides the details list; false does the
     * opposite for the confirm view.
     */
    public void showHideDetails(boolean check) {
        binding.line2.setVisibility(check ? View.VISIBLE : View.GONE);
        binding.lvPackages.setVisibility(check ? View.VISIBLE : View.GONE);
        binding.layoutPayAmount.setVisibility(check ? View.VISIBLE : View.GONE);
        binding.layoutAmount.setVisibility(check ? View.VISIBLE : View.GONE);
        binding.lvDetails.setVisibility(check ? View.GONE : View.VISIBLE);
    }
}
