// Stand-in for the bank's server (stubs/bank-server): an error reply in one of the two shapes
// the app parses, OAuth {"error", "error_description"} or {"message"}.
package bankserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Thrown by an endpoint to answer with a 4xx/5xx status and a JSON error body. */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final Map<String, Object> body;

    private ApiError(int status, Map<String, Object> body, String text) {
        super(text);
        this.status = status;
        this.body = body;
    }

    /** {"message": text} with the given status. */
    static ApiError message(int status, String text) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", text);
        return new ApiError(status, body, text);
    }

    /** {"error": error, "error_description": description} with the given status. */
    static ApiError oauth(int status, String error, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        return new ApiError(status, body, description);
    }
}
