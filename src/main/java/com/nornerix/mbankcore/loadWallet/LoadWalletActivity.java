/*
 * Screen that lists the user's wallets in a horizontal RecyclerView and opens LoadToEsewaActivity
 * for the wallet that is tapped. onCreate builds a LoadWalletPresenter, which registers itself
 * through setPresenter, and then asks it for the wallet list. Results come back through
 * setUpWallet, showErrorMsg, hideProgress and accessTokenFailed. The activity is also the
 * adapter's click listener, so taps arrive in onItemClicked.
 */
package com.nornerix.mbankcore.loadWallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.loadWallet.loadtoesewa.LoadToEsewaActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.WalletDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import org.parceler.Parcels;

public class LoadWalletActivity extends BaseActivity implements LoadWalletContract.View, WalletAdapter.WalletAdapterInterface {

    Toolbar toolbar;
    private MaterialDialog progressDialog;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    RecyclerView walletrecycler;
    /**
     * Assigned only through setPresenter, which the presenter's constructor calls.
     */
    private LoadWalletContract.Presenter presenter;
    ImageButton ibtnback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_wallet);

        toolbar = findViewById(R.id.toolbar);
        walletrecycler = findViewById(R.id.walletrecycler);


        // The DAO session comes from the application object, so the model reads the same cached
        // wallet and token tables as the rest of the app.
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);


        // The new object is not stored here because its constructor calls setPresenter(this), and
        // that call is what makes presenter non-null on the next line. Swapping these two lines
        // would throw.
        new LoadWalletPresenter(this, daoSession, tmkSharedPreferences);
        // This can lead to two setUpWallet calls, first with the cached rows and then with the
        // server's list.
        presenter.getWalletList();


    }

    @Override
    public void initToolbar() {

    }


    public void initViews() {
    }

    @Override
    public void accessTokenFailed(boolean failed) {

    }

    @Override
    public void setUpWallet(ArrayList<WalletDetail> wallets) {

        // A fresh adapter is built on each delivery, so the server list replaces the cached one
        // instead of being appended to it.
        final WalletAdapter walletAdapter = new WalletAdapter(this);
        walletrecycler.setVisibility(View.VISIBLE);
        walletrecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        walletAdapter.addAll(wallets);
        walletrecycler.setAdapter(walletAdapter);
        walletAdapter.setItemClickListener(this);


    }


    @Override
    public void showSuccessSms(String message) {

    }


    @Override
    public void clearFields() {

    }


    @Override
    public void setPresenter(LoadWalletContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // The dialog is kept in a field so that hideProgress can dismiss it later.
        progressDialog = Utility.showProgressDialog(this, title, message);

    }

    @Override
    public void hideProgress() {
        // The presenter calls hideProgress on every outcome, even when no dialog was ever shown,
        // so the null check is required.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private static String TAG = "LoadWalletActivity";

    @Override
    public void onItemClicked(int position, WalletDetail wallet) {
        Log.i(TAG, "Item clicked:" + position + ":" + wallet.getId());

        Intent intent = new Intent(getApplicationContext(), LoadToEsewaActivity.class);
        Bundle bundle = new Bundle();
        // The wallet is wrapped with Parceler under the key "id", and the receiving screen must
        // unwrap it with the same key.
        bundle.putParcelable("id", Parcels.wrap(wallet));
        intent.putExtras(bundle);
        // The screen is started for a result, using request code 1122.
        startActivityForResult(intent, 1122);
    }



    @Override
    public void showErrorMsg(String title, String body) {
        // Called by the presenter's onLoadFailed with the title "Error".
        Utility.showInfoDialog(this, title, body);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
