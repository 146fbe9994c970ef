// Stand-in for the bank's server (stubs/bank-server): the common reply envelope.
package bankserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds {"status": "SUCCESS", "code": "200", "message": …, "details": …}. */
final class Envelope {

    private Envelope() {
    }

    static Map<String, Object> ok(String message, Object details) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("status", "SUCCESS");
        json.put("code", "200");
        json.put("message", message);
        if (details != null) {
            json.put("details", details);
        }
        return json;
    }

    static Map<String, Object> ok(String message) {
        return ok(message, null);
    }
}
