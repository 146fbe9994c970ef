/*
 * Follows the airline-ticket flow from sign-in through the service tile, flight search,
 * reservation and booking summary, and checks what the screens show and how the account balance
 * moves. searchFlights is the common start of every test: it fills the search form, runs the
 * search and waits until two flights are listed, one of them with no seats. The tests then click a
 * row and read the fragment in fl_container through shown(). That tells them whether the booking
 * summary opened or the search form stayed in place.
 */
package com.nornerix.mbankcore;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.nornerix.mbankcore.airlines.AirlinesActivity;
import com.nornerix.mbankcore.airlines.FlightSearchFragment;
import com.nornerix.mbankcore.airlines.bookingSummary.BookingSummaryFragment;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.LocaleUtils;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Airline ticket: the ARS service tile → flight search → reservation → booking summary → api/arsissueticket. */
public class AirlineTicketJobTest extends ScreenTest {

    /**
     * The account charged for the ticket. The same number is selected in the summary and used to
     * read the balance before and after.
     */
    private static final String ACCOUNT = "0010200000002";

    /** From the program's start to the flights from Kathmandu to Pokhara on 20-01-2027 for one passenger. */
    private static AirlinesActivity searchFlights() {
        MainActivity main = signIn();
        tapServiceTile(main, "AIRLINE TICKET");
        // The tile first opens TopUpActivity, which in turn starts AirlinesActivity. Each hop is
        // opened from the Intent the previous screen started.
        TopUpActivity topUp = open(TopUpActivity.class, started(main, TopUpActivity.class));
        AirlinesActivity airlines = open(AirlinesActivity.class, started(topUp, AirlinesActivity.class));
        View screen = airlines.getWindow().getDecorView();
        Spinner to = airlines.findViewById(R.id.spinnerTo);
        Spinner nationality = airlines.findViewById(R.id.spinnerNationality);
        // Both spinners are filled after the screen opens. The form is filled only once each
        // spinner holds more than one entry, so that index 1 exists for the destination.
        waitUntil("sectors and nationalities", () -> to.getCount() > 1 && nationality.getCount() > 1);
        // Index 1 is the first entry after position 0, and it is picked as the destination.
        to.setSelection(1);
        // The date is typed as dd-MM-yyyy, the form the search accepts. The booking summary later
        // shows it as 2027-01-20.
        type(screen, R.id.etFlightDate, "20-01-2027");
        type(screen, R.id.etFirstName, "Asha");
        type(screen, R.id.etLastName, "Karki");
        type(screen, R.id.etContactName, "Asha Karki");
        type(screen, R.id.etContactEmail, "asha@mail.example");
        type(screen, R.id.etContactMobile, "9841000001");
        airlines.findViewById(R.id.buttonSearch).performClick();
        LinearLayout flights = airlines.findViewById(R.id.llFlights);
        // Exactly two rows are expected, and waiting on the count avoids reading a half-filled
        // list.
        waitUntil("the flights", () -> flights.getChildCount() == 2);
        // The row with Seats: 0 must be listed, because aFlightWithNoSeatsLeftIsNotReserved clicks
        // it.
        assertTrue(texts(flights), texts(flights).contains("Yeti Airlines YT-671 09:30  Seats: 0  NPR 4400.0"));
        return airlines;
    }

    private static Fragment shown(AirlinesActivity airlines) {
        // Returns whatever fragment is currently in fl_container, which is how the tests tell the
        // search form from the booking summary.
        return airlines.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void reservesAFlightAndIssuesTheTicket() throws Exception {
        AirlinesActivity airlines = searchFlights();
        clickRow(airlines.findViewById(R.id.llFlights), "Buddha Air U4-601 07:00");
        // The fragment can be swapped in before its view exists, so the test waits for both the
        // fragment type and a non-null view.
        waitUntil("the booking summary", () -> shown(airlines) instanceof BookingSummaryFragment
                && shown(airlines).getView() != null);
        View summary = shown(airlines).getView();
        assertTrue(texts(summary), texts(summary).contains("[Kathmandu - Pokhara][2027-01-20][Flight: ][U4-601]")
                && texts(summary).contains("[Mr. Asha Karki]") && texts(summary).contains("[4550.0]"));
        // The balance is read before confirming, so the charge can be measured as a difference.
        BigDecimal before = balance(ACCOUNT);

        select(summary.findViewById(R.id.spinnerAccount), ACCOUNT);
        type(summary, R.id.edittextPIN, MPIN);
        summary.findViewById(R.id.buttonConfirm).performClick();

        assertEquals("Ticket issued on Buddha Air U4-601, KTM to PKR on 20-01-2027 at 07:00",
                dialogTitled("Ticket Issued").getContentView().getText().toString());
        // BigDecimal.equals also compares scale, so the difference must come out as 4550.00 with
        // two decimals; 4550.0 would not match.
        assertEquals(new BigDecimal("4550.00"), before.subtract(balance(ACCOUNT)));
    }

    @Test
    public void flightsAreFoundAfterChoosingNepali() {
        // the locale the Login toggle sets
        LocaleUtils.setLocale(new Locale("ne", "NP"));
        try {
            searchFlights();
        } finally {
            // The US locale is restored in finally, so a failing search cannot leave later tests
            // running under the Nepali locale.
            LocaleUtils.setLocale(Locale.US);
        }
    }

    @Test
    public void aFlightWithNoSeatsLeftIsNotReserved() {
        AirlinesActivity airlines = searchFlights();
        clickRow(airlines.findViewById(R.id.llFlights), "Yeti Airlines YT-671");

        // The message carries the passenger count from the search, which is 1 here.
        assertEquals("No seats left on Yeti Airlines YT-671 for 1 passenger(s)",
                dialogTitled("Error").getContentView().getText().toString());
        // The search form stays in place, so no reservation was made and no summary was opened.
        assertTrue(shown(airlines) instanceof FlightSearchFragment);
    }

    @Test
    public void aListedFlightIsReservedAfterASearchWithABadlyFormattedDate() {
        AirlinesActivity airlines = searchFlights();
        EditText date = airlines.findViewById(R.id.etFlightDate);
        date.setText("2027/01/20");
        airlines.findViewById(R.id.buttonSearch).performClick();
        // A short idle lets the field error be set before it is read.
        idle(100);
        assertEquals("Enter the date as dd-MM-yyyy", date.getError().toString());

        // The rows from the earlier valid search are still listed after the refused search, and
        // one of them can still be reserved.
        clickRow(airlines.findViewById(R.id.llFlights), "Buddha Air U4-601 07:00");
        waitUntil("the booking summary", () -> shown(airlines) instanceof BookingSummaryFragment
                && shown(airlines).getView() != null);
        String summary = texts(shown(airlines).getView());
        // The summary keeps the earlier search's date, 2027-01-20, rather than the refused text.
        assertTrue(summary, summary.contains("[2027-01-20][Flight: ][U4-601]"));
    }
}
