/*
 * Connects the interbank transfer view to ConnectIPSModel by implementing the contract's presenter
 * role and every model callback interface itself, so each model request passes this presenter as
 * its callback. The bank list, scheme charge and transfer requests show a progress dialog and rely
 * on their result callbacks to hide it. Branch, scheme and service-info results go straight to the
 * view without progress handling. One onAccessTokenExpired method serves all callbacks and
 * forwards the flag each request sets to the view.
 */
package com.nornerix.mbankcore.connectIps;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.connectIps.BankListDetail;
import com.nornerix.mbankcore.model.connectIps.BankTransferResponse;
import com.nornerix.mbankcore.model.connectIps.BranchListDetail;
import com.nornerix.mbankcore.model.connectIps.IPSChargeDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;

public class ConnectIPSPresenter implements ConnectIPSContract.Presenter, ConnectIPSModel.BankListCallback, ConnectIPSModel.BranchListCallback, ConnectIPSModel.AccountCallback, ConnectIPSModel.SchemeInfoCallback, ConnectIPSModel.SchemeChargeCallback, ConnectIPSModel.AmountTransferCallback, ConnectIPSModel.ServiceInfoCallback {
    private ConnectIPSContract.View view;
    private ConnectIPSModel model;

    /**
     * The view receives this presenter before the model is created, so a presenter call made from
     * inside setPresenter would find model null.
     */
    public ConnectIPSPresenter(ConnectIPSContract.View view, DaoSession daoSession, TmkSharedPreferences shared) {
        this.view = view;
        view.setPresenter(this);
        model = new ConnectIPSModel(daoSession, shared);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getBankList() {
        // The dialog opened here is closed by either bank-list callback or by
        // onAccessTokenExpired.
        view.showProgress("Loading", "Please wait");
        model.getBankList(this);
    }

    @Override
    public void getBranchList(String bankCode) {
        model.getBranchList(this, bankCode);
    }

    @Override
    public void getScheme() {
        model.getSchemeInfo(this);
    }

    @Override
    public void getAccount() {
        model.getAccount(this);
    }

    /**
     * chargeType reaches the model as its requestedBy argument, and bankCode is forwarded
     * unchanged.
     */
    @Override
    public void getSchemeCharge(String bankCode, String amount, String chargeType) {
        // An empty amount sends no request and shows no progress. Any other value must parse as a
        // number, or the model throws.
        if (!amount.isEmpty()) {
            view.showProgress("Fecthing Charge", "PLease wait....");
            model.getSchemeCharge(this, bankCode, amount, chargeType);
        }

    }

    @Override
    public boolean isValid() {
        // Validation is left entirely to the view.
        return view.isValid();
    }

    @Override
    public void proceedTransfer(String securityMode, String OTPCValue, String sourceAccount, String bankCode, String branchCode, String fullNameOfSender, String bankAccountNo, String amount, String particulars, String charges, String isSdl, String sdlCharges) {
        view.showProgress("Processing", "Please wait...");
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onBankListFetched(ArrayList<BankListDetail> bankListDetails) {
        view.hideProgress();
        view.setUpBank(bankListDetails);
    }

    @Override
    public void onBankListFetchedFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error", message);
    }

    @Override
    public void onBranchListFetched(ArrayList<BranchListDetail> branchListDetails) {
        view.setUpBranch(branchListDetails);
    }

    @Override
    public void onBranchListFetchedFailed(String message) {
        // The failure message is dropped; the view is only told that the branches failed.
        view.onBranchListFetchedFaied();
    }

    @Override
    public void onAccountListFetched(ArrayList<AccountDetail> accountDetails) {
        // Hides progress even though getAccount shows none, so it also closes any dialog opened by
        // another request.
        view.hideProgress();
        view.setUpAccount(accountDetails);
    }

    /**
     * Unlike the other failures, progress is left as it is here.
     */
    @Override
    public void onAccountListFerchedfail(String message) {
        view.showErrorMsg("Error", message);
    }

    @Override
    public void onSchemeReceived(ArrayList<IPSChargeDetail> ipsChargeDetails) {
        view.setUpScheme(ipsChargeDetails);
    }

    /**
     * A failed scheme fetch produces no view update.
     */
    @Override
    public void onSchemeReceivedFail(String message) {

    }


    @Override
    public void onSchemeChargeFetched(Integer charge) {
        view.hideProgress();
        view.setUpSchemeCharge(charge);
    }

    @Override
    public void onSchemeChargeFetchedFailed(String message) {
        view.hideProgress();
        view.showErrorMsg("Error on fetching charge", message);
    }

    @Override
    public void onTransferSuccess(BankTransferResponse bankTransferResponse) {
        view.hideProgress();
        view.showOnTransferSuccess(bankTransferResponse);
    }

    /**
     * A failed transfer also clears the entry fields after showing the error.
     */
    @Override
    public void onTransferFailure(String message) {
        view.hideProgress();
        view.showErrorMsg("Failure Transaction", message);
        view.clearFields();
    }

    /**
     * Shared by every model callback that declares it; the flag is true only for the bank-list
     * request.
     */
    @Override
    public void onAccessTokenExpired(boolean isTokenExpired) {
        view.hideProgress();
        view.accessTokenFailed(isTokenExpired);
    }

    @Override
    public void onServiceInfoGet(String serviceInfo) {
        view.setSerViceInfo(serviceInfo);
    }

    @Override
    public void onServiceFetchedFailed(String message) {
        view.serviceInfoFetchedFailed();
    }

    @Override
    public void getServiceInfo(String serviceCode, String serviceType) {
    }

}
