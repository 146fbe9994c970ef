/*
 * Defines the contract between the account-statement screen and its presenter. The presenter
 * validates the form, loads accounts and requests a statement, while the view fills the account
 * list and shows the statement or the SMS confirmation.
 */
package com.nornerix.mbankcore.banking.statement;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.MiniStatementDetail;

import java.util.ArrayList;

public interface AccountStatementContract {

    interface Presenter extends BasePresenter {

        boolean isFormValid();

        void getAccounts();

        void getStatement(String accountNo, String mPin);
    }

    interface View extends BaseView<Presenter> {

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        boolean isFormValid();

        void showStatement(MiniStatementDetail statementDetail);

        @Override
        void showSuccessSms(String smsBody);
    }
}
