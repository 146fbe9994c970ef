/*
 * Sends an ARSPassengerResponse through an Android Parcel as one identity int. writeToParcel and
 * the CREATOR each create a new IdentityCollection, so keys are valid only within one pass. The
 * static write and read take the map as a parameter so that an enclosing wrapper can share one map
 * across its members.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ARSPassengerResponse for an Android Parcel. The class has no fields, so only its identity is
 * written; write and read still go through the shared identity map, so a null or repeated
 * instance reads back the same way.
 */
public class ARSPassengerResponse$$Parcelable implements Parcelable, ParcelWrapper<ARSPassengerResponse> {

	private ARSPassengerResponse aRSPassengerResponse$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ARSPassengerResponse$$Parcelable> CREATOR = new Parcelable.Creator<ARSPassengerResponse$$Parcelable>() {
		@Override
		public ARSPassengerResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new ARSPassengerResponse$$Parcelable(ARSPassengerResponse$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public ARSPassengerResponse$$Parcelable[] newArray(int size) {
			return new ARSPassengerResponse$$Parcelable[size];
		}
	};

	public ARSPassengerResponse$$Parcelable(ARSPassengerResponse aRSPassengerResponse$$2) {
		aRSPassengerResponse$$0 = aRSPassengerResponse$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(aRSPassengerResponse$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Writes only an int: the key the map already holds for this object, or the key put assigns on
	 * first sight. Nothing follows, as the class has no fields.
	 */
	public static void write(ARSPassengerResponse aRSPassengerResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(aRSPassengerResponse$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(aRSPassengerResponse$$1));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ARSPassengerResponse getParcel() {
		return aRSPassengerResponse$$0;
	}

	public static ARSPassengerResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ARSPassengerResponse) identityMap$$1.get(identity$$1);
		}
		// The key is reserved and filled at once. The check above reports a loop only for a key
		// that is still marked reserved when it is found.
		int key$$0 = identityMap$$1.reserve();
		ARSPassengerResponse aRSPassengerResponse$$3 = new ARSPassengerResponse();
		identityMap$$1.put(key$$0, aRSPassengerResponse$$3);
		// Mapping the stream identity to the new instance lets a later occurrence of that identity
		// return this same object.
		identityMap$$1.put(identity$$1, aRSPassengerResponse$$3);
		return aRSPassengerResponse$$3;
	}
}
