/*
 * Robolectric tests of the WorldLink screen, where the top-up button is tapped twice: first with a
 * username, to look the user up and fill the package spinner and current package, then with
 * account and mPIN, to pay for the chosen package. With no username, the tap only sets an error on
 * the field and shows no dialog.
 */
package com.nornerix.mbankcore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WorldLink (TopUpWlinkFragment): look the user up, choose a package, pay; an empty username is not looked up. */
public class WorldLinkJobTest extends TopUpScreenTest {

    @Test
    public void renewsTheUserWithTheChosenPackage() throws Exception {
        TopUpActivity wlink = openTile("WorldLink");
        BigDecimal before = balance(ACCOUNT);
        View screen = screen(wlink);
        type(screen, R.id.etWlinkName, "asha_k");
        // This first tap is the lookup; the same button pays on the second tap below.
        wlink.findViewById(R.id.topUpButton).performClick();
        select(screen.findViewById(R.id.spinnerPackages), "Fiber 100 Mbps 3 months");
        assertEquals("Fiber 60 Mbps, valid till 2082-09-15", ((TextView) wlink.findViewById(R.id.paymentInfo)).getText().toString());
        assertEquals("Your current package recharge amount is Rs.3500.0",
                ((TextView) wlink.findViewById(R.id.tvPayAmount)).getText().toString());
        select(screen.findViewById(R.id.spinnerAccount), ACCOUNT);
        type(screen, R.id.etMpin, MPIN);
        // The debit is the recharge amount shown, Rs.3500.0, checked below as 3500.00.
        wlink.findViewById(R.id.topUpButton).performClick();

        String shown = response(wlink);
        assertTrue(shown, shown.contains("[Top up success]")
                && shown.contains("asha_k renewed with Fiber 100 Mbps 3 months for NPR 3500.00"));
        assertEquals(new BigDecimal("3500.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void anEmptyUsernameIsMarkedAndNotLookedUp() {
        TopUpActivity wlink = openTile("WorldLink");
        int dialogs = ShadowDialog.getShownDialogs().size();
        wlink.findViewById(R.id.topUpButton).performClick();
        idle(500);
        assertEquals("Please enter username", ((EditText) wlink.findViewById(R.id.etWlinkName)).getError().toString());
        // The count of shown dialogs taken before the tap is unchanged, and the packages spinner
        // stays hidden.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.GONE, wlink.findViewById(R.id.spinnerPackages).getVisibility());
    }
}
