/*
 * Immutable registration number and make for one row of the vehicle list; VehicleCardAdapter reads
 * both when it binds a card.
 */
package com.app.tvs.newapplication.model;

/**
 * One card of the vehicle list.
 */
public class VehicleItemModel {
    private String regNo;
    private String make;

    public VehicleItemModel(String regNo, String make) {
        this.regNo = regNo;
        this.make = make;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getMake() {
        return make;
    }
}
