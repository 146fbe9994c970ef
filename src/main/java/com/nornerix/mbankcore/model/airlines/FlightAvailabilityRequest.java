/*
 * Holds the traveller's flight search choices and turns them into a JSON request body. Dates are
 * kept as epoch milliseconds and handed out as Date objects. Counts are boxed Integers that start
 * at 0, and the String setters fall back to 0 when the text is not a number. The generated
 * Parcelable wrapper reads and writes the package-private fields directly, and getRequestBody
 * reads them when the search is sent.
 */
package com.nornerix.mbankcore.model.airlines;

import com.google.gson.JsonObject;
import com.nornerix.mbankcore.model.ServiceDetail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.parceler.Parcel;

@Parcel
public class FlightAvailabilityRequest {


    /**
     * These are trip type codes; getRequestBody compares flightType to ONE_WAY_FLIGHT ignoring
     * case.
     */
    public static final String ONE_WAY_FLIGHT = "O";

    public static final String TWO_WAY_FLIGHT = "R";

    /**
     * Both dates are epoch milliseconds. arrivalDate uses -1L to record a cleared return date,
     * which getRequestBody treats the same as null.
     */
    Long departureDate, arrivalDate;
    String flightType;
    AirlinesSector from, to;
    Integer adultCount = 0;
    Integer childCount = 0;
    Integer infantCount = 0;
    AirlinesNationality nationality;

    ServiceDetail paymentService;

    public ServiceDetail getPaymentService() {
        return paymentService;
    }

    public void setPaymentService(ServiceDetail paymentService) {
        this.paymentService = paymentService;
    }

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public Date getDepartureDate() {
        return getDateFromTime(departureDate);
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate.getTime();
    }

    public Date getArrivalDate() {
        return getDateFromTime(arrivalDate);
    }

    public void setArrivalDate(Date arrivalDate) {

        // A null date becomes the -1L marker rather than null, so the field stays set but is still
        // sent as an empty returnDate.
        if (arrivalDate == null)
            this.arrivalDate = -1L;
        else
            this.arrivalDate = arrivalDate.getTime();
    }

    public AirlinesSector getFrom() {
        return from;
    }

    public void setFrom(AirlinesSector from) {
        this.from = from;
    }

    public AirlinesSector getTo() {
        return to;
    }

    public void setTo(AirlinesSector to) {
        this.to = to;
    }

    public Integer getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(Integer adultCount) {
        this.adultCount = adultCount;
    }

    public void setAdultCount(String adultCount) {

        try {
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text,
            // so "3" gives 3 while "three" or null gives 0.
            this.adultCount = Integer.parseInt(adultCount);
        } catch (NumberFormatException e) {

            this.adultCount = 0;
        }

    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public void setChildCount(String childCount) {
        try {
            this.childCount = Integer.parseInt(childCount);
        } catch (NumberFormatException e) {

            this.childCount = 0;
        }
    }

    public Integer getInfantCount() {
        return infantCount;
    }

    public void setInfantCount(Integer infantCount) {
        this.infantCount = infantCount;
    }

    public AirlinesNationality getNationality() {
        return nationality;
    }

    public void setNationality(AirlinesNationality nationality) {
        this.nationality = nationality;
    }

    /**
     * Builds the JSON body. paymentService, flightType, from, to and nationality must already be
     * set, or this throws. Dates are sent as two-digit day, two-digit month and four-digit year,
     * joined by hyphens, in ASCII digits whatever locale the app has set.
     */
    public RequestBody getRequestBody() {
        JsonObject jObj = new JsonObject();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        jObj.addProperty("serviceIdentifier", paymentService.getUniqueIdentifier());
        // DateFormat.format accepts a Number as milliseconds since the epoch, so the boxed Long is
        // passed straight in.
        jObj.addProperty("flightDate", format.format(departureDate));
        // One-way trips always send an empty returnDate, whatever arrivalDate holds. Any other
        // trip type sends the formatted arrival time, or an empty string when it is null or the
        // -1L marker.
        if (flightType.equalsIgnoreCase(ONE_WAY_FLIGHT))
            jObj.addProperty("returnDate", "");
        else jObj.addProperty("returnDate", (arrivalDate != null && arrivalDate != -1L ? format.format(arrivalDate) : ""));
        jObj.addProperty("sectorFrom", from.getSectorCode());
        jObj.addProperty("sectorTo", to.getSectorCode());
        jObj.addProperty("tripType", flightType);
        // The body carries the adult and child counts.
        jObj.addProperty("adultNumber", adultCount);
        jObj.addProperty("childNumber", childCount);
        jObj.addProperty("nationality", nationality.getNationalityCode());
        return RequestBody.create(MediaType.parse("application/json"), jObj.toString());
    }

    private Date getDateFromTime(Long time) {
        // Calendar.getInstance picks up the default zone, but setTimeInMillis fixes the instant,
        // so the returned Date stands for exactly the stored milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.getTime();

    }


}
