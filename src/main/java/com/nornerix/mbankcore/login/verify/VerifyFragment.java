/*
 * Shows a full-screen dialog that verifies the login OTP for an existing user. It takes the
 * username and PIN from its arguments and saves the PIN to preferences as soon as it is created.
 * It then forwards the typed code or a resend request to the presenter. When startMainActivity is
 * called, it stores the PIN again, opens MainActivity with the PIN as an extra and finishes the
 * host activity. When accessTokenFailed is called, it marks the session expired and, once the
 * notice is dismissed, shows the LoginActivity lock screen, so the host must be a LoginActivity.
 */
package com.nornerix.mbankcore.login.verify;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.AESHelper;
import com.nornerix.mbankcore.utility.Utility;

public class VerifyFragment extends DialogFragment implements VerifyContract.View {
    /**
     * These are the argument keys; the PIN is stored under "password", and getInstance and
     * onCreate must use the same constants.
     */
    private static final String MPINN = "password";
    private static final String USERNAME = "username";
    TextInputLayout inputLayoutPassword;
    EditText etVerify;
    Button btnVerify;
    LinearLayout llSmsModeHolder;
    Button btnResendVerify;
    private VerifyContract.Presenter presenter;
    private MaterialDialog progressDialog;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private String username;
    private String pin;
    private String encryptedPin;

    /**
     * Puts the username and PIN into the argument bundle, so they are available again when
     * onCreate reads them through the same keys.
     */
    public static VerifyFragment getInstance(String username, String password) {
        VerifyFragment fragment = new VerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USERNAME, username);
        bundle.putString(MPINN, password);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = getDialog();
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        daoSession = ((MoboScanApplication) (getContext().getApplicationContext())).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // the presenter hands itself back through setPresenter
        new VerifyPresenter(this, daoSession, preferences);
        // Requires arguments; a fragment created without getInstance has none, and this call then
        // fails.
        username = getArguments().getString(USERNAME);
        pin = getArguments().getString(MPINN);
        // The PIN is written to preferences here, at creation, before any code has been verified.
        preferences.setMpin(pin);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify, container, false);
        initView(view);
        return view;
    }

    @Override
    public void setPresenter(VerifyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String success) {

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
    public void initToolbar() {

    }

    @Override
    public void accessTokenFailed(boolean force) {
        // The expired flag is set before the notice is shown, so it is recorded whether or not the
        // user ever dismisses the dialog.
        preferences.setTokenExpired(true);
        // The dismiss listener casts the host to LoginActivity, so hosting this fragment in any
        // other activity makes it throw on dismiss.
        Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.").setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((LoginActivity) getActivity()).showLockScreen();
            }
        });
    }

    @Override
    public void startMainActivity() {
        preferences.setIsScrennoFill(true);
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("pin", pin);
        try {
            // The try and the catch both store the same plain PIN, so an exception from
            // AESHelper.encrypt does not stop the move to the main screen; encryptedPin is only
            // set when encryption succeeds.
            encryptedPin = AESHelper.encrypt(pin);
            preferences.setMpin(pin);

        } catch (Exception e) {
            preferences.setMpin(pin);
            e.printStackTrace();
        }
        // The dialog is dismissed before MainActivity starts and the host activity is finished,
        // which takes the login activity out of the back stack.
        dismiss();
        getContext().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showResendSuccess() {
        new MaterialDialog.Builder(getContext())
                .title("Verification code sent")
                .content("A verification code has been send to your mobile. Please wait a couple of minutes for the SMS to arrive.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isValid() {
        // Only emptiness is checked; an empty field gets an inline error and the method returns
        // false.
        if (etVerify.getText().toString().isEmpty()) {
            etVerify.setError("please enter otp");
            return false;
        }
        return true;
    }

    private void initView(View view) {
        inputLayoutPassword = (TextInputLayout) view.findViewById(R.id.inputLayoutPassword);
        etVerify = (EditText) view.findViewById(R.id.etVerify);
        btnVerify = (Button) view.findViewById(R.id.btnVerify);
        llSmsModeHolder = (LinearLayout) view.findViewById(R.id.llSmsModeHolder);
        btnResendVerify = (Button) view.findViewById(R.id.btnResendVerify);
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The raw field text is sent as is, even when it is empty; only the code goes
                    // to the presenter, because the username and PIN were already handled in
                    // onCreate.
                    presenter.verifyAccount(etVerify.getText().toString());

            }
        });
        btnResendVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending uses the username from the arguments, so it does not depend on
                // anything typed into this screen.
                presenter.resendVerificationCode(username);

            }
        });
    }

    /**
     * The registration callbacks have no effect on this login screen, which reports its result
     * through startMainActivity instead.
     */
    @Override
    public void onRegistrationOtpVerificationSuccess() {

    }

    @Override
    public void onRegistrationOtpVerificationFailed(String message) {

    }
}
