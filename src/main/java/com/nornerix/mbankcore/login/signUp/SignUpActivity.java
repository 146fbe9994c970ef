/*
 * Offers two choices: activating services opens RegisterUserActivity, and logging in opens
 * LoginActivity. Neither choice finishes this activity, so pressing back returns here.
 */
package com.nornerix.mbankcore.login.signUp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.login.LoginActivity;

public class SignUpActivity extends AppCompatActivity {
    Button ActivateServices,ProcessedLogin;
    /**
     * Holds the activity for use inside the anonymous listeners, where "this" would refer to the
     * listener instead.
     */
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ActivateServices = findViewById(R.id.activeService);
        ProcessedLogin = findViewById(R.id.processedLogin);
        ActivateServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, RegisterUserActivity.class));
            }
        });
        ProcessedLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });

    }
}
