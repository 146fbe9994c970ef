/*
 * Loads money from an account into the Khalti wallet. The path starts at the Home screen's load
 * tile, goes to the list of wallets, and ends at the load form. openKhalti leads to the form with
 * the account already chosen. load fills in the rest, waits for the charge to show and proceeds,
 * returning the text of the first InfoDialogFragment that has a view. The tests cover a successful
 * load, a load below the wallet's minimum, and a load sent with the network cut. Each compares the
 * change in this account's balance with the amount plus the charge, or with no change at all.
 */
package com.nornerix.mbankcore;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.loadWallet.LoadWalletActivity;
import com.nornerix.mbankcore.loadWallet.loadtoesewa.LoadToEsewaActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.message_dialogs.InfoDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Load wallet: Home tile → wallet list → load form → api/wallet/load debits the account. */
public class LoadWalletJobTest extends ScreenTest {

    /**
     * The account every test in this class selects and reads the balance of.
     */
    private static final String ACCOUNT = "0010200000002";

    /** From the program's start to the load form of the Khalti wallet (the second of the list). */
    private static LoadToEsewaActivity openKhalti() {
        MainActivity main = signIn();
        main.findViewById(R.id.bankload).performClick();
        LoadWalletActivity wallets = open(LoadWalletActivity.class, started(main, LoadWalletActivity.class));
        RecyclerView list = wallets.findViewById(R.id.walletrecycler);
        // Both the adapter count and the laid-out rows must reach two before clickRow looks for
        // the Khalti row.
        waitUntil("the wallets", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.getChildCount() == 2);
        clickRow(list, "Khalti");
        LoadToEsewaActivity load = open(LoadToEsewaActivity.class, started(wallets, LoadToEsewaActivity.class));
        // The account is chosen here, so every test starts from a form with it set.
        select(load.findViewById(R.id.spinnerAccount), ACCOUNT);
        return load;
    }

    /** Fills the form and proceeds; returns what the result dialog shows. */
    private static String load(LoadToEsewaActivity load, String amount, String charge) {
        View screen = load.getWindow().getDecorView();
        type(screen, R.id.etcustomername, "9841000001");
        type(screen, R.id.etwalletid, "Asha Karki");
        type(screen, R.id.etAmount, amount);
        TextView shownCharge = load.findViewById(R.id.etServiceCharge);
        // The charge follows the typed amount: 1000 gives 10.0 and 200 gives 2.0. The wait keeps
        // the mPIN and the proceed tap from coming before it is set.
        waitUntil("the charge", () -> charge.equals(shownCharge.getText().toString()));
        type(screen, R.id.et_enterPin, MPIN);
        load.findViewById(R.id.asProceedBtn).performClick();
        // The result dialog is polled, since it appears only after the load reply.
        waitUntil("the result", () -> resultDialog(load) != null);
        return texts(resultDialog(load).getView());
    }

    /**
     * Returns the first InfoDialogFragment whose view has been created, or null while none has one
     * yet.
     */
    private static InfoDialogFragment resultDialog(LoadToEsewaActivity load) {
        for (Fragment fragment : load.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InfoDialogFragment && fragment.getView() != null) {
                return (InfoDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void loadsTheTappedWalletFromAnAccount() throws Exception {
        LoadToEsewaActivity load = openKhalti();
        // The form's label names the wallet that was tapped.
        assertEquals("Khalti ID*", ((TextView) load.findViewById(R.id.tv_customer_name)).getText().toString());
        // The wallet's information is loaded into a WebView, and the test reads the last data
        // loaded into it.
        waitUntil("the wallet's information", () -> shadowOf((WebView) load.findViewById(R.id.tv_info))
                .getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) load.findViewById(R.id.tv_info)).getLastLoadDataWithBaseURL().data
                .contains("Loads to Khalti from NPR 500"));
        BigDecimal before = balance(ACCOUNT);

        String shown = load(load, "1000", "10.0");

        assertTrue(shown, shown.contains("Load to\t Khalti") && shown.contains("1000.00successfully loaded to 9841000001"));
        // 1010.00 is the 1000 loaded plus the charge of 10.
        assertEquals(new BigDecimal("1010.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void loadBelowTheWalletMinimumIsRefused() throws Exception {
        LoadToEsewaActivity load = openKhalti();
        BigDecimal before = balance(ACCOUNT);

        // An amount of 200 is below the NPR 500 minimum. A charge is still shown, but the load is
        // refused and the balance must not change.
        String shown = load(load, "200", "2.0");

        assertTrue(shown, shown.contains("Transaction Failure!!")
                && shown.contains("The amount to load to Khalti must be from NPR 500 to NPR 25000"));
        assertEquals(before, balance(ACCOUNT));
    }

    @Test
    public void loadWithTheNetworkGoneShowsTheFailure() throws Exception {
        LoadToEsewaActivity load = openKhalti();
        BigDecimal before = balance(ACCOUNT);
        View screen = load.getWindow().getDecorView();
        type(screen, R.id.etcustomername, "9841000001");
        type(screen, R.id.etwalletid, "Asha Karki");
        type(screen, R.id.etAmount, "1000");
        TextView shownCharge = load.findViewById(R.id.etServiceCharge);
        waitUntil("the charge", () -> "10.0".equals(shownCharge.getText().toString()));
        type(screen, R.id.et_enterPin, MPIN);
        // The network is cut only after the charge has appeared, so only the load request fails.
        networkOff();
        load.findViewById(R.id.asProceedBtn).performClick();
        waitUntil("the result", () -> resultDialog(load) != null);

        String shown = texts(resultDialog(load).getView());
        assertTrue(shown, shown.contains("Transaction Failure!!") && shown.contains("Failed to load wallet"));
        // After the failure, no shown dialog may still show the "Performing request..." progress
        // text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("progress still shown", dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("[Performing request...]"));
        }
        assertEquals(before, balance(ACCOUNT));
    }
}
