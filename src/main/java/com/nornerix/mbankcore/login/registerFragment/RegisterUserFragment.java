/*
 * Shows a login form and, when its button is pressed, simulates a login. A progress dialog is
 * shown for one second, and then the host is told through IRegisterListener that the user has
 * logged in. The listener is the host context, attached in onResume and cleared in onPause, so the
 * callback only fires while the fragment is resumed. The form fields are looked up but never read
 * or checked.
 */
package com.nornerix.mbankcore.login.registerFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class RegisterUserFragment extends Fragment {


    TextInputLayout inputLayoutUserName, inputLayoutPassword, inputLayoutBank, inputLayoutPIN;
    EditText usernameEt, passwordEt, edittextBank, edittextConfirmPIN;
    TextView textViewWelComeNote;
    Button loginBtn;
    private IRegisterListener mListener;
    private ProgressDialog mProgressDialog;

    public RegisterUserFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_user, container, false);
        textViewWelComeNote = (TextView) view.findViewById(R.id.textViewWelComeNote);
        inputLayoutUserName = (TextInputLayout) view.findViewById(R.id.inputLayoutUserName);
        usernameEt = (EditText) view.findViewById(R.id.usernameEt);
        inputLayoutPassword = (TextInputLayout) view.findViewById(R.id.inputLayoutPassword);
        passwordEt = (EditText) view.findViewById(R.id.passwordEt);
        inputLayoutBank = (TextInputLayout) view.findViewById(R.id.inputLayoutBank);
        edittextBank = (EditText) view.findViewById(R.id.edittextBank);
        inputLayoutPIN = (TextInputLayout) view.findViewById(R.id.inputLayoutPIN);
        edittextConfirmPIN = (EditText) view.findViewById(R.id.edittextConfirmPIN);
        loginBtn = (Button) view.findViewById(R.id.loginBtn);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no host listener, the click does nothing and no dialog appears.
                if (mListener == null)
                    return;
                showProgress();
                // The Handler is created on the main thread, so the delayed runnable also runs
                // there, 1000 ms after the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        // This is checked again because onPause may have cleared the listener
                        // during the one-second delay. The dialog is still hidden either way.
                        if (mListener != null)
                            mListener.onUserLoggedIn();
                    }
                }, 1000);

            }
        });
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set only if the hosting context implements IRegisterListener. Otherwise
        // it stays null and clicks are ignored.
        if (getContext() instanceof IRegisterListener) {
            mListener = (IRegisterListener) getContext();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mListener = null;
    }


    public interface IRegisterListener {
        void onUserLoggedIn();
    }

    public void showProgress() {
        // The dialog is created once and reused, so repeated clicks do not stack dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
        }
        mProgressDialog.show();
        mProgressDialog.setMessage("Login...");
    }

    public void hideProgress() {
        // Dismisses only a dialog that exists and is showing, so calling this early or twice is
        // harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


}
