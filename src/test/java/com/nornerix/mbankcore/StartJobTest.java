/*
 * Robolectric tests of how the library starts from the host app's HostActivity and where
 * SplashActivity sends the user: sign-up on a first run, login once activation is recorded, and
 * MainActivity in SMS mode when the server cannot be reached and the device holds an SMS token.
 * startFromHost builds the host, takes the splash intent it started and opens the splash from that
 * intent. The SMS tests stop the shared test server and start it again in finally.
 */
package com.nornerix.mbankcore;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.example.bankapp.HostActivity;
import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.login.signUp.SignUpActivity;
import com.nornerix.mbankcore.model.VerifyResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Library start and splash routing, from the host app. */
public class StartJobTest extends ScreenTest {

    private SplashActivity startFromHost() {
        Activity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The host's own launch intent is reused, so the splash starts with whatever the host put
        // in it.
        Intent splash = started(host, SplashActivity.class);
        return open(SplashActivity.class, splash);
    }

    @Test
    public void firstRunGoesFromSplashToSignUpWithTheBranchesStored() {
        SplashActivity splash = startFromHost();
        waitUntil("splash done", splash::isFinishing);
        started(splash, SignUpActivity.class);
        MoboScanApplication app = (MoboScanApplication) RuntimeEnvironment.getApplication();
        // A first run also saves branch details to the local database before leaving the splash.
        assertFalse(app.getDaoSession().getBranchDetailDao().loadAll().isEmpty());
    }

    @Test
    public void activatedAppGoesFromSplashToLogin() {
        // The saved activation flag alone routes the splash to LoginActivity instead of sign-up.
        new TmkSharedPreferences(RuntimeEnvironment.getApplication()).setActivateSerivceSuccess(true);
        SplashActivity splash = startFromHost();
        waitUntil("splash done", splash::isFinishing);
        started(splash, LoginActivity.class);
    }

    @Test
    public void unreachableServerOffersSmsModeWhenTheDeviceIsVerified() {
        MoboScanApplication app = (MoboScanApplication) RuntimeEnvironment.getApplication();
        // A stored VerifyResponse with an SMS token marks the device as verified, which the
        // SMS-mode offer needs.
        app.getDaoSession().getVerifyResponseDao().insertOrReplace(new VerifyResponse(null, null, null, "sms-token"));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // With the server stopped the splash cannot reach it, which leads to the Use SMS mode
        // dialog.
        server.stop();
        try {
            SplashActivity splash = startFromHost();
            clickPositive(dialogTitled("Use SMS mode"));
            started(splash, MainActivity.class);
            assertTrue(new TmkSharedPreferences(app).isSmsMde());
        } finally {
            server.start();
        }
    }

    @Test
    public void smsModeStartsOnceThePhonePermissionIsGrantedAfterOk() {
        MoboScanApplication app = (MoboScanApplication) RuntimeEnvironment.getApplication();
        app.getDaoSession().getVerifyResponseDao().insertOrReplace(new VerifyResponse(null, null, null, "sms-token"));
        server.stop();
        try {
            SplashActivity splash = startFromHost();
            clickPositive(dialogTitled("Use SMS mode"));
            // Without READ_PHONE_STATE, OK asks for the permission and the splash must stay open
            // until the answer.
            assertFalse("splash closed before the permission answer", splash.isFinishing());
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            assertEquals(android.Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
            // The grant is applied to the shadow first, then the result callback is called by hand
            // with the same request code, since the test supplies the user's answer itself.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            started(splash, MainActivity.class);
            assertTrue(new TmkSharedPreferences(app).isSmsMde());
        } finally {
            server.start();
        }
    }
}
