/*
 * Reads the service, account, mobile number and amount from the intent extras and shows them
 * read-only. The activity then creates a TopUpPresenter with itself as view and context. Confirm
 * calls presenter.validate, which comes back to validate here; that method stores the trimmed mPIN
 * in pin as a side effect. presenter.topUp then uses that pin. Results arrive as showSuccessMsg
 * for a server reply, showSuccessSms for a request sent by SMS, showErrorMsg, or
 * accessTokenFailed.
 */
package com.nornerix.mbankcore.topup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Second step of the top-up started from TopUpFragment1: shows the service, number, amount and
 * account chosen there, takes the mPIN and sends the top-up.
 */
public class ConfirmActivity extends BaseActivity implements TopUpContract.View {

    private ServiceDetail serviceDetail;
    private AccountDetail accountDetail;
    private String mobile;
    private String amount;
    /**
     * Set only by validate, which runs just before topUp reads it on each confirm tap.
     */
    private String pin;
    private TopUpContract.Presenter presenter;
    private MaterialDialog progressDialog;

    private TextInputLayout tilPin;
    private EditText etPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvService = findViewById(R.id.tvService);
        TextView tvMobile = findViewById(R.id.tvMobile);
        TextView tvAmount = findViewById(R.id.tvAmount);
        TextView tvAccount = findViewById(R.id.tvAccount);
        tilPin = findViewById(R.id.tilPin);
        etPin = findViewById(R.id.etPin);
        Button btnConfirm = findViewById(R.id.btnConfirm);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Confirm");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If no extras are passed, serviceDetail stays null and the call to getService below
        // fails, so the caller must supply "service".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            serviceDetail = Parcels.unwrap(bundle.getParcelable("service"));
            accountDetail = Parcels.unwrap(bundle.getParcelable("account"));
            mobile = bundle.getString("EDIT_MOBILE");
            amount = bundle.getString("EDIT_AMOUNT");
        }
        tvService.setText(serviceDetail.getService());
        tvMobile.setText(mobile);
        tvAmount.setText(amount);
        // The account number shown is read from its own string extra, not from the unwrapped
        // AccountDetail.
        tvAccount.setText(getIntent().getStringExtra("EDIT_ACCOUNTNUM"));

        // presenter is assigned only through setPresenter, so this constructor must set it before
        // presenter.initViews() runs next.
        new TopUpPresenter(this, ((MoboScanApplication) getApplicationContext()).getDaoSession(),
                new TmkSharedPreferences(this), this);
        presenter.initViews();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.validate()) {
                    presenter.topUp(serviceDetail, accountDetail, mobile, amount, pin);
                }
            }
        });
    }

    @Override
    public void initViews() {
        etPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing anything hides an error from an earlier confirm tap.
                tilPin.setErrorEnabled(false);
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
    public void setPresenter(TopUpContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean validate() {
        // Trimming means "   " becomes "" and is rejected, while " 1234 " is stored as "1234".
        pin = etPin.getText().toString().trim();
        if (pin.isEmpty()) {
            tilPin.setError("pin must not be empty");
            return false;
        }
        return true;
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetail) {
        // The account was chosen on the previous screen.
    }

    @Override
    public void showSuccessMsg(String msg) {
        // The reply text is shown in a ResponseFragment dialog tagged "RESPONSE".
        ResponseFragment.getInstance("Top up request", msg).show(getSupportFragmentManager(), "RESPONSE");
    }

    @Override
    public void setUpCashBack(Integer integer) {

    }

    @Override
    public void showProgress(String titleText, String msgText) {
        progressDialog = Utility.showProgressDialog(this, titleText, msgText);
    }

    @Override
    public void hideProgress() {
        // The guard covers a hide that arrives before any progress dialog was shown.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String msgTitle, String msgText) {
        Utility.showInfoDialog(this, msgTitle, msgText);
    }

    @Override
    public void accessTokenFailed(boolean isTokenError) {
        // This follows the same session-expiry flow as the other screens: save the flag, show the
        // dialog, then open the lock screen when it is dismissed.
        if (isTokenError) {
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(this, "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            showLockScreen(ConfirmActivity.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void clearFields() {
        // Disabling the error along with clearing the text removes any leftover "must not be
        // empty" message.
        etPin.setText("");
        tilPin.setErrorEnabled(false);
    }

    @Override
    public void showSuccessSms(String msgText) {
        // The dialog shows fixed text rather than msgText, and its only button closes it.
        new MaterialDialog.Builder(this)
                .title("Top up request sent")
                .content("An SMS with top up request has been sent. You'll soon receive an SMS informing about your request.")
                .neutralText(R.string.ok)
                .show();
    }
}
