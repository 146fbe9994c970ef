/*
 * Turns an AccountDetail into Android Parcel data and back, using Parceler's IdentityCollection so
 * that an instance seen twice is written once and later referred to by its key. writeToParcel and
 * CREATOR each start a fresh IdentityCollection. The static write and read methods can also share
 * one collection when an AccountDetail sits inside a larger parcelled graph. A nullable Long or
 * Boolean is written as a -1 flag for null, or as a 1 flag followed by the value.
 */
package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one AccountDetail for an Android Parcel. write and read must handle the fields in the same
 * order and the same format, one field after the other in table column order.
 */
public class AccountDetail$$Parcelable implements Parcelable, ParcelWrapper<AccountDetail> {

	private AccountDetail accountDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<AccountDetail$$Parcelable> CREATOR = new Parcelable.Creator<AccountDetail$$Parcelable>() {
		@Override
		public AccountDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new AccountDetail$$Parcelable(AccountDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public AccountDetail$$Parcelable[] newArray(int size) {
			return new AccountDetail$$Parcelable[size];
		}
	};

	public AccountDetail$$Parcelable(AccountDetail accountDetail$$2) {
		accountDetail$$0 = accountDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(accountDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(AccountDetail accountDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// null is registered under key 0 by every IdentityCollection, so a null AccountDetail is
		// written as that key alone and read back as null.
		int identity$$0 = identityMap$$0.getKey(accountDetail$$1);
		// An instance already in the map is written as its key alone, so a repeated reference
		// costs one int and reads back as the same object.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// Registers the new instance and writes its fresh key first; read uses that key to
			// tell a new object from a repeat.
			parcel$$1.writeInt(identityMap$$0.put(accountDetail$$1));
			if (accountDetail$$1.getId() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeLong(accountDetail$$1.getId());
			}
			parcel$$1.writeString(accountDetail$$1.getAccountNumber());
			parcel$$1.writeString(accountDetail$$1.getAccountName());
			parcel$$1.writeString(accountDetail$$1.getBank());
			parcel$$1.writeString(accountDetail$$1.getBranch());
			// An enum goes as its constant name, or as a null string.
			AccountMode accountMode$$0 = accountDetail$$1.getAccountMode();
			parcel$$1.writeString(accountMode$$0 == null ? null : accountMode$$0.name());
			// For example, Boolean.TRUE writes 1 then 1, FALSE writes 1 then 0, and null writes -1
			// alone.
			if (accountDetail$$1.getPrimaryAccount() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(accountDetail$$1.getPrimaryAccount() ? 1 : 0);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public AccountDetail getParcel() {
		return accountDetail$$0;
	}

	public static AccountDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known key returns the instance read earlier. A key that is only reserved means that
		// object is still being built, which read treats as a loop and stops with an exception.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (AccountDetail) identityMap$$1.get(identity$$1);
		}
		// The instance is reserved and stored before its fields are read, so the map already
		// tracks it while it is being built.
		int key$$3 = identityMap$$1.reserve();
		AccountDetail accountDetail$$5 = new AccountDetail();
		identityMap$$1.put(key$$3, accountDetail$$5);
		// The flag int is read first, and the long is read only when the flag is not negative,
		// matching write's -1, or 1 followed by the value.
		accountDetail$$5.setId(parcel$$3.readInt() < 0 ? null : parcel$$3.readLong());
		accountDetail$$5.setAccountNumber(parcel$$3.readString());
		accountDetail$$5.setAccountName(parcel$$3.readString());
		accountDetail$$5.setBank(parcel$$3.readString());
		accountDetail$$5.setBranch(parcel$$3.readString());
		String accountMode$$1 = parcel$$3.readString();
		// Enum.valueOf throws for a name this build does not know, whereas AccountModeConverter
		// returns null.
		accountDetail$$5.setAccountMode(accountMode$$1 == null ? null : Enum.valueOf(AccountMode.class, accountMode$$1));
		accountDetail$$5.setPrimaryAccount(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1);
		// Registering the object under the key read from the parcel lets a later repeat of that
		// key return this same object.
		identityMap$$1.put(identity$$1, accountDetail$$5);
		return accountDetail$$5;
	}
}
