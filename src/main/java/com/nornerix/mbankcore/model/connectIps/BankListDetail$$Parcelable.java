/*
 * Lets a BankListDetail travel inside an Android Parcel by writing and reading its six string
 * properties in one fixed order. writeToParcel and the CREATOR each start a new IdentityCollection
 * and pass it to the static write and read. Those two methods can also be called with a shared
 * collection, so an instance met twice in one parcel is written once and read back as the same
 * object. write and read carry no field names, so the two sequences must stay in the same order.
 */
package com.nornerix.mbankcore.model.connectIps;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BankListDetail$$Parcelable
    implements Parcelable, ParcelWrapper<BankListDetail>
{

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel returns it as is.
     */
    private BankListDetail bankListDetail$$0;

    public BankListDetail$$Parcelable(BankListDetail bankListDetail$$2) {
        bankListDetail$$0 = bankListDetail$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection per call means identities are only shared within this one write.
        write(bankListDetail$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Always writes an int first. If the collection already knows this instance, that existing key
     * is the whole record. Otherwise the key returned by put is written, followed by bankId,
     * bankShortCode, bankName, refBankId, enabled and lastModifiedOn.
     */
    public static void write(BankListDetail bankListDetail$$2, Parcel parcel$$0, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(bankListDetail$$2);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(bankListDetail$$2));
                parcel$$0 .writeString(bankListDetail$$2 .getBankId());
                    parcel$$0 .writeString(bankListDetail$$2 .getBankShortCode());
                            parcel$$0 .writeString(bankListDetail$$2 .getBankName());
                    parcel$$0 .writeString(bankListDetail$$2 .getRefBankId());
                            parcel$$0 .writeString(bankListDetail$$2 .getEnabled());
                            parcel$$0 .writeString(bankListDetail$$2 .getLastModifiedOn());
        }
    }

    public BankListDetail getParcel() {
        return bankListDetail$$0;
    }

    /**
     * Reads the leading int. A key the collection already holds returns the stored instance
     * without reading more. A key that is still only reserved means the instance is mid-build, so
     * reading stops with ParcelerRuntimeException.
     */
    public static BankListDetail read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BankListDetail) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is registered under a reserved key before its fields are read, so
            // a lookup during that read finds it marked as reserved rather than missing.
            int key$$0 = identityMap$$1 .reserve();
            BankListDetail bankListDetail$$1 = new BankListDetail();
            identityMap$$1 .put(key$$0, bankListDetail$$1);
            // The six strings are read in exactly the order write put them; swapping any pair
            // would silently load values into the wrong properties.
            bankListDetail$$1 .setBankId(parcel$$1 .readString());
            bankListDetail$$1 .setBankShortCode(parcel$$1 .readString());
            bankListDetail$$1 .setBankName(parcel$$1 .readString());
            bankListDetail$$1 .setRefBankId(parcel$$1 .readString());
            bankListDetail$$1 .setEnabled(parcel$$1 .readString());
            bankListDetail$$1 .setLastModifiedOn(parcel$$1 .readString());
            // The finished instance is stored under the identity from the parcel, so later records
            // carrying only that key resolve to this object.
            identityMap$$1 .put(identity$$1, bankListDetail$$1);
            return bankListDetail$$1;
        }
    }

    public static final Parcelable.Creator<BankListDetail$$Parcelable > CREATOR = new Parcelable.Creator<BankListDetail$$Parcelable>() {


        @Override
        public BankListDetail$$Parcelable[] newArray(int size) {
            return new BankListDetail$$Parcelable[size] ;
        }

        @Override
        public BankListDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel uses a new identity collection, matching the new one used by
            // writeToParcel.
            return new BankListDetail$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

    }
    ;

}
