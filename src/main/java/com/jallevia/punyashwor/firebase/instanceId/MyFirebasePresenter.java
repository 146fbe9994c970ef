/*
 * Builds the model from the DAO session and preferences, then hands itself to the view through
 * setPresenter, so the view can forward device tokens to the model.
 */
package com.jallevia.punyashwor.firebase.instanceId;

import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

public class MyFirebasePresenter implements MyFirebaseContract.Presenter {
    private MyFirebaseContract.View view;
    private MyFirebaseModel model;

    public MyFirebasePresenter(MyFirebaseContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        model = new MyFirebaseModel(daoSession, tmkSharedPreferences);
        this.view = view;
        // This call fills the view's presenter field, so callers only need to construct the
        // presenter and can drop the reference.
        this.view.setPresenter(this);
    }

    @Override
    public void registerDeviceToken(String deviceToken) {
        model.registerToken(deviceToken);
    }
}
