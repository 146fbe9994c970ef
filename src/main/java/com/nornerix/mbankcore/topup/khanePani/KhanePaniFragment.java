/*
 * Runs a two-stage water bill payment screen. In the query stage the user picks a counter and a
 * month and enters a customer code to fetch a bill. In the bill stage the fetched details are
 * shown, and the user picks an account and enters an mPin to pay. onCreateView binds the widgets,
 * then onViewCreated builds the presenter, which registers itself back through setPresenter before
 * views are set up and accounts and counters load. processStage and the selected counter, month
 * and account are kept in fields that the button handlers, isValid and setAppropirtateView all
 * read.
 */
package com.nornerix.mbankcore.topup.khanePani;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.khanePani.KhanePaniBill;
import com.nornerix.mbankcore.model.khanePani.KhanePaniCounter;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class KhanePaniFragment extends Fragment implements KhanePaniContract.View, AdapterView.OnItemSelectedListener {
    /**
     * Bundle key under which getInstance stores the wrapped service detail and onCreate reads it
     * back, so both sides must use this same key.
     */
    private static String SERVICE = "SRVICE";
    private ServiceDetail serviceDetail;

    /**
     * QUERY shows the bill lookup form and BILL shows the fetched bill and the payment inputs. The
     * current value decides what the main button, the cancel button and isValid do.
     */
    private enum Stage {QUERY, BILL}

    ;

    private MaterialDialog progressDialog;
    MaterialSpinner spinnerOfficeCode;
    TextInputLayout tilCustomerCode;
    EditText etCustomerCode;
    MaterialSpinner spinnerMonth;
    LinearLayout llBillDetailHolder, llCustomerQuery;
    TextView tvCustomerCode, tvCustomerName, tvCustomerAddress, tvCustomerMobile,
            tvCurrentMonthDues, tvCurrentMonthDiscount, tvCurrentMonthFine, tvPreviousDues,
            tvTotalDues, tvServiceCharge;
    MaterialSpinner spinnerAccount;
    TextInputLayout tilPIN;
    EditText etMpin;
    AppCompatButton topUpButton, cancelButton;
    CheckBox cbFavourite;
    SimpleDraweeView txnLogoIV;
    ImageButton imageButtonShowInstructions;

    /**
     * Starts at QUERY. Only setUpKhanePaniBill moves it to BILL, and only cancel in the BILL stage
     * or clearFields move it back to QUERY.
     */
    private Stage processStage = Stage.QUERY;
    private KhanePaniContract.Presenter presenter;
    private AccountDetail selectedAccount;
    /**
     * Set when a bill arrives and read by the pay click for the amount and customer code.
     * clearFields leaves it as it is, but the BILL stage is only reached after it has been set.
     */
    private KhanePaniBill khanePaniBill;
    /**
     * Holds the value of the chosen counter, not its display name. It is null before any selection
     * and after clearFields, and empty when the spinner reports a negative position; isValid
     * rejects both.
     */
    private String selectedOfficeCode;
    /**
     * Only non-loan accounts, in the same order as the account spinner, so a spinner position
     * indexes straight into this list.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private List<KhanePaniCounter> khanePaniCounters = new ArrayList<>();
    /**
     * One-based month sent with the bill query, or -1 when none is chosen; isValid rejects -1 in
     * the QUERY stage.
     */
    private int selectedMonth = -1;

    /**
     * Wraps the service detail with Parceler into the fragment arguments, which the platform keeps
     * when the fragment is recreated, so onCreate can read it back.
     */
    public static KhanePaniFragment getInstance(ServiceDetail serviceDetail) {
        KhanePaniFragment khanePaniFragment = new KhanePaniFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE, Parcels.wrap(serviceDetail));
        khanePaniFragment.setArguments(bundle);
        return khanePaniFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The unwrapped detail supplies the icon, the instructions text and the object passed
            // to setFavourite. Without arguments it stays null.
            serviceDetail = Parcels.unwrap(getArguments().getParcelable(SERVICE));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_khanepani, container, false);
        imageButtonShowInstructions = (ImageButton) view.findViewById(R.id.imageButtonShowInstructions);
        cbFavourite = (CheckBox) view.findViewById(R.id.cbFavourite);
        txnLogoIV = view.findViewById(R.id.txnLogoIV);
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
        // The presenter's model is built from the application's DAO session and the shared
        // preferences wrapper.
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getContext());
        // The presenter constructor calls setPresenter on this fragment, so the presenter field is
        // already set when the next three calls run.
        new KhanePaniPresenter(this, daoSession, tmkSharedPreferences, getContext());
        // Views and listeners are set up before the data loads, so the spinners and their
        // listeners are in place when accounts and counters arrive.
        presenter.initViews();
        presenter.getAccounts();
        presenter.getKhanePaniCounters();
    }

    @Override
    public void setPresenter(KhanePaniContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String body) {
        // Only the most recent dialog is kept, and that is the one hideProgress dismisses.
        progressDialog = Utility.showProgressDialog(getContext(), title, body);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String errorMsg) {
        // Dismissing any error dialog starts MainActivity. This leaves the payment flow on every
        // reported failure, including counter, account and bill loading errors.
        Utility.showInfoDialog(getContext(), title, errorMsg).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(getContext(), MainActivity.class));
            }
        });
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });

        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isFavourite = cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail, isFavourite);
            }
        });
        topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In QUERY the click fetches a bill for the entered code, the chosen counter and
                // the one-based month; in BILL it pays. Validation goes through the presenter,
                // which calls back to this fragment's isValid for the current stage.
                switch (processStage) {
                    case QUERY:
                        if (presenter.isValid()) {
                            presenter.getKhanePaniBill(etCustomerCode.getText().toString(), selectedOfficeCode, selectedMonth);
                        }
                        break;
                    case BILL:
                        if (presenter.isValid()) {
                            String serviceCharge = khanePaniBill.getServiceCharge();
                            // A missing service charge counts as zero, as shown in the bill details
                            double totalPayable = Double.valueOf(khanePaniBill.getTotal_dues())
                                    + (serviceCharge != null && !serviceCharge.isEmpty() ? Double.valueOf(serviceCharge) : 0);
                            // The payment sends the bill's own customer code rather than the text
                            // field, together with the office code kept from the query stage. For
                            // example, a total due of 500 and a service charge of 10 sends 510.0.
                            presenter.payKhanePaniBill(totalPayable, khanePaniBill.getCustomer_code(), selectedOfficeCode, selectedAccount.getAccountNumber(), etMpin.getText().toString());
                        }
                        break;
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In QUERY, cancel closes the hosting activity. In BILL it resets the form and
                // shows the lookup form again without leaving the screen.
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
        // The icon is loaded from the backend's service icon path joined with the icon name from
        // the service detail.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        txnLogoIV.setImageURI(uri);
        etCustomerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the error that isValid set on the customer code field.
                tilCustomerCode.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides any mPin error left by a failed validation.
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The order of the month resource array defines the month numbers, because a spinner
        // position is turned into a one-based month.
        String[] monthsArray = getResources().getStringArray(R.array.nepaleseMonthArray);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.row_spinner_text, monthsArray);
        spinnerMonth.setAdapter(spinnerAdapter);
        // This fragment is the single selection listener for all three spinners, and
        // onItemSelected tells them apart by view id.
        spinnerMonth.setOnItemSelectedListener(this);
        // processStage is still QUERY here, so the lookup form is shown and the button reads as
        // get bill.
        setAppropirtateView();
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // The list is rebuilt in place, keeping every account whose mode is not LOAN, so loan
        // accounts never appear as a payment source.
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN)
                this.accountDetails.add(accountDetail);
        }
        // The adapter is given this filtered list, and onItemSelected relies on spinner positions
        // matching accountDetails.
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(adapter);
    }

    @Override
    public void setUpKhanePaniCounter(List<KhanePaniCounter> khanePaniCounters) {
        // The counter list is kept so onItemSelected can map a spinner position to that counter's
        // value.
        this.khanePaniCounters = khanePaniCounters;
        String[] khanepaniCountrs = new String[this.khanePaniCounters.size()];
        for (KhanePaniCounter khanePaniCounter : this.khanePaniCounters) {
            // Each name goes into the slot of its counter's index, so spinner position N shows the
            // name of counter N.
            khanepaniCountrs[this.khanePaniCounters.indexOf(khanePaniCounter)] = khanePaniCounter.getName();
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.row_spinner_text, khanepaniCountrs);
        spinnerOfficeCode.setAdapter(spinnerAdapter);
        spinnerOfficeCode.setOnItemSelectedListener(this);

    }

    @Override
    public void setUpKhanePaniBill(KhanePaniBill khanePaniBill) {
        this.khanePaniBill = khanePaniBill;
        // Switching to BILL before filling the fields shows the detail layout and relabels the
        // main button to proceed.
        processStage = Stage.BILL;
        setAppropirtateView();
        tvCustomerCode.setText(khanePaniBill.getCustomer_code());
        tvCustomerName.setText(khanePaniBill.getCustomer_name());
        tvCustomerAddress.setText(khanePaniBill.getAddress());
        tvCustomerMobile.setText(khanePaniBill.getMobile_number());

        tvCurrentMonthDues.setText(khanePaniBill.getCurrent_month_dues());
        tvCurrentMonthDiscount.setText(khanePaniBill.getCurrent_month_discount());
        tvCurrentMonthFine.setText(khanePaniBill.getCurrent_month_fine());
        tvPreviousDues.setText(khanePaniBill.getPrevious_dues());
        tvTotalDues.setText(khanePaniBill.getTotal_dues());

        // A missing or empty service charge is shown as 0, the same way the pay click treats it
        // when computing the total.
        if (khanePaniBill.getServiceCharge() != null && !khanePaniBill.getServiceCharge().isEmpty()) {
            tvServiceCharge.setText(khanePaniBill.getServiceCharge());
        } else {
            tvServiceCharge.setText("0");
        }

    }

    @Override
    public void showSuccess(String successMessage) {
        // Dismissing the success dialog returns to MainActivity.
        Utility.showInfoDialog(getContext(), "Success", successMessage).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(getContext(), MainActivity.class));
            }
        });
        // The form is reset at once, while the dialog is still showing, which also sets the stage
        // back to QUERY.
        clearFields();

    }

    @Override
    public void showSuccessSms(String smsMessage) {

    }

    @Override
    public boolean isValid() {
        // Every check for the current stage runs even after one has failed, so all invalid fields
        // show their errors together.
        boolean isValid = true;
        switch (processStage) {
            case QUERY:
                if (selectedMonth == -1) {
                    spinnerMonth.setError("Please select month");
                    isValid = false;
                }
                // Rejects both null, meaning nothing has been chosen, and empty, meaning the
                // spinner reported a negative position.
                if (selectedOfficeCode == null || selectedOfficeCode.isEmpty()) {
                    spinnerOfficeCode.setError("Please select counter");
                    isValid = false;
                }
                if (etCustomerCode.getText().toString().isEmpty()) {
                    tilCustomerCode.setErrorEnabled(true);
                    tilCustomerCode.setError("Please enter customer code");
                    isValid = false;
                }

                break;
            case BILL:
                // selectedAccount is null until the account spinner reports a selection, and again
                // after clearFields.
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
    public void accessTokenFailed(boolean isFailed) {
        // Only a true flag has any effect. The expiry is then recorded in preferences, and
        // dismissing the notice asks the hosting BaseActivity to show its lock screen, passing
        // this class's simple name.
        if (isFailed) {
            TmkSharedPreferences pref = new TmkSharedPreferences(getContext());
            pref.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    ((BaseActivity) getActivity()).showLockScreen(KhanePaniFragment.this.getClass().getSimpleName());

                }
            });
        }
    }

    @Override
    public void clearFields() {
        // The selections go back to the values isValid treats as unchosen: a null account, month
        // -1 and a null counter.
        selectedAccount = null;
        selectedMonth = -1;
        selectedOfficeCode = null;

        etMpin.setText("");
        etCustomerCode.setText("");

        // Each spinner is moved back to position 0 and its error text is removed.
        spinnerOfficeCode.setSelection(0);
        spinnerOfficeCode.setError(null);
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        spinnerMonth.setSelection(0);
        spinnerMonth.setError(null);

        // Going back to QUERY hides the bill detail layout and relabels the main button.
        processStage = Stage.QUERY;
        setAppropirtateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the end of the view's life on to the presenter.
        presenter.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // One listener serves the account, counter and month spinners, so it dispatches on the
        // spinner's id. A negative position maps to that field's unchosen value.
        if (adapterView.getId() == R.id.spinnerAccount) {
            if (pos >= 0) {
                selectedAccount = accountDetails.get(pos);
            } else {
                selectedAccount = null;
            }
            spinnerAccount.setError(null);
        } else if (adapterView.getId() == R.id.spinnerOfficeCode) {
            if (pos >= 0) {
                // Stores the counter's value, which the bill query and the payment send, rather
                // than the name shown.
                selectedOfficeCode = khanePaniCounters.get(pos).getValue();
            } else {
                selectedOfficeCode = "";
            }
            spinnerOfficeCode.setError(null);
        } else if (adapterView.getId() == R.id.spinnerMonth) {
            // Months are sent 1-based
            if (pos >= 0) {
                // For example, position 0 gives month 1 and position 11 gives month 12.
                selectedMonth = pos + 1;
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
     * Shows exactly one of the two layouts for the current stage and gives the main button the
     * matching label.
     */
    private void setAppropirtateView() {
        switch (processStage) {
            case BILL:
                llBillDetailHolder.setVisibility(View.VISIBLE);
                llCustomerQuery.setVisibility(View.GONE);
                topUpButton.setText(R.string.proceed);

                break;
            case QUERY:
                llBillDetailHolder.setVisibility(View.GONE);
                llCustomerQuery.setVisibility(View.VISIBLE);
                topUpButton.setText(R.string.get_bill);
                break;
        }
    }
}
