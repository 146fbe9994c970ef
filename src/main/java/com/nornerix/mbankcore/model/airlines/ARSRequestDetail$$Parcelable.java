/*
 * Carries an ARSRequestDetail through an Android Parcel as a single identity key. writeToParcel
 * and the CREATOR each make a fresh IdentityCollection, so keys hold only inside one pass. The
 * static methods accept an outside map so that an enclosing wrapper can share one map for all the
 * members it writes.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ARSRequestDetail for an Android Parcel. The class has no fields, so only its identity is
 * written; write and read still go through the shared identity map, so a null or repeated
 * instance reads back the same way.
 */
public class ARSRequestDetail$$Parcelable implements Parcelable, ParcelWrapper<ARSRequestDetail> {

	private ARSRequestDetail aRSRequestDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ARSRequestDetail$$Parcelable> CREATOR = new Parcelable.Creator<ARSRequestDetail$$Parcelable>() {
		@Override
		public ARSRequestDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new ARSRequestDetail$$Parcelable(ARSRequestDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public ARSRequestDetail$$Parcelable[] newArray(int size) {
			return new ARSRequestDetail$$Parcelable[size];
		}
	};

	public ARSRequestDetail$$Parcelable(ARSRequestDetail aRSRequestDetail$$2) {
		aRSRequestDetail$$0 = aRSRequestDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(aRSRequestDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Emits one int only: the existing key for an instance already seen in this map, otherwise the
	 * key put hands out when it records the instance.
	 */
	public static void write(ARSRequestDetail aRSRequestDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(aRSRequestDetail$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(aRSRequestDetail$$1));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ARSRequestDetail getParcel() {
		return aRSRequestDetail$$0;
	}

	public static ARSRequestDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ARSRequestDetail) identityMap$$1.get(identity$$1);
		}
		// The reserved key is filled straight away, so the reserved mark that the loop check above
		// looks for never stays on this key.
		int key$$0 = identityMap$$1.reserve();
		ARSRequestDetail aRSRequestDetail$$3 = new ARSRequestDetail();
		identityMap$$1.put(key$$0, aRSRequestDetail$$3);
		// The stream identity also maps to the new object, so another reference with that identity
		// returns it rather than a second instance.
		identityMap$$1.put(identity$$1, aRSRequestDetail$$3);
		return aRSRequestDetail$$3;
	}
}
