/*
 * Sets up the SDK's global configuration for one bank. The constructor copies every argument into
 * static fields of Constant and into NetworkUtil.BASE_URL, which other SDK code reads, for example
 * the client id checked on incoming push messages and the base URL used for notification images.
 * The nested Builder collects the values with defaults and passes them all to the constructor.
 * startSplashActivity then opens the SDK's first screen, so configuration should be built before
 * it is called.
 */
package com.nornerix.mbankcore;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.splash.SplashActivity;
import com.nornerix.mbankcore.utility.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
This class is used to get the predefined details of each bank which will then by made base of all the network calls made by the SDK
 */
public class MBankCoreLibrary {

    /**
     * Writes straight into shared statics rather than instance fields, so each new instance
     * overwrites the settings of any earlier one for the whole process.
     */
    public MBankCoreLibrary(String bank,
                            String clientId,
                            String clientSecret,
                            String fcmProject,
                            String fcmToken,
                            List<String> bannerList,
                            boolean hasProducts,
                            boolean hasLoans,
                            boolean hasServices,
                            boolean hasIntro,
                            boolean hasProdNServ,
                            boolean isGoodwill,
                            boolean isSamajik,
                            boolean isDevdarshanCardless,
                            String baseUrl
    ) {
        Constant.BANK = bank;
        Constant.CLIENT_ID = clientId;
        Constant.CLIENT_SECRET = clientSecret;
        Constant.FCM_PROJECT = fcmProject;
        Constant.FIREBASE_TOKEN = fcmToken;
        // A null banner list becomes an empty list, so readers of Constant.BANNER_LIST never get
        // null from this constructor.
        Constant.BANNER_LIST = bannerList != null ? bannerList : new ArrayList<String>();
        Constant.HAS_PRODUCTS = hasProducts;
        Constant.HAS_LOANS = hasLoans;
        Constant.HAS_SERVICES = hasServices;
        Constant.HAS_INTRO = hasIntro;
        Constant.HAS_ProdNServ = hasProdNServ;
        Constant.IS_GOODWILL = isGoodwill;
        Constant.IS_DEVDARSHAN_CARDLESS = isDevdarshanCardless;
        Constant.IS_SAMAJIK = isSamajik;

        // Sets the base address that later network calls and image paths are built on.
        NetworkUtil.BASE_URL = baseUrl;

        // Secret and FCM token are masked as *** in the log.
        Log.i("MBankCoreLibrary", "bank='" + bank +
                "', clientId='" + clientId +
                "', clientSecret='***" +
                "', fcmProject='" + fcmProject +
                "', fcmToken='***" +
                "', bannerList='" + (bannerList == null ? "null" : Arrays.toString(bannerList.toArray())) +
                "', hasProducts='" + hasProducts +
                "', hasLoans='" + hasLoans +
                "', hasIntro='" + hasIntro +
                "', hasServices='" + hasServices +
                "', hasProdNServ='" + hasProdNServ +
                "', isGoodwill='" + isGoodwill +
                "', baseUrl='" + NetworkUtil.BASE_URL +
                "'");
    }

    /**
     * Starts SplashActivity with the given context; the context must be able to start activities.
     */
    public void startSplashActivity(Context context) {
        Intent splashIntent = new Intent(context, SplashActivity.class);
        context.startActivity(splashIntent);
    }

    /**
     * Collects settings with chained setters. Unset strings and the banner list stay null, which
     * the constructor turns into an empty list. hasProducts, hasLoans and hasServices default to
     * false, hasProdNServ to true, and the remaining flags to false.
     */
    public static class Builder {
        String bank;
        String clientId;
        String clientSecret;
        String fcmProject;
        String fcmToken;
        boolean hasProducts;
        boolean hasLoans;
        boolean hasServices;
        boolean hasIntro = false;
        boolean hasProdNServ = true;
        boolean isGoodwill = false;
        boolean isSamajik = false;
        boolean isDevdarshanCardless = false;
        String baseUrl;
        List<String> bannerList;

        public Builder setBank(String bank) {
            this.bank = bank;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder setFcmProject(String fcmProject) {
            this.fcmProject = fcmProject;
            return this;
        }

        public Builder setFcmToken(String firebaseToken) {
            this.fcmToken = firebaseToken;
            return this;
        }

        public Builder setBannerList(List<String> bannerList) {
            this.bannerList = bannerList;
            return this;
        }

        public Builder setHasProducts(boolean hasProducts) {
            this.hasProducts = hasProducts;
            return this;
        }

        public Builder setHasLoans(boolean hasLoans) {
            this.hasLoans = hasLoans;
            return this;
        }

        public Builder setHasServices(boolean hasServices) {
            this.hasServices = hasServices;
            return this;
        }

        public Builder setHasIntro(boolean hasIntro) {
            this.hasIntro = hasIntro;
            return this;
        }

        public Builder setHasProdNServ(boolean hasProdNServ) {
            this.hasProdNServ = hasProdNServ;
            return this;
        }

        public Builder setIsGoodwill(boolean isGoodwill) {
            this.isGoodwill = isGoodwill;
            return this;
        }

        public Builder setIsSamajik(boolean isSamajik) {
            this.isSamajik = isSamajik;
            return this;
        }

        public Builder setIsDevdarshanCardless(boolean isDevdarshanCardless) {
            this.isDevdarshanCardless = isDevdarshanCardless;
            return this;
        }


        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Passes the values through unchecked. Each call builds a new instance and so reapplies
         * all the static settings.
         */
        public MBankCoreLibrary build() {
            return new MBankCoreLibrary(
                    bank,
                    clientId,
                    clientSecret,
                    fcmProject,
                    fcmToken,
                    bannerList,
                    hasProducts,
                    hasLoans,
                    hasServices,
                    hasIntro,
                    hasProdNServ,
                    isGoodwill,
                    isSamajik,
                    isDevdarshanCardless,
                    baseUrl
            );
        }
    }
}
