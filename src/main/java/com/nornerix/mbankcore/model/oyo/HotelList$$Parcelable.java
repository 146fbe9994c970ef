/*
 * Lets a HotelList travel inside an Android Parcel. writeToParcel and CREATOR each open a new
 * identity map, and the static write and read encode each instance as a single int key.
 */
package com.nornerix.mbankcore.model.oyo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one HotelList for an Android Parcel. The class has no fields, so only its identity is
 * written; write and read still go through the shared identity map, so a null or repeated
 * instance reads back the same way.
 */
public class HotelList$$Parcelable implements Parcelable, ParcelWrapper<HotelList> {

	/**
	 * The wrapped instance; getParcel returns it.
	 */
	private HotelList hotelList$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<HotelList$$Parcelable> CREATOR = new Parcelable.Creator<HotelList$$Parcelable>() {
		@Override
		public HotelList$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A fresh identity map per top-level read matches the fresh map in writeToParcel.
			return new HotelList$$Parcelable(HotelList$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public HotelList$$Parcelable[] newArray(int size) {
			return new HotelList$$Parcelable[size];
		}
	};

	public HotelList$$Parcelable(HotelList hotelList$$2) {
		hotelList$$0 = hotelList$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(hotelList$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(HotelList hotelList$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(hotelList$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The key from put is the only data written for a new instance; read builds an empty
			// HotelList for it.
			parcel$$1.writeInt(identityMap$$0.put(hotelList$$1));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public HotelList getParcel() {
		return hotelList$$0;
	}

	public static HotelList read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A key already in the map returns the earlier instance, so repeats read back as one
		// object.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (HotelList) identityMap$$1.get(identity$$1);
		}
		// Both the reserved key and the key from the wire end up pointing at the same new object.
		int key$$0 = identityMap$$1.reserve();
		HotelList hotelList$$3 = new HotelList();
		identityMap$$1.put(key$$0, hotelList$$3);
		identityMap$$1.put(identity$$1, hotelList$$3);
		return hotelList$$3;
	}
}
