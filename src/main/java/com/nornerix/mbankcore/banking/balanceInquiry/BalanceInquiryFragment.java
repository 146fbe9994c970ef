/*
 * Shows a balance inquiry form made of an account spinner, an MPIN field and a Next button. On
 * creation it builds a BalanceInquiryPresenter and asks it for accounts. setUpAccounts then fills
 * the spinner with every non-loan account, and spinner selections keep selectedAccount in step.
 * Next runs validation through the presenter and, when it passes, requests the balance. The result
 * arrives either as updateBalance with the response details or through the SMS callbacks and
 * showSuccessSms.
 */
package com.nornerix.mbankcore.banking.balanceInquiry;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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
import com.nornerix.mbankcore.sms.SmsHelper;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class BalanceInquiryFragment extends Fragment implements BalanceInquiryContract.View,
        AdapterView.OnItemSelectedListener, SmsHelper.SmsCallback {
    private static final String TAG = "BalanceInquiryFragment";
    /**
     * Null until the spinner reports a non-negative position; isValid rejects a null account.
     */
    private AccountDetail selectedAccount;
    /**
     * Holds only the non-loan accounts shown in the spinner, so spinner positions index this list
     * directly.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    MaterialSpinner spinnerAccount;
    TextInputLayout tilPIN;
    EditText edittextPIN;
    Button buttonNext;
    private BalanceInquiryContract.Presenter presenter;
    private MaterialDialog progressDialog;
    private DaoSession daoSession;

    public BalanceInquiryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_balance_inquiry, container, false);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        tilPIN = (TextInputLayout) view.findViewById(R.id.tilPIN);
        edittextPIN = (EditText) view.findViewById(R.id.edittextPIN);
        buttonNext = (Button) view.findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every validation check passes.
                if (presenter.isValid()) {
                    presenter.getBalance(selectedAccount, edittextPIN.getText().toString());
                }
            }
        });
        // Casts the application context, so the app's Application class must be
        // MoboScanApplication.
        daoSession = ((MoboScanApplication)getContext().getApplicationContext()).getDaoSession();
        new BalanceInquiryPresenter(this, daoSession, getContext());
        // presenter is assigned only by setPresenter, so the presenter built on the line above
        // must already have set it.
        presenter.getAccounts();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(BalanceInquiryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Unlike BankingFragment, this opens the dialog even when the fragment is not visible,
        // replacing the reference to any earlier dialog.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        // Dismisses the latest dialog; the reference is kept after dismissal.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void initViews() {
        Utility.applyHintTypeFaceCorrection(tilPIN, getContext());
        edittextPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Any edit clears the MPIN error set by isValid, so the error disappears as soon
                // as the user types.
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void accessTokenFailed(boolean tokenExpired) {
        // Only an expired token shows the dialog. On dismiss, the host activity (which must be a
        // BaseActivity) shows its lock screen, tagged with this class's simple name.
        if (tokenExpired) {
            new TmkSharedPreferences(getContext()).setTokenExpired(tokenExpired);
            Utility
                    .showInfoDialog(getContext(),
                            "Session Expired",
                            "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(BalanceInquiryFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        // Example: with accounts A and B listed, position 1 selects B; a negative position clears
        // the selection, which isValid then flags.
        if (i >= 0) {
            selectedAccount = accountDetails.get(i);
        } else {
            selectedAccount = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Clears the list before refilling so repeated calls don't stack accounts, and leaves loan
        // accounts out. Example: savings, loan, current becomes savings, current, so position 1 is
        // current.
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter =
                new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        // The listener maps positions into the filtered list built above.
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void updateBalance(BalanceResponse response) {
        // Shows the response details in a dialog fragment titled Balance Request and tagged
        // RESPONSE.
        ResponseFragment.getInstance("Balance Request", response.getDetails())
                .show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void clearFields() {
        // Emptying the PIN also fires the watcher, which clears the MPIN layout error;
        // setError(null) separately clears the field's own error.
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        edittextPIN.setText("");
        edittextPIN.setError(null);
    }

    @Override
    public void showSuccessSms(String smsMessage) {
        // Shows a fixed confirmation that the balance request went out by SMS, with an OK button.
        new MaterialDialog.Builder(getContext())
                .title("Balance request sent")
                .content("An SMS with balance request has been sent. You'll soon receive an SMS informing about your balance.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public boolean isValid() {
        // Each check runs even after an earlier one fails, so all errors show together. Example:
        // with no account and an empty PIN, both errors are set and the method returns false.
        boolean result = true;
        String pin = edittextPIN.getText().toString().trim();
        if (selectedAccount == null) {
            spinnerAccount.setError("Please select an account");
            result = false;
        }
        if (pin.isEmpty()) {
            tilPIN.setError("MPIN must not be empty");
            result = false;
        }
        // A loan account fails with a toast rather than a field error.
        if (selectedAccount != null && selectedAccount.getAccountMode() == AccountMode.LOAN) {
            result = false;
            Toast.makeText(getContext(), "Unavailable for loan account", Toast.LENGTH_LONG).show();
        }
        return result;
    }

    @Override
    public void onSmsSent(String message) {
        // Both SMS outcomes close the progress dialog and show the given message in a toast.
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSmsFailed(String message) {
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
