/*
 * Pays merchants by QR. Each test signs in, taps the home QR tile, opens the QR screen the main
 * screen started, and hands it a scanned text as the capture screen's result. Two kinds of code
 * are accepted: the app's own AES-encrypted JSON keyed on the client id, and "QPAY:code:name" text
 * with an optional fixed amount. Payments are checked by the result dialog and the drop in the
 * account balance. Other tests cover a wrong mPIN, an unknown code, recreating the screen, and
 * accounts fetched from the server when none are stored.
 */
package com.nornerix.mbankcore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.google.zxing.client.android.Intents;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRScannerActivity;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRSupportingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR merchant payment: Home QR tile → capture screen → the scanned code → api/qr/pay or api/qpay/payment. */
public class QrPaymentJobTest extends ScreenTest {

    private static final String ACCOUNT = "0010100000001";
    /** The app's own codes are keyed on the client id, which must be 8 characters at least. */
    private static final String CLIENT_ID = "NRXMB-RETAIL";

    @Before
    public void hostWithALongClientId() {
        // Rebuilds the library against the test server with the client id that the app's own codes
        // are encrypted with.
        new MBankCoreLibrary.Builder().setBank("Example Bank").setClientId(CLIENT_ID)
                .setClientSecret("nrx-retail-secret").setFcmToken("test-device-token")
                .setBannerList(Collections.emptyList()).setBaseUrl(server.getBaseUrl()).build();
        // The camera is granted up front, so no permission request stands between the QR screen
        // and the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** From the program's start: the QR tile, then the capture screen returns this text. */
    private static QRSupportingActivity scan(String text) {
        return scan(signIn(), text);
    }

    private static QRSupportingActivity scan(MainActivity main, String text) {
        main.findViewById(R.id.topQrPayLl).performClick();
        QRSupportingActivity qr = open(QRSupportingActivity.class, started(main, QRSupportingActivity.class));
        // The QR screen opens the capture screen itself; a RESULT_OK carrying the text under
        // Intents.Scan.RESULT is what a real scan returns.
        Intent capture = started(qr, QRScannerActivity.class);
        shadowOf(qr).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        idle(100);
        return qr;
    }

    private static void pay(QRSupportingActivity qr, String amount, String mPin) {
        select(qr.findViewById(R.id.spinnerAccount), ACCOUNT);
        View screen = qr.getWindow().getDecorView();
        // A null amount leaves the field as the code filled it, as a QPay code with a fixed amount
        // does.
        if (amount != null) {
            type(screen, R.id.etAmount, amount);
        }
        type(screen, R.id.etremarks, "lunch");
        type(screen, R.id.edittextPIN, mPin);
        qr.findViewById(R.id.asProceedBtn).performClick();
    }

    private static String shown(QRSupportingActivity qr) {
        // texts wraps each text in brackets, so an empty merchant name reads as "[]"; more than
        // two characters means a name has arrived.
        waitUntil("the merchant", () -> texts(qr.findViewById(R.id.merchant_name)).length() > 2);
        return texts(qr.getWindow().getDecorView());
    }

    /** The result dialog: "[title][message]". */
    private static String result() {
        // ProgressDialog is itself an AlertDialog, so it is skipped so the loading spinner is not
        // taken for the result.
        waitUntil("the result", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return "[" + shadowOf(dialog).getTitle() + "][" + shadowOf(dialog).getMessage() + "]";
    }

    /** The app's own code: AES/CBC of the merchant's JSON, key and IV the first 16 characters of the client id twice. */
    private static String appCode(String json) throws Exception {
        // Doubling makes any client id of 8 or more characters long enough for the 16-byte key.
        // "NRXMB-RETAIL" has 12 characters, 24 when doubled, and the first 16 serve as both key
        // and IV.
        byte[] key = (CLIENT_ID + CLIENT_ID).substring(0, 16).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        // NO_WRAP keeps the code on one line, with no line breaks.
        return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void paysTheMerchantOfTheAppsOwnCode() throws Exception {
        QRSupportingActivity qr = scan(appCode("{\"name\":\"Himal Coffee House\",\"code\":\"MER1001\","
                + "\"mobileNumber\":\"9841555001\",\"email\":\"pay@himalcoffee.example\"}"));
        assertTrue(shown(qr).contains("[Himal Coffee House][9841555001][pay@himalcoffee.example]"));
        BigDecimal before = balance(ACCOUNT);

        pay(qr, "450", MPIN);

        assertTrue(result(), result().contains("[SUCCESS][NPR 450.00 paid to Himal Coffee House]"));
        assertEquals(new BigDecimal("450.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void paysTheAmountAQPayCodeFixes() throws Exception {
        QRSupportingActivity qr = scan("QPAY:QP2002:Lakeside Taxi:350");
        assertTrue(shown(qr).contains("[Lakeside Taxi][Pokhara]"));
        // The amount fixed by the code, 350, is prefilled, so pay is called with no amount.
        assertEquals("350", ((android.widget.TextView) qr.findViewById(R.id.etAmount)).getText().toString());
        BigDecimal before = balance(ACCOUNT);

        pay(qr, null, MPIN);

        assertTrue(result(), result().contains("[SUCCESS][NPR 350.00 paid to Lakeside Taxi]"));
        assertEquals(new BigDecimal("350.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void turningTheScreenKeepsThePaymentAndTheAppOpen() {
        QRSupportingActivity qr = scan("QPAY:QP2002:Lakeside Taxi:350");
        shown(qr);
        qr.recreate();
        recreated(qr);
        // finishAffinity on the way out would also close the main screen below
        assertFalse(qr.isFinishing());
    }

    @Test
    public void accountsNotStoredYetAreAskedOfTheServer() {
        MainActivity main = signIn();
        // once the Banking tab has stored its accounts too, nothing else stores them
        ShellJobTest.bankingPages(main);
        idle(300);
        ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession().getAccountDetailDao().deleteAll();
        QRSupportingActivity qr = scan(main, "QPAY:QP2002:Lakeside Taxi:350");

        // Selecting the account succeeds only if the QR screen fetched the accounts from the
        // server, since none are stored now.
        select(qr.findViewById(R.id.spinnerAccount), ACCOUNT);
    }

    @Test
    public void aCodeThatIsNeitherTheAppsNorQPayIsRefused() {
        QRSupportingActivity qr = scan("https://example.com/not-a-payment-code");

        // A code of neither kind gets a toast; the screen then finishes and returns to the main
        // screen.
        waitUntil("the refusal", () -> "Invalid QR code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(qr.isFinishing());
        started(qr, MainActivity.class);
    }

    @Test
    public void wrongMpinIsRefusedWithTheServersMessage() throws Exception {
        QRSupportingActivity qr = scan("QPAY:QP2001:Thamel Books");
        shown(qr);
        BigDecimal before = balance(ACCOUNT);

        pay(qr, "200", "0000");

        assertTrue(dialogTitled("Error").getContentView().getText().toString().contains("Invalid mPIN"));
        // The refused payment leaves the balance exactly as before.
        assertEquals(before, balance(ACCOUNT));
    }
}
