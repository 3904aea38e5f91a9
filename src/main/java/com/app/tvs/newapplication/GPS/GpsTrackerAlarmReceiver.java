/*
 * On each alarm, reads the GPS provider's last known fix and returns at once when there is none.
 * Otherwise it adds the straight-line distance from the previously stored point to a running
 * total, stores the new fix as the next previous point, and posts the fix, the total, the driver
 * id and the stored session id as JSON through ConstantUtils.gpsLocationUpdator. All state carried
 * between alarms lives in one shared preferences file. The first fix of a session only clears the
 * flag and stores the point, so the total it reports is whatever the file already held, 0 when it
 * is empty.
 */
package com.app.tvs.newapplication.GPS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Woken by HomeActivity's repeating alarm: sends the device's last known location with the driver
 * id and the tracking session, and keeps the distance covered since tracking started.
 */
public class GpsTrackerAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Takes the fix the GPS provider already has instead of asking for a new one, so the point
        // can be older than this alarm.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            return;
        }

        // Mode 0 is MODE_PRIVATE; the flag, previous point, running total and session id are all
        // read from and written to this file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.websmithing.gpstracker.prefs", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        float totalDistanceInMeters = sharedPreferences.getFloat("totalDistanceInMeters", 0f);
        // The first fix of a session has nothing before it to measure from.
        if (sharedPreferences.getBoolean("firstTimeGettingPosition", true)) {
            editor.putBoolean("firstTimeGettingPosition", false);
        } else {
            Location previousLocation = new Location(LocationManager.GPS_PROVIDER);
            previousLocation.setLatitude(sharedPreferences.getFloat("previousLatitude", 0f));
            previousLocation.setLongitude(sharedPreferences.getFloat("previousLongitude", 0f));
            // distanceTo gives metres; a move from 13.0827, 80.2707 to 13.0067, 80.2206 adds
            // roughly 10,000 to the total.
            totalDistanceInMeters += location.distanceTo(previousLocation);
            editor.putFloat("totalDistanceInMeters", totalDistanceInMeters);
        }
        // The point is stored as floats, so the next distance is measured from the coordinates
        // rounded to float precision.
        editor.putFloat("previousLatitude", (float) location.getLatitude());
        editor.putFloat("previousLongitude", (float) location.getLongitude());
        editor.apply();

        // LinkedHashMap keeps insertion order, so Gson writes the JSON fields in this order.
        Map<String, Object> gpsData = new LinkedHashMap<>();
        gpsData.put("latitude", location.getLatitude());
        gpsData.put("longitude", location.getLongitude());
        gpsData.put("totalDistanceInMeters", totalDistanceInMeters);
        gpsData.put("driverID", new PreferencesUtils(context).getDriverID());
        // An empty session id is sent when none has been stored.
        gpsData.put("sessionID", sharedPreferences.getString("sessionID", ""));
        new ConstantUtils(context).gpsLocationUpdator(new Gson().toJson(gpsData));
    }
}
