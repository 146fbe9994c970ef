// Stand-in for the PRDownloader library (not served by any registry): only the members this project calls.
package com.downloader;

/** Why a download failed: the server answered with an error status, or the transfer broke. */
public final class Error {
    private final boolean serverError;
    private final int responseCode;
    private final String message;

    Error(boolean serverError, int responseCode, String message) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.message = message;
    }

    /** True when the server answered with a status other than 2xx; see {@link #getResponseCode()}. */
    public boolean isServerError() {
        return serverError;
    }

    /** True when the connection, the transfer or the file write failed. */
    public boolean isConnectionError() {
        return !serverError;
    }

    /** The HTTP status for a server error, else 0. */
    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error{" + (serverError ? "server " + responseCode : "connection") + ": " + message + "}";
    }
}
