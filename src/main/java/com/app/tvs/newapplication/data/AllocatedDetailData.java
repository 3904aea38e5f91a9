package com.app.tvs.newapplication.data;

/**
 * The allocation of a booking: the driver it went to, the consigner to contact and the amounts.
 */
public class AllocatedDetailData {
    private int driverID;
    private String consignerName;
    private String consignerMobile;
    private int driverAmount;
    private int serviceCharge;
    private int bidAmount;

    public int getDriverID() {
        return driverID;
    }

    public String getConsignerName() {
        return consignerName;
    }

    public String getConsignerMobile() {
        return consignerMobile;
    }

    public int getDriverAmount() {
        return driverAmount;
    }

    public int getServiceCharge() {
        return serviceCharge;
    }

    public int getBidAmount() {
        return bidAmount;
    }
}
