/*
 * Buys an Ncell data pack for a mobile number and checks the amount, the summary, the result
 * dialog and the balance drop. A second test cuts the network before the screen loads its packages
 * and checks that the error dialog can be dismissed and the number field still takes input.
 */
package com.nornerix.mbankcore;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ncell data pack (DataPackPaymentFragment): packages, the summary, pay. */
public class DataPackJobTest extends TopUpScreenTest {

    @Test
    public void buysTheChosenPackForANumber() throws Exception {
        TopUpActivity dataPack = openTile("Ncell Data Pack");
        BigDecimal before = balance(ACCOUNT);
        View screen = screen(dataPack);
        select(screen.findViewById(R.id.spinnerPackages), "5 GB for 28 days");
        type(screen, R.id.et_mobileNumber, "9801234567");
        select(screen.findViewById(R.id.spinner_Account), ACCOUNT);
        type(screen, R.id.et_enter_pin, MPIN);
        // The pay amount comes from the chosen package, 799.0 for 5 GB, before anything is sent.
        assertEquals("799.0", ((TextView) dataPack.findViewById(R.id.pay_amount)).getText().toString());
        dataPack.findViewById(R.id.btnproceed).performClick();
        // Idling lets the summary list fill before its rows are read.
        idle(100);
        String summary = texts(dataPack.findViewById(R.id.rv_details));
        assertTrue(summary, summary.contains("9801234567") && summary.contains("5 GB for 28 days"));
        // The second press on the same button makes the payment.
        dataPack.findViewById(R.id.btnproceed).performClick();

        String shown = response(dataPack);
        assertTrue(shown, shown.contains("[DataPack Pay Success]")
                && shown.contains("5 GB for 28 days bought for 9801234567 for NPR 799.00"));
        assertEquals(new BigDecimal("799.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void typingANumberAfterThePackagesFailedToLoadKeepsTheScreen() {
        MainActivity main = signIn();
        tapServiceTile(main, "Ncell Data Pack");
        // The network is cut after the tile is tapped but before the screen opens, so its package
        // fetch fails.
        networkOff();
        TopUpActivity dataPack = open(TopUpActivity.class, started(main, TopUpActivity.class));
        MaterialDialog error = dialogTitled("sorry!");
        assertEquals("Please check you internet and try again.", error.getContentView().getText().toString());
        clickPositive(error);

        // After the error is dismissed, the screen stays usable: the typed number remains in the
        // field.
        type(screen(dataPack), R.id.et_mobileNumber, "9801234567");
        assertEquals("9801234567", ((TextView) dataPack.findViewById(R.id.et_mobileNumber)).getText().toString());
    }
}
