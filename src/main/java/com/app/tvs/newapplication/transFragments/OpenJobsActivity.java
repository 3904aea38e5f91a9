/*
 * Loads the driver's open jobs for today from the server, shows them as cards, and on a tap
 * fetches that booking's full data and opens a bidding screen chosen by trip type. Both requests
 * go through a DatabaseHandler with this activity as listener, so every reply arrives in
 * onTaskComplete, and the common field decides which parser handles it. The click listener
 * captures the parsed booking list, so a card's position maps back to its BookingData. A reply
 * that is not valid JSON shows a dialog that can close the screen, and an empty list sends the
 * driver to JobWarningActivity.
 */
package com.app.tvs.newapplication.transFragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.adapter.JobsCardViewAdapter;
import com.app.tvs.newapplication.adapter.RecyclerItemTouchListener;
import com.app.tvs.newapplication.adapter.RecyclerTouchHelper;
import com.app.tvs.newapplication.biddingFragments.NewBiddingActivity;
import com.app.tvs.newapplication.data.BiddingData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.HttpRequestData;
import com.app.tvs.newapplication.data.JobRequestData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.dayhireFragments.DayHireBiddingActivity;
import com.app.tvs.newapplication.model.JobsItemModel;
import com.app.tvs.newapplication.roundtripFragments.RoundTripBiddingActivity;
import com.app.tvs.newapplication.transporter.JobWarningActivity;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.DateUtils;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OpenJobsActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String> {

    private AlertUtils alertUtils;
    private ConstantUtils constantUtils;
    private PreferencesUtils preferencesUtils;
    /**
     * One Gson instance serialises both request bodies and parses both kinds of reply: a JSON
     * array of bookings or a single booking.
     */
    private Gson gson = new Gson();
    // common is 1 while a bidding-data request is pending, 0 while the job list is loading
    private int BOOKING_STATUS_CODE = 1, BIDDING_STATUS_CODE = 1, common = 0;
    private LinearLayout linearLayoutListJobs;
    private Toolbar toolbar;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ArrayList<JobsItemModel> card;
    /**
     * Reused across calls to getResponse, which overwrites all four of its fields each time.
     */
    private JobRequestData jobRequestData = new JobRequestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_jobs);
        constantUtils = new ConstantUtils(this);
        preferencesUtils = new PreferencesUtils(this);
        alertUtils = new AlertUtils(this);
        linearLayoutListJobs = (LinearLayout) findViewById(R.id.listLayout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Constants.convertToTamil(this, "thlif gjpT"));

        recyclerView = (RecyclerView) findViewById(R.id.recycleCardView);
        // The card count depends on the reply, so the list is not declared fixed-size.
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The request is sent only after the toolbar and recycler are set up, because the reply
        // handler attaches an adapter to the recycler.
        getResponse();
    }

    /**
     * Builds the request from today's date, the stored driver ID, and both status codes (1 and 1
     * on this screen), then posts it to URL_Open_TO_Bid. When the network is off, only a toast is
     * shown and the list stays empty.
     */
    public void getResponse() {
        jobRequestData.setDate(new DateUtils().getCurrentDateOnly());
        jobRequestData.setDriverID(preferencesUtils.getDriverID());
        jobRequestData.setBiddingStatusCode(BIDDING_STATUS_CODE);
        jobRequestData.setBookingStatusCode(BOOKING_STATUS_CODE);

        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(this, this);
            databaseHandler.execute(Constants.URL_Open_TO_Bid, gson.toJson(jobRequestData));
        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
    }


    @Override
    public void onTaskComplete(String result) {
        Log.d("jobs", result);
        // Any reply that is not valid JSON, whether to the list request or the booking request,
        // falls through to the dialog below. Valid replies are routed by common: 1 means the reply
        // answers newCall, and any other value means it is the job list.
        if (Constants.isJSONValid(result)) {
            if (common == 1)
                openNewBidding(result);
            else
                loadDataToView(result);
        } else {

            // The dialog text comes from the tn_bidClosed resource. "Yes" finishes this activity,
            // and "No" only dismisses the dialog and leaves the screen as it is.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.customdialog_tamil, null);
            dialogBuilder.setView(dialogView);

            TextView textViewdialogtamil = (TextView) dialogView.findViewById(R.id.textview_dialog);
            textViewdialogtamil.setText(Constants.convertToTamil(this, getString(R.string.tn_bidClosed)));

            dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    OpenJobsActivity.this.finish();
                }
            });
            dialogBuilder.setNegativeButton("No", null);
            dialogBuilder.show();
        }
    }

    /**
     * Parses the reply as a JSON array of BookingData, then either redirects or builds one card
     * per booking.
     */
    private void loadDataToView(String response) {
        final ArrayList<BookingData> bookingList = (ArrayList<BookingData>) gson.fromJson(response,
                new TypeToken<ArrayList<BookingData>>() {
                }.getType());
        // With no bookings, this activity is finished after starting JobWarningActivity, so Back
        // from the warning does not return to an empty list.
        if (bookingList.size() == 0) {
            Intent intent = new Intent(this, JobWarningActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            // Six parallel lists are filled in booking order, so index i in each one refers to the
            // same booking. The material column joins all commodities through
            // Constants.allCommodities.
            List<String> stringDate = new ArrayList<>();
            List<String> stringTime = new ArrayList<>();
            List<String> stringMaterial = new ArrayList<>();
            List<String> stringLocation = new ArrayList<>();
            List<Integer> intHrs = new ArrayList<>();
            List<Integer> intKms = new ArrayList<>();

            for (BookingData bookingdata : bookingList) {
                stringDate.add(bookingdata.getPickupDate());
                stringTime.add(bookingdata.getPickupTime());
                stringMaterial.add(Constants.allCommodities(bookingdata));
                stringLocation.add(bookingdata.getPickupArea());
                intHrs.add(bookingdata.getApproxHrs());
                intKms.add(bookingdata.getApproxKms());
            }

            // Each array is sized to its list, so toArray fills it in place. For example, three
            // bookings give arrays of length 3, and card i is built from element i of each.
            String[] dateArray = new String[stringDate.size()];
            String[] timeArray = new String[stringTime.size()];
            String[] materialArray = new String[stringMaterial.size()];
            String[] locationArray = new String[stringLocation.size()];
            Integer[] hrsArray = new Integer[intHrs.size()];
            Integer[] kmsArray = new Integer[intKms.size()];

            dateArray = stringDate.toArray(dateArray);
            timeArray = stringTime.toArray(timeArray);
            materialArray = stringMaterial.toArray(materialArray);
            locationArray = stringLocation.toArray(locationArray);
            hrsArray = intHrs.toArray(hrsArray);
            kmsArray = intKms.toArray(kmsArray);

            // Cards keep the order of bookingList, which lets the click handler below index
            // bookingList by adapter position.
            card = new ArrayList<>();
            for (int i = 0; i < dateArray.length; i++) {
                card.add(new JobsItemModel(dateArray[i], timeArray[i], materialArray[i], locationArray[i], hrsArray[i], kmsArray[i]));
            }

            adapter = new JobsCardViewAdapter(card);
            recyclerView.setAdapter(adapter);

            // The network is checked again on each tap, because it may have dropped since the list
            // loaded. Offline taps only show a toast.
            recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    BookingData bookingData = bookingList.get(position);
                    if (preferencesUtils.isNetworkEnabled()) {
                        newCall(bookingData.getBookingRefNo());
                    } else {
                        alertUtils.makeToast(getString(R.string.internet_warning));
                    }
                }

                // Long presses are ignored.
                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));

            // Attaches the item touch behaviour defined by RecyclerTouchHelper to the list.
            ItemTouchHelper.Callback callback = new RecyclerTouchHelper(new JobsCardViewAdapter(card));
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);


        }
    }


    /**
     * Only calls super, so the list is not reloaded when the user returns from a bidding screen.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests full data for one booking from URL_Bidding_data with checkStatus true and status 1,
     * and sets common to 1 so the reply is parsed as a single booking.
     */
    private void newCall(int bookingRefNo) {
        DatabaseHandler databaseHandler = new DatabaseHandler(this, this);
        HttpRequestData httpRequestData = new HttpRequestData();
        httpRequestData.setBookingRefNo(bookingRefNo);
        httpRequestData.setCheckStatus(true);
        httpRequestData.setStatus(1);
        databaseHandler.execute(Constants.URL_Bidding_data, gson.toJson(httpRequestData));
        Log.d("Open status", gson.toJson(httpRequestData));
        common = 1;
    }

    /**
     * Resets common first, so the next reply is treated as a job list again. The booking's
     * commodity list is filled from Constants.convertToList before the booking is stored in the
     * shared BiddingData instance, and the next screen is started with no extras.
     */
    private void openNewBidding(String result) {
        common = 0;
        BookingData bookingData = gson.fromJson(result, BookingData.class);
        bookingData.setCommodityDataList(Constants.convertToList(bookingData));

        BiddingData biddingData = BiddingData.getInstance();
        biddingData.setBookingData(bookingData);

        // The round-trip flag is checked before the day-hire flag, so a booking with both flags
        // opens RoundTripBiddingActivity. A booking with neither flag opens NewBiddingActivity.
        if (bookingData.isRoundTrip()) {
            Intent intent = new Intent(this, RoundTripBiddingActivity.class);
            startActivity(intent);
        } else if (bookingData.isDayHire()) {
            Intent intent = new Intent(this, DayHireBiddingActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewBiddingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate, and it closes this screen. Every
        // other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }



}
