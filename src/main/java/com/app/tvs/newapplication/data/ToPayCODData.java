/*
 * Mutable record that ties a bookingRefNo to two int cash amounts, topayCash and codCash. All
 * three start at 0, and the setters store values without checks.
 */
package com.app.tvs.newapplication.data;

public class ToPayCODData {
    private int topayCash;
    private int bookingRefNo;
    private int codCash;

    public int getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(int bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }



    public int getTopayCash() {
        return topayCash;
    }

    public void setTopayCash(int topayCash) {
        this.topayCash = topayCash;
    }

    public int getCodCash() {
        return codCash;
    }

    public void setCodCash(int codCash) {
        this.codCash = codCash;
    }
}
