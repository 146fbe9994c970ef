/*
 * Defines the two sides of the home screen: the Presenter is asked for services, contact details,
 * accounts and banners, and the View receives the results as a service list, a first name and a
 * list of banner details.
 */
package com.nornerix.mbankcore.home;

import com.nornerix.mbankcore.base.BasePresenter;
import com.nornerix.mbankcore.base.BaseView;
import com.nornerix.mbankcore.model.BannerDetail;
import com.nornerix.mbankcore.model.ServiceDetail;

import java.util.ArrayList;
import java.util.List;

public interface HomeContract {

    interface View extends BaseView<Presenter> {

        void setUpServices(ArrayList<ServiceDetail> servicesList);

        void setUpUserDetails(String firstName);

        void setUpBanner(List<BannerDetail> bannerDetails);
    }

    interface Presenter extends BasePresenter {
        void getServices();

        void getContactDetails();

        void getAccounts();

        void getBanner();
    }

}
