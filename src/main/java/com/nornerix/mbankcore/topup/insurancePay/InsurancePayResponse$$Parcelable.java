/*
 * Lets an InsurancePayResponse travel in an Android Parcel under Parceler. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. These
 * give every instance an integer key, so an instance met twice in one parcel is stored once and
 * comes back as the same object.
 */
package com.nornerix.mbankcore.topup.insurancePay;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for InsurancePayResponse. write and read use the same order:
 * message, transactionIdentifier, airlinesPdfUrl.
 */
public class InsurancePayResponse$$Parcelable
    implements Parcelable, ParcelWrapper<InsurancePayResponse>
{

    private InsurancePayResponse insurancePayResponse$$0;

    public InsurancePayResponse$$Parcelable(InsurancePayResponse insurancePayResponse$$2) {
        insurancePayResponse$$0 = insurancePayResponse$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(insurancePayResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The identity key comes first. A repeated instance is written as its key only.
     */
    public static void write(InsurancePayResponse insurancePayResponse$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance this collection has not seen. Otherwise the earlier
        // key stands for it, so a second write of the same object adds only that int.
        int identity$$0 = identityMap$$0 .getKey(insurancePayResponse$$2);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(insurancePayResponse$$2));
            // A new field must go at the same position here and in read; otherwise every later
            // string lands in the wrong setter.
            parcel$$0 .writeString(insurancePayResponse$$2 .getMessage());
            parcel$$0 .writeString(insurancePayResponse$$2 .getTransactionIdentifier());
            parcel$$0 .writeString(insurancePayResponse$$2 .getAirlinesPdfUrl());
        }
    }

    public InsurancePayResponse getParcel() {
        return insurancePayResponse$$0;
    }

    public static InsurancePayResponse read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        // A known key is either an instance already built, which is returned as is, or one still
        // reserved because its construction has not finished, which means the data refers back to
        // itself.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((InsurancePayResponse) identityMap$$1 .get(identity$$1));
        } else {
            // A fresh key is reserved before any field is read. The object is filed under it and
            // finally under the key taken from the parcel, so a later reference to that key
            // returns this same object.
            int key$$0 = identityMap$$1 .reserve();
            InsurancePayResponse insurancePayResponse$$1 = new InsurancePayResponse();
            identityMap$$1 .put(key$$0, insurancePayResponse$$1);
            insurancePayResponse$$1 .setMessage(parcel$$1 .readString());
            insurancePayResponse$$1 .setTransactionIdentifier(parcel$$1 .readString());
            insurancePayResponse$$1 .setAirlinesPdfUrl(parcel$$1 .readString());
            identityMap$$1 .put(identity$$1, insurancePayResponse$$1);
            return insurancePayResponse$$1;
        }
    }

    public static final Parcelable.Creator<InsurancePayResponse$$Parcelable > CREATOR = new Parcelable.Creator<InsurancePayResponse$$Parcelable>() {


        @Override
        public InsurancePayResponse$$Parcelable[] newArray(int size) {
            return new InsurancePayResponse$$Parcelable[size] ;
        }

        @Override
        public InsurancePayResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each parcel gets its own IdentityCollection, so keys link instances only within one
            // parcel.
            return new InsurancePayResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

    }
    ;

}
