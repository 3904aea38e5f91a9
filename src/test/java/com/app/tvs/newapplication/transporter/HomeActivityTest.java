/*
 * Checks the transporter's home screen under Robolectric: the fragment and title each drawer item
 * brings up, the tracking alarm being set again once it is gone, and logout from the drawer. Every
 * test starts from the login state and the home screen that openHome sets up, so that screen's
 * start-up, including the alarm it sets, has already run before the test body.
 */
package com.app.tvs.newapplication.transporter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.fragments.AllDriverDragment;
import com.app.tvs.newapplication.fragments.AllVehicleFragment;
import com.app.tvs.newapplication.fragments.MyBalanceFragment;
import com.app.tvs.newapplication.fragments.ToDoJobsFragment;
import com.app.tvs.newapplication.fragments.TransHistoryFragment;
import com.app.tvs.newapplication.fragments.TransporterFragment;
import com.app.tvs.newapplication.transFragments.JobTypeFragment;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends JobTestSupport {

    private HomeActivity home;

    @Before
    public void openHome() {
        loggedInAs(7, 101);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Compares the class of the fragment now in container_body, not an instance, and compares the
     * action bar title with the given string resource.
     */
    private void assertShows(Class<? extends Fragment> screen, int title) {
        assertEquals(screen, home.getSupportFragmentManager().findFragmentById(R.id.container_body).getClass());
        assertEquals(home.getString(title), home.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void eachDrawerItemShowsItsScreenAndTitle() {
        // A dispatcher answers any number of requests from the drawer screens, in any order. The
        // balance URL gets a balance object and every other URL gets an empty list.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(url(request).equals(Constants.URL_MYBALANCE)
                        ? json("lastupd_amount", 1, "lastupd_date", "2026-12-10", "current_balance", 2) : "[]");
            }
        });
        // Before any item is picked, the home screen shows the jobs fragment.
        assertShows(JobTypeFragment.class, R.string.tn_jobs);

        pick(home, R.id.nav_today_work);
        assertShows(ToDoJobsFragment.class, R.string.tn_todo);
        pick(home, R.id.nav_history);
        assertShows(TransHistoryFragment.class, R.string.tn_history);
        pick(home, R.id.nav_balance);
        assertShows(MyBalanceFragment.class, R.string.tn_balance);
        pick(home, R.id.nav_driver);
        assertShows(AllDriverDragment.class, R.string.tn_personal_details);
        pick(home, R.id.nav_vehicle);
        assertShows(AllVehicleFragment.class, R.string.tn_vehicle_details);
        pick(home, R.id.nav_transporter);
        assertShows(TransporterFragment.class, R.string.tn_trans_details);
    }

    @Test
    public void afterARebootTheTrackingAlarmIsScheduledAgain() {
        // A reboot clears the alarm and its intent, but not the tracking flag.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // This is the alarm the home screen set in openHome. Its PendingIntent is needed so that
        // both the alarm and the intent itself can be cancelled.
        PendingIntent alarm = shadowOf(alarmManager).peekNextScheduledAlarm().operation;
        alarmManager.cancel(alarm);
        alarm.cancel();

        // A second home screen, built while the tracking flag is still set, has to schedule the
        // alarm again.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(shadowOf(alarmManager).peekNextScheduledAlarm());
    }

    @Test
    public void logoutFromTheDrawerSendsTheDriverIdAndReturnsToLogin() throws Exception {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is checked first, so that its absence at the end shows that logout cancelled
        // it.
        assertNotNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        reply("logged out");
        pick(home, R.id.nav_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Logout?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The logout request goes out only after Yes is pressed, and the queued reply answers it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(home.getMainLooper()).idle();

        RecordedRequest request = takeRequest();
        assertEquals(Constants.URL_LOGOUT, url(request));
        // The whole body is the driver id 101, sent as plain text rather than JSON.
        assertEquals("101", request.getBody().readUtf8());
        waitUntil(home::isFinishing);
        // The stored transporter id goes back to 0.
        assertEquals(0, new PreferencesUtils(context).getTrainsId());
        // The default here is true, so this passes only if logout wrote the tracking flag as
        // false; removing the flag would not be enough.
        assertFalse(context.getSharedPreferences("com.websmithing.gpstracker.prefs", 0).getBoolean("currentlyTracking", true));
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        // Login is the next screen that the finishing home screen starts.
        assertTrue(startNext(home) instanceof LoginActivity);
    }
}
