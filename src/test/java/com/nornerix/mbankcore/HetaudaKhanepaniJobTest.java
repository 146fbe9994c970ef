/*
 * Covers the Hetauda Khanepani bill flow across three screens: look-up, bill list and
 * confirmation. The look-up takes a customer code and a mobile number and, on success, starts the
 * bill list. Picking a bill there totals every bill up to it, and proceeding starts the
 * confirmation screen, where an account and the mPIN are entered. The first test also checks the
 * column layout of the bills and what the bill look-up returns after payment. The second checks
 * that a customer with too many unpaid months gets an info dialog instead of the bill list.
 */
package com.nornerix.mbankcore;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.confirmation.HetaudaKhanepaniConfirmationActivity;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill.HetaudaKhanepaniBillActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hetauda Khanepani: look-up → bill list (pay up to a bill) → confirmation with account and mPIN. */
public class HetaudaKhanepaniJobTest extends TopUpScreenTest {

    /**
     * The narrow screen size is the one at which the bill columns must line up with their
     * headings.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void paysTheBillsUpToTheChosenOne() throws Exception {
        TopUpActivity water = openTile("Hetauda Khanepani");
        BigDecimal before = balance(ACCOUNT);
        type(screen(water), R.id.etCustomercode, "H-501");
        type(screen(water), R.id.etMobilenum, "9841000001");
        water.findViewById(R.id.btngetbill).performClick();
        Intent[] billScreen = new Intent[1];
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        waitUntil("the bill screen", () -> (billScreen[0] = nextScreen(water)) != null);
        assertEquals(HetaudaKhanepaniBillActivity.class.getName(), billScreen[0].getComponent().getClassName());
        HetaudaKhanepaniBillActivity bills = open(HetaudaKhanepaniBillActivity.class, billScreen[0]);

        RecyclerView list = bills.findViewById(R.id.rvBills);
        // Customer H-501 has three unpaid bills, and all three rows must be laid out before the
        // columns are compared.
        waitUntil("the bills", () -> list.getChildCount() == 3);
        // each column of a bill row lies under its heading
        ViewGroup heading = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(2);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        for (int column = 0; column < 4; column++) {
            assertEquals(heading.getChildAt(column).getLeft(), row.getChildAt(column).getLeft());
            assertEquals(heading.getChildAt(column).getWidth(), row.getChildAt(column).getWidth());
        }
        // Choosing the bill dated 82/06/15 totals the bills up to it, which comes to 580.0.
        clickRow(list, "82/06/15");
        assertEquals("Total payable: Rs. 580.0", ((TextView) bills.findViewById(R.id.tvTotal)).getText().toString());
        bills.findViewById(R.id.btnProceed).performClick();
        Intent next = started(bills, HetaudaKhanepaniConfirmationActivity.class);
        HetaudaKhanepaniConfirmationActivity confirm = open(HetaudaKhanepaniConfirmationActivity.class, next);
        assertEquals("H-501", ((TextView) confirm.findViewById(R.id.tvcustomerid)).getText().toString());
        assertEquals("580.0", ((TextView) confirm.findViewById(R.id.transamt)).getText().toString());
        select(screen(confirm).findViewById(R.id.spinnerAccount), ACCOUNT);
        type(screen(confirm), R.id.etMpin, MPIN);
        confirm.findViewById(R.id.btncomfirm).performClick();

        String shown = dialogTitled("Success").getContentView().getText().toString();
        assertTrue(shown, shown.contains("Hetauda Khanepani bills of Asha Karki paid up to 2082-06-15: NPR 580.00"));
        assertEquals(new BigDecimal("580.00"), before.subtract(balance(ACCOUNT)));
        // Once the bills up to the chosen one are paid, a fresh look-up must return just one bill
        // left unpaid.
        assertEquals(1, api().getHetaudaKhanepaniBill(token(), "H-501", "9841000001").execute().body()
                .getDetails().getDetail().getHetaudaWaterSeperations().size());
    }

    @Test
    public void twelveUnpaidMonthsAreSentToTheOffice() {
        TopUpActivity water = openTile("Hetauda Khanepani");
        type(screen(water), R.id.etCustomercode, "H-502");
        water.findViewById(R.id.btngetbill).performClick();
        // Customer H-502 gets an info dialog about more than twelve months of dues, and no bill
        // screen is started.
        assertTrue(dialogTitled("Info").getContentView().getText().toString().contains("more than 12 months"));
        assertEquals(null, nextScreen(water));
    }
}
