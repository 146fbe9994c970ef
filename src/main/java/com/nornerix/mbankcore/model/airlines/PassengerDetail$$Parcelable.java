/*
 * Copies a PassengerDetail, with its contact person and passengers, into a Parcel and back. write
 * passes the same IdentityCollection to the ContactPerson and Passenger wrappers, so one key space
 * covers the whole tree and an object reached twice is written once. read calls their read methods
 * in the matching order.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one PassengerDetail for an Android Parcel. write and read must handle the fields in the
 * same order. The passenger list is written as its size (-1 for null) followed by each passenger,
 * and read back as an ArrayList.
 */
public class PassengerDetail$$Parcelable implements Parcelable, ParcelWrapper<PassengerDetail> {

	private PassengerDetail value$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<PassengerDetail$$Parcelable> CREATOR = new Parcelable.Creator<PassengerDetail$$Parcelable>() {
		@Override
		public PassengerDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new PassengerDetail$$Parcelable(PassengerDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public PassengerDetail$$Parcelable[] newArray(int size) {
			return new PassengerDetail$$Parcelable[size];
		}
	};

	public PassengerDetail$$Parcelable(PassengerDetail value$$2) {
		value$$0 = value$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(value$$0, parcel$$0, flags, new IdentityCollection());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public PassengerDetail getParcel() {
		return value$$0;
	}

	public static void write(PassengerDetail value$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// An instance already written in this pass (null is key 0) is sent as its key alone.
		int identity$$0 = identityMap$$0.getKey(value$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(value$$1));
			// The contact goes first, before the list, and read relies on that order.
			PassengerDetail$ContactPerson$$Parcelable.write(value$$1.contactPerson, parcel$$1, flags, identityMap$$0);
			if (value$$1.passengerList == null) {
				parcel$$1.writeInt(-1);
			} else {
				// Example: two passengers give int 2 followed by two passenger records. An empty
				// list gives 0 and no records, and it reads back as an empty list, not null.
				parcel$$1.writeInt(value$$1.passengerList.size());
				// A Passenger instance that appears twice is written in full once and then as its
				// key alone.
				for (PassengerDetail.Passenger passenger$$0 : value$$1.passengerList) {
					PassengerDetail$Passenger$$Parcelable.write(passenger$$0, parcel$$1, flags, identityMap$$0);
				}
			}
		}
	}

	/**
	 * Returns the mapped instance when the parcel's key is already known; otherwise it builds a
	 * new one and reads its fields.
	 */
	public static PassengerDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (PassengerDetail) identityMap$$1.get(identity$$1);
		}
		int key$$0 = identityMap$$1.reserve();
		PassengerDetail value$$3 = new PassengerDetail();
		identityMap$$1.put(key$$0, value$$3);
		value$$3.contactPerson = PassengerDetail$ContactPerson$$Parcelable.read(parcel$$3, identityMap$$1);
		// -1 from write marks a null list, and any other negative value is also read as null.
		int size$$0 = parcel$$3.readInt();
		if (size$$0 < 0) {
			value$$3.passengerList = null;
		} else {
			// Whatever List type was written, this always comes back as an ArrayList sized to the
			// count.
			ArrayList<PassengerDetail.Passenger> passengerList$$0 = new ArrayList<PassengerDetail.Passenger>(size$$0);
			for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
				passengerList$$0.add(PassengerDetail$Passenger$$Parcelable.read(parcel$$3, identityMap$$1));
			}
			value$$3.passengerList = passengerList$$0;
		}
		// Maps the writer's key to the new instance so that later references to it resolve.
		identityMap$$1.put(identity$$1, value$$3);
		return value$$3;
	}
}
