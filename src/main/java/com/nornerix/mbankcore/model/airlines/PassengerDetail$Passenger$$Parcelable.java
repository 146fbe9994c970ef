/*
 * Copies one PassengerDetail.Passenger into a Parcel and back. It handles five strings and a
 * nationality, which AirlinesNationality$$Parcelable writes and reads with the shared
 * IdentityCollection. Because that map is shared, two passengers holding the same nationality
 * instance send it in full once and as a key the second time.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one PassengerDetail.Passenger for an Android Parcel; PassengerDetail$$Parcelable calls
 * write and read for each list element. Both must handle the fields in the same order; the
 * nationality goes through its own wrapper with the same identity map.
 */
public class PassengerDetail$Passenger$$Parcelable implements Parcelable, ParcelWrapper<PassengerDetail.Passenger> {

	private PassengerDetail.Passenger value$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<PassengerDetail$Passenger$$Parcelable> CREATOR = new Parcelable.Creator<PassengerDetail$Passenger$$Parcelable>() {
		@Override
		public PassengerDetail$Passenger$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new PassengerDetail$Passenger$$Parcelable(PassengerDetail$Passenger$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public PassengerDetail$Passenger$$Parcelable[] newArray(int size) {
			return new PassengerDetail$Passenger$$Parcelable[size];
		}
	};

	public PassengerDetail$Passenger$$Parcelable(PassengerDetail.Passenger value$$2) {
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
	public PassengerDetail.Passenger getParcel() {
		return value$$0;
	}

	public static void write(PassengerDetail.Passenger value$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// An instance already written in this pass (null is key 0) is sent as its key alone.
		int identity$$0 = identityMap$$0.getKey(value$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(value$$1));
			// The order is title, first name, last name, nationality, adult and remarks, and read
			// follows it exactly.
			parcel$$1.writeString(value$$1.title);
			parcel$$1.writeString(value$$1.firstName);
			parcel$$1.writeString(value$$1.lastName);
			// Nested inside the record, so its key and fields sit between lastName and adult in
			// the parcel.
			AirlinesNationality$$Parcelable.write(value$$1.nationality, parcel$$1, flags, identityMap$$0);
			parcel$$1.writeString(value$$1.adult);
			parcel$$1.writeString(value$$1.remarks);
		}
	}

	/**
	 * Takes the shared map from PassengerDetail$$Parcelable so that the keys read here line up
	 * with those written in the same pass.
	 */
	public static PassengerDetail.Passenger read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (PassengerDetail.Passenger) identityMap$$1.get(identity$$1);
		}
		// Reserved and filled with an empty instance before the fields, including the nested
		// nationality, are read.
		int key$$0 = identityMap$$1.reserve();
		PassengerDetail.Passenger value$$3 = new PassengerDetail.Passenger();
		identityMap$$1.put(key$$0, value$$3);
		value$$3.title = parcel$$3.readString();
		value$$3.firstName = parcel$$3.readString();
		value$$3.lastName = parcel$$3.readString();
		value$$3.nationality = AirlinesNationality$$Parcelable.read(parcel$$3, identityMap$$1);
		value$$3.adult = parcel$$3.readString();
		value$$3.remarks = parcel$$3.readString();
		// Mapping the writer's key last lets a later key-only entry for this passenger return the
		// same object.
		identityMap$$1.put(identity$$1, value$$3);
		return value$$3;
	}
}
