package com.nornerix.mbankcore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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
    private static final String SAVING = "0010100000001";
    private static final String LOAN = "0019900000009";
    /** The first saved beneficiary (seed.json), another customer of the bank. */
    private static final String BIKASH = "0010100000003";

    /** Opens the Banking tab and its page with that title; returns the page's view. */
    private static View bankingPage(MainActivity main, int title) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        ViewPager pager = main.findViewById(R.id.pagerBanking);
        waitUntil("banking tabs", () -> pager.getAdapter() != null);
        int page = 0;
        while (!main.getString(title).equals(pager.getAdapter().getPageTitle(page))) {
            page++;
        }
        pager.setCurrentItem(page);
        idle(100);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    /** Waits for the latest dialog to show that text; returns all its texts. */
    private static String dialogShowing(String text) {
        waitUntil("dialog showing " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void choose(View page, int spinner, int row) {
        ((MaterialSpinner) page.findViewById(spinner)).setSelection(row + 1); // row 0 follows the hint
    }

    private static String npr(BigDecimal amount) {
        return String.format("NPR %,.2f", amount);
    }

    @Test
    public void balanceInquiryShowsTheAccountsBalance() {
        MainActivity main = signIn();
        View page = bankingPage(main, R.string.balance);
        choose(page, R.id.spinnerAccount, 0);
        type(page, R.id.edittextPIN, MPIN);
        page.findViewById(R.id.buttonNext).performClick();
        assertTrue(dialogShowing("Balance Request").contains(npr(server.balanceOf(SAVING))));
    }

    @Test
    public void loanInquiryShowsTheLoanAccountsBalance() {
        MainActivity main = signIn();
        View page = bankingPage(main, R.string.loan);
        choose(page, R.id.spinnerAccount, 0);
        choose(page, R.id.spinnerLoanOption, 0);
        type(page, R.id.edittextPIN, MPIN);
        page.findViewById(R.id.buttonNext).performClick();
        assertTrue(dialogShowing("Loan Request").contains(npr(server.balanceOf(LOAN))));
    }
}
