/*
 * Immutable name and mobile for one row of the driver list; DriverCardAdapter reads both when it
 * binds a card.
 */
package com.app.tvs.newapplication.model;

/**
 * One card of the driver list.
 */
public class DriverItemModel {
    private String name;
    private String mobile;

    public DriverItemModel(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
