// Stand-in for the bank's server (stubs/bank-server): one HTTP request as the endpoints see it.
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, decoded path, query and form parameters, headers and body of a request. */
final class HttpCall {

    final String method;
    /** Decoded path, always starting with "/". */
    final String path;
    private final HttpExchange exchange;
    private final Map<String, String> query;
    private final String body;
    private Map<String, String> form;

    HttpCall(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getPath();
        this.query = parseParams(exchange.getRequestURI().getRawQuery());
        this.body = readAll(exchange.getRequestBody());
    }

    /** A query parameter, or null when absent. */
    String query(String name) {
        return query.get(name);
    }

    /** A query parameter that must be present and not blank; 400 otherwise. */
    String requiredQuery(String name) {
        return required(query(name), name);
    }

    /** A field of an application/x-www-form-urlencoded body, or null when absent. */
    String form(String name) {
        if (form == null) {
            form = parseParams(body);
        }
        return form.get(name);
    }

    String requiredForm(String name) {
        return required(form(name), name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String body() {
        return body;
    }

    /** The body as a JSON object; 400 when it is not one. */
    JsonObject jsonBody() {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element != null && element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw ApiError.message(400, "The request body must be a JSON object");
    }

    /** A string member of the JSON body that must be present and not blank; 400 otherwise. */
    String requiredJson(String name) {
        JsonElement element = jsonBody().get(name);
        String value = element == null || element.isJsonNull() ? null : element.getAsString();
        return required(value, name);
    }

    private static String required(String value, String name) {
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.message(400, "Missing required parameter: " + name);
        }
        return value.trim();
    }

    private static Map<String, String> parseParams(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.putIfAbsent(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
