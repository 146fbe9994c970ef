// Stand-in for the bank's server (stubs/bank-server): the signed-in customer's saved beneficiaries
// (the accounts fund transfer sends to).
package bankserver;

import com.google.gson.Gson;

import java.util.List;

/** api/getbeneficiary, api/addcustomerbeneficiary, api/editcustomerbeneficiary, api/deletecustomerbeneficiary. */
final class BeneficiaryEndpoints {

    private final Bank bank;

    BeneficiaryEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/getbeneficiary", this::beneficiaries);
        routes.add("POST", "/api/addcustomerbeneficiary", this::add);
        routes.add("POST", "/api/editcustomerbeneficiary", this::edit);
        routes.add("POST", "/api/deletecustomerbeneficiary", this::delete);
    }

    private Object beneficiaries(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        bank.client(call.header("client"));
        List<Seed.Beneficiary> list = bank.beneficiariesOf(customer);
        return Envelope.ok(list.size() + " beneficiaries", list);
    }

    /** Body: a beneficiary without id. Answers the whole list, as the three changes below do. */
    private Object add(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        bank.client(call.header("client"));
        Seed.Beneficiary beneficiary = checked(customer, call, false);
        List<Seed.Beneficiary> list = bank.beneficiariesOf(customer);
        for (Seed.Beneficiary saved : list) {
            beneficiary.id = Math.max(beneficiary.id, saved.id);
        }
        beneficiary.id++;
        list.add(beneficiary);
        return Envelope.ok("Beneficiary added", list);
    }

    /** Body: the beneficiary with its id and the new values. */
    private Object edit(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        bank.client(call.header("client"));
        Seed.Beneficiary beneficiary = checked(customer, call, true);
        List<Seed.Beneficiary> list = bank.beneficiariesOf(customer);
        list.set(list.indexOf(saved(list, beneficiary.id)), beneficiary);
        return Envelope.ok("Beneficiary updated", list);
    }

    private Object delete(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        bank.client(call.header("client"));
        List<Seed.Beneficiary> list = bank.beneficiariesOf(customer);
        list.remove(saved(list, Long.parseLong(call.requiredQuery("benificiaryId"))));
        return Envelope.ok("Beneficiary deleted", list);
    }

    /**
     * The beneficiary of the body (a saved one's id when edited): a name and an account of this
     * bank that is not the customer's own nor saved already under another id.
     */
    private Seed.Beneficiary checked(Bank.Customer customer, HttpCall call, boolean edited) {
        Seed.Beneficiary beneficiary = new Gson().fromJson(call.jsonBody(), Seed.Beneficiary.class);
        if (edited) {
            saved(bank.beneficiariesOf(customer), beneficiary.id);
        } else {
            beneficiary.id = 0;
        }
        call.requiredJson("name");
        String accountNumber = call.requiredJson("accountNumber");
        if (bank.anyAccount(accountNumber) == null) {
            throw ApiError.message(404, "No account " + accountNumber + " at " + bank.seed.bankName);
        }
        if (customer.account(accountNumber) != null) {
            throw ApiError.message(400, "Your own account can not be a beneficiary");
        }
        for (Seed.Beneficiary saved : bank.beneficiariesOf(customer)) {
            if (saved.accountNumber.equals(accountNumber) && saved.id != beneficiary.id) {
                throw ApiError.message(400, "The account " + accountNumber + " is already a beneficiary");
            }
        }
        beneficiary.bankId = 1;
        beneficiary.bankName = bank.seed.bankName;
        return beneficiary;
    }

    private static Seed.Beneficiary saved(List<Seed.Beneficiary> list, long id) {
        for (Seed.Beneficiary saved : list) {
            if (saved.id == id) {
                return saved;
            }
        }
        throw ApiError.message(404, "No beneficiary " + id);
    }
}
