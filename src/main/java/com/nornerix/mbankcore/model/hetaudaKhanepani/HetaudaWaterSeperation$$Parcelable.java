/*
 * Converts one pending water bill to Android Parcel data and back. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection and pass it to the static write or
 * read. That map lives for one pass and tags each instance with an int key, so an object written
 * twice in the same pass is read back as a single object.
 */
package com.nornerix.mbankcore.model.hetaudaKhanepani;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for HetaudaWaterSeperation. write and read use the same order:
 * date, conS, rebate, amount, selected.
 */
public class HetaudaWaterSeperation$$Parcelable
    implements Parcelable, ParcelWrapper<HetaudaWaterSeperation>
{

    /**
     * The wrapped bill; the constructor sets it and getParcel returns it.
     */
    private HetaudaWaterSeperation hetaudaWaterSeperation$$0;

    public HetaudaWaterSeperation$$Parcelable(HetaudaWaterSeperation hetaudaWaterSeperation$$2) {
        hetaudaWaterSeperation$$0 = hetaudaWaterSeperation$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The fresh identity map means keys restart for every top-level parcel, matching the fresh
        // map that createFromParcel gives read.
        write(hetaudaWaterSeperation$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The identity key comes first. A repeated instance is written as its key only.
     */
    public static void write(HetaudaWaterSeperation hetaudaWaterSeperation$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 when this instance has not yet been written in the current pass.
        int identity$$0 = identityMap$$0 .getKey(hetaudaWaterSeperation$$2);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            // put assigns the new key, and the key is written before the fields so that read can
            // register the object under that same key.
            parcel$$0 .writeInt(identityMap$$0 .put(hetaudaWaterSeperation$$2));
            parcel$$0 .writeString(hetaudaWaterSeperation$$2 .getDate());
            parcel$$0 .writeString(hetaudaWaterSeperation$$2 .getConS());
            // A nullable Double is written as -1 for null, or as 1 followed by its value.
            if (hetaudaWaterSeperation$$2 .getRebate() == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeDouble(hetaudaWaterSeperation$$2 .getRebate());
            }
            // Example: a null rebate and an amount of 250.0 give the sequence -1, 1, 250.0; read
            // takes the -1 as no value and leaves rebate null.
            if (hetaudaWaterSeperation$$2 .getAmount() == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeDouble(hetaudaWaterSeperation$$2 .getAmount());
            }
            parcel$$0 .writeInt((hetaudaWaterSeperation$$2 .isSelected()? 1 : 0));
        }
    }

    public HetaudaWaterSeperation getParcel() {
        return hetaudaWaterSeperation$$0;
    }

    public static HetaudaWaterSeperation read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled belongs to an object still being built, so
            // handing it out would return a half-read bill.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key seen earlier in this pass returns the instance already built, keeping shared
            // references shared.
            return ((HetaudaWaterSeperation) identityMap$$1 .get(identity$$1));
        } else {
            // The new object is registered before its fields are read, so its key is known while
            // the rest of the record is parsed.
            int key$$0 = identityMap$$1 .reserve();
            HetaudaWaterSeperation hetaudaWaterSeperation$$1 = new HetaudaWaterSeperation();
            identityMap$$1 .put(key$$0, hetaudaWaterSeperation$$1);
            hetaudaWaterSeperation$$1 .setDate(parcel$$1 .readString());
            hetaudaWaterSeperation$$1 .setConS(parcel$$1 .readString());
            Double double$$0 = null;
            // The flag is always consumed; only a value >= 0 is followed by the double.
            if (parcel$$1 .readInt() >= 0) {
                double$$0 = parcel$$1 .readDouble();
            }
            hetaudaWaterSeperation$$1 .setRebate(double$$0);
            Double double$$1 = null;
            if (parcel$$1 .readInt() >= 0) {
                double$$1 = parcel$$1 .readDouble();
            }
            hetaudaWaterSeperation$$1 .setAmount(double$$1);
            hetaudaWaterSeperation$$1 .setSelected((parcel$$1 .readInt() == 1));
            // Stores the object under the key that write put on the wire, so a later repeat of
            // that key in this pass resolves to this object.
            identityMap$$1 .put(identity$$1, hetaudaWaterSeperation$$1);
            return hetaudaWaterSeperation$$1;
        }
    }

    public static final Parcelable.Creator<HetaudaWaterSeperation$$Parcelable > CREATOR = new Parcelable.Creator<HetaudaWaterSeperation$$Parcelable>() {


        @Override
        public HetaudaWaterSeperation$$Parcelable[] newArray(int size) {
            return new HetaudaWaterSeperation$$Parcelable[size] ;
        }

        @Override
        public HetaudaWaterSeperation$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read starts its own identity map, matching writeToParcel.
            return new HetaudaWaterSeperation$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

    }
    ;

}
