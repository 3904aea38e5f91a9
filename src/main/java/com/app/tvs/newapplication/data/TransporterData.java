/*
 * Read-only holder of a transporter's profile: id, mobile type, name, mobile, address parts, tin
 * and pan. There are no setters, so every field keeps its default, 0 or null, until filled from
 * outside.
 */
package com.app.tvs.newapplication.data;

/**
 * The transporter's profile. mobileType 1 is a smart phone.
 */
public class TransporterData {
    private int transID;
    private int mobileType;
    private String name;
    private String mobile;
    private String state;
    private String city;
    private String area;
    private String tin;
    private String pan;
    private String address;
    /**
     * Kept as a String, so leading zeros of the pin survive.
     */
    private String pin;

    public int getTransID() {
        return transID;
    }

    public int getMobileType() {
        return mobileType;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getTin() {
        return tin;
    }

    public String getPan() {
        return pan;
    }

    public String getAddress() {
        return address;
    }

    public String getPin() {
        return pin;
    }
}
