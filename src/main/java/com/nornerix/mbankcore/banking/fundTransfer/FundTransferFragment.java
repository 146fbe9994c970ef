/*
 * Shows the fund transfer form and acts as the view for its presenter. onCreateView binds the
 * widgets, wires the submit and beneficiary buttons, and builds the presenter, which registers
 * itself back through setPresenter. onViewCreated then asks the presenter to load accounts and
 * beneficiaries and to set up the views. Accounts fill the spinner. Beneficiaries are kept for a
 * picker activity, and its result fills the read-only recipient field. On submit, isValid checks
 * every field, and only then are the selected account, the chosen beneficiary, the amount and the
 * MPIN handed to the presenter.
 */
package com.nornerix.mbankcore.banking.fundTransfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.banking.fundTransfer.selectBeneficiary.SelectBeneficiaryActivity;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.parceler.Parcels;

public class FundTransferFragment extends Fragment implements FundTransferContract.View, AdapterView.OnItemSelectedListener {

    private static final boolean DEBUG = true;
    LinearLayout contentFundTransfer;
    MaterialSpinner spinnerAccount;
    TextInputLayout tilAccount;
    EditText etAccountNumber;
    ImageButton imageBtnBeneficiary;
    TextInputLayout tilAmount;
    EditText etAmount;
    TextInputLayout tilPIN;
    EditText edittextPIN;
    AppCompatButton fundTransferButton;

    private FundTransferContract.Presenter presenter;
    /**
     * Holds only the non-loan accounts from setUpAccounts, and the spinner adapter is built on
     * this same list. Spinner positions index into it, so it must stay in step with the adapter.
     */
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Stays null until beneficiaries arrive. The picker button checks for null, and a picker
     * result replaces this list with the one sent back by that activity.
     */
    private ArrayList<BeneficiaryDetail> beneficiaryDetails;
    private DaoSession daoSession;
    /**
     * Set by onItemSelected. isValid blocks submission while it is null.
     */
    private AccountDetail selectedAccount;
    /**
     * Set only from the picker result in onActivityResult. Submit relies on it being non-null
     * whenever the recipient field has text.
     */
    private BeneficiaryDetail selectedBeneficiary;
    private TmkSharedPreferences mSharedPreference;
    /**
     * Holds the last dialog from showProgress. hideProgress allows null because failures such as a
     * failed account fetch can be reported before any progress dialog was shown.
     */
    private MaterialDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_fund_transfer, container, false);

        contentFundTransfer = (LinearLayout) view.findViewById(R.id.content_fund_transfer);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        tilAccount = (TextInputLayout) view.findViewById(R.id.tilAccount);
        etAccountNumber = (EditText) view.findViewById(R.id.etAccountNumber);
        imageBtnBeneficiary = (ImageButton) view.findViewById(R.id.imageBtnBeneficiary);
        tilAmount = (TextInputLayout) view.findViewById(R.id.tilAmount);
        etAmount = (EditText) view.findViewById(R.id.etAmount);
        tilPIN = (TextInputLayout) view.findViewById(R.id.tilPIN);
        edittextPIN = (EditText) view.findViewById(R.id.edittextPIN);
        fundTransferButton = (AppCompatButton) view.findViewById(R.id.fundTransferButton);


        // isValid must pass before anything is dereferenced. It rejects a null selectedAccount,
        // and the recipient field only gets text from the picker result, so non-empty text means
        // selectedBeneficiary was set.
        fundTransferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean valid = presenter.isValid();
                if (valid)
                    presenter.fundTransfer(selectedAccount.getAccountNumber(),
                            selectedBeneficiary, etAmount.getText().toString(), edittextPIN.getText().toString());

            }
        });


        imageBtnBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null means the list has not arrived or loading failed. The whole list is wrapped
                // with Parceler so the picker can show it and send it back.
                if (beneficiaryDetails != null) {
                    Intent i = new Intent(getActivity(), SelectBeneficiaryActivity.class);
                    i.putExtra("beneficiary_list", Parcels.wrap(beneficiaryDetails));
                    startActivityForResult(i, Constant.SELECT_BENEFICIARY_REQ);
                } else
                    Toast.makeText(getContext(), "No Beneficiaries available!", Toast.LENGTH_LONG).show();

            }
        });

        // The presenter's constructor stores itself into this fragment through setPresenter, so no
        // reference is kept here. presenter must be set this way before onViewCreated uses it.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        new FundTransferPresenter(this, daoSession, getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utility.applyHintTypeFaceCorrection(tilPIN, this.getContext());
        // The widgets were bound in onCreateView, so results that come straight from the local
        // cache can fill the spinner at once. initViews goes through the presenter and back to
        // this fragment's initViews.
        presenter.getAccounts();
        presenter.getBeneficiaries();
        presenter.initViews();
    }


    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void validateFields() {
        String accountNumber = etAccountNumber.getText().toString().trim();

    }


    @Override
    public void initToolbar() {



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == Constant.SELECT_BENEFICIARY_REQ && resultCode == Activity.RESULT_OK) {

            // Unwraps the chosen beneficiary and puts its account number in the recipient field,
            // which also clears that field's error through its watcher. The list returned by the
            // picker then replaces the stored one.
            Parcelable selected = data.getParcelableExtra("selected_beneficiary");
            selectedBeneficiary = Parcels.unwrap(selected);
            etAccountNumber.setText(selectedBeneficiary.getAccountNumber());

            Parcelable beneficiariesParcelables = data.getParcelableExtra("beneficiary_list");
            beneficiaryDetails = Parcels.unwrap(beneficiariesParcelables);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initViews() {



        // Each watcher clears the matching layout's error as soon as the text changes, so a
        // message from isValid disappears on the next edit.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilAmount.setErrorEnabled(false);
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

        // Recipient account is only filled from the beneficiary picker
        etAccountNumber.setKeyListener(null);
        // Text set from code still fires this watcher, so choosing a beneficiary removes the
        // recipient account error.
        etAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilAccount.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void setPresenter(FundTransferContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void showSuccessSms(String message) {
        new MaterialDialog.Builder(getContext())
                .title("Fund Transfer request sent")
                .content("An SMS with fund transfer request has been sent. You'll soon receive an SMS informing about your transaction status.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void accessTokenFailed(boolean isLoggedIn) {
        // Acts only when isLoggedIn is true. It records the expiry in shared preferences and, once
        // the info dialog is dismissed, asks the host to show the lock screen, tagged with this
        // fragment's simple class name. That call requires the hosting activity to be a
        // BaseActivity. With false, as sent after an account fetch fails, nothing is shown.
        if (isLoggedIn) {
            TmkSharedPreferences mSharedPreference = new TmkSharedPreferences(getContext());
            mSharedPreference.setTokenExpired(isLoggedIn);

            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(FundTransferFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void setUpBeneficiaries(final ArrayList<BeneficiaryDetail> beneficiaries) {
        // May receive null when the server returned no details. The beneficiary button then shows
        // its toast again.
        beneficiaryDetails = beneficiaries;
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accounts) {
        // The list is cleared and refilled in place so the adapter built below indexes the same
        // non-loan entries that onItemSelected reads. For example, accounts [savings, loan,
        // current] leave position 0 as savings and position 1 as current.
        accountDetails.clear();
        for (AccountDetail accountDetail : accounts) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN)
                accountDetails.add(accountDetail);
        }
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(adapter);
    }

    @Override
    public void showSuccessMsg(String msg) {
        ResponseFragment.getInstance("Fund transfer request", msg).show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public boolean isValid() {

        // Every check runs without stopping early, so all field errors show at once. valid stays
        // true only if none of them fails.
        boolean valid = true;

        if (selectedAccount == null) {
            spinnerAccount.setError("Please select account");
            valid = false;
        }

        String accountNumber = etAccountNumber.getText().toString();
        if (accountNumber.isEmpty()) {
            tilAccount.setError("Please enter recipient account");
            valid = false;
        }

        String mpin = edittextPIN.getText().toString();
        if (mpin.isEmpty()) {
            tilPIN.setError("Please enter MPIN");
            valid = false;
        }

        String amt = etAmount.getText().toString();
        if (amt.isEmpty()) {
            tilAmount.setError("Please enter amount");
            valid = false;
        } else {
            try {
                // Amounts are compared as doubles. "50000" passes, "50000.01" is over the limit,
                // and text Double.valueOf cannot parse, such as "12a", gets the valid-amount error
                // instead.
                if (Double.valueOf(amt) > 50000) {
                    tilAmount.setError("Transaction amount can be only up to 50000");
                    valid = false;
                }
            } catch (NumberFormatException e) {
                tilAmount.setError("Please enter a valid amount");
                valid = false;
            }
        }

        // setUpAccounts already drops loan accounts, so this repeats that rule at submit time. It
        // reports the problem with a toast rather than a field error.
        if (selectedAccount != null && selectedAccount.getAccountMode() == AccountMode.LOAN) {
            Toast.makeText(getContext(), "Unavailable for loan account", Toast.LENGTH_LONG).show();
            valid = false;
        }

        return valid;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
        // A negative position clears the selection, so isValid fails. Any other position indexes
        // the filtered account list.
        if (position >= 0)
            selectedAccount = accountDetails.get(position);
        else
            selectedAccount = null;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void clearFields() {
        // Called after every transfer outcome. The recipient field becomes empty, so the next
        // transfer needs a fresh beneficiary pick before isValid passes.
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        edittextPIN.setText("");
        edittextPIN.setError(null);
        etAccountNumber.setText("");
        etAccountNumber.setError(null);
        etAmount.setText("");
        etAmount.setError(null);
    }
}
