/*
 * Sets its content to the activity_mbank_connect_i_p_s layout on creation and adds no logic of its
 * own.
 */
package com.nornerix.mbankcore.connectIps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.mbankcore.R;

public class MbankConnectIPSActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mbank_connect_i_p_s);
    }
}
