/*
 * Mutable description of one booking as a plain bean. It holds customer and pickup details,
 * vehicle type and model, five numbered item slots, handling values, payment, toPay and cod
 * amounts, and trip options such as round trip, day hire and approximate distance, hours and
 * weight. There is no constructor, so ints start at 0, booleans at false, and Strings and the list
 * at null. No setter validates, copies or derives anything, so each value read back is exactly the
 * last one set. Item details exist both as numbered fields and as commodityDataList, and nothing
 * here keeps the two in agreement.
 */
package com.app.tvs.newapplication.data;

import java.util.List;

public class BookingData {

    /**
     * driverCharge is stored as given and is not computed from the other booking fields.
     */
    private int driverCharge;
    private int custID;
    private String pickupDate;
    private String pickupTime;
    private int vehicleType;
    private String vehicleModel;
    private String pickupAddress;
    /**
     * Items are stored in five parallel numbered slots, where slot n is commodityN, packTypeN,
     * articlesN, weightN and descriptionN. A booking with two items uses slots 1 and 2 and leaves
     * slots 3 to 5 at 0 or null. A sixth item would need a new field and accessor pair in each of
     * the five groups.
     */
    private int weight1;
    private int weight2;
    private int weight3;
    private int weight4;
    private int weight5;

    private String commodity1;
    private String commodity2;
    private String commodity3;
    private String commodity4;
    private String commodity5;

    private String packType1;
    private String packType2;
    private String packType3;
    private String packType4;
    private String packType5;

    private int articles1;
    private int articles2;
    private int articles3;
    private int articles4;
    private int articles5;
    /**
     * pickupArea and pickupAreaTamil are two independent Strings, so setting one does not update
     * the other.
     */
    private String pickupArea;
    private String pickupLandmark;
    private String pickupAreaTamil;
    /**
     * loading, floorNo, lift and commodityFit are plain ints with no range checks. A value of 0
     * cannot be told apart from one that was never set.
     */
    private int loading;
    private int floorNo;
    private int lift;
    private int commodityFit;
    /**
     * Despite its name, deliveryAddresList is a single String rather than a List. Any list of
     * addresses must be encoded into that text and decoded from it by the caller, because this
     * class does no parsing.
     */
    private String deliveryAddresList;
    private String description1;
    private String description2;
    private String description3;
    private String description4;
    private String description5;
    private int payment;
    private int bookingRefNo;
    private int status;
    /**
     * Holds item data as CommodityData objects alongside the numbered slots. It stays null, not
     * empty, until setCommodityDataList is called.
     */
    private List<CommodityData> commodityDataList;
    private int physicalPOD;
    /**
     * toPay and cod are stored separately from toPayAmount and codAmount. Nothing here requires an
     * amount to be 0 when its matching int is 0.
     */
    private int toPay;
    private int toPayAmount;
    private int cod;
    private int codAmount;
    /**
     * The boolean fields carry the is prefix, and their accessors are isRoundTrip()/setRoundTrip
     * and isDayHire()/setDayHire. Under JavaBeans naming, the properties are therefore roundTrip
     * and dayHire.
     */
    private  boolean isRoundTrip;
    /**
     * approxKms, approxHrs and approxWeight are ints, so they cannot hold fractional estimates.
     */
    private int approxKms;
    private boolean isDayHire;
    private int approxHrs;
    private int approxWeight;

    public int getDriverCharge() {
        return driverCharge;
    }

    public void setDriverCharge(int driverCharge) {
        this.driverCharge = driverCharge;
    }

    public int getCustID() {
        return custID;
    }

    public void setCustID(int custID) {
        this.custID = custID;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getPickupArea() {
        return pickupArea;
    }

    public void setPickupArea(String pickupArea) {
        this.pickupArea = pickupArea;
    }

    public String getPickupLandmark() {
        return pickupLandmark;
    }

    public void setPickupLandmark(String pickupLandmark) {
        this.pickupLandmark = pickupLandmark;
    }

    public String getCommodity1() {
        return commodity1;
    }

    public void setCommodity1(String commodity1) {
        this.commodity1 = commodity1;
    }

    public String getCommodity2() {
        return commodity2;
    }

    public void setCommodity2(String commodity2) {
        this.commodity2 = commodity2;
    }

    public int getArticles1() {
        return articles1;
    }

    public void setArticles1(int articles1) {
        this.articles1 = articles1;
    }

    public int getWeight1() {
        return weight1;
    }

    public void setWeight1(int weight1) {
        this.weight1 = weight1;
    }

    public int getArticles2() {
        return articles2;
    }

    public void setArticles2(int articles2) {
        this.articles2 = articles2;
    }

    public int getWeight2() {
        return weight2;
    }

    public void setWeight2(int weight2) {
        this.weight2 = weight2;
    }

    public String getDeliveryAddresList() {
        return deliveryAddresList;
    }

    public void setDeliveryAddresList(String deliveryAddresList) {
        this.deliveryAddresList = deliveryAddresList;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getPackType1() {
        return packType1;
    }

    public void setPackType1(String packType1) {
        this.packType1 = packType1;
    }

    public String getPackType2() {
        return packType2;
    }

    public void setPackType2(String packType2) {
        this.packType2 = packType2;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getLoading() {
        return loading;
    }

    public void setLoading(int loading) {
        this.loading = loading;
    }

    public int getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(int floorNo) {
        this.floorNo = floorNo;
    }

    public int getLift() {
        return lift;
    }

    public void setLift(int lift) {
        this.lift = lift;
    }

    public int getCommodityFit() {
        return commodityFit;
    }

    public void setCommodityFit(int commodityFit) {
        this.commodityFit = commodityFit;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    /**
     * Pickup date and time are separate, unparsed Strings. Their format is whatever the caller
     * uses, and nothing here combines or checks them.
     */
    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    /**
     * bookingRefNo reads 0 until set, so in this object a reference of 0 cannot be told apart from
     * one never assigned. The same holds for status.
     */
    public int getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(int bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPickupAreaTamil() {
        return pickupAreaTamil;
    }

    public void setPickupAreaTamil(String pickupAreaTamil) {
        this.pickupAreaTamil = pickupAreaTamil;
    }


    public String getCommodity3() {
        return commodity3;
    }

    public void setCommodity3(String commodity3) {
        this.commodity3 = commodity3;
    }

    public String getPackType3() {
        return packType3;
    }

    public void setPackType3(String packType3) {
        this.packType3 = packType3;
    }

    public int getArticles3() {
        return articles3;
    }

    public void setArticles3(int articles3) {
        this.articles3 = articles3;
    }

    public int getWeight3() {
        return weight3;
    }

    public void setWeight3(int weight3) {
        this.weight3 = weight3;
    }

    public String getDescription3() {
        return description3;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public String getCommodity4() {
        return commodity4;
    }

    public void setCommodity4(String commodity4) {
        this.commodity4 = commodity4;
    }

    public String getPackType4() {
        return packType4;
    }

    public void setPackType4(String packType4) {
        this.packType4 = packType4;
    }

    public int getArticles4() {
        return articles4;
    }

    public void setArticles4(int articles4) {
        this.articles4 = articles4;
    }

    public int getWeight4() {
        return weight4;
    }

    public void setWeight4(int weight4) {
        this.weight4 = weight4;
    }

    public String getDescription4() {
        return description4;
    }

    public void setDescription4(String description4) {
        this.description4 = description4;
    }

    public String getCommodity5() {
        return commodity5;
    }

    public void setCommodity5(String commodity5) {
        this.commodity5 = commodity5;
    }

    public String getPackType5() {
        return packType5;
    }

    public void setPackType5(String packType5) {
        this.packType5 = packType5;
    }

    public int getArticles5() {
        return articles5;
    }

    public void setArticles5(int articles5) {
        this.articles5 = articles5;
    }

    public int getWeight5() {
        return weight5;
    }

    public void setWeight5(int weight5) {
        this.weight5 = weight5;
    }

    public String getDescription5() {
        return description5;
    }

    public void setDescription5(String description5) {
        this.description5 = description5;
    }

    public List<CommodityData> getCommodityDataList() {
        return commodityDataList;
    }

    /**
     * Stores the caller's list reference without copying it. Later changes to that list, or to the
     * list returned by getCommodityDataList, show through this object.
     */
    public void setCommodityDataList(List<CommodityData> commodityDataList) {
        this.commodityDataList = commodityDataList;
    }

    public int getPhysicalPOD() {
        return physicalPOD;
    }

    public void setPhysicalPOD(int physicalPOD) {
        this.physicalPOD = physicalPOD;
    }

    public int getToPay() {
        return toPay;
    }

    public void setToPay(int toPay) {
        this.toPay = toPay;
    }

    public int getToPayAmount() {
        return toPayAmount;
    }

    public void setToPayAmount(int toPayAmount) {
        this.toPayAmount = toPayAmount;
    }

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public int getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(int codAmount) {
        this.codAmount = codAmount;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public int getApproxKms() {
        return approxKms;
    }

    public void setApproxKms(int approxKms) {
        this.approxKms = approxKms;
    }

    public boolean isDayHire() {
        return isDayHire;
    }

    public void setDayHire(boolean dayHire) {
        isDayHire = dayHire;
    }

    public int getApproxHrs() {
        return approxHrs;
    }

    public void setApproxHrs(int approxHrs) {
        this.approxHrs = approxHrs;
    }

    public int getApproxWeight() {
        return approxWeight;
    }

    public void setApproxWeight(int approxWeight) {
        this.approxWeight = approxWeight;
    }
}
