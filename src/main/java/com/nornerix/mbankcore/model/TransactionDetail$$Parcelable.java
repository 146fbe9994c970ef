package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one TransactionDetail for an Android Parcel. MiniTransactionListHistory$$Parcelable calls
 * the static write and read for each list element. write and read must handle the fields in the
 * same order and the same format.
 */
public class TransactionDetail$$Parcelable implements Parcelable, ParcelWrapper<TransactionDetail> {

	private TransactionDetail transactionDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<TransactionDetail$$Parcelable> CREATOR = new Parcelable.Creator<TransactionDetail$$Parcelable>() {
		@Override
		public TransactionDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new TransactionDetail$$Parcelable(TransactionDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public TransactionDetail$$Parcelable[] newArray(int size) {
			return new TransactionDetail$$Parcelable[size];
		}
	};

	public TransactionDetail$$Parcelable(TransactionDetail transactionDetail$$2) {
		transactionDetail$$0 = transactionDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(transactionDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(TransactionDetail transactionDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// An instance already written in this pass is sent as its key alone.
		int identity$$0 = identityMap$$0.getKey(transactionDetail$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(transactionDetail$$1));
			parcel$$1.writeString(transactionDetail$$1.getDate());
			parcel$$1.writeString(transactionDetail$$1.getAccountNumber());
			parcel$$1.writeString(transactionDetail$$1.getService());
			parcel$$1.writeString(transactionDetail$$1.getServiceTo());
			// A nullable wrapper is written as -1 for null, or as 1 followed by its value.
			if (transactionDetail$$1.getAmount() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeDouble(transactionDetail$$1.getAmount());
			}
			parcel$$1.writeString(transactionDetail$$1.getStatus());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public TransactionDetail getParcel() {
		return transactionDetail$$0;
	}

	public static TransactionDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (TransactionDetail) identityMap$$1.get(identity$$1);
		}
		int key$$3 = identityMap$$1.reserve();
		TransactionDetail transactionDetail$$5 = new TransactionDetail();
		identityMap$$1.put(key$$3, transactionDetail$$5);
		transactionDetail$$5.setDate(parcel$$3.readString());
		transactionDetail$$5.setAccountNumber(parcel$$3.readString());
		transactionDetail$$5.setService(parcel$$3.readString());
		transactionDetail$$5.setServiceTo(parcel$$3.readString());
		// The second read runs only after a non-negative marker, which keeps the stream aligned
		// with write.
		transactionDetail$$5.setAmount(parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble());
		transactionDetail$$5.setStatus(parcel$$3.readString());
		identityMap$$1.put(identity$$1, transactionDetail$$5);
		return transactionDetail$$5;
	}
}
