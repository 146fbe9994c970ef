/*
 * Lets a BranchListDetail travel inside an Android Parcel by writing and reading its seven string
 * properties in one fixed order. writeToParcel and the CREATOR each start a new IdentityCollection
 * and pass it to the static write and read. Those two methods can also be called with a shared
 * collection, so an instance met twice in one parcel is written once and restored as the same
 * object. The field sequence in write and in read must stay the same.
 */
package com.nornerix.mbankcore.model.connectIps;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BranchListDetail$$Parcelable
    implements Parcelable, ParcelWrapper<BranchListDetail>
{

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel returns it unchanged.
     */
    private BranchListDetail branchListDetail$$0;

    public BranchListDetail$$Parcelable(BranchListDetail branchListDetail$$2) {
        branchListDetail$$0 = branchListDetail$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(branchListDetail$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Always writes an int first. An instance the collection already holds becomes just its
     * existing key. Otherwise the key returned by put is followed by branchId, bankId, branchName,
     * id, refBranchId, enabled and lastModifiedOn. The id field comes fourth, not first as it does
     * in the class.
     */
    public static void write(BranchListDetail branchListDetail$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(branchListDetail$$2);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(branchListDetail$$2));
                parcel$$0 .writeString(branchListDetail$$2 .getBranchId());
                    parcel$$0 .writeString(branchListDetail$$2 .getBankId());
                            parcel$$0 .writeString(branchListDetail$$2 .getBranchName());
                            parcel$$0 .writeString(branchListDetail$$2 .getId());
                    parcel$$0 .writeString(branchListDetail$$2 .getRefBranchId());
                            parcel$$0 .writeString(branchListDetail$$2 .getEnabled());
                            parcel$$0 .writeString(branchListDetail$$2 .getLastModifiedOn());
        }
    }

    public BranchListDetail getParcel() {
        return branchListDetail$$0;
    }

    /**
     * Reads the leading int. A known key returns the stored instance with nothing more read. A key
     * that is still only reserved means the instance is being built, so the read stops with
     * ParcelerRuntimeException.
     */
    public static BranchListDetail read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BranchListDetail) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is registered under a reserved key before its fields are read, so
            // a lookup during that read sees it as reserved instead of unknown.
            int key$$0 = identityMap$$1 .reserve();
            BranchListDetail branchListDetail$$1 = new BranchListDetail();
            identityMap$$1 .put(key$$0, branchListDetail$$1);
            // These reads mirror write's order one for one; putting id first here to match the
            // class would shift every later value.
            branchListDetail$$1 .setBranchId(parcel$$1 .readString());
            branchListDetail$$1 .setBankId(parcel$$1 .readString());
            branchListDetail$$1 .setBranchName(parcel$$1 .readString());
            branchListDetail$$1 .setId(parcel$$1 .readString());
            branchListDetail$$1 .setRefBranchId(parcel$$1 .readString());
            branchListDetail$$1 .setEnabled(parcel$$1 .readString());
            branchListDetail$$1 .setLastModifiedOn(parcel$$1 .readString());
            // The finished instance is stored under the identity from the parcel, so a later
            // record made of only that key resolves to this object.
            identityMap$$1 .put(identity$$1, branchListDetail$$1);
            return branchListDetail$$1;
        }
    }

    public static final Parcelable.Creator<BranchListDetail$$Parcelable > CREATOR = new Parcelable.Creator<BranchListDetail$$Parcelable>() {


        @Override
        public BranchListDetail$$Parcelable[] newArray(int size) {
            return new BranchListDetail$$Parcelable[size] ;
        }

        @Override
        public BranchListDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel uses a new identity collection, so shared references are kept only
            // within one parcel.
            return new BranchListDetail$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

    }
    ;

}
