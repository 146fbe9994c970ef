/*
 * Moves an AirlinesNationality across an Android Parcel as an identity key, followed by its name
 * and code strings the first time an instance is seen. writeToParcel and the CREATOR each open a
 * fresh IdentityCollection. The static write and read accept a map from outside so that an
 * enclosing wrapper can share one map across a whole graph.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one AirlinesNationality for an Android Parcel. write and read must handle the fields in the
 * same order and the same format, one field after the other in table column order.
 */
public class AirlinesNationality$$Parcelable implements Parcelable, ParcelWrapper<AirlinesNationality> {

	private AirlinesNationality airlinesNationality$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AirlinesNationality$$Parcelable> CREATOR = new Parcelable.Creator<AirlinesNationality$$Parcelable>() {
		@Override
		public AirlinesNationality$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new AirlinesNationality$$Parcelable(AirlinesNationality$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public AirlinesNationality$$Parcelable[] newArray(int size) {
			return new AirlinesNationality$$Parcelable[size];
		}
	};

	public AirlinesNationality$$Parcelable(AirlinesNationality airlinesNationality$$2) {
		airlinesNationality$$0 = airlinesNationality$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(airlinesNationality$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(AirlinesNationality airlinesNationality$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// null is registered under key 0 by every IdentityCollection, so a null AirlinesNationality is
		// written as that key alone and read back as null.
		int identity$$0 = identityMap$$0.getKey(airlinesNationality$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The new key goes first so that read can register the instance before reading its
			// fields. The two strings follow in name-then-code order, and read must take them in
			// that order or the values swap. Parcel writes a null string and reads it back as
			// null.
			parcel$$1.writeInt(identityMap$$0.put(airlinesNationality$$1));
			parcel$$1.writeString(airlinesNationality$$1.getNationalityName());
			parcel$$1.writeString(airlinesNationality$$1.getNationalityCode());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public AirlinesNationality getParcel() {
		return airlinesNationality$$0;
	}

	/**
	 * Reads the key. A key already in the map returns the earlier object without reading any
	 * strings, which is how a repeated or null instance consumes only one int.
	 */
	public static AirlinesNationality read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AirlinesNationality) identityMap$$1.get(identity$$1);
		}
		int key$$3 = identityMap$$1.reserve();
		AirlinesNationality airlinesNationality$$5 = new AirlinesNationality();
		identityMap$$1.put(key$$3, airlinesNationality$$5);
		airlinesNationality$$5.setNationalityName(parcel$$3.readString());
		airlinesNationality$$5.setNationalityCode(parcel$$3.readString());
		// Also registering under the stream identity lets later references to the same key return
		// this object instead of reading fresh fields.
		identityMap$$1.put(identity$$1, airlinesNationality$$5);
		return airlinesNationality$$5;
	}
}
