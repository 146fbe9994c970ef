// Stand-in for the bank's server (stubs/bank-server): the signed-in customer's accounts and
// balance, the payable services and the bank's banking services.
package bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** api/accounts, api/getbalance, api/services and appServiceManagement/appServices. */
final class AccountEndpoints {

    private final Bank bank;

    AccountEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/accounts", this::accounts);
        routes.add("GET", "/api/getbalance", this::balance);
        routes.add("GET", "/api/services", this::services);
        routes.add("GET", "/appServiceManagement/appServices/bank/app/", this::bankingServices);
    }

    /** The customer's accounts; accountMode LOAN for a loan account, else CURRENT. */
    private Object accounts(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        bank.client(call.header("client"));
        List<Map<String, Object>> rows = new ArrayList<>();
        long id = 1;
        for (Bank.Account account : customer.accounts) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id++);
            row.put("accountNumber", account.accountNumber);
            row.put("accountName", customer.name);
            row.put("bank", bank.seed.bankName);
            row.put("branch", account.branch);
            row.put("accountMode", "Loan".equalsIgnoreCase(account.type) ? "LOAN" : "CURRENT");
            row.put("primaryAccount", account == customer.accounts.get(0));
            rows.add(row);
        }
        return Envelope.ok(rows.size() + " accounts", rows);
    }

    /** The balance of one of the customer's accounts, with the mPIN: details "NPR 1,234.50". */
    private Object balance(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Bank.checkMpin(customer, call.query("mPin"));
        Bank.Account account = Bank.ownAccount(customer, call.requiredQuery("account_number"));
        return Envelope.ok("Available balance of account " + account.accountNumber, npr(account.balance));
    }

    /** The payable services, each with the limits its screen checks. */
    private Object services(HttpCall call) {
        bank.signedIn(call);
        return Envelope.ok(bank.seed.payableServices.size() + " services", bank.seed.payableServices);
    }

    /** The banking services of the app in the path (e.g. loan_payment) and whether each is Active. */
    private Object bankingServices(HttpCall call) {
        bank.client(call.path.substring("/appServiceManagement/appServices/bank/app/".length()));
        return Envelope.ok("Banking services", bank.seed.bankingServices);
    }

    static String npr(BigDecimal amount) {
        return String.format(Locale.ROOT, "NPR %,.2f", amount);
    }
}
