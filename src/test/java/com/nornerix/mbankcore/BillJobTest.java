/*
 * Drives the package bill screens of four internet and TV service tiles from start to finish,
 * checking what the screens show and how much the account balance drops. Each test opens a tile,
 * reads the balance of ACCOUNT, runs payPackage, and then compares the gathered text with the
 * expected receipt line and the drop with the package price. payPackage takes one screen through
 * the subscriber look-up, the package and account choice, the summary and the result dialog tagged
 * "RESPONSE".
 */
package com.nornerix.mbankcore;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;

import java.io.IOException;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Internet and TV bills paid by package, from their service tiles. */
public class BillJobTest extends ServiceScreenTest {

    /** Looks up the subscriber, picks a package, an account and the mPIN, confirms and pays. */
    private static String payPackage(TopUpActivity screen, String username, String customerId, String pack) {
        View v = screen.getWindow().getDecorView();
        type(v, R.id.username, username);
        // Only tiles that ask for a customer ID get one typed; null leaves that field untouched.
        if (customerId != null) {
            type(v, R.id.lv_customer_id, customerId);
        }
        click(v, R.id.btnproceed);
        // The package and account spinners are filled only after the look-up reply makes the
        // details section visible.
        waitUntil("the subscriber", () -> v.findViewById(R.id.details_part).getVisibility() == View.VISIBLE);
        select(v.findViewById(R.id.spinnerPackages), pack);
        select(v.findViewById(R.id.spinner_Account), ACCOUNT);
        type(v, R.id.et_enter_pin, MPIN);
        // One proceed button serves three steps: the look-up, then the summary, then the payment.
        // The summary text is captured between the second and third presses.
        click(v, R.id.btnproceed);
        String summary = texts(v);
        click(v, R.id.btnproceed);
        waitUntil("the receipt", () -> screen.getSupportFragmentManager().findFragmentByTag("RESPONSE") != null);
        DialogFragment response = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RESPONSE");
        // The summary and the receipt are joined into one string, so a test can match text from
        // either screen.
        return summary + texts(response.getDialog().getWindow().getDecorView());
    }

    @Test
    public void internetBillFromTheVianetTile() throws IOException {
        TopUpActivity screen = openTile("Vianet");
        BigDecimal before = balance(ACCOUNT);
        String shown = payPackage(screen, "asha.karki", null, "40 Mbps, 3 months");
        assertTrue(shown, shown.contains("[Asha Karki]") && shown.contains("NPR 4200.00 paid for 40 Mbps, 3 months"));
        // The drop must equal the package price exactly, 4200.00 here, so any amount debited
        // beyond the price fails the test.
        assertEquals(new BigDecimal("4200.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void internetBillWithCustomerIdFromTheFirstlinkTile() throws IOException {
        TopUpActivity screen = openTile("Firstlink");
        BigDecimal before = balance(ACCOUNT);
        String shown = payPackage(screen, "asha.k", "FL-7001", "30 Mbps, 1 month");
        // When a customer ID is given, the shown text is expected to hold that ID in brackets,
        // "[FL-7001]", where the other tiles show the subscriber's name.
        assertTrue(shown, shown.contains("[FL-7001]") && shown.contains("NPR 1100.00 paid for 30 Mbps, 1 month"));
        assertEquals(new BigDecimal("1100.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void tvBillFromTheMeroTvTile() throws IOException {
        TopUpActivity screen = openTile("Mero TV");
        BigDecimal before = balance(ACCOUNT);
        String shown = payPackage(screen, "MTV100200", null, "Basic, 6 months");
        assertTrue(shown, shown.contains("[Bikash Thapa]") && shown.contains("NPR 1900.00 paid for Basic, 6 months"));
        assertEquals(new BigDecimal("1900.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void tvBillWithCustomerIdFromTheMaxTvTile() throws IOException {
        TopUpActivity screen = openTile("Max TV");
        BigDecimal before = balance(ACCOUNT);
        String shown = payPackage(screen, "MAX5001", "C-88", "HD, 1 month");
        assertTrue(shown, shown.contains("[C-88]") && shown.contains("NPR 600.00 paid for HD, 1 month"));
        assertEquals(new BigDecimal("600.00"), before.subtract(balance(ACCOUNT)));
    }
}
