/*
 * Mutable record of one vehicle's registration and permit details. It holds the current and
 * previous registration numbers, make, model, an int vehicleType, payload, gross weight, cubic
 * capacity, owner, engine and chassis numbers, validity strings, issuing authority, rtoOffice,
 * state, and a transID. Only the default constructor exists, so ints start at 0, tpPermit at
 * false, and every String at null until set. No setter validates or converts its input.
 */
package com.app.tvs.newapplication.data;

public class VehicleData {
    private String regNo;
    private String make;
    private String model;
    private int vehicleType;
    /**
     * payLoad, grossWeight and cubicCapacity are ints with no unit or range enforced here. Nothing
     * checks that payLoad stays within grossWeight.
     */
    private int payLoad;
    /**
     * tpPermit is the only boolean. tpState and tpValid are kept whatever its value, so a false
     * tpPermit can still carry a state and a validity.
     */
    private boolean tpPermit;
    private String primaryPermit;
    /**
     * fcExpiry, taxPaidUpto, insurancePaidUpto, tpValid and monthYear are kept as raw Strings. No
     * date format is enforced, and comparing them is textual unless a caller parses them first.
     */
    private String fcExpiry;
    private String taxPaidUpto;
    private String insurancePaidUpto;
    private int transID;
    private String tpState;
    private String tpValid;
    private String ownerName;
    private String issuingAuth;
    private String engineNo;
    private String chasisNo;
    private String monthYear;
    private int grossWeight;
    /**
     * preRegNo is a separate String from regNo, and setting one never changes the other.
     */
    private String preRegNo;
    private String rtoOffice;
    private String state;
    private int cubicCapacity;

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(int payLoad) {
        this.payLoad = payLoad;
    }

    public String getPrimaryPermit() {
        return primaryPermit;
    }

    public void setPrimaryPermit(String primaryPermit) {
        this.primaryPermit = primaryPermit;
    }

    public String getFcExpiry() {
        return fcExpiry;
    }

    public void setFcExpiry(String fcExpiry) {
        this.fcExpiry = fcExpiry;
    }

    public String getTaxPaidUpto() {
        return taxPaidUpto;
    }

    public void setTaxPaidUpto(String taxPaidUpto) {
        this.taxPaidUpto = taxPaidUpto;
    }

    public String getInsurancePaidUpto() {
        return insurancePaidUpto;
    }

    public void setInsurancePaidUpto(String insurancePaidUpto) {
        this.insurancePaidUpto = insurancePaidUpto;
    }

    /**
     * This boolean getter uses the get prefix, unlike the is-prefixed accessors in BookingData.
     * Code that looks up the property by accessor name must expect getTpPermit.
     */
    public boolean getTpPermit() {
        return tpPermit;
    }

    public void setTpPermit(boolean tpPermit) {
        this.tpPermit = tpPermit;
    }

    public String getTpState() {
        return tpState;
    }

    public void setTpState(String tpState) {
        this.tpState = tpState;
    }

    public String getTpValid() {
        return tpValid;
    }

    public void setTpValid(String tpValid) {
        this.tpValid = tpValid;
    }

    public int getTransID() {
        return transID;
    }

    public void setTransID(int transID) {
        this.transID = transID;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getIssuingAuth() {
        return issuingAuth;
    }

    public void setIssuingAuth(String issuingAuth) {
        this.issuingAuth = issuingAuth;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getChasisNo() {
        return chasisNo;
    }

    public void setChasisNo(String chasisNo) {
        this.chasisNo = chasisNo;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public int getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(int grossWeight) {
        this.grossWeight = grossWeight;
    }

    public String getPreRegNo() {
        return preRegNo;
    }

    public void setPreRegNo(String preRegNo) {
        this.preRegNo = preRegNo;
    }

    public String getRtoOffice() {
        return rtoOffice;
    }

    public void setRtoOffice(String rtoOffice) {
        this.rtoOffice = rtoOffice;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getCubicCapacity() {
        return cubicCapacity;
    }

    public void setCubicCapacity(int cubicCapacity) {
        this.cubicCapacity = cubicCapacity;
    }
}
