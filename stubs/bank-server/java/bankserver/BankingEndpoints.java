// Stand-in for the bank's server (stubs/bank-server): the Banking tab's calls (mini statement, fund
// transfer, cheque book request and stop cheque, card-less cash) and the transaction history.
package bankserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * api/ministatement, api/fundtransfer, api/chequerequest, api/chequeblockrequest, api/cardlessbank,
 * api/cardlesscash and api/transactionhistory. Statements and history are read from the ledger's
 * recorded transactions; transfers and card-less cash go through {@link Bank#pay}.
 */
final class BankingEndpoints {

    /** Largest fund transfer, as the app's form allows. */
    static final BigDecimal TRANSFER_LIMIT = new BigDecimal("50000");
    /** Card-less cash: multiples of 500, from 500 to 20000. */
    static final int CARDLESS_STEP = 500;
    static final int CARDLESS_MAX = 20000;
    /** Rows of a mini statement and of the transaction history. */
    static final int ROWS = 10;

    private final Bank bank;

    BankingEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/ministatement", this::miniStatement);
        routes.add("POST", "/api/fundtransfer", this::fundTransfer);
        routes.add("POST", "/api/chequerequest", this::chequeRequest);
        routes.add("POST", "/api/chequeblockrequest", this::chequeBlock);
        routes.add("GET", "/api/cardlessbank", this::cardlessBanks);
        routes.add("POST", "/api/cardlesscash", this::cardlessCash);
        routes.add("GET", "/api/transactionhistory", this::history);
    }

    /** The last transactions of one of the customer's accounts, oldest first, and its balance. */
    private Object miniStatement(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Bank.checkMpin(customer, call.query("mPin"));
        Bank.Account account = Bank.ownAccount(customer, call.requiredQuery("account_number"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bank.Transaction t : bank.transactions) {
            if (t.accountNumber.equals(account.accountNumber)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("transactionDate", t.dateText());
                row.put("amount", t.amount.add(t.charge));
                row.put("isCredit", t.credit);
                rows.add(row);
            }
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("ministatementList", rows.subList(Math.max(0, rows.size() - ROWS), rows.size()));
        details.put("availableBalance", account.balance);
        details.put("balanceDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return Envelope.ok("Mini statement of account " + account.accountNumber, details);
    }

    /** Moves money from one of the customer's accounts to any account of the bank. */
    private Object fundTransfer(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        String to = call.requiredForm("to_account_number");
        Bank.Customer payee = ownerOf(to);
        BigDecimal amount = Bank.amount(call.requiredForm("amount"));
        if (amount.compareTo(TRANSFER_LIMIT) > 0) {
            throw ApiError.message(400, "A transfer can be at most NPR " + TRANSFER_LIMIT.toPlainString());
        }
        if (to.equals(call.form("from_account_number"))) {
            throw ApiError.message(400, "The recipient account must differ from the sending account");
        }
        Bank.Transaction debit = bank.pay(customer, call.form("from_account_number"), call.form("mPin"), amount,
                BigDecimal.ZERO, "Fund Transfer", to);
        Bank.Account credited = payee.account(to);
        credited.balance = credited.balance.add(amount);
        bank.record(payee.mobile, credited, "Fund Transfer", debit.accountNumber, amount, BigDecimal.ZERO, true);
        return Envelope.ok(AccountEndpoints.npr(amount) + " transferred from " + debit.accountNumber + " to "
                + to + ". Transaction id " + debit.id);
    }

    /** Records a request for a cheque book of so many leaves. */
    private Object chequeRequest(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Bank.checkMpin(customer, call.requiredJson("mPin"));
        Bank.Account account = Bank.ownAccount(customer, call.requiredJson("accountNumber"));
        int leaves = number(call.requiredJson("chequeLeaves"), "number of cheque leaves");
        bank.chequeOrders.add("REQUEST " + account.accountNumber + " " + leaves);
        return Envelope.ok("Cheque book requested", "Your request for a cheque book of " + leaves
                + " leaves for account " + account.accountNumber + " has been received.");
    }

    /** Records a stop order on one cheque of one of the customer's accounts. */
    private Object chequeBlock(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Bank.checkMpin(customer, call.requiredJson("mPin"));
        Bank.Account account = Bank.ownAccount(customer, call.requiredJson("accountNumber"));
        String chequeNumber = call.requiredJson("chequeNumber");
        number(chequeNumber, "cheque number");
        String order = "STOP " + account.accountNumber + " " + chequeNumber;
        if (bank.chequeOrders.contains(order)) {
            throw ApiError.message(400, "Cheque " + chequeNumber + " of account " + account.accountNumber
                    + " is already stopped");
        }
        bank.chequeOrders.add(order);
        return Envelope.ok("Cheque stopped", "Cheque " + chequeNumber + " of account " + account.accountNumber
                + " has been stopped.");
    }

    /** The banks whose ATMs pay card-less cash. */
    private Object cardlessBanks(HttpCall call) {
        bank.signedIn(call);
        bank.client(call.header("client"));
        return Envelope.ok(bank.seed.cardlessBanks.size() + " card-less banks", bank.seed.cardlessBanks);
    }

    /**
     * Debits the amount from one of the customer's accounts and sends by SMS the code that
     * withdraws it at the chosen bank's ATM.
     */
    private Object cardlessCash(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        String bankId = call.requiredQuery("cardlessbank_id");
        Seed.CardlessBank atmBank = null;
        for (Seed.CardlessBank candidate : bank.seed.cardlessBanks) {
            if (String.valueOf(candidate.cardlessBankId).equals(bankId)) {
                atmBank = candidate;
            }
        }
        if (atmBank == null) {
            throw ApiError.message(404, "Unknown card-less bank: " + bankId);
        }
        BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
        if (amount.remainder(BigDecimal.valueOf(CARDLESS_STEP)).signum() != 0
                || amount.compareTo(BigDecimal.valueOf(CARDLESS_MAX)) > 0) {
            throw ApiError.message(400, "Amount must be a multiple of " + CARDLESS_STEP + " up to " + CARDLESS_MAX);
        }
        String phone = call.requiredQuery("phone_number");
        bank.pay(customer, call.query("account_number"), call.query("mPin"), amount, BigDecimal.ZERO,
                "Card-less Cash", atmBank.cardlessBankName);
        Bank.sms(phone, "Your card-less cash code is " + bank.newCode().value + " for "
                + AccountEndpoints.npr(amount) + " at any " + atmBank.cardlessBankName + " ATM.");
        return Envelope.ok("An OTP has been sent by SMS to " + phone);
    }

    /** The customer's last transactions on any of their accounts, newest first. */
    private Object history(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Bank.checkMpin(customer, call.query("mPin"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = bank.transactions.size() - 1; i >= 0 && rows.size() < ROWS; i--) {
            Bank.Transaction t = bank.transactions.get(i);
            if (t.mobile.equals(customer.mobile)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", t.dateText());
                row.put("accountNumber", t.accountNumber);
                row.put("service", t.service);
                row.put("serviceTo", t.serviceTo);
                row.put("amount", t.amount);
                row.put("status", t.credit ? "Credited" : "Debited");
                rows.add(row);
            }
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("lastPage", 1);
        details.put("transactionList", rows);
        details.put("currentPage", 1);
        return Envelope.ok(rows.size() + " transactions", details);
    }

    /** The customer who holds this account; 404 {"message"} when no one does. */
    private Bank.Customer ownerOf(String accountNumber) {
        for (Seed.Customer c : bank.seed.customers) {
            Bank.Customer customer = bank.customer(c.mobile);
            if (customer.account(accountNumber) != null) {
                return customer;
            }
        }
        throw ApiError.message(404, "No account " + accountNumber + " at " + bank.seed.bankName);
    }

    /** A positive whole number; 400 {"message"} otherwise. */
    private static int number(String text, String what) {
        try {
            int value = Integer.parseInt(text);
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw ApiError.message(400, "Invalid " + what + ": " + text);
    }
}
