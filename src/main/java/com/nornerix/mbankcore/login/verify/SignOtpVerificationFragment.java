/*
 * Shows a full-screen dialog that takes the one-time code sent during sign-up, has a presenter
 * check it, and on success passes the sign-up data on to PIN setup. The sign-up parameters travel
 * as JSON in the fragment arguments. They are decoded in onCreate and sent with every verify or
 * resend request. The View methods below are the callbacks the presenter uses to report progress,
 * errors, a resent code or the verification result. onCreate builds the presenter, so it must run
 * before either button's listener can fire.
 */
package com.nornerix.mbankcore.login.verify;

import android.app.Dialog;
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
import com.google.gson.Gson;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.login.signUp.pinsetup.PinSetUpActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

public class SignOtpVerificationFragment extends DialogFragment implements VerifyContract.View {

    private String username;

    TextInputLayout inputLayoutPassword;
    EditText etVerify;
    Button btnVerify;
    LinearLayout llSmsModeHolder;
    Button btnResendVerify;

    private VerifyContract.Presenter presenter;
    private MaterialDialog progressDialog;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;

    private String pin;
    private String encrypteddd;

    SignUpParam signUpParam;

    /**
     * Serializes the sign-up parameters with Gson under the "param" key, because a Bundle cannot
     * hold the object directly; onCreate decodes them from the same key.
     */
    public static SignOtpVerificationFragment getInstance(SignUpParam param) {
        SignOtpVerificationFragment fragment = new SignOtpVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", new Gson().toJson(param));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = getDialog();
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate; it gives a title-less dialog using the app theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Without arguments, for example when the fragment was not built through getInstance,
        // signUpParam stays null, and that null is what the verify and resend requests receive.
        if (getArguments() != null) {
            signUpParam = new Gson().fromJson(getArguments().getString("param"), SignUpParam.class);
        }
        // Requires the application object to be a MoboScanApplication; any other type makes this
        // cast throw.
        daoSession = ((MoboScanApplication) (getContext().getApplicationContext())).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // the presenter hands itself back through setPresenter
        new VerifyPresenter(this, daoSession, preferences);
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
        // Any exception raised while showing the info dialog is printed and swallowed rather than
        // thrown back to the caller.
        try {
            Utility.showInfoDialog(getContext(), title, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void accessTokenFailed(boolean force) {

    }

    /**
     * Left empty because this sign-up flow continues through onRegistrationOtpVerificationSuccess,
     * not through the main screen.
     */
    @Override
    public void startMainActivity() {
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
        // Only emptiness is checked, so any non-empty text of any length passes; an empty field
        // gets an inline error and the method returns false.
        if (etVerify.getText().toString().isEmpty()) {
            etVerify.setError("please enter otp");
            return false;
        }
        return true;
    }

    @Override
    public void onRegistrationOtpVerificationSuccess() {
        // Puts the entered code into signUpParam before it is serialized for PinSetUpActivity, so
        // the next step receives the verified OTP together with the rest of the sign-up data.
        signUpParam.setmOtp(etVerify.getText().toString());
        Utility.showAirlineDialog(getActivity(), "Verification Successful!!", "Otp verification has been successful . Please , Click ok to setup your mPin.", "Ok", "Cancel", new Utility.DialogInteractionListener() {
            @Override
            public void onPositiveButtonClicked(MaterialDialog dialog) {
                // Closes this dialog without the state-saved check, then opens PIN setup with the
                // updated parameters as JSON under "param", the same key getInstance uses.
                dismissAllowingStateLoss();
                startActivity(new Intent(getActivity(), PinSetUpActivity.class).putExtra("param", new Gson().toJson(signUpParam)));
            }

            @Override
            public void onNegativeButtonClicked(MaterialDialog dialog) {
                // Closes this fragment and the prompt, then sends a back press to the host
                // activity, leaving the sign-up flow without setting up a PIN.
                dismissAllowingStateLoss();
                dialog.dismiss();
                getActivity().onBackPressed();
            }

        });
    }

    @Override
    public void onRegistrationOtpVerificationFailed(String message) {
        // Shows the failure message as given, with only an OK button, and leaves the code field as
        // it was so the user can retry.
        new MaterialDialog.Builder(getContext())
                .title("Verification Failed")
                .content(message)
                .neutralText(R.string.ok)
                .show();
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
                // Sends the raw field text as is, even when it is empty, together with the decoded
                // sign-up parameters.
                presenter.verifyRegistrationRequest(etVerify.getText().toString(), signUpParam);

            }
        });
        btnResendVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend needs only the sign-up parameters, so it works even when the code field
                // is empty.
                presenter.resendRegistrationVerificationCode(signUpParam);

            }
        });
    }
}
