/*
 * Passes an ARSResponseDetail through an Android Parcel as nothing more than an identity int.
 * writeToParcel and the CREATOR each begin with a new IdentityCollection, so a key means something
 * only within that single pass. Outer wrappers can instead call the static write and read with one
 * shared map.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ARSResponseDetail for an Android Parcel. The class has no fields, so only its identity is
 * written; write and read still go through the shared identity map, so a null or repeated
 * instance reads back the same way.
 */
public class ARSResponseDetail$$Parcelable implements Parcelable, ParcelWrapper<ARSResponseDetail> {

	private ARSResponseDetail aRSResponseDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ARSResponseDetail$$Parcelable> CREATOR = new Parcelable.Creator<ARSResponseDetail$$Parcelable>() {
		@Override
		public ARSResponseDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new ARSResponseDetail$$Parcelable(ARSResponseDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public ARSResponseDetail$$Parcelable[] newArray(int size) {
			return new ARSResponseDetail$$Parcelable[size];
		}
	};

	public ARSResponseDetail$$Parcelable(ARSResponseDetail aRSResponseDetail$$2) {
		aRSResponseDetail$$0 = aRSResponseDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(aRSResponseDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Looks the instance up first. A hit writes the stored key; a miss records the instance and
	 * writes the key put returns. In both cases one int is the whole output.
	 */
	public static void write(ARSResponseDetail aRSResponseDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(aRSResponseDetail$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(aRSResponseDetail$$1));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ARSResponseDetail getParcel() {
		return aRSResponseDetail$$0;
	}

	/**
	 * A known key ends the read at once with the earlier object. Only an unknown key creates a new
	 * instance.
	 */
	public static ARSResponseDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ARSResponseDetail) identityMap$$1.get(identity$$1);
		}
		int key$$0 = identityMap$$1.reserve();
		ARSResponseDetail aRSResponseDetail$$3 = new ARSResponseDetail();
		// Filling the reserved key right away clears its reserved state, so the loop check does
		// not fire for later lookups of it.
		identityMap$$1.put(key$$0, aRSResponseDetail$$3);
		identityMap$$1.put(identity$$1, aRSResponseDetail$$3);
		return aRSResponseDetail$$3;
	}
}
