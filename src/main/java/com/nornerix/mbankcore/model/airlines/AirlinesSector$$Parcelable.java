package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one AirlinesSector for an Android Parcel. write and read must handle the fields in the same
 * order and the same format, one field after the other in table column order.
 */
public class AirlinesSector$$Parcelable implements Parcelable, ParcelWrapper<AirlinesSector> {

	private AirlinesSector airlinesSector$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AirlinesSector$$Parcelable> CREATOR = new Parcelable.Creator<AirlinesSector$$Parcelable>() {
		@Override
		public AirlinesSector$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new AirlinesSector$$Parcelable(AirlinesSector$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public AirlinesSector$$Parcelable[] newArray(int size) {
			return new AirlinesSector$$Parcelable[size];
		}
	};

	public AirlinesSector$$Parcelable(AirlinesSector airlinesSector$$2) {
		airlinesSector$$0 = airlinesSector$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(airlinesSector$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(AirlinesSector airlinesSector$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// null is registered under key 0 by every IdentityCollection, so a null AirlinesSector is
		// written as that key alone and read back as null.
		int identity$$0 = identityMap$$0.getKey(airlinesSector$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(airlinesSector$$1));
			parcel$$1.writeString(airlinesSector$$1.getSectorCode());
			parcel$$1.writeString(airlinesSector$$1.getSectorName());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public AirlinesSector getParcel() {
		return airlinesSector$$0;
	}

	public static AirlinesSector read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AirlinesSector) identityMap$$1.get(identity$$1);
		}
		int key$$3 = identityMap$$1.reserve();
		AirlinesSector airlinesSector$$5 = new AirlinesSector();
		identityMap$$1.put(key$$3, airlinesSector$$5);
		airlinesSector$$5.setSectorCode(parcel$$3.readString());
		airlinesSector$$5.setSectorName(parcel$$3.readString());
		identityMap$$1.put(identity$$1, airlinesSector$$5);
		return airlinesSector$$5;
	}
}
