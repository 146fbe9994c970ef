/*
 * Runs a two-stage TV-service payment screen. First the user types a subscriber identifier that
 * the presenter uses to fetch packages. Then the user picks a package and a non-loan account,
 * enters a PIN, reviews a summary and confirms. The fragment is the view for a presenter built in
 * onCreate; clicks call presenter methods, and the presenter answers through setUpAccounts,
 * setUpPackages, showSuccess and the progress and error methods. Screen state lives in the
 * isPackagesReceived flag, the proceed button's text ("Pay" or "Confirm") and the hashResponse
 * map, which gathers the selections and is sent whole with the payment.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class TvPaymentFragment extends Fragment implements TvPaymentContract.View,
        AdapterView.OnItemSelectedListener {
    /**
     * Binding for the fragment_internet_payment layout. It is assigned in onCreateView, so every
     * method that touches views must run after that.
     */
    FragmentInternetPaymentBinding binding;
    private MaterialDialog progressDialog;
    private TvPaymentContract.Presenter presenter;
    /**
     * Response map that comes with the packages, null until setUpPackages runs. Later it gains the
     * packageId, Package, payment_amount and account_number keys and is passed to internetPay.
     */
    private HashMap<String, String> hashResponse;
    CustomerDetailsAdapter customerDetailsAdapter;
    private AccountDetail selectedAccount;
    private String totalPayAmount;
    Map<Long, String> accountMap = new LinkedHashMap<>();
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    /**
     * Backing list for the account spinner. Index 0 is a "Select Account" placeholder, so spinner
     * positions index this list directly.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private static final String SERVICE_DETAIL = "service_detail";
    private ServiceDetail serviceDetail;
    /**
     * Packages from the last inquiry in spinner order without the placeholder, so spinner position
     * p maps to tvPackages.get(p - 1).
     */
    private List<TvPackage> tvPackages;
    private List<CurrentPackackage> currentPackackages;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    TvPackageDetails tvPackageDetails;
    /**
     * False during the inquiry stage, set true in setUpPackages. The proceed button and isValid
     * use it to pick which stage's logic runs.
     */
    private boolean isPackagesReceived = false;
    /**
     * Base amount from the response, kept as text and parsed with Double.parseDouble when a
     * package is chosen. The "0" default keeps that parse working when the response has no amount.
     */
    private String amount = "0";

    /**
     * The ServiceDetail is wrapped with Parceler so it can travel in the arguments Bundle;
     * onViewCreated unwraps it.
     */
    public static TvPaymentFragment newInstance(ServiceDetail serviceDetail) {

        Bundle args = new Bundle();
        TvPaymentFragment fragment = new TvPaymentFragment();
        args.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the application context to MoboScanApplication, so the fragment must be attached
        // and the app must use that class.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The new presenter is not stored here; the presenter field is set only through
        // setPresenter, and the click handlers and onViewCreated depend on that having happened.
        new TvPaymentPresenter(this, daoSession, preferences, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_internet_payment,
                container, false);
        View view = binding.getRoot();
        // The inquiry section and bottom bar are forced visible only before packages arrive; a
        // view rebuilt later keeps the layout's own visibility.
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
        binding.btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation goes through the presenter, and the click does nothing when it
                // reports invalid.
                if (presenter.isValid()) {

                    // Inquiry stage: the typed identifier and the service's unique identifier go
                    // to the presenter, and the packages come back through setUpPackages.
                    if (!isPackagesReceived) {
                        presenter.getPackages(binding.username.getText().toString(), serviceDetail.getUniqueIdentifier());
                    } else {
                        // "Pay" means the form is still being filled in. Pressing it copies a
                        // typed free amount into hashResponse, relabels the button "Confirm",
                        // hides the inputs and redraws the details list as a review summary.
                        if(binding.btnproceed.getText().toString().equalsIgnoreCase("Pay")){
                            if (binding.layoutEtAmount.getVisibility() == View.VISIBLE) {
                                amount = binding.etAmount.getText().toString();
                                hashResponse.put("payment_amount", amount);
                            }
                            binding.btnproceed.setText("Confirm");
                            showHideDetails(false);
                            reloadAdapter(hashResponse);
                        }else {
                            // On "Confirm" the amount sent depends on packages. With packages it
                            // is the payAmount total from package selection (e.g. "450.0");
                            // without them it is the typed or response amount held in the amount
                            // field.
                            if (tvPackages != null && tvPackages.size() > 0) {
                                presenter.internetPay(serviceDetail, selectedAccount, binding.username.getText().toString(),
                                        binding.payAmount.getText().toString(),
                                        binding.includedLayout.etEnterPin.getText().toString(),hashResponse);
                            }else {
                                presenter.internetPay(serviceDetail, selectedAccount, binding.username.getText().toString(),
                                        amount,
                                        binding.includedLayout.etEnterPin.getText().toString(),hashResponse);
                            }
                        }




                    }

                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel in review mode returns to editing. Otherwise it closes the host activity.
                if(binding.btnproceed.getText().toString().equalsIgnoreCase("Confirm")){
                    // The copy drops the selection keys so the list shows only inquiry data, while
                    // hashResponse keeps them for the next Pay. LinkedHashMap keeps the copied
                    // order.
                    HashMap<String ,String> map = new LinkedHashMap<>();
                    map.putAll(hashResponse);
                    map.remove("packageId");
                    map.remove("Package");
                    map.remove("account_number");
                    map.remove("payment_amount");
                    showHideDetails(true);
                    reloadAdapter(map);
                    binding.btnproceed.setText("Pay");
                }else{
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
                boolean isChecked = binding.cbFavourite.isChecked();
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
            // serviceDetail is only read here, after onCreateView wired listeners that dereference
            // it when clicked. initViews on the next line needs it set first.
            serviceDetail = (ServiceDetail) Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
        }
        presenter.initViews();
        presenter.getAccounts();
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // The list is rebuilt on each call: placeholder with id -1 first, then every non-loan
        // account. For example, savings, loan, current gives Select Account, savings, current.
        this.accountDetails.clear();
        this.accountDetails.add(new AccountDetail(-1L, "Select Account"));
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(),
                this.accountDetails);
        // The listener is attached before the adapter so the first selection the adapter triggers
        // reaches onItemSelected.
        binding.spinnerAccount.setOnItemSelectedListener(this);

        binding.spinnerAccount.setAdapter(adapter);
    }

    @Override
    public void setUpPackages(final TvPackageDetails tvPackageDetails) {
        this.tvPackages = tvPackageDetails.getPackages();
        this.tvPackageDetails = tvPackageDetails;

        this.isPackagesReceived = true;
        // Switches the layout from the inquiry section to the details section and labels the
        // proceed button "Pay" for the review step.
        binding.inqueryPart.setVisibility(View.GONE);
        binding.detailsPart.setVisibility(View.VISIBLE);
        binding.btnproceed.setVisibility(View.VISIBLE);
        binding.btnproceed.setText("Pay");
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        hashResponse = tvPackageDetails.getHashResponse();

        // The free-entry amount field is shown only when the response has no "amount" key and no
        // packages. payment_amount is seeded with the field's current text, which may be empty.
        if(hashResponse != null){
            if(!hashResponse.containsKey("amount")){
                if(tvPackageDetails.getPackages() == null || tvPackageDetails.getPackages().isEmpty()){
                    binding.layoutEtAmount.setVisibility(View.VISIBLE);
                    amount = binding.etAmount.getText().toString();
                    hashResponse.put("payment_amount",amount);
                }

            }
        }
        if (tvPackageDetails.getCuPackages() != null && tvPackageDetails.getCuPackages().size() > 0) {
            ArrayList<TvCurrentPackackage> currentPackages = new ArrayList<>();

            currentPackages.addAll(tvPackageDetails.getCuPackages());


            // Every pass overwrites planePackage, so the text left showing is that of the last
            // current package.
            for (int i = 0; i < currentPackages.size(); i++) {
                binding.layoutPlan.setVisibility(View.VISIBLE);

                TvCurrentPackackage currentPackage = currentPackages.get(i);
                String text = currentPackage.getText();
                binding.planePackage.setText(text);

            }

        } else {
            binding.layoutPlan.setVisibility(View.GONE);
        }
        // With packages, the spinner list starts with a "-1" placeholder so position 0 means
        // nothing chosen.
        if (tvPackageDetails.getPackages() != null && tvPackageDetails.getPackages().size() > 0) {
           ArrayList<TvPackage> packageRows = new ArrayList<>();
            packageRows.add(new TvPackage("-1", "Select Package"));
            packageRows.addAll(tvPackageDetails.getPackages());
            // Scans the response keys. A "Reserve Info" key in any letter case fills paymentInfo.
            // An "amount" key in any case fills amount and the label, e.g. "150" shows "Rs.150.0".
            Iterator keys = hashResponse.keySet().iterator();
            String key;
            while(keys.hasNext()){
                key = (String) keys.next();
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
                                    // A value that is not a number makes parseDouble throw here.
                                    binding.amount.setText("Rs."+Double.parseDouble(amount));
                                } else {
                                    // A null amount value hides the amount row instead of showing
                                    // it.
                                    binding.layoutAmount.setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                }
            TvPackageSpinnerAdapter adapter = new TvPackageSpinnerAdapter(packageRows, getContext());
            binding.spinnerPackages.setAdapter(adapter);
        } else {
            // Without packages, the package spinner is hidden and the same key scan fills
            // paymentInfo and amount.
            binding.packageLayout.setVisibility(View.GONE);
            hashResponse = tvPackageDetails.getHashResponse();

            Iterator keys = hashResponse.keySet().iterator();
            String key;
            while(keys.hasNext()){
                key = (String) keys.next();
                if(key != null){
                    if(key.toLowerCase().equalsIgnoreCase("Reserve Info")){
                        binding.paymentInfo.setText(hashResponse.get(key));
                    }

                    if(key.toLowerCase().contentEquals("amount")){
                        if(hashResponse.equals(key.toLowerCase().contentEquals("amount"))){
                            binding.layoutAmount.setVisibility(View.GONE);
                        }else {
                            if(hashResponse.get(key) != null){
                                 amount =  hashResponse.get(key);
                                binding.amount.setText("Rs."+Double.parseDouble(amount));
                            }else {
                                binding.layoutAmount.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }



        }


        // The status and message keys are removed before display, so the details list shows only
        // the remaining entries.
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
    public void showSuccess(String title, String message) {
        // The result is shown as a ResponseFragment dialog tagged "RESPONSE" on this fragment's
        // manager.
        ResponseFragment.getInstance(title, message).show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void showSuccessSms(String message) {

    }

    /**
     * Inquiry stage: checks the identifier is non-empty and, when both limits exist, that its
     * length is within them. For example, min "10" and max "12" reject a 9-character entry. Any
     * error falls through to return false.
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
            } else if (serviceDetail.getLabelMaxLength() != null && serviceDetail.getLabelMinLength() != null) {
                String userName = binding.username.getText().toString();
                if (Double.valueOf(serviceDetail.getLabelMaxLength()) < userName.length() ||
                        Double.valueOf(serviceDetail.getLabelMinLength()) > userName.length()) {
                    binding.tilUserName.setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "username" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long"
                            , serviceDetail.getLabelMinLength(), serviceDetail.getLabelMaxLength()));
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {

            // Details stage: every check runs rather than stopping at the first, so several field
            // errors can show at once. Each later snackbar replaces the one before it.
            boolean isValid = true;
            if (binding.layoutEtAmount.getVisibility() == View.VISIBLE){
                String amount = binding.etAmount.getText().toString();
                if(TextUtils.isEmpty(amount)){
                    binding.tilamount.setError("please enter amount");
                    isValid = false;
                }else if(serviceDetail.getMaxValue() != null && serviceDetail.getMinValue() != null){
                    if (Double.valueOf(serviceDetail.getMaxValue()) < Double.valueOf(amount) ||
                            Double.valueOf(serviceDetail.getMinValue()) > Double.valueOf(amount)) {
                        binding.tilamount.setError(String.format("amount must be between %1$s and %2$s"
                                , serviceDetail.getMinValue(), serviceDetail.getMaxValue()));
                        isValid = false;
                    }
                }
            }

            // Position 0 is the placeholder. With no adapter set, Android reports -1, so this
            // check trips only when the placeholder itself is selected.
            if (binding.spinnerPackages.getSelectedItemPosition() == 0) {
                isValid = false;
                showSnackBarMessage("Please select package.");
            }
            if (binding.spinnerAccount.getSelectedItemPosition() == 0) {
                showSnackBarMessage("Please select accountNumber");
                isValid = false;
            }

            if (TextUtils.isEmpty(binding.includedLayout.etEnterPin.getText().toString())) {
                isValid = false;
                binding.includedLayout.tilEnterPin.setError("Pin must not be empty");
            }
            return isValid;



        }
        // Reached only from the inquiry-stage branches that set an error.
        return false;
    }

    private void showSnackBarMessage(String message) {
        Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter(TvPaymentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Only the latest dialog is kept, so hideProgress dismisses that one.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);

    }

    @Override
    public void hideProgress() {
        // Any exception from dismissing is caught and printed so it does not reach the caller.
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

        // The service's label name titles and hints the identifier field, with "User Name" as the
        // fallback when it is null or empty.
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
                // Clears the identifier error as soon as the user edits the text.
                binding.tilUserName.setError("");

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
                // Clears the PIN error as soon as the user edits the PIN.
                binding.includedLayout.tilEnterPin.setError("");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The icon address is the network base URL plus "mbank/serviceIcon/" plus the service's
        // icon name.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        binding.ivImage.setImageURI(uri);
        binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        binding.spinnerPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a package records its id, text and amount in hashResponse and shows the
                // total as the response amount plus the package amount.
                double totalAmount = 0;
                int packagePosition = binding.spinnerPackages.getSelectedItemPosition();
                if (packagePosition == 0) {
                    showSnackBarMessage("Please select package.");
                } else {
                    if (tvPackages != null) {
                        TvPackage tp = tvPackages.get(packagePosition - 1);
                        String id = tp.getId();
                        String amount = tp.getAmount();
                        hashResponse.put("packageId", id);
                        hashResponse.put("Package",tp.getText());
                        hashResponse.put("payment_amount",amount);
                        // For example, a response amount of "150" and a package amount of "300"
                        // give 450.0, which both amount views show.
                        totalAmount = Double.parseDouble(TvPaymentFragment.this.amount) + Double.parseDouble(amount);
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

    }


    @Override
    public void accessTokenFailed(boolean expired) {
        // Acts only when the token is expired. It marks that in preferences, then, once the dialog
        // is dismissed, asks the host activity to show its lock screen with this class's simple
        // name.
        if (expired) {
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired",
                    "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((BaseActivity) getActivity()).showLockScreen(TvPaymentFragment.this.getClass().getSimpleName());
                        }
                    });

        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void clearFields() {
        binding.spinnerAccount.setSelection(-1);
        showSnackBarMessage(null);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // Dispatches on the view id, so only the account spinner is handled here; the package
        // spinner has its own listener from initViews.
        switch (adapterView.getId()) {
            case R.id.spinner_Account:
                // Position 0 selects the placeholder account. Its number still goes into
                // hashResponse, but isValid rejects that position.
                if (position >= 0) {
                    selectedAccount = this.accountDetails.get(position);
                    hashResponse.put("account_number",selectedAccount.getAccountNumber());
                } else {
                    selectedAccount = null;
                }
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Strips the four status keys from the given map, changing it in place, then rebuilds the
     * details list with a fresh adapter.
     */
    private void reloadAdapter(HashMap<String,String> map){
        map.remove("Result Message");
        map.remove("status");
        map.remove("code");
        map.remove("paymentMessage");
        customerDetailsAdapter = new CustomerDetailsAdapter(getContext());
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvDetails.setAdapter(customerDetailsAdapter);
        customerDetailsAdapter.updateMap(map);
    }

    /**
     * Toggles every input section for the edit (true) and review (false) views.
     */
    private void showHideDetails(boolean isShow){
        binding.layoutPlan.setVisibility(isShow ? View.VISIBLE :View.GONE);
        binding.packageLayout.setVisibility(isShow ? View.VISIBLE :View.GONE);
        binding.layoutAmount.setVisibility(isShow ? View.VISIBLE :View.GONE);
        binding.layoutPayAmount.setVisibility(isShow ? View.VISIBLE :View.GONE);
        binding.accountSpinnerLayout.setVisibility(isShow ? View.VISIBLE :View.GONE);
        binding.accountSpinnerLayout.setVisibility(isShow ? View.VISIBLE :View.GONE);
        // Reads tvPackageDetails, so it must run after setUpPackages. The free amount field
        // follows the same no-"amount", no-packages rule used in setUpPackages.
        if(hashResponse != null){
            if(!hashResponse.containsKey("amount")){
                if(tvPackageDetails.getPackages() == null || tvPackageDetails.getPackages().isEmpty()){
                    binding.layoutEtAmount.setVisibility(isShow ? View.VISIBLE :View.GONE);
                }

            }
        }

    }
}
