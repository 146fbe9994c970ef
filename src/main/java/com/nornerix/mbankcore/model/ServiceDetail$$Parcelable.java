/*
 * Turns a ServiceDetail into a flat Parcel stream and back. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read, which take the collection as
 * a parameter. Each instance goes out as an int key followed by sixteen values: a long, thirteen
 * strings and two ints, in constructor argument order. read consumes exactly that sequence, so
 * adding, removing or reordering a field in one method without the other shifts every later value.
 */
package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ServiceDetail for an Android Parcel. write and read must handle the fields in the same
 * order and the same format, one field after the other in table column order.
 */
public class ServiceDetail$$Parcelable implements Parcelable, ParcelWrapper<ServiceDetail> {

	/**
	 * The wrapped instance; getParcel returns it and writeToParcel serialises it.
	 */
	private ServiceDetail serviceDetail$$0;

	@SuppressWarnings("UnusedDeclaration")
	public static final Parcelable.Creator<ServiceDetail$$Parcelable> CREATOR = new Parcelable.Creator<ServiceDetail$$Parcelable>() {
		@Override
		public ServiceDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A new IdentityCollection per parcel means keys start over, so a key only resolves
			// within one read pass.
			return new ServiceDetail$$Parcelable(ServiceDetail$$Parcelable.read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public ServiceDetail$$Parcelable[] newArray(int size) {
			return new ServiceDetail$$Parcelable[size];
		}
	};

	public ServiceDetail$$Parcelable(ServiceDetail serviceDetail$$2) {
		serviceDetail$$0 = serviceDetail$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(serviceDetail$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ServiceDetail serviceDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// null is registered under key 0 by every IdentityCollection, so a null ServiceDetail is
		// written as that key alone and read back as null.
		int identity$$0 = identityMap$$0.getKey(serviceDetail$$1);
		// A key already in the map means this instance was written earlier in the same pass, so
		// only its key is sent and no fields follow.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put assigns a fresh key, which is written first so that read can register the
			// instance under it.
			parcel$$1.writeInt(identityMap$$0.put(serviceDetail$$1));
			parcel$$1.writeLong(serviceDetail$$1.getId());
			parcel$$1.writeString(serviceDetail$$1.getService());
			parcel$$1.writeString(serviceDetail$$1.getUniqueIdentifier());
			parcel$$1.writeString(serviceDetail$$1.getServiceCategoryName());
			parcel$$1.writeString(serviceDetail$$1.getIcon());
			parcel$$1.writeString(serviceDetail$$1.getInstructions());
			parcel$$1.writeString(serviceDetail$$1.getLabelName());
			parcel$$1.writeString(serviceDetail$$1.getLabelPrefix());
			parcel$$1.writeString(serviceDetail$$1.getLabelSample());
			parcel$$1.writeString(serviceDetail$$1.getLabelMinLength());
			parcel$$1.writeString(serviceDetail$$1.getLabelMaxLength());
			parcel$$1.writeString(serviceDetail$$1.getMinValue());
			parcel$$1.writeString(serviceDetail$$1.getMaxValue());
			// Primitive booleans need no null marker: true goes as 1, false as 0.
			parcel$$1.writeInt(serviceDetail$$1.getPriceInput() ? 1 : 0);
			parcel$$1.writeString(serviceDetail$$1.getPriceRange());
			parcel$$1.writeInt(serviceDetail$$1.isFavourite() ? 1 : 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ServiceDetail getParcel() {
		return serviceDetail$$0;
	}

	public static ServiceDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known key returns the instance already built in this pass instead of reading fields,
		// mirroring the key-only branch of write.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ServiceDetail) identityMap$$1.get(identity$$1);
		}
		// The instance is registered under a reserved key before its fields are read, and is tied
		// to the stream key only once every field is set.
		int key$$3 = identityMap$$1.reserve();
		ServiceDetail serviceDetail$$5 = new ServiceDetail();
		identityMap$$1.put(key$$3, serviceDetail$$5);
		serviceDetail$$5.setId(parcel$$3.readLong());
		serviceDetail$$5.setService(parcel$$3.readString());
		serviceDetail$$5.setUniqueIdentifier(parcel$$3.readString());
		serviceDetail$$5.setServiceCategoryName(parcel$$3.readString());
		serviceDetail$$5.setIcon(parcel$$3.readString());
		serviceDetail$$5.setInstructions(parcel$$3.readString());
		serviceDetail$$5.setLabelName(parcel$$3.readString());
		serviceDetail$$5.setLabelPrefix(parcel$$3.readString());
		serviceDetail$$5.setLabelSample(parcel$$3.readString());
		serviceDetail$$5.setLabelMinLength(parcel$$3.readString());
		serviceDetail$$5.setLabelMaxLength(parcel$$3.readString());
		serviceDetail$$5.setMinValue(parcel$$3.readString());
		serviceDetail$$5.setMaxValue(parcel$$3.readString());
		// Only 1 reads as true; any other int, including a value from a misaligned stream, becomes
		// false.
		serviceDetail$$5.setPriceInput(parcel$$3.readInt() == 1);
		serviceDetail$$5.setPriceRange(parcel$$3.readString());
		serviceDetail$$5.setFavourite(parcel$$3.readInt() == 1);
		identityMap$$1.put(identity$$1, serviceDetail$$5);
		return serviceDetail$$5;
	}
}
