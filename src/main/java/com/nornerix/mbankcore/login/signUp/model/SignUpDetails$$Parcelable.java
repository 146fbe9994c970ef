/*
 * Carries a SignUpDetails through an Android Parcel using the Parceler library. write and read
 * share an IdentityCollection, so an instance already seen in one pass is stored as just its
 * integer key. read must take values in exactly the order write emits them: key, account number,
 * mobile number, device id.
 */
package com.nornerix.mbankcore.login.signUp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignUpDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornerix.mbankcore.login.signUp.model.SignUpDetails>
{

    private com.nornerix.mbankcore.login.signUp.model.SignUpDetails signUpDetails$$0;
    public final static Creator<SignUpDetails$$Parcelable> CREATOR = new Creator<SignUpDetails$$Parcelable>() {


        public SignUpDetails$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel starts with a fresh identity map, so back-references resolve only
            // within one parcel.
            return new SignUpDetails$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public SignUpDetails$$Parcelable[] newArray(int size) {
            return new SignUpDetails$$Parcelable[size] ;
        }

    }
    ;

    public SignUpDetails$$Parcelable(com.nornerix.mbankcore.login.signUp.model.SignUpDetails signUpDetails$$2) {
        signUpDetails$$0 = signUpDetails$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(signUpDetails$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.nornerix.mbankcore.login.signUp.model.SignUpDetails signUpDetails$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written; an instance already written goes out
        // as its key alone.
        int identity$$0 = identityMap$$0 .getKey(signUpDetails$$1);
        if (identity$$0 != -1 ) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, which precedes the fields so
            // read can look it up.
            parcel$$1 .writeInt(identityMap$$0 .put(signUpDetails$$1));
            parcel$$1 .writeString(signUpDetails$$1 .getAccountNumber());
            parcel$$1 .writeString(signUpDetails$$1 .getMobileNumber());
            parcel$$1 .writeString(signUpDetails$$1 .getDeviceUniqueId());
        }
    }

    public com.nornerix.mbankcore.login.signUp.model.SignUpDetails getParcel() {
        return signUpDetails$$0;
    }

    public static com.nornerix.mbankcore.login.signUp.model.SignUpDetails read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$2 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means the object is referenced while it is
            // still being built, which cannot be resolved.
            if (identityMap$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.nornerix.mbankcore.login.signUp.model.SignUpDetails) identityMap$$2 .get(identity$$1));
        } else {
            // The key is reserved before the fields are read and is filled once the object is
            // constructed.
            int key$$1 = identityMap$$2 .reserve();
            java.lang.String accountNumber$$1 = parcel$$4 .readString();
            java.lang.String mobileNumber$$1 = parcel$$4 .readString();
            java.lang.String deviceUniqueId$$1 = parcel$$4 .readString();
            com.nornerix.mbankcore.login.signUp.model.SignUpDetails signUpDetails$$3 = new com.nornerix.mbankcore.login.signUp.model.SignUpDetails(accountNumber$$1, mobileNumber$$1, deviceUniqueId$$1);
            identityMap$$2 .put(key$$1, signUpDetails$$3);
            // Storing under the key from the parcel lets later references to the same identity
            // return this instance.
            identityMap$$2 .put(identity$$1, signUpDetails$$3);
            return signUpDetails$$3;
        }
    }

}
