/*
 * Declares the two sides of the wallet screen: the view receives a wallet list through
 * setUpWallet, and the presenter exposes getWalletList to start the load.
 */
package com.nornerix.mbankcore.loadWallet;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.WalletDetail;

import java.util.ArrayList;

public interface LoadWalletContract {
    interface View extends BaseView<LoadWalletContract.Presenter> {
        void setUpWallet(ArrayList<WalletDetail> data);
    }

    interface Presenter extends BasePresenter {
        void getWalletList();
    }
}
