package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one MiniStatementDetail for an Android Parcel (ResponseFragment passes the statement in its
 * arguments). Layout: identity int, the entry list (size or -1, then each entry through
 * StatementDetail$$Parcelable), availableBalance, balanceDate. write and read must keep that order.
 */
public class MiniStatementDetail$$Parcelable implements Parcelable, ParcelWrapper<MiniStatementDetail> {

	private MiniStatementDetail miniStatementDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<MiniStatementDetail$$Parcelable> CREATOR = new Parcelable.Creator<MiniStatementDetail$$Parcelable>() {
		@Override
		public MiniStatementDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new MiniStatementDetail$$Parcelable(MiniStatementDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public MiniStatementDetail$$Parcelable[] newArray(int size) {
			return new MiniStatementDetail$$Parcelable[size];
		}
	};

	public MiniStatementDetail$$Parcelable(MiniStatementDetail miniStatementDetail$$2) {
		miniStatementDetail$$0 = miniStatementDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(miniStatementDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(MiniStatementDetail miniStatementDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// An instance already written in this pass is sent as its key alone.
		int identity$$0 = identityMap$$0.getKey(miniStatementDetail$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(miniStatementDetail$$1));
			if (miniStatementDetail$$1.getMinistatementList() == null) {
				parcel$$1.writeInt(-1);
			} else {
				// An empty list writes size 0, so it reads back as an empty list, not as null.
				parcel$$1.writeInt(miniStatementDetail$$1.getMinistatementList().size());
				for (StatementDetail statementDetail$$0 : miniStatementDetail$$1.getMinistatementList()) {
					StatementDetail$$Parcelable.write(statementDetail$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			// A nullable wrapper is written as -1 for null, or as 1 followed by its value.
			if (miniStatementDetail$$1.getAvailableBalance() == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(1);
				parcel$$1.writeDouble(miniStatementDetail$$1.getAvailableBalance());
			}
			parcel$$1.writeString(miniStatementDetail$$1.getBalanceDate());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public MiniStatementDetail getParcel() {
		return miniStatementDetail$$0;
	}

	public static MiniStatementDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (MiniStatementDetail) identityMap$$1.get(identity$$1);
		}
		int key$$3 = identityMap$$1.reserve();
		MiniStatementDetail miniStatementDetail$$5 = new MiniStatementDetail();
		identityMap$$1.put(key$$3, miniStatementDetail$$5);
		int size$$0 = parcel$$3.readInt();
		ArrayList<StatementDetail> list$$0;
		if (size$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new ArrayList<StatementDetail>(size$$0);
			for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
				list$$0.add(StatementDetail$$Parcelable.read(parcel$$3, identityMap$$1));
			}
		}
		miniStatementDetail$$5.setMinistatementList(list$$0);
		// The second read runs only after a non-negative marker, which keeps the stream aligned
		// with write.
		miniStatementDetail$$5.setAvailableBalance(parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble());
		miniStatementDetail$$5.setBalanceDate(parcel$$3.readString());
		identityMap$$1.put(identity$$1, miniStatementDetail$$5);
		return miniStatementDetail$$5;
	}
}
