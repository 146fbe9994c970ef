/*
 * Shows the lock screen's PIN field and login button, and acts as the view side of its presenter.
 * In onCreate it builds the presenter with the application's DaoSession and new preferences. The
 * presenter's constructor calls setPresenter back, so the field is already set when onViewCreated
 * uses it. A click first runs validation through the presenter, which asks this fragment's
 * isValid, and only then passes the typed text to presenter.getToken. Presenter callbacks drive
 * the progress dialog, error dialogs and the final RESULT_OK finish of the host activity.
 */
package com.nornerix.mbankcore.lockScreen;

import android.app.Activity;
import android.os.Bundle;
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
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

public class LockScreenFragment extends Fragment implements LockScreenContract.View {
    EditText passwordEt;
    Button loginBtn;
    private LockScreenContract.Presenter presenter;
    private MaterialDialog progressDialog;
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaoSession daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());
        // The new instance is not stored here; it stays reachable only through the presenter field
        // that its constructor sets via setPresenter.
        new LockScreenPresenter(this,daoSession,preferences);

    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_lock_screen,container,false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.initViews();
    }

    @Override
    public void setPresenter(LockScreenContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String msg) {
        progressDialog = Utility.showProgressDialog(getContext(), title, msg);
    }

    @Override
    public void hideProgress() {
        // progressDialog stays null until showProgress has run, so hiding before any request does
        // nothing.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void accessTokenFailed(boolean isErrorOnKeystoreCreated) {

    }

    @Override
    public void showSuccessSms(String sms) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showErrorMsg(String msg, String btn) {
        Utility.showInfoDialog(getContext(), msg, btn);
    }

    @Override
    public void dismissLockScreen() {
        // RESULT_OK marks a successful unlock for whoever started the host activity, as opposed to
        // the RESULT_CANCELED set by the quit dialog.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public boolean isValid() {
        boolean valid = true;
        // Only an empty string fails, because spaces count as input. An empty field returns false
        // and shows the error on the field, while a single space returns true.
        if(passwordEt.getText().toString().isEmpty() == true){
            valid = false;
            passwordEt.setError("Please enter mpin");
        }
        return valid;
    }
    private void initView(android.view.View view) {
        passwordEt = (EditText) view.findViewById(R.id.passwordEt);
        loginBtn = (Button) view.findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The raw field text becomes the argument of getToken, which the model then sends
                // as the password.
                if(presenter.isValid())
                    presenter.getToken(passwordEt.getText().toString());
            }
        });
    }
}
