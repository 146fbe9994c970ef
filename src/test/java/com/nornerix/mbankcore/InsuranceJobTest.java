/*
 * Pays insurance premiums in two ways. The general premium form takes the insurer, category,
 * policy type and customer details in one go. Insurer-specific tiles look a policy up first, by
 * number alone or with a date of birth or a document number, then show the premium before paying
 * it. payPolicy runs that look-up-and-pay path, and the tests compare the result text and the
 * balance drop of ACCOUNT with the premium. The Nepal Life test also downloads the receipt as a
 * PDF and checks its content.
 */
package com.nornerix.mbankcore;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Insurance premiums: the premium form and the insurers' policy look-up and pay screens. */
public class InsuranceJobTest extends ServiceScreenTest {

    @Test
    public void premiumFormPaysTheChosenInsurer() throws IOException, InterruptedException {
        TopUpActivity screen = openTile("Insurance Premium");
        View v = screen.getWindow().getDecorView();
        select(v.findViewById(R.id.spinnerInsurance), "Everest General Insurance");
        // each selection event of the insurer fetches its categories again: let every reply land
        // before a category is chosen, as a reply replaces the category list
        for (int i = 0; i < 5; i++) {
            // Sleeping lets the background replies arrive, and idling then runs their callbacks on
            // the main looper.
            Thread.sleep(100);
            idle(100);
        }
        // The category and the policy type are chosen only after the category list has settled.
        select(v.findViewById(R.id.spinnerInsurancePolicy), "Motor");
        select(v.findViewById(R.id.spinnerPolicyType), "Non-Life");
        select(v.findViewById(R.id.spinnerAccount), ACCOUNT);
        type(v, R.id.etCustomername, "Asha Karki");
        type(v, R.id.etpolicynum, "EV-1001");
        type(v, R.id.etPhone, "9841000001");
        type(v, R.id.etamount, "3500");
        type(v, R.id.etMpin, MPIN);
        // The balance is read right before proceeding, so the drop covers only this payment.
        BigDecimal before = balance(ACCOUNT);
        click(v, R.id.btnproceed);
        MaterialDialog done = dialogTitled("SUCCESS");
        assertTrue(done.getContentView().getText().toString().contains("NPR 3500.00 paid to Everest General Insurance"));
        assertEquals(new BigDecimal("3500.00"), before.subtract(balance(ACCOUNT)));
    }

    /** Looks the policy up (typing the extra field if any), checks the premium shown, then pays it. */
    static DialogFragment payPolicy(TopUpActivity screen, String policyNo, int extraField, String extra, String premium) {
        // extraField is used only when extra is non-null, so 0 can be passed when a tile asks for
        // nothing more.
        View v = screen.getWindow().getDecorView();
        type(v, R.id.et_policy_number, policyNo);
        if (extra != null) {
            type(v, extraField, extra);
        }
        click(v, R.id.btnproceed);
        waitUntil("the policy", () -> v.findViewById(R.id.details_part).getVisibility() == View.VISIBLE);
        // The premium is matched in its "Rs." form, for example "[Rs.2500.0]" for the Nepal Life
        // policy.
        assertTrue(texts(v), texts(v).contains("[Rs." + premium + "]"));
        select(v.findViewById(R.id.spinner_Account), ACCOUNT);
        type(v, R.id.et_enter_pin, MPIN);
        click(v, R.id.btnproceed);
        // Two presses follow the look-up: the first leads to the summary and the second pays.
        click(v, R.id.btnproceed);
        waitUntil("the result", () -> screen.getSupportFragmentManager().findFragmentByTag("RESPONSE") != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RESPONSE");
    }

    @Test
    public void lifePolicyLookedUpByDateOfBirth() throws IOException {
        TopUpActivity screen = openTile("Nepal Life Insurance");
        BigDecimal before = balance(ACCOUNT);
        DialogFragment result = payPolicy(screen, "NL-200101", R.id.et_dob, "1985-04-12", "2500.0");
        assertTrue(texts(result.getView()).contains("Premium of NPR 2500.00 paid for policy NL-200101"));
        assertEquals(new BigDecimal("2500.00"), before.subtract(balance(ACCOUNT)));

        // The camera permission is granted before the download is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        result.getView().findViewById(R.id.pdfDownload).performClick();
        String receipt = fetch(lastDownload());
        // The fetched receipt must start with the PDF header and name the policy and the amount
        // paid.
        assertTrue(receipt, receipt.startsWith("%PDF") && receipt.contains("To: NL-200101") && receipt.contains("Amount: NPR 2500.00"));
    }

    @Test
    public void policyLookedUpByNumberOnly() throws IOException {
        TopUpActivity screen = openTile("Sagarmatha Insurance");
        BigDecimal before = balance(ACCOUNT);
        // Passing 0 and null means no extra field is typed for this insurer.
        String shown = texts(payPolicy(screen, "SG-300201", 0, null, "1800.0").getView());
        assertTrue(shown, shown.contains("Premium of NPR 1800.00 paid for policy SG-300201"));
        assertEquals(new BigDecimal("1800.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void policyLookedUpByDocumentNumber() throws IOException {
        TopUpActivity screen = openTile("Prabhu Insurance");
        BigDecimal before = balance(ACCOUNT);
        String shown = texts(payPolicy(screen, "PI-400301", R.id.et_documentNo, "D-7788", "1400.0").getView());
        assertTrue(shown, shown.contains("Premium of NPR 1400.00 paid for policy PI-400301"));
        assertEquals(new BigDecimal("1400.00"), before.subtract(balance(ACCOUNT)));
    }
}
