/*
 * Robolectric tests for the drawer entries of the transporter home screen. In most tests a server
 * reply is queued, a drawer item is picked on the HomeActivity built in setup, and then both the
 * request the screen sent (its URL and body) and what the screen shows are checked. Setup logs in
 * before building the activity, so each test starts from a logged-in home screen. firstRow waits
 * for a RecyclerView to get children because lists fill only after the reply is handled. The
 * profile test instead seeds a saved preference and checks no request.
 */
package com.app.tvs.newapplication.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.transporter.BookingDetailsActivity;
import com.app.tvs.newapplication.transporter.HomeActivity;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DrawerScreensTest extends JobTestSupport {

    /**
     * Rebuilt by openHome before every test, so no screen state carries from one test into the
     * next.
     */
    private HomeActivity home;

    @Before
    public void openHome() {
        // Login must happen before the activity is built. The 101 passed here comes back as the
        // plain body of the history and balance requests below.
        loggedInAs(7, 101);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Waits for the list of the screen shown to fill, and gives its first row. */
    private View firstRow(int list) throws Exception {
        final RecyclerView recyclerView = home.findViewById(list);
        // The list fills only once the queued reply is handled, so reading child 0 without this
        // wait could see an empty RecyclerView and get null.
        waitUntil(() -> recyclerView.getChildCount() > 0);
        return recyclerView.getChildAt(0);
    }

    @Test
    public void historyListsTheDriversBookingsAndATapOpensTheirDetails() throws Exception {
        // The status text on the row is compared with Constants.chooseStatus(9), so the test
        // follows that mapping rather than a fixed label.
        reply("[" + booking(ONE_WAY, "status", 9) + "]");
        pick(home, R.id.nav_history);
        RecordedRequest request = takeRequest();
        assertEquals(Constants.URL_Trans_History, url(request));
        // The history body is the bare id as plain text, not JSON.
        assertEquals("101", request.getBody().readUtf8());

        View row = firstRow(R.id.recycleCardView);
        assertEquals("2026-12-18,09:30", text(row, R.id.dateTimeValue));
        assertEquals("Rice, Sugar, Oil", text(row, R.id.materialValue));
        assertEquals(Constants.chooseStatus(9), text(row, R.id.status));
        // Queued before the tap, because the tap itself sends the details request; the reply has
        // code 1, the booking under stringData and the allocation under message.
        reply(json("code", 1, "stringData", booking(ONE_WAY, "status", 9), "message", json("driverID", 101)));
        tapRow((RecyclerView) home.findViewById(R.id.recycleCardView), 0);
        BookingDetailsActivity details = startNext(home);
        // Opened from history, the details screen takes the old-loads title, unlike the load-info
        // title it gets from today's jobs.
        assertEquals(home.getString(R.string.tn_old_loads), details.getSupportActionBar().getTitle().toString());
        // The details request body is the booking reference 1001 as plain text; the booking above
        // sets no bookingRefNo of its own.
        assertEquals("1001", takeRequest().getBody().readUtf8());
    }

    @Test
    public void myBalanceShowsTheLastPaymentItsDateAndTheBalance() throws Exception {
        reply(json("lastupd_amount", 1500, "lastupd_date", "2026-12-10", "current_balance", 4200));
        pick(home, R.id.nav_balance);
        RecordedRequest request = takeRequest();
        assertEquals(Constants.URL_MYBALANCE, url(request));
        assertEquals("101", request.getBody().readUtf8());

        final View screen = home.getWindow().getDecorView();
        // The balance arrives asynchronously and is shown with two decimals, so the reply's 4200
        // must become 4200.00 before the other fields are read.
        waitUntil(() -> text(screen, R.id.txt_actbalance).equals("4200.00"));
        // Only the part after the label is checked. Amounts get two decimals, and the date is
        // reordered from year-month-day to day-month-year.
        assertTrue(text(screen, R.id.txt_lastamount).endsWith(" : 1500.00"));
        assertTrue(text(screen, R.id.txt_actdate).endsWith(" : 10-12-2026"));
    }

    @Test
    public void driversAndVehiclesAreListedOneCardEach() throws Exception {
        reply("[" + json("name", "Ravi Kumar", "mobile", "9123456780") + "," + json("name", "Selvam", "mobile", "9123456781") + "]");
        pick(home, R.id.nav_driver);
        assertEquals(Constants.URL_TRANS_DRIVER, url(takeRequest()));
        View driver = firstRow(R.id.recycleCardViewDriver);
        // The adapter count shows that both array entries were taken in, even though only the
        // first row is inspected.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycleCardViewDriver)).getAdapter().getItemCount());
        assertEquals("Ravi Kumar", text(driver, R.id.driverName));
        assertEquals("9123456780", text(driver, R.id.driverMobile));

        // The vehicle reply must be queued before this drawer pick sends its request.
        reply("[" + json("regNo", "TN 09 AB 1234", "make", "Tata") + "]");
        pick(home, R.id.nav_vehicle);
        assertEquals(Constants.URL_TRANS_VEHICLE, url(takeRequest()));
        View vehicle = firstRow(R.id.recycleCardViewVehicle);
        assertEquals("TN 09 AB 1234", text(vehicle, R.id.vehicleRegNo));
        assertEquals("Tata", text(vehicle, R.id.vehicleMake));
    }

    @Test
    public void theProfileShowsTheSavedTransporterReadOnly() {
        // Stored under transporterDetails before the pick, because the profile screen is filled
        // from this preference and no reply is queued for it.
        new PreferencesUtils(context).setString("transporterDetails", json("transID", 7, "mobileType", 1,
                "name", "Murugan Transports", "mobile", "9876543210", "city", "Chennai", "pan", "AABCM1234F", "pin", "600032"));
        pick(home, R.id.nav_transporter);

        View screen = home.getWindow().getDecorView();
        assertEquals("Murugan Transports", text(screen, R.id.txt_name));
        assertEquals("Chennai", text(screen, R.id.txt_city));
        assertEquals("AABCM1234F", text(screen, R.id.txt_pan));
        // Fields are shown read-only: the pin field takes no focus and the owner checkbox takes no
        // clicks.
        assertFalse(screen.findViewById(R.id.txt_pin).isFocusable());
        // mobileType 1 checks the smartphone radio button, and with no owner flag in the JSON the
        // owner box stays unchecked.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_smartPhone)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.checkBox_owner)).isChecked());
        assertFalse(screen.findViewById(R.id.checkBox_owner).isClickable());
    }
}
