// Stand-in for the bank's server (stubs/bank-server): utility bills (NEA electricity, water) that
// the customer looks up and pays; a payment debits the account and settles the bills it covers.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * get/neaofficecode, api/getneabill, api/neapay; get/khanepanicounters, api/getkhanepanibill,
 * api/khanepanipay; api/khanepani/counters, api/khanepani/dues, api/khanepani/pay (Lamki);
 * api/khanipani/hetauda, api/khanipani/hetauda/payment.
 */
final class BillEndpoints {

    private static final BigDecimal PAISA = BigDecimal.valueOf(100);

    private final Bank bank;
    /** Bills paid so far, as "customer key/bill date". */
    private final Set<String> paid = new HashSet<>();

    BillEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/get/neaofficecode", this::neaOffices);
        routes.add("GET", "/api/getneabill", this::neaBill);
        routes.add("POST", "/api/neapay", this::neaPay);
        routes.add("GET", "/get/khanepanicounters", this::khanepaniCounters);
        routes.add("GET", "/api/getkhanepanibill", this::khanepaniBill);
        routes.add("POST", "/api/khanepanipay", this::khanepaniPay);
        routes.add("POST", "/api/khanepani/counters", this::lamkiCounters);
        routes.add("POST", "/api/khanepani/dues", this::lamkiDues);
        routes.add("POST", "/api/khanepani/pay", this::lamkiPay);
        routes.add("GET", "/api/khanipani/hetauda", this::hetaudaBills);
        routes.add("POST", "/api/khanipani/hetauda/payment", this::hetaudaPay);
    }

    // ---- NEA electricity: amounts travel in paisa ----

    private Object neaOffices(HttpCall call) {
        List<Map<String, Object>> offices = new ArrayList<>();
        for (Seed.Named office : bank.seed.neaOffices) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("officeCode", office.code);
            row.put("office", office.name);
            row.put("status", "Active");
            offices.add(row);
        }
        return Envelope.ok(offices.size() + " NEA offices", offices);
    }

    /** The customer's unpaid bills, oldest first, with the customer's facts. */
    private Object neaBill(HttpCall call) {
        bank.signedIn(call);
        TopUpEndpoints.service(bank, call.requiredQuery("service_identifier"));
        Seed.NeaCustomer customer = neaCustomer(call);
        List<Map<String, Object>> payments = new ArrayList<>();
        double total = 0;
        for (Seed.Bill bill : unpaid(customer.scNo, customer.bills)) {
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("_billDate", bill.date);
            payment.put("_amount", String.valueOf((long) bill.amount));
            payments.add(payment);
            total += bill.amount;
        }
        Map<String, Object> hash = new LinkedHashMap<>();
        hash.put("Customer Name", customer.name);
        hash.put("Amount", String.valueOf((long) total));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("hashResponse", hash);
        details.put("payment", payments);
        return Envelope.ok(payments.size() + " unpaid bills", details);
    }

    /** Pays the oldest unpaid bills whose total is the amount (in paisa), and settles them. */
    private Object neaPay(HttpCall call) {
        Bank.Customer payer = bank.signedIn(call);
        Seed.Service service = TopUpEndpoints.service(bank, call.requiredQuery("service_identifier"));
        Seed.NeaCustomer customer = neaCustomer(call);
        BigDecimal paisa = Bank.amount(call.requiredQuery("amount"));
        List<Seed.Bill> settled = leadingRun(customer.scNo, customer.bills, paisa);
        BigDecimal amount = TopUpEndpoints.inRange(service, paisa.divide(PAISA, 2, RoundingMode.HALF_UP));
        Bank.Transaction transaction = bank.pay(payer, call.query("account_number"), call.query("mPin"), amount,
                BigDecimal.ZERO, service.service, customer.scNo);
        settle(customer.scNo, settled);
        return Envelope.ok("NEA bill of " + customer.name + " (SC No. " + customer.scNo + ") paid up to "
                + settled.get(settled.size() - 1).date + ": NPR " + amount.toPlainString() + ". Transaction id "
                + transaction.id + ".");
    }

    private Seed.NeaCustomer neaCustomer(HttpCall call) {
        String scNo = call.requiredQuery("scno");
        String officeCode = call.requiredQuery("office_code");
        String customerId = call.requiredQuery("customerId");
        for (Seed.NeaCustomer customer : bank.seed.neaCustomers) {
            if (customer.scNo.equals(scNo) && customer.officeCode.equals(officeCode)
                    && customer.customerId.equals(customerId)) {
                return customer;
            }
        }
        throw ApiError.message(404, "No NEA customer has the SC No. " + scNo + " and customer id " + customerId
                + " at office " + officeCode);
    }

    // ---- Khanepani: one open bill a customer, for one month ----

    private Object khanepaniCounters(HttpCall call) {
        List<Map<String, Object>> counters = new ArrayList<>();
        for (Seed.Named counter : bank.seed.khanepaniCounters) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", counter.name);
            row.put("value", counter.code);
            counters.add(row);
        }
        return Envelope.ok(counters.size() + " counters", counters);
    }

    private Object khanepaniBill(HttpCall call) {
        bank.signedIn(call);
        Seed.WaterCustomer customer = openBill(bank.seed.khanepaniCustomers, call.requiredQuery("customer_code"),
                call.requiredQuery("counter"));
        String month = call.requiredQuery("month_id");
        if (!month.equals(String.valueOf(customer.month))) {
            throw ApiError.message(404, "Customer " + customer.code + " has no bill for month " + month);
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("customer_code", customer.code);
        bill.put("customer_name", customer.name);
        bill.put("address", customer.address);
        bill.put("mobile_number", customer.mobile);
        bill.put("current_month_dues", money(customer.dues));
        bill.put("current_month_discount", money(customer.discount));
        bill.put("current_month_fine", money(customer.fine));
        bill.put("previous_dues", money(customer.previousDues));
        bill.put("total_dues", totalDues(customer).toPlainString());
        bill.put("service_charge", money(customer.serviceCharge));
        bill.put("status", "UNPAID");
        return Envelope.ok("Bill of " + customer.name, bill);
    }

    /** Pays the open bill: the amount must be its total due plus the service charge. */
    private Object khanepaniPay(HttpCall call) {
        Bank.Customer payer = bank.signedIn(call);
        Seed.Service service = TopUpEndpoints.service(bank, "khanepani_online_topup");
        Seed.WaterCustomer customer = openBill(bank.seed.khanepaniCustomers, call.requiredQuery("customer_code"),
                call.requiredQuery("counter"));
        BigDecimal charge = new BigDecimal(money(customer.serviceCharge));
        BigDecimal amount = Bank.amount(call.requiredQuery("amount"));
        if (amount.compareTo(totalDues(customer).add(charge)) != 0) {
            throw ApiError.message(400, "The amount due for customer " + customer.code + " is NPR "
                    + totalDues(customer).add(charge).toPlainString());
        }
        Bank.Transaction transaction = bank.pay(payer, call.query("account_number"), call.query("mPin"),
                TopUpEndpoints.inRange(service, amount.subtract(charge)), charge, service.service, customer.code);
        paid.add(customer.counter + "/" + customer.code);
        return Envelope.ok("Water bill of " + customer.name + " (" + customer.code + ") paid: NPR "
                + amount.toPlainString() + ". Transaction id " + transaction.id + ".");
    }

    // ---- Lamki Khanepani: the open bill by customer code ----

    private Object lamkiCounters(HttpCall call) {
        bank.signedIn(call);
        List<Map<String, Object>> counters = new ArrayList<>();
        for (Seed.Named counter : bank.seed.lamkiCounters) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CounterCode", counter.code);
            row.put("CounterName", counter.name);
            counters.add(row);
        }
        return Envelope.ok(counters.size() + " counters", counters);
    }

    private Object lamkiDues(HttpCall call) {
        bank.signedIn(call);
        Seed.WaterCustomer customer = openBill(bank.seed.lamkiCustomers, call.requiredQuery("CustomerCode"), null);
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("CustomerCode", customer.code);
        bill.put("CustomerName", customer.name);
        bill.put("Address", customer.address);
        bill.put("MobileNumber", customer.mobile);
        bill.put("CurrentMonthDues", money(customer.dues));
        bill.put("CurrentMonthDisocunt", money(customer.discount));
        bill.put("CurrentMonthFine", money(customer.fine));
        bill.put("PreviousDues", money(customer.previousDues));
        bill.put("TotalDues", totalDues(customer).toPlainString());
        bill.put("StatusCode", "0");
        bill.put("StatusMessage", "Unpaid");
        List<Object> bills = new ArrayList<>();
        bills.add(bill);
        return Envelope.ok("Dues of " + customer.name, bills);
    }

    /** Pays the open bill of the customer at its counter: the amount must be the total due. */
    private Object lamkiPay(HttpCall call) {
        Bank.Customer payer = bank.signedIn(call);
        Seed.Service service = TopUpEndpoints.service(bank, "khanipani");
        Seed.WaterCustomer customer = openBill(bank.seed.lamkiCustomers, call.requiredQuery("CustomerCode"),
                call.requiredQuery("CounterCode"));
        BigDecimal amount = Bank.amount(call.requiredQuery("Amount"));
        if (amount.compareTo(totalDues(customer)) != 0) {
            throw ApiError.message(400, "The amount due for customer " + customer.code + " is NPR "
                    + totalDues(customer).toPlainString());
        }
        Bank.Transaction transaction = bank.pay(payer, call.query("account_number"), call.query("mPin"),
                TopUpEndpoints.inRange(service, amount), BigDecimal.ZERO, service.service, customer.code);
        paid.add(customer.counter + "/" + customer.code);
        return Envelope.ok("Lamki Khanepani bill of " + customer.name + " (" + customer.code + ") paid: NPR "
                + amount.toPlainString() + ". Transaction id " + transaction.id + ".");
    }

    // ---- Hetauda Khanepani: monthly bills paid oldest first, less rebates and the advance ----

    private Object hetaudaBills(HttpCall call) {
        bank.signedIn(call);
        Seed.HetaudaCustomer customer = hetaudaCustomer(call.requiredQuery("customerId"));
        List<Map<String, Object>> bills = new ArrayList<>();
        double payable = 0;
        for (Seed.Bill bill : unpaid(customer.code, customer.bills)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date", bill.date);
            row.put("conS", bill.conS);
            row.put("rebate", bill.rebate);
            row.put("amount", bill.amount);
            bills.add(row);
            payable += bill.amount - bill.rebate;
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("customerName", customer.name);
        detail.put("meterNumber", customer.meterNumber);
        detail.put("amountPayable", payable);
        detail.put("advanceAvailable", money(advance(customer)));
        detail.put("areaNumber", customer.areaNumber);
        detail.put("opening", customer.opening);
        detail.put("hetaudaWaterSeperations", bills);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("detail", detail);
        return Envelope.ok(bills.size() + " unpaid bills", details);
    }

    /**
     * Pays the oldest LngBillCount bills up to Date: Total must be their amount, Discount their
     * rebates, Advance the customer's advance, and Paid = Total - Discount + Fine - Advance.
     */
    private Object hetaudaPay(HttpCall call) {
        Bank.Customer payer = bank.signedIn(call);
        Seed.Service service = TopUpEndpoints.service(bank, "hetauda_kanipani");
        Seed.HetaudaCustomer customer = hetaudaCustomer(call.requiredForm("AccountNo"));
        List<Seed.Bill> unpaid = unpaid(customer.code, customer.bills);
        int count = Integer.parseInt(call.requiredForm("LngBillCount"));
        if (count < 1 || count > unpaid.size() || !unpaid.get(count - 1).date.equals(call.requiredForm("Date"))) {
            throw ApiError.message(400, "The bills to pay must run from the oldest unpaid one up to "
                    + call.form("Date"));
        }
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal rebate = BigDecimal.ZERO;
        for (Seed.Bill bill : unpaid.subList(0, count)) {
            total = total.add(BigDecimal.valueOf(bill.amount));
            rebate = rebate.add(BigDecimal.valueOf(bill.rebate));
        }
        BigDecimal advance = BigDecimal.valueOf(advance(customer));
        BigDecimal amount = Bank.amount(call.requiredForm("Paid"));
        if (Bank.amount(call.requiredForm("Total")).compareTo(total) != 0
                || new BigDecimal(call.requiredForm("Discount")).compareTo(rebate) != 0
                || new BigDecimal(call.requiredForm("Advance")).compareTo(advance) != 0
                || new BigDecimal(call.requiredForm("Fine")).signum() != 0
                || amount.compareTo(total.subtract(rebate).subtract(advance)) != 0) {
            throw ApiError.message(400, "The payable amount for these bills is NPR "
                    + total.subtract(rebate).subtract(advance).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        Bank.Transaction transaction = bank.pay(payer, call.form("account_number"), call.form("mPin"),
                TopUpEndpoints.inRange(service, amount), BigDecimal.ZERO, service.service, customer.code);
        settle(customer.code, unpaid.subList(0, count));
        paid.add(customer.code + "/advance");
        return Envelope.ok("Hetauda Khanepani bills of " + customer.name + " paid up to " + call.form("Date")
                + ": NPR " + amount.toPlainString() + ". Transaction id " + transaction.id + ".");
    }

    private Seed.HetaudaCustomer hetaudaCustomer(String code) {
        for (Seed.HetaudaCustomer customer : bank.seed.hetaudaCustomers) {
            if (customer.code.equalsIgnoreCase(code)) {
                return customer;
            }
        }
        throw ApiError.message(404, "Unknown Hetauda Khanepani customer: " + code);
    }

    /** The customer's advance, until a payment uses it up. */
    private double advance(Seed.HetaudaCustomer customer) {
        return paid.contains(customer.code + "/advance") ? 0 : customer.advance;
    }

    /**
     * The customer (at that counter, or at any when counter is null) whose bill is still open;
     * 404 {"message"} otherwise.
     */
    private Seed.WaterCustomer openBill(List<Seed.WaterCustomer> customers, String code, String counter) {
        for (Seed.WaterCustomer customer : customers) {
            if (customer.code.equalsIgnoreCase(code) && (counter == null || customer.counter.equals(counter))) {
                if (paid.contains(customer.counter + "/" + customer.code)) {
                    throw ApiError.message(404, "Customer " + code + " has no unpaid bill");
                }
                return customer;
            }
        }
        throw ApiError.message(404, "Unknown customer " + code + (counter == null ? "" : " at counter " + counter));
    }

    private static BigDecimal totalDues(Seed.WaterCustomer customer) {
        return BigDecimal.valueOf(customer.dues - customer.discount + customer.fine + customer.previousDues)
                .setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- bills: paid in order, oldest first ----

    private List<Seed.Bill> unpaid(String key, List<Seed.Bill> bills) {
        List<Seed.Bill> unpaid = new ArrayList<>();
        for (Seed.Bill bill : bills) {
            if (!paid.contains(key + "/" + bill.date)) {
                unpaid.add(bill);
            }
        }
        return unpaid;
    }

    /** The oldest unpaid bills whose amounts add up to the total; 400 {"message"} when none do. */
    private List<Seed.Bill> leadingRun(String key, List<Seed.Bill> bills, BigDecimal total) {
        List<Seed.Bill> run = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Seed.Bill bill : unpaid(key, bills)) {
            run.add(bill);
            sum = sum.add(BigDecimal.valueOf(bill.amount));
            if (sum.compareTo(total) == 0) {
                return run;
            }
        }
        throw ApiError.message(400, "The amount " + total.stripTrailingZeros().toPlainString()
                + " does not settle the unpaid bills from the oldest one");
    }

    private void settle(String key, List<Seed.Bill> bills) {
        for (Seed.Bill bill : bills) {
            paid.add(key + "/" + bill.date);
        }
    }
}
