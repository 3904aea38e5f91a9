/*
 * Holds the portal endpoint URLs and static helpers that reshape booking data. A booking carries
 * up to five numbered commodity slots. convertToList turns the non-null slots into a compact list.
 * The other helpers then either fill that list with counts from addresses or load/unload records,
 * or copy counts back into numbered fields. Other helpers parse JSON responses, map job status
 * codes to display text, join commodity names, and style text with the package's typeface span at
 * a larger size. responseToArray keeps its last parse in the public static fields jsonArray and
 * stringList, which every caller shares.
 */
package com.app.tvs.newapplication.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import com.app.tvs.newapplication.data.AddressData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.CommodityData;
import com.app.tvs.newapplication.data.CommodityLoadUnLoad;
import com.app.tvs.newapplication.data.LoadUnLoadData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Constants {

    public static final String URL_TRANS_LOGIN = "http://freight-portal.example/transLogin";

    public static final String URL_TRANS_DRIVER = "http://freight-portal.example/getDrivers";

    public static final String URL_TRANS_VEHICLE = "http://freight-portal.example/getVehicles";

    public static final String URL_Driver_Updates = "http://freight-portal.example/driverUpdates";

    public static final String URL_Open_TO_Bid = "http://freight-portal.example/getOpenJobs";

    public static final String URL_Driver_JOBS = "http://freight-portal.example/getActiveJobs";

    public static final String URL_Bidding_data = "http://freight-portal.example/biddingData";

    public static final String URL_Bidding_Amount = "http://freight-portal.example/getBidAmount";

    public static final String URL_Bid_conf_Data = "http://freight-portal.example/bookingConfoData";

    public static final String URL_Trans_History = "http://freight-portal.example/transHistory";

    public static final String URL_DRIVER_GCM_Entry = "http://freight-portal.example/updateGCMID";

    public static final String URL_LOGOUT = "http://freight-portal.example/transLogout";

    public static final String URL_Today_JOBS = "http://freight-portal.example/getTodayJobs";

    public static final String URL_ToPay_COD_Cash = "http://freight-portal.example/getToPayCODCash";

    public static final String URL_NI_JOBS = "http://freight-portal.example/getNIJobs";

    public static final String URL_MYBALANCE = "http://freight-portal.example/getMyBalance";

    public static final int NOTIFICATION_ID = 0;

    public static final String SERVER_URL = "http://freight-portal.example/";

    /**
     * Replaced on every responseToArray call, so it holds only the most recently parsed array.
     */
    public static JSONArray jsonArray;

    public static List<String> stringList;

    /**
     * Parses a JSON array response into a String array, reading the elements in order; e.g.
     * ["A","B"] gives {"A","B"}. Returns null when res is not a JSON array, so callers must check
     * before use.
     */
    public static String[] responseToArray(String res) {

        String[] stringArray = null;

        try {
            jsonArray = new JSONArray(res);
            stringList = new ArrayList<String>();

            for (int i = 0; i <jsonArray.length(); i++){
                stringList.add(jsonArray.getString(i));
            }
            // Sizing the array to the list lets toArray fill it in place instead of allocating
            // another one.
            stringArray = new String[stringList.size()];
            stringArray = stringList.toArray(stringArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringArray;
    }

    /**
     * Builds the commodities for one consignee. For each slot n from 1 to 5 whose article count in
     * the address is non-zero, it takes the booking commodity at list index n-1 and overwrites its
     * count and weight with the address values. E.g. article counts 3,0,2,0,0 give two entries:
     * index 0 with 3 articles and index 2 with 2. Index n-1 matches slot n only when the booking's
     * commodities fill the slots from 1 without gaps, because convertToList drops null slots. The
     * returned objects are the ones built by convertToList, changed in place.
     */
    public static List<CommodityData> commodityListForConsignee(BookingData bookingData, AddressData addressData) {
        // Hold The Format Of the BookingData
        List<CommodityData> commodityDataList = Constants.convertToList(bookingData);
        // New List we need to Return.
        List<CommodityData> commodityDataNew = new ArrayList<>();

        // Slots with zero articles are left out of the result entirely, not returned with a zero
        // count.
        if (addressData.getArticles1() != 0) {
            // Getting From Old List
            CommodityData commodityData = commodityDataList.get(0);
            commodityData.setNos(addressData.getArticles1());
            commodityData.setWeight(addressData.getWeight1());

            commodityDataNew.add(commodityData);
        }
        if (addressData.getArticles2() != 0) {
            CommodityData commodityData = commodityDataList.get(1);
            commodityData.setNos(addressData.getArticles2());
            commodityData.setWeight(addressData.getWeight2());

            commodityDataNew.add(commodityData);
        }
        if (addressData.getArticles3() != 0) {
            CommodityData commodityData = commodityDataList.get(2);
            commodityData.setNos(addressData.getArticles3());
            commodityData.setWeight(addressData.getWeight3());

            commodityDataNew.add(commodityData);
        }
        if (addressData.getArticles4() != 0) {
            CommodityData commodityData = commodityDataList.get(3);
            commodityData.setNos(addressData.getArticles4());
            commodityData.setWeight(addressData.getWeight4());

            commodityDataNew.add(commodityData);
        }
        if (addressData.getArticles5() != 0) {
            CommodityData commodityData = commodityDataList.get(4);
            commodityData.setNos(addressData.getArticles5());
            commodityData.setWeight(addressData.getWeight5());

            commodityDataNew.add(commodityData);
        }
        return commodityDataNew;
    }

    ///////////// FETCH THE VALUE TO THE LIST <COMMODITY_DATA> /////////////
    public static List<CommodityData> CommodityLisr(BookingData bookingData, List<AddressData> addressDataList) {

        // Replaces each commodity's count and weight with totals over every address for the same
        // slot. E.g. two addresses with articles1 of 2 and 3 and weight1 of 10 and 15 give the
        // first commodity 5 articles weighing 25. The booking's own weight is overwritten, and an
        // empty address list sets every count and weight to 0.
        List<CommodityData> commodityDataList = Constants.convertToList(bookingData);

        // The size checks stop the method at the last slot the booking uses. The list never holds
        // more than five entries, so the == 5 test on the last slot matches >= 5.
        if (commodityDataList.size() >= 1) {
            int nos = 0;
            int weight = 0;
            for (AddressData addressData : addressDataList) {
                nos += addressData.getArticles1();
                weight += addressData.getWeight1();
            }
            commodityDataList.get(0).setNos(nos);
            commodityDataList.get(0).setWeight(weight);
        }
        if (commodityDataList.size() >= 2) {
            int nos = 0;
            int weight = 0;
            for (AddressData addressData : addressDataList) {
                nos += addressData.getArticles2();
                weight += addressData.getWeight2();
            }
            commodityDataList.get(1).setNos(nos);
            commodityDataList.get(1).setWeight(weight);
        }
        if (commodityDataList.size() >= 3){
            int nos = 0;
            int weight = 0;
            for (AddressData addressData : addressDataList) {
                nos += addressData.getArticles3();
                weight += addressData.getWeight3();
            }
            commodityDataList.get(2).setNos(nos);
            commodityDataList.get(2).setWeight(weight);
        }
        if (commodityDataList.size() >= 4){
            int nos = 0;
            int weight = 0;
            for (AddressData addressData : addressDataList) {
                nos += addressData.getArticles4();
                weight += addressData.getWeight4();
            }
            commodityDataList.get(3).setNos(nos);
            commodityDataList.get(3).setWeight(weight);
        }
        if (commodityDataList.size() == 5){
            int nos = 0;
            int weight = 0;
            for (AddressData addressData : addressDataList) {
                nos += addressData.getArticles5();
                weight += addressData.getWeight5();
            }
            commodityDataList.get(4).setNos(nos);
            commodityDataList.get(4).setWeight(weight);
        }
        return commodityDataList;
    }

    /**
     * For each non-null numbered slot, in order 1 to 5, copies the commodity name, description,
     * packing type and weight into a fresh CommodityData; the article count is not set here. Null
     * slots are skipped, so a booking with commodities only in slots 1 and 3 yields a two-element
     * list. Every other list helper in this class starts from this result.
     */
    public static List<CommodityData> convertToList(BookingData bookingData) {

        List<CommodityData> commodityDataList = new ArrayList<>();

        if (bookingData.getCommodity1() != null){
            CommodityData commodityData = new CommodityData();
            commodityData.setCommodity(bookingData.getCommodity1());
            commodityData.setDescription(bookingData.getDescription1());
            commodityData.setPackingType(bookingData.getPackType1());
            commodityData.setWeight(bookingData.getWeight1());

            commodityDataList.add(commodityData);
        }
        if (bookingData.getCommodity2() != null){
            CommodityData commodityData = new CommodityData();
            commodityData.setCommodity(bookingData.getCommodity2());
            commodityData.setDescription(bookingData.getDescription2());
            commodityData.setPackingType(bookingData.getPackType2());
            commodityData.setWeight(bookingData.getWeight2());
            commodityDataList.add(commodityData);
        }
        if (bookingData.getCommodity3() != null){
            CommodityData commodityData = new CommodityData();
            commodityData.setCommodity(bookingData.getCommodity3());
            commodityData.setDescription(bookingData.getDescription3());
            commodityData.setPackingType(bookingData.getPackType3());
            commodityData.setWeight(bookingData.getWeight3());
            commodityDataList.add(commodityData);
        }
        if (bookingData.getCommodity4() != null){
            CommodityData commodityData = new CommodityData();
            commodityData.setCommodity(bookingData.getCommodity4());
            commodityData.setDescription(bookingData.getDescription4());
            commodityData.setPackingType(bookingData.getPackType4());
            commodityData.setWeight(bookingData.getWeight4());
            commodityDataList.add(commodityData);
        }
        if (bookingData.getCommodity5() != null){
            CommodityData commodityData = new CommodityData();
            commodityData.setCommodity(bookingData.getCommodity5());
            commodityData.setDescription(bookingData.getDescription5());
            commodityData.setPackingType(bookingData.getPackType5());
            commodityData.setWeight(bookingData.getWeight5());
            commodityDataList.add(commodityData);
        }
        return commodityDataList;
    }

    /**
     * Maps a job status code to its display text. Codes 0 to 11 have cases, but code 1 and any
     * code outside that range return the empty string, and codes 9 and 11 return the same text.
     */
    public static String chooseStatus(int status) {

        String name = "";

        switch (status) {
            case 0: name = "uj;J nra;ag;gl;lJ";
                break;
            case 1: name = "";
                break;
            case 2: name = "cWjpf;fhf fhj;jpUf;fpwJ";
                break;
            case 3: name = "cq;fSf;F xJf;fg;gl;l NyhL";
                break;
            case 4: name = "Vw;Wk; ,lj;jpw;F nry;fpNwd;";
                break;
            case 5: name = "thfdk; te;JNru;e;jJ";
                break;
            case 6: name = "nghUs; Vw;wg;gl;lJ";
                break;
            case 7: name = "gadk; njhlq;fpaJ";
                break;
            case 8: name = "xg;gilf;fg;gl;lJ";
                break;
            case 9: name = "gzk; ngw;Wf; nfhd;Nld;";
                break;
            case 10: name = "gp.X.b xg;gilf;fg;gl;lJ";
                break;
            case 11: name = "gzk; ngw;Wf; nfhd;Nld;";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Joins commodity names with ", " in list order; e.g. Rice then Sugar give "Rice, Sugar". An
     * empty list returns "Any", because the first element replaces that default instead of being
     * appended to it. The first-element test goes through indexOf, which compares by equals.
     */
    public static String allCommodities(List<CommodityData> commodities) {
        String allCommodity = "Any";
        for (CommodityData data: commodities) {
            if (commodities.indexOf(data) != 0) {
                allCommodity += ", " + data.getCommodity();
            } else {
                allCommodity = data.getCommodity();
            }
        }
        return allCommodity;
    }

    /**
     * Builds the list from the booking's non-null slots first, then joins it the same way.
     */
    public static String allCommodities(BookingData bookingData) {
        List<CommodityData> commodities = convertToList(bookingData);
        return allCommodities(commodities);
    }

    /**
     * Covers the whole string with the package's TypefaceSpan and scales it to 1.4 times the
     * surrounding text size. SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either end does
     * not take on the spans.
     */
    public static SpannableString convertToTamil(Context context, String str) {
        SpannableString s = new SpannableString(str);
        s.setSpan(new TypefaceSpan(context), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.4f), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Same styling as the fixed-size form, but the caller picks the size ratio; e.g. 1.0f keeps
     * the surrounding size.
     */
    public static SpannableString convertToTamil(Context context, String str, float ratio) {
        SpannableString s = new SpannableString(str);
        s.setSpan(new TypefaceSpan(context), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(ratio), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    ///////////// FETCH THE VALUE TO THE LIST <COMMODITY_LOAD_UNLOAD> /////////////
    public static List<CommodityLoadUnLoad> CommodityLisr(BookingData bookingData, LoadUnLoadData addressDataList) {
        // Pairs each booking commodity with the loading and unloading counts from the same
        // numbered slot of the load/unload record. Name, description, packing type and weight come
        // from the booking. Slot n is read only when the booking has at least n non-null
        // commodities, so counts in unused slots are ignored.
        List<CommodityData> commodityDataList = Constants.convertToList(bookingData);
        // Logs the booking list as JSON under the tag "commodity"; the built list is logged the
        // same way just before it is returned.
        Log.d("commodity", new Gson().toJson(commodityDataList));
        List<CommodityLoadUnLoad> loadUnLoadList = new ArrayList<>();
        if (commodityDataList.size() >= 1) {
            CommodityData commodityData = commodityDataList.get(0);
            CommodityLoadUnLoad loadUnLoad = new CommodityLoadUnLoad();

            loadUnLoad.setCommodity(commodityData.getCommodity());
            loadUnLoad.setDescription(commodityData.getDescription());
            loadUnLoad.setPackingType(commodityData.getPackingType());
            loadUnLoad.setLoadingCount(addressDataList.getLoading1());
            loadUnLoad.setUnloadingCount(addressDataList.getUnLoading1());
            loadUnLoad.setWeight(commodityData.getWeight());

            loadUnLoadList.add(loadUnLoad);
        }
        if (commodityDataList.size() >= 2) {
            CommodityData commodityData = commodityDataList.get(1);
            CommodityLoadUnLoad loadUnLoad = new CommodityLoadUnLoad();

            loadUnLoad.setCommodity(commodityData.getCommodity());
            loadUnLoad.setDescription(commodityData.getDescription());
            loadUnLoad.setPackingType(commodityData.getPackingType());
            loadUnLoad.setLoadingCount(addressDataList.getLoading2());
            loadUnLoad.setUnloadingCount(addressDataList.getUnLoading2());
            loadUnLoad.setWeight(commodityData.getWeight());

            loadUnLoadList.add(loadUnLoad);
        }
        if (commodityDataList.size() >= 3){
            CommodityData commodityData = commodityDataList.get(2);
            CommodityLoadUnLoad loadUnLoad = new CommodityLoadUnLoad();

            loadUnLoad.setCommodity(commodityData.getCommodity());
            loadUnLoad.setDescription(commodityData.getDescription());
            loadUnLoad.setPackingType(commodityData.getPackingType());
            loadUnLoad.setLoadingCount(addressDataList.getLoading3());
            loadUnLoad.setUnloadingCount(addressDataList.getUnLoading3());
            loadUnLoad.setWeight(commodityData.getWeight());

            loadUnLoadList.add(loadUnLoad);
        }
        if (commodityDataList.size() >= 4){
            CommodityData commodityData = commodityDataList.get(3);
            CommodityLoadUnLoad loadUnLoad = new CommodityLoadUnLoad();

            loadUnLoad.setCommodity(commodityData.getCommodity());
            loadUnLoad.setDescription(commodityData.getDescription());
            loadUnLoad.setPackingType(commodityData.getPackingType());
            loadUnLoad.setLoadingCount(addressDataList.getLoading4());
            loadUnLoad.setUnloadingCount(addressDataList.getUnLoading4());
            loadUnLoad.setWeight(commodityData.getWeight());

            loadUnLoadList.add(loadUnLoad);
        }
        if (commodityDataList.size() == 5){
            CommodityData commodityData = commodityDataList.get(4);
            CommodityLoadUnLoad loadUnLoad = new CommodityLoadUnLoad();

            loadUnLoad.setCommodity(commodityData.getCommodity());
            loadUnLoad.setDescription(commodityData.getDescription());
            loadUnLoad.setPackingType(commodityData.getPackingType());
            loadUnLoad.setLoadingCount(addressDataList.getLoading5());
            loadUnLoad.setUnloadingCount(addressDataList.getUnLoading5());
            loadUnLoad.setWeight(commodityData.getWeight());

            loadUnLoadList.add(loadUnLoad);
        }
        Log.d("commodity", new Gson().toJson(loadUnLoadList));
        return loadUnLoadList;
    }

    ////////// FETCHING THE OBJECT VALUE TO THE RESULTANT MODEL TO PERFORM OPERATION /////////
    public static LoadUnLoadData convertingLoadUnloadData(LoadUnLoadData loadUnLoadData) {
        // Works the other way from the pairing method: it writes each element's loading and
        // unloading counts back into the numbered fields of the same LoadUnLoadData, then returns
        // that same, now changed, instance. Numbered slots past the list length keep their old
        // values, and list elements past the fifth are not copied.
        List<CommodityLoadUnLoad> commodityLoadUnLoads = loadUnLoadData.getCommodityLoadUnLoads();

        if (commodityLoadUnLoads.size() >= 1) {
            loadUnLoadData.setLoading1(commodityLoadUnLoads.get(0).getLoadingCount());
            loadUnLoadData.setUnLoading1(commodityLoadUnLoads.get(0).getUnloadingCount());
        }
        if (commodityLoadUnLoads.size() >= 2) {
            loadUnLoadData.setLoading2(commodityLoadUnLoads.get(1).getLoadingCount());
            loadUnLoadData.setUnLoading2(commodityLoadUnLoads.get(1).getUnloadingCount());
        }
        if (commodityLoadUnLoads.size() >= 3) {
            loadUnLoadData.setLoading3(commodityLoadUnLoads.get(2).getLoadingCount());
            loadUnLoadData.setUnLoading3(commodityLoadUnLoads.get(2).getUnloadingCount());
        }
        if (commodityLoadUnLoads.size() >= 4) {
            loadUnLoadData.setLoading4(commodityLoadUnLoads.get(3).getLoadingCount());
            loadUnLoadData.setUnLoading4(commodityLoadUnLoads.get(3).getUnloadingCount());
        }
        if (commodityLoadUnLoads.size() >= 5) {
            loadUnLoadData.setLoading5(commodityLoadUnLoads.get(4).getLoadingCount());
            loadUnLoadData.setUnLoading5(commodityLoadUnLoads.get(4).getUnloadingCount());
        }
        return loadUnLoadData;
    }

    /**
     * Returns true if the text parses as either a JSON object or a JSON array. The object parse
     * runs first, and the array parse only when it fails. E.g. "[1,2]" fails as an object,
     * succeeds as an array and returns true; "abc" fails both and returns false.
     */
    public static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    // JSON Array starts with "[", a JSON Object with "{"
    public static boolean isListObject(String test) {
        // Looks only at the first character, with no trimming, so leading whitespace gives false.
        // The string must be non-empty or charAt throws.
        return String.valueOf(test.charAt(0)).equalsIgnoreCase("[");
    }
}
