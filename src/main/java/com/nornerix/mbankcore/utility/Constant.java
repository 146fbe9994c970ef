/*
 * Holds app-wide settings shared through static fields: feature flags, client credentials and the
 * token, request codes, Intent and broadcast keys, asset paths and the list of payment service
 * names. The non-final fields start as false, "" or an empty list, and any code can reassign them
 * at run time, so every reader sees the latest value. The final constants are fixed keys and codes
 * that must match wherever they are used.
 */
package com.nornerix.mbankcore.utility;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * Feature switches start false and are only read as true after some code assigns them.
     */
    public static boolean HAS_SERVICES = false;
    public static boolean HAS_PRODUCTS = false;
    public static boolean HAS_LOANS = false;
    public static boolean HAS_INTRO = false;
    public static boolean IS_SAMAJIK = false;
    public static boolean IS_GOODWILL = false;
    public static boolean HAS_ProdNServ = false;
    public static boolean IS_DEVDARSHAN_CARDLESS = false;


    /**
     * Base address for airline images, kept separate from the relative image paths below.
     */
    public static final String AIRLINES_IMAGE_BASE_URL = "https://www.enetpayment.com/";
    public static final String SERVICE_IMG = "mbank/serviceIcon/";
    /**
     * Must equal the authority passed to FileProvider.getUriForFile in FileDownloadFragment, or
     * building the content URI for a downloaded file fails.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.nornerix.mbankcore.fileprovider";
    public static String BANK = "";
    /**
     * Each request code in this class has a different value (7777, 8765, 37654, 1122, 9988, 1010),
     * so activity and permission results can be told apart by code alone.
     */
    public static final int CONTACT_PICKER_REQUEST = 7777;

    public static final String SMS_NUMBER = "34001";

    public static final String BANNER_IMG = "homescreen/images/mBank";

    /**
     * A shared mutable ArrayList that starts empty; it is not synchronized, so writes from more
     * than one thread need outside coordination.
     */
    public static List<String> BANNER_LIST = new ArrayList<>();

    /**
     * Bundle or Intent keys; the sender and the receiver must use the same constant so the lookup
     * matches.
     */
    public static final String STATEMENT_LIST = "statement_list";
    public static final String TRANSACTION_LIST = "transaction_list";

    public static final int ADD_BENEFICIARY_REQ_CODE = 8765;
    public static final int EDIT_BENEFICIARY_REQ = 37654;
    public static final int TOP_UP_REQ_CODE = 1122;
    public static final String BENEFICIARY_DETAIL = "beneficiaryDetail";
    public static final String EDIT_BENEFICIARY = "editBeneficiary";
    public static final String BENEFICIARY_LIST = "beneficiary_list";

    public static final int SELECT_BENEFICIARY_REQ = 9988;
    public static final String SELECTED_BENEFICIARY = "selected_beneficiary";

    public static final int READ_PHONE_STATE_REQ = 1010;

    /**
     * These credential fields start as empty strings until assigned.
     */
    public static String CLIENT_ID = "";
    public static String FIREBASE_TOKEN = "";
    public static String CLIENT_SECRET = "";
    public static String FCM_PROJECT = "";

    /**
     * "password" is the standard OAuth 2.0 grant type value for the resource owner password
     * credentials grant.
     */
    public static final String GRANT_TYPE = "password";

    /**
     * Returns whatever FIREBASE_TOKEN holds at the moment of the call, which is "" until something
     * sets it.
     */
    public static String getFirebaseToken() {
        return FIREBASE_TOKEN;
    }


    /**
     * Paths are relative to the assets folder.
     */
    public static final String DEFAULT_FONT_PATH = "fonts/OpenSans-Regular.ttf";
    public static final String DEFAULT_MEDIUM_FONT_PATH = "fonts/OpenSans-SemiBold.ttf";

    public static final String REQUEST_CHANNEL_MOBILE = "MOBILE";

    /**
     * Extra and broadcast keys are matched by exact string, so code that sends and code that
     * receives must share these constants rather than retyped literals.
     */
    public static final String NOTIFICATION_TITLE = "notificationTitle";
    public static final String NOTIFICATION_MSG = "notificationMsg";
    public static final String NOTIFICATION_DATE_TIME = "notificationDateTime";
    public static final String NOTIFICATION_ID = "notificaitonId";
    public static final String NOTIFICATION_BROADCAST = "notificationBroadcast";
    public static final String LOC_DATA = "locationData";
    public static final String LOC_UPDATE_BROADCAST = "locationUpdateBroadcast";

    /**
     * name() and valueOf() use each constant's exact spelling and case, and ordinal() follows
     * declaration order, so renaming or reordering entries changes those values.
     */
    public enum Service {
        dishhome_online_topup,
        ntc_prepaid_topup,
        ntc_postpaid_topup,
        ncell_prepaid_topup,
        worldlink_online_topup,
        subisu_online_topup,
        prabhutv_topup,
        simtv_online_topup,
        pstn_online_topup,
        adslu_online_topup,
        adslv_online_topup,
        cdma_online_topup,
        nea_online_topup,
        utl_online_topup,
        broadlink_topup,
        broadtel_online_payment,
        smartcell_online_payment,
        dishhome_online_payment,
        vianet_online_topup,
        ARS,
        khanepani_online_topup,
        /**
         * khanipani and khanepani_online_topup are separate constants with different names, so
         * each one's valueOf string is its own.
         */
        khanipani,
        movie_ticket_booking,
        insurance_payment,
        arrownet_topup,
        hotel_booking,
        hetauda_kanipani,
        websurfer_topup,
        classictech_topup,
        techmind_topup,
        barahi_topup,
        sunfarmer_topup,
        /**
         * valueOf is case-sensitive, so "Sky_topup" resolves and "sky_topup" throws
         * IllegalArgumentException.
         */
        Sky_topup,
        reliant_topup,
        royalnetwork_topup,
        virtualnetwork_topup,
        webnetwork_topup,
        pokharainternet_topup,
        eastlink_topup,
        nettv_online_payment,
        alisha_topup,
        infonet_topup,
        metrolink_topup,
        nt_wimax_internet_topup,
        nt_ftth_internet_topup,
        loop_topup,
        skyinternet_topup,
        prabhutv_ott_topup,
        mero_tv,
        max_topup,
        nepal_life_insurance,
        prabhu_life_insurance,
        reliance_life_insurance,
        sura_life_insurance,
        jyoti_life_insurance,
        union_life_insurance,
        sagarmatha_insurance,
        nlg_insurance,
        premier_insurance,
        general_insurance,
        siddhartha_insurance_non_life,
        himalayan_general_insurance_non_life,
        prabhu_insurance_non_life,
        ajod_insurance,
        ncell_data_pack,
        ultranet_topup,
        firstlink_topup,
        prabhu_capital_demat,
        broker_payment,
        credit_card_payment,
        sunrise_capital_demat,
        laxmi_capital_demat,
        sanima_capital_demat,
        nicasia_capital_demat,
        siddhartha_capital_demat,
        premier_securities_capital_demat,
        primo_securities_capital_demat,
        imperial_securities_capital_demat,
        dipshikha_capital_demat,
        civil_capital_demat,
        online_securities_capital_demat,
        crystal_kanchanjunga_capital_demat,
        muktinath_capital_demat,
        secured_securities_capital_demat,
        national_merchant_capital_demat,
        abc_securities_capital_demat,
        naasa_securities_capital_demat,
        south_asian_securities_capital_demat,
        himalayan_capital_demat,
        kcl_astute_capital_demat,
        bhrikuti_capital_demat,
        nabil_capital_demat,
        nibl_capital_demat,
        agrawal_securities_demat,
        trishul_securities_demat,
        bok_capital_demat,
        deevyaa_securities_demat,
        kumari_capital_demat,
        dakshinkali_securities_demat,
        dynamic_securities_demat,
        kriti_capital_demat,
        government_revenue_payment,
        /**
         * The last entry has no trailing comma; a new entry goes after it with a comma added.
         */
        vision_securities_demat
    }

    ;

}
