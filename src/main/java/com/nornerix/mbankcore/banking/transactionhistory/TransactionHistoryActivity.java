/*
 * A standalone screen that requests a mini transaction list using the user's mPIN. onCreate wires
 * up the views and then builds a TransactionHistoryPresenter, which stores itself here through
 * setPresenter. The proceed button validates the PIN through the presenter and, if the PIN is
 * valid, asks the presenter to fetch the list. The presenter later calls the show, hide and clear
 * methods below, which turn each outcome into a dialog or a response fragment.
 */
package com.nornerix.mbankcore.banking.transactionhistory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.MiniTransactionListHistory;
import com.nornerix.mbankcore.utility.TransactionResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

public class TransactionHistoryActivity extends BaseActivity implements TransactionHistoryContract.View {
    TextInputLayout mpinLayout;
    EditText editTxtPin;
    Toolbar toolbar;
    AppCompatButton proceedbtn;
    private DaoSession daoSession;
    private TransactionHistoryContract.Presenter presenter;
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_transaction_history);
        mpinLayout = (TextInputLayout) findViewById(R.id.tilPIN);
        editTxtPin = (EditText) findViewById(R.id.edittextPIN);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Back navigation starts MainActivity as a new activity instead of finishing this one.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransactionHistoryActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        proceedbtn = (AppCompatButton) findViewById(R.id.asProceedBtn);
        proceedbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation goes through the presenter, which asks this view again. An empty PIN
                // therefore marks the field with an error and sends no request.
                if (presenter.isFormValid()) {
                    presenter.getTransaction(editTxtPin.getText().toString());
                }
            }
        });
        // The application object must be a MoboScanApplication, or this cast fails.
        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        // The presenter registers itself through setPresenter
        new TransactionHistoryPresenter(this, daoSession, this);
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
        // Keeps the latest dialog so that hideProgress can dismiss it.
        progressDialog = Utility.showProgressDialog(this, title, content);
    }

    @Override
    public void hideProgress() {
        // The field is null until showProgress has run, so an early hide does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String content) {
        Utility.showInfoDialog(this, title, content);
    }

    @Override
    public void showSuccessSms(String accountNum) {
        new MaterialDialog.Builder(this)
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
                // Any edit to the PIN turns off the error state of the surrounding
                // TextInputLayout.
                mpinLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void accessTokenFailed(boolean expired) {

    }

    @Override
    public void clearFields() {
        // Runs after every outcome except token expiry, so the PIN does not stay on screen.
        // setError(null) also removes the error that isFormValid set.
        editTxtPin.setText("");
        editTxtPin.setError(null);
    }

    @Override
    public void showTransactionList(MiniTransactionListHistory miniTransactionListHistory) {
        // A null list shows an info dialog instead of the response fragment. This happens, for
        // example, when a successful response carries null details.
        if (miniTransactionListHistory == null) {
            Utility.showInfoDialog(this, "Transaction list unavailable", "No transaction list available at this moment ");
        } else {
            TransactionResponseFragment transactionResponseFragment = TransactionResponseFragment.getInstance("Transaction list Request", miniTransactionListHistory);
            // Shown with the tag RESPONSE through this activity's support fragment manager.
            transactionResponseFragment.show(getSupportFragmentManager(), "RESPONSE");
        }
    }

    @Override
    public void initToolbar() {

    }
}
