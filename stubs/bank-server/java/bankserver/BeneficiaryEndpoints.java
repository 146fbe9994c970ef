// Stand-in for the bank's server (stubs/bank-server): the signed-in customer's saved beneficiaries
// (the accounts fund transfer sends to).
package bankserver;

import java.util.ArrayList;
import java.util.List;

/** api/getbeneficiary. */
final class BeneficiaryEndpoints {

    private final Bank bank;

    BeneficiaryEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/getbeneficiary", this::beneficiaries);
    }

    private Object beneficiaries(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        bank.client(call.header("client"));
        List<Seed.Beneficiary> list = bank.beneficiariesOf(customer);
        return Envelope.ok(list.size() + " beneficiaries", list);
    }
}
