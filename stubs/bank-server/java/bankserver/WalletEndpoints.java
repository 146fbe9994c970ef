// Stand-in for the bank's server (stubs/bank-server): loading money from an account to a wallet,
// and the charge of a load.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** api/wallet/list, api/services/charge/get (serviceChargeOf=WALLET) and api/wallet/load. */
final class WalletEndpoints {

    private final Bank bank;

    WalletEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/wallet/list", this::wallets);
        routes.add("GET", "/api/services/charge/get", this::charge);
        routes.add("POST", "/api/wallet/load", this::load);
    }

    private Object wallets(HttpCall call) {
        bank.signedIn(call);
        return Envelope.ok(bank.seed.wallets.size() + " wallets", bank.seed.wallets);
    }

    private Seed.Wallet wallet(String id) {
        for (Seed.Wallet wallet : bank.seed.wallets) {
            if (String.valueOf(wallet.id).equals(id)) {
                return wallet;
            }
        }
        throw ApiError.message(404, "No such wallet: " + id);
    }

    /** The wallet's percent of the amount, to the paisa. */
    private static BigDecimal chargeOf(Seed.Wallet wallet, BigDecimal amount) {
        return amount.multiply(BigDecimal.valueOf(wallet.chargePercent)).divide(BigDecimal.valueOf(100), 2,
                RoundingMode.HALF_UP);
    }

    private Object charge(HttpCall call) {
        bank.signedIn(call);
        if (!"WALLET".equalsIgnoreCase(call.requiredQuery("serviceChargeOf"))) {
            throw ApiError.message(404, "No charge rule for " + call.query("serviceChargeOf"));
        }
        Seed.Wallet wallet = wallet(call.requiredQuery("associatedId"));
        BigDecimal charge = chargeOf(wallet, Bank.amount(call.requiredQuery("amount")));
        return Envelope.ok("Charge of a load to " + wallet.name, charge.doubleValue());
    }

    /** Refuses an amount out of the wallet's limits, then pays amount + charge from the account. */
    private Object load(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.Wallet wallet = wallet(call.requiredForm("wallet_id"));
        String descOne = call.requiredForm("desc_one");
        String descTwo = call.requiredForm("desc_two");
        BigDecimal amount = Bank.amount(call.requiredForm("amount"));
        if (amount.doubleValue() < wallet.minAmount || amount.doubleValue() > wallet.maxAmount) {
            throw ApiError.message(400, String.format(Locale.ROOT, "The amount to load to %s must be from NPR %.0f to NPR %.0f",
                    wallet.name, wallet.minAmount, wallet.maxAmount));
        }
        Bank.Transaction paid = bank.pay(customer, call.requiredForm("account_number"), call.form("mPin"), amount,
                chargeOf(wallet, amount), "Load to " + wallet.name, descOne);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("walletName", wallet.name);
        details.put("walletIcon", wallet.icon);
        details.put("amount", amount.toPlainString());
        details.put("descOneFieldName", wallet.descOneFieldName);
        details.put("descOneFieldValue", descOne);
        details.put("descTwoFieldName", wallet.descTwoFieldName);
        details.put("descTwoFieldValue", descTwo);
        details.put("accountNumber", paid.accountNumber);
        return Envelope.ok("NPR " + amount.toPlainString() + " loaded to " + wallet.name, details);
    }
}
