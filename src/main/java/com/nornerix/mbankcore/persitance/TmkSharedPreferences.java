/*
 * Wraps one private SharedPreferences file so the app can keep and read back its API keys,
 * merchant code, customer details, device token, MPIN and a set of boolean flags between launches.
 * Each value has a fixed key string and a setter/getter pair. Setters write through an editor with
 * apply(), and getters fall back to a default for that key when nothing has been stored. Every
 * instance opens the same file by name, so values written through one instance can be read through
 * any other.
 */
package com.nornerix.mbankcore.persitance;

import android.content.Context;
import android.content.SharedPreferences;

public class TmkSharedPreferences {
    private Context context;
    private SharedPreferences mSharedPreferences;
    /**
     * This is the file name passed to getSharedPreferences. Changing it points every instance at a
     * new, empty file, so every getter would return its default.
     */
    private static final String SHARED_NAME = "tmkPreference";


    /**
     * The key strings below are the identifiers stored on disk. Renaming any of them leaves values
     * already saved under the old string unreadable through these getters.
     */
    private final static String ACCESS_KEY = "accessKey";
    private final static String SECRET_KEY = "secretKey";
    private final static String MERCHANT_CODE = "mcode";
    private final static String CUSTOMER_NAME = "customer_name";
    private final static String CUSTOMER_BALANCE = "customer_balance";
    private final static String CUSTOMER_ACCOUNT_NO = "customer_no";
    private final static String ACCOUNT_FIRST_CALL="accountsFirstCall";
    private final static String SERVICE_FIRST_CALL="serviceFirstCall";
    private final static String WALLET_FIRST_CALL="walletFirstCall";
    private final static String TOKEN_EXPIRED="tokenExpired";
    private final static String IsScrennoFill="ScrennoFill ";

    private final static String NOTICE_RETRIEVED_DATE="noticeRetrievedDate";
    private final static String USERNAME="username";
    /**
     * These two are also storage keys, used the same way as the static constants above.
     */
    private String SMS_MODE = "sms_mode";
    private String NEP_LANG = "nepalese_language";
    private final static String DEVICE_TOKEN = "firebaseDeviceToken";
    private final static String MPIN="mpin";
    /**
     * This key holds the flag written by setActivateSerivceSuccess and read by
     * getActivateSerivceSuccess.
     */
    private final static String SETUP_REGISTER_MPIN="SETUP_REGISTER_MPIN";






    public TmkSharedPreferences(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app. The Context is kept only so getContext can
        // return it.
        mSharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }


    public Context getContext() {
        return context;
    }

    //Save the access Key
    public void setAccessKey(String accessKey) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getAccessKey() right after this sees the new value even before the write ends.
        mSharedPreferences.edit().putString(ACCESS_KEY, accessKey).apply();
    }

    public String getAccessKey() {
        return mSharedPreferences.getString(ACCESS_KEY, "");
    }

    //Save the secretKey Key
    public void setSecretKey(String secretKey) {
        mSharedPreferences.edit().putString(SECRET_KEY, secretKey).apply();
    }

    public String getSecretKey() {
        return mSharedPreferences.getString(SECRET_KEY, "");
    }

    //Save the merchant Code
    public void setMerchantCode(String merchantCode) {
        mSharedPreferences.edit().putString(MERCHANT_CODE, merchantCode).apply();
    }

    public String getMerchantCode() {
        return mSharedPreferences.getString(MERCHANT_CODE, "");
    }

    //Save the customer Name
    public void setCustomerName(String customerName) {
        mSharedPreferences.edit().putString(CUSTOMER_NAME, customerName).apply();
    }

    public String getCustomerName() {
        // Unlike the other string getters, this falls back to the literal "Rtr Err" instead of an
        // empty string when no name is stored.
        return mSharedPreferences.getString(CUSTOMER_NAME, "Rtr Err");
    }

    //Save the account balance
    public void setAccBalance(String accBalance) {
        mSharedPreferences.edit().putString(CUSTOMER_BALANCE, accBalance).apply();
    }

    public String getAccBalance() {
        // Returns an empty string when no balance has been stored.
        return mSharedPreferences.getString(CUSTOMER_BALANCE, "");
    }

    //Save the account number
    public void setAccNo(String accNo) {
        mSharedPreferences.edit().putString(CUSTOMER_ACCOUNT_NO, accNo).apply();
    }

    public String getAccNo() {
        // A missing account number reads as "-1", not as an empty string.
        return mSharedPreferences.getString(CUSTOMER_ACCOUNT_NO, "-1");
    }
    public void setServiceFirstCall(boolean serviceFirstCall) {
        mSharedPreferences.edit().putBoolean(SERVICE_FIRST_CALL, serviceFirstCall).apply();
    }


    public boolean isServiceFirstCall(){
        // Defaults to true, so until setServiceFirstCall stores a value the service call counts as
        // the first. The wallet and accounts flags below follow the same rule.
        return mSharedPreferences.getBoolean(SERVICE_FIRST_CALL,true);
    }
    public boolean isWalletFirstCall(){
        return mSharedPreferences.getBoolean(WALLET_FIRST_CALL,true);
    }
    public void setWalletFirstCall(boolean walletFirstCall) {
        mSharedPreferences.edit().putBoolean(WALLET_FIRST_CALL, walletFirstCall).apply();
    }
    public boolean isAccountsFirstCall(){
        return mSharedPreferences.getBoolean(ACCOUNT_FIRST_CALL,true);
    }
    public void setAccountsFirstCall(boolean accountsFirstCall) {
        mSharedPreferences.edit().putBoolean(ACCOUNT_FIRST_CALL, accountsFirstCall).apply();
    }

    public void setUsername(String username) {
        mSharedPreferences.edit().putString(USERNAME, username).apply();
    }

    public String getUsername() {
        return mSharedPreferences.getString(USERNAME, "");
    }

    public void setAppSmsMode(boolean mode) {
        mSharedPreferences.edit().putBoolean(SMS_MODE, mode).apply();
    }
    public boolean isSmsMde() {
        // Reads false until setAppSmsMode(true) has been stored.
        return mSharedPreferences.getBoolean(SMS_MODE, false);
    }

    public void setAppLanguage(boolean mode) {
        // True selects Nepalese, as read back by isNepaleseLanguage. False, which is also the
        // default, means it is not selected.
        mSharedPreferences.edit().putBoolean(NEP_LANG, mode).apply();
    }
    public boolean isNepaleseLanguage() {
        return mSharedPreferences.getBoolean(NEP_LANG, false);
    }

    public boolean hasTokenExpired() {
        // Reads false until setTokenExpired(true) has been stored.
        return mSharedPreferences.getBoolean(TOKEN_EXPIRED, false);
    }
    public void setTokenExpired(boolean mode) {
        mSharedPreferences.edit().putBoolean(TOKEN_EXPIRED, mode).apply();
    }

    public void setNoticeRetrievedDate(String date){
        mSharedPreferences.edit().putString(NOTICE_RETRIEVED_DATE,date).apply();
    }
    public String getNoticeRetrievedDate() {
        return mSharedPreferences.getString(NOTICE_RETRIEVED_DATE,"");
    }
    public void setDeviceToken(String deviceToken) {
        mSharedPreferences.edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }
    public String getDeviceToken() {
        return mSharedPreferences.getString(DEVICE_TOKEN, "");
    }


    public void setMpin(String mpin) {
        mSharedPreferences.edit().putString(MPIN, mpin).apply();
    }
    public String getMpin() {
        return mSharedPreferences.getString(MPIN,"");
    }

    public void setActivateSerivceSuccess(boolean isSuccess) {
        // The flag is stored under the SETUP_REGISTER_MPIN key and defaults to false in the getter
        // below.
        mSharedPreferences.edit().putBoolean(SETUP_REGISTER_MPIN, isSuccess).apply();
    }
    public boolean getActivateSerivceSuccess() {
        return mSharedPreferences.getBoolean(SETUP_REGISTER_MPIN, false);
    }

    public void setIsScrennoFill(boolean mode) {
        mSharedPreferences.edit().putBoolean(IsScrennoFill, mode).apply();
    }
    public boolean isScreennoFill() {
        // Reads false until setIsScrennoFill(true) has been stored.
        return mSharedPreferences.getBoolean(IsScrennoFill, false);
    }

}
