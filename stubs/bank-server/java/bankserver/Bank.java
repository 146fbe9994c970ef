// Stand-in for the bank's server (stubs/bank-server): its in-memory state, seeded from seed.json,
// the rules of service activation and device verification, and the ledger that payments write.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** All state of the server. Every method runs under the server's single lock. */
final class Bank {

    static final class Customer {
        final String mobile;
        final String name;
        /** Null until the customer activates the service (sign-up ends by setting it). */
        String mPin;
        final List<Account> accounts = new ArrayList<>();

        Customer(String mobile, String name, String mPin) {
            this.mobile = mobile;
            this.name = name;
            this.mPin = mPin;
        }

        boolean isActive() {
            return mPin != null;
        }

        Account account(String accountNumber) {
            for (Account account : accounts) {
                if (account.accountNumber.equals(accountNumber)) {
                    return account;
                }
            }
            return null;
        }
    }

    static final class Account {
        final String accountNumber;
        final String type;
        final String branch;
        BigDecimal balance;

        Account(String accountNumber, String type, String branch, BigDecimal balance) {
            this.accountNumber = accountNumber;
            this.type = type;
            this.branch = branch;
            this.balance = balance;
        }
    }

    /** One recorded movement of money on an account: statements, history and receipts read these. */
    static final class Transaction {
        final long id;
        final Date date = new Date();
        final String mobile;
        final String accountNumber;
        /** The service or kind of movement, e.g. "Fund Transfer" or a service name. */
        final String service;
        /** Whom or what it went to (or came from): an account, a phone, a customer id. */
        final String serviceTo;
        final BigDecimal amount;
        final BigDecimal charge;
        final boolean credit;
        final BigDecimal balanceAfter;

        Transaction(long id, String mobile, String accountNumber, String service, String serviceTo,
                BigDecimal amount, BigDecimal charge, boolean credit, BigDecimal balanceAfter) {
            this.id = id;
            this.mobile = mobile;
            this.accountNumber = accountNumber;
            this.service = service;
            this.serviceTo = serviceTo;
            this.amount = amount;
            this.charge = charge;
            this.credit = credit;
            this.balanceAfter = balanceAfter;
        }

        String dateText() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
        }
    }

    /** A one-time code sent by SMS and the time it stops being valid. */
    static final class Code {
        final String value;
        final long expiresAtMillis;

        Code(String value, long expiresAtMillis) {
            this.value = value;
            this.expiresAtMillis = expiresAtMillis;
        }

        boolean isExpired() {
            return System.currentTimeMillis() >= expiresAtMillis;
        }
    }

    /** A service activation in progress for one mobile number. */
    static final class SignUp {
        final String clientId;
        final String accountNumber;
        final Code otp;
        boolean otpVerified;

        SignUp(String clientId, String accountNumber, Code otp) {
            this.clientId = clientId;
            this.accountNumber = accountNumber;
            this.otp = otp;
        }
    }

    final Seed seed;
    final Tokens tokens;
    private final Map<String, Seed.Client> clients = new LinkedHashMap<>();
    private final Map<String, Customer> customersByMobile = new LinkedHashMap<>();
    /** Activations in progress, by mobile number. */
    final Map<String, SignUp> signUps = new HashMap<>();
    /** Device verification codes sent at login, by OAuth user name. */
    final Map<String, Code> deviceCodes = new HashMap<>();
    /** The SMS token of the user's verified device, by OAuth user name (one device per user). */
    final Map<String, String> smsTokens = new HashMap<>();
    /** Push token and FCM project of the user's device, by OAuth user name. */
    final Map<String, String[]> pushTokens = new HashMap<>();
    /** Saved beneficiaries, by customer mobile (a copy of the seed's, changed by the app). */
    private final Map<String, List<Seed.Beneficiary>> beneficiaries = new HashMap<>();
    /** Ids of the notices each customer has opened, by customer mobile. */
    final Map<String, java.util.Set<Long>> viewedNotices = new HashMap<>();
    /** Every transaction recorded, oldest first. */
    final List<Transaction> transactions = new ArrayList<>();
    private long nextTransactionId = 100001;
    /** Cheque book requests and stop orders (Banking tab), e.g. "REQUEST 0010100000001 25". */
    final List<String> chequeOrders = new ArrayList<>();
    private final Map<String, String> lastOtpByMobile = new HashMap<>();
    private final Map<String, String> lastVerificationCodeByMobile = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Bank(Seed seed) {
        this.seed = seed;
        this.tokens = new Tokens(seed.tokenLifetimeSeconds);
        for (Seed.Client client : seed.clients) {
            clients.put(client.clientId, client);
        }
        for (Seed.Customer c : seed.customers) {
            Customer customer = new Customer(c.mobile, c.name, c.mPin);
            for (Seed.Account a : c.accounts) {
                customer.accounts.add(new Account(a.accountNumber, a.type, a.branch, BigDecimal.valueOf(a.balance)));
            }
            customersByMobile.put(customer.mobile, customer);
        }
    }

    /** The client with this id; 400 {"message"} when missing or unknown. */
    Seed.Client client(String clientId) {
        if (clientId == null || clientId.trim().isEmpty()) {
            throw ApiError.message(400, "Missing client id");
        }
        Seed.Client client = clients.get(clientId.trim());
        if (client == null) {
            throw ApiError.message(400, "Unknown client: " + clientId);
        }
        return client;
    }

    /** Like {@link #client(String)} but answers with the OAuth error the token endpoint uses. */
    Seed.Client authenticateClient(String clientId, String clientSecret) {
        Seed.Client client = clientId == null ? null : clients.get(clientId);
        if (client == null || !client.clientSecret.equals(clientSecret)) {
            throw ApiError.oauth(401, "invalid_client", "Bad client credentials");
        }
        return client;
    }

    Customer customer(String mobile) {
        return mobile == null ? null : customersByMobile.get(mobile);
    }

    /** The customer owning this mobile number and this account; 404 {"message"} otherwise. */
    Customer customerWithAccount(String mobile, String accountNumber) {
        Customer customer = customer(mobile);
        if (customer == null || customer.account(accountNumber) == null) {
            throw ApiError.message(404, "No customer has the mobile number " + mobile
                    + " with the account number " + accountNumber);
        }
        return customer;
    }

    /** A fresh 6-digit code valid for the configured lifetime. */
    Code newCode() {
        String value = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        return new Code(value, System.currentTimeMillis() + seed.codeLifetimeSeconds * 1000);
    }

    /** A random 32-hex-digit SMS token for a verified device. */
    String newSmsToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    long codeLifetimeMinutes() {
        return Math.max(1, seed.codeLifetimeSeconds / 60);
    }

    /** Sends the sign-up OTP: the server's log is the SMS. */
    void sendOtp(String mobile, Code otp) {
        lastOtpByMobile.put(mobile, otp.value);
        sms(mobile, "Your mobile banking activation code is " + otp.value + ". It is valid for "
                + codeLifetimeMinutes() + " minutes.");
    }

    /** Sends the login device verification code: the server's log is the SMS. */
    void sendVerificationCode(String mobile, Code code) {
        lastVerificationCodeByMobile.put(mobile, code.value);
        sms(mobile, "Your device verification code is " + code.value + ". It is valid for "
                + codeLifetimeMinutes() + " minutes.");
    }

    static void sms(String mobile, String text) {
        System.out.println("[bank-server] SMS to " + mobile + ": " + text);
        System.out.flush();
    }

    String lastOtp(String mobile) {
        return lastOtpByMobile.get(mobile);
    }

    String lastVerificationCode(String mobile) {
        return lastVerificationCodeByMobile.get(mobile);
    }

    // ---- the signed-in customer, the mPIN and the ledger ----

    /** The active customer of the request's bearer token; OAuth 401 when the token is not live. */
    Customer signedIn(HttpCall call) {
        Tokens.Token token = tokens.authenticate(call.header("Authorization"));
        Customer customer = customer(token.mobile);
        if (customer == null || !customer.isActive()) {
            throw ApiError.message(403, "This user is not a mobile banking customer of this bank");
        }
        return customer;
    }

    /** Refuses a missing or wrong mPIN with 400 {"message"}. */
    static void checkMpin(Customer customer, String mPin) {
        if (mPin == null || !mPin.equals(customer.mPin)) {
            throw ApiError.message(400, "Invalid mPIN. Please enter the correct mPIN.");
        }
    }

    /** One of the customer's own accounts; 404 {"message"} otherwise. */
    static Account ownAccount(Customer customer, String accountNumber) {
        Account account = accountNumber == null ? null : customer.account(accountNumber.trim());
        if (account == null) {
            throw ApiError.message(404, "The account " + accountNumber + " is not one of your accounts");
        }
        return account;
    }

    /** The account with this number at the bank, whoever owns it, or null. */
    Account anyAccount(String accountNumber) {
        for (Customer customer : customersByMobile.values()) {
            Account account = customer.account(accountNumber);
            if (account != null) {
                return account;
            }
        }
        return null;
    }

    /** A positive amount of money in text; 400 {"message"} otherwise. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw ApiError.message(400, "Invalid amount: " + text);
    }

    /**
     * A payment from one of the customer's accounts: checks the mPIN and the account, refuses too
     * little money, debits amount + charge and records the transaction.
     */
    Transaction pay(Customer customer, String accountNumber, String mPin, BigDecimal amount, BigDecimal charge,
            String service, String serviceTo) {
        checkMpin(customer, mPin);
        Account account = ownAccount(customer, accountNumber);
        BigDecimal total = amount.add(charge);
        if (account.balance.compareTo(total) < 0) {
            throw ApiError.message(400, "Insufficient balance in account " + account.accountNumber
                    + " for NPR " + total.toPlainString());
        }
        account.balance = account.balance.subtract(total);
        return record(customer.mobile, account, service, serviceTo, amount, charge, false);
    }

    /** Records a movement that has already been applied to the account's balance. */
    Transaction record(String mobile, Account account, String service, String serviceTo, BigDecimal amount,
            BigDecimal charge, boolean credit) {
        Transaction transaction = new Transaction(nextTransactionId++, mobile, account.accountNumber, service,
                serviceTo, amount, charge, credit, account.balance);
        transactions.add(transaction);
        System.out.println("[bank-server] transaction " + transaction.id + ": " + (credit ? "CR " : "DR ")
                + account.accountNumber + " " + amount.toPlainString() + " " + service + " " + serviceTo);
        return transaction;
    }

    /** The customer's saved beneficiaries (a live list). */
    List<Seed.Beneficiary> beneficiariesOf(Customer customer) {
        return beneficiaries.computeIfAbsent(customer.mobile,
                mobile -> new ArrayList<>(seed.beneficiaries.getOrDefault(mobile, new ArrayList<>())));
    }

    Transaction transaction(long id) {
        for (Transaction transaction : transactions) {
            if (transaction.id == id) {
                return transaction;
            }
        }
        return null;
    }

    /** The mobile number of an OAuth user name (client id + mobile), or null. */
    static String mobileOf(String username, String clientId) {
        if (username == null || clientId == null || !username.startsWith(clientId)) {
            return null;
        }
        return username.substring(clientId.length());
    }
}
