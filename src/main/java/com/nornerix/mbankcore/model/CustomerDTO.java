package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer part of a Details, which reads and writes it as a Parcelable. Nothing in the sources reads a
 * Details, so CustomerDTO has no fields and writes nothing.
 */
public class CustomerDTO implements Parcelable {

    public CustomerDTO() {
    }

    protected CustomerDTO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CustomerDTO> CREATOR = new Creator<CustomerDTO>() {
        @Override
        public CustomerDTO createFromParcel(Parcel source) {
            return new CustomerDTO(source);
        }

        @Override
        public CustomerDTO[] newArray(int size) {
            return new CustomerDTO[size];
        }
    };
}
