/*
 * Drives a PIN set-up screen through pause, stop and return while preferences mark the session as
 * expired, and checks that the return starts the lock screen. The helper hands back the lock
 * screen's start intent, so each test can open that screen and deliver its result to the waiting
 * screen as the system would. The right mPIN must give RESULT_OK, a cleared expiry flag and the
 * first screen still open; a wrong one gives an error dialog and keeps the lock screen open.
 */
package com.nornerix.mbankcore;

import android.app.Activity;
import android.content.Intent;

import com.nornerix.mbankcore.lockScreen.LockScreenActivity;
import com.nornerix.mbankcore.login.signUp.pinsetup.PinSetUpActivity;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Re-login on the lock screen when the session expired while the app was in the background. */
public class LockScreenJobTest extends ScreenTest {

    /** A screen of the app goes to the background with an expired session and comes back. */
    private Intent returnFromBackground(ActivityController<PinSetUpActivity> screen) {
        // The user name and the expired flag are written before the screen is set up, so both are
        // already in place when it comes back from the background.
        TmkSharedPreferences preferences = new TmkSharedPreferences(RuntimeEnvironment.getApplication());
        preferences.setUsername("9841000001");
        preferences.setTokenExpired(true);
        screen.setup().pause().stop();
        idle(3000);
        screen.restart().start().resume();
        idle(100);
        // Fails here if the return did not start the lock screen; the intent is kept because the
        // result must later be delivered against this same request.
        return started(screen.get(), LockScreenActivity.class);
    }

    @Test
    public void expiredSessionAsksForTheMpinAfterTheBackground() {
        ActivityController<PinSetUpActivity> screen = Robolectric.buildActivity(PinSetUpActivity.class);
        Intent lock = returnFromBackground(screen);
        LockScreenActivity lockScreen = open(LockScreenActivity.class, lock);
        type(lockScreen.getWindow().getDecorView(), R.id.passwordEt, "1357");
        lockScreen.findViewById(R.id.loginBtn).performClick();
        waitUntil("unlocked", lockScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lockScreen).getResultCode());

        // The expiry flag is checked only after the lock screen's result reaches the waiting
        // screen.
        shadowOf(screen.get()).receiveResult(lock, Activity.RESULT_OK, null);
        assertFalse(new TmkSharedPreferences(RuntimeEnvironment.getApplication()).hasTokenExpired());
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void wrongMpinKeepsTheScreenLocked() {
        Intent lock = returnFromBackground(Robolectric.buildActivity(PinSetUpActivity.class));
        LockScreenActivity lockScreen = open(LockScreenActivity.class, lock);
        type(lockScreen.getWindow().getDecorView(), R.id.passwordEt, "0000");
        lockScreen.findViewById(R.id.loginBtn).performClick();
        assertTrue(dialogTitled("Error").getContentView().getText().toString().contains("did not match"));
        assertFalse(lockScreen.isFinishing());
    }
}
