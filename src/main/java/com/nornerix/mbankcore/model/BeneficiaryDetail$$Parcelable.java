/*
 * Moves a BeneficiaryDetail through an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read, which other wrappers can
 * also call with a shared collection. write sends an identity key first, then, for an instance not
 * yet seen in this pass, each field in turn. read rebuilds the object with the no-argument
 * constructor and the setters, consuming exactly what write produced.
 */
package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one BeneficiaryDetail for an Android Parcel. write and read must handle the fields in the
 * same order and the same format, one field after the other in table column order.
 */
public class BeneficiaryDetail$$Parcelable implements Parcelable, ParcelWrapper<BeneficiaryDetail> {

	/**
	 * The wrapped instance, which getParcel returns unchanged.
	 */
	private BeneficiaryDetail beneficiaryDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<BeneficiaryDetail$$Parcelable> CREATOR = new Parcelable.Creator<BeneficiaryDetail$$Parcelable>() {
		@Override
		public BeneficiaryDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new BeneficiaryDetail$$Parcelable(BeneficiaryDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public BeneficiaryDetail$$Parcelable[] newArray(int size) {
			return new BeneficiaryDetail$$Parcelable[size];
		}
	};

	public BeneficiaryDetail$$Parcelable(BeneficiaryDetail beneficiaryDetail$$2) {
		beneficiaryDetail$$0 = beneficiaryDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(beneficiaryDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(BeneficiaryDetail beneficiaryDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// null is registered under key 0 by every IdentityCollection, so a null BeneficiaryDetail is
		// written as that key alone and read back as null.
		int identity$$0 = identityMap$$0.getKey(beneficiaryDetail$$1);
		// A known instance, including null, is written as its key only, with no fields after it.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(beneficiaryDetail$$1));
			// Each Long is preceded by a marker: an id of 42 writes 1 then 42L, while a null id
			// writes -1 and no long.
			if (beneficiaryDetail$$1.getId() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeLong(beneficiaryDetail$$1.getId());
			}
			// writeString carries null itself, so strings need no marker.
			parcel$$1.writeString(beneficiaryDetail$$1.getName());
			parcel$$1.writeString(beneficiaryDetail$$1.getAccountNumber());
			if (beneficiaryDetail$$1.getBankId() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeLong(beneficiaryDetail$$1.getBankId());
			}
			parcel$$1.writeString(beneficiaryDetail$$1.getBankName());
			if (beneficiaryDetail$$1.getBankBranchId() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeLong(beneficiaryDetail$$1.getBankBranchId());
			}
			parcel$$1.writeString(beneficiaryDetail$$1.getBankBranchName());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public BeneficiaryDetail getParcel() {
		return beneficiaryDetail$$0;
	}

	public static BeneficiaryDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A key already in the map is a back-reference. A reserved key means that object is still
		// being built, so returning it would hand out a half-filled instance.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (BeneficiaryDetail) identityMap$$1.get(identity$$1);
		}
		int key$$3 = identityMap$$1.reserve();
		BeneficiaryDetail beneficiaryDetail$$5 = new BeneficiaryDetail();
		identityMap$$1.put(key$$3, beneficiaryDetail$$5);
		// Markers are consumed in write order. A marker of -1 yields null and skips the long, so
		// the following readString starts at the right place.
		beneficiaryDetail$$5.setId(parcel$$3.readInt() < 0 ? null : parcel$$3.readLong());
		beneficiaryDetail$$5.setName(parcel$$3.readString());
		beneficiaryDetail$$5.setAccountNumber(parcel$$3.readString());
		beneficiaryDetail$$5.setBankId(parcel$$3.readInt() < 0 ? null : parcel$$3.readLong());
		beneficiaryDetail$$5.setBankName(parcel$$3.readString());
		beneficiaryDetail$$5.setBankBranchId(parcel$$3.readInt() < 0 ? null : parcel$$3.readLong());
		beneficiaryDetail$$5.setBankBranchName(parcel$$3.readString());
		// Recording the object under the key read from the stream lets later entries carrying that
		// key resolve to this same instance.
		identityMap$$1.put(identity$$1, beneficiaryDetail$$5);
		return beneficiaryDetail$$5;
	}
}
