/*
 * Runs a three-stage NEA bill payment screen whose current stage is held in `step`. The top button
 * acts on that stage. In the first stage it validates the SC number, customer id and office, then
 * asks the presenter for bills; those arrive in setUpBillView. In the second stage a pay-up-to
 * date is picked; the presenter totals the bills and returns the amount through
 * setUpCalculatedAmount. In the last stage the account and MPIN are checked and payNea is sent
 * with the bill hash fields. The fields selectedOfficeCode, selectedAccount, calculatedAmountToPay
 * and hashResponse carry state between stages. Cancel either closes the activity or resets the
 * screen to the first stage.
 */
package com.nornerix.mbankcore.topup.nea;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.NeaPaymentAdapter;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.NeaDetails;
import com.nornerix.mbankcore.model.NeaHashResponse;
import com.nornerix.mbankcore.model.NeaOffice;
import com.nornerix.mbankcore.model.NeaPayment;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

/*
 *Pays NEA bills in three steps: customer info, bill selection, then payment
 */
public class TopUpNeaFragment extends Fragment implements TopUpNeaContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Bundle key that getInstance writes and onCreate reads back.
     */
    private static final String SERVICE_DETAIL = "serviceDetail";
    private TopUpNeaContract.Presenter presenter;
    AppCompatButton cancelButton;
    CheckBox cbFavourite;
    EditText etCustomerId;
    EditText etMpin;
    EditText etSCNo;
    ImageButton imageButtonShowInstructions;
    LinearLayout llBillDetailHolder;
    /**
     * Taken from the bills response in setUpBillView and turned into the payNea query map. It
     * stays null until bills have loaded.
     */
    private NeaHashResponse hashResponse;
    private NeaDetails neaDetails;
    private NeaPaymentAdapter neaPaymentAdapter;
    LinearLayout neaRow;
    /**
     * Display strings of the form "code name", kept in spinner order so onItemSelected can index
     * them by position.
     */
    private String[] officeCodes;
    private MaterialDialog progressDialog;
    RecyclerView rvPayments;
    private AccountDetail selectedAccount;
    private ServiceDetail serviceDetail;
    MaterialSpinner spinnerAccount;
    SearchableSpinner spinnerOfficeCode;
    MaterialSpinner spinnerPayUpTo;
    TextInputLayout tilCustomerId;
    TextInputLayout tilPIN;
    TextInputLayout tilSCNo;
    AppCompatButton topUpButton;
    TextView tvAmount;
    TextView tvCustomerName;
    TextView tvPaymentInfo;
    SimpleDraweeView txnLogoIV;
    private List<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Current stage. Only the show…Holder methods change it, and only when called with true. The
     * buttons and isValid branch on it.
     */
    private NEAstep step = NEAstep.CustomerInfo;
    /**
     * An empty string means no office is chosen, and the first-stage isValid fails on it.
     */
    private String selectedOfficeCode = "";
    private ArrayList<String> billableDates = new ArrayList<>();
    private String selectedBillDate = "";
    /**
     * Unscaled amount from the presenter as a string. It is empty until a pay-up-to date produces
     * a total, and the bill-stage check relies on that.
     */
    private String calculatedAmountToPay = "";

    /**
     * The ServiceDetail is wrapped with Parceler so it can travel in the arguments Bundle.
     */
    public static TopUpNeaFragment getInstance(ServiceDetail serviceDetail) {
        TopUpNeaFragment topUpNeaFragment = new TopUpNeaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        topUpNeaFragment.setArguments(bundle);
        return topUpNeaFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The fragment must be built through getInstance, because initViews reads
            // serviceDetail without a null check.
            serviceDetail = (ServiceDetail) Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
        }
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getContext());
        // No reference is kept here. The presenter field is filled only through setPresenter, and
        // onViewCreated relies on that being done before it runs.
        new TopUpNeaPresenter(this, daoSession, tmkSharedPreferences, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nea, container, false);
        imageButtonShowInstructions = view.findViewById(R.id.imageButtonShowInstructions);
        cbFavourite = view.findViewById(R.id.cbFavourite);
        txnLogoIV = view.findViewById(R.id.txnLogoIV);
        tilSCNo = view.findViewById(R.id.tilSCNo);
        etSCNo = view.findViewById(R.id.etSCNo);
        spinnerOfficeCode = view.findViewById(R.id.spinnerOfficeCode);
        tilCustomerId = view.findViewById(R.id.tilCustomerId);
        etCustomerId = view.findViewById(R.id.etCustomerId);
        llBillDetailHolder = view.findViewById(R.id.llBillDetailHolder);
        tvCustomerName = view.findViewById(R.id.tvCustomerName);
        tvAmount = view.findViewById(R.id.tvAmount);
        tvPaymentInfo = view.findViewById(R.id.tvPaymentInfo);
        neaRow = view.findViewById(R.id.nea_row);
        tvAmount = view.findViewById(R.id.tvAmount);
        rvPayments = view.findViewById(R.id.rvPayments);
        spinnerPayUpTo = view.findViewById(R.id.spinnerPayUpTo);
        spinnerAccount = view.findViewById(R.id.spinnerAccount);
        tilPIN = view.findViewById(R.id.tilPIN);
        etMpin = view.findViewById(R.id.etMpin);
        topUpButton = view.findViewById(R.id.topUpButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired first. The account and office lists then arrive asynchronously
        // through setUpAccounts and setUpNeaOffices.
        presenter.initViews();
        presenter.getAccounts();
        presenter.getNeaOffices();
    }


    @Override
    public void setPresenter(TopUpNeaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String content) {
        // Each call replaces the field, so hideProgress dismisses only the most recently shown
        // dialog.
        progressDialog = Utility.showProgressDialog(getContext(), title, content);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String error, String content) {
        Utility.showInfoDialog(getContext(), error, content);
    }

    @Override
    public void initViews() {
        // The screen always opens on the customer-info stage.
        presenter.showSCnoHolder();
        cbFavourite.setChecked(serviceDetail.isFavourite());
        // The icon URL is the service base URL plus the icon name from the service detail.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        txnLogoIV.setImageURI(uri);
        etSCNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is cleared as soon as the user types, so a stale validation message
                // does not linger.
                tilSCNo.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Empty
            }
        });

        etCustomerId.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilCustomerId.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Empty
            }
        });

        etMpin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Empty
            }
        });

        imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog infoDialog = Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions());
                infoDialog.show();
            }
        });

        // The same button advances every stage. Which request it sends depends on `step`, and each
        // request is guarded by validation.
        topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (step) {
                    case CustomerInfo:
                        //get the bills first
                        if (presenter.isValid()) {
                            // The office code comes from the spinner selection, not from a text
                            // field.
                            presenter.getPaymentBills(etSCNo.getText().toString(), selectedOfficeCode, etCustomerId.getText().toString(), serviceDetail.getUniqueIdentifier());
                        }
                        break;
                    case BillInfo:
                        if (presenter.isValid()) {
                            presenter.showAccountsHolder();
                        }
                        break;
                    case Payment:
                        if (presenter.isValid()) {
                            // The bill hash response fields are flattened into a map and passed
                            // along with the payment.
                            HashMap<String, String> queryMap = Utility.pojo2Map(hashResponse);
                            // calculatedAmountToPay is the unscaled value, not the divided figure
                            // shown in tvAmount.
                            presenter.payNea(serviceDetail.getUniqueIdentifier(), etSCNo.getText().toString(), selectedOfficeCode, etCustomerId.getText().toString(), calculatedAmountToPay, queryMap, selectedAccount.getAccountNumber(), etMpin.getText().toString());
                        }
                        break;
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first stage cancel leaves the activity. On later stages it resets the
                // inputs and returns to the first stage.
                switch (step) {
                    case CustomerInfo:
                        //finish
                        getActivity().finish();
                        break;
                    case BillInfo:
                    case Payment:
                        clearFields();
                        break;
                }
            }
        });

        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail, checked);
            }
        });
    }

    @Override
    public void initToolbar() {
        //Not required
    }

    @Override
    public void accessTokenFailed(boolean b) {
        if (b) {
            // The expired-token flag is stored before the dialog, and the lock screen opens only
            // after the user dismisses it.
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((BaseActivity) getActivity()).showLockScreen(TopUpNeaFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void clearFields() {
        // Resets every input and its error state, clears the selections, then returns to the
        // customer-info stage. The loaded bill list itself is left as it is.
        etMpin.setText("");
        tilPIN.setErrorEnabled(false);
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        etSCNo.setText("");
        tilSCNo.setErrorEnabled(false);
        etCustomerId.setText("");
        tilCustomerId.setErrorEnabled(false);
        spinnerOfficeCode.setSelection(0);
        selectedOfficeCode = "";
        selectedAccount = null;
        // Emptying the amount forces a pay-up-to date to be picked again before the bill stage can
        // pass.
        calculatedAmountToPay = "";
        presenter.showSCnoHolder();
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Loan accounts are excluded. Because the adapter uses this filtered list, spinner
        // positions line up with accountDetails indices in onItemSelected.
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
    }

    @Override
    public void setUpBillView(NeaDetails bills) {
        this.neaDetails = bills;
        this.hashResponse = bills.getHashResponse();
        ArrayList<NeaPayment> payment = bills.getPayment();
        // The row is hidden when the response has no payments.
        neaRow.setVisibility(payment.isEmpty() ? View.GONE : View.VISIBLE);
        tvAmount.setText("*Please select pay up to date");
        tvCustomerName.setText(hashResponse.getCustomerName());
        // Dates are rebuilt in payment order, so spinner position n refers to payment n. Both
        // highlightViewsToPosition and calculateTotalBillableAmount depend on that order.
        billableDates.clear();
        for (NeaPayment neaPayment : payment) {
            this.billableDates.add(neaPayment.getBillDate());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout
                .simple_spinner_item, this.billableDates);
        this.spinnerPayUpTo.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPayUpTo.setOnItemSelectedListener(this);
        neaPaymentAdapter = new NeaPaymentAdapter(payment);
        rvPayments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvPayments.setAdapter(neaPaymentAdapter);
        // Switches the screen to the bill-selection stage once the bill data is in place.
        presenter.showBillsHolder();
    }

    @Override
    public void showSuccess(String amount, String date) {
        // The response dialog is shown with the tag "RESPONSE".
        ResponseFragment.getInstance(amount, date).show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void showSuccessSms(String smsMsg) {
        //nothing required
    }

    /**
     * Each stage checks only its own inputs and marks every failing field. In the first stage, an
     * empty office code returns false with no field message. In the payment stage the account
     * error is set before the MPIN check, so an empty MPIN returns false with both errors shown.
     */
    @Override
    public boolean isValid() {
        boolean isValid = true;
        switch (step) {
            case CustomerInfo:
                String scNo = etSCNo.getText().toString();
                String custId = etCustomerId.getText().toString();
                if (scNo.isEmpty()) {
                    tilSCNo.setError("SC no. must not be empty");
                    isValid = false;
                }
                if (custId.isEmpty()) {
                    tilCustomerId.setError("Customer id must not be empty");
                    isValid = false;
                }
                return isValid && !selectedOfficeCode.isEmpty();
            case BillInfo:
                if (calculatedAmountToPay.isEmpty()) {
                    spinnerPayUpTo.setError("Please select payment date");
                    return false;
                }
                return isValid;
            case Payment:
                if (selectedAccount == null) {
                    spinnerAccount.setError("Please select an account");
                    isValid = false;
                }
                if (etMpin.getText().toString().isEmpty()) {
                    tilPIN.setError("MPIN must not be empty");
                    return false;
                }
                return isValid;
        }
        return isValid;
    }

    @Override
    public void showSCnoHolder(boolean show) {
        // Hiding these fields does not change `step`; only a true flag sets it to CustomerInfo.
        tilSCNo.setVisibility(show ? View.VISIBLE : View.GONE);
        tilCustomerId.setVisibility(show ? View.VISIBLE : View.GONE);
        spinnerOfficeCode.setVisibility(show ? View.VISIBLE : View.GONE);
        this.topUpButton.setText(getString(R.string.proceed));
        if (show) {
            step = NEAstep.CustomerInfo;
        }
    }

    @Override
    public void showBillsHolder(boolean show) {
        // Shows or hides the bill-selection group. `step` moves to BillInfo only when the flag is
        // true.
        llBillDetailHolder.setVisibility(show ? View.VISIBLE : View.GONE);
        rvPayments.setVisibility(show ? View.VISIBLE : View.GONE);
        neaRow.setVisibility(show ? View.VISIBLE : View.GONE);
        tvPaymentInfo.setVisibility(show ? View.VISIBLE : View.GONE);
        spinnerPayUpTo.setVisibility(show ? View.VISIBLE : View.GONE);
        this.topUpButton.setText(getString(R.string.proceed));
        if (show) {
            step = NEAstep.BillInfo;
        }
    }

    @Override
    public void showAccountsHolder(boolean show) {
        // llBillDetailHolder stays visible in the payment stage, so the customer and amount
        // details remain on screen while the account and MPIN are entered.
        llBillDetailHolder.setVisibility(show ? View.VISIBLE : View.GONE);
        spinnerAccount.setVisibility(show ? View.VISIBLE : View.GONE);
        tilPIN.setVisibility(show ? View.VISIBLE : View.GONE);
        this.topUpButton.setText(getString(R.string.proceed));
        if (show) {
            step = TopUpNeaFragment.NEAstep.Payment;
        }
    }

    @Override
    public void setUpCalculatedAmount(double amount) {
        // Shown divided by 100 but stored unscaled. For example, 150000.0 is displayed as "1500.0"
        // while "150000.0" is kept for payNea.
        tvAmount.setText(String.valueOf(amount / 100));
        calculatedAmountToPay = String.valueOf(amount);
    }

    @Override
    public void setUpNeaOffices(ArrayList<NeaOffice> neaOffices) {
        // A null or empty server list falls back to the office codes bundled as a resource array.
        if (neaOffices != null && !neaOffices.isEmpty()) {
            officeCodes = new String[neaOffices.size()];
            for (NeaOffice neaOffice : neaOffices) {
                String officeCode = neaOffice.getOfficeCode() + " " + neaOffice.getOffice();
                // indexOf supplies each entry's slot, so officeCodes keeps the server list order.
                officeCodes[neaOffices.indexOf(neaOffice)] = officeCode;
            }
        } else {
            officeCodes = getResources().getStringArray(R.array.nea_office_codes);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout
                .simple_spinner_item, officeCodes);
        this.spinnerOfficeCode.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOfficeCode.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The screen is registered as the listener for all three spinners, so the view id picks
        // the branch. A negative position is treated as no selection.
        if (parent.getId() == R.id.spinnerAccount) {
            if (position >= 0) {
                selectedAccount = accountDetails.get(position);
            } else {
                selectedAccount = null;
            }
            spinnerAccount.setError(null);
        } else if (parent.getId() == R.id.spinnerOfficeCode) {
            if (position >= 0) {
                // The code is taken as the first three characters of the display string. For
                // example, "123 Example" becomes "123".
                selectedOfficeCode = officeCodes[position].substring(0, 3);//first three characters give the code
            } else {
                selectedOfficeCode = "";
            }
        } else if (parent.getId() == R.id.spinnerPayUpTo) {
            if (position >= 0) {
                // Rows up to the chosen date are highlighted, and the presenter totals them. The
                // result returns through setUpCalculatedAmount.
                neaPaymentAdapter.highlightViewsToPosition(position);
                presenter.calculateTotalBillableAmount(neaDetails, position);
            } else {
                tvAmount.setText("*Please select pay up to date");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //nothing required
    }

    /**
     * The stages in the order the top button moves through them.
     */
    private enum NEAstep {
        CustomerInfo, BillInfo, Payment
    }


}
