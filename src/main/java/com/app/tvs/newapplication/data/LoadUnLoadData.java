/*
 * Mutable record of one stop's contact and address details. It holds loading and unloading values
 * for five numbered slots plus an optional list of CommodityLoadUnLoad objects. Slot n pairs
 * loadingN with unLoadingN. Only the default constructor exists, so the ints start at 0 and the
 * Strings and list at null, and the setters store values as given.
 */
package com.app.tvs.newapplication.data;

import java.util.List;

public class LoadUnLoadData {
    private String name;
    private String mobile;
    private String address;
    private String landmark;
    private String area;
    /**
     * The loading and unloading values are plain ints with no range check. Because 0 is the
     * default, an unset slot cannot be told apart from one explicitly set to 0.
     */
    private int loading1;
    private int unLoading1;
    private int loading2;
    private int unLoading2;
    private int loading3;
    private int unLoading3;
    private int loading4;
    private int unLoading4;
    private int loading5;
    private int unLoading5;
    /**
     * This list runs alongside the numbered slots and stays null until it is set. Nothing here
     * keeps its contents consistent with loading1 through unLoading5.
     */
    private List<CommodityLoadUnLoad> commodityLoadUnLoads;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<CommodityLoadUnLoad> getCommodityLoadUnLoads() {
        return commodityLoadUnLoads;
    }

    /**
     * Keeps the caller's list reference without copying it, so changes made through either
     * reference are visible in both.
     */
    public void setCommodityLoadUnLoads(List<CommodityLoadUnLoad> commodityLoadUnLoads) {
        this.commodityLoadUnLoads = commodityLoadUnLoads;
    }

    public int getLoading1() {
        return loading1;
    }

    public void setLoading1(int loading1) {
        this.loading1 = loading1;
    }

    public int getUnLoading1() {
        return unLoading1;
    }

    public void setUnLoading1(int unLoading1) {
        this.unLoading1 = unLoading1;
    }

    public int getLoading2() {
        return loading2;
    }

    public void setLoading2(int loading2) {
        this.loading2 = loading2;
    }

    public int getUnLoading2() {
        return unLoading2;
    }

    public void setUnLoading2(int unLoading2) {
        this.unLoading2 = unLoading2;
    }

    public int getLoading3() {
        return loading3;
    }

    public void setLoading3(int loading3) {
        this.loading3 = loading3;
    }

    public int getUnLoading3() {
        return unLoading3;
    }

    public void setUnLoading3(int unLoading3) {
        this.unLoading3 = unLoading3;
    }

    public int getLoading4() {
        return loading4;
    }

    public void setLoading4(int loading4) {
        this.loading4 = loading4;
    }

    public int getUnLoading4() {
        return unLoading4;
    }

    public void setUnLoading4(int unLoading4) {
        this.unLoading4 = unLoading4;
    }

    public int getLoading5() {
        return loading5;
    }

    public void setLoading5(int loading5) {
        this.loading5 = loading5;
    }

    public int getUnLoading5() {
        return unLoading5;
    }

    public void setUnLoading5(int unLoading5) {
        this.unLoading5 = unLoading5;
    }
}
