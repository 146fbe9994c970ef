/*
 * Lets a HetaudaKhanepaniPaymentData travel inside a Bundle or Intent using Parceler's wrapper
 * pattern. writeToParcel and CREATOR each start a fresh IdentityCollection and call the static
 * write or read. Those methods hand the same collection down to the nested detail and bill
 * wrappers, so an object reached twice keeps its identity. Every instance is preceded by an int
 * key, and read must consume values in exactly the order write produced them. Adding or reordering
 * a field therefore needs the same change in both methods.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetail$$Parcelable;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaWaterSeperation;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaWaterSeperation$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for HetaudaKhanepaniPaymentData. write and read use the same order:
 * paymentTillDate, totalPayableCost, billsPayable, discount, fine, advance, customerDetails, the
 * bills.
 */
public class HetaudaKhanepaniPaymentData$$Parcelable
    implements Parcelable, ParcelWrapper<HetaudaKhanepaniPaymentData>
{

    /**
     * The wrapped object; getParcel returns it unchanged.
     */
    private HetaudaKhanepaniPaymentData hetaudaKhanepaniPaymentData$$0;

    public HetaudaKhanepaniPaymentData$$Parcelable(HetaudaKhanepaniPaymentData hetaudaKhanepaniPaymentData$$2) {
        hetaudaKhanepaniPaymentData$$0 = hetaudaKhanepaniPaymentData$$2;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection for each top-level write means keys start afresh in every parcel.
        write(hetaudaKhanepaniPaymentData$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The identity key comes first. A repeated instance is written as its key only.
     */
    public static void write(HetaudaKhanepaniPaymentData hetaudaKhanepaniPaymentData$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means the instance has not yet been written in this parcel.
        int identity$$0 = identityMap$$0 .getKey(hetaudaKhanepaniPaymentData$$2);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            // put registers the object and returns its new key, which read uses to tell a first
            // occurrence from a back-reference.
            parcel$$0 .writeInt(identityMap$$0 .put(hetaudaKhanepaniPaymentData$$2));
            parcel$$0 .writeString(hetaudaKhanepaniPaymentData$$2 .getPaymentTillDate());
            parcel$$0 .writeDouble(hetaudaKhanepaniPaymentData$$2 .getTotalPayableCost());
            parcel$$0 .writeDouble(hetaudaKhanepaniPaymentData$$2 .getBillsPayable());
            parcel$$0 .writeDouble(hetaudaKhanepaniPaymentData$$2 .getDiscount());
            parcel$$0 .writeDouble(hetaudaKhanepaniPaymentData$$2 .getFine());
            parcel$$0 .writeDouble(hetaudaKhanepaniPaymentData$$2 .getAdvance());
            // The nested detail and the bills share this IdentityCollection, so a bill that is
            // also in the detail's list is written in full once and read back as the same object.
            HetaudaKhanepaniDetail$$Parcelable.write(hetaudaKhanepaniPaymentData$$2 .getCustomerDetails(), parcel$$0, flags$$0, identityMap$$0);
            // The list is written as a count followed by its elements, with -1 standing for null.
            if (hetaudaKhanepaniPaymentData$$2 .getBills() == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(hetaudaKhanepaniPaymentData$$2 .getBills() .size());
                for (HetaudaWaterSeperation hetaudaWaterSeperation$$0 : hetaudaKhanepaniPaymentData$$2 .getBills()) {
                    HetaudaWaterSeperation$$Parcelable.write(hetaudaWaterSeperation$$0, parcel$$0, flags$$0, identityMap$$0);
                }
            }
        }
    }

    public HetaudaKhanepaniPaymentData getParcel() {
        return hetaudaKhanepaniPaymentData$$0;
    }

    public static HetaudaKhanepaniPaymentData read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        // The key written first tells whether this object has already been read from the parcel.
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key means the object is still being built further up the call chain. That
            // is a cycle this pattern cannot resolve, so reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HetaudaKhanepaniPaymentData) identityMap$$1 .get(identity$$1));
        } else {
            // A key is reserved and filled with the empty object before its fields are read. A
            // nested reference back to it then resolves to this instance instead of recursing.
            int key$$0 = identityMap$$1 .reserve();
            HetaudaKhanepaniPaymentData hetaudaKhanepaniPaymentData$$1 = new HetaudaKhanepaniPaymentData();
            identityMap$$1 .put(key$$0, hetaudaKhanepaniPaymentData$$1);
            hetaudaKhanepaniPaymentData$$1 .setPaymentTillDate(parcel$$1 .readString());
            hetaudaKhanepaniPaymentData$$1 .setTotalPayableCost(parcel$$1 .readDouble());
            hetaudaKhanepaniPaymentData$$1 .setBillsPayable(parcel$$1 .readDouble());
            hetaudaKhanepaniPaymentData$$1 .setDiscount(parcel$$1 .readDouble());
            hetaudaKhanepaniPaymentData$$1 .setFine(parcel$$1 .readDouble());
            hetaudaKhanepaniPaymentData$$1 .setAdvance(parcel$$1 .readDouble());
            hetaudaKhanepaniPaymentData$$1 .setCustomerDetails(HetaudaKhanepaniDetail$$Parcelable.read(parcel$$1, identityMap$$1));
            // Any negative count restores null. Otherwise the list is presized to the count.
            int size$$0 = parcel$$1 .readInt();
            ArrayList<HetaudaWaterSeperation> list$$0;
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                // A count of 0 gives an empty, non-null list.
                list$$0 = new ArrayList<HetaudaWaterSeperation>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                    list$$0 .add(HetaudaWaterSeperation$$Parcelable.read(parcel$$1, identityMap$$1));
                }
            }
            hetaudaKhanepaniPaymentData$$1 .setBills(list$$0);
            // Also stored under the key read from the parcel, so later back-references written
            // with that key find this object.
            identityMap$$1 .put(identity$$1, hetaudaKhanepaniPaymentData$$1);
            return hetaudaKhanepaniPaymentData$$1;
        }
    }

    public static final Parcelable.Creator<HetaudaKhanepaniPaymentData$$Parcelable > CREATOR = new Parcelable.Creator<HetaudaKhanepaniPaymentData$$Parcelable>() {


        @Override
        public HetaudaKhanepaniPaymentData$$Parcelable[] newArray(int size) {
            return new HetaudaKhanepaniPaymentData$$Parcelable[size] ;
        }

        @Override
        public HetaudaKhanepaniPaymentData$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read gets its own identity collection, matching writeToParcel.
            return new HetaudaKhanepaniPaymentData$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

    }
    ;

}
