/*
 * Process-wide holder of one shared BookingData. The single instance is created when the class
 * loads. Its booking stays null until setBookingData replaces it, and the change is seen by every
 * caller of getInstance.
 */
package com.app.tvs.newapplication.data;

public class BiddingData {
    private static BiddingData ourInstance = new BiddingData();
    private BookingData bookingData;
    public static BiddingData getInstance() {
        return ourInstance;
    }

    private BiddingData() {
    }

    public BookingData getBookingData() {
        return bookingData;
    }

    public void setBookingData(BookingData bookingData) {
        this.bookingData = bookingData;
    }
}
