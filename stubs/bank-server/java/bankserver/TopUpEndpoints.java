// Stand-in for the bank's server (stubs/bank-server): mobile and phone top-up, the Subisu payment,
// WorldLink renewal and data packs, with the rules of each service (number format, amount range) and the ledger.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** api/topup, api/subisupay, api/wlinkpackages, api/wlinkpay, api/data_pack/packages, api/data_pack/pay. */
final class TopUpEndpoints {

    private final Bank bank;

    TopUpEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("POST", "/api/topup", this::topUp);
        routes.add("POST", "/api/subisupay", this::subisuPay);
        routes.add("GET", "/api/wlinkpackages", this::wlinkPackages);
        routes.add("POST", "/api/wlinkpay", this::wlinkPay);
        routes.add("GET", "/api/data_pack/packages", this::dataPacks);
        routes.add("POST", "/api/data_pack/pay", this::dataPackPay);
    }

    /** Tops up the phone number of the service from one of the customer's accounts. */
    private Object topUp(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Service service = service(bank, call.requiredQuery("service_identifier"));
        String phone = call.requiredQuery("phone_number");
        checkNumber(service, phone);
        BigDecimal amount = inRange(service, Bank.amount(call.requiredQuery("amount")));
        Bank.Transaction transaction = bank.pay(customer, call.query("account_number"), call.query("mPin"), amount,
                BigDecimal.ZERO, service.service, phone);
        return Envelope.ok(service.service + " top up of NPR " + amount.toPlainString() + " to " + phone
                + " is successful. Transaction id " + transaction.id + ".");
    }

    /** Pays a Subisu customer's bill; the customer id must be a Subisu customer. */
    private Object subisuPay(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Service service = service(bank, call.requiredQuery("service_identifier"));
        String customerId = call.requiredQuery("customerId");
        Seed.Named subisuCustomer = named(bank.seed.subisuCustomers, customerId, "Subisu customer");
        String phone = call.requiredQuery("phone_number");
        BigDecimal amount = inRange(service, Bank.amount(call.requiredQuery("amount")));
        Bank.Transaction transaction = bank.pay(customer, call.query("account_number"), call.query("mPin"), amount,
                BigDecimal.ZERO, service.service, customerId);
        return Envelope.ok("Subisu payment of NPR " + amount.toPlainString() + " for " + subisuCustomer.name + " ("
                + customerId + ", " + phone + ") is successful. Transaction id " + transaction.id + ".");
    }

    /** The WorldLink user's facts and the packages to renew with. */
    private Object wlinkPackages(HttpCall call) {
        bank.signedIn(call);
        service(bank, call.requiredQuery("service_identifier"));
        Seed.WlinkUser user = wlinkUser(call);
        Map<String, Object> hash = new LinkedHashMap<>();
        hash.put("Customer Name", user.name);
        hash.put("Reserve Info", user.reserveInfo);
        List<Map<String, Object>> packages = new ArrayList<>();
        for (Seed.Package wlinkPackage : user.packages) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", wlinkPackage.code);
            row.put("name", wlinkPackage.name);
            row.put("amount", wlinkPackage.amount);
            packages.add(row);
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("hashResponse", hash);
        details.put("packages", packages);
        return Envelope.ok(packages.size() + " packages", details);
    }

    /** Renews the user with the package in the body ("packageId"); the amount (paisa) must be its price. */
    private Object wlinkPay(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Service service = service(bank, call.requiredQuery("service_identifier"));
        Seed.WlinkUser user = wlinkUser(call);
        Seed.Package chosen = null;
        String packageId = call.requiredJson("packageId");
        for (Seed.Package wlinkPackage : user.packages) {
            if (wlinkPackage.code.equals(packageId)) {
                chosen = wlinkPackage;
            }
        }
        if (chosen == null) {
            throw ApiError.message(404, "Unknown WorldLink package: " + packageId);
        }
        BigDecimal paisa = Bank.amount(call.requiredQuery("amount"));
        if (paisa.compareTo(new BigDecimal(chosen.amount)) != 0) {
            throw ApiError.message(400, "The amount does not match the price of " + chosen.name);
        }
        BigDecimal amount = inRange(service, paisa.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        Bank.Transaction transaction = bank.pay(customer, call.query("account_number"), call.query("mPin"), amount,
                BigDecimal.ZERO, service.service, user.username);
        return Envelope.ok("WorldLink " + user.username + " renewed with " + chosen.name + " for NPR "
                + amount.toPlainString() + ". Transaction id " + transaction.id + ".");
    }

    private Seed.WlinkUser wlinkUser(HttpCall call) {
        String username = call.requiredQuery("wlink_username");
        for (Seed.WlinkUser user : bank.seed.wlinkUsers) {
            if (user.username.equalsIgnoreCase(username)) {
                return user;
            }
        }
        throw ApiError.message(404, "Unknown WorldLink username: " + username);
    }

    /** The data packs on sale. */
    private Object dataPacks(HttpCall call) {
        bank.signedIn(call);
        Seed.Service service = service(bank, call.requiredQuery("service_identifier"));
        Map<String, Object> hash = new LinkedHashMap<>();
        hash.put("Operator", service.service);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("hashResponse", hash);
        details.put("packages", bank.seed.dataPacks);
        return Envelope.ok(bank.seed.dataPacks.size() + " data packs", details);
    }

    /** Buys the data pack of the body ("code") for a number of the service; the amount must be its price. */
    private Object dataPackPay(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Service service = service(bank, call.requiredQuery("service_identifier"));
        String phone = call.requiredQuery("phone_number");
        checkNumber(service, phone);
        String code = call.requiredJson("code");
        Seed.Package pack = null;
        for (Seed.Package dataPack : bank.seed.dataPacks) {
            if (dataPack.code.equals(code)) {
                pack = dataPack;
            }
        }
        if (pack == null) {
            throw ApiError.message(404, "Unknown data pack: " + code);
        }
        BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
        if (amount.compareTo(new BigDecimal(pack.amount)) != 0) {
            throw ApiError.message(400, "The amount does not match the price of " + pack.name);
        }
        Bank.Transaction transaction = bank.pay(customer, call.query("account_number"), call.query("mPin"),
                inRange(service, amount), BigDecimal.ZERO, service.service, phone);
        return Envelope.ok(pack.name + " bought for " + phone + " for NPR " + amount.toPlainString()
                + ". Transaction id " + transaction.id + ".");
    }

    // ---- rules shared by the service screens ----

    /** The payable service with this unique identifier; 404 {"message"} otherwise. */
    static Seed.Service service(Bank bank, String uniqueIdentifier) {
        for (Seed.Service service : bank.seed.payableServices) {
            if (service.uniqueIdentifier.equals(uniqueIdentifier)) {
                return service;
            }
        }
        throw ApiError.message(404, "Unknown service: " + uniqueIdentifier);
    }

    /** The amount when it lies within the service's range; 400 {"message"} otherwise. */
    static BigDecimal inRange(Seed.Service service, BigDecimal amount) {
        if (amount.compareTo(new BigDecimal(service.minValue)) < 0 || amount.compareTo(new BigDecimal(service.maxValue)) > 0) {
            throw ApiError.message(400, "The amount for " + service.service + " must be from NPR " + service.minValue
                    + " to NPR " + service.maxValue);
        }
        return amount;
    }

    /** Refuses a number that does not start with one of the service's prefixes or has the wrong length. */
    static void checkNumber(Seed.Service service, String number) {
        boolean prefixed = false;
        for (String prefix : service.labelPrefix.split(",")) {
            prefixed |= number.startsWith(prefix.trim());
        }
        if (!prefixed || !number.matches("\\d+") || number.length() < Integer.parseInt(service.labelMinLength)
                || number.length() > Integer.parseInt(service.labelMaxLength)) {
            throw ApiError.message(404, number + " is not a " + service.service + " number");
        }
    }

    /** The entry with this code; 404 {"message"} naming what it is otherwise. */
    static Seed.Named named(Iterable<Seed.Named> list, String code, String what) {
        for (Seed.Named named : list) {
            if (named.code.equalsIgnoreCase(code.trim())) {
                return named;
            }
        }
        throw ApiError.message(404, "Unknown " + what + ": " + code);
    }
}
