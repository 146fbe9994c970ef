/*
 * Carries customer, account and statement data, plus free-form extra properties, between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Getters return the
 * live list and map rather than copies.
 */
package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Details implements Parcelable
{

    private CustomerDTO customerDTO;
    private AccountDTO accountDTO;
    private List<StatementList> statementList = new ArrayList<StatementList>();
    /**
     * Filled only through setAdditionalProperty; every value stored here must implement
     * Parcelable, or writeToParcel fails on its cast.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Details() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: customer, account, statement list, an entry
     * count, then that many key/value pairs. Changing the order on one side only misaligns every
     * later read.
     */
    protected Details(Parcel in) {
        this.customerDTO = in.readParcelable(CustomerDTO.class.getClassLoader());
        this.accountDTO = in.readParcelable(AccountDTO.class.getClassLoader());
        this.statementList = new ArrayList<StatementList>();
        in.readList(this.statementList, StatementList.class.getClassLoader());
        int additionalPropertiesSize = in.readInt();
        // The count sizes the map and drives the loop. For example, a count of 2 reads two
        // string/parcelable pairs and nothing more.
        this.additionalProperties = new HashMap<String, Object>(additionalPropertiesSize);
        for(int i = 0; i < additionalPropertiesSize; i++) {
            String key = in.readString();
            Object value = in.readParcelable(Details.class.getClassLoader());
            this.additionalProperties.put(key, value);
        }
    }

    public CustomerDTO getCustomerDTO() {
        return customerDTO;
    }

    public void setCustomerDTO(CustomerDTO customerDTO) {
        this.customerDTO = customerDTO;
    }

    public AccountDTO getAccountDTO() {
        return accountDTO;
    }

    public void setAccountDTO(AccountDTO accountDTO) {
        this.accountDTO = accountDTO;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object.
     */
    public List<StatementList> getStatementList() {
        return statementList;
    }

    public void setStatementList(List<StatementList> statementList) {
        this.statementList = statementList;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customerDTO, flags);
        dest.writeParcelable(this.accountDTO, flags);
        dest.writeList(this.statementList);
        dest.writeInt(this.additionalProperties.size());
        for (Map.Entry<String, Object> entry : this.additionalProperties.entrySet()) {
            dest.writeString(entry.getKey());
            // The cast throws ClassCastException for any value that does not implement Parcelable.
            dest.writeParcelable((Parcelable) entry.getValue(), flags);
        }
    }

    /**
     * Android looks up this static field by name to rebuild Details objects and arrays from a
     * Parcel.
     */
    public static final Creator<Details> CREATOR = new Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel source) {
            return new Details(source);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };
}
