// Stand-in for the bank's server (stubs/bank-server): its in-memory state, seeded from seed.json,
// and the rules of service activation and device verification.
package bankserver;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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
        BigDecimal balance;

        Account(String accountNumber, String type, BigDecimal balance) {
            this.accountNumber = accountNumber;
            this.type = type;
            this.balance = balance;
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
                customer.accounts.add(new Account(a.accountNumber, a.type, BigDecimal.valueOf(a.balance)));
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
        String value = String.format("%06d", random.nextInt(1_000_000));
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

    private static void sms(String mobile, String text) {
        System.out.println("[bank-server] SMS to " + mobile + ": " + text);
        System.out.flush();
    }

    String lastOtp(String mobile) {
        return lastOtpByMobile.get(mobile);
    }

    String lastVerificationCode(String mobile) {
        return lastVerificationCodeByMobile.get(mobile);
    }

    /** The mobile number of an OAuth user name (client id + mobile), or null. */
    static String mobileOf(String username, String clientId) {
        if (username == null || clientId == null || !username.startsWith(clientId)) {
            return null;
        }
        return username.substring(clientId.length());
    }
}
