/*
 * Pairs a presenter and a view for the card-less cash withdrawal screen. The presenter loads
 * accounts and card-less banks and submits the OTP request. The view fills its pickers, checks the
 * form and reacts to token failures.
 */
package com.nornerix.mbankcore.banking.otp;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.CardLessBank;

import java.util.ArrayList;

public interface OTPContract {
    interface Presenter extends BasePresenter{
        void getAccounts();
        void getCardLessBanks();
        void getCardLessCash(String amount, String accountNumber, String mobilenumber, String bankId, String pin);
        boolean isValid();
    }
    interface View extends BaseView<Presenter>{
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);
        void setUpCardLessBank(ArrayList<CardLessBank> cardLessBanks);
        boolean checkFormValidity();
        void accessTokenFailed(boolean isExpired);
    }
}
