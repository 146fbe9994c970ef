/*
 * Logs in through the login screen against the test server with a fixed mobile number and mPIN.
 * The first login of a device shows a verification prompt and then a dialog fragment that takes
 * the code the server sent by SMS. A later login hides the mobile field and asks only the mPIN,
 * and after both logins exactly one token is stored. Other tests cover a wrong mPIN, empty fields,
 * the help dialog and the language switch; the language tests restore the process-wide default
 * locale to US English in a finally block, so later tests start from the same locale.
 */
package com.nornerix.mbankcore;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.LocaleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login with mobile and mPIN: device verification by SMS code the first time, the SMS token later. */
public class LoginJobTest extends ScreenTest {
    private static final String MOBILE = "9841000001";
    /**
     * "1357" is the mPIN these tests treat as right; "0000" is used as the wrong one.
     */
    private static final String MPIN = "1357";

    /**
     * Builds a fresh login screen, fills it and taps login without waiting, so callers check the
     * dialog or next screen themselves. A null mobile skips the mobile field, which a known device
     * hides; an empty string is still typed.
     */
    private LoginActivity login(String mobile, String mPin) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        if (mobile != null) {
            type(screen, R.id.usernameEt, mobile);
        }
        type(screen, R.id.passwordEt, mPin);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    @Test
    public void firstLoginVerifiesTheDeviceThenLaterLoginsUseTheSmsToken() {
        LoginActivity first = login(MOBILE, MPIN);
        dialogTitled("Verify your account").dismiss();
        idle(100);
        DialogFragment verify = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("VerifyFragment");
        // The code is read from the test server's record of the code sent to this mobile.
        type(verify.getView(), R.id.etVerify, server.lastVerificationCode(MOBILE));
        verify.getView().findViewById(R.id.btnVerify).performClick();
        waitUntil("main screen", first::isFinishing);
        started(first, MainActivity.class);

        // The device is known now: only the mPIN is asked, and the SMS token is checked.
        LoginActivity later = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.usernameEt).getVisibility());
        type(later.getWindow().getDecorView(), R.id.passwordEt, MPIN);
        later.findViewById(R.id.loginBtn).performClick();
        waitUntil("main screen", later::isFinishing);
        started(later, MainActivity.class);
        List<TokenResponse> tokens = ((MoboScanApplication) RuntimeEnvironment.getApplication())
                .getDaoSession().getTokenResponseDao().loadAll();
        // Two successful logins leave exactly one stored token row, so the second login does not
        // add another.
        assertEquals(1, tokens.size());
    }

    @Test
    public void wrongMpinIsRefused() {
        LoginActivity login = login(MOBILE, "0000");
        assertTrue(dialogTitled("Error").getContentView().getText().toString().contains("did not match"));
        // No next screen was started, so the refused login leaves the user where they were.
        assertNull(nextScreen(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() {
        LoginActivity login = login("", "");
        idle(500);
        assertNotNull(((EditText) login.findViewById(R.id.usernameEt)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.passwordEt)).getError());
        assertNull(nextScreen(login));
    }

    @Test
    public void languageChosenEarlierIsAppliedAtTheNextStart() {
        // Stores true as the language choice; the assertions below expect Nepali labels from it.
        new TmkSharedPreferences(RuntimeEnvironment.getApplication()).setAppLanguage(true);
        // a new process has no locale set yet
        LocaleUtils.setLocale(null);
        try {
            ((MoboScanApplication) RuntimeEnvironment.getApplication()).onCreate();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            String labels = texts(login.getWindow().getDecorView());
            assertTrue(labels, labels.contains("[लगइन]") && labels.contains("[अङ्ग्रेजी]"));
        } finally {
            LocaleUtils.setLocale(Locale.US);
        }
    }

    @Test
    public void helpAndLanguageSwitchOnTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvSignInHelp).performClick();
        idle(100);
        DialogFragment help = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("FAQ");
        // More than 20 characters of text means the help dialog shows real content, not an empty
        // frame.
        assertTrue(texts(help.getView()).length() > 20);
        help.dismiss();
        idle(100);

        try {
            login.findViewById(R.id.tvLanguage).performClick();
            // Each tap of the language toggle recreates the screen, so the labels are read from
            // the new instance returned here.
            LoginActivity nepali = recreated(login);
            assertTrue(new TmkSharedPreferences(login).isNepaleseLanguage());
            assertEquals("ne", Locale.getDefault().getLanguage());
            String labels = texts(nepali.getWindow().getDecorView());
            assertTrue(labels, labels.contains("[लगइन]") && labels.contains("[अङ्ग्रेजी]"));

            nepali.findViewById(R.id.tvLanguage).performClick();
            labels = texts(recreated(nepali).getWindow().getDecorView());
            assertTrue(labels, labels.contains("[Login]") && labels.contains("[Nepali]"));
        } finally {
            LocaleUtils.setLocale(Locale.US);
        }
    }
}
