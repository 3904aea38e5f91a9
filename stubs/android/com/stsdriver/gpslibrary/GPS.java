/*
 * Stand-in for the GPS helper library com.stsdriver.gpslibrary, which no registry serves. It asks
 * the user to turn location on by opening the system's location settings, and hands the answer to
 * the screen's onActivityResult (request code 1000, RESULT_OK when GPS is then on, RESULT_CANCELED
 * when not) once the screen resumes.
 */
package com.stsdriver.gpslibrary;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

public abstract class GPS extends AppCompatActivity {

    private static final int REQUEST_GPS_ON = 1000;

    private boolean askedForGPS = false;

    /**
     * True when the screen must ask for GPS each time it resumes with GPS off.
     */
    public abstract boolean forceGPSON();

    public boolean checkGPSStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void switchonGPS() {
        askedForGPS = true;
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (askedForGPS) {
            askedForGPS = false;
            onActivityResult(REQUEST_GPS_ON, checkGPSStatus() ? RESULT_OK : RESULT_CANCELED, null);
        } else if (forceGPSON() && !checkGPSStatus()) {
            switchonGPS();
        }
    }
}
