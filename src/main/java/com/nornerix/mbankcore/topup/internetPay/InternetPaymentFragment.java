/*
 * Runs an internet service payment in steps on one screen. First the user enters a user name for
 * an enquiry. The returned package details are then shown with a "Pay" button, which leads to a
 * "Confirm" summary where the PIN is entered, and finally to the presenter's payment call. The
 * presenter is created in onCreate and reaches this view through the PaymentContract.View
 * callbacks; setUpAccounts and setUpPackages fill the spinners and the details list. State shared
 * across steps: isPackagesReceived picks the step for the proceed button and for isValid, the
 * button label marks Pay versus Confirm, and hashResponse gathers the enquiry data plus the user's
 * choices that are sent with the payment.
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
import com.nornerix.mbankcore.databinding.FragmentInternetPaymentBinding;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Acts as the contract view and as the item listener for the account spinner only; the package
 * spinner gets its own anonymous listener in initViews.
 */
public class InternetPaymentFragment extends Fragment implements PaymentContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Argument key under which newInstance stores the Parceler-wrapped ServiceDetail and
     * onViewCreated reads it back.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    CustomerDetailsAdapter customerDetailsAdapter;
    FragmentInternetPaymentBinding binding;
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    InternetPackageDetails internetPackageDetails;
    private DaoSession daoSession;
    private PaymentContract.Presenter presenter;
    private ServiceDetail serviceDetail;
    private MaterialDialog progressDialog;
    private TmkSharedPreferences preferences;
    /**
     * Spinner backing list whose index 0 is always the "Select Account" placeholder, so spinner
     * positions index it directly.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private List<CurrentPackackage> currentPackackages;
    private List<InternetPackage> internetPackages;
    private AccountDetail selectedAccount;
    /**
     * Stays false until setUpPackages runs; it switches the proceed button and isValid from the
     * enquiry step to the payment steps.
     */
    private boolean isPackagesReceived = false;
    private String totalPayAmount;
    /**
     * Enquiry result map. It is shown in the details list and passed to internetPay, and the code
     * adds packageId, Package, payment_amount and account_number to it as the user chooses.
     */
    private HashMap<String, String> hashResponse;

    /**
     * Starts at "0" so that adding a package price with Double.parseDouble works even when the
     * enquiry carried no amount; later it holds the server amount or the typed amount.
     */
    private String amount = "0";

    public InternetPaymentFragment() {
    }

    /**
     * The ServiceDetail is wrapped with Parcels so it can travel in the argument Bundle and
     * survive fragment recreation.
     */
    public static InternetPaymentFragment newInstance(ServiceDetail serviceDetail) {

        Bundle args = new Bundle();
        InternetPaymentFragment fragment = new InternetPaymentFragment();
        args.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be MoboScanApplication; the DAO session and
        // preferences are handed to the presenter next.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // the presenter registers itself with this view through setPresenter
        new PaymentPresenter(this, daoSession, preferences, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_internet_payment, container, false);
        View rootView = binding.getRoot();
        // The enquiry fields are made visible only before packages arrive; once isPackagesReceived
        // is true, a recreated view leaves them as the layout defines.
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every proceed click is gated by validation through the presenter; a failed check
                // leaves the screen unchanged.
                if (presenter.isValid()) {
                    if (!isPackagesReceived) {
                        // Enquiry step: sends the typed user name with the service's unique
                        // identifier; the result comes back through setUpPackages.
                        presenter.getPackages(binding.username.getText().toString(), serviceDetail.getUniqueIdentifier());
                    } else {
                        // The button text serves as the step marker. "Pay" switches to the Confirm
                        // summary, hides the selection widgets and redraws the details from
                        // hashResponse, which by now also holds the chosen package, amount and
                        // account.
                        if (binding.btnproceed.getText().toString().equalsIgnoreCase("Pay")) {
                            binding.btnproceed.setText("Confirm");
                            showHideDetails(false);
                            reloadAdapter(hashResponse);
                        } else {
                            // With packages, the amount sent is the payAmount total of due amount
                            // plus package price; without packages, it is the amount field, which
                            // is either the server amount or the typed one.
                            if (internetPackages != null && internetPackages.size() > 0) {
                                presenter.internetPay(serviceDetail, selectedAccount, binding.username.getText().toString(), binding.payAmount.getText().toString(),
                                        binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                            } else {
                                presenter.internetPay(serviceDetail, selectedAccount, binding.username.getText().toString(), amount,
                                        binding.includedLayout.etEnterPin.getText().toString(), hashResponse);
                            }
                        }
                    }
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel on the Confirm step returns to the Pay step. A copy of hashResponse
                // without the selection keys is shown, and hashResponse keeps them so a later Pay
                // shows them again. On any other step Cancel closes the activity.
                if (binding.btnproceed.getText().toString().equalsIgnoreCase("Confirm")) {
                    HashMap<String, String> parseMap = new LinkedHashMap<>();
                    parseMap.putAll(hashResponse);
                    parseMap.remove("packageId");
                    parseMap.remove("Package");
                    parseMap.remove("account_number");
                    parseMap.remove("payment_amount");
                    showHideDetails(true);
                    reloadAdapter(parseMap);
                    binding.btnproceed.setText("Pay");
                } else {
                    getActivity().finish();
                }
            }
        });

        binding.imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the service's instruction text in an info dialog.
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });

        binding.cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state after the click is passed to the presenter, which stores the
                // favourite flag for this service.
                boolean isFavourite = binding.cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail, isFavourite);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // serviceDetail is unwrapped before the presenter calls because the view callbacks, such
        // as initViews, read it without a null check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
        }
        presenter.initViews();
        presenter.getAccounts();
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Rebuilds the list so that repeated calls do not duplicate entries. The placeholder with
        // id -1 takes index 0 and loan accounts are dropped; for example, savings, loan and
        // current accounts become Select Account, savings, current.
        this.accountDetails.clear();
        this.accountDetails.add(new AccountDetail(-1L, "Select Account"));
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        binding.spinnerAccount.setOnItemSelectedListener(this);
        binding.spinnerAccount.setAdapter(adapter);
    }

    /**
     * Called with the enquiry result. It moves the screen to the Pay step, fills the current plan,
     * amount, package spinner and details list, and stores hashResponse for the later steps.
     */
    @Override
    public void setUpPackages(InternetPackageDetails internetPackageDetails) {
        internetPackages = internetPackageDetails.getPackages();
        this.internetPackageDetails = internetPackageDetails;
        isPackagesReceived = true;
        binding.inqueryPart.setVisibility(View.GONE);
        binding.detailsPart.setVisibility(View.VISIBLE);
        binding.btnproceed.setVisibility(View.VISIBLE);
        binding.btnproceed.setText("Pay");
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        hashResponse = internetPackageDetails.getHashResponse();

        // With no "amount" key and no packages, the user has to type the amount. The entry field
        // is shown and its current text seeded as payment_amount; the etAmount watcher keeps the
        // value current afterwards.
        if (hashResponse != null && !hashResponse.containsKey("amount")){
            if(internetPackageDetails.getPackages()==null || internetPackageDetails.getPackages().isEmpty()){
                binding.layoutEtAmount.setVisibility(View.VISIBLE);
                amount = binding.etAmount.getText().toString();
                hashResponse.put("payment_amount", amount);
            }
        }

        // Each pass overwrites planePackage, so with several current packages only the last one's
        // text stays visible.
        if (internetPackageDetails.getCuPackages() != null && internetPackageDetails.getCuPackages().size() > 0) {
            List<CurrentPackackage> packackageList = new ArrayList<>();
            packackageList.addAll(internetPackageDetails.getCuPackages());
            for (int i = 0; i < packackageList.size(); i++) {
                binding.layoutPlan.setVisibility(View.VISIBLE);
                String name = packackageList.get(i).getText();
                binding.planePackage.setText(name);
            }
        } else {
            binding.layoutPlan.setVisibility(View.GONE);
        }

        if (internetPackageDetails.getPackages() != null && internetPackageDetails.getPackages().size() > 0) {
            List<InternetPackage> packageList = new ArrayList<>();
            // The placeholder occupies spinner position 0, which is why the package listener reads
            // internetPackages at selected - 1.
            packageList.add(new InternetPackage("-1", "Select Package"));
            packageList.addAll(internetPackageDetails.getPackages());
            // Scans the keys: a key equal to "Reserve Info" ignoring case fills paymentInfo. A key
            // that lowercases to "amount" sets the amount, shown parsed as a double with a Rs.
            // prefix, so "150" shows as "Rs.150.0"; a null value hides the amount row instead.
            Iterator<String> iterator = hashResponse.keySet().iterator();
            for (String key; iterator.hasNext(); ) {
                key = iterator.next();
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
            InternetPackageSpinnerAdapter adapter = new InternetPackageSpinnerAdapter(packageList, getContext());
            binding.spinnerPackages.setAdapter(adapter);
        } else {
            // Same key scan as the packages branch, but the package selector is hidden afterwards
            // because there is nothing to choose.
            hashResponse = internetPackageDetails.getHashResponse();
            Iterator<String> iterator = hashResponse.keySet().iterator();
            for (String key; iterator.hasNext(); ) {
                key = iterator.next();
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
            binding.packageLayout.setVisibility(View.GONE);
        }

        // Status keys are removed from the enquiry map before it is handed to the adapter, so only
        // customer details show in the list.
        if (internetPackageDetails != null && internetPackageDetails.getHashResponse() != null) {
            customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
            binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
            binding.rvDetails.setAdapter(customerDetailsAdapter);
            internetPackageDetails.getHashResponse().remove("Result Message");
            internetPackageDetails.getHashResponse().remove("status");
            internetPackageDetails.getHashResponse().remove("code");
            internetPackageDetails.getHashResponse().remove("paymentMessage");
            customerDetailsAdapter.updateMap(internetPackageDetails.getHashResponse());
        }
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showSuccess(String title, String json) {
        // Success shows the ResponseFragment dialog with the title and the JSON passed by the
        // presenter.
        ResponseFragment.getInstance(title, json).show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void showSuccessSms(String sms) {

    }

    /**
     * Enquiry step: the user name must be non-empty and, when a label name is set, its length must
     * lie within the label's min and max lengths. For example, with min 6 and max 10, "abc"
     * (length 3) fails. Later steps collect errors so each failing check shows its message, except
     * the PIN check, which returns at once.
     */
    @Override
    public boolean isValid() {
        if (!isPackagesReceived) {
            if (TextUtils.isEmpty(binding.username.getText().toString())) {
                if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                    binding.tilUserName.setError(serviceDetail.getLabelName() + " must not be empty");
                } else {
                    binding.tilUserName.setError("username must not be empty");
                }
                return false;
            }
            if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                String username = binding.username.getText().toString();
                if (Double.valueOf(serviceDetail.getLabelMaxLength()) < username.length() ||
                        Double.valueOf(serviceDetail.getLabelMinLength()) > username.length()) {
                    binding.tilUserName.
                            setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "username" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long", serviceDetail.getLabelMinLength(), serviceDetail.getLabelMaxLength()));
                    return false;
                }
            }
            return true;
        } else {
            boolean isValid = true;
            if (binding.layoutEtAmount.getVisibility() == View.VISIBLE) {
                String amount = binding.etAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    binding.tilamount.setError("please enter amount");
                    isValid = false;
                } else {
                    if (serviceDetail.getMaxValue() != null && serviceDetail.getMinValue() != null) {
                        // Range check applies only when both limits exist; with min 100 and max
                        // 5000, an entry of 50 sets the error and the method goes on to the other
                        // checks.
                        if (Double.valueOf(serviceDetail.getMaxValue()) < Double.valueOf(amount) ||
                                Double.valueOf(serviceDetail.getMinValue()) > Double.valueOf(amount)) {
                            binding.tilamount.setError(String.format("amount must be between %1$s and %2$s", serviceDetail.getMinValue(), serviceDetail.getMaxValue()));
                            isValid = false;
                        }
                    }
                }
            }
            // Position 0 is the placeholder in both spinners. A spinner without an adapter reports
            // AdapterView.INVALID_POSITION (-1), so this check does not block the no-package case.
            if (binding.spinnerPackages.getSelectedItemPosition() == 0) {
                showSnackBarMessage("Please select package.");
                isValid = false;
            }
            if (binding.spinnerAccount.getSelectedItemPosition() == 0) {
                showSnackBarMessage("Please select accountNumber.");
                isValid = false;
            }
            if (TextUtils.isEmpty(binding.includedLayout.etEnterPin.getText().toString())) {
                binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
                return false;
            }
            return isValid;
        }
    }

    private void showSnackBarMessage(String message) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Only the latest dialog is kept; hideProgress dismisses that one.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        // Any exception thrown by dismiss, for example when the window is already gone, is printed
        // and swallowed so the callback cannot crash the screen.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String titleText, String message) {
        Utility.showInfoDialog(getActivity(), titleText, message);
    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only an expired token is handled. The flag is saved, a dialog explains the expiry, and
        // closing it opens the lock screen; this needs the host activity to be a BaseActivity.
        if (expired) {
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(InternetPaymentFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void initViews() {
        // The service's label name, when present, becomes the caption and hint of the user name
        // field; otherwise "User Name" is used.
        if (serviceDetail.getLabelName()!=null && !TextUtils.isEmpty(serviceDetail.getLabelName())){
            binding.tvCustomername.setText(serviceDetail.getLabelName());
            binding.username.setHint(serviceDetail.getLabelName());
        }else {
            binding.tvCustomername.setText("User Name");
            binding.username.setHint("User Name");
        }


        // Typing into the field clears its error, so a message from isValid disappears as soon as
        // the user edits.
        binding.username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilUserName.setError("");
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

        // Mirrors the typed amount into the amount display. While the entry field is visible it
        // also updates payment_amount in hashResponse, so the Confirm list and the payment use the
        // latest value.
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                   amount = binding.etAmount.getText().toString();
                   binding.amount.setText(amount);
                   if (hashResponse != null && binding.layoutEtAmount.getVisibility() == View.VISIBLE) {
                       hashResponse.put("payment_amount", amount);
                   }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The icon is loaded from the server path formed from NetworkUtil.BASE_URL and the
        // service's icon name.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(uri);
        binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        // Handles package choices. Each choice writes its id, name and price into hashResponse and
        // shows the total of the enquiry amount and the package price.
        binding.spinnerPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int selected = binding.spinnerPackages.getSelectedItemPosition();

                if (selected == 0) {
                    showSnackBarMessage("Please select package.");
                    return;
                }
                if (internetPackages != null ) {
                    // position 0 is the "Select Package" placeholder
                    InternetPackage internetPackage = internetPackages.get(selected - 1);
                    String packageId = internetPackage.getId();
                    String payAmount = internetPackage.getAmount();
                    // Stored in hashResponse so that the Confirm details list and internetPay both
                    // see the chosen package.
                    hashResponse.put("packageId", packageId);
                    hashResponse.put("Package", internetPackage.getText());
                    hashResponse.put("payment_amount", payAmount);
                    // The field amount is not updated here, so a new choice recomputes from the
                    // enquiry amount and does not accumulate. For example, due "120" plus package
                    // "500" shows 620.0 whichever package was chosen before.
                    double amountDouble = Double.parseDouble(amount) + Double.parseDouble(payAmount);
                    binding.amount.setText(Double.toString(amountDouble));
                    binding.payAmount.setText(Double.toString(amountDouble));
                    binding.layoutAmount.setVisibility(View.VISIBLE);
                    binding.layoutPayAmount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The id check keeps this handler to the account spinner. The position indexes
        // accountDetails directly because both share the placeholder at index 0, and the account
        // number is recorded in hashResponse for the payment.
        if (parent.getId() == R.id.spinner_Account) {
            if (position >= 0) {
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
     * Mutates the map it is given by dropping the status keys, then shows it through a new adapter
     * on rvDetails.
     */
    private void reloadAdapter(HashMap<String, String> hashResponse) {
        hashResponse.remove("Result Message");
        hashResponse.remove("status");
        hashResponse.remove("code");
        hashResponse.remove("paymentMessage");
        customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvDetails.setAdapter(customerDetailsAdapter);
        customerDetailsAdapter.updateMap(hashResponse);
    }

    /**
     * Toggles the selection widgets between the Pay step (shown) and the Confirm step (hidden).
     * The amount entry field is toggled only under the same condition setUpPackages used to show
     * it: no "amount" key and no packages.
     */
    private void showHideDetails(boolean isShow) {
        binding.layoutPlan.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.packageLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.layoutAmount.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.layoutPayAmount.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.accountSpinnerLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.accountSpinnerLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (hashResponse != null && !hashResponse.containsKey("amount")){
            if(internetPackageDetails.getPackages()==null || internetPackageDetails.getPackages().isEmpty()){
                binding.layoutEtAmount.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

}
