// Stand-in for the bank's server (stubs/bank-server): what the main screen reads besides accounts
// and services (the customer's name, the banners and the images it shows), the mPIN change and
// the notices the app has shown.
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** api/customerdetails, get/bannerimage, api/changepin, api/updatenotices and the images. */
final class ShellEndpoints {

    static final String ICONS = "/mbank/serviceIcon/";
    static final String BANNERS = "/homescreen/images/mBank/";
    private static final Pattern MPIN = Pattern.compile("\\d{4}");

    private final Bank bank;

    ShellEndpoints(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer.Routes routes) {
        routes.add("GET", "/api/customerdetails", this::customer);
        routes.add("GET", "/get/bannerimage", this::banners);
        routes.add("POST", "/api/changepin", this::changePin);
        routes.add("POST", "/api/updatenotices", this::noticesViewed);
        routes.add("GET", ICONS, this::icon);
        routes.add("GET", BANNERS, this::bannerImage);
    }

    private Object customer(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("fullName", customer.name);
        details.put("mobileNumber", customer.mobile);
        return Envelope.ok("Customer details", details);
    }

    /** The bank's banners as URLs on this server (the host the app called). */
    private Object banners(HttpCall call) {
        bank.client(call.header("client"));
        List<String> urls = new ArrayList<>();
        for (String banner : bank.seed.banners) {
            urls.add("http://" + call.header("Host") + BANNERS + banner);
        }
        return Envelope.ok(urls.size() + " banners", urls);
    }

    /** Old mPIN, new mPIN of 4 digits and the same again; the new one is the password from now on. */
    private Object changePin(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        Bank.checkMpin(customer, call.query("oldmPin"));
        String newPin = call.requiredQuery("newmPin");
        if (!MPIN.matcher(newPin).matches()) {
            throw ApiError.message(400, "The mPIN must be exactly 4 digits");
        }
        if (!newPin.equals(call.query("remPin"))) {
            throw ApiError.message(400, "The new mPINs do not match");
        }
        customer.mPin = newPin;
        return Envelope.ok("Your mPIN has been changed");
    }

    /** Body: the ids of the notices the customer has opened. */
    private Object noticesViewed(HttpCall call) {
        Bank.Customer customer = bank.signedIn(call);
        bank.client(call.header("client"));
        List<Long> ids = new ArrayList<>();
        try {
            for (JsonElement id : JsonParser.parseString(call.body()).getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
        } catch (RuntimeException e) {
            throw ApiError.message(400, "The request body must be a list of notice ids");
        }
        bank.viewedNotices.computeIfAbsent(customer.mobile, mobile -> new HashSet<>()).addAll(ids);
        return Envelope.ok(ids.size() + " notices marked as viewed");
    }

    /** The icon a payable service names. */
    private Object icon(HttpCall call) {
        String name = call.path.substring(ICONS.length());
        for (Seed.Service service : bank.seed.payableServices) {
            if (name.equals(service.icon)) {
                return png(name);
            }
        }
        throw ApiError.message(404, "No such icon: " + name);
    }

    private Object bannerImage(HttpCall call) {
        String name = call.path.substring(BANNERS.length());
        if (!bank.seed.banners.contains(name)) {
            throw ApiError.message(404, "No such banner: " + name);
        }
        return png(name);
    }

    /** A plain one-shape picture, its colour from the name. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(name.hashCode() & 0xFFFFFF));
        graphics.fillOval(8, 8, 80, 80);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
