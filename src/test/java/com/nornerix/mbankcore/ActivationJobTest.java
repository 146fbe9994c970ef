/*
 * Drives the service-activation screens under Robolectric from sign-up through to login, and
 * checks the results against the server object that ScreenTest provides. requestOtp and enterOtp
 * are shared steps. The first reaches the OTP dialog and the second fills it in, so enterOtp only
 * works on a RegisterUserActivity that requestOtp returned. Each test then either finishes the
 * mPIN setup, sends a wrong OTP, or starts the mPIN screen directly with a prepared extra.
 */
package com.nornerix.mbankcore;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.login.signUp.RegisterUserActivity;
import com.nornerix.mbankcore.login.signUp.SignUpActivity;
import com.nornerix.mbankcore.login.signUp.pinsetup.PinSetUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service activation: sign-up, the OTP the bank sends, the mPIN twice, then login. */
public class ActivationJobTest extends ScreenTest {

    /** From the sign-up screen to the OTP dialog, for the customer with that mobile and account. */
    private RegisterUserActivity requestOtp(String mobile, String account) {
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // straight away.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.activeService).performClick();
        RegisterUserActivity register = open(RegisterUserActivity.class, started(signUp, RegisterUserActivity.class));
        type(register.getWindow().getDecorView(), R.id.mobileNumber, mobile);
        type(register.getWindow().getDecorView(), R.id.accountNumber, account);
        register.findViewById(R.id.btnNext).performClick();
        // Confirming the Verification dialog is what opens the OTP entry dialog that enterOtp
        // later looks up.
        clickPositive(dialogTitled("Verification"));
        return register;
    }

    private void enterOtp(RegisterUserActivity register, String otp) {
        // The dialog is found by its fragment tag. It is null, and the next line throws, unless
        // requestOtp has already opened it.
        DialogFragment otpDialog = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("VerifyFragment");
        type(otpDialog.getView(), R.id.etVerify, otp);
        otpDialog.getView().findViewById(R.id.btnVerify).performClick();
    }

    @Test
    public void customerActivatesTheServiceAndSetsTheMpin() {
        RegisterUserActivity register = requestOtp("9851000002", "0010100000003");
        // The OTP is read back from the server for this mobile number, so the test needs no fixed
        // code.
        enterOtp(register, server.lastOtp("9851000002"));
        clickPositive(dialogTitled("Verification Successful"));
        // The mPIN screen starts only once the success dialog is confirmed, and the Intent it was
        // started with is then used to open it.
        Intent pinSetUp = started(register, PinSetUpActivity.class);

        PinSetUpActivity pin = open(PinSetUpActivity.class, pinSetUp);
        type(pin.getWindow().getDecorView(), R.id.et_pin, "2468");
        type(pin.getWindow().getDecorView(), R.id.et_repin, "2468");
        pin.findViewById(R.id.btnNext).performClick();
        clickPositive(dialogTitled("Activation Successfull"));
        started(pin, LoginActivity.class);
        // Checks that the mPIN reached the server, not just that the screens moved on.
        assertTrue(server.checkMpin("9851000002", "2468"));
    }

    @Test
    public void wrongOtpIsRefused() {
        RegisterUserActivity register = requestOtp("9801000003", "0010100000004");
        String otp = server.lastOtp("9801000003");
        // Sends "000000" unless that is the real OTP, in which case it sends "111111", so the code
        // sent always differs from the real one; for example, a real OTP of 000000 gives 111111.
        enterOtp(register, otp.equals("000000") ? "111111" : "000000");
        dialogTitled("Verification Failed");
        // No next screen means a refused OTP leaves the user on the registration screen.
        assertNull(nextScreen(register));
    }

    @Test
    public void mismatchedMpinEntriesAreNotSent() {
        // Starts the mPIN screen directly with the "param" JSON extra it would otherwise receive
        // after verification, which skips sign-up and the OTP.
        PinSetUpActivity pin = Robolectric.buildActivity(PinSetUpActivity.class,
                new Intent().putExtra("param", "{\"accountNumber\":\"0010100000004\",\"mobileNumber\":\"9801000003\",\"otp\":\"123456\"}"))
                .setup().get();
        type(pin.getWindow().getDecorView(), R.id.et_pin, "2468");
        type(pin.getWindow().getDecorView(), R.id.et_repin, "2469");
        pin.findViewById(R.id.btnNext).performClick();
        // Gives the mismatch message time to appear before the view texts are read.
        idle(500);
        assertTrue(texts(pin.getWindow().getDecorView()).contains("Pin Doesnot match with Each Other"));
        // The server never received this mPIN, which shows the mismatched entries were not sent.
        assertFalse(server.checkMpin("9801000003", "2468"));
    }
}
