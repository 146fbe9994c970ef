/*
 * A two-stage screen for looking up and paying a water bill. In the QUERY stage the user picks a
 * counter and types a customer code. The presenter then fetches the bill and hands it to
 * setUpKhanePaniBill, which switches to the BILL stage. In that stage the amounts are shown and an
 * account and mPin are collected for payment. processStage, the selected counter and account, and
 * the last fetched bills are shared across the click handlers, validation and the presenter
 * callbacks. onViewCreated must create the presenter before any of these handlers run.
 */
package com.nornerix.mbankcore.topup.lamkiKhanepani;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanePaniBill;
import com.nornerix.mbankcore.model.lamikiKhanepani.LamkiKhanepaniCounterDetail;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class LamkiKhanepaniFragment extends Fragment implements LamkiKhanepaniContract.View, AdapterView.OnItemSelectedListener {


    /**
     * These view fields are bound by findViewById in onCreateView and used from initViews onward.
     */
    ImageButton imageButtonShowInstructions;
    CheckBox cbFavourite;
    SimpleDraweeView txnLogoIV;

    LinearLayout llCustomerQuery;
    MaterialSpinner spinnerOfficeCode;
    TextInputLayout tilCustomerCode;
    EditText etCustomerCode;

    MaterialSpinner spinnerMonth;
    LinearLayout llBillDetailHolder;
    TextView tvCustomerCode;
    TextView tvCustomerName;
    TextView tvCustomerAddress;
    TextView tvCustomerMobile;
    TextView tvCurrentMonthDues;
    TextView tvCurrentMonthDiscount;
    TextView tvCurrentMonthFine;
    TextView tvPreviousDues;
    TextView tvTotalDues;
    TextView tvServiceCharge;
    MaterialSpinner spinnerAccount;
    TextInputLayout tilPIN;
    EditText etMpin;

    AppCompatButton topUpButton;
    AppCompatButton cancelButton;

    /**
     * Holds only the non-loan accounts, in the same order as the account spinner's items, so a
     * spinner position maps straight to an entry here.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Its order matches the counter spinner's entries, so onItemSelected can turn a position into
     * a counter code.
     */
    private List<LamkiKhanepaniCounterDetail> khanePaniCounters = new ArrayList<>();
    private ServiceDetail serviceDetail;
    private MaterialDialog progressDialog;
    private LamkiKhanepaniContract.Presenter presenter;
    private AccountDetail selectedAccount;
    /**
     * A 1-based month taken from the month spinner position (position 0 gives 1). It is -1 when
     * nothing is chosen.
     */
    private int selectedMonth = -1;
    /**
     * This is null at start and after clearFields, and empty when the spinner reports a negative
     * position. isValid treats both cases as "no counter chosen".
     */
    private String selectedOfficeCode;
    /**
     * Stays null until the first setUpKhanePaniBill call. After that it holds the list from the
     * most recent bill lookup.
     */
    private List<LamkiKhanePaniBill> lamkiKhanePaniBills;
    /**
     * Decides what the proceed and cancel buttons do, which checks isValid runs, and which panel
     * setAppropirtateView shows.
     */
    private Stage processStage = Stage.QUERY;
    /**
     * Taken from the fetched bill in setUpKhanePaniBill, and sent with the payment in place of the
     * text typed into etCustomerCode.
     */
    String customercode;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // One listener serves all three spinners and tells them apart by view id.
        if (adapterView.getId() == R.id.spinnerAccount) {
            // A negative position means no real item is chosen, so the stored selection is cleared
            // instead of indexing the list.
            if (i >= 0) {
                selectedAccount = accountDetails.get(i);
            } else {
                selectedAccount = null;
            }
            spinnerAccount.setError(null);
        } else if (adapterView.getId() == R.id.spinnerOfficeCode) {
            if (i >= 0) {
                selectedOfficeCode = (khanePaniCounters.get(i).getCounterCode());
            } else {
                selectedOfficeCode = "";
            }
            spinnerOfficeCode.setError(null);
        } else if (adapterView.getId() == R.id.spinnerMonth) {
            if (i >= 0) {
                // Turns the 0-based position into a month number, for example position 4 gives
                // month 5.
                selectedMonth = (i + 1);
            } else {
                selectedMonth = -1;
            }
            spinnerMonth.setError(null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * QUERY collects the lookup inputs and BILL shows a fetched bill for payment.
     */
    private enum Stage {
        QUERY, BILL
    }

    public LamkiKhanepaniFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is read. The arguments bundle carries no "service" entry, so onCreate
     * leaves serviceDetail unset.
     */
    public static LamkiKhanepaniFragment newInstance(String param1, String param2) {
        LamkiKhanepaniFragment fragment = new LamkiKhanepaniFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Wraps the ServiceDetail with Parceler under the key "service", which is the same key
     * onCreate unwraps.
     */
    public static LamkiKhanepaniFragment getInstance(ServiceDetail serviceDetail) {
        LamkiKhanepaniFragment fragment = new LamkiKhanepaniFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("service", Parcels.wrap(serviceDetail));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // serviceDetail is restored here before onViewCreated and initViews read its icon and
        // instructions.
        if (getArguments() != null) {
            serviceDetail = (ServiceDetail) Parcels.unwrap(getArguments().getParcelable("service"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout and binds every widget field. None of the listeners are attached
        // yet; that happens in initViews.
        View view = inflater.inflate(R.layout.fragment_lamki_khanepani, container, false);
        imageButtonShowInstructions = (ImageButton) view.findViewById(R.id.imageButtonShowInstructions);
        cbFavourite = (CheckBox) view.findViewById(R.id.cbFavourite);
        txnLogoIV = (SimpleDraweeView) view.findViewById(R.id.txnLogoIV);
        llCustomerQuery = (LinearLayout) view.findViewById(R.id.llCustomerQuery);
        spinnerOfficeCode = (MaterialSpinner) view.findViewById(R.id.spinnerOfficeCode);
        tilCustomerCode = (TextInputLayout) view.findViewById(R.id.tilCustomerCode);
        etCustomerCode = (EditText) view.findViewById(R.id.etCustomerCode);
        spinnerMonth = (MaterialSpinner) view.findViewById(R.id.spinnerMonth);
        llBillDetailHolder = (LinearLayout) view.findViewById(R.id.llBillDetailHolder);
        tvCustomerCode = (TextView) view.findViewById(R.id.tvCustomerCode);
        tvCustomerName = (TextView) view.findViewById(R.id.tvCustomerName);
        tvCustomerAddress = (TextView) view.findViewById(R.id.tvCustomerAddress);
        tvCustomerMobile = (TextView) view.findViewById(R.id.tvCustomerMobile);
        tvCurrentMonthDues = (TextView) view.findViewById(R.id.tvCurrentMonthDues);
        tvCurrentMonthDiscount = (TextView) view.findViewById(R.id.tvCurrentMonthDiscount);
        tvCurrentMonthFine = (TextView) view.findViewById(R.id.tvCurrentMonthFine);
        tvPreviousDues = (TextView) view.findViewById(R.id.tvPreviousDues);
        tvTotalDues = (TextView) view.findViewById(R.id.tvTotalDues);
        tvServiceCharge = (TextView) view.findViewById(R.id.tvServiceCharge);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        tilPIN = (TextInputLayout) view.findViewById(R.id.tilPIN);
        etMpin = (EditText) view.findViewById(R.id.etMpin);
        topUpButton = (AppCompatButton) view.findViewById(R.id.topUpButton);
        cancelButton = (AppCompatButton) view.findViewById(R.id.cancelButton);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's constructor result is not kept. The presenter field is assigned only
        // through setPresenter, so the three calls below depend on it having been set by then.
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getContext());
        new LamkiKhanepaniPresenter(this, daoSession, tmkSharedPreferences, getContext());
        // initViews wires the listeners and fills the month spinner first. The account and counter
        // requests follow, and their results come back through setUpAccounts and
        // setUpKhanePaniCounter.
        presenter.initViews();
        presenter.getAccounts();
        presenter.getKhanePaniCounters();
    }

    @Override
    public void showProgress(String title, String message) {
        // The dialog is kept in a field so hideProgress can dismiss it. A second call replaces the
        // reference, leaving only the latest dialog reachable.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);

    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called before any showProgress.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showErrorMsg(String title, String errorMsg) {
        Utility.showInfoDialog(getContext(), title, errorMsg);
    }

    @Override
    public void initViews() {
        imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the instructions text carried by the ServiceDetail passed through
                // getInstance.
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });

        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = cbFavourite.isChecked();
                // Sends the checkbox state as it stands after the click.
                presenter.setFavourite(serviceDetail, isChecked);
            }
        });

        topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In QUERY the typed code is sent only if validation passes. The reply arrives
                // through setUpKhanePaniBill, which moves the screen to BILL.
                switch (processStage) {
                    case QUERY:
                        if (presenter.isValid()) {
                            presenter.getKhanePaniBill(etCustomerCode.getText().toString());
                        }
                        break;
                    case BILL:
                        // The amount comes from the first bill's total dues text, for example
                        // "1250.50" becomes 1250.5. The counter code is the one chosen during
                        // QUERY.
                        if (presenter.isValid() && lamkiKhanePaniBills.size() > 0) {
                            String value = lamkiKhanePaniBills.get(0).getTotalDues();
                            double amount = Double.valueOf(value);
                            presenter.payKhanePaniBill(amount, customercode, selectedOfficeCode, selectedAccount.getAccountNumber(), etMpin.getText().toString());
                        }else{
                            // This toast appears both when validation fails and when the bill list
                            // is empty.
                            Toast.makeText(getActivity(), "Invalid or Inactive Secret Code", Toast.LENGTH_SHORT).show();
                        }


                        break;
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In QUERY, cancel closes the host activity. In BILL, it discards the bill and
                // returns to the lookup inputs.
                switch (processStage) {
                    case QUERY:
                        getActivity().finish();
                        break;
                    case BILL:
                        clearFields();
                        processStage = Stage.QUERY;
                        setAppropirtateView();
                        break;
                }

            }
        });

        // The icon address is the network base URL, then "mbank/serviceIcon/", then the icon name
        // from the ServiceDetail.
        Uri imageUri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        txnLogoIV.setImageURI(imageUri);

        etCustomerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the customer code error as soon as the user edits the field again.
                tilCustomerCode.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the mPin error once the user starts typing a new value.
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Month names come from a string array resource, and their positions become selectedMonth
        // in onItemSelected.
        String[] months = getResources().getStringArray(R.array.nepaleseMonthArray);
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getContext(), R.layout.row_spinner_text, months);
        spinnerMonth.setAdapter(monthAdapter);
        spinnerMonth.setOnItemSelectedListener(this);
        // Shows the panel for the stage the screen is in, which is QUERY when the fragment first
        // starts.
        setAppropirtateView();
    }

    /**
     * Only one of the two panels is visible at a time. The main button reads "get bill" in QUERY
     * and "proceed" in BILL.
     */
    private void setAppropirtateView() {
        switch (processStage) {
            case QUERY:
                llBillDetailHolder.setVisibility(View.GONE);
                llCustomerQuery.setVisibility(View.VISIBLE);
                topUpButton.setText(R.string.get_bill);
                break;
            case BILL:
                llBillDetailHolder.setVisibility(View.VISIBLE);
                llCustomerQuery.setVisibility(View.GONE);
                topUpButton.setText(R.string.proceed);
                break;
        }
    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only the expired case does anything. It marks the token expired in preferences, and when
        // the dialog is dismissed it shows the lock screen, passing this fragment's class name.
        if (expired) {
            TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getContext());
            tmkSharedPreferences.setTokenExpired(true);
            MaterialDialog dialog = Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.");
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ((BaseActivity) getActivity()).showLockScreen(LamkiKhanepaniFragment.this.getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public void clearFields() {
        // Resets every selection and input, moves the spinners back to their first entry, and
        // returns to QUERY. The same reset runs after a successful payment.
        selectedAccount = null;
        selectedMonth = -1;
        selectedOfficeCode = null;
        etMpin.setText("");
        etCustomerCode.setText("");
        spinnerOfficeCode.setSelection(0);
        spinnerOfficeCode.setError(null);
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        spinnerMonth.setSelection(0);
        spinnerMonth.setError(null);
        processStage = Stage.QUERY;
        setAppropirtateView();
    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public boolean isValid() {
        // All checks run instead of stopping at the first failure, so every invalid field shows
        // its error at once. Only the current stage's fields are checked.
        boolean isValid = true;
        switch (processStage) {
            case QUERY:
                if (etCustomerCode.getText().toString().isEmpty()) {
                    tilCustomerCode.setErrorEnabled(true);
                    tilCustomerCode.setError("Please enter customer code");
                    isValid = false;
                }
                if (selectedOfficeCode == null || selectedOfficeCode.isEmpty()) {
                    spinnerOfficeCode.setError("Please select counter");
                    isValid = false;
                }
                break;
            case BILL:
                if (selectedAccount == null) {
                    spinnerAccount.setError("Please select account");
                    isValid = false;
                }
                if (etMpin.getText().toString().isEmpty()) {
                    tilPIN.setError("Please enter mPin");
                    isValid = false;
                }
                break;
        }
        return isValid;
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Rebuilds the list without loan-mode accounts, so spinner positions index this filtered
        // list and not the argument.
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if(accountDetail.getAccountMode() != AccountMode.LOAN){
                this.accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        // The listener is attached here because this spinner's selections only make sense once the
        // filtered list exists.
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);

    }

    @Override
    public void setUpKhanePaniBill(List<LamkiKhanePaniBill> bill) {
        // Stores the bills and switches to BILL before filling the views. With several bills the
        // loop overwrites the same views each time, leaving the last bill's values shown and
        // stored in customercode.
        lamkiKhanePaniBills = bill;
        processStage = Stage.BILL;
        setAppropirtateView();
        for (LamkiKhanePaniBill billDetail : lamkiKhanePaniBills) {
            tvCustomerCode.setText(billDetail.getCustomerCode());
            tvCustomerName.setText(billDetail.getCustomerName());
            tvCustomerAddress.setText(billDetail.getAddress());
            tvCustomerMobile.setText(billDetail.getMobileNumber());
            tvCurrentMonthDues.setText(billDetail.getCurrentMonthDues());
            tvCurrentMonthDiscount.setText(billDetail.getCurrentMonthDisocunt());
            tvCurrentMonthFine.setText(billDetail.getCurrentMonthFine());
            tvPreviousDues.setText(billDetail.getPreviousDues());
            tvTotalDues.setText(billDetail.getTotalDues());
            customercode = billDetail.getCustomerCode();
        }
    }

    @Override
    public void showSuccess(String successMsg) {
        // After the success dialog is shown, the form is reset to QUERY for a new lookup.
        Utility.showInfoDialog(getContext(), "Success", successMsg);
        clearFields();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void setUpKhanePaniCounter(List<LamkiKhanepaniCounterDetail> detail) {
        // Each name goes into the slot that indexOf returns. That matches the loop position only
        // while no two counter entries are equal.
        khanePaniCounters = detail;
        String[] officeCounters = new String[khanePaniCounters.size()];
        for (LamkiKhanepaniCounterDetail counterDetail : khanePaniCounters) {
            officeCounters[khanePaniCounters.indexOf(counterDetail)] = counterDetail.getCounterName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.row_spinner_text, officeCounters);
        spinnerOfficeCode.setAdapter(adapter);
        spinnerOfficeCode.setOnItemSelectedListener(this);
    }

    @Override
    public void setPresenter(LamkiKhanepaniContract.Presenter presenter) {
        // This is the only place the presenter field is assigned, and it is used by onViewCreated
        // and every click handler.
        this.presenter = presenter;
    }

    public void onButtonPressed(Uri uri) {

    }
}
