/*
 * Shows the request-cheque form, with an account picker, a cheque-leaves picker and an MPin field.
 * It acts as the contract's view, and creating a RequestChequePresenter in onCreateView connects
 * the two. The spinner callbacks keep the current selections in fields. The confirm button sends
 * those selections and the PIN only after isValid passes. The presenter then calls back into this
 * fragment to show progress, clear the form, and show a result dialog or the session-expired flow.
 */
package com.nornerix.mbankcore.banking.cheque.requestCheque;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

/**
 * One instance listens to both spinners and tells them apart by view id in onItemSelected.
 */
public class RequestChequeFragment extends Fragment implements RequestChequeContract.View, AdapterView.OnItemSelectedListener {
    private RequestChequeContract.Presenter presenter;
    private DaoSession daoSession;
    MaterialSpinner spinnerAccount;
    MaterialSpinner spinnerChequeLeaves;
    TextInputLayout tilPIN;
    EditText edittextPIN;
    Button buttonConfirm;
    private MaterialDialog progressDialog;

    private List<AccountDetail> accountDetails = new ArrayList<>();
    private AccountDetail selectedAccount;
    /**
     * Entries from the cheque_leaves string array. A leaves-spinner position indexes straight into
     * this array, and the chosen entry is later parsed as an integer.
     */
    private String[] noOfLeaves;
    private String selectedNoLeaves;

    public RequestChequeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_request_cheque, container, false);
        spinnerAccount = view.findViewById(R.id.spinnerAccount);
        spinnerChequeLeaves = view.findViewById(R.id.spinnerChequeLeaves);
        tilPIN = view.findViewById(R.id.tilPIN);
        edittextPIN = view.findViewById(R.id.edittextPIN);
        buttonConfirm = view.findViewById(R.id.buttonConfirm);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation has to pass first, because it rejects a null selectedAccount that
                // would otherwise throw on getAccountNumber.
                if (presenter.isValid()) {
                    presenter.requestCheque(selectedAccount.getAccountNumber(), selectedNoLeaves, edittextPIN.getText().toString());
                }
            }
        });

        //create presenter here

        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        // The presenter constructor calls setPresenter on this fragment, which fills the presenter
        // field. daoSession must be set before this because initViews reads it.
        new RequestChequePresenter(this, daoSession, getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the spinners, the PIN field and daoSession are already bound
        // when the presenter calls back into initViews.
        presenter.initViews();
        Utility.applyHintTypeFaceCorrection(tilPIN, getContext());
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerAccount) {
            // A negative position clears the stored account, so isValid reports that no account is
            // selected.
            if (position >= 0) {
                selectedAccount = this.accountDetails.get(position);
            } else {
                selectedAccount = null;
            }
        } else if (parent.getId() == R.id.spinnerChequeLeaves) {
            // A position such as 1 selects noOfLeaves[1]. A negative one clears the choice so
            // validation flags it.
            if (position >= 0) {
                selectedNoLeaves = noOfLeaves[position];
            } else {
                selectedNoLeaves = null;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void showProgress(String title, String message) {
        // Each call replaces the stored dialog, and hideProgress dismisses only the most recent
        // one.
        progressDialog = Utility.showProgressDialog(getContext(),
                title,
                message);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String errorMessageTitle, String errorMessage) {
        Utility.showInfoDialog(getContext(), errorMessageTitle, errorMessage);
    }

    @Override
    public void showSuccessSms(String message) {
        // Shows a fixed title and text with an OK button.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title("Cheque request sent")
                .content("An SMS with cheque request has been sent. You'll soon receive an SMS informing about your request status." )
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void setPresenter(RequestChequeContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

        // The list is emptied before reloading so a second initViews call does not add the
        // accounts twice.
        if (accountDetails != null) {
            accountDetails.clear();
        }
        if (accountDetails != null) {
            accountDetails.clear();
        }
        // Loads every stored account and keeps those whose mode is not LOAN. Spinner positions
        // therefore match indexes in accountDetails.
        List<AccountDetail> accounts = daoSession.getAccountDetailDao().loadAll();
        for (AccountDetail a : accounts) {
            if (a.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(a);
            }
        }


        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);

        noOfLeaves = getResources().getStringArray(R.array.cheque_leaves);
        ArrayAdapter<String> chequeLeavesAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, noOfLeaves);
        spinnerChequeLeaves.setAdapter(chequeLeavesAdapter);
        chequeLeavesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerChequeLeaves.setOnItemSelectedListener(this);


        edittextPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the PIN removes the error that isValid set on its layout.
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only an expired session is handled. It saves the flag in shared preferences, shows a
        // dialog, and on dismiss asks the hosting BaseActivity to show its lock screen, passing
        // this fragment's simple class name.
        if (expired) {
            TmkSharedPreferences sharedPreferences = new TmkSharedPreferences(getContext());
            sharedPreferences.setTokenExpired(expired);
            Utility.showInfoDialog(getContext(), "Session Expired",
                    "Your session has expired. Please login again to continue.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BaseActivity) getActivity()).showLockScreen(RequestChequeFragment.this.getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public boolean isValid() {
        // Every check runs, not just the first failing one, so all missing fields show their
        // errors together.
        boolean isValid = true;
        if (selectedAccount == null) {
            spinnerAccount.setError("Please select account");
            isValid = false;
        }
        if (selectedNoLeaves == null) {
            spinnerChequeLeaves.setError("Please select number of cheque leaves");
            isValid = false;
        }

        if (edittextPIN.getText().toString().isEmpty()) {
            tilPIN.setError("Please enter your MPin");
            isValid = false;
        }

        // A second guard against loan accounts, on top of the filter already applied in initViews.
        if (selectedAccount != null && selectedAccount.getAccountMode() == AccountMode.LOAN) {
            Toast.makeText(getContext(), "Unavailable for loan account", Toast.LENGTH_LONG).show();
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void showSuccessMsg(String message) {
        // Shows the server's message in a ResponseFragment added under the tag "RESPONSE".
        ResponseFragment.getInstance("Cheque book request", message).show(getFragmentManager(), "RESPONSE");

    }

    @Override
    public void clearFields() {
        // Both spinners return to position 0 and lose their errors, and the PIN text is emptied.
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);

        spinnerChequeLeaves.setSelection(0);
        spinnerChequeLeaves.setError(null);

        edittextPIN.setText("");
        edittextPIN.setError(null);
    }


}
