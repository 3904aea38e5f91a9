/*
 * Tests the login screen reached from the launcher intent: the form's checks, what an owner login
 * and a driver login each store, a refusal, and a missing network. Each test fills the form and
 * presses login through typeAndLogin. When a request is expected, the server's reply is queued
 * first. The tests that expect no request poll the server for 300 ms and assert that nothing
 * arrived.
 */
package com.app.tvs.newapplication.transporter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends JobTestSupport {

    /**
     * The transporter details that every accepted login here returns as stringData. The owner test
     * later finds them in the stored details and in the drawer header.
     */
    private static final String TRANSPORTER = json("transID", 7, "name", "Murugan Transports", "mobile", "9876543210");

    private LoginActivity startFromLauncher() {
        // Checks that the launcher entry points at LoginActivity, then starts the screen with that
        // same intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private void typeAndLogin(LoginActivity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.input_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void launcherShowsTheFormAndANineDigitMobileSendsNothing() throws Exception {
        LoginActivity activity = startFromLauncher();
        typeAndLogin(activity, "987654321", "abc");

        // Nine digits fail the mobile check, and the three-character password "abc" is below the
        // four-character minimum. Both fields show errors and no request is sent.
        assertEquals("Not a Mobile Number", ((EditText) activity.findViewById(R.id.input_mobile)).getError().toString());
        assertEquals("between 4 and 10 alphanumeric characters",
                ((EditText) activity.findViewById(R.id.input_password)).getError().toString());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void anOwnerLogsInToHomeWithTheTransporterInTheDrawerHeader() throws Exception {
        LoginActivity activity = startFromLauncher();
        reply(json("code", 1, "intData", 7, "stringData", TRANSPORTER));
        typeAndLogin(activity, "9876543210", "owner123");

        RecordedRequest request = takeRequest();
        // The login goes to the transporter login URL as JSON holding the typed mobile and
        // password.
        assertEquals(Constants.URL_TRANS_LOGIN, url(request));
        JsonObject basic = body(request);
        assertEquals("9876543210", basic.get("mobile").getAsString());
        assertEquals("owner123", basic.get("password").getAsString());
        waitUntil(activity::isFinishing);
        PreferencesUtils preferencesUtils = new PreferencesUtils(context);
        // An owner's reply carries intData 7, which equals the transporter's transID, and the
        // stored driver id is 7 as well.
        assertEquals(7, preferencesUtils.getTrainsId());
        assertEquals(7, preferencesUtils.getDriverID());
        assertTrue(preferencesUtils.getString("transporterDetails").contains("Murugan Transports"));

        // The home screen started next shows the stored transporter's name and mobile in its
        // drawer header.
        HomeActivity home = startNext(activity);
        NavigationView navigationView = home.findViewById(R.id.nav_view);
        assertEquals("Murugan Transports", text(navigationView.getHeaderView(0), R.id.transName));
        assertEquals("9876543210", text(navigationView.getHeaderView(0), R.id.transMobile));
    }

    @Test
    public void aDriverLoginStoresTheDriversIdAndName() throws Exception {
        LoginActivity activity = startFromLauncher();
        // A driver's reply has intData 101 and carries the driver's own name and mobile as JSON
        // text in message.
        reply(json("code", 1, "intData", 101, "stringData", TRANSPORTER,
                "message", json("name", "Ravi Kumar", "mobile", "9123456780")));
        typeAndLogin(activity, "9123456780", "driver1");
        takeRequest();
        waitUntil(activity::isFinishing);

        PreferencesUtils preferencesUtils = new PreferencesUtils(context);
        // The transporter id 7 comes from the transID inside stringData, and the driver id 101
        // comes from intData. TransName and TransMobile hold the driver's details from message,
        // not the transporter's.
        assertEquals(7, preferencesUtils.getTrainsId());
        assertEquals(101, preferencesUtils.getDriverID());
        assertEquals("Ravi Kumar", preferencesUtils.getString("TransName"));
        assertEquals("9123456780", preferencesUtils.getString("TransMobile"));
    }

    @Test
    public void aRefusalShowsTheServersMessageAndStoresNothing() throws Exception {
        final LoginActivity activity = startFromLauncher();
        // Code 0 marks a refusal, and the message text is what the screen then shows.
        reply(json("code", 0, "message", "Wrong password"));
        typeAndLogin(activity, "9123456780", "wrong1");
        takeRequest();

        // The wait runs the main looper, where the reply is handled, until the refusal text
        // appears somewhere under coordinatorLayout.
        waitUntil(() -> findByText(activity.findViewById(R.id.coordinatorLayout), "Wrong password") != null);
        assertFalse(activity.isFinishing());
        // The driver id stays 0, the value it reads as when nothing was stored.
        assertEquals(0, new PreferencesUtils(context).getDriverID());
    }

    @Test
    public void withoutANetworkTheWarningShowsAndNothingIsSent() throws Exception {
        LoginActivity activity = startFromLauncher();
        // With no active network, the login shows the internet warning toast and sends no request.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        typeAndLogin(activity, "9876543210", "owner123");

        assertEquals(context.getString(R.string.internet_warning), ShadowToast.getTextOfLatestToast());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
