/*
 * Flattens a FlightAvailabilityRequest into an Android Parcel and rebuilds it from one.
 * writeToParcel and CREATOR each start a fresh IdentityCollection. The static write and read
 * methods pass that same map down to the nested nationality, service and sector writers, so an
 * object met twice is stored once and afterwards referred to by its id. read must consume the
 * fields in exactly the order write emits them: nationality, paymentService, adultCount, from,
 * childCount, flightType, departureDate, to, arrivalDate, infantCount.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.ServiceDetail$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlightAvailabilityRequest$$Parcelable
        implements Parcelable, ParcelWrapper<FlightAvailabilityRequest> {

    private FlightAvailabilityRequest flightAvailabilityRequest;

    public FlightAvailabilityRequest$$Parcelable(FlightAvailabilityRequest request) {
        flightAvailabilityRequest = request;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(flightAvailabilityRequest, parcel, flags, new IdentityCollection());
    }

    public static void write(FlightAvailabilityRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written. Any other value means the object was
        // already flattened earlier in this parcel, so only its id is written and its fields are
        // skipped.
        int existingIdentity = identityMap.getKey(request);
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
            return;
        }
        int identity = identityMap.put(request);
        parcel.writeInt(identity);
        AirlinesNationality$$Parcelable.write(request.nationality, parcel, flags, identityMap);

        ServiceDetail$$Parcelable.write(request.paymentService, parcel, flags, identityMap);

        // Boxed numbers are preceded by a marker int: -1 for null, or 1 followed by the value, so
        // a null adultCount writes only -1 and a count of 2 writes 1 then 2.
        if (request.adultCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.adultCount);
        }

        AirlinesSector$$Parcelable.write(request.from, parcel, flags, identityMap);

        if (request.childCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.childCount);
        }

        // writeString handles null itself, so flightType needs no marker.
        parcel.writeString(request.flightType);

        if (request.departureDate == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(request.departureDate);
        }

        AirlinesSector$$Parcelable.write(request.to, parcel, flags, identityMap);

        if (request.arrivalDate == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(request.arrivalDate);
        }

        if (request.infantCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(request.infantCount);
        }

    }

    public FlightAvailabilityRequest getParcel() {
        return flightAvailabilityRequest;
    }

    public static FlightAvailabilityRequest read(Parcel parcel, IdentityCollection identityMap) {
        FlightAvailabilityRequest result;
        int existingIdentity = parcel.readInt();
        // An id seen before either resolves to the instance already rebuilt or, if it is still
        // only reserved, means an instance is being built inside itself, which the code refuses.
        if (identityMap.containsKey(existingIdentity)) {
            if (identityMap.isReserved(existingIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FlightAvailabilityRequest) identityMap.get(existingIdentity);
        }
        // The new instance is registered before its fields are read, so nested readers that meet
        // the same id can hand it back.
        int identity = identityMap.reserve();
        FlightAvailabilityRequest request = new FlightAvailabilityRequest();
        identityMap.put(identity, request);

        AirlinesNationality nationality = AirlinesNationality$$Parcelable.read(parcel, identityMap);
        request.nationality = nationality;

        ServiceDetail paymentService = ServiceDetail$$Parcelable.read(parcel, identityMap);
        request.paymentService = paymentService;

        int adultFlag = parcel.readInt();
        // Any negative marker means null, and in that case no value slot follows. Reading a value
        // regardless would shift every later field out of place.
        Integer adultCount = adultFlag < 0 ? null : parcel.readInt();
        request.adultCount = adultCount;

        AirlinesSector from = AirlinesSector$$Parcelable.read(parcel, identityMap);
        request.from = from;

        int childFlag = parcel.readInt();
        Integer childCount = childFlag < 0 ? null : parcel.readInt();
        request.childCount = childCount;
        String flightType = parcel.readString();
        request.flightType = flightType;
        int departureFlag = parcel.readInt();
        Long departureDate = departureFlag < 0 ? null : parcel.readLong();
        request.departureDate = departureDate;

        AirlinesSector to = AirlinesSector$$Parcelable.read(parcel, identityMap);
        request.to = to;
        int arrivalFlag = parcel.readInt();
        Long arrivalDate = arrivalFlag < 0 ? null : parcel.readLong();
        request.arrivalDate = arrivalDate;

        int infantFlag = parcel.readInt();
        Integer infantCount = infantFlag < 0 ? null : parcel.readInt();
        request.infantCount = infantCount;
        result = request;

        identityMap.put(existingIdentity, result);
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlightAvailabilityRequest$$Parcelable> CREATOR = new Parcelable.Creator<FlightAvailabilityRequest$$Parcelable>() {
        @Override
        public FlightAvailabilityRequest$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own identity map, so ids never carry over from one
            // parcel to another.
            return new FlightAvailabilityRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FlightAvailabilityRequest$$Parcelable[] newArray(int size) {
            return new FlightAvailabilityRequest$$Parcelable[size];
        }
    };
}
