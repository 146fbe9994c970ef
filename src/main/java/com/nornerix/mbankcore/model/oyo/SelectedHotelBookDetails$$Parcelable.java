/*
 * Lets a SelectedHotelBookDetails pass through an Android Parcel using Parceler's wrapper. write
 * emits an identity key, then totalAmount, noOfGuests, ttl, bookingId and status in that order.
 * read takes them back in the same order, so the two methods must change together. An instance
 * already written in the same parcel is sent as its key and read back as that same object.
 */
package com.nornerix.mbankcore.model.oyo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SelectedHotelBookDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails>
{

    private com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails selectedHotelBookDetails$$0;

    public static final Parcelable.Creator<SelectedHotelBookDetails$$Parcelable> CREATOR = new Creator<SelectedHotelBookDetails$$Parcelable>() {


        public SelectedHotelBookDetails$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets a fresh IdentityCollection, so identity keys never refer across
            // parcels.
            return new SelectedHotelBookDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SelectedHotelBookDetails$$Parcelable[] newArray(int size) {
            return new SelectedHotelBookDetails$$Parcelable[size] ;
        }

    }
    ;

    public SelectedHotelBookDetails$$Parcelable(com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails selectedHotelBookDetails) {
        selectedHotelBookDetails$$0 = selectedHotelBookDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(selectedHotelBookDetails$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails selectedHotelBookDetails, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this object was already written earlier in the parcel, so only
        // the key goes out and no fields follow.
        int identity = identityMap .getKey(selectedHotelBookDetails);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(selectedHotelBookDetails));
            // Each nullable Integer is written as -1 for null, or as 1 followed by the value; a
            // total of 3500 becomes the ints 1, 3500.
            if (selectedHotelBookDetails .getTotalAmount() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(selectedHotelBookDetails .getTotalAmount());
            }
            if (selectedHotelBookDetails .getNoOfGuests() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(selectedHotelBookDetails .getNoOfGuests());
            }
            // ttl needs no marker, because Parcel.writeString accepts null and readString gives
            // null back.
            parcel .writeString(selectedHotelBookDetails .getTtl());
            if (selectedHotelBookDetails .getBookingId() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(selectedHotelBookDetails .getBookingId());
            }
            if (selectedHotelBookDetails .getStatus() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // After its presence marker, status is stored as 1 for true and 0 for false.
                parcel .writeInt(selectedHotelBookDetails .getStatus()?1:0);
            }
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails getParcel() {
        return selectedHotelBookDetails$$0;
    }

    public static com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A repeated identity returns the object already built; one that is still only reserved
        // means a loop and ends in ParcelerRuntimeException.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails) identityMap .get(identity));
        } else {
            // The empty object is registered under a reserved key before any field is read, then
            // put again under the parcel's identity once every field is set.
            int key = identityMap .reserve();
            com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails selectedHotelBookDetails = new com.nornerix.mbankcore.model.oyo.SelectedHotelBookDetails();
            identityMap .put(key, selectedHotelBookDetails);
            // A second readInt happens only after a non-negative marker, so a lone -1 gives null
            // without taking a value.
            Integer totalAmount = ((parcel .readInt() < 0)?null:parcel .readInt());
            selectedHotelBookDetails .setTotalAmount(totalAmount);
            Integer noOfGuests = ((parcel .readInt() < 0)?null:parcel .readInt());
            selectedHotelBookDetails .setNoOfGuests(noOfGuests);
            String ttl = parcel .readString();
            selectedHotelBookDetails .setTtl(ttl);
            Integer bookingId = ((parcel .readInt() < 0)?null:parcel .readInt());
            selectedHotelBookDetails .setBookingId(bookingId);
            // After a present marker, 1 reads back as true and any other value as false.
            Boolean status = ((parcel .readInt() < 0)?null:parcel .readInt() == 1);
            selectedHotelBookDetails .setStatus(status);
            identityMap .put(identity, selectedHotelBookDetails);
            return selectedHotelBookDetails;
        }
    }

}
