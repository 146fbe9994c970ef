// Stand-in for the bank's server (stubs/bank-server): insurance. The premium form pays an insurer
// chosen from a list; the insurers' own services look a policy up by its number (and date of birth
// or document number where they ask for it) and take its premium due.
package bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** api/insurance/search, api/insurance/policy, api/insurance/pay. */
final class InsuranceEndpoints {

    private final Bank bank;

    InsuranceEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/insurance/search", this::insurers);
        // The form asks the categories of an insurer (insurance_slug) on the policy look-up's path.
        routes.add("GET", "/api/insurance/policy", call -> call.query("insurance_slug") != null ? categories(call) : policy(call));
        routes.add("POST", "/api/insurance/pay", call -> call.query("insurance_slug") != null ? payPremium(call) : payPolicy(call));
    }

    private Object insurers(HttpCall call) {
        bank.signedIn(call);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Seed.Insurer insurer : bank.seed.insurers) {
            rows.add(Map.of("insurance_slug", insurer.slug, "insurance_name", insurer.name));
        }
        return Envelope.ok(rows.size() + " insurers", rows);
    }

    private Object categories(HttpCall call) {
        bank.signedIn(call);
        return Envelope.ok("Policy categories", insurer(call.query("insurance_slug")).categories);
    }

    /** The premium form: any policy number of a listed insurer, in one of its categories. */
    private Object payPremium(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Insurer insurer = insurer(call.query("insurance_slug"));
        if (!insurer.categories.contains(call.requiredQuery("policy_category"))) {
            throw ApiError.message(400, insurer.name + " has no policy category " + call.query("policy_category"));
        }
        String policyNumber = call.requiredQuery("policy_number");
        BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
        Bank.Transaction transaction = bank.pay(customer, call.query("account_number"), call.query("mPin"), amount,
                BigDecimal.ZERO, insurer.name, policyNumber);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("Result Message", "Policy " + policyNumber + " of " + call.requiredQuery("customer_name") + " credited");
        details.put("transactionIdentifier", String.valueOf(transaction.id));
        details.put("status", "SUCCESS");
        return Envelope.ok("NPR " + amount.toPlainString() + " paid to " + insurer.name + ".", details);
    }

    private Object policy(HttpCall call) {
        bank.signedIn(call);
        return Envelope.ok("Policy found", Map.of("hashResponse", policyOf(call).details));
    }

    /** Pays the premium due of a policy; the amount must be that premium. */
    private Object payPolicy(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Policy policy = policyOf(call);
        BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
        if (amount.compareTo(Bank.amount(policy.due)) != 0) {
            throw ApiError.message(400, "The premium due on policy " + policy.policyNo + " is NPR " + policy.due);
        }
        Bank.Transaction transaction = bank.pay(customer, call.query("account_number"), call.query("mPin"), amount,
                BigDecimal.ZERO, TopUpEndpoints.service(bank, policy.service).service, policy.policyNo);
        Map<String, Object> reply = Envelope.ok("Premium of NPR " + amount.toPlainString() + " paid for policy "
                + policy.policyNo + ". Transaction id " + transaction.id);
        reply.put("transactionIdentifier", String.valueOf(transaction.id));
        return reply;
    }

    private Seed.Insurer insurer(String slug) {
        for (Seed.Insurer insurer : bank.seed.insurers) {
            if (insurer.slug.equals(slug)) {
                return insurer;
            }
        }
        throw ApiError.message(404, "No insurer " + slug);
    }

    /** The policy of the service with that number, and the date of birth or document number it asks. */
    private Seed.Policy policyOf(HttpCall call) {
        String service = call.requiredQuery("service_identifier");
        String policyNo = call.requiredQuery("username");
        for (Seed.Policy policy : bank.seed.policies) {
            if (policy.service.equals(service) && policy.policyNo.equalsIgnoreCase(policyNo)
                    && (policy.dob == null || policy.dob.equals(call.query("dob")))
                    && (policy.documentNo == null || policy.documentNo.equalsIgnoreCase(call.query("documentNo")))) {
                return policy;
            }
        }
        throw ApiError.message(404, "No policy " + policyNo + " found with these details");
    }
}
