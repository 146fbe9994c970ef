package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account part of a Details, which reads and writes it as a Parcelable. Nothing in the sources reads a
 * Details, so AccountDTO has no fields and writes nothing.
 */
public class AccountDTO implements Parcelable {

    public AccountDTO() {
    }

    protected AccountDTO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AccountDTO> CREATOR = new Creator<AccountDTO>() {
        @Override
        public AccountDTO createFromParcel(Parcel source) {
            return new AccountDTO(source);
        }

        @Override
        public AccountDTO[] newArray(int size) {
            return new AccountDTO[size];
        }
    };
}
