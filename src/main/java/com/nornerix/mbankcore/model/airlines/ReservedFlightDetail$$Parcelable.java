/*
 * Copies a ReservedFlightDetail, which is a single airlineId string, into a Parcel and back.
 * writeToParcel and CREATOR each begin a new IdentityCollection. The static write and read put a
 * key before the string, so a repeated instance is written once.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ReservedFlightDetail for an Android Parcel. write and read must handle the fields in
 * the same order.
 */
public class ReservedFlightDetail$$Parcelable implements Parcelable, ParcelWrapper<ReservedFlightDetail> {

	private ReservedFlightDetail value$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ReservedFlightDetail$$Parcelable> CREATOR = new Parcelable.Creator<ReservedFlightDetail$$Parcelable>() {
		@Override
		public ReservedFlightDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new ReservedFlightDetail$$Parcelable(ReservedFlightDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public ReservedFlightDetail$$Parcelable[] newArray(int size) {
			return new ReservedFlightDetail$$Parcelable[size];
		}
	};

	public ReservedFlightDetail$$Parcelable(ReservedFlightDetail value$$2) {
		value$$0 = value$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(value$$0, parcel$$0, flags, new IdentityCollection());
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the Parcelable contents mask is 0.
		return 0;
	}

	@Override
	public ReservedFlightDetail getParcel() {
		return value$$0;
	}

	/**
	 * Parcel layout: one int key, followed by airlineId when the instance is new in this pass.
	 */
	public static void write(ReservedFlightDetail value$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// An instance already written in this pass (null is key 0) is sent as its key alone.
		int identity$$0 = identityMap$$0.getKey(value$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(value$$1));
			parcel$$1.writeString(value$$1.airlineId);
		}
	}

	/**
	 * Example: an unseen key 1 gives a new instance that takes the next string as its airlineId,
	 * while a key already mapped returns that instance and reads no string.
	 */
	public static ReservedFlightDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				// Thrown when the key belongs to an instance that is still being built.
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReservedFlightDetail) identityMap$$1.get(identity$$1);
		}
		int key$$0 = identityMap$$1.reserve();
		ReservedFlightDetail value$$3 = new ReservedFlightDetail();
		identityMap$$1.put(key$$0, value$$3);
		value$$3.airlineId = parcel$$3.readString();
		// Ties the writer's key to this instance for later key-only references.
		identityMap$$1.put(identity$$1, value$$3);
		return value$$3;
	}
}
