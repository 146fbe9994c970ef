/*
 * Exercises the Banking tab's jobs and the transaction history after signIn, checking dialog texts
 * and the balances and cheque orders the server reports. bankingPage selects the Banking tab and
 * moves to a sub-page by its title, and every job goes through it. transfer builds on it to pick a
 * beneficiary and send a fund transfer, and several tests call it first so that a known
 * transaction exists. Results are read with dialogShowing or dialogTitled, and balances are
 * compared as npr strings, so BigDecimal scale differences do not matter. The last test turns the
 * network off and decodes the SMS the app prepares instead.
 */
package com.nornerix.mbankcore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.banking.fundTransfer.selectBeneficiary.SelectBeneficiaryActivity;
import com.nornerix.mbankcore.banking.transactionhistory.TransactionHistoryActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.utility.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import fr.ganfra.materialspinner.MaterialSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Banking tab's jobs and the transaction history, from sign-in against the stand-in server. */
public class BankingJobTest extends ScreenTest {
    /**
     * The account the tests expect at row 0 of each page's account spinner; balances and messages
     * are checked against it.
     */
    private static final String SAVING = "0010100000001";
    /**
     * The account whose balance the loan inquiry is expected to show.
     */
    private static final String LOAN = "0019900000009";
    /** The first saved beneficiary (seed.json), another customer of the bank. */
    private static final String BIKASH = "0010100000003";

    /** Opens the Banking tab and its page with that title; returns the page's view. */
    private static View bankingPage(MainActivity main, int title) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The inner pager of the Banking tab. Its adapter is set only after the tab is shown,
        // hence the wait.
        ViewPager pager = main.findViewById(R.id.pagerBanking);
        waitUntil("banking tabs", () -> pager.getAdapter() != null);
        int page = 0;
        // Walks page indexes until a page title equals the requested string resource, so the title
        // must belong to one of the pager's pages.
        while (!main.getString(title).equals(pager.getAdapter().getPageTitle(page))) {
            page++;
        }
        pager.setCurrentItem(page);
        idle(100);
        // instantiateItem returns the page's fragment, and the fragment's view is the page layout
        // the callers fill in.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    /** Waits for the latest dialog to show that text; returns all its texts. */
    private static String dialogShowing(String text) {
        waitUntil("dialog showing " + text, () -> {
            // Only the latest dialog is checked, so a dialog opened after the wanted one hides it.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        // The texts are read after the wait, so callers can search the whole dialog and not only
        // the awaited text.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Callers count rows from the first real entry. For example, row 0 sets position 1 and row 1
     * sets position 2.
     */
    private static void choose(View page, int spinner, int row) {
        ((MaterialSpinner) page.findViewById(spinner)).setSelection(row + 1); // row 0 follows the hint
    }

    private static String npr(BigDecimal amount) {
        // Formats amounts the way the dialogs show them, with grouping and two decimals. For
        // example, 125 gives NPR 125.00, and 1234.5 gives NPR 1,234.50 under the US locale.
        return String.format("NPR %,.2f", amount);
    }

    /** Fills the Fund Transfer page (first account, beneficiary picked in the picker) and sends it. */
    private static void transfer(MainActivity main, String amount, String mPin) {
        View page = bankingPage(main, R.string.fund_transfer);
        // The beneficiary picker opens as a separate activity started from main.
        page.findViewById(R.id.imageBtnBeneficiary).performClick();
        Intent pick = started(main, SelectBeneficiaryActivity.class);
        Activity picker = open(SelectBeneficiaryActivity.class, pick);
        ViewGroup rows = picker.findViewById(R.id.rvBeneficiary);
        int row = 0;
        // Finds the picker row whose text holds BIKASH's account, so that beneficiary must be in
        // the list.
        while (!texts(rows.getChildAt(row)).contains(BIKASH)) {
            row++;
        }
        rows.getChildAt(row).performClick();
        // Hands the picker's result code and Intent to main by hand, because Robolectric does not
        // pass activity results between the two on its own. Without this step the page would have
        // no beneficiary.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the page apply the returned beneficiary before the rest of the form is filled.
        idle(100);
        choose(page, R.id.spinnerAccount, 0);
        type(page, R.id.etAmount, amount);
        type(page, R.id.edittextPIN, mPin);
        // Only sends the transfer. Callers read the outcome from a dialog or from the amount
        // field.
        page.findViewById(R.id.fundTransferButton).performClick();
    }

    @Test
    public void balanceInquiryShowsTheAccountsBalance() {
        MainActivity main = signIn();
        View page = bankingPage(main, R.string.balance);
        choose(page, R.id.spinnerAccount, 0);
        type(page, R.id.edittextPIN, MPIN);
        page.findViewById(R.id.buttonNext).performClick();
        // The expected text is built from the server's current balance, so the check holds
        // whatever earlier tests moved.
        assertTrue(dialogShowing("Balance Request").contains(npr(balance(SAVING))));
    }

    @Test
    public void miniStatementListsTheAccountsTransactions() {
        MainActivity main = signIn();
        // A transfer of 40 first gives the statement a known debit row.
        transfer(main, "40", MPIN);
        dialogShowing("Fund transfer request");
        View page = bankingPage(main, R.string.statement);
        choose(page, R.id.spinnerAccount, 0);
        type(page, R.id.edittextPIN, MPIN);
        page.findViewById(R.id.asProceedBtn).performClick();
        dialogShowing("Statement Request");
        // the newest row is the last: scroll to it, as the suite's other payments come before it
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvContent);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // The dialog is read again after scrolling, so the texts now include the rows bound for
        // the newest entries.
        String shown = dialogShowing("Statement Request");
        assertTrue(shown, shown.contains("[Dr.][40.00]"));
        // The balance after the transfer, printed with two decimals.
        assertTrue(shown, shown.contains(String.format("Available balance is %.2f", balance(SAVING))));
    }

    @Test
    public void loanInquiryShowsTheLoanAccountsBalance() {
        MainActivity main = signIn();
        View page = bankingPage(main, R.string.loan);
        choose(page, R.id.spinnerAccount, 0);
        // Row 0 of the loan options counts from after the hint, as with the account spinner.
        choose(page, R.id.spinnerLoanOption, 0);
        type(page, R.id.edittextPIN, MPIN);
        page.findViewById(R.id.buttonNext).performClick();
        assertTrue(dialogShowing("Loan Request").contains(npr(balance(LOAN))));
    }

    @Test
    public void fundTransferMovesMoneyToTheBeneficiary() {
        MainActivity main = signIn();
        BigDecimal from = balance(SAVING);
        BigDecimal to = balance(BIKASH);
        transfer(main, "125", MPIN);
        assertTrue(dialogShowing("Fund transfer request").contains("NPR 125.00 transferred from " + SAVING));
        // Both the debit and the credit are checked, each through npr, so only the two-decimal
        // value counts.
        assertEquals(npr(from.subtract(new BigDecimal("125"))), npr(balance(SAVING)));
        assertEquals(npr(to.add(new BigDecimal("125"))), npr(balance(BIKASH)));
    }

    @Test
    public void transferRefusesAWrongMpinAnEmptyAmountAndTooLittleMoney() {
        MainActivity main = signIn();
        BigDecimal from = balance(SAVING);
        // Each call reopens the Fund Transfer page, so the three attempts run one after another on
        // the same page.
        transfer(main, "10", "0000");
        assertTrue(dialogTitled("Error").getContentView().getText().toString().contains("Invalid mPIN"));
        // One more than the balance, truncated to a whole number, is still above the balance. For
        // example, 5000.75 becomes 5001.75 and then 5001.
        transfer(main, from.add(BigDecimal.ONE).toBigInteger().toString(), MPIN);
        assertTrue(dialogTitled("Error").getContentView().getText().toString().contains("Insufficient balance"));
        // An empty amount is caught on the page itself, so the error is read from the amount
        // field, not from a dialog.
        transfer(main, "", MPIN);
        View page = bankingPage(main, R.string.fund_transfer);
        assertEquals("Please enter amount", ((TextInputLayout) page.findViewById(R.id.tilAmount)).getError());
        // None of the three attempts moved any money.
        assertEquals(from, balance(SAVING));
    }

    @Test
    public void transferOfALoneDotAsksForAValidAmount() {
        MainActivity main = signIn();
        BigDecimal from = balance(SAVING);
        // A lone dot gets past the empty check but is not a number, so it gives a different field
        // error from the empty case.
        transfer(main, ".", MPIN);
        View page = bankingPage(main, R.string.fund_transfer);
        assertEquals("Please enter a valid amount", ((TextInputLayout) page.findViewById(R.id.tilAmount)).getError());
        assertEquals(from, balance(SAVING));
    }

    @Test
    public void chequeBookRequestAndStopChequeAreRecorded() {
        MainActivity main = signIn();
        View request = bankingPage(main, R.string.cheque_book_req);
        choose(request, R.id.spinnerAccount, 0);
        // Row 1 of the leaves spinner is the choice the dialog reports as 25 leaves.
        choose(request, R.id.spinnerChequeLeaves, 1);
        type(request, R.id.edittextPIN, MPIN);
        request.findViewById(R.id.buttonConfirm).performClick();
        assertTrue(dialogShowing("Cheque book request").contains("cheque book of 25 leaves"));
        View stop = bankingPage(main, R.string.cheque_stop);
        choose(stop, R.id.spinnerAccount, 0);
        type(stop, R.id.editTextChequeNo, "100234");
        type(stop, R.id.edittextPIN, MPIN);
        stop.findViewById(R.id.buttonConfirm).performClick();
        assertTrue(dialogShowing("Cheque block request").contains("Cheque 100234 of account " + SAVING));
        // The server records each order as a line holding the kind, the account and either the
        // leaf count or the cheque number.
        assertTrue(server.chequeOrders().contains("REQUEST " + SAVING + " 25"));
        assertTrue(server.chequeOrders().contains("STOP " + SAVING + " 100234"));
    }

    /** Fills the card-less cash page (host flag on) and confirms the charge. */
    private static View cardlessCash(MainActivity main, String amount) {
        View page = bankingPage(main, R.string.cardless_cash);
        // The banks for this page load after it opens, so row 1 is chosen only once the spinner
        // holds more than one entry.
        waitUntil("card-less banks", () -> ((MaterialSpinner) page.findViewById(R.id.spinnerBank)).getCount() > 1);
        choose(page, R.id.spinnerAccount, 0);
        choose(page, R.id.spinnerBank, 1);
        type(page, R.id.editTextAmount, amount);
        type(page, R.id.edittextPIN, MPIN);
        // Requesting the OTP and then confirming with otpOkButton together send the charge.
        page.findViewById(R.id.buttonRequestOTP).performClick();
        page.findViewById(R.id.otpOkButton).performClick();
        return page;
    }

    @Test
    public void cardlessCashDebitsTheAmountAndSendsTheOtp() {
        // The flag is set before signIn, so the screens built afterwards see it on.
        Constant.IS_DEVDARSHAN_CARDLESS = true; // as the host's setIsDevdarshanCardless(true)
        MainActivity main = signIn();
        BigDecimal before = balance(SAVING);
        View page = cardlessCash(main, "1000");
        // The mobile field is filled with the signed-in customer's number. The brackets that
        // texts() adds are removed before comparing.
        assertEquals(MOBILE, texts(page.findViewById(R.id.editTextMobileNo)).replaceAll("[\\[\\]]", ""));
        assertTrue(dialogShowing("OTP request successful").contains("You'll soon receive an SMS with OTP"));
        assertEquals(npr(before.subtract(new BigDecimal("1000"))), npr(balance(SAVING)));
    }

    @Test
    public void cardlessAmountNotAMultipleOf500IsRefused() {
        Constant.IS_DEVDARSHAN_CARDLESS = true;
        MainActivity main = signIn();
        BigDecimal before = balance(SAVING);
        View page = cardlessCash(main, "750");
        // The amount is refused both on the field and in an error dialog, and the balance stays as
        // it was.
        assertEquals("Amount must be multiple of 500", ((TextInputLayout) page.findViewById(R.id.tilAmount)).getError());
        assertTrue(dialogTitled("Error").getContentView().getText().toString().contains("multiple of 500"));
        assertEquals(before, balance(SAVING));
    }

    @Test
    public void transactionHistoryListsTheLatestTransactions() {
        MainActivity main = signIn();
        // A transfer of 60 gives the history a row with a known account, type and beneficiary.
        transfer(main, "60", MPIN);
        dialogShowing("Fund transfer request");
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0);
        idle(100);
        main.findViewById(R.id.transactionhistory).performClick();
        // The history screen is opened from the Intent that main started, like the other screens.
        Activity history = open(TransactionHistoryActivity.class, started(main, TransactionHistoryActivity.class));
        type(history.getWindow().getDecorView(), R.id.edittextPIN, MPIN);
        history.findViewById(R.id.asProceedBtn).performClick();
        String shown = dialogShowing("Transaction list Request");
        assertTrue(shown, shown.contains("[" + SAVING + "][Fund Transfer][" + BIKASH + "]"));
        assertTrue(shown, shown.contains("[60.0]"));
    }

    @Test
    public void offlineRequestsGoByRc4Sms() throws Exception {
        MainActivity main = signIn();
        View page = bankingPage(main, R.string.balance);
        // The network is turned off before the request, so the balance request goes out as an SMS
        // Intent instead.
        networkOff();
        choose(page, R.id.spinnerAccount, 0);
        type(page, R.id.edittextPIN, MPIN);
        page.findViewById(R.id.buttonNext).performClick();
        dialogTitled("Balance request sent");
        Intent sms;
        // Skips any other activities main started until it reaches the SMS Intent, so one must
        // have been started.
        do {
            sms = shadowOf(main).getNextStartedActivity();
        } while (!Intent.ACTION_SENDTO.equals(sms.getAction()));
        assertEquals("smsto:34001", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        // The body is a four-character prefix followed by URL-safe Base64 of a header.
        assertTrue(body.startsWith("HTP "));
        String header = new String(Base64.decode(body.substring(4), Base64.URL_SAFE), StandardCharsets.US_ASCII);
        // The header is a six-character tag followed by URL-safe Base64 of the RC4 ciphertext.
        assertTrue(header.startsWith("NRXMB "));
        Cipher rc4 = Cipher.getInstance("RC4");
        // The RC4 key is the details field of the first stored verify response, taken as ASCII
        // bytes.
        String key = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession()
                .getVerifyResponseDao().loadAll().get(0).getDetails();
        rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "RC4"));
        byte[] text = rc4.doFinal(Base64.decode(header.substring(6), Base64.URL_SAFE));
        // The decrypted text holds a leading word, the account and the mPIN, separated by single
        // spaces.
        assertEquals("BALN " + SAVING + " " + MPIN, new String(text, StandardCharsets.US_ASCII));

        // The history's SMS is reported as sent, not as an error.
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0);
        idle(100);
        main.findViewById(R.id.transactionhistory).performClick();
        Activity history = open(TransactionHistoryActivity.class, started(main, TransactionHistoryActivity.class));
        type(history.getWindow().getDecorView(), R.id.edittextPIN, MPIN);
        history.findViewById(R.id.asProceedBtn).performClick();
        dialogTitled("Transaction list request sent");
    }
}
