package com.app.tvs.newapplication.model;

/**
 * One card of a booking list: date and time, commodities and status.
 */
public class CardItemModel {
    private String dateTime;
    private String material;
    private String status;

    public CardItemModel(String dateTime, String material, String status) {
        this.dateTime = dateTime;
        this.material = material;
        this.status = status;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMaterial() {
        return material;
    }

    public String getStatus() {
        return status;
    }
}
