// Stand-in for the bank's server (stubs/bank-server): domestic airline tickets, from the sector and
// nationality lists through flight availability and a seat reservation to the ticket paid from an
// account.
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** api/arssectorcode, api/arsnationality, api/arsflightavailability, api/arsflightreservation, api/arsissueticket. */
final class AirlineEndpoints {

    /** Seats held for one customer on one flight until the ticket is issued. */
    private static final class Reservation {
        final String mobile;
        final Seed.ScheduledFlight flight;
        final int passengers;
        boolean issued;

        Reservation(String mobile, Seed.ScheduledFlight flight, int passengers) {
            this.mobile = mobile;
            this.flight = flight;
            this.passengers = passengers;
        }
    }

    private final Bank bank;
    private final List<Reservation> reservations = new ArrayList<>();
    /** Seats reserved so far, by flight id (the seed holds the seats a flight had at the start). */
    private final Map<String, Integer> seatsTaken = new HashMap<>();

    AirlineEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("POST", "/api/arssectorcode", this::sectors);
        routes.add("POST", "/api/arsnationality", this::nationalities);
        routes.add("POST", "/api/arsflightavailability", this::availability);
        routes.add("POST", "/api/arsflightreservation", this::reserve);
        routes.add("POST", "/api/arsissueticket", this::issue);
    }

    private Object sectors(HttpCall call) {
        bank.signedIn(call);
        return Envelope.ok(bank.seed.airlineSectors.size() + " sectors", bank.seed.airlineSectors);
    }

    private Object nationalities(HttpCall call) {
        bank.signedIn(call);
        return Envelope.ok(bank.seed.airlineNationalities.size() + " nationalities", bank.seed.airlineNationalities);
    }

    private static boolean listed(List<Map<String, String>> rows, String key, String value) {
        for (Map<String, String> row : rows) {
            if (row.get(key).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int number(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    private Seed.ScheduledFlight flight(String flightId) {
        for (Seed.ScheduledFlight flight : bank.seed.flights) {
            if (flight.flightId.equals(flightId)) {
                return flight;
            }
        }
        throw ApiError.message(404, "No such flight: " + flightId);
    }

    private int seatsLeft(Seed.ScheduledFlight flight) {
        return flight.seats - seatsTaken.getOrDefault(flight.flightId, 0);
    }

    /** What a number of passengers pay on a flight: (fare + fee and tax) each. */
    private static BigDecimal total(Seed.ScheduledFlight flight, int passengers) {
        return BigDecimal.valueOf((flight.fare + flight.feeTax) * passengers).setScale(2);
    }

    /** The flights of the date between the two sectors, with the totals for the passengers. */
    private Object availability(HttpCall call) {
        bank.signedIn(call);
        String from = call.requiredJson("sectorFrom");
        String to = call.requiredJson("sectorTo");
        String date = call.requiredJson("flightDate");
        if (!listed(bank.seed.airlineSectors, "sectorCode", from) || !listed(bank.seed.airlineSectors, "sectorCode", to)
                || from.equals(to)) {
            throw ApiError.message(400, "Choose two different sectors");
        }
        if (!listed(bank.seed.airlineNationalities, "nationalityCode", call.requiredJson("nationality"))) {
            throw ApiError.message(400, "Unknown nationality: " + call.requiredJson("nationality"));
        }
        int passengers = number(call.jsonBody(), "adultNumber") + number(call.jsonBody(), "childNumber");
        if (passengers < 1) {
            throw ApiError.message(400, "At least one passenger must travel");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.ScheduledFlight flight : bank.seed.flights) {
            if (flight.from.equals(from) && flight.to.equals(to) && flight.date.equals(date)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("flightId", flight.flightId);
                row.put("airlineName", flight.airlineName);
                row.put("departureTime", flight.departureTime);
                row.put("seatsLeft", seatsLeft(flight));
                row.put("totalAmount", total(flight, passengers).doubleValue());
                row.put("totalFeeTax", flight.feeTax * passengers);
                row.put("totalAgencyCommission", flight.agencyCommission * passengers);
                row.put("totalCashBack", flight.cashBack * passengers);
                row.put("totalPassengerCount", passengers);
                rows.add(row);
            }
        }
        return Envelope.ok(rows.size() + " flights", rows);
    }

    /** Holds seats for the passengers; a flight without enough seats left is refused. */
    private Object reserve(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.ScheduledFlight flight = flight(call.requiredJson("flightId"));
        int passengers = number(call.jsonBody(), "adultNumber") + number(call.jsonBody(), "childNumber");
        if (passengers < 1) {
            throw ApiError.message(400, "At least one passenger must travel");
        }
        if (seatsLeft(flight) < passengers) {
            throw ApiError.message(400, "No seats left on " + flight.airlineName + " " + flight.flightId
                    + " for " + passengers + " passenger(s)");
        }
        seatsTaken.merge(flight.flightId, passengers, Integer::sum);
        reservations.add(new Reservation(customer.mobile, flight, passengers));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("airlineId", flight.airlineId);
        details.put("flightId", flight.flightId);
        details.put("seatsHeld", passengers);
        return Envelope.ok(passengers + " seat(s) held on " + flight.flightId, details);
    }

    /** Pays the fare of the customer's reservation and issues the ticket. */
    private Object issue(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        String flightId = call.requiredJson("flightId");
        Reservation reservation = null;
        for (Reservation r : reservations) {
            if (r.mobile.equals(customer.mobile) && r.flight.flightId.equals(flightId) && !r.issued) {
                reservation = r;
            }
        }
        if (reservation == null || !reservation.flight.airlineId.equals(call.requiredJson("airlineId"))) {
            throw ApiError.message(404, "You hold no reservation on flight " + flightId);
        }
        if (call.jsonBody().getAsJsonArray("issueTicketRequest").size() != reservation.passengers) {
            throw ApiError.message(400, "The reservation is for " + reservation.passengers + " passenger(s)");
        }
        BigDecimal amount = Bank.amount(call.requiredJson("amount"));
        if (amount.compareTo(total(reservation.flight, reservation.passengers)) != 0) {
            throw ApiError.message(400, "The fare of this reservation is NPR "
                    + total(reservation.flight, reservation.passengers).toPlainString());
        }
        Seed.ScheduledFlight flight = reservation.flight;
        bank.pay(customer, call.requiredJson("accountNumber"), call.requiredJson("mobilePin"), amount,
                BigDecimal.ZERO, "Airline Ticket", flight.airlineName + " " + flight.flightId);
        reservation.issued = true;
        return Envelope.ok("Ticket issued on " + flight.airlineName + " " + flight.flightId + ", " + flight.from
                + " to " + flight.to + " on " + flight.date + " at " + flight.departureTime);
    }
}
