/*
 * Pays the dues of a Lamki Khanepani customer code at a chosen office, without choosing a month.
 * The same button first fetches the dues and then pays them from ACCOUNT. The test checks the dues
 * shown, the success text, the balance drop, and that the bill can no longer be fetched.
 */
package com.nornerix.mbankcore;

import android.view.View;
import android.widget.TextView;

import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Lamki Khanepani bill (LamkiKhanepaniFragment): dues of a customer code, pay at a counter. */
public class LamkiKhanepaniJobTest extends TopUpScreenTest {

    @Test
    public void paysTheDuesOfTheCustomer() throws Exception {
        TopUpActivity water = openTile("Lamki Khanepani");
        BigDecimal before = balance(ACCOUNT);
        View screen = screen(water);
        select(screen.findViewById(R.id.spinnerOfficeCode), "Lamki Bazar");
        type(screen, R.id.etCustomerCode, "L-2041");
        water.findViewById(R.id.topUpButton).performClick();
        // The test waits for the bill details to appear, which happens only after the fetch reply
        // arrives.
        waitUntil("the bill", () -> water.findViewById(R.id.llBillDetailHolder).getVisibility() == View.VISIBLE);
        assertEquals("600.00", ((TextView) water.findViewById(R.id.tvTotalDues)).getText().toString());
        select(screen.findViewById(R.id.spinnerAccount), ACCOUNT);
        type(screen, R.id.etMpin, MPIN);
        // The second press on the button sends the payment.
        water.findViewById(R.id.topUpButton).performClick();

        String shown = dialogTitled("Success").getContentView().getText().toString();
        // Here the amount paid equals the dues shown, 600.00, with nothing added.
        assertTrue(shown, shown.contains("Lamki Khanepani bill of Asha Karki (L-2041) paid: NPR 600.00"));
        assertEquals(new BigDecimal("600.00"), before.subtract(balance(ACCOUNT)));
        // A fresh API look-up of the code must answer 404 after payment.
        assertEquals(404, api().getLamkiKhanepaniBill(token(), "L-2041").execute().code());
    }
}
