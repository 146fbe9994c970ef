package com.nornerix.mbankcore.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banking service offered by the bank, as listed by the banking services call. A service whose
 * uniqueIdentifier is loan_payment and whose status is Active enables the loan screens.
 */
public class BankingService {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("uniqueIdentifier")
    @Expose
    private String uniqueIdentifier;
    @SerializedName("status")
    @Expose
    private String status;

    public BankingService() {
    }

    public BankingService(Long id, String service, String uniqueIdentifier, String status) {
        this.id = id;
        this.service = service;
        this.uniqueIdentifier = uniqueIdentifier;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
