/*
 * Robolectric tests of the top-up screen opened from service tiles, paying from ACCOUNT with the
 * customer's mPIN: an NTC Prepaid top-up, a Subisu payment, the same top-up sent by SMS with the
 * network off, and three refused inputs. The topUp helper fills account, number, amount and mPIN
 * and taps the button. Each test compares the account balance before and after, so a success must
 * debit exactly the amount and the SMS and refused cases nothing.
 */
package com.nornerix.mbankcore;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.crypto.RC4;
import com.nornerix.mbankcore.model.VerifyResponse;
import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mobile and phone top-up (TopUpFragment): api/topup, api/subisupay, and the SMS when offline. */
public class TopUpJobTest extends TopUpScreenTest {

    /** Fills the form (the screen clears it after each reply) and taps Top up. */
    private static void topUp(TopUpActivity topUp, String number, String amount, String mPin) {
        View screen = screen(topUp);
        select(screen.findViewById(R.id.spinnerAccount), ACCOUNT);
        type(screen, R.id.etPhone, number);
        type(screen, R.id.etAmount, amount);
        type(screen, R.id.etMpin, mPin);
        topUp.findViewById(R.id.topUpButton).performClick();
    }

    @Test
    public void topsUpAMobileFromAnAccount() throws Exception {
        TopUpActivity topUp = openTile("NTC Prepaid");
        // the number box shows one hint, the service's label that the screen sets on the field
        TextInputLayout number = topUp.findViewById(R.id.tilPhoneNumber);
        // The hint sits on the EditText, not on the TextInputLayout, so only one hint is drawn.
        assertEquals("Mobile Number", number.getEditText().getHint().toString());
        assertNull(number.getHint());
        BigDecimal before = balance(ACCOUNT);
        topUp(topUp, "9841234567", "150", MPIN);

        String shown = response(topUp);
        assertTrue(shown, shown.contains("[Top up request]") && shown.contains("NPR 150.00 to 9841234567 is successful"));
        // 150 typed becomes a debit of 150.00; BigDecimal.equals also compares scale, so the
        // difference must carry two decimals.
        assertEquals(new BigDecimal("150.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void paysASubisuCustomer() throws Exception {
        TopUpActivity topUp = openTile("Subisu");
        BigDecimal before = balance(ACCOUNT);
        type(screen(topUp), R.id.etCustomerId, "bikash.t");
        topUp(topUp, "9841000001", "1200", MPIN);

        String shown = response(topUp);
        assertTrue(shown, shown.contains("Subisu payment of NPR 1200.00 for Bikash Thapa"));
        assertEquals(new BigDecimal("1200.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void offlineTopUpGoesAsAnSmsToTheBank() throws Exception {
        TopUpActivity topUp = openTile("NTC Prepaid");
        BigDecimal before = balance(ACCOUNT);
        networkOff();
        topUp(topUp, "9841234567", "200", MPIN);
        dialogTitled("Top up request sent");

        Intent sms = shadowOf(topUp).getNextStartedActivity();
        // Earlier started activities are skipped until the ACTION_SENDTO intent of the SMS.
        while (!Intent.ACTION_SENDTO.equals(sms.getAction())) {
            sms = shadowOf(topUp).getNextStartedActivity();
        }
        assertEquals("smsto:34001", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.startsWith("HTP "));
        // The body is HTP and a space followed by URL-safe Base64; substring(4) drops those four
        // characters before decoding.
        String header = new String(Base64.decode(body.substring(4), Base64.URL_SAFE));
        assertTrue(header, header.startsWith("NRXMB "));
        VerifyResponse device = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession()
                .getVerifyResponseDao().loadAll().get(0);
        // After the six-character NRXMB prefix, the rest is RC4 ciphertext keyed by the verified
        // device's details, and it decrypts to service code, account, mPIN, number and amount
        // separated by spaces.
        assertEquals("NTPR " + ACCOUNT + " " + MPIN + " 9841234567 200",
                new RC4().decrypt(header.substring(6), device.getDetails()));
        // Handing the request to SMS leaves the balance unchanged.
        assertEquals(before, balance(ACCOUNT));
    }

    @Test
    public void refusesAWrongMpinANumberNotOfTheServiceAndAnAmountOutOfRange() throws Exception {
        TopUpActivity topUp = openTile("NTC Prepaid");
        BigDecimal before = balance(ACCOUNT);
        topUp(topUp, "9841234567", "100", "9999");
        assertTrue(dialogTitled("Error").getContentView().getText().toString().contains("Invalid mPIN"));

        topUp(topUp, "984123456", "100", MPIN);
        // A nine-digit number is refused as not an NTC Prepaid number.
        assertEquals("984123456 is not a NTC Prepaid number", dialogTitled("Error").getContentView().getText().toString());

        topUp(topUp, "9841234567", "6000", MPIN);
        idle(500);
        // 6000 is above the 5000 limit, so the error is shown on the amount field instead of in a
        // dialog.
        assertEquals("amount must be between 10 and 5000",
                ((TextInputLayout) topUp.findViewById(R.id.transferAmountET)).getError().toString());
        assertEquals(before, balance(ACCOUNT));
    }
}
