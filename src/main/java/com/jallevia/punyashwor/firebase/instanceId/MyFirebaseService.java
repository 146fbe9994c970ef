/*
 * Handles instance ID token refreshes for the app's push messaging. onCreate builds a
 * MyFirebasePresenter, which registers itself back through setPresenter. onTokenRefresh reads the
 * new token and passes it through the presenter to the model for storage and backend registration.
 */
package com.jallevia.punyashwor.firebase.instanceId;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

public class MyFirebaseService extends FirebaseInstanceIdService implements MyFirebaseContract.View {
    private static final String TAG = "DEVICE TOKEN";

    private MyFirebaseContract.Presenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();

        DaoSession daoSession = ((MoboScanApplication) (getApplication())).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());

        // The new object is not kept here; its constructor calls setPresenter, which is how the
        // presenter field gets set.
        new MyFirebasePresenter(this, daoSession, tmkSharedPreferences);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, refreshedToken);

        // presenter is set only once onCreate has run, so this relies on the service being created
        // before a refresh arrives.
        presenter.registerDeviceToken(refreshedToken);
    }

    @Override
    public void setPresenter(MyFirebaseContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
