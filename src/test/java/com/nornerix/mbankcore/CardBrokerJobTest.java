/*
 * Pays a credit card bill and a broker payment through their tiles, then follows each payment to
 * the transaction details screen. Each payee is chosen on a separate list screen that opens when
 * the payee field is tapped. The form is then filled and sent. The result, and for brokers a
 * confirmation first, appears as a dialog fragment that is a child of the form's fragment. Each
 * test compares the balance drop of ACCOUNT with the amount plus the charge shown on screen.
 */
package com.nornerix.mbankcore;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.brokerpayment.brokerlist.BrokerListActivity;
import com.nornerix.mbankcore.brokerpayment.payment.BrokerPaymentActivity;
import com.nornerix.mbankcore.creditcard.CreditCardActivity;
import com.nornerix.mbankcore.creditcard.banklist.CreditCardBankListActivity;
import com.nornerix.mbankcore.transactiondetails.TransactionDetailsActivity;

import org.junit.Test;

import java.io.IOException;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Credit card bills and broker payments from their service tiles, and the details screen they end on. */
public class CardBrokerJobTest extends ServiceScreenTest {

    /** The credit card form from its tile, with an issuer picked, the account chosen and the amount typed. */
    static CreditCardActivity cardForm(String issuer, String amount) {
        CreditCardActivity card = open(CreditCardActivity.class, started(openTile("Credit Card"), CreditCardActivity.class));
        View v = card.getWindow().getDecorView();
        // Tapping the issuer field starts the bank list screen, where pick chooses the named
        // issuer before the form is filled further.
        v.findViewById(R.id.etbankname).performClick();
        pick(card, CreditCardBankListActivity.class, R.id.rv_bank_list, issuer);
        select(v.findViewById(R.id.spinnerAccount), ACCOUNT);
        type(v, R.id.et_amounts, amount);
        type(v, R.id.et_credit_card_holder_name, "Asha Karki");
        type(v, R.id.et_credit_card_number, "4111111111111111");
        type(v, R.id.et_remarks, "December bill");
        return card;
    }

    /** The dialog a payment ends in (a child of the form's fragment), once it shows. */
    static DialogFragment resultDialog(Fragment form) {
        // The form fragment must be non-null. The wait ends once it has any child fragment, and
        // the first child is taken as the dialog.
        waitUntil("the result", () -> !form.getChildFragmentManager().getFragments().isEmpty());
        return (DialogFragment) form.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void creditCardBillFromItsTile() throws IOException {
        CreditCardActivity card = cardForm("Beta Commercial Bank", "3000");
        View v = card.getWindow().getDecorView();
        // The charge must be on screen before proceeding. For an amount of 3000 it reads 30.0.
        waitUntil("the charge", () -> texts(v).contains("[30.0]"));
        BigDecimal before = balance(ACCOUNT);
        click(v, R.id.btn_proceed);
        DialogFragment result = resultDialog(card.getSupportFragmentManager().findFragmentById(R.id.fl_credit_card));
        assertTrue(texts(result.getView()), texts(result.getView()).contains("NPR 3000.00 paid to the Beta Commercial Bank card ending 1111 of Asha Karki, charge NPR 30.00"));
        // 3030.00 is the 3000 paid plus the 30 charge.
        assertEquals(new BigDecimal("3030.00"), before.subtract(balance(ACCOUNT)));

        // The OK button on the result dialog starts the details screen, which shows the amount,
        // the charge and the full card number.
        click(result.getView(), R.id.btn_proceed);
        TransactionDetailsActivity details = open(TransactionDetailsActivity.class, started(card, TransactionDetailsActivity.class));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[NPR 3000]") && shown.contains("[NPR 30.0]") && shown.contains("[4111111111111111]"));
    }

    @Test
    public void clearingTheIssuerSearchListsEveryIssuerAgain() {
        CreditCardActivity card = open(CreditCardActivity.class, started(openTile("Credit Card"), CreditCardActivity.class));
        card.findViewById(R.id.etbankname).performClick();
        CreditCardBankListActivity issuers = open(CreditCardBankListActivity.class, started(card, CreditCardBankListActivity.class));
        RecyclerView rows = issuers.findViewById(R.id.rv_bank_list);
        waitUntil("the issuers", () -> texts(rows).contains("[Alpha Bank Ltd]"));
        type(issuers.getWindow().getDecorView(), R.id.et_search, "beta");
        // The test waits for Alpha Bank Ltd to drop out of the list instead of idling a fixed
        // time, because filtering may not finish at once.
        waitUntil("the match", () -> !texts(rows).contains("[Alpha Bank Ltd]"));
        type(issuers.getWindow().getDecorView(), R.id.et_search, "");
        // An empty search must bring back the whole list, with both issuers shown again.
        waitUntil("every issuer", () -> texts(rows).contains("[Alpha Bank Ltd]") && texts(rows).contains("[Beta Commercial Bank]"));
    }

    /** The broker form from its tile, filled in. */
    static BrokerPaymentActivity brokerForm(String pin, String amount) {
        BrokerPaymentActivity broker = open(BrokerPaymentActivity.class, started(openTile("Broker Payment"), BrokerPaymentActivity.class));
        View v = broker.getWindow().getDecorView();
        v.findViewById(R.id.tv_broker_name).performClick();
        pick(broker, BrokerListActivity.class, R.id.rv_broker_list, "Trishakti Stock Brokers");
        select(v.findViewById(R.id.spinnerAccount), ACCOUNT);
        type(v, R.id.et_client_name, "Asha Karki");
        type(v, R.id.et_client_id, "C-1001");
        type(v, R.id.et_mobile_number, MOBILE);
        type(v, R.id.et_amounts, amount);
        type(v, R.id.et_enter_pin, pin);
        return broker;
    }

    /**
     * The broker form's fragment in fl_container. It is looked up again on each call rather than
     * held.
     */
    static Fragment form(BrokerPaymentActivity broker) {
        return broker.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Sends the broker form, confirms and proceeds to the details screen the payment ends on. */
    static TransactionDetailsActivity payBroker(BrokerPaymentActivity broker, String... shownOnConfirm) {
        click(broker.getWindow().getDecorView(), R.id.btn_proceed);
        DialogFragment confirm = resultDialog(form(broker));
        for (String text : shownOnConfirm) {
            assertTrue(texts(confirm.getView()), texts(confirm.getView()).contains(text));
        }
        click(confirm.getView(), R.id.btn_proceed);
        // The confirmation and the result both use the empty tag, so the wait lasts until that tag
        // names a fragment other than the confirmation.
        waitUntil("the result", () -> form(broker).getChildFragmentManager().findFragmentByTag("") != confirm
                && form(broker).getChildFragmentManager().findFragmentByTag("") != null);
        DialogFragment result = (DialogFragment) form(broker).getChildFragmentManager().findFragmentByTag("");
        assertTrue(texts(result.getView()), texts(result.getView()).contains("paid to Trishakti Stock Brokers for client C-1001"));
        click(result.getView(), R.id.btn_proceed);
        return open(TransactionDetailsActivity.class, started(broker, TransactionDetailsActivity.class));
    }

    @Test
    public void brokerPaymentFromItsTile() throws IOException {
        BrokerPaymentActivity broker = brokerForm(MPIN, "2000");
        BigDecimal before = balance(ACCOUNT);
        // The confirmation must show the broker's name and a charge of 10. 2010.00 is then the
        // 2000 paid plus that charge.
        TransactionDetailsActivity details = payBroker(broker, "[Trishakti Stock Brokers]", "[10]");
        assertEquals(new BigDecimal("2010.00"), before.subtract(balance(ACCOUNT)));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[C-1001]") && shown.contains("[2000]"));
    }
}
