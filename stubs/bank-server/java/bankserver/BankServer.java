// Stand-in for the bank's server (stubs/bank-server): the HTTP server, its settings, its start
// command and the hooks the tests use. The app's NetworkUtil.BASE_URL points at getBaseUrl().
package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the bank's API on 127.0.0.1 at the root of {@link #getBaseUrl()}.
 *
 * <p>Settings: port = argument, else system property {@value #PORT_PROPERTY}, else environment
 * variable {@value #PORT_ENV}, else {@value #DEFAULT_PORT}; 0 picks any free port. Seed file =
 * system property {@value #SEED_PROPERTY}, else environment variable {@value #SEED_ENV}, else
 * {@value #SEED_RELATIVE} found from the working directory or one of its parents.
 */
public final class BankServer {

    public static final String PORT_PROPERTY = "bankserver.port";
    public static final String PORT_ENV = "BANK_SERVER_PORT";
    public static final int DEFAULT_PORT = 9091;
    public static final String SEED_PROPERTY = "bankserver.seed";
    public static final String SEED_ENV = "BANK_SERVER_SEED";
    public static final String SEED_RELATIVE = "stubs/bank-server/seed.json";

    /** An endpoint: answers the JSON body of a 200 reply, or throws {@link ApiError}. */
    interface Endpoint {
        Object handle(HttpCall call);
    }

    /** Endpoints by "METHOD /path". */
    static final class Routes {
        private final Map<String, Endpoint> byKey = new HashMap<>();
        private final Map<String, String> methodsByPath = new HashMap<>();

        void add(String method, String path, Endpoint endpoint) {
            byKey.put(method + " " + path, endpoint);
            methodsByPath.merge(path, method, (a, b) -> a + ", " + b);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Bank bank;
    private final Routes routes = new Routes();
    private int port;
    private HttpServer server;
    private ExecutorService executor;

    /** Port and seed file from the settings. */
    public BankServer() {
        this(portFromSettings(null));
    }

    /** Seed file from the settings; port 0 = any free port. */
    public BankServer(int port) {
        this(port, seedFromSettings());
    }

    public BankServer(int port, Path seedFile) {
        try {
            this.bank = new Bank(Seed.read(seedFile));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the seed file " + seedFile, e);
        }
        this.port = port;
        new InfoEndpoints(bank).register(routes);
        new AccessEndpoints(bank).register(routes);
        new AccountEndpoints(bank).register(routes);
        new BeneficiaryEndpoints(bank).register(routes);
        new ServiceInfoEndpoints(bank).register(routes);
        new WalletEndpoints(bank).register(routes);
        new QrEndpoints(bank).register(routes);
        new AirlineEndpoints(bank).register(routes);
        new BankingEndpoints(bank).register(routes);
        new PackageBillEndpoints(bank).register(routes);
        new InsuranceEndpoints(bank).register(routes);
        new CardBrokerEndpoints(bank).register(routes);
        new ReceiptEndpoints(bank).register(routes);
        new TopUpEndpoints(bank).register(routes);
        new BillEndpoints(bank).register(routes);
        new ShellEndpoints(bank).register(routes);
    }

    /**
     * Starts listening. After {@link #stop()} it starts again on the port it had, keeping its
     * state (the app's Retrofit keeps its first base URL).
     */
    public synchronized BankServer start() {
        if (server != null) {
            return this;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "bank-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        port = server.getAddress().getPort();
        System.out.println("[bank-server] listening on " + getBaseUrl());
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            System.out.println("[bank-server] stopped");
        }
    }

    public synchronized int getPort() {
        return port;
    }

    /** "http://127.0.0.1:PORT/": the app's base URL. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- hooks for the tests ----

    /** The last sign-up OTP sent by SMS to this mobile, or null. */
    public String lastOtp(String mobile) {
        synchronized (bank) {
            return bank.lastOtp(mobile);
        }
    }

    /** The last login device verification code sent by SMS to this mobile, or null. */
    public String lastVerificationCode(String mobile) {
        synchronized (bank) {
            return bank.lastVerificationCode(mobile);
        }
    }

    /** Whether the customer with this mobile has activated the service with this mPIN. */
    public boolean checkMpin(String mobile, String mPin) {
        synchronized (bank) {
            Bank.Customer customer = bank.customer(mobile);
            return customer != null && customer.isActive() && customer.mPin.equals(mPin);
        }
    }

    /** Makes every access token issued so far expired (api/* then answers invalid_token). */
    public void expireAllTokens() {
        synchronized (bank) {
            bank.tokens.expireAll();
        }
    }

    /** Banking tab: the balance of any account of the bank, or null. */
    public BigDecimal balanceOf(String accountNumber) {
        synchronized (bank) {
            Bank.Account account = bank.anyAccount(accountNumber);
            return account == null ? null : account.balance;
        }
    }

    /** Banking tab: the cheque book requests and stop orders recorded, e.g. "STOP 0010100000001 123456". */
    public List<String> chequeOrders() {
        synchronized (bank) {
            return new ArrayList<>(bank.chequeOrders);
        }
    }

    /** The account numbers of the customer's saved beneficiaries. */
    public List<String> beneficiaryAccounts(String mobile) {
        synchronized (bank) {
            List<String> accounts = new ArrayList<>();
            for (Seed.Beneficiary beneficiary : bank.beneficiariesOf(bank.customer(mobile))) {
                accounts.add(beneficiary.accountNumber);
            }
            return accounts;
        }
    }

    /** The ids of the notices the customer has reported as viewed. */
    public Set<Long> viewedNotices(String mobile) {
        synchronized (bank) {
            return new HashSet<>(bank.viewedNotices.getOrDefault(mobile, new HashSet<>()));
        }
    }

    /** The push token saved for the user (client id + mobile), or null. */
    public String pushToken(String username) {
        synchronized (bank) {
            String[] token = bank.pushTokens.get(username);
            return token == null ? null : token[0];
        }
    }

    /** Sets the status (Active or not) of one of the bank's banking services, e.g. loan_payment. */
    public void setBankingServiceStatus(String uniqueIdentifier, String status) {
        synchronized (bank) {
            for (Seed.BankingService service : bank.seed.bankingServices) {
                if (service.uniqueIdentifier.equals(uniqueIdentifier)) {
                    service.status = status;
                }
            }
        }
    }

    // ---- HTTP ----

    private void dispatch(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        String what = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try {
            HttpCall call = new HttpCall(exchange);
            Endpoint endpoint = routes.byKey.get(call.method + " " + call.path);
            if (endpoint == null && call.path.lastIndexOf('/') > 0) {
                // a path ending in a parameter ({clientId}) is registered up to its last "/"
                endpoint = routes.byKey.get(call.method + " " + call.path.substring(0, call.path.lastIndexOf('/') + 1));
            }
            if (endpoint == null) {
                String allowed = routes.methodsByPath.get(call.path);
                throw allowed == null
                        ? ApiError.message(404, "No such endpoint: " + call.path)
                        : ApiError.message(405, "Method " + call.method + " not allowed; use " + allowed);
            }
            synchronized (bank) {
                body = endpoint.handle(call);
            }
            status = 200;
        } catch (ApiError e) {
            status = e.status;
            body = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = ApiError.message(500, "Internal error: " + e).body;
        }
        // a byte[] body is a file: a receipt (PDF) or an image (PNG); anything else is JSON
        byte[] bytes = body instanceof byte[] ? (byte[]) body : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        String type = !(body instanceof byte[]) ? "application/json;charset=UTF-8"
                : new String(bytes, 0, Math.min(4, bytes.length), StandardCharsets.ISO_8859_1).equals("%PDF") ? "application/pdf" : "image/png";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("[bank-server] " + what + " -> " + status);
    }

    // ---- settings and start command ----

    static int portFromSettings(String argument) {
        String value = argument;
        if (value == null) {
            value = System.getProperty(PORT_PROPERTY);
        }
        if (value == null || value.isEmpty()) {
            value = System.getenv(PORT_ENV);
        }
        if (value == null || value.isEmpty()) {
            return DEFAULT_PORT;
        }
        return Integer.parseInt(value.trim());
    }

    static Path seedFromSettings() {
        String value = System.getProperty(SEED_PROPERTY);
        if (value == null || value.isEmpty()) {
            value = System.getenv(SEED_ENV);
        }
        if (value != null && !value.isEmpty()) {
            return Paths.get(value);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve(SEED_RELATIVE);
            if (Files.isRegularFile(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("Cannot find " + SEED_RELATIVE + " from "
                + Paths.get("").toAbsolutePath() + "; set -D" + SEED_PROPERTY + "=<file>");
    }

    /** Runs until killed. Arguments: [port] (or --port=N / --port N). */
    public static void main(String[] args) throws InterruptedException {
        String portArgument = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith("--port=")) {
                portArgument = args[i].substring("--port=".length());
            } else if (args[i].equals("--port") && i + 1 < args.length) {
                portArgument = args[++i];
            } else if (args[i].matches("\\d+")) {
                portArgument = args[i];
            }
        }
        BankServer server = new BankServer(portFromSettings(portArgument)).start();
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            stopped.countDown();
        }));
        stopped.await();
    }
}
