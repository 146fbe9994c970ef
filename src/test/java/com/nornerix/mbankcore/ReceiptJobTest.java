/*
 * Drives one broker payment through to its details screen, then checks the receipt from the
 * viewer's side. The download dialog's first button first saves the PDF and then, once the dialog
 * shows View, opens it. The test follows the chooser intent to the URI the viewer gets and reads
 * the PDF through the app's content resolver. Finish must then start the main screen and close the
 * details screen.
 */
package com.nornerix.mbankcore;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.transactiondetails.TransactionDetailsActivity;
import com.nornerix.mbankcore.utility.FileDownloadFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details screen a card or broker payment ends on: its receipt PDF, saved and opened, and Finish. */
public class ReceiptJobTest extends ServiceScreenTest {

    @Test
    public void receiptOfABrokerPaymentIsSavedThenOpened() throws IOException {
        // Pays 1500 with the right mPIN, so the details screen shows a payment the server
        // accepted.
        TransactionDetailsActivity details = CardBrokerJobTest.payBroker(CardBrokerJobTest.brokerForm(MPIN, "1500"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickText(details.getWindow().getDecorView(), "Download receipt");
        waitUntil("the download dialog", () -> downloadDialog(details) != null);
        View dialog = downloadDialog(details).getView();
        // The first press starts the download, and the dialog shows View only once the file is
        // saved.
        click(dialog, R.id.buttonOne);
        waitUntil("the download", () -> texts(dialog).contains("[View]"));
        // The same button now opens the saved file instead of downloading again.
        click(dialog, R.id.buttonOne);

        Intent chooser = shadowOf(details).getNextStartedActivity();
        // Skips the intents started before the chooser. If no chooser was ever started,
        // getNextStartedActivity returns null and the loop ends in a NullPointerException, which
        // fails the test.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(details).getNextStartedActivity();
        }
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = view.getData();
        // the viewer gets a content URI that it is allowed to read, not the file's path
        assertEquals("content", file.getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String pdf;
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(file)) {
            // ISO-8859-1 turns each byte into one char, so the PDF's plain text parts can be
            // searched as a String.
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // NPR 10.00 is the charge ServiceRulesTest sees on small card amounts, where half a
        // percent of 1000 is only 5.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Service: Trishakti Stock Brokers")
                && pdf.contains("Amount: NPR 1500.00") && pdf.contains("Charge: NPR 10.00"));

        clickText(details.getWindow().getDecorView(), "Finish");
        assertEquals(MainActivity.class.getName(), nextScreen(details).getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    /**
     * Returns null until a FileDownloadFragment has a view, so waitUntil can poll it.
     */
    private static Fragment downloadDialog(TransactionDetailsActivity details) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileDownloadFragment && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }
}
