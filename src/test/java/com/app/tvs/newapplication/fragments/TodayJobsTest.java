/*
 * Robolectric tests for the driver's today's-jobs flow. A booking is listed from the today-jobs
 * endpoint, opened into its details screen, and moved through statuses by the action button, with
 * each press posting to the driver-updates URL. openTodayJob and moveOn are the shared steps. Each
 * reply is queued before the click that sends its request, and requests are taken in the order
 * they were sent. Other tests cover the cash-received screen for COD and to-pay amounts, its input
 * checks, GPS being off, a day-hire booking and picking the same drawer entry twice.
 */
package com.app.tvs.newapplication.fragments;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.dayhireFragments.DayHireDetailsActivity;
import com.app.tvs.newapplication.transporter.BookingDetailsActivity;
import com.app.tvs.newapplication.transporter.CashReceivedActivity;
import com.app.tvs.newapplication.transporter.HomeActivity;
import com.app.tvs.newapplication.utils.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TodayJobsTest extends JobTestSupport {

    /**
     * Allocation sent as the message of the details reply; its bidAmount 2500 is what the details
     * screens show in txt_bidAmount.
     */
    private static final String ALLOCATION = json("driverID", 101, "consignerName", "Egmore Books",
            "consignerMobile", "9000000006", "driverAmount", 2200, "serviceCharge", 300, "bidAmount", 2500);

    /** Picks today's jobs in the drawer, taps the booking listed and waits for its details. */
    private <T extends Activity> T openTodayJob(String booking) throws Exception {
        loggedInAs(7, 101);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        reply("[" + booking + "]");
        pick(home, R.id.nav_today_work);
        RecordedRequest request = takeRequest();
        assertEquals(Constants.URL_Today_JOBS, url(request));
        // Unlike history, today's jobs sends a JSON body holding driverID.
        assertEquals(101, body(request).get("driverID").getAsInt());

        // Queued before tapRow because the tap at once requests details; besides booking and
        // allocation, the reply carries toPayCODData.
        reply(json("code", 1, "stringData", booking, "message", ALLOCATION, "toPayCODData", json("driverID", 101, "status", 1)));
        RecyclerView list = home.findViewById(R.id.recycleCardView);
        tapRow(list, 0);
        // Status is read back from the booking JSON, so the row check fits whatever status a test
        // passes in.
        int status = JsonParser.parseString(booking).getAsJsonObject().get("status").getAsInt();
        assertEquals(Constants.chooseStatus(status), text(list.getChildAt(0), R.id.status));
        final T details = startNext(home);
        assertEquals("1006", takeRequest().getBody().readUtf8());
        // Waiting for the pickup date-time text ensures the details reply has been applied before
        // callers assert on the screen.
        waitUntil(() -> !text(details.getWindow().getDecorView(), R.id.pickeuDateTime).isEmpty());
        return details;
    }

    /**
     * Queues the reply, presses the action button and returns the parsed update body, so callers
     * can check the status that was sent.
     */
    private JsonObject moveOn(Activity details, String reply) throws Exception {
        reply(reply);
        details.findViewById(R.id.driver_action).performClick();
        RecordedRequest update = takeRequest();
        assertEquals(Constants.URL_Driver_Updates, url(update));
        return body(update);
    }

    @Test
    public void aBookingAtStatusThreeMovesToFour() throws Exception {
        final String atThree = booking(ONE_WAY, "bookingRefNo", 1006, "status", 3, "payment", 0, "toPay", 1, "toPayAmount", 2500);
        final BookingDetailsActivity details = openTodayJob(atThree);

        assertEquals(details.getString(R.string.tn_load_info), details.getSupportActionBar().getTitle().toString());
        assertEquals("2500", text(details.getWindow().getDecorView(), R.id.topay_cash));
        // With no cod field in the booking, the COD layout stays GONE while the to-pay amount 2500
        // is shown.
        assertEquals(View.GONE, details.findViewById(R.id.codLayout).getVisibility());
        assertEquals("2500", text(details.getWindow().getDecorView(), R.id.txt_bidAmount));
        // The button names the next status: at 3 it shows chooseStatus(4), and once the update to
        // 4 is answered it shows chooseStatus(5).
        assertEquals(Constants.chooseStatus(4), text(details.getWindow().getDecorView(), R.id.driver_action));

        JsonObject update = moveOn(details, booking(ONE_WAY, "bookingRefNo", 1006, "status", 4, "payment", 0));
        assertEquals(4, update.get("status").getAsInt());
        assertEquals(1006, update.get("bookingRefNo").getAsInt());
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.driver_action).equals(Constants.chooseStatus(5)));
    }

    @Test
    public void reachingStatusEightWithCodOpensTheCashScreenAndSendsTheAmount() throws Exception {
        BookingDetailsActivity details = openTodayJob(booking(ONE_WAY, "bookingRefNo", 1006, "status", 7, "cod", 1, "codAmount", 1200));
        // Moving from 7 to 8 with cod set starts CashReceivedActivity and hides the action button
        // on the details screen.
        moveOn(details, booking(ONE_WAY, "bookingRefNo", 1006, "status", 8, "cod", 1, "codAmount", 1200));

        CashReceivedActivity cash = startNext(details);
        assertEquals(View.GONE, details.findViewById(R.id.driver_action).getVisibility());
        // Only the COD field is shown, because this booking has no toPay.
        assertEquals(View.GONE, cash.findViewById(R.id.topayLayoutDialog).getVisibility());
        assertEquals(View.VISIBLE, cash.findViewById(R.id.codLayoutDialog).getVisibility());
        cash.findViewById(R.id.submit).performClick();
        // Submitting with the COD field empty sends nothing: a 300 ms poll of the server returns
        // null and the screen stays open.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        assertFalse(cash.isFinishing());

        ((EditText) cash.findViewById(R.id.codCashValue)).setText("1200");
        // A server answer of 1 lets the screen finish; topayCash is sent as 0 because to-pay does
        // not apply to this booking.
        reply("1");
        cash.findViewById(R.id.submit).performClick();
        RecordedRequest sent = takeRequest();
        assertEquals(Constants.URL_ToPay_COD_Cash, url(sent));
        JsonObject amounts = body(sent);
        assertEquals(1006, amounts.get("bookingRefNo").getAsInt());
        assertEquals(1200, amounts.get("codCash").getAsInt());
        assertEquals(0, amounts.get("topayCash").getAsInt());
        waitUntil(cash::isFinishing);
        Intent result = shadowOf(cash).getResultIntent();
        // The cash screen's result intent is handed back to the details activity as RESULT_OK, and
        // the details screen must then stay open.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertFalse(details.isFinishing());
    }

    @Test
    public void atStatusEightWithAPhysicalPodTheButtonNamesTheStatusItSends() throws Exception {
        // At status 8 with physicalPOD set the next step is 10, so the button shows
        // chooseStatus(10) rather than 9.
        BookingDetailsActivity details = openTodayJob(booking(ONE_WAY, "bookingRefNo", 1006, "status", 8, "physicalPOD", 1));
        assertEquals(Constants.chooseStatus(10), text(details.getWindow().getDecorView(), R.id.driver_action));
        assertEquals(10, moveOn(details, booking(ONE_WAY, "bookingRefNo", 1006, "status", 10, "physicalPOD", 1)).get("status").getAsInt());
    }

    @Test
    public void theCashScreenMarksAnEmptyOrOutOfRangeAmountAndSendsNothing() throws Exception {
        // Built directly with both amounts applicable, so both fields are checked on submit,
        // to-pay first and then COD.
        Intent intent = new Intent(context, CashReceivedActivity.class).putExtra("topayApplicable", true)
                .putExtra("codApplicable", true).putExtra("bookingRefNo", 1006);
        CashReceivedActivity cash = Robolectric.buildActivity(CashReceivedActivity.class, intent).setup().get();
        EditText topay = cash.findViewById(R.id.topayCashValue);
        EditText cod = cash.findViewById(R.id.codCashValue);
        View submit = cash.findViewById(R.id.submit);

        submit.performClick();
        assertEquals("required", String.valueOf(topay.getError()));
        // An eleven-digit amount is marked invalid, while an empty one is marked required.
        topay.setText("99999999999");
        submit.performClick();
        assertEquals("invalid", String.valueOf(topay.getError()));
        topay.setText("2500");
        submit.performClick();
        assertEquals("required", String.valueOf(cod.getError()));
        cod.setText("99999999999");
        submit.performClick();
        assertEquals("invalid", String.valueOf(cod.getError()));
        // None of the four submits may reach the server, and the screen must not finish.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        assertFalse(cash.isFinishing());
    }

    @Test
    public void todaysJobsPickedTwiceFillEachTheirOwnList() throws Exception {
        loggedInAs(7, 101);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // One reply is queued for each pick. first and second are each looked up right after their
        // own pick, and both must end up with an adapter.
        reply("[" + booking(ONE_WAY, "bookingRefNo", 1006, "status", 3) + "]");
        reply("[" + booking(ONE_WAY, "bookingRefNo", 1006, "status", 3) + "]");
        pick(home, R.id.nav_today_work);
        final RecyclerView first = home.findViewById(R.id.recycleCardView);
        pick(home, R.id.nav_today_work);
        final RecyclerView second = home.findViewById(R.id.recycleCardView);
        // Both list requests are taken before the wait, so neither is left for a later check.
        takeRequest();
        takeRequest();
        waitUntil(() -> first.getAdapter() != null && second.getAdapter() != null);
    }

    @Test
    public void withGpsOffTheDriverIsAskedToTurnItOnAndNothingIsSent() throws Exception {
        BookingDetailsActivity details = openTodayJob(booking(ONE_WAY, "bookingRefNo", 1006, "status", 3));
        // GPS is switched off only after the details have loaded, so the press opens location
        // settings instead of posting an update.
        setGpsOn(false);
        details.findViewById(R.id.driver_action).performClick();

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(details).getNextStartedActivity().getAction());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aDayHireBookingMovesOnTheSameWay() throws Exception {
        // A day-hire booking opens DayHireDetailsActivity, which shows its COD amount of 800 in
        // cod_cash.
        final DayHireDetailsActivity details = openTodayJob(booking(DAY_HIRE, "bookingRefNo", 1006, "status", 4, "cod", 1, "codAmount", 800));
        assertEquals("2500", text(details.getWindow().getDecorView(), R.id.txt_bidAmount));
        assertEquals("800", text(details.getWindow().getDecorView(), R.id.cod_cash));

        JsonObject update = moveOn(details, booking(DAY_HIRE, "bookingRefNo", 1006, "status", 5));
        assertEquals(5, update.get("status").getAsInt());
        // As with one-way bookings, the button then names the status after the one just sent.
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.driver_action).equals(Constants.chooseStatus(6)));
    }
}
