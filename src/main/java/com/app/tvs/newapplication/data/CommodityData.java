/*
 * Holder for one commodity of a booking: its name, description and packing type, a weight and a
 * count nos. Each field has a getter and a setter, and no value is checked, so weight and nos stay
 * 0 and the strings stay null until they are set.
 */
package com.app.tvs.newapplication.data;

/**
 * One commodity slot of a booking, with the count and weight that a list built from it holds.
 */
public class CommodityData {
    private String commodity;
    private String description;
    private String packingType;
    private int weight;
    private int nos;

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getNos() {
        return nos;
    }

    public void setNos(int nos) {
        this.nos = nos;
    }
}
