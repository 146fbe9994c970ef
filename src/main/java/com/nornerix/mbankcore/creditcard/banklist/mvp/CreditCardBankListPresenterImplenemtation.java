/*
 * Presenter for the credit card bank list screen, standing between a BankListContract.View and
 * CreditCardBankListInteractor. It creates the interactor with itself as the fetch callback and
 * registers itself on the view. When getetBank runs, it shows a progress dialog and starts the
 * interactor. Whichever callback then arrives hides the progress before handing the view its data,
 * an error message or the token-expiry flag.
 */
package com.nornerix.mbankcore.creditcard.banklist.mvp;

import com.nornerix.mbankcore.loadFund.banklist.model.Datum;
import com.nornerix.mbankcore.loadFund.banklist.mvp.BankListContract;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class CreditCardBankListPresenterImplenemtation implements BankListContract.Presenter, BankListContract.BankFetchCallBack {

    private final DaoSession daoSession;
    private final TmkSharedPreferences tmkSharedPreferences;
    private final BankListContract.View view;
    private CreditCardBankListInteractor bankListInteractor;

    public CreditCardBankListPresenterImplenemtation(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, BankListContract.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        // Passing this from inside the constructor works because the interactor's constructor only
        // stores the reference. Callbacks come later, from getBankList.
        bankListInteractor = new CreditCardBankListInteractor(daoSession, tmkSharedPreferences, this);

        this.view.setPresenter(this);
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void getetBank(String type) {
        // Each of the three callback methods below calls hideProgress first, so this dialog is
        // closed whichever way the fetch ends.
        view.showProgress("", "Processing , Please wait...");
        bankListInteractor.getBankList(type);
    }

    @Override
    public void onBankListFetched(ArrayList<Datum> banklist) {
        view.hideProgress();
        view.onBankListFetched(banklist);
    }

    @Override
    public void onBankListFetchedFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Failed", message);
    }

    @Override
    public void onTokenExpired(boolean expired) {
        view.hideProgress();
        view.accessTokenFailed(expired);
    }

    @Override
    public void onDestroy() {

    }


}
