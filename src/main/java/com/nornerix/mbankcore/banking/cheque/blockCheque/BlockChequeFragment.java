/*
 * Screen for blocking a cheque. It has an account spinner limited to non-loan accounts from the
 * local database, a cheque number field and a PIN field. onCreateView creates the presenter, and
 * the presenter reference is set through setPresenter before onViewCreated calls
 * presenter.initViews. Pressing confirm asks the presenter to validate, which delegates back to
 * isValid here, and only then starts the block request. Results come back as progress, error,
 * success and SMS dialogs, and the PIN and cheque fields are reset by clearFields.
 */
package com.nornerix.mbankcore.banking.cheque.blockCheque;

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
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class BlockChequeFragment extends Fragment implements
        BlockChequeContract.View,
        AdapterView.OnItemSelectedListener {

    private DaoSession daoSession;

    MaterialSpinner spinnerAccount;
    TextInputLayout tilChequeNumber;
    EditText editTextChequeNo;
    TextInputLayout tilPIN;
    EditText edittextPIN;
    Button buttonConfirm;

    private MaterialDialog progressDialog;
    /**
     * Holds the same rows, in the same order, as the spinner adapter, so a spinner position
     * indexes straight into this list.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Stays null until an account is picked, and is set back to null on a negative position;
     * isValid rejects null.
     */
    private AccountDetail selectedAccount;
    private BlockChequeContract.Presenter presenter;

    public BlockChequeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_block_cheque, container, false);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        tilChequeNumber = (TextInputLayout) view.findViewById(R.id.tilChequeNumber);
        editTextChequeNo = (EditText) view.findViewById(R.id.editTextChequeNo);
        tilPIN = (TextInputLayout) view.findViewById(R.id.tilPIN);
        edittextPIN = (EditText) view.findViewById(R.id.edittextPIN);
        buttonConfirm = (Button) view.findViewById(R.id.buttonConfirm);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first, which guarantees selectedAccount is non-null before
                // getAccountNumber is called on it.
                if (presenter.isValid()) {
                    presenter.blockCheque(selectedAccount.getAccountNumber(),
                            editTextChequeNo.getText().toString(), edittextPIN.getText().toString());
                }
            }
        });

        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        // The new presenter is not kept here; its reference arrives through setPresenter.
        new BlockChequePresenter(this, daoSession, getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.initViews();
        Utility.applyHintTypeFaceCorrection(tilPIN, getContext());
    }

    @Override
    public void setPresenter(BlockChequeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        // Clearing first keeps repeated initViews calls from adding the same accounts twice.
        accountDetails.clear();
        for (AccountDetail accountDetail : daoSession.getAccountDetailDao().loadAll()) {
            // Loan accounts are left out of the spinner; isValid repeats this rule with a toast.
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {//loan not allowed here
                accountDetails.add(accountDetail);
            }
        }
        final TopUpFragment.AccountSpinnerAdapter adapter =
                new TopUpFragment.AccountSpinnerAdapter(getContext(), accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(adapter);

        editTextChequeNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the field's earlier validation error; the PIN watcher below does
                // the same for its field.
                tilChequeNumber.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edittextPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void showProgress(String title, String msg) {
        // The dialog is stored so hideProgress can dismiss it; a second call replaces the
        // reference and leaves the earlier dialog open.
        progressDialog = Utility.showProgressDialog(getContext(), title, msg);
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called before any progress dialog was shown.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(getContext(), title, msg);
    }

    @Override
    public void accessTokenFailed(boolean isPinError) {
        // Only a true flag is acted on: it stores the expired state, shows a notice, and opens the
        // lock screen when the notice is dismissed. A false flag does nothing here.
        if (isPinError) {
            new TmkSharedPreferences(getContext()).setTokenExpired(isPinError);
            Utility.showInfoDialog(getContext(), "Session Expired",
                    "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((BaseActivity) getActivity())
                                    .showLockScreen(BlockChequeFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A negative position clears the selection. Any other position picks the matching entry
        // from accountDetails.
        if (i >= 0) {
            selectedAccount = accountDetails.get(i);
        } else {
            selectedAccount = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean isValid() {
        // Every check runs instead of returning at the first failure, so all errors show at once.
        // For example, with no account chosen and an empty PIN, both errors appear and false is
        // returned.
        boolean isValid = true;
        if (selectedAccount == null) {
            spinnerAccount.setError("Please select account");
            isValid = false;
        }

        if (editTextChequeNo.getText().toString().isEmpty()) {
            tilChequeNumber.setError("Cheque number must not be empty");
            isValid = false;
        }
        if (edittextPIN.getText().toString().isEmpty()) {
            tilPIN.setError("MPin must not be empty");
            isValid = false;
        }

        if (selectedAccount != null && selectedAccount.getAccountMode() == AccountMode.LOAN) {
            Toast.makeText(getContext(), "Unavailable for loan account", Toast.LENGTH_LONG).show();
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void showSuccessMsg(String message) {
        // Success is shown in a ResponseFragment dialog added under the tag RESPONSE, with the
        // server's message as its content.
        ResponseFragment.getInstance("Cheque block request", message)
                .show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void showSuccessSms(String message) {
        // The offline case shows a fixed title and text; the message passed in is not displayed.
        new MaterialDialog.Builder(getContext())
                .title("Cheque block request sent")
                .content("An SMS with cheque block request has been sent. You'll soon receive an SMS informing about your request status.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void clearFields() {
        // Resets the spinner to its first position and empties both text fields, so a new request
        // needs fresh input.
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        editTextChequeNo.setText("");
        editTextChequeNo.setError(null);
        edittextPIN.setText("");
        edittextPIN.setError(null);
    }
}
