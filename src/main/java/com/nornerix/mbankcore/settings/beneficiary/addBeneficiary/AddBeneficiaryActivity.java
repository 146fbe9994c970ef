/*
 * Builds the add or edit form and turns its fields into a BeneficiaryDetail for the presenter. In
 * onCreate, the "beneficiary" extra is unwrapped first, because it decides both the toolbar title
 * and the prefilled fields. Constructing the presenter hands it back through setPresenter. The
 * presenter's initToolbar and initViews then call back into this view. On save, presenter.isValid
 * comes back to this class's isValid, and the presenter later reports through onBeneficiarySaved,
 * showErrorMsg or accessTokenFailed. Branch rows are loaded from the local DAO into branches, and
 * selectedBranch tracks the spinner's current choice.
 */
package com.nornerix.mbankcore.settings.beneficiary.addBeneficiary;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.BranchDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Adds a beneficiary, or edits the one passed as extra "beneficiary" (Parcels). Name, account
 * number and, when the bank's branches are known, the branch. On success the whole updated list
 * goes back to the caller as "beneficiary_list" with RESULT_OK.
 */
public class AddBeneficiaryActivity extends BaseActivity implements AddBeneficiaryContract.View, AdapterView.OnItemSelectedListener {

    Toolbar toolbar;
    TextInputLayout tilBeneficiaryName;
    EditText etBeneficiaryName;
    TextInputLayout tilBeneficiaryAccount;
    EditText etBeneficiaryAccount;
    MaterialSpinner spinnerBranch;
    Button btnSaveBeneficiary;

    private AddBeneficiaryContract.Presenter presenter;
    private MaterialDialog progressDialog;
    private DaoSession daoSession;

    /**
     * Filled once in initViews, in the same order as the spinner's adapter, so a spinner position
     * maps straight to an index here.
     */
    private final List<BranchDetail> branches = new ArrayList<>();
    /**
     * Stays null until the user picks a branch or an edited beneficiary's branch is matched;
     * isValid rejects a null value only when branches is non-empty.
     */
    private BranchDetail selectedBranch;

    /**
     * Null when adding.
     */
    private BeneficiaryDetail editedBeneficiary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        toolbar = findViewById(R.id.toolbar);
        tilBeneficiaryName = findViewById(R.id.tilBeneficiaryName);
        etBeneficiaryName = findViewById(R.id.etBeneficiaryName);
        tilBeneficiaryAccount = findViewById(R.id.tilBeneficiaryAccount);
        etBeneficiaryAccount = findViewById(R.id.etBeneficiaryAccount);
        spinnerBranch = findViewById(R.id.spinnerBranch);
        btnSaveBeneficiary = findViewById(R.id.btnSaveBeneficiary);

        // Returns null when no extra was passed, which leaves editedBeneficiary null and the
        // screen in add mode.
        Parcelable beneficiary = getIntent().getParcelableExtra("beneficiary");
        if (beneficiary != null) {
            editedBeneficiary = Parcels.unwrap(beneficiary);
        }

        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        // The presenter registers itself through setPresenter.
        new AddBeneficiaryPresenter(this, daoSession);
        // Both calls go through the presenter field, which the constructor above has already set.
        // They must follow the unwrap because initToolbar and initViews read editedBeneficiary.
        presenter.initToolbar();
        presenter.initViews();

        btnSaveBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isValid()) {
                    // A fresh object is built from the trimmed text, so "  0123  " is stored as
                    // "0123".
                    BeneficiaryDetail detail = new BeneficiaryDetail();
                    detail.setName(etBeneficiaryName.getText().toString().trim());
                    detail.setAccountNumber(etBeneficiaryAccount.getText().toString().trim());
                    // With no branches stored, the spinner is hidden, selectedBranch stays null,
                    // and the branch fields are left unset.
                    if (selectedBranch != null) {
                        detail.setBankBranchId(selectedBranch.getId());
                        detail.setBankBranchName(selectedBranch.getName());
                    }
                    if (editedBeneficiary == null) {
                        presenter.addBeneficiary(detail);
                    } else {
                        // In edit mode the id and the bank fields come from the original record,
                        // so the update targets the same beneficiary while name, account and
                        // branch take the new values.
                        detail.setId(editedBeneficiary.getId());
                        detail.setBankId(editedBeneficiary.getBankId());
                        detail.setBankName(editedBeneficiary.getBankName());
                        presenter.updateBeneficiary(detail);
                    }
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        toolbar.setTitle(editedBeneficiary == null ? "Add beneficiary" : "Edit beneficiary");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // Branches of the bank, stored by the splash screen.
        branches.addAll(daoSession.getBranchDetailDao().loadAll());
        // The names are copied in list order, so position i in the adapter is branches.get(i).
        List<String> branchNames = new ArrayList<>();
        for (BranchDetail branch : branches) {
            branchNames.add(branch.getName());
        }
        ArrayAdapter<String> branchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, branchNames);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBranch.setAdapter(branchAdapter);
        spinnerBranch.setOnItemSelectedListener(this);
        // Hiding the spinner when there are no branches pairs with isValid, which skips the branch
        // check in that case.
        spinnerBranch.setVisibility(branches.isEmpty() ? View.GONE : View.VISIBLE);

        if (editedBeneficiary != null) {
            etBeneficiaryName.setText(editedBeneficiary.getName());
            etBeneficiaryAccount.setText(editedBeneficiary.getAccountNumber());
            // Scans every branch without stopping; if none matches, the spinner stays on its hint
            // and selectedBranch stays null, so saving asks for a branch.
            for (int i = 0; i < branches.size(); i++) {
                if (branches.get(i).getId().equals(editedBeneficiary.getBankBranchId())) {
                    // Raw position: row 0 is the spinner's hint.
                    spinnerBranch.setSelection(i + 1);
                    selectedBranch = branches.get(i);
                }
            }
        }
    }

    /**
     * For example, tapping the first branch name arrives as position 0 and selects
     * branches.get(0).
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // -1 is the hint row.
        selectedBranch = position >= 0 ? branches.get(position) : null;
    }

    /**
     * Leaves selectedBranch unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Errors from an earlier tap are cleared first. Every field is then checked without returning
     * early, so an empty name and an empty account both show their messages at once.
     */
    @Override
    public boolean isValid() {
        boolean isValid = true;
        tilBeneficiaryName.setError(null);
        tilBeneficiaryAccount.setError(null);
        if (TextUtils.isEmpty(etBeneficiaryName.getText().toString().trim())) {
            tilBeneficiaryName.setError("Please enter the beneficiary's name");
            isValid = false;
        }
        if (TextUtils.isEmpty(etBeneficiaryAccount.getText().toString().trim())) {
            tilBeneficiaryAccount.setError("Please enter the account number");
            isValid = false;
        }
        if (!branches.isEmpty() && selectedBranch == null) {
            spinnerBranch.setError("Please select the branch");
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void onBeneficiarySaved(String message, final ArrayList<BeneficiaryDetail> beneficiaries) {
        // The result is set only after the info dialog is dismissed. The caller receives the whole
        // list, wrapped by Parcels under "beneficiary_list", together with RESULT_OK.
        Utility.showInfoDialog(this, "Beneficiary saved", message)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Intent result = new Intent();
                        result.putExtra("beneficiary_list", Parcels.wrap(beneficiaries));
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
    }

    @Override
    public void setPresenter(AddBeneficiaryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Each call replaces the stored dialog, so hideProgress dismisses only the most recent
        // one.
        progressDialog = Utility.showProgressDialog(this, title, message);
    }

    @Override
    public void hideProgress() {
        // The guard covers a hide that arrives before any progress dialog was shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(this, title, message);
    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only an expired token is acted on; false does nothing here.
        if (expired) {
            // The expired flag is saved before the dialog appears. The lock screen opens only on
            // dismiss and receives this class's simple name.
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(this, "Session Expired",
                    "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            showLockScreen(AddBeneficiaryActivity.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String message) {

    }
}
