/*
 * Flattens a WalletDetail into an Android Parcel and rebuilds it, wrapping the bean so Parceler
 * and the platform can treat it as Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read methods. Those two methods must
 * visit the twelve bean properties in the same order. The IdentityCollection gives each instance
 * an int key, so an instance seen twice in one pass is restored as the same object rather than as
 * a copy.
 */
package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WalletDetail$$Parcelable implements Parcelable, ParcelWrapper<WalletDetail> {

	private WalletDetail walletDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<WalletDetail$$Parcelable> CREATOR = new Parcelable.Creator<WalletDetail$$Parcelable>() {
		@Override
		public WalletDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			// Each call starts with an empty identity map, so shared references are only restored
			// within one createFromParcel call.
			return new WalletDetail$$Parcelable(WalletDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public WalletDetail$$Parcelable[] newArray(int size) {
			return new WalletDetail$$Parcelable[size];
		}
	};

	public WalletDetail$$Parcelable(WalletDetail walletDetail$$2) {
		walletDetail$$0 = walletDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(walletDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(WalletDetail walletDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// A key other than -1 means this instance was already written in this pass, so only its
		// key goes out, and read returns the existing object for it.
		int identity$$0 = identityMap$$0.getKey(walletDetail$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// For a new instance, its fresh key comes first and the fields follow in a fixed order
			// that read mirrors exactly. Reordering one side alone shifts every later value.
			parcel$$1.writeInt(identityMap$$0.put(walletDetail$$1));
			parcel$$1.writeString(walletDetail$$1.getDescOneFieldName());
			// Nullable boxed values use a marker int: -1 for null, otherwise 1 followed by the
			// value, with Booleans written as 1 or 0. For example, id 42 writes 1 then 42, while a
			// null id writes only -1.
			if (walletDetail$$1.getDescTwoFixedLength() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(walletDetail$$1.getDescTwoFixedLength() ? 1 : 0);
			}
			parcel$$1.writeString(walletDetail$$1.getName());
			parcel$$1.writeString(walletDetail$$1.getDescTwoFieldName());
			parcel$$1.writeString(walletDetail$$1.getIcon());
			if (walletDetail$$1.getDescOneMinLength() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(walletDetail$$1.getDescOneMinLength());
			}
			if (walletDetail$$1.getDescOneMaxLength() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(walletDetail$$1.getDescOneMaxLength());
			}
			if (walletDetail$$1.getId() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(walletDetail$$1.getId());
			}
			parcel$$1.writeString(walletDetail$$1.getDescOneFieldType());
			parcel$$1.writeString(walletDetail$$1.getDescTwoFieldType());
			if (walletDetail$$1.getDescOneFixedLength() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(walletDetail$$1.getDescOneFixedLength() ? 1 : 0);
			}
			if (walletDetail$$1.getDescTwoLength() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(walletDetail$$1.getDescTwoLength());
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public WalletDetail getParcel() {
		return walletDetail$$0;
	}

	public static WalletDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved key belongs to an instance that is still being filled in, so returning it
			// would hand out a half-built object.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (WalletDetail) identityMap$$1.get(identity$$1);
		}
		// The empty bean gets a key and is registered before any fields are read, so the instance
		// is already known while it is being populated.
		int key$$3 = identityMap$$1.reserve();
		WalletDetail walletDetail$$5 = new WalletDetail();
		identityMap$$1.put(key$$3, walletDetail$$5);
		walletDetail$$5.setDescOneFieldName(parcel$$3.readString());
		// The marker is read first, and the value int is read only when the marker is not
		// negative. For -1 the second read is skipped, which keeps the parcel position in step
		// with write.
		walletDetail$$5.setDescTwoFixedLength(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1);
		walletDetail$$5.setName(parcel$$3.readString());
		walletDetail$$5.setDescTwoFieldName(parcel$$3.readString());
		walletDetail$$5.setIcon(parcel$$3.readString());
		walletDetail$$5.setDescOneMinLength(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt());
		walletDetail$$5.setDescOneMaxLength(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt());
		walletDetail$$5.setId(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt());
		walletDetail$$5.setDescOneFieldType(parcel$$3.readString());
		walletDetail$$5.setDescTwoFieldType(parcel$$3.readString());
		walletDetail$$5.setDescOneFixedLength(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1);
		walletDetail$$5.setDescTwoLength(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt());
		// The bean is registered again under the key read from the parcel, so a later occurrence
		// of that key returns this same instance.
		identityMap$$1.put(identity$$1, walletDetail$$5);
		return walletDetail$$5;
	}
}
