/*
 * Confirms and pays a water bill. It shows the customer id and total from the intent, lets the
 * user pick a non-loan account, and takes an mPin. Creating the presenter registers it here
 * through setPresenter. getAccount then fills the account spinner, and initViews wires the mPin
 * watcher and the confirm button. On confirm, the presenter checks validate(), which calls back
 * into this class, and then runs the payment. The result comes back through onPaymentSuccess or
 * showErrorMsg.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani.confirmation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetails;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill.HetaudaKhanepaniPaymentData;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.parceler.Parcels;

public class HetaudaKhanepaniConfirmationActivity extends BaseActivity implements HetaudaKhanepaniConformationContract.View, AdapterView.OnItemSelectedListener {
    MaterialSpinner spinnerAccount;
    TextInputLayout transferPINET;
    EditText etMpin;
    Button btncomfirm;
    Toolbar toolbar;
    TextView tvcustomerid;
    TextView transamt;


    /**
     * Filled from string intent extras in onCreate. They stay null when the intent has no extras.
     */
    String unique_identifier,customerID,mobnum,totalamt;
    /**
     * Extra key for the parcel-wrapped HetaudaKhanepaniDetails.
     */
    public static final String HETAUDAKHANEPANI_PAYMENT = "payment";
    /**
     * Extra key for the parcel-wrapped HetaudaKhanepaniPaymentData that payBill sends on.
     */
    public static final String DATA = "Paymentdata";
    private HetaudaKhanepaniConformationContract.Presenter presenter;
    private MaterialDialog progressDialog;
    private DaoSession daoSession;

    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Set only by onItemSelected. validate() requires it to be non-null before the confirm button
     * uses its account number.
     */
    private AccountDetail selectedAccount;


    private HetaudaKhanepaniDetails hetaudaKhanepaniDetails;

    private HetaudaKhanepaniPaymentData paymentData;

    private TmkSharedPreferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hetauda_khanepani_confirmation);
        toolbar = findViewById(R.id.toolbar);
        tvcustomerid = (TextView)findViewById(R.id.tvcustomerid);
        transamt = (TextView)findViewById(R.id.transamt);
        spinnerAccount = findViewById(R.id.spinnerAccount);
        transferPINET = findViewById(R.id.transferPINET);
        etMpin = findViewById(R.id.etMpin);
        btncomfirm = findViewById(R.id.btncomfirm);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle("Hetauda KhanePani");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            unique_identifier = getIntent().getStringExtra("UNIQUE_IDENTIFIER");
            customerID = getIntent().getStringExtra("CUSTOMER_ID");
            mobnum = getIntent().getStringExtra("Mobile_Num");
            totalamt = getIntent().getStringExtra("TOTAL_AMT");
            // Both parcel extras are unwrapped with Parceler, so they must have been wrapped with
            // Parcels.wrap under these keys.
            hetaudaKhanepaniDetails =
                    ((HetaudaKhanepaniDetails) Parcels.unwrap(bundle.getParcelable(HETAUDAKHANEPANI_PAYMENT)));

            paymentData =
                    ((HetaudaKhanepaniPaymentData) Parcels.unwrap(bundle.getParcelable(DATA)));
        }
        tvcustomerid.setText(customerID);
        transamt.setText(totalamt);

        daoSession =
                ((MoboScanApplication) getApplicationContext()).getDaoSession();

        TmkSharedPreferences preferences = new TmkSharedPreferences(this);

        // The constructor calls setPresenter on this activity, which is how the presenter field
        // gets assigned. It must run before the two presenter calls below.
        new HetaudaKhanepaniConformationPresenter(this
                , daoSession, preferences, this);
        // Answers either straight from stored accounts or later from a network call, and in both
        // cases ends in setUpAccounts.
        presenter.getAccount();
        // Routes back to this activity's initViews, so the confirm button and mPin watcher are
        // only active after this call.
        presenter.initViews();

    }

    @Override
    public boolean validate() {
        // Both checks always run, so a missing account and an empty mPin are flagged together.
        boolean isValid = true;

        if (selectedAccount == null) {
            spinnerAccount.setError("Please select account");
            isValid = false;
        }

        if (etMpin.getText().toString().isEmpty()) {
            transferPINET.setError("mPin is empty");
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> details) {
        // Loan accounts are dropped. The filtered list's indices match the spinner adapter
        // positions that onItemSelected reads.
        accountDetails.clear();
        for (AccountDetail detail : details) {
            if (detail.getAccountMode() != AccountMode.LOAN) {
                accountDetails.add(detail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(this, accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
    }

    @Override
    public void showSuccessSms(String string) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onPaymentSuccess(String message) {
        // Pressing OK opens MainActivity with CLEAR_TOP, which removes this screen and any screen
        // above an existing MainActivity.
        new MaterialDialog.Builder(this)
                .title("Success")
                .content(message)
                .neutralText(R.string.ok)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(HetaudaKhanepaniConfirmationActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                })
                .show();
    }



    @Override
    public void accessTokenFailed(boolean show) {

    }

    @Override
    public void setPresenter(HetaudaKhanepaniConformationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showProgress(String title, String message) {
        progressDialog = Utility.showProgressDialog(this,title,message);
    }

    @Override
    public void hideProgress() {
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(this, title,msg);
    }

    @Override
    public void initViews() {
        etMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides any earlier mPin error.
                transferPINET.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btncomfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.validate()) {
                    // The unique identifier fills the presenter's bookmonth parameter and the
                    // account number fills deposit. selectedAccount is non-null here because
                    // validate passed.
                    presenter.payBill(customerID,mobnum,paymentData,unique_identifier,selectedAccount.getAccountNumber(),etMpin.getText().toString());
                }

            }
        });
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerAccount) {
            // A negative position is treated as no account, so validate() will flag the spinner
            // again.
            if (position >= 0) {
                selectedAccount = accountDetails.get(position);

            } else {
                selectedAccount = null;
            }
            spinnerAccount.setError(null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
