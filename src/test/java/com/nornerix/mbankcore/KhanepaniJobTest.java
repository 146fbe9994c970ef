/*
 * Pays a Khanepani water bill. The office, the customer code and the month are chosen, the bill is
 * fetched, and the dues shown are checked. The same button then pays from ACCOUNT. Afterwards the
 * test checks the success text, the balance drop, and that the bill can no longer be fetched.
 */
package com.nornerix.mbankcore;

import android.view.View;
import android.widget.TextView;

import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Khanepani water bill (KhanePaniFragment): counters, the bill of a month, pay. */
public class KhanepaniJobTest extends TopUpScreenTest {

    @Test
    public void paysTheBillOfTheMonth() throws Exception {
        TopUpActivity water = openTile("Khanepani");
        BigDecimal before = balance(ACCOUNT);
        View screen = screen(water);
        select(screen.findViewById(R.id.spinnerOfficeCode), "Maharajgunj");
        type(screen, R.id.etCustomerCode, "10023");
        select(screen.findViewById(R.id.spinnerMonth), "Kartik");
        water.findViewById(R.id.topUpButton).performClick();
        // The bill details appear only after the fetch reply arrives, so the test waits for the
        // holder to become visible.
        waitUntil("the bill", () -> water.findViewById(R.id.llBillDetailHolder).getVisibility() == View.VISIBLE);
        assertEquals("855.00", ((TextView) water.findViewById(R.id.tvTotalDues)).getText().toString());
        select(screen.findViewById(R.id.spinnerAccount), ACCOUNT);
        type(screen, R.id.etMpin, MPIN);
        // The button that fetched the bill now sends the payment.
        water.findViewById(R.id.topUpButton).performClick();

        String shown = dialogTitled("Success").getContentView().getText().toString();
        // The dues shown are 855.00, but 865.00 is paid and debited, 10 more than the dues.
        assertTrue(shown, shown.contains("Water bill of Asha Karki (10023) paid: NPR 865.00"));
        assertEquals(new BigDecimal("865.00"), before.subtract(balance(ACCOUNT)));
        // Looking the same bill up again through the API must answer 404 once it is paid.
        assertEquals(404, api().getKhanePaniBill(token(), "10023", "MHR", 7).execute().code());
    }
}
