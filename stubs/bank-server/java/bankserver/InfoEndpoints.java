// Stand-in for the bank's server (stubs/bank-server): the public information endpoints (get/*).
package bankserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Ping, branches, SMS short code, products/services/loans, forex and NEPSE. */
final class InfoEndpoints {

    private final Bank bank;

    InfoEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/get/ping", call -> Envelope.ok("pong"));
        routes.add("GET", "/get/bankbranches", this::branches);
        routes.add("GET", "/get/sparrowshortcode", call -> Envelope.ok("SMS banking short code", bank.seed.smsShortCode));
        routes.add("GET", "/get/serviceapp", call -> infoItems(call, bank.seed.services, "Services"));
        routes.add("GET", "/get/productapp", call -> infoItems(call, bank.seed.products, "Products"));
        routes.add("GET", "/get/loanapp", call -> infoItems(call, bank.seed.loans, "Loans"));
        routes.add("GET", "/get/forex", this::forex);
        routes.add("GET", "/get/nepse", this::nepse);
    }

    /** The bank's data is answered only to one of its apps, named by the "client" header. */
    private void requireClient(HttpCall call) {
        String client = call.header("client");
        if (client == null || client.trim().isEmpty()) {
            throw ApiError.message(400, "Missing required header: client");
        }
        bank.client(client);
    }

    private Object branches(HttpCall call) {
        requireClient(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.Branch b : bank.seed.branches) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", b.id);
            row.put("name", b.name);
            row.put("address", b.address);
            row.put("email", b.email);
            row.put("telephoneNumber", b.telephoneNumber);
            row.put("latitude", b.latitude);
            row.put("longitude", b.longitude);
            rows.add(row);
        }
        return Envelope.ok(rows.size() + " branches", rows);
    }

    private Object infoItems(HttpCall call, List<Seed.InfoItem> items, String what) {
        requireClient(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.InfoItem item : items) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", item.title);
            row.put("info", item.info);
            rows.add(row);
        }
        return Envelope.ok(what, rows);
    }

    /** Rates in rupees per unit of the currency, as text with two decimals. */
    private Object forex(HttpCall call) {
        requireClient(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.ForexRow r : bank.seed.forex) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("currency", r.currency);
            row.put("unit", String.valueOf(r.unit));
            row.put("buying", money(r.buying));
            row.put("selling", money(r.selling));
            rows.add(row);
        }
        return Envelope.ok("Foreign exchange rates", rows);
    }

    /** One row per company, all figures as text; difference = closing - previous closing. */
    private Object nepse(HttpCall call) {
        requireClient(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.NepseRow r : bank.seed.nepse) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tradedCompany", r.company);
            row.put("noOftransaction", String.valueOf(r.transactions));
            row.put("maxPrice", money(r.maxPrice));
            row.put("minPrice", money(r.minPrice));
            row.put("closingPrice", money(r.closingPrice));
            row.put("tradedShares", String.valueOf(r.tradedShares));
            row.put("amount", money(r.amount));
            row.put("previousClosing", money(r.previousClosing));
            row.put("difference", money(r.closingPrice - r.previousClosing));
            rows.add(row);
        }
        return Envelope.ok("NEPSE trading", rows);
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
