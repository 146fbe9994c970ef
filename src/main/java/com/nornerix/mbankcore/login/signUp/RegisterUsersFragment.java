/*
 * Collects a mobile number and an account number, validates them, and sends them as a SignUpParam
 * to the sign-up presenter. The presenter's result comes back through two callbacks, and each one
 * opens a two-button dialog. If an OTP was sent, the positive button opens the OTP verification
 * dialog with the entered numbers and the response message. The other outcome leads back to the
 * previous screen from either button. Progress and error dialogs come from Utility.
 */
package com.nornerix.mbankcore.login.signUp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.login.signUp.model.SignUpDetailsResponse;
import com.nornerix.mbankcore.login.signUp.model.SignUpParam;
import com.nornerix.mbankcore.login.signUp.mvp.SignUpContract;
import com.nornerix.mbankcore.login.signUp.mvp.SignUpPresenter;
import com.nornerix.mbankcore.login.verify.SignOtpVerificationFragment;
import com.nornerix.mbankcore.login.verify.VerifyFragment;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Patterns;
import com.nornerix.mbankcore.utility.Utility;

import java.util.regex.Pattern;

/**
 * A simple {@link Fragment} subclass.
 */
public class RegisterUsersFragment extends Fragment implements SignUpContract.View {

    private static final String ARG_PARAM1 = "param1";

    EditText MobileNUmber;
    EditText AccountNumber;
    DaoSession daoSession;
    TmkSharedPreferences preferences;
    /**
     * Assigned only through setPresenter, so it stays null until SignUpPresenter calls that
     * method.
     */
    private SignUpContract.Presenter presenter;
    private MaterialDialog progressDialog;


    public RegisterUsersFragment() {
        // Required empty public constructor
    }


    public static RegisterUsersFragment newInstance(String param1, String param2) {
        RegisterUsersFragment fragment = new RegisterUsersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's context rather than the given inflater, still attaching
        // nothing to the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_register_users, container, false);

        MobileNUmber = view.findViewById(R.id.mobileNumber);
        AccountNumber = view.findViewById(R.id.accountNumber);
        Button btnNext = view.findViewById(R.id.btnNext);
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        new SignUpPresenter(this, daoSession, preferences);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure. An empty mobile gives
                // "Mobile Number Required", and a mobile not fully matching Patterns.MOBILE gives
                // "Invalid Mobile Number". An empty account number gives "Account Number
                // Required". Only when all three pass is a request sent.
                if (!TextUtils.isEmpty(MobileNUmber.getText())) {
                    if (Pattern.compile(Patterns.MOBILE).matcher(MobileNUmber.getText().toString()).matches()) {
                        if (!TextUtils.isEmpty(AccountNumber.getText().toString())) {
                            // SignUpParam takes the account number first and the mobile number
                            // second.
                            presenter.getSignUp(new SignUpParam(AccountNumber.getText().toString(), MobileNUmber.getText().toString()));
                        } else {
                            AccountNumber.setError("Account Number Required");
                        }
                    } else {
                        MobileNUmber.setError("Invalid Mobile Number");
                    }
                } else {
                    MobileNUmber.setError("Mobile Number Required");
                }

            }
        });
        return view;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setPresenter(SignUpContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Each call keeps only the newest dialog, so hideProgress dismisses the most recent one.
        progressDialog = Utility.showProgressDialog(getActivity(), title, message);
    }

    @Override
    public void hideProgress() {
        // Guards against hideProgress arriving before any progress dialog was shown.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void accessTokenFailed(boolean tokenFailed) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String message) {
    }


    @Override
    public void onSuccessSignUpOtpSent(SignUpDetailsResponse signUpDetailsResponse) {
        // The dialog body is the nested detail message, while the verification step on the
        // positive button receives the response's top-level message.
        Utility.showAirlineDialog(getActivity(), "Verification!!", signUpDetailsResponse.getDetail().getMessage(), "Ok", "Cancel", new Utility.DialogInteractionListener() {
            @Override
            public void onPositiveButtonClicked(MaterialDialog dialog) {
                // Rebuilds the parameters from the current field text, adding the response message
                // as a third value. The dialog is tagged with VerifyFragment's simple name.
                SignOtpVerificationFragment.getInstance(new SignUpParam(AccountNumber.getText().toString(),MobileNUmber.getText().toString(),signUpDetailsResponse.getMessage())).show(getFragmentManager(), VerifyFragment.class.getSimpleName());
            }

            @Override
            public void onNegativeButtonClicked(MaterialDialog dialog) {
                dialog.dismiss();
                // Cancelling leaves this screen through the activity's back handling.
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void onSuccessSignUpOtpNotSent(SignUpDetailsResponse signUpDetailsResponse) {
        Utility.showAirlineDialog(getActivity(), "Otp Sent", signUpDetailsResponse.getDetail().getMessage(), "Ok", "Cancel", new Utility.DialogInteractionListener() {
            @Override
            public void onPositiveButtonClicked(MaterialDialog dialog) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }

            @Override
            public void onNegativeButtonClicked(MaterialDialog dialog) {
                dialog.dismiss();
                getActivity().onBackPressed();

            }
        });
    }

}
