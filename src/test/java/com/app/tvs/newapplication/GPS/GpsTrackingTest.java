/*
 * Robolectric test of the repeating GPS alarm. After HomeActivity is set up, the test takes the
 * alarm it scheduled, fires it twice with simulated fixes, and checks each JSON body posted to the
 * tracker URL. The first post must echo the fix, the driver id and the stored session id with a
 * distance of 0. The second must carry the distance between the two fixes.
 */
package com.app.tvs.newapplication.GPS;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.transporter.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class GpsTrackingTest extends JobTestSupport {

    /** Puts the device at the given place and fires the alarm HomeActivity scheduled. */
    private JsonObject fixAt(ShadowAlarmManager.ScheduledAlarm alarm, double latitude, double longitude) throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The simulated fix becomes the GPS provider's last known location, which the receiver
        // reads.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // One reply is queued per fix.
        reply("1");
        alarm.operation.send();
        // getRequestCount counts all requests so far, so on the second fix this wait ends at once
        // and the ten-second wait in takeRequest covers the new request.
        waitUntil(() -> server.getRequestCount() > 0);
        RecordedRequest request = takeRequest();
        assertEquals("http://freight-portal.example/gpsTracker", url(request));
        return body(request);
    }

    @Test
    public void eachAlarmSendsTheFixWithTheDriverSessionAndDistance() throws Exception {
        loggedInAs(7, 101);
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // HomeActivity has to have stored a session id in the tracker's preferences file before
        // the first alarm.
        String session = context.getSharedPreferences("com.websmithing.gpstracker.prefs", 0).getString("sessionID", "");
        assertFalse(session.isEmpty());

        JsonObject first = fixAt(alarm, 13.0827, 80.2707);
        assertEquals(13.0827, first.get("latitude").getAsDouble(), 1e-9);
        assertEquals(80.2707, first.get("longitude").getAsDouble(), 1e-9);
        assertEquals(101, first.get("driverID").getAsInt());
        assertEquals(session, first.get("sessionID").getAsString());
        // Exactly 0, because the first fix of a session adds no distance.
        assertEquals(0, first.get("totalDistanceInMeters").getAsFloat(), 0);

        JsonObject second = fixAt(alarm, 13.0067, 80.2206);
        float[] distance = new float[1];
        // The expected distance between the two points is roughly 10 km.
        Location.distanceBetween(13.0827, 80.2707, 13.0067, 80.2206, distance);
        // The 1-metre tolerance leaves room for the previous point being stored as floats.
        assertEquals(distance[0], second.get("totalDistanceInMeters").getAsFloat(), 1);
    }
}
