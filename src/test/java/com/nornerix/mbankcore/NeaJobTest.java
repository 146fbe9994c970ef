/*
 * Pays electricity bills through a top-up screen. The first tap of the top-up button looks the
 * customer's bills up from SC No., customer id and office, and choosing a pay-up-to date fills the
 * amount. The next tap asks for account and mPIN, and the last one pays. The payment test checks
 * the debit on the account and that the paid bills are gone from a fresh look-up. The other tests
 * check that amounts add up to the chosen date, that an unknown customer is refused with the
 * server's message, and that switching customers drops the earlier customer's date.
 */
package com.nornerix.mbankcore;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** NEA electricity bill (TopUpNeaFragment): office list, bill look-up, pay up to a chosen bill date. */
public class NeaJobTest extends TopUpScreenTest {

    /** Looks the customer's bills up; returns the bill list. */
    private static RecyclerView lookUp(TopUpActivity nea, String scNo, String office, String customerId) {
        View screen = screen(nea);
        type(screen, R.id.etSCNo, scNo);
        type(screen, R.id.etCustomerId, customerId);
        select(screen.findViewById(R.id.spinnerOfficeCode), office);
        nea.findViewById(R.id.topUpButton).performClick();
        RecyclerView bills = nea.findViewById(R.id.rvPayments);
        // A visible list with an adapter means the look-up answer has arrived.
        waitUntil("the bills", () -> bills.getVisibility() == View.VISIBLE && bills.getAdapter() != null);
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // by hand before its rows are read as text.
        bills.measure(0, 0);
        bills.layout(0, 0, 1000, 2000);
        return bills;
    }

    @Test
    public void paysTheBillsUpToTheChosenDate() throws Exception {
        TopUpActivity nea = openTile("NEA Electricity");
        BigDecimal before = balance(ACCOUNT);
        lookUp(nea, "012.34.567", "102 Lalitpur", "5001");
        assertEquals("Asha Karki", ((TextView) nea.findViewById(R.id.tvCustomerName)).getText().toString());
        select(screen(nea).findViewById(R.id.spinnerPayUpTo), "2082-06-30");
        // The amount field shows "1150.5" without a trailing zero, while the receipt and the debit
        // use "1150.50".
        assertEquals("1150.5", ((TextView) nea.findViewById(R.id.tvAmount)).getText().toString());
        nea.findViewById(R.id.topUpButton).performClick();
        select(screen(nea).findViewById(R.id.spinnerAccount), ACCOUNT);
        type(screen(nea), R.id.etMpin, MPIN);
        nea.findViewById(R.id.topUpButton).performClick();

        String shown = response(nea);
        assertTrue(shown, shown.contains("[NEA bill payment]") && shown.contains("paid up to 2082-06-30: NPR 1150.50"));
        assertEquals(new BigDecimal("1150.50"), before.subtract(balance(ACCOUNT)));
        // A second look-up of the same customer shows only the bill after the paid date,
        // 2082-07-30; the 2082-05-30 and 2082-06-30 bills are gone.
        String left = texts(lookUp(nea, "012.34.567", "102 Lalitpur", "5001"));
        assertTrue(left, left.contains("2082-07-30") && !left.contains("2082-06-30") && !left.contains("2082-05-30"));
    }

    @Test
    public void totalsTheBillsUpToTheDateAndRefusesAnUnknownScNumber() {
        TopUpActivity nea = openTile("NEA Electricity");
        lookUp(nea, "045.11.208", "101 Kathmandu", "5002");
        select(screen(nea).findViewById(R.id.spinnerPayUpTo), "2082-07-30");
        assertEquals("600.75", ((TextView) nea.findViewById(R.id.tvAmount)).getText().toString());
        select(screen(nea).findViewById(R.id.spinnerPayUpTo), "2082-06-30");
        // Amounts are totals up to the chosen date, so the 2082-07-30 bill alone is 600.75 - 320.0
        // = 280.75.
        assertEquals("320.0", ((TextView) nea.findViewById(R.id.tvAmount)).getText().toString());

        nea.findViewById(R.id.cancelButton).performClick();
        type(screen(nea), R.id.etSCNo, "999.99.999");
        type(screen(nea), R.id.etCustomerId, "5002");
        select(screen(nea).findViewById(R.id.spinnerOfficeCode), "101 Kathmandu");
        nea.findViewById(R.id.topUpButton).performClick();
        // The message names the office by its code only: 101 out of "101 Kathmandu".
        assertEquals("No NEA customer has the SC No. 999.99.999 and customer id 5002 at office 101",
                dialogTitled("Error").getContentView().getText().toString());
        assertFalse(nea.findViewById(R.id.rvPayments).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anotherCustomersBillsNeedTheirOwnPayUpToDate() {
        TopUpActivity nea = openTile("NEA Electricity");
        lookUp(nea, "045.11.208", "101 Kathmandu", "5002");
        select(screen(nea).findViewById(R.id.spinnerPayUpTo), "2082-07-30");
        assertEquals("600.75", ((TextView) nea.findViewById(R.id.tvAmount)).getText().toString());
        nea.findViewById(R.id.cancelButton).performClick();

        lookUp(nea, "012.34.567", "102 Lalitpur", "5001");
        // The tap must stay on the bills and ask for a date, because this customer has none chosen
        // yet.
        nea.findViewById(R.id.topUpButton).performClick();
        idle(100);
        // still on the bills, asking for a date: no account or mPIN step for a stale amount
        assertEquals("*Please select pay up to date", ((TextView) nea.findViewById(R.id.tvAmount)).getText().toString());
        assertFalse(nea.findViewById(R.id.spinnerAccount).getVisibility() == View.VISIBLE);
        assertFalse(nea.findViewById(R.id.tilPIN).getVisibility() == View.VISIBLE);
    }
}
