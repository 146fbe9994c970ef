/*
 * Connects the data pack view to two models: DataPackModel for packages, payments and favourites,
 * and TopUpModel for the account list. Most actions show a progress dialog and then start the
 * model call. In the callback they hide the progress and pass the result, an error message or
 * token expiry on to the view. The view and both models live as long as the presenter, and every
 * callback shares them.
 */
package com.nornerix.mbankcore.topup.datapack.mvp;

import android.content.Context;

import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpModel;
import com.nornerix.mbankcore.topup.datapack.pojo.DataPackPackageDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class DataPackPresenter implements DataPackContract.Presenter {
    private DataPackContract.View view;
    private DataPackModel dataPackModel;
    private TopUpModel topUpModel;

    public DataPackPresenter(DataPackContract.View view, DaoSession daoSession, TmkSharedPreferences preferences, Context context)
    {
        this.view=view;
        // Hands this presenter to the view during construction; both models are created after this
        // call.
        this.view.setPresenter(this);
        this.dataPackModel=new DataPackModel(daoSession,preferences,context);
        this.topUpModel=new TopUpModel(daoSession,preferences,context);

    }

    @Override
    public void getPackages(String packageType) {

        view.showProgress("Please wait","Fetching packages...");
        dataPackModel.getDataPackage(packageType, new DataPackModel.DataPackCallback() {
            @Override
            public void onPackagesReceived(DataPackPackageDetails packages) {
                view.hideProgress();
                // Each callback hides the progress first, so the dialog closes whichever outcome
                // arrives.
                view.setUpPackages(packages);
            }

            @Override
            public void onPackagesFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("sorry!",message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.hideProgress();
                // Token expiry goes to the view's token handler rather than to the error dialog.
                view.accessTokenFailed(expired);
            }
        });
    }

    @Override
    public void dataPackPay(ServiceDetail serviceDetail, AccountDetail accountDetail, String phoneNumber, String amount, String mPin,HashMap<String,String> parameters) {
        // Nothing is validated here; the arguments go straight to the model.
        view.showProgress("Please wait","payment on process...");
        dataPackModel.payDataPack(serviceDetail, accountDetail, phoneNumber, amount, mPin,parameters, new DataPackModel.DataPackPayCallBack() {
            @Override
            public void onDataPaySuccess(String message) {
                view.hideProgress();
                // The server's message becomes the body of the success dialog under a fixed title.
                view.showSuccess("DataPack Pay Success",message);


            }

            @Override
            public void onDataPayFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Sorry!",message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.hideProgress();
                view.accessTokenFailed(expired);
            }
        });

    }

    @Override
    public void getAccounts() {
      // No progress is shown here; failures are reported and the account list stays as it was.
      topUpModel.getAccounts(new TopUpModel.AccountsCallback() {
          @Override
          public void accountsSuccess(ArrayList<AccountDetail> arrayList) {
              // The account list is passed to the view as received.
              view.setUpAccounts(arrayList);

          }

          @Override
          public void accountsFailed(String message) {
              view.showErrorMsg("Sorry!",message);
          }

          @Override
          public void onAccessTokenExpired(boolean expired) {
              view.hideProgress();
              view.accessTokenFailed(expired);
          }
      });
    }

    @Override
    public void setFavourite(ServiceDetail serviceDetail, boolean isFavourite) {
        // The model's favourite update is synchronous, so this progress is shown and hidden within
        // this same call.
        view.showProgress("Please wait","Updating favourites...");
        dataPackModel.setFavourite(serviceDetail,isFavourite,new DataPackModel.FavouriteCallback(){

            @Override
            public void onFavourite(String message) {
                // Success only closes the progress; the model's message is not shown.
                view.hideProgress();
            }

            @Override
            public void onFavouriteFailed(String message) {
                view.hideProgress();
                view.showErrorMsg("Error",message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.hideProgress();
                view.accessTokenFailed(expired);
            }
        });
    }

    @Override
    public boolean isValid() {
        // Validation lives in the view; the presenter only forwards the answer.
        return view.isValid();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        // Hands view setup back to the view; initToolbar and onDestroy do nothing.
        view.initViews();
    }

    @Override
    public void onDestroy() {

    }
}
