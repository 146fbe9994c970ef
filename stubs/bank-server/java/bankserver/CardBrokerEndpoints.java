// Stand-in for the bank's server (stubs/bank-server): credit card bills and share broker payments.
// Each pays a payee from a seeded list (card issuers, brokers) with a charge that follows the
// amount, debited with it from one of the customer's accounts.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** api/credit_card/issuer/list, charge, payment; api/broker/list, charge, payment. */
final class CardBrokerEndpoints {

    private final Bank bank;

    CardBrokerEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/credit_card/issuer/list", this::issuers);
        routes.add("GET", "/api/credit_card/charge", call -> {
            bank.signedIn(call);
            BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
            return Envelope.ok("Charge", charge(payee(bank.seed.cardIssuers, call.query("bankCode")), amount).doubleValue());
        });
        routes.add("POST", "/api/credit_card/payment", this::payCard);
        routes.add("GET", "/api/broker/list", this::brokers);
        routes.add("GET", "/api/broker/charge", call -> {
            bank.signedIn(call);
            BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
            return Envelope.ok("Charge", charge(payee(bank.seed.brokers, call.query("code")), amount).intValueExact());
        });
        routes.add("POST", "/api/broker/payment", this::payBroker);
    }

    private Object issuers(HttpCall call) {
        bank.signedIn(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seed.Payee issuer : bank.seed.cardIssuers) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bankCode", issuer.code);
            row.put("bankName", issuer.name);
            row.put("type", "CREDIT_CARD");
            rows.add(row);
        }
        Map<String, Object> reply = Envelope.ok(rows.size() + " card issuers");
        reply.put("data", rows);
        return reply;
    }

    private Object brokers(HttpCall call) {
        bank.signedIn(call);
        bank.client(call.header("client"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Seed.Payee broker : bank.seed.brokers) {
            rows.add(Map.of("code", broker.code, "name", broker.name));
        }
        return Envelope.ok(rows.size() + " brokers", rows);
    }

    /** Body {accountNumber, amount, bankCode, cardHolderName, creditCardNumber, remarks}; mPin in the query. */
    private Object payCard(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Payee issuer = payee(bank.seed.cardIssuers, call.requiredJson("bankCode"));
        String card = call.requiredJson("creditCardNumber").replace(" ", "");
        if (!card.matches("\\d{16}")) {
            throw ApiError.message(400, "A card number has 16 digits");
        }
        String holder = call.requiredJson("cardHolderName");
        BigDecimal amount = Bank.amount(call.requiredJson("amount"));
        Bank.Transaction transaction = bank.pay(customer, call.requiredJson("accountNumber"), call.query("mPin"),
                amount, charge(issuer, amount), issuer.name + " credit card", "card " + card.substring(12) + " of " + holder);
        return done(transaction, "Credit card payment", "NPR " + amount.toPlainString() + " paid to the " + issuer.name
                + " card ending " + card.substring(12) + " of " + holder + ", charge NPR " + transaction.charge.toPlainString());
    }

    /** Body {accountNumber, amount, brokerCode, clientName, clientId, mobileNumber, remarks}; mPin in the query. */
    private Object payBroker(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Payee broker = payee(bank.seed.brokers, call.requiredJson("brokerCode"));
        String client = call.requiredJson("clientId");
        call.requiredJson("clientName");
        BigDecimal amount = Bank.amount(call.requiredJson("amount"));
        Bank.Transaction transaction = bank.pay(customer, call.requiredJson("accountNumber"), call.query("mPin"),
                amount, charge(broker, amount), broker.name, "client " + client);
        return done(transaction, "Broker payment", "NPR " + amount.toPlainString() + " paid to " + broker.name
                + " for client " + client + ", charge NPR " + transaction.charge.toPlainString());
    }

    /** The reply of a payment: details = what was paid, detail = {status, transactionIdentifier}. */
    private static Object done(Bank.Transaction transaction, String message, String details) {
        Map<String, Object> reply = Envelope.ok(message, details);
        reply.put("detail", Map.of("status", "SUCCESS", "transactionIdentifier", String.valueOf(transaction.id)));
        return reply;
    }

    /** chargePercent of the amount, at least minCharge, in whole rupees. */
    static BigDecimal charge(Seed.Payee payee, BigDecimal amount) {
        BigDecimal charge = amount.multiply(BigDecimal.valueOf(payee.chargePercent)).divide(BigDecimal.valueOf(100))
                .max(BigDecimal.valueOf(payee.minCharge));
        return charge.setScale(0, RoundingMode.CEILING).setScale(2);
    }

    private static Seed.Payee payee(List<Seed.Payee> payees, String code) {
        for (Seed.Payee payee : payees) {
            if (payee.code.equals(code)) {
                return payee;
            }
        }
        throw ApiError.message(404, "No payee with the code " + code);
    }
}
