/*
 * Flattens a TicketResponse and its passenger list into an Android Parcel and rebuilds it from
 * one. The list is written as a length followed by each passenger through
 * ARSPassengerResponse$$Parcelable. One IdentityCollection is shared across the whole write, so a
 * passenger object listed twice is stored once and afterwards referenced by its id. read mirrors
 * write step for step, and CREATOR starts each rebuild with a fresh identity map.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TicketResponse$$Parcelable
        implements Parcelable, ParcelWrapper<TicketResponse> {

    private TicketResponse ticketResponse;

    public TicketResponse$$Parcelable(TicketResponse response) {
        ticketResponse = response;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(ticketResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(TicketResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(response);
        // An object already in the map is written as its id alone.
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
            return;
        }
        int identity = identityMap.put(response);
        parcel.writeInt(identity);
        // -1 stands for a null list while an empty list writes 0, so the two stay distinct after
        // reading.
        if (response.passenger == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(response.passenger.size());
            for (com.nornerix.mbankcore.model.airlines.ARSPassengerResponse passenger : response.passenger) {
                ARSPassengerResponse$$Parcelable.write(passenger, parcel, flags, identityMap);

            }
        }
    }

    public TicketResponse getParcel() {
        return ticketResponse;
    }

    public static TicketResponse read(Parcel parcel, IdentityCollection identityMap) {
        TicketResponse result;
        int existingIdentity = parcel.readInt();
        if (identityMap.containsKey(existingIdentity)) {
            // A reserved id means the response is still being built, which the code refuses as a
            // loop.
            if (identityMap.isReserved(existingIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TicketResponse) identityMap.get(existingIdentity);
        }
        int identity = identityMap.reserve();
        TicketResponse response = new TicketResponse();
        identityMap.put(identity, response);
        int passengerCount = parcel.readInt();
        List<com.nornerix.mbankcore.model.airlines.ARSPassengerResponse> passengers;
        // A negative count restores null; a count of zero yields an empty ArrayList and the loop
        // does not run.
        if (passengerCount < 0) {
            passengers = null;
        } else {
            // The list is sized to the stored count and filled in parcel order, so passenger order
            // is kept.
            passengers = new ArrayList<com.nornerix.mbankcore.model.airlines.ARSPassengerResponse>(passengerCount);
            for (int i = 0; i < passengerCount; i++) {
                ARSPassengerResponse passenger = ARSPassengerResponse$$Parcelable.read(parcel, identityMap);
                passengers.add(passenger);
            }
        }
        response.passenger = passengers;
        result = response;
        identityMap.put(existingIdentity, result);
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TicketResponse$$Parcelable> CREATOR = new Parcelable.Creator<TicketResponse$$Parcelable>() {
        @Override
        public TicketResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new TicketResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TicketResponse$$Parcelable[] newArray(int size) {
            return new TicketResponse$$Parcelable[size];
        }
    };
}
