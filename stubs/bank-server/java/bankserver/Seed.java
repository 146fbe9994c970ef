// Stand-in for the bank's server (stubs/bank-server): the shape of seed.json, its one data file.
package bankserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Seed data, read once with Gson; the server copies what it changes into its own state. */
final class Seed {

    /** The bank's apps allowed to call it (the app's clientId/clientSecret). */
    List<Client> clients = new ArrayList<>();
    long tokenLifetimeSeconds = 1800;
    /** Lifetime of a sign-up OTP and of a device verification code. */
    long codeLifetimeSeconds = 300;
    String smsShortCode;
    List<Customer> customers = new ArrayList<>();
    List<Branch> branches = new ArrayList<>();
    List<InfoItem> products = new ArrayList<>();
    List<InfoItem> services = new ArrayList<>();
    List<InfoItem> loans = new ArrayList<>();
    List<ForexRow> forex = new ArrayList<>();
    List<NepseRow> nepse = new ArrayList<>();
    String bankName;
    /** The services the app pays (api/services), in the shape of the app's ServiceDetail. */
    List<Service> payableServices = new ArrayList<>();
    /** The bank's banking services and their status (loan_payment Active shows the loan page). */
    List<BankingService> bankingServices = new ArrayList<>();
    /** Saved beneficiaries of each customer, by the customer's mobile. */
    Map<String, List<Beneficiary>> beneficiaries = new LinkedHashMap<>();
    /** Information pages of api/service/info, by infoOf (e.g. WALLET) and associatedId. */
    List<ServiceInfo> serviceInfo = new ArrayList<>();
    /** Shell: the home screen's banner pictures (get/bannerimage). */
    List<String> banners = new ArrayList<>();

    static final class Client {
        String clientId;
        String clientSecret;
        /**
         * How api/verify answers the device's SMS token: false gives details = "token", true gives
         * details = {"token", "client"} (the app flavour that reads VerifyResponseGoodWill).
         */
        boolean smsTokenWithClient;
    }

    static final class Customer {
        String mobile;
        String name;
        /** Absent for a customer who has not activated the service yet. */
        String mPin;
        List<Account> accounts = new ArrayList<>();
    }

    static final class Account {
        String accountNumber;
        /** Saving, Current or Loan. */
        String type;
        String branch;
        double balance;
    }

    static final class Service {
        long id;
        String service;
        String uniqueIdentifier;
        String serviceCategoryName;
        String icon;
        String instructions;
        String labelName;
        String labelPrefix;
        String labelSample;
        String labelMinLength;
        String labelMaxLength;
        String minValue;
        String maxValue;
        boolean priceInput;
        String priceRange;
    }

    /** In the shape of the app's BeneficiaryDetail. */
    static final class Beneficiary {
        long id;
        String name;
        String accountNumber;
        long bankId;
        String bankName;
        long bankBranchId;
        String bankBranchName;
    }

    static final class ServiceInfo {
        String infoOf;
        String associatedId;
        String html;
    }

    static final class BankingService {
        long id;
        String service;
        String uniqueIdentifier;
        String status;
    }

    static final class Branch {
        long id;
        String name;
        String address;
        String email;
        String telephoneNumber;
        String latitude;
        String longitude;
    }

    static final class InfoItem {
        String title;
        String info;
    }

    static final class ForexRow {
        String currency;
        int unit;
        double buying;
        double selling;
    }

    static final class NepseRow {
        String company;
        long transactions;
        double maxPrice;
        double minPrice;
        double closingPrice;
        double previousClosing;
        long tradedShares;
        double amount;
    }

    static Seed read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            if (seed == null || seed.clients.isEmpty()) {
                throw new IOException("Seed file " + file + " names no client");
            }
            return seed;
        }
    }
}
