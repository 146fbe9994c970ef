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
    /** Banking tab: the banks whose ATMs pay card-less cash (api/cardlessbank). */
    List<CardlessBank> cardlessBanks = new ArrayList<>();

    static final class CardlessBank {
        long cardlessBankId;
        String cardlessBankName;
    }

    // ---- others: wallets, QR merchants, airline sectors, nationalities and flights ----
    /** Wallets money can be loaded to (api/wallet/list), in the shape of the app's WalletDetail. */
    List<Wallet> wallets = new ArrayList<>();

    /** Merchants paid through the app's own QR code (api/qr/pay), by their code. */
    List<QrMerchant> qrMerchants = new ArrayList<>();
    /** Merchants of QPay codes: the text of each merchant's code is its payLoad. */
    List<QPayMerchant> qpayMerchants = new ArrayList<>();

    static final class QrMerchant {
        String code;
        String name;
        String mobileNumber;
        String email;
    }

    /** amount is null unless the code fixes the amount to pay. */
    static final class QPayMerchant {
        String payLoad;
        String name;
        String city;
        String amount;
    }

    /** Airline sectors (api/arssectorcode) and nationalities (api/arsnationality), in the app's shapes. */
    List<Map<String, String>> airlineSectors = new ArrayList<>();
    List<Map<String, String>> airlineNationalities = new ArrayList<>();
    /** Scheduled flights with the seats left; fares are per passenger. */
    List<ScheduledFlight> flights = new ArrayList<>();

    static final class ScheduledFlight {
        String flightId;
        String airlineId;
        String airlineName;
        String from;
        String to;
        /** dd-MM-yyyy, as the app sends flightDate. */
        String date;
        String departureTime;
        int seats;
        double fare;
        double feeTax;
        double agencyCommission;
        double cashBack;
    }

    /** A wallet, with the limits of a load and its charge rule (percent of the amount). */
    static final class Wallet {
        int id;
        String name;
        String descOneFieldName;
        String descOneFieldType;
        Boolean descOneFixedLength;
        Integer descOneMinLength;
        Integer descOneMaxLength;
        String descTwoFieldName;
        String descTwoFieldType;
        Boolean descTwoFixedLength;
        Integer descTwoLength;
        String icon;
        double minAmount;
        double maxAmount;
        double chargePercent;
    }

    // ---- internet, TV, insurance, credit card, broker ----
    /** Subscribers of the internet and TV services that bill by package, by service identifier. */
    List<Subscriber> subscribers = new ArrayList<>();
    /** The packages each of those services sells. */
    List<BillPackage> billPackages = new ArrayList<>();

    /** Insurers of the premium form (api/insurance/search) with their policy categories. */
    List<Insurer> insurers = new ArrayList<>();
    /** Policies the insurers' services look up (api/insurance/policy) and get paid for. */
    List<Policy> policies = new ArrayList<>();

    /** Credit card issuers the bank pays card bills to, with their charge rule. */
    List<Payee> cardIssuers = new ArrayList<>();
    /** Share brokers the bank pays clients' dues to, with their charge rule. */
    List<Payee> brokers = new ArrayList<>();

    static final class Payee {
        String code;
        String name;
        /** Charge = chargePercent of the amount, at least minCharge. */
        double chargePercent;
        double minCharge;
    }

    static final class Insurer {
        String slug;
        String name;
        List<String> categories = new ArrayList<>();
    }

    static final class Policy {
        String service;
        String policyNo;
        /** Asked by the services that check the date of birth (yyyy-MM-dd), else null. */
        String dob;
        /** Asked by the services that check a document number, else null. */
        String documentNo;
        /** The premium due, which a payment must match. */
        String due;
        /** What the insurer answers about the policy, shown as it is. */
        Map<String, String> details = new LinkedHashMap<>();
    }

    static final class Subscriber {
        String service;
        String username;
        /** Null when the service knows its subscribers by username alone. */
        String customerId;
        String name;
        String currentPackage;
    }

    static final class BillPackage {
        String service;
        String id;
        String text;
        String amount;
    }

    // ---- top-up, NEA, WorldLink, data pack, water bills ----
    /** Subisu customers (code = customer id) that api/subisupay pays for. */
    List<Named> subisuCustomers = new ArrayList<>();
    /** NEA offices of get/neaofficecode (code = the 3-character office code). */
    List<Named> neaOffices = new ArrayList<>();
    /** NEA customers with their unpaid bills, oldest first (amounts in paisa). */
    List<NeaCustomer> neaCustomers = new ArrayList<>();
    /** WorldLink users with the packages each may renew with (amounts in paisa). */
    List<WlinkUser> wlinkUsers = new ArrayList<>();
    /** Ncell data packs (amounts in NPR). */
    List<Package> dataPacks = new ArrayList<>();
    /** Khanepani counters (code = the value sent as counter) and customers with their open bill. */
    List<Named> khanepaniCounters = new ArrayList<>();
    List<WaterCustomer> khanepaniCustomers = new ArrayList<>();
    /** Lamki Khanepani counters and customers with their open bill. */
    List<Named> lamkiCounters = new ArrayList<>();
    List<WaterCustomer> lamkiCustomers = new ArrayList<>();
    /** Hetauda Khanepani customers with their unpaid monthly bills, oldest first. */
    List<HetaudaCustomer> hetaudaCustomers = new ArrayList<>();

    static final class NeaCustomer {
        String scNo;
        String officeCode;
        String customerId;
        String name;
        List<Bill> bills = new ArrayList<>();
    }

    static final class WlinkUser {
        String username;
        String name;
        String reserveInfo;
        List<Package> packages = new ArrayList<>();
    }

    /** A package to buy: its code, name, amount and description. */
    static final class Package {
        String code;
        String name;
        String amount;
        String description;
    }

    /** A water customer's open bill (month 1 = Baisakh); the total due is dues - discount + fine + previous dues. */
    static final class WaterCustomer {
        String code;
        String counter;
        String name;
        String address;
        String mobile;
        int month;
        double dues;
        double discount;
        double fine;
        double previousDues;
        double serviceCharge;
    }

    static final class HetaudaCustomer {
        String code;
        String name;
        String meterNumber;
        String areaNumber;
        String opening;
        double advance;
        List<Bill> bills = new ArrayList<>();
    }

    /** One bill of a customer: its date and amount (and, for water, consumption and rebate). */
    static final class Bill {
        String date;
        double amount;
        String conS;
        double rebate;
    }

    /** A code and a name: a customer id, an office, a counter. */
    static final class Named {
        String code;
        String name;
    }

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
