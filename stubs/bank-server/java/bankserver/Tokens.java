// Stand-in for the bank's server (stubs/bank-server): the OAuth access tokens it issues and checks.
package bankserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Issued tokens by access token value. Callers hold the server's lock. */
final class Tokens {

    static final class Token {
        final String accessToken;
        final String refreshToken;
        /** The OAuth user name: client id followed by the mobile number. */
        final String username;
        final String clientId;
        final String mobile;
        long expiresAtMillis;

        Token(String accessToken, String refreshToken, String username, String clientId, String mobile,
                long expiresAtMillis) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.username = username;
            this.clientId = clientId;
            this.mobile = mobile;
            this.expiresAtMillis = expiresAtMillis;
        }

        boolean isExpired() {
            return System.currentTimeMillis() >= expiresAtMillis;
        }

        /** The OAuth token reply: access_token, token_type, refresh_token, expires_in, scope. */
        Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("access_token", accessToken);
            json.put("token_type", "bearer");
            json.put("refresh_token", refreshToken);
            json.put("expires_in", Math.max(0, (expiresAtMillis - System.currentTimeMillis()) / 1000));
            json.put("scope", "read write");
            return json;
        }
    }

    private final Map<String, Token> byAccessToken = new LinkedHashMap<>();
    private final long lifetimeMillis;

    Tokens(long lifetimeSeconds) {
        this.lifetimeMillis = lifetimeSeconds * 1000;
    }

    /** A new random token for the user, live for the configured lifetime. */
    Token issue(String clientId, String mobile) {
        Token token = new Token(randomUuid(), randomUuid(), clientId + mobile, clientId, mobile,
                System.currentTimeMillis() + lifetimeMillis);
        byAccessToken.put(token.accessToken, token);
        return token;
    }

    /** The user's tokens that have not expired, oldest first. */
    List<Token> liveTokensOf(String username) {
        List<Token> live = new ArrayList<>();
        for (Token token : byAccessToken.values()) {
            if (token.username.equals(username) && !token.isExpired()) {
                live.add(token);
            }
        }
        return live;
    }

    /** Removes every token of the user; returns how many there were. */
    int deleteAllOf(String username) {
        int removed = 0;
        for (Iterator<Token> it = byAccessToken.values().iterator(); it.hasNext(); ) {
            if (it.next().username.equals(username)) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    void expireAll() {
        long past = System.currentTimeMillis() - 1;
        for (Token token : byAccessToken.values()) {
            token.expiresAtMillis = past;
        }
    }

    /**
     * The token named by an Authorization header "bearer <token>" (scheme in any case), or an OAuth
     * error: 401 unauthorized when the header is missing, 401 invalid_token when the token is
     * unknown or expired.
     */
    Token authenticate(String authorization) {
        if (authorization == null || authorization.trim().isEmpty()) {
            throw ApiError.oauth(401, "unauthorized", "Full authentication is required to access this resource");
        }
        String[] parts = authorization.trim().split("\\s+", 2);
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("bearer")) {
            throw ApiError.oauth(401, "invalid_token", "Authorization header is not a bearer token");
        }
        Token token = byAccessToken.get(parts[1]);
        if (token == null) {
            throw ApiError.oauth(401, "invalid_token", "Invalid access token: " + parts[1]);
        }
        if (token.isExpired()) {
            throw ApiError.oauth(401, "invalid_token", "Access token expired: " + parts[1]);
        }
        return token;
    }

    private static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
