/*
 * Lets a HetaudaKhanepaniDetail travel inside an Android Parcel. Its strings, its nullable Double
 * and its list of HetaudaWaterSeperation are written and read in one fixed order. List elements go
 * through HetaudaWaterSeperation$$Parcelable with the same IdentityCollection, so identities are
 * shared across the parent and its elements. Null for the list or the Double is marked by a
 * leading int rather than being skipped, so read can keep its place in the stream.
 */
package com.nornerix.mbankcore.model.hetaudaKhanepani;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HetaudaKhanepaniDetail$$Parcelable
    implements Parcelable, ParcelWrapper<HetaudaKhanepaniDetail>
{

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel returns it unchanged.
     */
    private HetaudaKhanepaniDetail hetaudaKhanepaniDetail$$0;

    public HetaudaKhanepaniDetail$$Parcelable(HetaudaKhanepaniDetail hetaudaKhanepaniDetail$$2) {
        hetaudaKhanepaniDetail$$0 = hetaudaKhanepaniDetail$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(hetaudaKhanepaniDetail$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first. A repeated instance is written as that key alone; otherwise
     * the fields follow in this order: meterNumber, list, areaNumber, amountPayable,
     * advanceAvailable, opening, customerName.
     */
    public static void write(HetaudaKhanepaniDetail hetaudaKhanepaniDetail$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(hetaudaKhanepaniDetail$$2);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(hetaudaKhanepaniDetail$$2));
                parcel$$0 .writeString(hetaudaKhanepaniDetail$$2 .getMeterNumber());
                            // A null list is written as -1 with no elements after it. Otherwise
                            // the size comes first, then one record per element. For example, two
                            // elements give 2 followed by two element records, and an empty list
                            // gives a single 0.
                            if (hetaudaKhanepaniDetail$$2 .getHetaudaWaterSeperations() == null) {
                                        parcel$$0 .writeInt(-1);
                                    } else {
                                        parcel$$0 .writeInt(hetaudaKhanepaniDetail$$2 .getHetaudaWaterSeperations() .size());
                                        for (HetaudaWaterSeperation hetaudaWaterSeperation$$0 : hetaudaKhanepaniDetail$$2 .getHetaudaWaterSeperations()) {
                                            // Passing identityMap on means an element that appears
                                            // twice is written the second time as a key only.
                                            HetaudaWaterSeperation$$Parcelable.write(hetaudaWaterSeperation$$0, parcel$$0, flags$$0, identityMap$$0);
                                                    }
                                    }
                                    parcel$$0 .writeString(hetaudaKhanepaniDetail$$2 .getAreaNumber());
                                            // The Double gets a marker int: null is written as -1
                                            // with no value, and 12.5 is written as 1 then 12.5.
                                            // Without the marker, read could not tell whether a
                                            // double follows.
                                            if (hetaudaKhanepaniDetail$$2 .getAmountPayable() == null) {
                                        parcel$$0 .writeInt(-1);
                                    } else {
                                        parcel$$0 .writeInt(1);
                                        parcel$$0 .writeDouble(hetaudaKhanepaniDetail$$2 .getAmountPayable());
                                                }
                                    parcel$$0 .writeString(hetaudaKhanepaniDetail$$2 .getAdvanceAvailable());
                                            parcel$$0 .writeString(hetaudaKhanepaniDetail$$2 .getOpening());
                                            parcel$$0 .writeString(hetaudaKhanepaniDetail$$2 .getCustomerName());
                                }
    }

    public HetaudaKhanepaniDetail getParcel() {
        return hetaudaKhanepaniDetail$$0;
    }

    /**
     * Reads the leading int. A known key returns the stored instance, and a key still reserved
     * stops the read with ParcelerRuntimeException; otherwise a new instance is built.
     */
    public static HetaudaKhanepaniDetail read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HetaudaKhanepaniDetail) identityMap$$1 .get(identity$$1));
        } else {
            // Registers the empty instance under a reserved key before the nested element reads,
            // so an element that points back to this parent is caught as reserved.
            int key$$0 = identityMap$$1 .reserve();
            HetaudaKhanepaniDetail hetaudaKhanepaniDetail$$1 = new HetaudaKhanepaniDetail();
            identityMap$$1 .put(key$$0, hetaudaKhanepaniDetail$$1);
            hetaudaKhanepaniDetail$$1 .setMeterNumber(parcel$$1 .readString());
            int size$$0 = parcel$$1 .readInt();
            ArrayList<HetaudaWaterSeperation> list$$0;
            // Any negative size rebuilds null; 0 gives an empty list, not null, so null and empty
            // survive the round trip as distinct values.
            if (size$$0 < 0) {
                        list$$0 = null;
                    } else {
                        list$$0 = new ArrayList<HetaudaWaterSeperation>(size$$0);
                        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                            list$$0 .add(HetaudaWaterSeperation$$Parcelable.read(parcel$$1, identityMap$$1));
                                    }
                    }
                    hetaudaKhanepaniDetail$$1 .setHetaudaWaterSeperations(list$$0);
            hetaudaKhanepaniDetail$$1 .setAreaNumber(parcel$$1 .readString());
                    Double double$$0 = null;
                    // Any non-negative marker means a double follows; -1 leaves the amount null.
                    if (parcel$$1 .readInt() >= 0) {
                        double$$0 = parcel$$1 .readDouble();
                    }
                    hetaudaKhanepaniDetail$$1 .setAmountPayable(double$$0);
            hetaudaKhanepaniDetail$$1 .setAdvanceAvailable(parcel$$1 .readString());
                     hetaudaKhanepaniDetail$$1 .setOpening(parcel$$1 .readString());
                     hetaudaKhanepaniDetail$$1 .setCustomerName(parcel$$1 .readString());
                    // Stores the finished instance under the identity from the parcel for later
                    // key-only records.
                    identityMap$$1 .put(identity$$1, hetaudaKhanepaniDetail$$1);
            return hetaudaKhanepaniDetail$$1;
        }
    }

    public static final Parcelable.Creator<HetaudaKhanepaniDetail$$Parcelable > CREATOR = new Parcelable.Creator<HetaudaKhanepaniDetail$$Parcelable>() {


        @Override
        public HetaudaKhanepaniDetail$$Parcelable[] newArray(int size) {
            return new HetaudaKhanepaniDetail$$Parcelable[size] ;
        }

        @Override
        public HetaudaKhanepaniDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel uses a new identity collection, so shared references are kept only
            // within one parcel.
            return new HetaudaKhanepaniDetail$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

    }
    ;

}
