/*
 * Mutable record of one bid: driverID, bookingRefNo, the bid amount, the vehicle registration
 * String, transID, an int status, and two cash amounts. Only the default constructor exists, so
 * every int starts at 0 and vehicleRegNo starts at null. No setter checks its input, so a zero or
 * negative bid is stored as given.
 */
package com.app.tvs.newapplication.data;

public class BidAmountData {

    private int driverID;
    private int bookingRefNo;
    private int bidAmount;
    private String vehicleRegNo;
    private int transID;
    private int status;
    /**
     * These fields have the same names as the cash fields in ToPayCODData but are separate values.
     * Nothing here keeps the two classes in step.
     */
    private int toPayCash;
    private int codCash;

    public int getDriverID() {
        return driverID;
    }

    public void setDriverID(int driverID) {
        this.driverID = driverID;
    }

    public int getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(int bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public int getBidAmount() {
        return bidAmount;
    }

    public void setBidAmount(int bidAmount) {
        this.bidAmount = bidAmount;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.vehicleRegNo = vehicleRegNo;
    }

    public int getTransID() {
        return transID;
    }

    public void setTransID(int transID) {
        this.transID = transID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getToPayCash() {
        return toPayCash;
    }

    public void setToPayCash(int toPayCash) {
        this.toPayCash = toPayCash;
    }

    public int getCodCash() {
        return codCash;
    }

    public void setCodCash(int codCash) {
        this.codCash = codCash;
    }
}
