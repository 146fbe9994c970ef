/*
 * Returns the current Firebase instance ID token through one static call.
 */
package com.jallevia.punyashwor.firebase;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseUtil {
    public static String getToken(){
        return FirebaseInstanceId.getInstance().getToken();
    }
}
