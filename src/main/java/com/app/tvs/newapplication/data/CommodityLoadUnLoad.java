/*
 * Holder for one commodity at a stop of a round trip: its name, description and packing type, the
 * counts loaded and unloaded there, and a weight. No value is checked by the setters.
 */
package com.app.tvs.newapplication.data;

/**
 * One commodity of a round-trip stop: how many are loaded and unloaded there, and the unit weight.
 */
public class CommodityLoadUnLoad {
    private String commodity;
    private String description;
    private String packingType;
    /**
     * Both counts default to 0, so a stop that only unloads a commodity leaves loadingCount at 0.
     */
    private int loadingCount;
    private int unloadingCount;
    private int weight;

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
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

    public int getLoadingCount() {
        return loadingCount;
    }

    public void setLoadingCount(int loadingCount) {
        this.loadingCount = loadingCount;
    }

    public int getUnloadingCount() {
        return unloadingCount;
    }

    public void setUnloadingCount(int unloadingCount) {
        this.unloadingCount = unloadingCount;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
