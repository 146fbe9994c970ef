/*
 * Shows the splash screen, waits two seconds, then asks the presenter to ping the server and
 * reacts to what the presenter reports back through the view interface. The presenter is built in
 * onCreate and hands itself to setPresenter, so the presenter field is filled before the timer can
 * fire its ping. Depending on later callbacks the screen routes to sign-up or login, offers an SMS
 * mode when the server cannot be reached, or shows an update prompt. Most exits call finish(),
 * often from a dialog's dismiss listener.
 */
package com.nornerix.mbankcore.splash;

import android.Manifest.permission;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.login.signUp.SignUpActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.LocaleUtils;
import com.nornerix.mbankcore.utility.Utility;

public class SplashActivity extends AppCompatActivity implements SplashContract.View {
    private SplashContract.Presenter presenter;
    /**
     * Kept as a field so onDestroy can cancel it; without that a ping could still start after the
     * activity is gone.
     */
    private CountDownTimer countdown;
    /**
     * Null until showProgress runs, which is why hideProgress checks it first.
     */
    private MaterialDialog progressDialog;
    private TmkSharedPreferences tmkSharedPreferences;
    private DaoSession daoSession;

    {
        // Instance initializer, so this runs during construction, before onCreate and before any
        // layout is inflated.
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        // The presenter's constructor calls setPresenter on this activity, which is how the
        // presenter field gets set; the new object is not stored here directly.
        new SplashPresenter(this, daoSession);

        tmkSharedPreferences = new TmkSharedPreferences(this);

        // Two-second countdown with one-second ticks; onTick logs the remaining whole seconds
        // (e.g. 1999 ms left logs 1), and onFinish starts the ping that drives the rest of the
        // splash flow.
        countdown = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("COUNTDOWN", (l / 1000) + "");
            }

            @Override
            public void onFinish() {
                presenter.ping();

            }
        }.start();

    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Overwrites any earlier reference, so hideProgress dismisses only the most recently shown
        // dialog.
        progressDialog = Utility.showProgressDialog(this, title, message);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        // Dismissing the error closes the splash, so a failed preparation step ends the screen
        // here.
        Utility.showInfoDialog(this, title, message).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void accessTokenFailed(boolean success) {

    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void finishedPrep() {
        // Clears the flag that startAppOnSmsMode sets, so the normal sign-up or login path does
        // not run in SMS mode.
        tmkSharedPreferences.setAppSmsMode(false);
        // Sign-up is chosen only when getMpin is empty and activation has not succeeded; if either
        // one is present the user goes to login instead.
        if (TextUtils.isEmpty(tmkSharedPreferences.getMpin()) && !tmkSharedPreferences.getActivateSerivceSuccess()) {
            Intent intent = new Intent(SplashActivity.this, SignUpActivity.class);
            // Extras that launched the splash are copied onto the next screen's intent so they are
            // not lost when this activity finishes.
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
        } else{
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showSmsMode() {
        // Offered when the ping fails and the model finds stored SMS details; both buttons and any
        // other dismissal end in the dismiss listener's finish() unless that listener is removed.
        new MaterialDialog.Builder(this)
                .title("Use SMS mode")
                .content("We are unable to connect to server. Do you want to use SMS mode?")
                .typeface("fonts/OpenSans-SemiBold.ttf".replace("fonts/", ""), "fonts/OpenSans-Regular.ttf".replace("fonts/", ""))
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (ActivityCompat.checkSelfPermission(SplashActivity.this, permission.READ_PHONE_STATE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Removes the finish() listener so that closing this dialog does not
                            // end the activity while the permission request is still pending.
                            dialog.setOnDismissListener(null);
                            // The answer arrives in onRequestPermissionsResult under this same
                            // request code.
                            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{permission.READ_PHONE_STATE}, Constant.READ_PHONE_STATE_REQ);
                        } else {
                            startAppOnSmsMode();
                        }
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Dismissing fires the dismiss listener, so cancelling closes the splash.
                        dialog.dismiss();
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Opens the main screen in SMS mode and finishes the splash; finishedPrep resets the flag on
     * the normal path.
     */
    private void startAppOnSmsMode() {
        startActivity(new Intent(this, MainActivity.class));
        tmkSharedPreferences.setAppSmsMode(true);
        finish();
    }

    @Override
    public void showUpdateDialog() {
        new MaterialDialog.Builder(this)
                .title("Update alert")
                .content("A new version of the app is available. Please update.")
                .typeface("fonts/OpenSans-SemiBold.ttf".replace("fonts/", ""), "fonts/OpenSans-Regular.ttf".replace("fonts/", ""))
                .positiveText(R.string.update)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Tries the store app's market scheme first; if no activity can handle it,
                        // the web page for the same package id is opened instead.
                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    // Closing the major-update dialog finishes the splash, so the user cannot
                    // continue to login or sign-up from here.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void showMinorUpdateDialog() {
        // Cannot be cancelled by back or an outside touch and has no dismiss listener, so it never
        // calls finish() or finishedPrep itself; its single button only opens the store page.
        new MaterialDialog.Builder(this)
                .title("Update available")
                .cancelable(false)
                .content("A new version of this app is available with updated fetures. You may update your app now or later.")
                .typeface("fonts/OpenSans-SemiBold.ttf".replace("fonts/", ""), "fonts/OpenSans-Regular.ttf".replace("fonts/", ""))
                .positiveText(R.string.update)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .show();
    }

    @Override
    public void checkForUpdate() {
        // Hands this activity back as the Context the model uses to read the installed package
        // name and version.
        presenter.checkForUpdate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot call ping on a destroyed screen.
        countdown.cancel();
        presenter.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.READ_PHONE_STATE_REQ) {
            // An empty result array, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startAppOnSmsMode();
            } else {
                // On denial the user is told why, and dismissing that message finishes the splash.
                Utility.showInfoDialog(this, "Permission Required", "Permission is required to use the app in SMS mode")
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
            }
        }

    }
}
