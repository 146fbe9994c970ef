/*
 * Base class for the app's activities: it shows a lock screen on return from background and turns
 * Back on the main screen into a quit prompt. onPause starts the application's activity transition
 * timer, and the next onResume stops it after checking the application's wasInBackground flag and
 * calling showLockScreen if that flag is set. The isGettingResult flag keeps onPause from starting
 * the timer while the activity expects to come back. The lock screen's result comes back through
 * onActivityResult, which either clears the expired-token flag or finishes this activity.
 */
package com.nornerix.mbankcore.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.lockScreen.LockScreenActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.LocaleUtils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Request code that tags the lock screen launch, so onActivityResult can pick out its result.
     */
    private static final int LOCK_SCREEN = 27932;
    /**
     * Built in attachBaseContext, which runs before the onResume and onActivityResult calls that
     * read it.
     */
    private TmkSharedPreferences pref;
    /**
     * While true, onPause does not start the transition timer.
     */
    private boolean isGettingResult = false;

    boolean doubleBackToExitPressedOnce = false;

    public BaseActivity() {
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        pref = new TmkSharedPreferences(newBase);
    }

    @Override
    public void onBackPressed() {
        if (this instanceof MainActivity) {
            // Set before the prompt appears, so a pause while it is up, including the one caused
            // by the Home launch below, does not start the timer.
            isGettingResult = true;
            new MaterialDialog.Builder(this)
                    .title("Quit app")
                    .content("Are you sure you want to quit?")
                    .negativeText(R.string.cancel)
                    .negativeColor(ContextCompat.getColor(this, R.color.colorRedTabIcon))
                    .positiveText(R.string.quit)
                    .positiveColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling clears the flag again, so later pauses start the timer as
                            // usual.
                            dialog.dismiss();
                            isGettingResult = false;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Goes to the home screen in a new task and then finishes this
                            // activity; the flag stays true here, so the pause that follows skips
                            // the timer.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }).show();
        } else {
            // Every activity other than MainActivity uses the default Back handling and also calls
            // finish explicitly.
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MoboScanApplication tekClick = (MoboScanApplication) this.getApplication();
        if (tekClick.wasInBackground) {//returning from background, lock screen may be needed
            // The simple class name is used only in the log line.
            showLockScreen(getClass().getSimpleName());
        }

        // The timer is stopped on every resume, whether or not the lock screen was launched.
        tekClick.stopActivityTransitionTimer();
    }

    public void showLockScreen(String cs) {
        // The lock screen opens only when the stored token has expired and SMS mode is off; in any
        // other case nothing happens.
        if (pref.hasTokenExpired() && !pref.isSmsMde()) {//token expired and not in sms mode
            Log.i("LOCKSCREEN", "showLockScreen: " + cs);
            Intent intent = new Intent(this, LockScreenActivity.class);
            startActivityForResult(intent, LOCK_SCREEN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A timer started here is stopped by the next onResume of any BaseActivity.
        if (!isGettingResult) {
            ((MoboScanApplication) this.getApplication()).startActivityTransitionTimer();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case LOCK_SCREEN:{//lockScreen finish result
                switch (resultCode){
                    // If the lock screen is cancelled, the activity that asked for it is closed.
                    case RESULT_CANCELED:
                        finish();
                        break;
                    case RESULT_OK:
                        // A successful unlock clears the expired flag that showLockScreen checks.
                        pref.setTokenExpired(false);
                        break;
                }
                break;
            }
        }
        // Other request codes go straight to super, which also runs after the lock screen result
        // is handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isGettingResult() {
        return isGettingResult;
    }

    /**
     * Subclasses can set this to true before leaving for another screen, so that pause does not
     * start the timer.
     */
    public void setGettingResult(boolean gettingResult) {
        isGettingResult = gettingResult;
    }
}
