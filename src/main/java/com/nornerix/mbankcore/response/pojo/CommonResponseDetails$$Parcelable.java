/*
 * Converts one CommonResponseDetails to Android Parcel data and back. It reads and writes the
 * fields directly instead of through accessors. writeToParcel and CREATOR each start a new
 * IdentityCollection. The static write and read share that map across one pass, so an instance
 * that appears twice is encoded once and comes back as a single object.
 */
package com.nornerix.mbankcore.response.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one CommonResponseDetails for an Android Parcel. write and read must handle the fields in
 * the same order and the same format. The detail map is written as its size (-1 for null) followed
 * by each key and value, and read back into a LinkedHashMap, so the rows keep their order.
 */
public class CommonResponseDetails$$Parcelable implements Parcelable, ParcelWrapper<CommonResponseDetails> {

	/**
	 * The wrapped record; the constructor sets it and getParcel returns it.
	 */
	private CommonResponseDetails commonResponseDetails$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<CommonResponseDetails$$Parcelable> CREATOR = new Parcelable.Creator<CommonResponseDetails$$Parcelable>() {
		@Override
		public CommonResponseDetails$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A fresh identity map per top-level read matches the fresh map in writeToParcel.
			return new CommonResponseDetails$$Parcelable(CommonResponseDetails$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public CommonResponseDetails$$Parcelable[] newArray(int size) {
			return new CommonResponseDetails$$Parcelable[size];
		}
	};

	public CommonResponseDetails$$Parcelable(CommonResponseDetails commonResponseDetails$$2) {
		commonResponseDetails$$0 = commonResponseDetails$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// Each top-level write starts its key numbering afresh.
		write(commonResponseDetails$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(CommonResponseDetails commonResponseDetails$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// An instance already written in this pass is sent as its key alone.
		int identity$$0 = identityMap$$0.getKey(commonResponseDetails$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The new key goes first so that read can register the object under it before reading
			// fields.
			parcel$$1.writeInt(identityMap$$0.put(commonResponseDetails$$1));
			parcel$$1.writeString(commonResponseDetails$$1.mCustomerId);
			// The -1 keeps a null map distinct from an empty one: an empty map writes 0 and reads
			// back as an empty LinkedHashMap, not null.
			if (commonResponseDetails$$1.detailMap == null) {
				parcel$$1.writeInt(-1);
			} else {
				// Example: a map holding A→1 and B→2 writes 2, then "A", "1", "B", "2".
				parcel$$1.writeInt(commonResponseDetails$$1.detailMap.size());
				// The wire order is whatever order the source map iterates in; the LinkedHashMap
				// on the read side keeps that order.
				for (Map.Entry<String, String> entry$$0 : commonResponseDetails$$1.detailMap.entrySet()) {
					parcel$$1.writeString(entry$$0.getKey());
					parcel$$1.writeString(entry$$0.getValue());
				}
			}
			// The remaining strings follow in a fixed order. A new field must be added at the same
			// position in both write and read, or every later field shifts.
			parcel$$1.writeString(commonResponseDetails$$1.serviceIcon);
			parcel$$1.writeString(commonResponseDetails$$1.message);
			parcel$$1.writeString(commonResponseDetails$$1.associatedId);
			parcel$$1.writeString(commonResponseDetails$$1.status);
			parcel$$1.writeString(commonResponseDetails$$1.date);
			parcel$$1.writeString(commonResponseDetails$$1.airlinesPdfUrl);
			parcel$$1.writeString(commonResponseDetails$$1.serviceName);
			parcel$$1.writeString(commonResponseDetails$$1.transactionIdentifier);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CommonResponseDetails getParcel() {
		return commonResponseDetails$$0;
	}

	public static CommonResponseDetails read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A key already in the map returns the object built earlier in this pass.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (CommonResponseDetails) identityMap$$1.get(identity$$1);
		}
		// The object is registered under a reserved key before its fields are read.
		int key$$0 = identityMap$$1.reserve();
		CommonResponseDetails commonResponseDetails$$3 = new CommonResponseDetails();
		identityMap$$1.put(key$$0, commonResponseDetails$$3);
		commonResponseDetails$$3.mCustomerId = parcel$$3.readString();
		// The size tells read how many key and value pairs follow.
		int size$$0 = parcel$$3.readInt();
		// Any negative size restores a null map.
		if (size$$0 < 0) {
			commonResponseDetails$$3.detailMap = null;
		} else {
			LinkedHashMap<String, String> detailMap$$0 = new LinkedHashMap<String, String>();
			for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
				String key$$1 = parcel$$3.readString();
				// The key is read before its value, matching the order used by write.
				detailMap$$0.put(key$$1, parcel$$3.readString());
			}
			commonResponseDetails$$3.detailMap = detailMap$$0;
		}
		commonResponseDetails$$3.serviceIcon = parcel$$3.readString();
		commonResponseDetails$$3.message = parcel$$3.readString();
		commonResponseDetails$$3.associatedId = parcel$$3.readString();
		commonResponseDetails$$3.status = parcel$$3.readString();
		commonResponseDetails$$3.date = parcel$$3.readString();
		commonResponseDetails$$3.airlinesPdfUrl = parcel$$3.readString();
		commonResponseDetails$$3.serviceName = parcel$$3.readString();
		commonResponseDetails$$3.transactionIdentifier = parcel$$3.readString();
		// Stores the object under the key from the wire, so later repeats of that key in this pass
		// resolve to it.
		identityMap$$1.put(identity$$1, commonResponseDetails$$3);
		return commonResponseDetails$$3;
	}
}
