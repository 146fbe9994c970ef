/*
 * Hosts the lock screen layout and controls leaving it. The back key opens a quit confirmation
 * instead of closing the activity, and only that dialog's positive button finishes the activity,
 * with RESULT_CANCELED.
 */
package com.nornerix.mbankcore.lockScreen;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.utility.LocaleUtils;

public class LockScreenActivity extends AppCompatActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Order matters here: the locale helper gets this activity before super handles newConfig,
        // so anything super does afterwards sees what the helper applied.
        LocaleUtils.updateConfig(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so pressing back only shows this dialog. The
        // activity closes only through the positive button, and the negative button has no
        // callback of its own.
        new MaterialDialog.Builder(this)
                .title("Quit app")
                .content("Are you sure you want to quit?")
                .negativeText(R.string.cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.colorRedTabIcon))
                .positiveText(R.string.quit)
                .positiveColor(ContextCompat.getColor(this, R.color.colorAccent))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    // Cancelling the dialog, by tapping outside it or pressing back while it
                    // shows, just dismisses it and leaves the lock screen open.
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // RESULT_CANCELED tells the caller that the user quit rather than
                        // unlocked. The fragment's success path sets RESULT_OK on the same
                        // activity instead.
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .show();

    }
}
