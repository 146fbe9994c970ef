// Stand-in for the bank's server (stubs/bank-server): paying a merchant whose QR code the app
// scanned, either the app's own code (merchant code) or a QPay code (its raw text).
package bankserver;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/** api/qr/pay, api/qpay/merchant_detail and api/qpay/payment. */
final class QrEndpoints {

    private final Bank bank;

    QrEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("POST", "/api/qr/pay", this::qrPay);
        routes.add("POST", "/api/qpay/merchant_detail", this::qpayMerchant);
        routes.add("POST", "/api/qpay/payment", this::qpayPay);
    }

    /** Body {merchantCode, accountNumber, amount, remarks}, mPin in the query. */
    private Object qrPay(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        String code = call.requiredJson("merchantCode");
        Seed.QrMerchant merchant = null;
        for (Seed.QrMerchant m : bank.seed.qrMerchants) {
            if (m.code.equals(code)) {
                merchant = m;
            }
        }
        if (merchant == null) {
            throw ApiError.message(404, "No merchant has the code " + code);
        }
        BigDecimal amount = Bank.amount(call.requiredJson("amount"));
        bank.pay(customer, call.requiredJson("accountNumber"), call.query("mPin"), amount, BigDecimal.ZERO,
                "QR Payment", merchant.name);
        return Envelope.ok("NPR " + amount.toPlainString() + " paid to " + merchant.name);
    }

    /** The merchant of a QPay code; a text that is no QPay code is refused with code M0001. */
    private Seed.QPayMerchant qpayMerchant(String payLoad) {
        for (Seed.QPayMerchant merchant : bank.seed.qpayMerchants) {
            if (merchant.payLoad.equals(payLoad)) {
                return merchant;
            }
        }
        ApiError invalid = ApiError.message(400, "Invalid QR code");
        invalid.body.put("code", "M0001");
        throw invalid;
    }

    private Object qpayMerchant(HttpCall call) {
        bank.signedIn(call);
        Seed.QPayMerchant merchant = qpayMerchant(call.requiredQuery("pay_load"));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("merchant_name", merchant.name);
        details.put("merchant_city", merchant.city);
        details.put("amount", merchant.amount);
        return Envelope.ok("QPay merchant", details);
    }

    /** A code that fixes the amount takes that amount only. */
    private Object qpayPay(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Seed.QPayMerchant merchant = qpayMerchant(call.requiredQuery("pay_load"));
        BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
        if (merchant.amount != null && amount.compareTo(Bank.amount(merchant.amount)) != 0) {
            throw ApiError.message(400, "This QR code takes NPR " + merchant.amount + " only");
        }
        bank.pay(customer, call.requiredQuery("account_number"), call.query("mPin"), amount, BigDecimal.ZERO,
                "QPay Payment", merchant.name);
        return Envelope.ok("NPR " + amount.toPlainString() + " paid to " + merchant.name);
    }
}
