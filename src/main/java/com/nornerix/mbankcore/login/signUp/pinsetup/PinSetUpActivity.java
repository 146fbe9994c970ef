/*
 * Collects a new PIN twice, checks the two entries locally and sends the PIN together with the
 * sign-up data it received as JSON in the launching intent. The activity is the MVP view: onCreate
 * builds the presenter, which registers itself back through setPresenter, and a click on Next asks
 * the presenter to validate (which calls back into isValid here) and then to verify the PIN. The
 * presenter shows progress and lets the interactor send the request asynchronously. When the
 * result comes back, the presenter hides progress and calls either onPinSetSuccess or
 * onPinSetFailed here. On success an activation flag is saved and a dialog leads on to
 * LoginActivity.
 */
package com.nornerix.mbankcore.login.signUp.pinsetup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.login.signUp.pinsetup.model.PinSetUpResponse;
import com.nornerix.mbankcore.login.signUp.pinsetup.mvp.PinSetUpInterface;
import com.nornerix.mbankcore.login.signUp.pinsetup.mvp.PinSetUpPresenterImpl;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

public class PinSetUpActivity extends BaseActivity implements PinSetUpInterface.View {


    EditText etPin, etRepin;
    TmkSharedPreferences preferences;
    DaoSession daoSession;
    /**
     * Parsed from the "param" intent extra and stays null when that extra is absent.
     */
    SignUpParam signUpParam;
    CoordinatorLayout coordinatorLayout;
    /**
     * Filled only by setPresenter, which the presenter's constructor calls.
     */
    PinSetUpInterface.Presenter presenter;
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_password);
        etPin = (EditText) findViewById(R.id.et_pin);
        etRepin = (EditText) findViewById(R.id.et_repin);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.root_layout);
        if (getIntent().getStringExtra("param") != null) {
            signUpParam = new Gson().fromJson(getIntent().getStringExtra("param"), SignUpParam.class);
        }
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        preferences = new TmkSharedPreferences(getApplicationContext());
        // The presenter is not kept in a local variable; its constructor calls setPresenter(this),
        // which fills the presenter field, so this line must run before any click can reach the
        // listener below.
        new PinSetUpPresenterImpl(daoSession, preferences, this);


        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first field's text is sent, because validation has already required
                // both fields to match.
                if (presenter.isValid()) {
                    presenter.verifyPin(etPin.getText().toString(), signUpParam);
                }
            }
        });
        // Only closes this screen, going back to whichever activity lies beneath it.
        findViewById(R.id.back_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean isValid() {
        // All three checks run without an early return, so every failing check shows its own
        // snackbar; with pin "1234" and re-pin "" the second and third checks fail and false is
        // returned, while two empty fields fail only the first two checks because empty strings
        // match.
        boolean is_valid = true;
        if (TextUtils.isEmpty(etPin.getText())) {
            showSnackBar("Invalid Enter Pin");
            is_valid = false;
        }
        if (TextUtils.isEmpty(etRepin.getText())) {
            showSnackBar("Invalid Re-Enter Pin");
            is_valid = false;
        }
        // The comparison ignores case.
        if (!etPin.getText().toString().equalsIgnoreCase(etRepin.getText().toString())) {
            showSnackBar("Pin Doesnot match with Each Other");
            is_valid = false;
        }
        return is_valid;
    }

    @Override
    public void onPinSetSuccess(PinSetUpResponse response) {
        if (preferences != null) {
            // Records in preferences that activation succeeded before the user makes any choice in
            // the dialog.
            preferences.setActivateSerivceSuccess(true);
        }
        // Ok opens LoginActivity and finishes this screen so that it leaves the back stack, while
        // Cancel only dismisses the dialog and goes back.
        Utility.showAirlineDialog(this, "Activation Successfull!!", response.getMessage(), "Ok", "Cancel", new Utility.DialogInteractionListener() {

            @Override
            public void onPositiveButtonClicked(MaterialDialog dialog) {
                dialog.dismiss();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
            }

            @Override
            public void onNegativeButtonClicked(MaterialDialog dialog) {
                dialog.dismiss();
                onBackPressed();
            }
        });


    }

    @Override
    public void onPinSetFailed(String error) {
        showErrorMsg("Failed !!", error);

    }

    private void showSnackBar(String message) {
        // Anchored to the root coordinator layout, so the message shows inside this screen.
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void setPresenter(PinSetUpInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String content) {
        // Only the latest dialog is kept, and that is the one hideProgress dismisses.
        progressDialog = Utility.showProgressDialog(this, title, content);

    }

    @Override
    public void hideProgress() {
        // Null when hideProgress runs before any showProgress.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String title, String errorMsg) {
        Utility.showInfoDialog(this, title, errorMsg);
    }

    @Override
    public void accessTokenFailed(boolean logoutSuccess) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String msg) {

    }
}
