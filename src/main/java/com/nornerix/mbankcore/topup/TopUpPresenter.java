/*
 * Presenter between the top-up view and the TopUpModel: each user action shows a progress dialog
 * on the view and then calls the model, passing this object as the callback. The model reports
 * back through the callback methods below, which hide the progress and send the outcome to the
 * view. The constructor registers itself on the view, so the view holds its presenter before any
 * other call is made.
 */
package com.nornerix.mbankcore.topup;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class TopUpPresenter implements TopUpContract.Presenter, TopUpModel.TopUpCallback, TopUpModel.AccountsCallback, TopUpModel.FavouriteCallback, TopUpModel.CashbackCallback{

    private TopUpContract.View view;private TopUpModel model;

    public TopUpPresenter(TopUpContract.View view, DaoSession daoSession, TmkSharedPreferences preferences, Context context){
        this.view=view;
        // The view must receive this presenter here, before the model exists, because the view
        // calls back into it through the presenter reference.
        this.view.setPresenter(this);
        // The model is not given the callbacks at construction; each request passes this presenter
        // as its callback instead.
        model=new TopUpModel(daoSession,preferences,context);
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
    public void topUp(ServiceDetail serviceDetail, AccountDetail accountDetail, String mobileNumber, String amount, String pin) {
         // The progress shown here is hidden by topUpSuccess, topUpFailed, topUpSmsSend or
         // onAccessTokenExpired, whichever the model calls.
         view.showProgress("Please wait", "Performing request...");
         model.topUp(serviceDetail, accountDetail, mobileNumber, amount, pin, this);
    }
    @Override
    public void getAccounts(){
        view.showProgress("Please wait", "Loading...");
       model.getAccounts(this);
    }

    @Override
    public void getCashBack(String unique_id,Long cash) {
        // No progress dialog is shown for cashback, and onCashBackSuccess does not hide one, while
        // onCashBackFailed does.
        model.getCashBack(this,unique_id,cash);
    }


    @Override
    public boolean validate() {
        return view.validate();
    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean check) {
        view.showProgress("Please wait", "Updating favourites...");
        model.setFavourite(serviceDetail,check,this);
    }

    @Override
    public void subisuPay(ServiceDetail serviceDetail, AccountDetail selectedAccount, String customerId, String number, String amount, String pin) {
        view.showProgress("Please wait", "Performing request...");
        // This uses the same progress and result callbacks as topUp, but routes the request
        // through the model's separate customer-id payment call.
        model.topUpSubisu(serviceDetail, selectedAccount, customerId, number, amount,pin,this);

    }

    @Override
    public void topUpSuccess(String message) {
        view.hideProgress();
        // Fields are cleared on success and on failure alike, so the user re-enters the details
        // after either outcome.
        view.clearFields();
        view.showSuccessMsg(message);
    }

    @Override
    public void topUpFailed(String message) {
        view.hideProgress();
        view.clearFields();
        view.showErrorMsg("Error",message);
    }

    @Override
    public void topUpSmsSend(String message) {
         view.hideProgress();
         view.clearFields();
         view.showSuccessSms(message);

    }

    @Override
    public void onCashBackSuccess(Integer cashBack) {
        view.setUpCashBack(cashBack);

    }

    @Override
    public void onCashBackFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error",message);
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onAccessTokenExpired(boolean accessTokenExpired) {
        view.hideProgress();
        view.accessTokenFailed(accessTokenExpired);
    }

    @Override
    public void accountsSuccess(ArrayList<AccountDetail> accountDetails) {
        view.hideProgress();
        view.setUpAccounts(accountDetails);
    }

    @Override
    public void accountsFailed(String message) {

        view.hideProgress();
        view.showErrorMsg("Error",message);
    }

    @Override
    public void onFavourite(String message) {
        // The success message is dropped: only the progress is hidden and nothing is shown to the
        // user.
        view.hideProgress();
    }

    @Override
    public void onFavouriteFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error",message);
    }
}
