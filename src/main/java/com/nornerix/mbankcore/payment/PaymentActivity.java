/*
 * Screen hosting the payment flow. onCreate sets the layout, looks up the views, installs the
 * toolbar as the action bar with an up arrow, and makes that arrow close the activity. The
 * balance, settings and notification views are only looked up in this class; no listeners or data
 * are bound to them here.
 */
package com.nornerix.mbankcore.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.R;

public class PaymentActivity extends AppCompatActivity {
    Toolbar toolbar;

    private ImageView ivRefreshBalance, ivSettings;
    private TextView tvBalance;

    TextInputLayout merchantCodeET, referenceNoTV, paymentAmountET;
    AppCompatButton paymentConfirmBtn, cancelButton;
    private FrameLayout flNotification;
    private TextView textViewNotificationCount;
    private ImageButton imageButtonNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initView();
        // initView must run first, because setSupportActionBar needs the toolbar found in the
        // inflated layout.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A tap on the up arrow finishes this activity, so the previous activity on the back stack
        // resumes.
        toolbar.setNavigationOnClickListener(backNavigation);

    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        flNotification = findViewById(R.id.flNotification);
        textViewNotificationCount = findViewById(R.id.textViewNotificationCount);
        imageButtonNotice = findViewById(R.id.imageButtonNotice);
        ivSettings = findViewById(R.id.ivSettings);
        tvBalance = findViewById(R.id.tvBalance);
        ivRefreshBalance = findViewById(R.id.ivRefreshBalance);

    }


    /**
     * Built by a field initializer, so it already exists when onCreate attaches it to the toolbar.
     */
    private View.OnClickListener backNavigation = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
