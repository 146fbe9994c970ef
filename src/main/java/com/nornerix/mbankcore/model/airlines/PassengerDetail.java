package com.nornerix.mbankcore.model.airlines;

import org.parceler.Parcel;

import java.util.List;

/**
 * The travellers of a booking and the person to contact about it. The booking summary lists the
 * passengers and shows the contact; the ticket request sends both.
 */
@Parcel
public class PassengerDetail {

    ContactPerson contactPerson;
    List<Passenger> passengerList;

    public PassengerDetail() {
    }

    public PassengerDetail(ContactPerson contactPerson, List<Passenger> passengerList) {
        this.contactPerson = contactPerson;
        this.passengerList = passengerList;
    }

    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    public List<Passenger> getPassengerList() {
        return passengerList;
    }

    /**
     * The person the airline contacts about the booking.
     */
    @Parcel
    public static class ContactPerson {

        String fullName;
        String email;
        String mobile;

        public ContactPerson() {
        }

        public ContactPerson(String fullName, String email, String mobile) {
            this.fullName = fullName;
            this.email = email;
            this.mobile = mobile;
        }

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * One traveller. adult is the passenger type the ticket request sends as paxType; title "Mr."
     * is sent as gender M and any other title as F.
     */
    @Parcel
    public static class Passenger {

        String title;
        String firstName;
        String lastName;
        AirlinesNationality nationality;
        String adult;
        String remarks;

        public Passenger() {
        }

        public Passenger(String title, String firstName, String lastName, AirlinesNationality nationality,
                         String adult, String remarks) {
            this.title = title;
            this.firstName = firstName;
            this.lastName = lastName;
            this.nationality = nationality;
            this.adult = adult;
            this.remarks = remarks;
        }

        public String getTitle() {
            return title;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public AirlinesNationality getNationality() {
            return nationality;
        }

        public String getAdult() {
            return adult;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
