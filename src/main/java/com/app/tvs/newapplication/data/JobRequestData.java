package com.app.tvs.newapplication.data;

/**
 * Request for a list of bookings from a date on, for one driver.
 */
public class JobRequestData {
    private String date;
    private int driverID;
    private int biddingStatusCode;
    private int bookingStatusCode;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDriverID(int driverID) {
        this.driverID = driverID;
    }

    public void setBiddingStatusCode(int biddingStatusCode) {
        this.biddingStatusCode = biddingStatusCode;
    }

    public void setBookingStatusCode(int bookingStatusCode) {
        this.bookingStatusCode = bookingStatusCode;
    }
}
