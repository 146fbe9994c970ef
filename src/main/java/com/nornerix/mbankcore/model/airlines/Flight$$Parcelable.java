/*
 * Copies a Flight into an Android Parcel and back. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read, which walk the nine fields in one
 * fixed order. The key written first lets an instance seen earlier in the same pass be sent only
 * once.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Flight for an Android Parcel. write and read must handle the fields in the same order
 * and the same format; a nullable wrapper is written as -1 for null, or as 1 followed by its
 * value.
 */
public class Flight$$Parcelable implements Parcelable, ParcelWrapper<Flight> {

	private Flight value$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<Flight$$Parcelable> CREATOR = new Parcelable.Creator<Flight$$Parcelable>() {
		@Override
		public Flight$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new Flight$$Parcelable(Flight$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public Flight$$Parcelable[] newArray(int size) {
			return new Flight$$Parcelable[size];
		}
	};

	public Flight$$Parcelable(Flight value$$2) {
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
	public Flight getParcel() {
		return value$$0;
	}

	/**
	 * Layout for each instance: the key, then flightId, the four amounts, the passenger count, the
	 * airline name, the departure time and the seats left. Other wrappers can pass in their own
	 * map so that keys stay unique across one parcel.
	 */
	public static void write(Flight value$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// An instance already written in this pass (null is key 0) is sent as its key alone.
		int identity$$0 = identityMap$$0.getKey(value$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put assigns the next key and records the instance, so a later reference to it in
			// this pass takes the key-only branch above.
			parcel$$1.writeInt(identityMap$$0.put(value$$1));
			parcel$$1.writeString(value$$1.flightId);
			// Example: a totalAmount of 1500.0 becomes int 1 followed by double 1500.0, while null
			// becomes only -1, so the reader must test the flag before it reads a double.
			if (value$$1.totalAmount == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeDouble(value$$1.totalAmount);
			}
			if (value$$1.totalCashBack == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeDouble(value$$1.totalCashBack);
			}
			if (value$$1.totalFeeTax == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeDouble(value$$1.totalFeeTax);
			}
			if (value$$1.totalAgencyCommission == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeDouble(value$$1.totalAgencyCommission);
			}
			// Counts are written as int, not double, so read must use readInt for these two
			// fields.
			if (value$$1.totalPassengerCount == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(value$$1.totalPassengerCount);
			}
			parcel$$1.writeString(value$$1.airlineName);
			parcel$$1.writeString(value$$1.departureTime);
			if (value$$1.seatsLeft == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(value$$1.seatsLeft);
			}
		}
	}

	/**
	 * Must consume exactly what write produced; reading one value too many or too few shifts every
	 * later field.
	 */
	public static Flight read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved key belongs to an instance whose fields are still being read, so a
			// reference back into it cannot be resolved.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Flight) identityMap$$1.get(identity$$1);
		}
		int key$$0 = identityMap$$1.reserve();
		Flight value$$3 = new Flight();
		identityMap$$1.put(key$$0, value$$3);
		value$$3.flightId = parcel$$3.readString();
		// A flag below zero means the writer stored null and no double follows.
		value$$3.totalAmount = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
		value$$3.totalCashBack = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
		value$$3.totalFeeTax = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
		value$$3.totalAgencyCommission = parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble();
		value$$3.totalPassengerCount = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
		value$$3.airlineName = parcel$$3.readString();
		value$$3.departureTime = parcel$$3.readString();
		value$$3.seatsLeft = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
		// Maps the writer's key to this instance so that later key-only references return the same
		// object.
		identityMap$$1.put(identity$$1, value$$3);
		return value$$3;
	}
}
