/*
 * Builds the screen for requesting a mini statement. It creates the form and the presenter, and
 * sends proceed clicks to the presenter once the form passes validation. Accounts arrive through
 * setUpAccounts, which drops loan accounts and fills the spinner, and the spinner listener keeps
 * selectedAccount in step with that filtered list. The date fields are filled either from a date
 * picker or from the quick-range buttons, and both use the same year-month-day text. Results come
 * back as a statement dialog, an SMS confirmation, an error dialog, or a session-expiry prompt
 * that leads to the lock screen.
 */
package com.nornerix.mbankcore.banking.statement;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.MiniStatementDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;

public class AccountStatementFragment extends Fragment implements AccountStatementContract.View, AdapterView.OnItemSelectedListener {

    /**
     * These view references are looked up in onCreateView and are null until it has run.
     */
    MaterialSpinner spinnerAccount;
    TextInputLayout tilFrom;
    EditText asFromEt;
    TextInputLayout tilTo;
    EditText asToEt;
    Button asLast15DaysBtn;
    Button asLast1MonthBtn;
    Button asLast1YearBtn;
    Button asLast6MonthsBtn;
    TextInputLayout tilPIN;
    EditText edittextPIN;
    AppCompatButton asProceedBtn;

    /**
     * Assigned only through setPresenter. Every click handler and onViewCreated dereference it, so
     * it must be set before the view is created.
     */
    private AccountStatementContract.Presenter presenter;
    private MaterialDialog progressDialog;

    /**
     * Holds only the non-loan accounts, in spinner order, so a spinner position indexes straight
     * into this list.
     */
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    private AccountDetail selectedAccount;
    /**
     * Today's date as read when the view is created, with a zero-based month as in Calendar. It
     * seeds the date picker and the To field of the quick ranges, and it is not refreshed
     * afterwards.
     */
    private int mDay, mYear, mMonth;
    /**
     * Both date fields share this listener. The tag placed on the DatePicker in showDatePicker
     * decides which field receives the text.
     */
    private DatePickerDialog.OnDateSetListener onDateSetFromListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int m, int d) {

            // The picker reports a zero-based month, so one is added before formatting.
            StringBuilder date = getFormattedDate(d, (m + 1), year);
            // Any tag other than FROM, including TO, fills the To field.
            if (view.getTag().equals("FROM")) {
                asFromEt.setText(date);
            } else {
                asToEt.setText(date);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account_statement, container, false);

        spinnerAccount = view.findViewById(R.id.spinnerAccount);
        tilFrom = view.findViewById(R.id.tilFrom);
        asFromEt = view.findViewById(R.id.asFromEt);
        tilTo = view.findViewById(R.id.tilTo);
        asToEt = view.findViewById(R.id.asToEt);
        asLast15DaysBtn = view.findViewById(R.id.asLast15DaysBtn);
        asLast1MonthBtn = view.findViewById(R.id.asLast1MonthBtn);
        asLast6MonthsBtn = view.findViewById(R.id.asLast6MonthsBtn);
        asLast1YearBtn = view.findViewById(R.id.asLast1YearBtn);
        tilPIN = view.findViewById(R.id.tilPIN);
        edittextPIN = view.findViewById(R.id.edittextPIN);
        asProceedBtn = view.findViewById(R.id.asProceedBtn);

        // selectedAccount is dereferenced here, so this depends on presenter.isFormValid returning
        // false while no account is selected.
        asProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isFormValid()) {
                    presenter.getStatement(selectedAccount.getAccountNumber(), edittextPIN.getText().toString());
                }
            }
        });

        // Each quick-range button sets To to today and From to today moved back by the given days,
        // months or years.
        asLast15DaysBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFromCurrentDateTo(-15, 0, 0);
            }
        });

        asLast1MonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFromCurrentDateTo(0, -1, 0);
            }
        });

        asLast1YearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFromCurrentDateTo(0, 0, -1);
            }
        });

        asLast6MonthsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFromCurrentDateTo(0, -6, 0);
            }
        });

        asFromEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("FROM");
            }
        });
        asToEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("TO");
            }
        });

        // The presenter is built with this view, the application's DAO session and the context.
        // The new instance is not kept here, so the presenter field is filled only through
        // setPresenter.
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        new AccountStatementPresenter(this, daoSession, getContext());

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utility.applyHintTypeFaceCorrection(tilPIN, getContext());

        presenter.getAccounts();
        presenter.initViews();
    }

    /**
     * The dialog opens on the date captured at view creation. The maximum date of the current time
     * stops a future day from being picked.
     */
    private void showDatePicker(String tag) {
        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(getContext(), R.style.datepicker, onDateSetFromListener, mYear, mMonth, mDay);
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.getDatePicker().setTag(tag);
        dpd.show();
    }

    /**
     * Joins year, month and day with dashes and no zero padding, so day 5 of month 3 comes out as
     * the year followed by -3-5.
     */
    private StringBuilder getFormattedDate(int d, int m, int y) {
        return new StringBuilder().append(y).append("-").append(m).append("-").append(d);
    }

    /**
     * The arguments are offsets in days, months and years, applied to the current time in the
     * order month, day, year. For the last-15-days button d is -15, so From moves back fifteen
     * days. To is written from mDay, mMonth and mYear, which is the view-creation date and not a
     * fresh reading.
     */
    private void setDateFromCurrentDateTo(int d, int m, int y) {
        asToEt.setText(getFormattedDate(mDay, (mMonth + 1), mYear));
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.add(Calendar.MONTH, m);
        localCalendar.add(Calendar.DATE, d);
        localCalendar.add(Calendar.YEAR, y);
        asFromEt.setText(getFormattedDate(localCalendar.get(Calendar.DATE), localCalendar.get(Calendar.MONTH) + 1, localCalendar.get(Calendar.YEAR)));
    }

    @Override
    public void setPresenter(AccountStatementContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Each call replaces progressDialog, so hideProgress dismisses only the most recently
        // shown dialog.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void showSuccessSms(String smsBody) {
        // The smsBody argument is not displayed, and the dialog text is fixed.
        new MaterialDialog.Builder(getContext())
                .title("Statement request sent")
                .content("An SMS with statement request has been sent. You'll soon receive an SMS with a mini statement.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void showStatement(MiniStatementDetail statementDetail) {
        // A null detail means there is nothing to show, so an info dialog appears instead of
        // ResponseFragment.
        if (statementDetail == null) {
            Utility.showInfoDialog(getContext(), "Statement unavailable", "No statements available at this moment ");
        } else {
            ResponseFragment.getInstance("Statement Request", statementDetail).show(getFragmentManager(), "RESPONSE");
        }
    }

    @Override
    public void initViews() {
        // Each watcher turns off its layout's error as soon as the text changes, so an error set
        // by validation disappears on the next edit.
        asToEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilTo.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        asFromEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilFrom.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edittextPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void accessTokenFailed(boolean isMpin) {
        // Only an MPIN-bound expiry is handled. The token is marked expired, and once the dialog
        // is dismissed the host activity, which must be a BaseActivity, shows its lock screen. A
        // false argument does nothing here.
        if (isMpin) {
            new TmkSharedPreferences(getContext()).setTokenExpired(isMpin);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((BaseActivity) getActivity()).showLockScreen(AccountStatementFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    /**
     * All three checks run without an early return, so every failing field shows its error at
     * once. The date fields are not checked, so an empty range still passes.
     */
    @Override
    public boolean isFormValid() {
        boolean isFormValid = true;

        if (edittextPIN.getText().toString().isEmpty()) {
            tilPIN.setError("Please enter MPIN");
            isFormValid = false;
        }
        if (selectedAccount == null) {
            spinnerAccount.setError("Please select an account");
            isFormValid = false;
        }
        // setUpAccounts already removes loan accounts, so this check fires only if selectedAccount
        // came from a list that still held one.
        if (selectedAccount != null && selectedAccount.getAccountMode() == AccountMode.LOAN) {
            Toast.makeText(getContext(), "Unavailable for loan account", Toast.LENGTH_LONG).show();
            isFormValid = false;
        }
        return isFormValid;
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // The list is cleared and refilled in place, so repeated calls don't duplicate accounts.
        // The adapter is built over this same list, so positions match.
        this.accountDetails.clear();
        for (AccountDetail detail : accountDetails) {
            if (detail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(detail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter accountAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A negative position clears the selection, and isFormValid then reports a missing
        // account.
        if (i >= 0) {
            this.selectedAccount = this.accountDetails.get(i);
        } else {
            this.selectedAccount = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void clearFields() {
        // Moves the spinner back to position 0 rather than leaving it without a selection.
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        edittextPIN.setText("");
        edittextPIN.setError(null);
        asFromEt.setText("");
        asFromEt.setError(null);
        asToEt.setText("");
        asToEt.setError(null);
    }
}
