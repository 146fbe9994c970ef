package com.example.bankapp;

import android.app.Activity;
import android.os.Bundle;

import com.nornerix.mbankcore.MBankCoreLibrary;

import java.util.Collections;

/**
 * The bank's app, as far as the library sees it: it builds MBankCoreLibrary with the bank's settings and
 * hands over to the library's splash screen. The server's address is a setting (system property
 * mbank.baseUrl); by default it is the stand-in server on this machine.
 */
public class HostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MBankCoreLibrary.Builder()
                .setBank("Example Bank")
                .setClientId(System.getProperty("mbank.clientId", "NRXMB"))
                .setClientSecret(System.getProperty("mbank.clientSecret", "nrx-app-secret"))
                .setFcmProject("example-bank-app")
                .setBannerList(Collections.emptyList())
                .setBaseUrl(System.getProperty("mbank.baseUrl", "http://127.0.0.1:9091/"))
                .build()
                .startSplashActivity(this);
    }
}
