/*
 * Checks the refusals and charges of the service screens through what they display, and checks the
 * server's balances where a refusal must leave the money where it was. It covers an unknown
 * policy, the card charge rising with the amount, a payment over the balance, a wrong mPIN and a
 * receipt for an unknown transaction. Each test builds its screen through helpers shared with
 * CardBrokerJobTest and the screen test base classes.
 */
package com.nornerix.mbankcore;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.nornerix.mbankcore.brokerpayment.payment.BrokerPaymentActivity;
import com.nornerix.mbankcore.creditcard.CreditCardActivity;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.transactiondetails.TransactionDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the service screens rest on, as the screens show them. */
public class ServiceRulesTest extends ServiceScreenTest {

    @Test
    public void policyThatDoesNotExistIsRefused() {
        TopUpActivity screen = openTile("Sagarmatha Insurance");
        View v = screen.getWindow().getDecorView();
        type(v, R.id.et_policy_number, "SG-999999");
        click(v, R.id.btnproceed);
        assertTrue(dialogTitled("Error").getContentView().getText().toString().contains("No policy SG-999999 found"));
        // On a refusal the details part stays hidden, so nothing can be paid against the missing
        // policy.
        assertEquals(View.GONE, v.findViewById(R.id.details_part).getVisibility());
    }

    @Test
    public void cardChargeFollowsTheAmountAndAPaymentBeyondTheBalanceIsRefused() throws IOException {
        CreditCardActivity card = CardBrokerJobTest.cardForm("Alpha Bank Ltd", "1000");
        View v = card.getWindow().getDecorView();
        // The charge on 1000 is the minimum of 10.0, because half a percent would be only 5.
        waitUntil("the minimum charge", () -> texts(v).contains("[10.0]"));
        type(v, R.id.et_amounts, "6000");
        // 6000 × 0.5% = 30.0, so above the minimum the charge follows the amount.
        waitUntil("half a percent", () -> texts(v).contains("[30.0]"));

        type(v, R.id.et_amounts, "900000");
        // 900000 × 0.5% = 4500.0, and this amount also goes beyond the account's balance.
        waitUntil("the charge", () -> texts(v).contains("[4500.0]"));
        BigDecimal before = balance(ACCOUNT);
        click(v, R.id.btn_proceed);
        DialogFragment result = CardBrokerJobTest.resultDialog(card.getSupportFragmentManager().findFragmentById(R.id.fl_credit_card));
        assertTrue(texts(result.getView()), texts(result.getView()).contains("Insufficient balance in account " + ACCOUNT));
        // The balance must be unchanged, not merely the refusal shown.
        assertEquals(before, balance(ACCOUNT));
    }

    @Test
    public void wrongMpinIsRefused() throws IOException {
        // The form is filled with mPIN 0000 instead of the customer's own.
        BrokerPaymentActivity broker = CardBrokerJobTest.brokerForm("0000", "1500");
        BigDecimal before = balance(ACCOUNT);
        click(broker.getWindow().getDecorView(), R.id.btn_proceed);
        DialogFragment confirm = CardBrokerJobTest.resultDialog(CardBrokerJobTest.form(broker));
        // The refusal only comes from the confirm step, after proceeding on the form.
        click(confirm.getView(), R.id.btn_proceed);
        assertTrue(dialogTitled("Failed").getContentView().getText().toString().contains("Invalid mPIN"));
        assertEquals(before, balance(ACCOUNT));
    }

    @Test
    public void receiptOfAnUnknownTransactionIsRefused() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Opens the details screen straight from an intent whose transaction id the server does
        // not hold for this customer. Signing in first gives the request a session.
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class,
                new Intent().putExtra("creditCardPayment", "{\"transactionId\":\"999999\",\"amount\":\"10\"}")).setup().get();
        clickText(details.getWindow().getDecorView(), "Download receipt");
        // The refusal is shown as text on the details screen.
        waitUntil("the refusal", () -> texts(details.getWindow().getDecorView()).contains("[No transaction 999999 of yours to give a receipt for]"));
    }
}
