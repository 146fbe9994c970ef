/*
 * Robolectric tests of the share screen reached from Home's ASBA tile: each signs in, taps the
 * tile, opens the started ShareKaroBarActivity and drives it by view ids. Choosing an opening in
 * the spinner fills its type and unit price, and the screen shows the typed quantity times that
 * price as the bid amount; the pager's second page lists bids already made.
 */
package com.nornerix.mbankcore;

import android.view.View;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.share.ShareKaroBarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Share screens from the Home tile: the openings (bid amount, quantity limits) and my bids, as the first commit has them. */
public class ShareJobTest extends ScreenTest {

    @Test
    public void showsTheOpeningsAndMyBids() {
        MainActivity main = signIn();
        main.findViewById(R.id.topASBA).performClick();
        ShareKaroBarActivity share = open(ShareKaroBarActivity.class, started(main, ShareKaroBarActivity.class));
        View screen = share.getWindow().getDecorView();
        assertTrue(texts(screen), texts(screen).contains("[Opennings]") && texts(screen).contains("[My Bids]"));

        ((Spinner) share.findViewById(R.id.spinnerOpennings)).setSelection(1);
        idle(100);
        type(screen, R.id.editTextBidQuantity, "20");
        assertTrue(texts(screen), texts(screen).contains("[FPO]") && texts(screen).contains("[1400]"));
        // The amount is quantity times the opening's price, 20 × 1400 = 28000, with the brackets
        // texts adds stripped before comparing.
        assertEquals("28000", texts(share.findViewById(R.id.textTextBidAmount)).replaceAll("[\\[\\]]", ""));
        type(screen, R.id.editTextBidQuantity, "5");
        share.findViewById(R.id.buttonBid).performClick();
        // 5 is below the lower limit of 10, so tapping Bid shows this toast.
        assertEquals("The bid quantity must be within 10 to 10,000", ShadowToast.getTextOfLatestToast());

        ((ViewPager) share.findViewById(R.id.pagerBanking)).setCurrentItem(1);
        idle(100);
        String bids = texts(share.findViewById(R.id.recyclerMyBidList));
        // The listed bid uses the same price as the FPO opening: 22 × 1400 = 30800.
        assertTrue(bids, bids.contains("[Standard Chartered Bank][FPO][Quantity: 22][Amount: 30800]"));
    }

    @Test
    public void longQuantityShowsTheRightAmountForEachOpening() {
        MainActivity main = signIn();
        main.findViewById(R.id.topASBA).performClick();
        ShareKaroBarActivity share = open(ShareKaroBarActivity.class, started(main, ShareKaroBarActivity.class));
        View screen = share.getWindow().getDecorView();
        ((Spinner) share.findViewById(R.id.spinnerOpennings)).setSelection(1);
        idle(100);

        // 12345678901 is above the int maximum of 2147483647, so the expected amount only matches
        // if the screen computes it without 32-bit overflow.
        type(screen, R.id.editTextBidQuantity, "12345678901");
        // 12345678901 × 1400 = 17283950461400.
        assertEquals("17283950461400", texts(share.findViewById(R.id.textTextBidAmount)).replaceAll("[\\[\\]]", ""));

        ((Spinner) share.findViewById(R.id.spinnerOpennings)).setSelection(2);
        idle(100);
        assertTrue(texts(screen), texts(screen).contains("[IPO]") && texts(screen).contains("[100]"));
        // Changing the opening recomputes the amount for the same quantity with the new price:
        // 12345678901 × 100 = 1234567890100.
        assertEquals("1234567890100", texts(share.findViewById(R.id.textTextBidAmount)).replaceAll("[\\[\\]]", ""));
    }
}
