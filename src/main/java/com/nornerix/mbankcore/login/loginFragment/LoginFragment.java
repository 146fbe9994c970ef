/*
 * Login screen that collects a username and mpin, validates them and hands them to the presenter,
 * then navigates when the presenter signals. onCreate prepares storage, creates a LoginPresenter
 * and adopts the host context as a language-change listener. onCreateView binds widgets and click
 * handlers, and onViewCreated then has the presenter initialise the views and request the SMS
 * short code. For a verified user with a saved username, the username field is hidden. Credentials
 * are saved to preferences before opening either the home activity or the verification dialog. The
 * language link toggles a stored preference and notifies the host.
 */
package com.nornerix.mbankcore.login.loginFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.login.faq.FAQFragment;
import com.nornerix.mbankcore.login.verify.VerifyFragment;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.SmsTokenDetails;
import com.nornerix.mbankcore.model.VerifyResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.LocaleUtils;
import com.nornerix.mbankcore.utility.Utility;

import java.util.List;
import java.util.Locale;

public class LoginFragment extends Fragment implements LoginContract.View {


    private TextView tvAppName;

    EditText usernameEt;

    EditText passwordEt;

    Button loginBtn;

    TextView tvSignInHelp;

    TextView tvFaq;

    TextView tvLanguage;

    View signInHolder;

    private OnLanguageChangeListener listener;

    private LoginContract.Presenter presenter;
    private MaterialDialog progressDialog;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;

    public LoginFragment() {
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The presenter field is assigned only through setPresenter, and onViewCreated relies on
        // it being set by then.
        new LoginPresenter(this,daoSession,preferences);
        // The host activity must implement OnLanguageChangeListener, or this cast throws during
        // onCreate.
        this.listener = (OnLanguageChangeListener) getContext();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvAppName = view.findViewById(R.id.tvAppName);
        usernameEt = view.findViewById(R.id.usernameEt);
        passwordEt = view.findViewById(R.id.passwordEt);
        loginBtn = view.findViewById(R.id.loginBtn);
        tvSignInHelp = view.findViewById(R.id.tvSignInHelp);
        tvFaq = view.findViewById(R.id.tvFaq);
        tvLanguage = view.findViewById(R.id.tvLanguage);
        signInHolder = view.findViewById(R.id.signInHolder);
        // Click handlers forward to protected methods, so subclasses can override each action.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginBtnClick();
            }
        });
        tvSignInHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInHelpClick();
            }
        });
        tvFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaqClick();
            }
        });
        tvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLanguageClick();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initView has bound the widgets, because initViews writes to them; it must not
        // move into onCreate.
        presenter.initViews();
        presenter.getSmsShortCode();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // The title argument is ignored in favour of the please_wait string, and the dialog is
        // kept so that hideProgress can dismiss it.
        progressDialog = Utility.showProgressDialog(getContext(), getString(R.string.please_wait), message);
    }

    @Override
    public void hideProgress() {
        // Guarded because hideProgress may be called before any progress dialog has been shown.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String error, String message) {
        // The dialog title is always "Error"; the first argument is not shown.
        Utility.showInfoDialog(getContext(), "Error", message);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        // Which table counts as proof of verification depends on Constant.IS_GOODWILL: SMS token
        // details when it is true, verify responses when it is false.
        List<VerifyResponse> verifyResponses = daoSession.getVerifyResponseDao().loadAll();
        List<SmsTokenDetails> smsTokenDetails = daoSession.getSmsTokenDetailsDao().loadAll();
        String username = preferences.getUsername();
        // a verified user with a saved username signs in with the mpin only
        if (Constant.IS_GOODWILL?!smsTokenDetails.isEmpty():!verifyResponses.isEmpty()){
            // An empty saved username leaves the full form visible, even for a verified user.
            if (!username.isEmpty()){
                // The username is still written into the hidden field, so isValid and getToken
                // read the saved value.
                usernameEt.setText(username);
                usernameEt.setVisibility(View.GONE);
                tvAppName.setText(getString(R.string.login));
                signInHolder.setVisibility(View.GONE);
            }
        }

        tvSignInHelp.setPaintFlags(tvSignInHelp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvFaq.setPaintFlags(tvFaq.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
        tvLanguage.setPaintFlags(tvFaq.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
        boolean isNepaleseLanguage = preferences.isNepaleseLanguage();
        // The label names the language the user would switch to: English while Nepali is active,
        // Nepali otherwise.
        tvLanguage.setText(getString(isNepaleseLanguage?R.string.english:R.string.nepali));

    }

    @Override
    public void showVerifyFragment() {
        // Credentials are saved, and the verify dialog opens, only after the user closes this info
        // dialog.
        Utility.showInfoDialog(getContext(),"Verify your account","We have sent an alpha numeric verification code to your registered mobile number by sms. Kindly authenticate with the received code").setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                preferences.setUsername(usernameEt.getText().toString());
                preferences.setMpin(passwordEt.getText().toString());
                VerifyFragment verifyFragment = VerifyFragment.getInstance(usernameEt.getText().toString(),passwordEt.getText().toString());
                verifyFragment.show(getFragmentManager(), VerifyFragment.class.getSimpleName());
            }
        });
    }

    @Override
    public boolean isValid() {
        // Both fields are checked before returning, so both error markers can appear together
        // rather than stopping at the first one.
        boolean b = true;
        if (usernameEt.getText().toString().isEmpty()) {
            usernameEt.setError(getString(R.string.empty_username_err));
            b = false;
        }
        if (passwordEt.getText().toString().isEmpty()) {
            passwordEt.setError(getString(R.string.empty_mpin_err));
            b = false;
        }
        return b;
    }



    protected void loginBtnClick() {

        // The token request is sent only when the presenter reports the input as valid.
        if (presenter.isValid()) {
            presenter.getToken(usernameEt.getText().toString(), passwordEt.getText().toString());

        }
    }

    protected void signInHelpClick() {
        FAQFragment faqFragment = new FAQFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "signin");
        faqFragment.setArguments(bundle);
        faqFragment.show(getFragmentManager(), "FAQ");
    }

    @Override
    public void showHomeActivity() {
        preferences.setUsername(usernameEt.getText().toString());
        preferences.setMpin(passwordEt.getText().toString());
        Intent intent = new Intent(getContext(), MainActivity.class);
        // Extras from the intent that launched the login screen are passed on to MainActivity, so
        // any incoming data reaches the home screen.
        if(getActivity().getIntent().getExtras() !=null){
            intent.putExtras(getActivity().getIntent().getExtras());
        }
        // The login activity is finished after the home activity starts; the host must be a
        // LoginActivity for the cast on the next line.
        getContext().startActivity(intent);
        ((LoginActivity) getContext()).finish();
    }

    protected void FaqClick() {
        new FAQFragment().show(getFragmentManager(), "FAQ");
    }



    @Override
    public void showSuccessSms(String successMessage) {

    }

    @Override
    public void accessTokenFailed(boolean needRegenerate) {

    }

    @Override
    public void clearFields() {

    }
    public interface OnLanguageChangeListener {
        void onLanguageChanged(Locale locale);
    }

    protected void onLanguageClick() {
        // The new setting is the inverse of the stored one, and the label switches to offer the
        // opposite language.
        boolean nepaleseLanguage = !preferences.isNepaleseLanguage();
        tvLanguage.setText(getString(nepaleseLanguage?R.string.english:R.string.nepali));
        preferences.setAppLanguage(nepaleseLanguage);
        // The value is read back from preferences and mapped to ne-NP or en-US; the locale is
        // applied before the host is notified, so the host sees the updated locale.
        boolean isNepaleseLanguage = preferences.isNepaleseLanguage();
        Locale locale = isNepaleseLanguage?new Locale("ne", "NP"):new Locale("en", "US");
        LocaleUtils.setLocale(locale);
        listener.onLanguageChanged(locale);

    }
}
