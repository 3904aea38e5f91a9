/*
 * Robolectric tests for the round-trip and day-hire bidding wizards reached from the open-jobs
 * list. Each test opens the list, takes its request, taps the first job and steps through the
 * wizard with next. They check the pickup point, the drop points and the load details shown, the
 * body of a posted day-hire bid, closing through the Up button, and the more-details screen when
 * the server answers with code 0.
 */
package com.app.tvs.newapplication.roundtripFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.dayhireFragments.DayHireBiddingActivity;
import com.app.tvs.newapplication.dayhireFragments.DayHireMoreDetailsActivity;
import com.app.tvs.newapplication.transFragments.OpenJobsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BiddingWizardsTest extends JobTestSupport {

    @Test
    public void theRoundTripWizardShowsItsDropsAndWhatIsLoadedAtPickup() throws Exception {
        OpenJobsActivity jobs = openJobs(booking(ROUND_TRIP));
        // The list request is taken and dropped, so later takeRequest calls see only the wizard's
        // own requests.
        takeRequest();
        tapFirstJob(jobs, booking(ROUND_TRIP));
        RoundTripBiddingActivity wizard = startNext(jobs);
        View screen = wizard.getWindow().getDecorView();

        assertEquals("Industrial estate - Ambattur", text(screen, R.id.pickupArea_en));
        LinearLayout drops = wizard.findViewById(R.id.layoutDropPointView);
        // A round trip lists two drop points; the first landmark is compared with its trailing ' -
        // ' kept, even with nothing after it.
        assertEquals(2, drops.getChildCount());
        assertEquals("Check post - ", text(drops.getChildAt(0), R.id.droplandmark_en));
        assertEquals("Poonamallee", text(drops.getChildAt(1), R.id.dropArea_en));
        next(wizard);
        // On the wizard the materials are joined by commas with no spaces.
        assertEquals("Steel rods,Cement", text(screen, R.id.commodity));
        assertEquals("30", text(screen, R.id.count));
        assertEquals("1400 fpNyh", text(screen, R.id.weight));
    }

    @Test
    public void theDayHireWizardShowsKmsHoursAndWeightSendsABidAndClosesOnUp() throws Exception {
        OpenJobsActivity jobs = openJobs(booking(DAY_HIRE));
        takeRequest();
        tapFirstJob(jobs, booking(DAY_HIRE));
        DayHireBiddingActivity wizard = startNext(jobs);
        View screen = wizard.getWindow().getDecorView();

        assertEquals("120 fpNyhkPl;lu;", text(screen, R.id.approxKms));
        assertEquals("8", text(screen, R.id.approxHrs));
        assertEquals("1500 fpNyh", text(screen, R.id.approxWeight));
        // Up finishes the wizard, so a fresh one is built from the same intent to go on with the
        // bid.
        shadowOf(wizard).clickMenuItem(android.R.id.home);
        assertTrue(wizard.isFinishing());

        wizard = Robolectric.buildActivity(DayHireBiddingActivity.class, wizard.getIntent()).setup().get();
        next(wizard);
        next(wizard);
        ((EditText) wizard.findViewById(R.id.txt_bidAmount)).setText("2000");
        wizard.findViewById(R.id.enterBid).performClick();
        // Queued after the bid click and before pressYes, since the bid request goes out only when
        // the confirmation is accepted.
        reply("1");
        pressYes();
        JsonObject bid = body(takeRequest());
        // 1003 is the reference the day-hire booking carries.
        assertEquals(1003, bid.get("bookingRefNo").getAsInt());
        assertEquals(2000, bid.get("bidAmount").getAsInt());
    }

    @Test
    public void moreDetailsOfABookingTheServerNoLongerHasShowItsMessage() throws Exception {
        OpenJobsActivity jobs = openJobs(booking(DAY_HIRE));
        takeRequest();
        tapFirstJob(jobs, booking(DAY_HIRE));
        DayHireBiddingActivity wizard = startNext(jobs);
        next(wizard);
        next(wizard);
        // With a code 0 answer, the details screen shows the server's message as a toast and stays
        // open instead of finishing.
        reply(json("code", 0, "message", "Booking withdrawn"));
        wizard.findViewById(R.id.moreDetails).performClick();
        DayHireMoreDetailsActivity details = startNext(wizard);

        // More details asks for the booking by its reference, sent as plain text.
        assertEquals("1003", takeRequest().getBody().readUtf8());
        waitUntil(() -> "Booking withdrawn".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
    }
}
