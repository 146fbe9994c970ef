/*
 * Lets a HotelListDetails travel through an Android Parcel using Parceler's wrapper. write puts an
 * identity key first, then the hotel list, sessionId and status. It hands each HotelList to
 * HotelList$$Parcelable with the same IdentityCollection. read consumes ints in exactly that
 * order, so any change to one side must be made to the other. An object met twice in one write is
 * sent as a key only and rebuilt as the same instance.
 */
package com.nornerix.mbankcore.model.oyo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelListDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornerix.mbankcore.model.oyo.HotelListDetails>
{

    private com.nornerix.mbankcore.model.oyo.HotelListDetails hotelListDetails$$0;

    public static final Parcelable.Creator<HotelListDetails$$Parcelable> CREATOR = new Creator<HotelListDetails$$Parcelable>() {


        public HotelListDetails$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so shared instances are
            // kept only within one parcel.
            return new HotelListDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HotelListDetails$$Parcelable[] newArray(int size) {
            return new HotelListDetails$$Parcelable[size] ;
        }

    }
    ;

    public HotelListDetails$$Parcelable(com.nornerix.mbankcore.model.oyo.HotelListDetails hotelListDetails) {
        hotelListDetails$$0 = hotelListDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(hotelListDetails$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.nornerix.mbankcore.model.oyo.HotelListDetails hotelListDetails, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written; an object already written goes out as its
        // key alone, with no fields.
        int identity = identityMap .getKey(hotelListDetails);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(hotelListDetails));
            // A null list is written as -1; otherwise the size comes before the elements, so two
            // hotels give 2 followed by each HotelList's own data.
            if (hotelListDetails .getHotels() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(hotelListDetails .getHotels().size());
                for (com.nornerix.mbankcore.model.oyo.HotelList hotelList : hotelListDetails .getHotels()) {
                    HotelList$$Parcelable.write(hotelList, parcel, flags, identityMap);
                }
            }
            // Nullable Integer and Boolean values use a marker: -1 for null, or 1 followed by the
            // value, with true written as 1 and false as 0.
            if (hotelListDetails .getSessionId() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(hotelListDetails .getSessionId());
            }
            if (hotelListDetails .getStatus() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(hotelListDetails .getStatus()?1:0);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.nornerix.mbankcore.model.oyo.HotelListDetails getParcel() {
        return hotelListDetails$$0;
    }

    public static com.nornerix.mbankcore.model.oyo.HotelListDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // An identity seen before returns that same object; if it is still only reserved, a
        // ParcelerRuntimeException is thrown instead.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.nornerix.mbankcore.model.oyo.HotelListDetails) identityMap .get(identity));
        } else {
            // The new object is put under a reserved key before its fields are read, and under the
            // parcel's identity once they are set.
            int key = identityMap .reserve();
            com.nornerix.mbankcore.model.oyo.HotelListDetails hotelListDetails = new com.nornerix.mbankcore.model.oyo.HotelListDetails();
            identityMap .put(key, hotelListDetails);
            ArrayList<com.nornerix.mbankcore.model.oyo.HotelList> hotels;
            int count = parcel .readInt();
            // A negative count, which write produces only for a null list, restores null rather
            // than an empty list.
            if (count < 0) {
                hotels = null;
            } else {
                hotels = new ArrayList<HotelList>(count);
                for (int i = 0; i < count; i++) {
                    hotels .add(HotelList$$Parcelable.read(parcel, identityMap));
                }
            }
            hotelListDetails .setHotels(hotels);
            // The marker is read first, and a second int only when the marker is not negative: the
            // ints 1, 42 give sessionId 42, and a lone -1 gives null.
            Integer sessionId = ((parcel .readInt() < 0)?null:parcel .readInt());
            hotelListDetails .setSessionId(sessionId);
            Boolean status = ((parcel .readInt() < 0)?null:parcel .readInt() == 1);
            hotelListDetails .setStatus(status);
            identityMap .put(identity, hotelListDetails);
            return hotelListDetails;
        }
    }

}
