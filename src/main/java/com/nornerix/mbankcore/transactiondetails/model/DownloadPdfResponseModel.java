package com.nornerix.mbankcore.transactiondetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of /api/gettransactionreceiptpdf, e.g. {"status": "SUCCESS", "code": "200", "message": …,
 * "detail": {"URL": "receipts/…pdf"}}. The receipt is ready when status is "SUCCESS" and the
 * detail holds a URL; the URL is relative to NetworkUtil.BASE_URL.
 */
public class DownloadPdfResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("detail")
    @Expose
    private Detail detail;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     * Where the receipt can be downloaded, as a path under the server's base URL.
     */
    public static class Detail {

        @SerializedName("URL")
        @Expose
        private String URL;

        public String getURL() {
            return URL;
        }
    }
}
