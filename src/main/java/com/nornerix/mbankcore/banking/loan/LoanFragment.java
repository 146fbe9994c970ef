/*
 * Loan request screen where the user picks a loan account and a loan option, enters an MPIN and
 * submits. onCreateView wires the views, creates a LoanPresneter and asks it for accounts. The
 * presenter answers through setUpAccounts, which keeps only LOAN accounts and disables the inputs
 * when none remain. onItemSelected records both spinner choices, and the Next button validates
 * them before requesting a balance for the selected account and PIN. Results come back as a
 * ResponseFragment, an SMS-sent dialog, an error dialog, or a session-expired prompt that leads to
 * the lock screen.
 */
package com.nornerix.mbankcore.banking.loan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.BalanceResponse;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

public class LoanFragment extends Fragment implements LoanContract.View, AdapterView.OnItemSelectedListener {

    MaterialSpinner spinnerAccount, spinnerLoanOption;
    TextView tvLoanAccNotPresent;
    TextInputLayout tilPIN;
    EditText edittextPIN;
    Button buttonNext;
    private LoanContract.Presenter presenter;
    private MaterialDialog progressDialog;
    private AccountDetail selectedAccount;
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Stays null until the user picks an option, and isValid rejects the form while it is null.
     */
    private String selectedLoanOption = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan, container, false);
        tvLoanAccNotPresent = (TextView) view.findViewById(R.id.tvLoanAccNotPresent);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        spinnerLoanOption = (MaterialSpinner) view.findViewById(R.id.spinnerLoanOption);
        tilPIN = (TextInputLayout) view.findViewById(R.id.tilPIN);
        edittextPIN = (EditText) view.findViewById(R.id.edittextPIN);
        buttonNext = (Button) view.findViewById(R.id.buttonNext);

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter delegates back to this fragment's isValid, so error markers appear
                // on the fields before anything is sent.
                if (presenter.isValid()) {
                    presenter.getBalance(selectedAccount, edittextPIN.getText().toString());
                }
            }
        });

        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        // the presenter registers itself through setPresenter
        new LoanPresneter(this, daoSession, getContext());
        // Must follow the constructor, because presenter is only assigned inside it. When accounts
        // are already stored, the model answers synchronously, so setUpAccounts runs here, before
        // onViewCreated; the views it touches are already bound above.
        presenter.getAccounts();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //for loan options
        String[] spinnerLoanOptionData = getResources().getStringArray(R.array.spinnerLoanOption);
        ArrayAdapter adapterLoanOption = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerLoanOptionData);
        adapterLoanOption.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLoanOption.setAdapter(adapterLoanOption);
        // Both spinners share this listener; onItemSelected tells them apart by view id.
        spinnerLoanOption.setOnItemSelectedListener(this);

        Utility.applyHintTypeFaceCorrection(tilPIN, getContext());
    }

    @Override
    public void setPresenter(LoanContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String message) {
        // Each call replaces the stored dialog, so hideProgress dismisses only the most recent
        // one.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        // Guards against a hide that arrives before any progress dialog was shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void showSuccessSms(String msg) {
        // The msg argument is not used; the dialog text is fixed.
        new MaterialDialog.Builder(getContext())
                .title("Loan inquiry request sent")
                .content("An SMS with loan inquiry request has been sent. You'll soon receive an SMS informing about your inquiry.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // With expired false nothing is shown.
        if (expired) {
            new TmkSharedPreferences(getContext()).setTokenExpired(expired);
            Utility.showInfoDialog(getContext(), "Session Expired",
                    "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        // Dismissing the dialog opens the lock screen, passing this class's simple
                        // name, which requires the host activity to be a BaseActivity.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(LoanFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Clearing first keeps repeated calls from piling up entries; the same list instance then
        // backs the new spinner adapter.
        this.accountDetails.clear();
        //keep only loan accounts
        for (AccountDetail accountDetail : accountDetails) {
            // For example, stored accounts [savings, loan, loan] leave two entries, and spinner
            // positions 0 and 1 index this filtered list in onItemSelected.
            if (accountDetail.getAccountMode() == AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }

        // Routed through the presenter, which calls enableViews back here; an empty list disables
        // input and shows the no-loan-account notice.
        presenter.enableViews(!this.accountDetails.isEmpty());

        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void enableViews(boolean enable) {
        // With enable false, this shows the no-loan-account notice and disables the account
        // spinner, the PIN field and the button.
        tvLoanAccNotPresent.setVisibility(enable ? View.GONE : View.VISIBLE);
        spinnerAccount.setEnabled(enable);
        edittextPIN.setEnabled(enable);
        buttonNext.setEnabled(enable);
    }

    @Override
    public void showSuccess(BalanceResponse balanceResponse) {
        ResponseFragment.getInstance("Loan Request", balanceResponse.getDetails())
                .show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public boolean isValid() {
        // All three checks always run with no early return, so every failing field gets its own
        // error; for example, no account and an empty PIN give two errors and false.
        boolean isValid = true;
        // Trimmed, so a PIN of only spaces counts as empty.
        String pin = edittextPIN.getText().toString().trim();

        if (selectedAccount == null) {
            isValid = false;
            spinnerAccount.setError("Please select an account");
        }
        if (selectedLoanOption == null) {
            isValid = false;
            spinnerLoanOption.setError("Please select loan service");
        }
        if (pin.isEmpty()) {
            isValid = false;
            tilPIN.setError("MPIN must not be empty");
        }

        return isValid;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerAccount) {
            // A negative position clears the choice; otherwise the position indexes the filtered
            // accountDetails list built in setUpAccounts.
            if (position >= 0) {
                selectedAccount = accountDetails.get(position);
            } else {
                selectedAccount = null;
            }
        } else if (parent.getId() == R.id.spinnerLoanOption) {
            if (position >= 0) {
                // The option text is read from the spinner's own adapter, so it matches the
                // entries of the spinnerLoanOption resource array.
                selectedLoanOption = (String) spinnerLoanOption.getItemAtPosition(position);
                Log.e("LOAN OPTIONS", selectedLoanOption);
            } else {
                selectedLoanOption = null;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
