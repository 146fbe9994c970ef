// Stand-in for the bank's server (stubs/bank-server): service activation (sign-up, OTP, mPIN),
// OAuth login and device verification.
package bankserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** Endpoints of the start and access jobs. */
final class AccessEndpoints {

    private static final Pattern MPIN = Pattern.compile("\\d{4}");

    private final Bank bank;

    AccessEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("POST", "/customer/signup", this::signUp);
        routes.add("POST", "/customer/signup/otp", this::verifySignUpOtp);
        routes.add("POST", "/customer/signup/otp/resend", this::resendSignUpOtp);
        routes.add("POST", "/customer/signup/pin", this::setPin);
        routes.add("POST", "/oauth/token", this::token);
        routes.add("POST", "/delete/oauthtoken", this::deleteTokens);
        routes.add("POST", "/api/verifyloginforbank", this::verifyLoginForBank);
        routes.add("GET", "/api/resendsmsverification", this::sendDeviceVerificationCode);
        routes.add("GET", "/api/verify", this::verifyDevice);
        routes.add("GET", "/api/verifytoken", this::verifySmsToken);
        routes.add("POST", "/api/setdevicetoken", this::setDeviceToken);
    }

    // ---- service activation: customer/signup?clientId= with {accountNumber, mobileNumber} ----

    /** Starts an activation: the mobile and account must belong to one customer; sends an OTP. */
    private Object signUp(HttpCall call) {
        Seed.Client client = bank.client(call.requiredQuery("clientId"));
        String mobile = call.requiredJson("mobileNumber");
        String accountNumber = call.requiredJson("accountNumber");
        bank.customerWithAccount(mobile, accountNumber);

        Bank.Code otp = bank.newCode();
        bank.signUps.put(mobile, new Bank.SignUp(client.clientId, accountNumber, otp));
        bank.sendOtp(mobile, otp);

        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("otpSent", true);
        detail.put("message", "A verification code has been sent by SMS to " + mobile
                + ". Enter it on the next screen within " + bank.codeLifetimeMinutes() + " minutes.");
        Map<String, Object> reply = Envelope.ok("Verification code sent");
        reply.put("detail", detail);
        return reply;
    }

    /** Checks the OTP; a right one issues an access token for the customer. */
    private Object verifySignUpOtp(HttpCall call) {
        Seed.Client client = bank.client(call.requiredQuery("clientId"));
        String otp = call.requiredQuery("otp");
        Bank.SignUp signUp = pendingSignUp(call, client);
        checkOtp(signUp, otp);
        signUp.otpVerified = true;
        String mobile = call.requiredJson("mobileNumber");
        return bank.tokens.issue(client.clientId, mobile).toJson();
    }

    /** Sends a new OTP for the same mobile and account; the previous one stops working. */
    private Object resendSignUpOtp(HttpCall call) {
        Seed.Client client = bank.client(call.requiredQuery("clientId"));
        String mobile = call.requiredJson("mobileNumber");
        String accountNumber = call.requiredJson("accountNumber");
        bank.customerWithAccount(mobile, accountNumber);

        Bank.Code otp = bank.newCode();
        bank.signUps.put(mobile, new Bank.SignUp(client.clientId, accountNumber, otp));
        bank.sendOtp(mobile, otp);
        return Envelope.ok("A new verification code has been sent by SMS to " + mobile);
    }

    /** Ends the activation: with the verified OTP, sets the customer's mPIN. */
    private Object setPin(HttpCall call) {
        Seed.Client client = bank.client(call.requiredQuery("clientId"));
        String otp = call.requiredQuery("otp");
        String mPin = call.requiredQuery("mPin");
        Bank.SignUp signUp = pendingSignUp(call, client);
        if (!signUp.otpVerified) {
            throw ApiError.message(400, "Verify the code sent by SMS before setting the mPIN");
        }
        checkOtp(signUp, otp);
        if (!MPIN.matcher(mPin).matches()) {
            throw ApiError.message(400, "The mPIN must be exactly 4 digits");
        }
        String mobile = call.requiredJson("mobileNumber");
        bank.customer(mobile).mPin = mPin;
        bank.signUps.remove(mobile);
        System.out.println("[bank-server] mobile banking activated for " + mobile);
        return Envelope.ok("Your mPIN has been set and mobile banking is now active. Please log in.");
    }

    private Bank.SignUp pendingSignUp(HttpCall call, Seed.Client client) {
        String mobile = call.requiredJson("mobileNumber");
        String accountNumber = call.requiredJson("accountNumber");
        Bank.SignUp signUp = bank.signUps.get(mobile);
        if (signUp == null || !signUp.accountNumber.equals(accountNumber)
                || !signUp.clientId.equals(client.clientId)) {
            throw ApiError.message(400, "No activation is in progress for this mobile and account number."
                    + " Please sign up again.");
        }
        return signUp;
    }

    private static void checkOtp(Bank.SignUp signUp, String otp) {
        if (signUp.otp.isExpired()) {
            throw ApiError.message(400, "The verification code has expired. Please request a new one.");
        }
        if (!signUp.otp.value.equals(otp)) {
            throw ApiError.message(400, "Invalid verification code");
        }
    }

    // ---- OAuth ----

    /**
     * Password grant. The user name is client id + mobile, the password the mPIN. A user with one
     * live token gets that token back; a user with more than one (e.g. one from a finished
     * activation and one from an earlier login) gets the error that delete/oauthtoken clears.
     */
    private Object token(HttpCall call) {
        String grantType = call.form("grant_type");
        if (!"password".equals(grantType)) {
            throw ApiError.oauth(400, "unsupported_grant_type", "Unsupported grant type: " + grantType);
        }
        Seed.Client client = bank.authenticateClient(call.form("client_id"), call.form("client_secret"));
        String username = call.form("username");
        String mobile = Bank.mobileOf(username, client.clientId);
        Bank.Customer customer = bank.customer(mobile);
        String password = call.form("password");
        if (customer == null || !customer.isActive() || !customer.mPin.equals(password)) {
            throw ApiError.oauth(400, "invalid_grant", "Bad credentials");
        }
        List<Tokens.Token> live = bank.tokens.liveTokensOf(username);
        if (live.size() > 1) {
            throw ApiError.oauth(401, "unauthorized", "Incorrect result size: expected 1, actual " + live.size());
        }
        Tokens.Token token = live.isEmpty() ? bank.tokens.issue(client.clientId, mobile) : live.get(0);
        return token.toJson();
    }

    /** Removes every token of a user (form field username = client id + mobile). */
    private Object deleteTokens(HttpCall call) {
        String username = call.requiredForm("username");
        int removed = bank.tokens.deleteAllOf(username);
        return Envelope.ok("Removed " + removed + " access token(s) of " + username);
    }

    // ---- login: bank check and device verification (Authorization: bearer <token>) ----

    /** The signed-in user must be the one named and a customer of the bank of the client header. */
    private Object verifyLoginForBank(HttpCall call) {
        Tokens.Token token = bank.tokens.authenticate(call.header("Authorization"));
        requireSameUser(call, token);
        String clientId = call.header("client");
        Bank.Customer customer = bank.customer(token.mobile);
        if (!token.clientId.equals(clientId) || customer == null || !customer.isActive()) {
            throw ApiError.message(403, "This user is not a mobile banking customer of this bank");
        }
        return Envelope.ok("Login verified");
    }

    /** Sends a device verification code to the signed-in user's mobile. */
    private Object sendDeviceVerificationCode(HttpCall call) {
        Tokens.Token token = bank.tokens.authenticate(call.header("Authorization"));
        requireSameUser(call, token);
        Bank.Code code = bank.newCode();
        bank.deviceCodes.put(token.username, code);
        bank.sendVerificationCode(token.mobile, code);
        return Envelope.ok("A verification code has been sent by SMS to " + token.mobile);
    }

    /** Checks the device code; a right one registers the device and answers its SMS token. */
    private Object verifyDevice(HttpCall call) {
        Tokens.Token token = bank.tokens.authenticate(call.header("Authorization"));
        Bank.Code code = bank.deviceCodes.get(token.username);
        if (code == null) {
            throw ApiError.message(400, "No verification code has been sent to this user");
        }
        if (code.isExpired()) {
            throw ApiError.message(400, "The verification code has expired. Please request a new one.");
        }
        if (!code.value.equals(call.query("verification_code"))) {
            throw ApiError.message(400, "Invalid verification code");
        }
        bank.deviceCodes.remove(token.username);
        String smsToken = bank.newSmsToken();
        bank.smsTokens.put(token.username, smsToken);
        Object details = smsToken;
        if (bank.client(token.clientId).smsTokenWithClient) {
            Map<String, Object> withClient = new LinkedHashMap<>();
            withClient.put("token", smsToken);
            withClient.put("client", token.clientId);
            details = withClient;
        }
        return Envelope.ok("Device verified", details);
    }

    /** details 1 when the SMS token is the one of the user's verified device, else 0. */
    private Object verifySmsToken(HttpCall call) {
        Tokens.Token token = bank.tokens.authenticate(call.header("Authorization"));
        requireSameUser(call, token);
        String smsToken = call.query("token");
        boolean verified = smsToken != null && smsToken.equals(bank.smsTokens.get(token.username));
        return Envelope.ok(verified ? "Device verified" : "This device is not verified", verified ? 1 : 0);
    }

    /** Saves the push token of the user's device. */
    private Object setDeviceToken(HttpCall call) {
        Tokens.Token token = bank.tokens.authenticate(call.header("Authorization"));
        String deviceToken = call.requiredQuery("device_token");
        bank.pushTokens.put(token.username, new String[] {deviceToken, call.query("fcmserver_identifier")});
        return Envelope.ok("Device token saved");
    }

    private static void requireSameUser(HttpCall call, Tokens.Token token) {
        String username = call.requiredQuery("username");
        if (!username.equals(token.username)) {
            throw ApiError.message(403, "The user name does not match the signed-in user");
        }
    }
}
