package com.nornerix.mbankcore;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.downloader.PRDownloader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.nornerix.mbankcore.model.DaoMaster;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.DatabaseUpgradeHelper;
import com.nornerix.mbankcore.utility.LocaleUtils;

import java.util.Locale;

/**
 * The application class every screen casts to, so it must be the android:name of the running
 * application. It holds the one database session of the app and the "went to background" flag
 * that BaseActivity reads.
 */
public class MoboScanApplication extends Application {

    private static final String DATABASE_NAME = "mbankcore-db";

    /**
     * A pause that is not followed by a resume within this time counts as leaving the app.
     * Moving between two screens of the app takes far less.
     */
    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

    private static MoboScanApplication instance;

    private DaoSession daoSession;

    /**
     * Set by the transition timer, cleared by stopActivityTransitionTimer. BaseActivity.onResume
     * reads it before stopping the timer, so it sees the value from the time the app was away.
     */
    public boolean wasInBackground;

    private Handler transitionHandler;
    private Runnable activityTransitionTask;

    /**
     * The instance set in onCreate; null before the application is created.
     */
    public static MoboScanApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        transitionHandler = new Handler(Looper.getMainLooper());

        // The language chosen on an earlier run, in the locale LoginFragment.onLanguageClick
        // builds; the screens' constructors apply it through LocaleUtils.updateConfig.
        if (new TmkSharedPreferences(this).isNepaleseLanguage()) {
            LocaleUtils.setLocale(new Locale("ne", "NP"));
        }

        // One session for the whole app; DatabaseUpgradeHelper runs the migrations on an older
        // database file.
        daoSession = new DaoMaster(new DatabaseUpgradeHelper(this, DATABASE_NAME).getWritableDb()).newSession();

        // Under Robolectric the application info has no native library folder and SoLoader.init
        // would fail inside Fresco.initialize; test mode loads libraries through the system
        // loader instead. On a device this branch never runs.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);
        PRDownloader.initialize(this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Called from BaseActivity.onPause. If no screen of the app resumes before the delay ends, the
     * app is taken to be in the background. The task runs on the main thread, where the flag is
     * also read.
     */
    public void startActivityTransitionTimer() {
        stopPendingTask();
        activityTransitionTask = new Runnable() {
            @Override
            public void run() {
                wasInBackground = true;
            }
        };
        transitionHandler.postDelayed(activityTransitionTask, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    /**
     * Called from BaseActivity.onResume after it has read wasInBackground. Cancels a pending timer
     * and clears the flag.
     */
    public void stopActivityTransitionTimer() {
        stopPendingTask();
        wasInBackground = false;
    }

    private void stopPendingTask() {
        if (activityTransitionTask != null && transitionHandler != null) {
            transitionHandler.removeCallbacks(activityTransitionTask);
        }
        activityTransitionTask = null;
    }
}
