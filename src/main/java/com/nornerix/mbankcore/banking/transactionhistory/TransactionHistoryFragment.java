/*
 * The fragment form of the transaction history screen, using the same layout as
 * TransactionHistoryActivity. onCreateView inflates the layout, wires the proceed button and
 * creates a TransactionHistoryPresenter, which attaches itself here through setPresenter.
 * Validation and the request go through that presenter, and its callbacks drive the progress
 * dialog, error dialogs, SMS confirmation and result display below. Unlike the activity, this
 * fragment handles an expired access token: it stores the expired flag and sends the user to the
 * host activity's lock screen.
 */
package com.nornerix.mbankcore.banking.transactionhistory;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.MiniTransactionListHistory;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.TransactionResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

public class TransactionHistoryFragment extends Fragment implements TransactionHistoryContract.View {
    TextInputLayout mpinLayout;
    EditText editTxtPin;
    private DaoSession daoSession;
    AppCompatButton proceedbtn;
    private TransactionHistoryContract.Presenter presenter;
    private MaterialDialog progressDialog;

    /**
     * A fragment needs a public no-argument constructor so the system can recreate it.
     */
    public TransactionHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        mpinLayout = (TextInputLayout) view.findViewById(R.id.tilPIN);
        editTxtPin = (EditText) view.findViewById(R.id.edittextPIN);
        proceedbtn = (AppCompatButton) view.findViewById(R.id.asProceedBtn);
        proceedbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter is set inside onCreateView, before the view is returned, so it
                // exists by the time the button can be clicked.
                if (presenter.isFormValid()) {
                    presenter.getTransaction(editTxtPin.getText().toString());
                }
            }
        });
        // This uses getContext(), so it must run while the fragment is attached. The application
        // object must be a MoboScanApplication.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        // The presenter registers itself through setPresenter
        new TransactionHistoryPresenter(this, daoSession, getContext());
        return view;
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public boolean isFormValid() {
        boolean valid = true;
        if (editTxtPin.getText().toString().isEmpty()) {
            editTxtPin.setError("Please enter mPin");
            valid = false;
        }

        return valid;
    }

    @Override
    public void setPresenter(TransactionHistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String content) {
        // Built on the fragment's context. The latest dialog is kept so hideProgress can dismiss
        // it.
        progressDialog = Utility.showProgressDialog(getContext(), title, content);
    }

    @Override
    public void hideProgress() {
        // Guards against hideProgress arriving before any showProgress call.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String content) {
        Utility.showInfoDialog(getContext(), title, content);
    }

    @Override
    public void showSuccessSms(String accountNum) {
        new MaterialDialog.Builder(getContext())
                .title("Transaction list request sent")
                .content("An SMS with transaction list request has been sent. You'll soon receive an SMS with a mini transaction list.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void initViews() {
        editTxtPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Typing in the PIN field turns off the error state of its TextInputLayout.
                mpinLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only true is acted on. False leaves the screen as it is after the presenter hid the
        // progress dialog.
        if (expired) {
            // The expired flag is saved before the dialog appears, so it is stored even if the
            // dialog is never dismissed.
            new TmkSharedPreferences(getContext()).setTokenExpired(expired);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.").setOnDismissListener(new DialogInterface.OnDismissListener() {
                // When the dialog is dismissed, the host activity shows its lock screen and
                // receives TransactionHistoryFragment, the simple class name of this fragment. The
                // host must be a BaseActivity, or the cast fails.
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ((BaseActivity) getActivity()).showLockScreen(TransactionHistoryFragment.this.getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public void clearFields() {
        // Empties the PIN and removes its error after each success, failure or SMS send.
        editTxtPin.setText("");
        editTxtPin.setError(null);
    }

    @Override
    public void showTransactionList(MiniTransactionListHistory miniTransactionListHistory) {
        // A null list gets an info dialog instead of an empty response fragment.
        if (miniTransactionListHistory == null) {
            Utility.showInfoDialog(getContext(), "Transaction list unavailable", "No transaction list available at this moment ");
        } else {
            TransactionResponseFragment transactionResponseFragment = TransactionResponseFragment.getInstance("Transaction list Request", miniTransactionListHistory);
            transactionResponseFragment.show(getFragmentManager(), "RESPONSE");
        }
    }

    @Override
    public void initToolbar() {

    }

}
