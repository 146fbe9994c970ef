package com.nornerix.mbankcore;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.confirmation.HetaudaKhanepaniConfirmationActivity;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill.HetaudaKhanepaniBillActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hetauda Khanepani: look-up → bill list (pay up to a bill) → confirmation with account and mPIN. */
public class HetaudaKhanepaniJobTest extends TopUpScreenTest {

    @Test
    public void paysTheBillsUpToTheChosenOne() throws Exception {
        TopUpActivity water = openTile("Hetauda Khanepani");
        BigDecimal before = balance(ACCOUNT);
        type(screen(water), R.id.etCustomercode, "H-501");
        type(screen(water), R.id.etMobilenum, "9841000001");
        water.findViewById(R.id.btngetbill).performClick();
        waitUntil("the bill screen", () -> shadowOf(water).peekNextStartedActivity() != null);
        HetaudaKhanepaniBillActivity bills = open(HetaudaKhanepaniBillActivity.class,
                started(water, HetaudaKhanepaniBillActivity.class));

        RecyclerView list = bills.findViewById(R.id.rvBills);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        clickRow(list, "82/06/15");
        assertEquals("Total payable: Rs. 580.0", ((TextView) bills.findViewById(R.id.tvTotal)).getText().toString());
        bills.findViewById(R.id.btnProceed).performClick();
        Intent next = started(bills, HetaudaKhanepaniConfirmationActivity.class);
        HetaudaKhanepaniConfirmationActivity confirm = open(HetaudaKhanepaniConfirmationActivity.class, next);
        assertEquals("H-501", ((TextView) confirm.findViewById(R.id.tvcustomerid)).getText().toString());
        assertEquals("580.0", ((TextView) confirm.findViewById(R.id.transamt)).getText().toString());
        pick(screen(confirm), R.id.spinnerAccount, ACCOUNT);
        type(screen(confirm), R.id.etMpin, MPIN);
        confirm.findViewById(R.id.btncomfirm).performClick();

        String shown = dialogTitled("Success").getContentView().getText().toString();
        assertTrue(shown, shown.contains("Hetauda Khanepani bills of Asha Karki paid up to 2082-06-15: NPR 580.00"));
        assertEquals(new BigDecimal("580.00"), before.subtract(balance(ACCOUNT)));
        assertEquals(1, api().getHetaudaKhanepaniBill(token(), "H-501", "9841000001").execute().body()
                .getDetails().getDetail().getHetaudaWaterSeperations().size());
    }
}
