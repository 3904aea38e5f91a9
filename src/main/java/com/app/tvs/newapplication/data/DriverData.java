/*
 * Holds a driver's name and mobile for reading; with no setters or constructor, both stay null
 * until the fields are filled from outside.
 */
package com.app.tvs.newapplication.data;

/**
 * A driver of a transporter.
 */
public class DriverData {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
