/*
 * Hosts the change-mPIN form and delegates the request to ChangePinPresenter. onCreateView
 * inflates the layout, wires the button and creates the presenter, which registers itself through
 * setPresenter. onViewCreated, which runs afterwards, asks the presenter for initViews. A tap
 * passes through presenter.isValid back to this class's isValid and then sends the three raw
 * texts. The presenter answers with clearFields and onPinChanged on success, showErrorMsg on
 * failure, or accessTokenFailed when the session has ended.
 */
package com.nornerix.mbankcore.settings.changePin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

/**
 * Settings page to change the mPIN: current mPIN, new mPIN and the new mPIN again.
 */
public class ChangePINFragment extends Fragment implements ChangePinContract.View {

    TextInputLayout tilOldPin;
    EditText etOldPin;
    TextInputLayout tilNewPin;
    EditText etNewPin;
    TextInputLayout tilRePin;
    EditText etRePin;
    Button btnChangePin;

    private ChangePinContract.Presenter presenter;
    private MaterialDialog progressDialog;

    public ChangePINFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pin, container, false);
        tilOldPin = view.findViewById(R.id.tilOldPin);
        etOldPin = view.findViewById(R.id.etOldPin);
        tilNewPin = view.findViewById(R.id.tilNewPin);
        etNewPin = view.findViewById(R.id.etNewPin);
        tilRePin = view.findViewById(R.id.tilRePin);
        etRePin = view.findViewById(R.id.etRePin);
        btnChangePin = view.findViewById(R.id.btnChangePin);

        btnChangePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isValid()) {
                    // The texts are sent untrimmed, so leading or trailing spaces become part of
                    // the mPIN.
                    presenter.changePin(etOldPin.getText().toString(), etNewPin.getText().toString(),
                            etRePin.getText().toString());
                }
            }
        });

        // getActivity() is attached during onCreateView, and its application must be
        // MoboScanApplication for the cast to work.
        DaoSession daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        // The presenter registers itself through setPresenter.
        new ChangePinPresenter(this, daoSession, new TmkSharedPreferences(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter was set in onCreateView, which always runs before this callback, so it is
        // not null here.
        presenter.initViews();
    }

    @Override
    public boolean isValid() {
        boolean isValid = true;
        tilOldPin.setError(null);
        tilNewPin.setError(null);
        tilRePin.setError(null);
        // isEmpty only rejects zero-length text; a PIN made of spaces passes.
        if (TextUtils.isEmpty(etOldPin.getText())) {
            tilOldPin.setError("Please enter your current mPIN");
            isValid = false;
        }
        if (TextUtils.isEmpty(etNewPin.getText())) {
            tilNewPin.setError("Please enter a new mPIN");
            isValid = false;
        }
        // The match check runs even when the new mPIN is empty. A blank new mPIN with a re-entry
        // of "12" shows two errors, while "1234" twice passes.
        if (!etNewPin.getText().toString().equals(etRePin.getText().toString())) {
            tilRePin.setError("The new mPINs do not match");
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void onPinChanged(String message) {
        // The fields are already cleared by the presenter by the time this dialog opens.
        Utility.showInfoDialog(getContext(), "mPIN changed", message);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        // Each of the three input layouts gets the same hint typeface correction from Utility.
        Utility.applyHintTypeFaceCorrection(tilOldPin, getContext());
        Utility.applyHintTypeFaceCorrection(tilNewPin, getContext());
        Utility.applyHintTypeFaceCorrection(tilRePin, getContext());
    }

    @Override
    public void setPresenter(ChangePinContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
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
    public void accessTokenFailed(boolean expired) {
        if (expired) {
            // This follows the activity's session-expiry flow. The lock screen is reached through
            // the host activity, which must be a BaseActivity for the cast to hold.
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired",
                    "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(ChangePINFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void clearFields() {
        // Called by the presenter only after a successful change, so a failed attempt keeps the
        // entries for correction.
        etOldPin.setText("");
        etNewPin.setText("");
        etRePin.setText("");
    }

    @Override
    public void showSuccessSms(String message) {

    }
}
