/*
 * Holds an OAuth2 token grant. Gson fills the five fields from their standard key names, and the
 * five-argument constructor and the setters let an instance be built from separate values. Nothing
 * here checks or combines the values; each accessor only returns or replaces its field.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 token reply, stored whole. The JSON names are the standard OAuth2 ones. The first stored
 * row is what every authorised call uses.
 */
public class TokenResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    /**
     * Lifetime in seconds as OAuth2 uses it, counted from issue. The object keeps no issue time,
     * so it alone cannot tell whether the token has run out. Null when the reply omits it.
     */
    @SerializedName("expires_in")
    @Expose
    private Long expiresIn;
    @SerializedName("scope")
    @Expose
    private String scope;

    public TokenResponse() {
    }

    /**
     * Arguments follow field order: accessToken, tokenType, refreshToken, expiresIn, scope.
     */
    public TokenResponse(String accessToken, String tokenType, String refreshToken, Long expiresIn, String scope) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.scope = scope;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

}
