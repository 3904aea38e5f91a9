/*
 * Robolectric tests for OpenJobsActivity, the list of jobs open to bid, and the one-way
 * NewBiddingActivity wizard it starts. openJobs builds the list, whose request is taken first.
 * tapFirstJob is given the server's answer to the tap. The wizard is stepped with next up to its
 * bid page. Tests cover the list request body, the contents of the card and the wizard, the posted
 * bid and its confirmation, a card holder rebound to another job type, the empty-list warning
 * screen, a closed booking, and a fixed driver charge with not-interested.
 */
package com.app.tvs.newapplication.transFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.biddingFragments.NewBiddingActivity;
import com.app.tvs.newapplication.transporter.JobWarningActivity;
import com.app.tvs.newapplication.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OpenJobsActivityTest extends JobTestSupport {

    @Test
    public void aOneWayJobIsWalkedThroughItsFourStepsAndBidOn() throws Exception {
        OpenJobsActivity jobs = openJobs(booking(ONE_WAY));
        RecordedRequest listRequest = takeRequest();
        assertEquals(Constants.URL_Open_TO_Bid, url(listRequest));
        JsonObject listed = body(listRequest);
        assertEquals(101, listed.get("driverID").getAsInt());
        // The list request body is JSON, unlike the plain-text bodies of the details requests.
        assertEquals(1, listed.get("biddingStatusCode").getAsInt());
        assertEquals(1, listed.get("bookingStatusCode").getAsInt());
        tapFirstJob(jobs, booking(ONE_WAY));
        View card = ((RecyclerView) jobs.findViewById(R.id.recycleCardView)).getChildAt(0);
        assertEquals("Rice, Sugar, Oil", text(card, R.id.materialValue));
        // The card joins materials with ', ', while the wizard joins them with ',' alone.
        assertEquals("Guindy", text(card, R.id.location));

        NewBiddingActivity wizard = startNext(jobs);
        assertEquals("Bus stand - Guindy", text(wizard.getWindow().getDecorView(), R.id.pickupArea_en));
        LinearLayout drops = wizard.findViewById(R.id.layoutDropPointView);
        assertEquals(2, drops.getChildCount());
        // Drop rows are numbered from 1 with a trailing period, so the second row reads 2.
        assertEquals("2.", text(drops.getChildAt(1), R.id.slNo));
        assertEquals("Tambaram", text(drops.getChildAt(1), R.id.dropArea_en));
        next(wizard);
        assertEquals("Rice,Sugar,Oil", text(wizard.getWindow().getDecorView(), R.id.commodity));
        assertEquals("675 fpNyh", text(wizard.getWindow().getDecorView(), R.id.weight));
        assertEquals("25", text(wizard.getWindow().getDecorView(), R.id.count));
        next(wizard);
        assertEquals("2026-12-18", text(wizard.getWindow().getDecorView(), R.id.date));
        assertEquals("Mk;> 2 tJ khbapy;", text(wizard.getWindow().getDecorView(), R.id.loadman));
        next(wizard);

        ((EditText) wizard.findViewById(R.id.txt_bidAmount)).setText("3000");
        // The bid click only opens a confirmation; the reply is queued next, and pressYes sends
        // the bid.
        wizard.findViewById(R.id.enterBid).performClick();
        reply("1");
        pressYes();
        RecordedRequest bid = takeRequest();
        assertEquals(Constants.URL_Bidding_Amount, url(bid));
        JsonObject sent = body(bid);
        assertEquals(101, sent.get("driverID").getAsInt());
        assertEquals(1001, sent.get("bookingRefNo").getAsInt());
        assertEquals(3000, sent.get("bidAmount").getAsInt());
        // A bid is sent with status 1; not-interested sends 2, as the last test checks.
        assertEquals(1, sent.get("status").getAsInt());
        // A success dialog follows the reply, and accepting it finishes the wizard.
        waitUntil(() -> dialogText().equals("cq;fspd; thlif njhifia ngw;Wf; nfhd;Nlhk;> ed;wp"));
        pressYes();
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void aDayHireCardReboundToAOneWayJobShowsItsMaterialAgain() throws Exception {
        OpenJobsActivity jobs = openJobs(booking(DAY_HIRE), booking(ONE_WAY));
        takeRequest();
        final RecyclerView list = jobs.findViewById(R.id.recycleCardView);
        // Waiting for both cards ensures the day-hire card at position 0 is laid out before it is
        // rebound.
        waitUntil(() -> list.getChildCount() == 2);
        RecyclerView.ViewHolder card = list.getChildViewHolder(list.getChildAt(0));
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.dayHireLayout).getVisibility());

        // The day-hire holder is rebound to position 1, the one-way job. This checks that binding
        // sets visibility both ways, showing the material layout again and hiding the day-hire
        // layout, which a reused holder depends on.
        list.getAdapter().bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.materialLayout).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.dayHireLayout).getVisibility());
    }

    @Test
    public void anEmptyListOpensTheWarningScreen() throws Exception {
        // With no bookings the list reply is empty, so the activity finishes and starts
        // JobWarningActivity.
        final OpenJobsActivity jobs = openJobs();
        takeRequest();
        waitUntil(jobs::isFinishing);
        assertTrue(startNext(jobs) instanceof JobWarningActivity);
    }

    @Test
    public void aClosedBookingShowsTheBidClosedDialog() throws Exception {
        OpenJobsActivity jobs = openJobs(booking(ONE_WAY));
        takeRequest();
        // The tap is answered with this plain message instead of a booking, so the list shows the
        // bid-closed dialog and stays open rather than opening the wizard.
        tapFirstJob(jobs, "Bidding is closed for this booking");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(jobs.getString(R.string.tn_bidClosed), dialogText());
        assertFalse(jobs.isFinishing());
    }

    @Test
    public void aDriverChargeIsBidAsItIsAndNotInterestedSendsStatusTwo() throws Exception {
        OpenJobsActivity jobs = openJobs(booking(ONE_WAY, "driverCharge", 1500));
        takeRequest();
        tapFirstJob(jobs, booking(ONE_WAY, "driverCharge", 1500));
        NewBiddingActivity wizard = startNext(jobs);
        next(wizard);
        next(wizard);
        next(wizard);
        EditText amount = wizard.findViewById(R.id.txt_bidAmount);
        // A driverCharge fills the amount with 1500 and makes it not focusable, and the
        // more-details button is hidden.
        assertEquals("1500", amount.getText().toString());
        assertFalse(amount.isFocusable());
        assertEquals(View.GONE, wizard.findViewById(R.id.moreDetails).getVisibility());

        reply("Bidding is closed for this booking");
        // takeRequest follows this click directly, so not-interested posts without a confirmation;
        // the closed-booking answer then brings up the same dialog as on the list.
        wizard.findViewById(R.id.notIntrest).performClick();
        JsonObject sent = body(takeRequest());
        assertEquals(2, sent.get("status").getAsInt());
        assertEquals(1001, sent.get("bookingRefNo").getAsInt());
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(wizard.getString(R.string.tn_bidClosed), dialogText());
    }
}
