/*
 * Drives the waiting-jobs screen against the mock server and checks the booking details it opens
 * for a one-way and a round-trip booking. openWaiting queues the list reply, opens the list,
 * checks the list request, then queues the details reply and taps the row. Each test then reads
 * the shown rows through line. A reply must be queued before the action that sends its request,
 * because the server answers requests in queue order.
 */
package com.app.tvs.newapplication.transFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.transporter.HomeActivity;
import com.app.tvs.newapplication.transporter.NewMoreDetailsActivity;
import com.app.tvs.newapplication.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

public class WaitingJobsActivityTest extends JobTestSupport {

    /** Presses the waiting-jobs button, taps the booking listed and waits for its details. */
    private NewMoreDetailsActivity openWaiting(String booking) throws Exception {
        loggedInAs(7, 101);
        reply("[" + booking + "]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.waitingJobs).performClick();
        WaitingJobsActivity waiting = startNext(home);
        // Waiting jobs are asked for with booking status 2 and bidding status 0.
        JsonObject listed = body(takeRequest());
        assertEquals(2, listed.get("bookingStatusCode").getAsInt());
        assertEquals(0, listed.get("biddingStatusCode").getAsInt());

        // The details reply carries the booking as stringData and the consigner as JSON text in
        // message. The top consignee name on the screen is taken from that consigner.
        reply(json("code", 1, "stringData", booking, "message", json("consignerName", "Lakshmi Stores", "consignerMobile", "9000000001")));
        tapRow((RecyclerView) waiting.findViewById(R.id.recycleCardView), 0);
        final NewMoreDetailsActivity details = startNext(waiting);
        RecordedRequest request = takeRequest();
        assertEquals(Constants.URL_Bid_conf_Data, url(request));
        // The reply is handled on the main looper, so the wait runs it until the pickup date is
        // filled in. The action bar at the bottom stays hidden for a waiting job.
        waitUntil(() -> !text(details.getWindow().getDecorView(), R.id.pickeuDateTime).isEmpty());
        assertEquals(View.GONE, details.findViewById(R.id.bottomLayout).getVisibility());
        return details;
    }

    /**
     * Returns the text of view id in the row-th child of the LinearLayout list under block, such
     * as one commodity row of one consignee.
     */
    private static String line(View block, int list, int row, int id) {
        return text(((LinearLayout) block.findViewById(list)).getChildAt(row), id);
    }

    @Test
    public void aWaitingOneWayJobShowsItsConsigneesAndTheirCommodities() throws Exception {
        NewMoreDetailsActivity details = openWaiting(booking(ONE_WAY, "status", 2));
        View screen = details.getWindow().getDecorView();

        assertEquals("Lakshmi Stores", text(screen, R.id.consigneeName));
        assertEquals("Bus stand", text(screen, R.id.landMark));
        // Row 0 totals Rice over both drops: 10 + 6 = 16 bags and 250 + 150 = 400 kg. Row 2 is
        // Oil, which only Anand Mart takes: 5 tins, 75 kg.
        assertEquals("16 Bags of Rice = 400 Kgs", line(screen, R.id.layoutCommodity, 0, R.id.commodity));
        assertEquals("5 Tins of Oil = 75 Kgs", line(screen, R.id.layoutCommodity, 2, R.id.commodity));
        LinearLayout consignees = details.findViewById(R.id.layoutConsignee);
        assertEquals(2, consignees.getChildCount());
        View second = consignees.getChildAt(1);
        assertEquals("Anand Mart", text(second, R.id.consigneeName));
        // Anand Mart takes no Sugar, so its only rows are Rice and Oil, and Oil is row 1 here.
        assertEquals("6 Bags of Rice = 150 Kgs", line(second, R.id.commodityLayout, 0, R.id.commodity));
        assertEquals("5 Tins of Oil = 75 Kgs", line(second, R.id.commodityLayout, 1, R.id.commodity));
    }

    @Test
    public void aRoundTripShowsWhatEachStopLoadsAndUnloads() throws Exception {
        NewMoreDetailsActivity details = openWaiting(booking(ROUND_TRIP, "status", 2));
        View screen = details.getWindow().getDecorView();

        // The first stop of the list, where the load is taken on, is shown at the top. The later
        // stops fill layoutConsignee.
        assertEquals("Sri Steels", text(screen, R.id.consigneeName));
        assertEquals("Industrial estate", text(screen, R.id.landMark));
        assertEquals("15 North Phase", text(screen, R.id.address));
        // Cement loaded at the pickup point: 20 bags × 50 kg a bag = 1000 kg.
        assertEquals("20 Bags of Cement = 1000 Kgs", line(screen, R.id.layoutCommodity, 1, R.id.commodityLoad));
        View stop = ((LinearLayout) details.findViewById(R.id.layoutConsignee)).getChildAt(0);
        assertEquals("Green Builders", text(stop, R.id.consigneeName));
        View rods = ((LinearLayout) stop.findViewById(R.id.commodityLayout)).getChildAt(0);
        // Green Builders loads no rods, so that row hides its loading part. Unloading: 4 bundles ×
        // 40 kg = 160 kg.
        assertEquals(View.GONE, rods.findViewById(R.id.loadingLayout).getVisibility());
        assertEquals("4 Bundles of Steel rods = 160 Kgs", text(rods, R.id.commodity_unload));
        View cement = ((LinearLayout) stop.findViewById(R.id.commodityLayout)).getChildAt(1);
        // This stop both loads cement, 2 × 50 = 100 kg, and unloads it, 12 × 50 = 600 kg.
        assertEquals("2 Bags of Cement = 100 Kgs", text(cement, R.id.commodityLoad));
        assertEquals("12 Bags of Cement = 600 Kgs", text(cement, R.id.commodity_unload));
    }
}
