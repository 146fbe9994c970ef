/*
 * Defines the two sides of the NEA bill payment screen: the view exposes display and
 * step-switching callbacks, and the presenter exposes data loading, validation and the payment
 * call. The fragment calls presenter methods as the user moves from customer details to bills to
 * payment, and results come back through the view methods.
 */
package com.nornerix.mbankcore.topup.nea;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.NeaDetails;
import com.nornerix.mbankcore.model.NeaOffice;
import com.nornerix.mbankcore.model.ServiceDetail;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This interface provides common contract between nea fragment and presenter so that the two classes can interact.
 */
public interface TopUpNeaContract {
    /**
     * Screen-side callbacks. Each show…Holder method takes a flag, so the presenter can show one
     * group of inputs and hide the others.
     */
    interface View extends BaseView<Presenter> {
        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpBillView(NeaDetails neaDetails);

        void showSuccess(String success, String phoneNumber);

        boolean isValid();

        void showSCnoHolder(boolean show);

        void showBillsHolder(boolean show);

        void showAccountsHolder(boolean show);

        void setUpCalculatedAmount(double calculatedAmount);

        void setUpNeaOffices(ArrayList<NeaOffice> neaOffices);
    }

    /**
     * Requests made by the screen. getPaymentBills and payNea take every field as a string, and
     * payNea also takes a map of extra query values.
     */
    interface Presenter extends BasePresenter {

        void setFavourite(ServiceDetail serviceDetail, boolean isFav);

        void getAccounts();

        boolean isValid();

        void getPaymentBills(String scno, String officecode, String customerId, String serviceId);

        void payNea(String uniqueServiceId, String scno, String officeCode, String customerId, String totalAmount, HashMap<String, String> queryMap, String senderAccNo, String mpin);

        void showSCnoHolder();

        void showBillsHolder();

        void showAccountsHolder();

        void calculateTotalBillableAmount(NeaDetails bills, int position);

        void getNeaOffices();
    }
}
