// Stand-in for the bank's server (stubs/bank-server): internet and TV bills paid by package. A
// subscriber is looked up by username (and customer id where the service has one), then a package
// of that service is paid from one of the customer's accounts.
package bankserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** api/internetpackages, api/internetpay, api/tvpackages, api/tvpay. */
final class PackageBillEndpoints {

    private final Bank bank;

    PackageBillEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/internetpackages", call -> packages(call, "currentPackage"));
        routes.add("POST", "/api/internetpay", this::pay);
        routes.add("GET", "/api/tvpackages", call -> packages(call, "currentPackages"));
        routes.add("POST", "/api/tvpay", this::pay);
    }

    /** The subscriber's details, current package and the packages on sale. */
    private Object packages(HttpCall call, String currentPackageKey) {
        bank.signedIn(call);
        Seed.Subscriber subscriber = subscriber(call);
        Map<String, String> hash = new LinkedHashMap<>();
        hash.put("Customer Name", subscriber.name);
        hash.put("Username", subscriber.username);
        if (subscriber.customerId != null) {
            hash.put("Customer Id", subscriber.customerId);
        }
        List<Map<String, String>> packages = new ArrayList<>();
        for (Seed.BillPackage p : bank.seed.billPackages) {
            if (p.service.equals(subscriber.service)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", p.id);
                row.put("text", p.text);
                row.put("amount", p.amount);
                packages.add(row);
            }
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("hashResponse", hash);
        details.put("packages", packages);
        details.put(currentPackageKey, List.of(Map.of("text", subscriber.currentPackage)));
        return Envelope.ok("Subscriber found", details);
    }

    /** Pays the chosen package (body "packageId") at its price. */
    private Object pay(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Subscriber subscriber = subscriber(call);
        JsonElement packageId = call.jsonBody().get("packageId");
        Seed.BillPackage chosen = null;
        for (Seed.BillPackage p : bank.seed.billPackages) {
            if (p.service.equals(subscriber.service) && packageId != null && p.id.equals(packageId.getAsString())) {
                chosen = p;
            }
        }
        if (chosen == null) {
            throw ApiError.message(400, "Please choose a package of this service");
        }
        BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
        if (amount.compareTo(Bank.amount(chosen.amount)) != 0) {
            throw ApiError.message(400, "The package " + chosen.text + " costs NPR " + chosen.amount);
        }
        Bank.Transaction transaction = bank.pay(customer, call.query("account_number"), call.query("mPin"), amount,
                BigDecimal.ZERO, TopUpEndpoints.service(bank, subscriber.service).service, subscriber.username);
        return Envelope.ok("NPR " + amount.toPlainString() + " paid for " + chosen.text + " of " + subscriber.username
                + ". Transaction id " + transaction.id);
    }

    private Seed.Subscriber subscriber(HttpCall call) {
        String service = call.requiredQuery("service_identifier");
        String username = call.requiredQuery("username");
        for (Seed.Subscriber s : bank.seed.subscribers) {
            if (s.service.equals(service) && s.username.equalsIgnoreCase(username)
                    && (s.customerId == null || s.customerId.equalsIgnoreCase(call.requiredQuery("customer_id")))) {
                return s;
            }
        }
        throw ApiError.message(404, "No subscriber " + username + " found for this service");
    }
}
