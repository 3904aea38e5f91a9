/*
 * Sends data to the freight portal's endpoints and waits for the reply on the calling thread. Each
 * public call builds its URL from SERVER_URL, hands it with the payload to a new handler, and
 * blocks on get() until that handler finishes, so the calling thread stalls for the whole request.
 */
package com.app.tvs.newapplication.utils;

import android.content.Context;

import com.app.tvs.newapplication.database.GPSOkHttpHandler;
import com.app.tvs.newapplication.database.OkHttpHandler2;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;

public class ConstantUtils {

    private final String SERVER_URL = "http://freight-portal.example/";

    private final String URL_DRIVER_GCM_Entry = SERVER_URL+"updateGCMID";

    private final String URL_GPS_LOCATION = SERVER_URL+"gpsTracker";

    private AlertUtils alertUtils;

    private JSONArray jsnArray;

    private Context context;

    private List<String> stringList;

    public ConstantUtils(Context context) {
        this.context = context;
        alertUtils = new AlertUtils(context);
    }

    /**
     * The reply is dropped here, so failures show up only as printed stack traces inside POST.
     */
    public void gpsLocationUpdator(String gpsData) {
        POST(URL_GPS_LOCATION, gpsData);
    }

    public String updateDriverGCMEntry(String driverid, String gcmID)
    {
        String json_response = POSTTwo(URL_DRIVER_GCM_Entry, driverid, gcmID);
        return json_response;
    }

    /**
     * Returns null if the wait is interrupted or the handler fails. On interruption the thread's
     * interrupt flag is set again, so code further up can still see it.
     */
    public String POST(String url, String postData) {
        GPSOkHttpHandler okHttpHandler = new GPSOkHttpHandler();
        String returnString = null;
        try {
            returnString = okHttpHandler.execute(url, postData).get();

        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return returnString;

    }

    /**
     * Same blocking pattern as POST, but it passes two payload values; updateDriverGCMEntry sends
     * the driver id and the registration id through it.
     */
    public  String POSTTwo(String url, String postData1, String postData2){
        OkHttpHandler2 okHttpHandler = new OkHttpHandler2();
        String returnString = null;
        try {
            returnString = okHttpHandler.execute(url, postData1, postData2).get();

        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return returnString;
    }
}
