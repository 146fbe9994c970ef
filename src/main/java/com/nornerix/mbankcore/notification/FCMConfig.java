/*
 * Shared constants for push notifications: a preferences name, a topic, broadcast action names,
 * channel ids and notification ids.
 */
package com.nornerix.mbankcore.notification;

public class FCMConfig {
    public static final String SHARED_PREF = "ah_firebase";
    public static final String TOPIC_GLOBAL = "global";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";


    public static final String CHANNEL_ID = "fcm_channel";
    /**
     * Ids 100 and 101 differ; Android replaces a shown notification only when another is posted
     * with the same id.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;


    public static final String PRIMARY_CHANNEL_ID = "primary_notification_channel";

    public static final String ACTION_UPDATE_NOTIFICATION =
            "com.reecharger.ui.fcm.ACTION_UPDATE_NOTIFICATION";


}
