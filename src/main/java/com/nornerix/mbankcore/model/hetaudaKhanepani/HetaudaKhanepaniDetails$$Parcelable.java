/*
 * Lets a HetaudaKhanepaniDetails travel inside an Android Parcel. Its record holds only its own
 * identity key and then the nested detail record. Writing and reading hand the nested detail to
 * HetaudaKhanepaniDetail$$Parcelable with the same IdentityCollection, so keys for the outer
 * object, the detail and its list elements all come from one collection.
 */
package com.nornerix.mbankcore.model.hetaudaKhanepani;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HetaudaKhanepaniDetails$$Parcelable
    implements Parcelable, ParcelWrapper<HetaudaKhanepaniDetails>
{

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel returns it unchanged.
     */
    private HetaudaKhanepaniDetails hetaudaKhanepaniDetails$$0;

    public HetaudaKhanepaniDetails$$Parcelable(HetaudaKhanepaniDetails hetaudaKhanepaniDetails$$2) {
        hetaudaKhanepaniDetails$$0 = hetaudaKhanepaniDetails$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(hetaudaKhanepaniDetails$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A repeated instance is written as its existing key alone. Otherwise the new key is followed
     * directly by the detail's own record, and that record itself starts with an identity key.
     */
    public static void write(HetaudaKhanepaniDetails hetaudaKhanepaniDetails$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(hetaudaKhanepaniDetails$$2);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(hetaudaKhanepaniDetails$$2));
                // Sharing identityMap means a detail already written elsewhere in the same parcel
                // becomes just a key here.
                HetaudaKhanepaniDetail$$Parcelable.write(hetaudaKhanepaniDetails$$2 .getDetail(), parcel$$0, flags$$0, identityMap$$0);
                        }
    }

    public HetaudaKhanepaniDetails getParcel() {
        return hetaudaKhanepaniDetails$$0;
    }

    /**
     * Reads the leading int. A known key returns the stored instance, a key still reserved stops
     * the read with ParcelerRuntimeException, and any other key builds a new instance.
     */
    public static HetaudaKhanepaniDetails read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HetaudaKhanepaniDetails) identityMap$$1 .get(identity$$1));
        } else {
            // The outer instance is registered under a reserved key before the nested detail is
            // read, so a loop back to it is caught as reserved.
            int key$$0 = identityMap$$1 .reserve();
            HetaudaKhanepaniDetails hetaudaKhanepaniDetails$$1 = new HetaudaKhanepaniDetails();
            identityMap$$1 .put(key$$0, hetaudaKhanepaniDetails$$1);
            // The nested read consumes the detail's whole record, including its list and amount
            // markers, before control returns here.
            hetaudaKhanepaniDetails$$1 .setDetail(HetaudaKhanepaniDetail$$Parcelable.read(parcel$$1, identityMap$$1));
            identityMap$$1 .put(identity$$1, hetaudaKhanepaniDetails$$1);
            return hetaudaKhanepaniDetails$$1;
        }
    }

    public static final Parcelable.Creator<HetaudaKhanepaniDetails$$Parcelable > CREATOR = new Parcelable.Creator<HetaudaKhanepaniDetails$$Parcelable>() {


        @Override
        public HetaudaKhanepaniDetails$$Parcelable[] newArray(int size) {
            return new HetaudaKhanepaniDetails$$Parcelable[size] ;
        }

        @Override
        public HetaudaKhanepaniDetails$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel uses a new identity collection, so shared references are kept only
            // within one parcel.
            return new HetaudaKhanepaniDetails$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

    }
    ;

}
