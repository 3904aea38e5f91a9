/*
 * Shows the driver's waiting jobs for today as cards, using the same layout and request endpoint
 * as OpenJobsActivity but with different status codes. Tapping a card opens NewMoreDetailsActivity
 * and passes the booking's reference number in the "bookingRefNo" extra. Only one kind of request
 * is sent, so every reply goes straight to loadDataToView, with no JSON check, no dialog and no
 * empty-list redirect.
 */
package com.app.tvs.newapplication.transFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.adapter.JobsCardViewAdapter;
import com.app.tvs.newapplication.adapter.RecyclerItemTouchListener;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.JobRequestData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.model.JobsItemModel;
import com.app.tvs.newapplication.transporter.NewMoreDetailsActivity;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.DateUtils;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WaitingJobsActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String> {

    private AlertUtils alertUtils;
    private ConstantUtils constantUtils;
    private PreferencesUtils preferencesUtils;
    private Gson gson = new Gson();
    /**
     * These two values are the only part of the request body that differs from OpenJobsActivity,
     * which sends 1 and 1.
     */
    private int BOOKING_STATUS_CODE = 2, BIDDING_STATUS_CODE = 0;
    private Toolbar toolbar;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ArrayList<JobsItemModel> card;
    private JobRequestData jobRequestData = new JobRequestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the open-jobs layout, so the toolbar and recycleCardView IDs match those in
        // OpenJobsActivity.
        setContentView(R.layout.activity_open_jobs);
        constantUtils = new ConstantUtils(this);
        preferencesUtils = new PreferencesUtils(this);
        alertUtils = new AlertUtils(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Constants.convertToTamil(this, "fhj;jpUf;Fk; Ntiy", 1.2f));

        recyclerView = (RecyclerView) findViewById(R.id.recycleCardView);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        getResponse();
    }

    /**
     * Sends today's date, the stored driver ID, and status codes 2 and 0 to URL_Open_TO_Bid. When
     * the network is off, a toast is shown and no request is made.
     */
    public void getResponse() {
        jobRequestData.setDate(new DateUtils().getCurrentDateOnly());
        jobRequestData.setDriverID(preferencesUtils.getDriverID());
        jobRequestData.setBookingStatusCode(BOOKING_STATUS_CODE);
        jobRequestData.setBiddingStatusCode(BIDDING_STATUS_CODE);

        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(this, this);
            databaseHandler.execute(Constants.URL_Open_TO_Bid, gson.toJson(jobRequestData));
        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
    }


    /**
     * Every reply is treated as the job list, because this screen sends no other request.
     */
    @Override
    public void onTaskComplete(String result) {
        Log.d("jobs", result);
        loadDataToView(result);
    }

    private void loadDataToView(String response) {
        // An empty array gives an empty card list, which leaves the screen blank instead of
        // redirecting.
        final ArrayList<BookingData> bookingList = (ArrayList<BookingData>) gson.fromJson(response,
                new TypeToken<ArrayList<BookingData>>() {
                }.getType());
        List<String> stringDate = new ArrayList<>();
        List<String> stringTime = new ArrayList<>();
        List<String> stringMaterial = new ArrayList<>();
        List<String> stringLocation = new ArrayList<>();
        List<Integer> intHrs = new ArrayList<>();
        List<Integer> intKms = new ArrayList<>();

        // Each booking is logged as JSON. The material column shows only getCommodity1, not the
        // joined commodity list used on the open-jobs screen.
        for (BookingData bookingdata : bookingList) {
            Log.d("Waiting", gson.toJson(bookingdata));
            stringDate.add(bookingdata.getPickupDate());
            stringTime.add(bookingdata.getPickupTime());
            stringMaterial.add(bookingdata.getCommodity1());
            stringLocation.add(bookingdata.getPickupArea());
            intHrs.add(bookingdata.getApproxHrs());
            intKms.add(bookingdata.getApproxKms());
        }

        // Arrays are sized to their lists and filled in place, so every array has one entry per
        // booking in list order.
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

        // Cards follow the order of bookingList, so an adapter position indexes the same booking
        // in the click handler.
        card = new ArrayList<>();
        for (int i = 0; i < dateArray.length; i++) {
            card.add(new JobsItemModel(dateArray[i], timeArray[i], materialArray[i], locationArray[i], hrsArray[i], kmsArray[i]));
        }

        adapter = new JobsCardViewAdapter(card);
        recyclerView.setAdapter(adapter);


        // A tap needs no network check here, because it only opens a details screen and passes the
        // booking reference number.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BookingData bookingData = bookingList.get(position);
                Intent intent = new Intent(WaitingJobsActivity.this, NewMoreDetailsActivity.class);
                intent.putExtra("bookingRefNo", bookingData.getBookingRefNo());
                startActivity(intent);
            }

            // Long presses do nothing.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }


    /**
     * Only calls super, so the list is not refreshed when the user returns from the details
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and other menu items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }


}
