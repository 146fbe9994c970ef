package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one StatementDetail for an Android Parcel. MiniStatementDetail$$Parcelable calls the static
 * write and read for each list element, and Parcels.wrap uses the class itself for each element of
 * a wrapped list. write and read must handle the fields in the same order and the same format.
 */
public class StatementDetail$$Parcelable implements Parcelable, ParcelWrapper<StatementDetail> {

	private StatementDetail statementDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<StatementDetail$$Parcelable> CREATOR = new Parcelable.Creator<StatementDetail$$Parcelable>() {
		@Override
		public StatementDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new StatementDetail$$Parcelable(StatementDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public StatementDetail$$Parcelable[] newArray(int size) {
			return new StatementDetail$$Parcelable[size];
		}
	};

	public StatementDetail$$Parcelable(StatementDetail statementDetail$$2) {
		statementDetail$$0 = statementDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(statementDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(StatementDetail statementDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// An instance already written in this pass is sent as its key alone.
		int identity$$0 = identityMap$$0.getKey(statementDetail$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(statementDetail$$1));
			parcel$$1.writeString(statementDetail$$1.getTransactionDate());
			// A nullable wrapper is written as -1 for null, or as 1 followed by its value.
			// Booleans go as 1 or 0.
			if (statementDetail$$1.getAmount() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeDouble(statementDetail$$1.getAmount());
			}
			if (statementDetail$$1.getIsCredit() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeInt(statementDetail$$1.getIsCredit() ? 1 : 0);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public StatementDetail getParcel() {
		return statementDetail$$0;
	}

	public static StatementDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (StatementDetail) identityMap$$1.get(identity$$1);
		}
		int key$$3 = identityMap$$1.reserve();
		StatementDetail statementDetail$$5 = new StatementDetail();
		identityMap$$1.put(key$$3, statementDetail$$5);
		statementDetail$$5.setTransactionDate(parcel$$3.readString());
		// The second read runs only after a non-negative marker, which keeps the stream aligned
		// with write.
		statementDetail$$5.setAmount(parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble());
		statementDetail$$5.setIsCredit(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1);
		identityMap$$1.put(identity$$1, statementDetail$$5);
		return statementDetail$$5;
	}
}
