/*
 * Holds one customer account as Gson reads it from the accounts reply, and Parceler copies it
 * through its bean getters and setters. Every field is a boxed or reference type, so each can be
 * null; the Parcelable wrapper flags the nullable id and primaryAccount. AccountModeConverter maps
 * accountMode to and from a text value for a greenDAO column.
 */
package com.nornerix.mbankcore.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.parceler.Parcel;

/**
 * A customer account from the accounts call, cached by id. accountMode is stored as the constant
 * name; LOAN accounts are left out of payment screens.
 */
@Parcel(Parcel.Serialization.BEAN)
public class AccountDetail {

    /**
     * Boxed, so an absent id stays null; the Parcelable wrapper writes a -1 flag for it.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("accountMode")
    @Expose
    private AccountMode accountMode;
    /**
     * Boxed, so a missing primaryAccount stays null and stays distinct from false.
     */
    @SerializedName("primaryAccount")
    @Expose
    private Boolean primaryAccount;

    /**
     * AccountDetail$$Parcelable.read calls this constructor before setting each field.
     */
    public AccountDetail() {
    }

    /**
     * Spinner placeholders use this, e.g. new AccountDetail(-1L, "Select Account").
     */
    public AccountDetail(Long id, String accountNumber) {
        this.id = id;
        this.accountNumber = accountNumber;
    }

    public AccountDetail(Long id, String accountNumber, String accountName, String bank, String branch, AccountMode accountMode, Boolean primaryAccount) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.bank = bank;
        this.branch = branch;
        this.accountMode = accountMode;
        this.primaryAccount = primaryAccount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public AccountMode getAccountMode() {
        return accountMode;
    }

    public void setAccountMode(AccountMode accountMode) {
        this.accountMode = accountMode;
    }

    public Boolean getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(Boolean primaryAccount) {
        this.primaryAccount = primaryAccount;
    }

    /**
     * Stores an AccountMode in its TEXT column as the constant name. A name this build does not know
     * reads back as null.
     */
    public static class AccountModeConverter implements PropertyConverter<AccountMode, String> {
        @Override
        public AccountMode convertToEntityProperty(String databaseValue) {
            // A null column value stays null rather than running through the loop.
            if (databaseValue == null) {
                return null;
            }
            // Names are compared exactly, so case matters: "loan" gives null while "LOAN" gives
            // LOAN.
            for (AccountMode mode : AccountMode.values()) {
                if (mode.name().equals(databaseValue)) {
                    return mode;
                }
            }
            return null;
        }

        @Override
        public String convertToDatabaseValue(AccountMode entityProperty) {
            // Writes the constant name so that convertToEntityProperty can match it back; for
            // example, CURRENT round-trips as "CURRENT".
            return entityProperty == null ? null : entityProperty.name();
        }
    }

}
