/*
 * Immutable values for one job card. hrs and kms are Integer rather than int, so they can be null
 * for a job that has no such values, and code that unboxes them has to check for null first.
 */
package com.app.tvs.newapplication.model;

/**
 * One card of a job list. hrs and kms are shown for day-hire jobs.
 */
public class JobsItemModel {
    private String date;
    private String time;
    private String material;
    private String location;
    private Integer hrs;
    private Integer kms;

    public JobsItemModel(String date, String time, String material, String location, Integer hrs, Integer kms) {
        this.date = date;
        this.time = time;
        this.material = material;
        this.location = location;
        this.hrs = hrs;
        this.kms = kms;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMaterial() {
        return material;
    }

    public String getLocation() {
        return location;
    }

    public Integer getHrs() {
        return hrs;
    }

    public Integer getKms() {
        return kms;
    }
}
