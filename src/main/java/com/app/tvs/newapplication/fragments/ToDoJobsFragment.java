/*
 * Loads today's jobs for the stored driver and lists each one as a card showing pickup date and
 * time, commodities and status. onCreateView fills a shared JobRequestData with the current date
 * and driver ID and, if the network is enabled, sends it as JSON through a DatabaseHandler. The
 * reply returns through onTaskComplete into loadDataToUI, which builds the cards and adds a tap
 * handler. The tap handler opens either the day-hire or the booking details activity for the
 * tapped job.
 */
package com.app.tvs.newapplication.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.adapter.HistoryCardViewAdapter;
import com.app.tvs.newapplication.adapter.RecyclerItemTouchListener;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.JobRequestData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.dayhireFragments.DayHireDetailsActivity;
import com.app.tvs.newapplication.model.CardItemModel;
import com.app.tvs.newapplication.transporter.BookingDetailsActivity;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.DateUtils;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists today's jobs for the current driver; tapping a job opens its details.
 */
public class ToDoJobsFragment extends Fragment implements AsyncTaskCompleteListener<String> {
    private PreferencesUtils preferencesUtils;
    private ConstantUtils validationUtils;
    private AlertUtils alertUtils;
    private Gson gson = new Gson();
    /**
     * One request object is kept for the fragment's life; onCreateView overwrites its date and
     * driver ID each time, and onTaskComplete logs it.
     */
    private JobRequestData jobRequestData = new JobRequestData();

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ArrayList<CardItemModel> card;
    public ToDoJobsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferencesUtils = new PreferencesUtils(getContext());
        validationUtils = new ConstantUtils(getContext());
        alertUtils = new AlertUtils(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_jobs, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleCardView);
        recyclerView.setHasFixedSize(false);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The date is reset whenever the view is created, so a view recreated on a later day asks
        // for that day's jobs.
        jobRequestData.setDate(new DateUtils().getCurrentDateOnly());
        jobRequestData.setDriverID(preferencesUtils.getDriverID());

        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(getContext(), this);

            // The request body is the Gson serialization of jobRequestData, holding the date and
            // driver ID set just above.
            databaseHandler.execute(Constants.URL_Today_JOBS,gson.toJson(jobRequestData));
        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }

        return rootView;
    }

    @Override
    public void onTaskComplete(String response) {
        // This logs the request that was sent, not the server reply.
        Log.d("todo", gson.toJson(jobRequestData));
        loadDataToUI(response);
    }
    private void loadDataToUI(String response){
        // The TypeToken lets Gson build BookingData elements from the reply, which is read as a
        // JSON array.
        Type listType = new TypeToken<ArrayList<BookingData>>() {}.getType();
        final ArrayList<BookingData> historyList = gson.fromJson(response, listType);
        List<String> stringNames = new ArrayList<>();
        List<String> stringMobiles = new ArrayList<>();
        List<String> stringStatus = new ArrayList<>();

        // Each booking adds exactly one entry to each of the three lists, so they stay the same
        // length and share indices.
        for (BookingData bookingdata : historyList) {
            Log.d("To do", gson.toJson(bookingdata));
            // Pickup date and time are joined with a comma, so a date and a time give one string
            // like "<date>,<time>".
            stringNames.add(bookingdata.getPickupDate() + ","+bookingdata.getPickupTime());
            // Constants.allCommodities builds the material text from the whole booking;
            // Constants.chooseStatus maps the raw status to display text.
            stringMobiles.add(Constants.allCommodities(bookingdata));
            stringStatus.add(Constants.chooseStatus(bookingdata.getStatus()));
        }

        String[] dateArray = new String[stringNames.size()];
        String[] matterialArray = new String[stringMobiles.size()];
        String[] StatusArray = new String[stringStatus.size()];

        // toArray returns the presized arrays filled in list order, so each array has one slot per
        // booking.
        final String[] dateArray1 = stringNames.toArray(dateArray);
        final String[] matterialArray1 = stringMobiles.toArray(matterialArray);
        final String[] StatusArray1 = stringStatus.toArray(StatusArray);

        // The card list is rebuilt on every reply, in the same order as historyList, which the tap
        // handler relies on.
        card = new ArrayList<>();
        for (int i = 0; i < dateArray1.length; i++) {
            card.add(new CardItemModel(dateArray1[i], matterialArray1[i], StatusArray1[i]));
        }

        adapter = new HistoryCardViewAdapter(card);
        recyclerView.setAdapter(adapter);
        // Each reply adds another touch listener to the same RecyclerView.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // historyList is final so the handler can capture it; the tapped position indexes
                // it directly because the cards were built in the same order.
                final BookingData bookingData = historyList.get(position);
                Intent intent;
                // Day-hire bookings open DayHireDetailsActivity and all others open
                // BookingDetailsActivity.
                if(bookingData.isDayHire()) {
                    intent = new Intent(getActivity(), DayHireDetailsActivity.class);
                }
                else{
                    intent = new Intent(getActivity(), BookingDetailsActivity.class);
                }
                // Both activities receive the same extras: the booking reference number and a
                // title string from resources.
                intent.putExtra("bookingRefNo", bookingData.getBookingRefNo());
                intent.putExtra("title", getString(R.string.tn_load_info));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
