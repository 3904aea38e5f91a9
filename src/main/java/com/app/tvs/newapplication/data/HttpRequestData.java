package com.app.tvs.newapplication.data;

/**
 * Request for one booking. With checkStatus the server answers only while the booking still has
 * the given status; otherwise status is the one to set.
 */
public class HttpRequestData {
    private int bookingRefNo;
    private boolean checkStatus;
    private int status;

    public void setBookingRefNo(int bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
