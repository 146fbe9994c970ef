/*
 * Shows a searchable list of banks and returns the one the user taps to the calling screen.
 * onCreate builds a presenter over the DAO session and shared preferences. The presenter then
 * drives this view through the BankListContract.View callbacks: it sets up the toolbar and the
 * adapter, fetches banks on each resume, and reports results, progress and errors back here. The
 * activity keeps its own list of the fetched banks in datumArrayList and marks the tapped entry as
 * checked. It then finishes with the chosen bank serialized to JSON, while text typed in the
 * search box filters the adapter by bank name.
 */
package com.nornerix.mbankcore.creditcard.banklist;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.creditcard.banklist.mvp.CreditCardBankListPresenterImplenemtation;
import com.nornerix.mbankcore.databinding.ActivityBankListBinding;
import com.nornerix.mbankcore.loadFund.banklist.model.Datum;
import com.nornerix.mbankcore.loadFund.banklist.mvp.BankListContract;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

public class CreditCardBankListActivity extends BaseActivity implements BankListContract.View {

    ActivityBankListBinding binding;
    ProgressDialog progressDialog;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    BankListContract.Presenter presenter;
    Datum datum;
    CreditCardBankListAdapter bankListAdapter;
    ArrayList<Datum> datumArrayList = new ArrayList<>();
    /**
     * Starts at -1, meaning no earlier selection is tracked; the click handler reads it to decide
     * whether an earlier entry is rewritten before the tapped one is checked.
     */
    int previousSelectedPosition = -1;
    Datum selectedValue;

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_list);
        Utility.hideKeyboard(this);

        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());

        // The new presenter is not stored here; the presenter field is filled only through
        // setPresenter, and the calls below depend on that having happened during construction.
        new CreditCardBankListPresenterImplenemtation(daoSession, tmkSharedPreferences, this);

        presenter.initToolbar();

        // initViews creates bankListAdapter, so it must run before the click listener is attached
        // below, or the adapter would still be null.
        presenter.initViews();

        bankListAdapter.setOnItemClickListener(new CreditCardBankListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Datum bankList, int position) {
                try {
                    selectedValue = bankList;

                    // With no tracked selection the tapped item is simply flagged and stored back
                    // at its index. Otherwise the handler branches on whether the same position
                    // was tapped again.
                    if (previousSelectedPosition != -1) {
                        if (previousSelectedPosition != position) {
                            previousSelectedPosition = position;
                            bankList.setChecked(true);
                            datumArrayList.set(position, bankList);
                        } else {
                            // Tapping the tracked position again first replaces that entry with a
                            // fresh Datum that copies its fields but has the checked flag false,
                            // and then stores the tapped item, checked, at the same index.
                            datumArrayList.set(previousSelectedPosition, new Datum(
                                    datumArrayList.get(previousSelectedPosition).getBankCode(),
                                    datumArrayList.get(previousSelectedPosition).getBankName(),
                                    datumArrayList.get(previousSelectedPosition).getImageUrl(),
                                    datumArrayList.get(previousSelectedPosition).getType(),
                                    datumArrayList.get(previousSelectedPosition).get_HashCodeCalc(),
                                    false));
                            bankList.setChecked(true);
                            datumArrayList.set(position, bankList);
                            previousSelectedPosition = position;

                        }

                    } else {
                        bankList.setChecked(true);
                        datumArrayList.set(position, bankList);
                    }
                    // The adapter is pointed at this activity's own list so the checked flag is
                    // drawn, and the selection is returned at once.
                    updateAdapter(datumArrayList);
                    showAccountSelectionDialog(bankList);
                } catch (Exception e) {
                    // Any failure while updating the list is only logged, so the screen stays open
                    // without setting a result.
                    e.printStackTrace();
                }
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // an empty query restores the full list
                bankListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is fetched
        // again whenever the screen comes back to the foreground.
        presenter.getetBank("");
    }

    /**
     * Shows no dialog. It returns the bank to the caller as JSON under the "bank" extra with
     * RESULT_OK and closes this screen; the JSON can be read back into a Datum with Gson.
     */
    private void showAccountSelectionDialog(Datum selectedBank) {
        setResult(RESULT_OK, new Intent().putExtra("bank",
                new Gson().toJson(selectedBank)));
        finish();
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onBankListFetched(ArrayList<Datum> bankList) {
        // The old entries are cleared even when the new list is null. In that case the adapter is
        // not updated and keeps what it last showed.
        datumArrayList.clear();
        if (bankList != null) {
            datumArrayList.addAll(bankList);
            updateAdapter(bankList);
        }
    }

    private void updateAdapter(ArrayList<Datum> bankList) {
        bankListAdapter.updateList(bankList);
    }

    @Override
    public void onBankListFetchedFailed(String msg) {
        showSnackBarMessage(msg);
    }

    @Override
    public void showSuccessSms(String msg) {

    }

    private void showSnackBarMessage(String msg) {
        Snackbar.make(binding.rootLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter(BankListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // A new dialog is created on each call, and the text shown is fixed rather than taken from
        // the title and message arguments. The Cancel handler only sets the dialog cancelable
        // again.
        progressDialog = new ProgressDialog(CreditCardBankListActivity.this,
                R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Bank list fetching....");
        progressDialog.setTitle("Please Wait");

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);

        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progressDialog.setCancelable(true);
            }
        });
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Covers a call made before any showProgress. Because each show replaces the field, only
        // the most recent dialog is dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        showSnackBarMessage(message);
    }


    @Override
    public void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Choose Bank");

    }

    @Override
    public void initViews() {

        bankListAdapter = new CreditCardBankListAdapter(getApplicationContext());
        binding.rvBankList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvBankList.setAdapter(bankListAdapter);


    }

    @Override
    public void accessTokenFailed(boolean isAccessExprire) {
        // Only an expired token opens the lock screen, keyed by this class's simple name. A
        // failure to open it is logged and the screen stays as it is.
        if (isAccessExprire) {
            try {
                showLockScreen(getClass().getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
