/*
 * Fetches the driver's past bookings from a remote endpoint and shows them as cards in a list.
 * Requests go through DatabaseHandler, which hands the raw response string back to onTaskComplete
 * on this fragment. onCreateView starts the first fetch when the network is enabled. The common
 * flag decides how the next response is read: either as the history list built by loadDataToUI, or
 * as one booking that openNewBidding stores in the BiddingData singleton before opening the
 * bidding screen. The parsed bookings stay in card order, so a tapped position maps back to its
 * booking.
 */
package com.app.tvs.newapplication.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.app.tvs.newapplication.biddingFragments.NewBiddingActivity;
import com.app.tvs.newapplication.data.BiddingData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.HttpRequestData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.dayhireFragments.DayHireDetailsActivity;
import com.app.tvs.newapplication.model.CardItemModel;
import com.app.tvs.newapplication.transporter.BookingDetailsActivity;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TransHistoryFragment extends Fragment implements AsyncTaskCompleteListener<String> {

    private RecyclerView.LayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ArrayList<CardItemModel> card;
    private RecyclerView.Adapter adapter;
    private PreferencesUtils preferencesUtils;
    private AlertUtils alertUtils;
    private ConstantUtils constantUtils;
    private Gson gson = new Gson();
    /**
     * Routes the next response in onTaskComplete: 0 means a history list, 1 means a single booking
     * for bidding. newCall sets it to 1 after starting its request, and openNewBidding puts it
     * back to 0.
     */
    private int common=0;

    public TransHistoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // These helpers are built here with the fragment's context and are first used in
        // onCreateView to check the network and show toasts.
        preferencesUtils = new PreferencesUtils(getContext());
        constantUtils = new ConstantUtils(getContext());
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
        // Without network no request is made and no adapter is set, so the list stays empty apart
        // from the toast.
        if (preferencesUtils.isNetworkEnabled()) {
            getResponse();
        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
        return rootView;
    }

    void refreshItems() {
        // Only starts a new request; the rebuilt list arrives later through onTaskComplete.
        getResponse();
        onItemsLoadComplete();
    }

    void onItemsLoadComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void getResponse(){
        DatabaseHandler  databaseHandler = new DatabaseHandler(getContext(),this);
        // The driver ID becomes a string through concatenation with "" and is sent as the
        // request's second argument.
        databaseHandler.execute("http://freight-portal.example/transHistory", ""+preferencesUtils.getDriverID());
    }

   @Override
    public void onTaskComplete(String result) {
        Log.d("jobs", result);
        if(common==1){
           openNewBidding(result);
        }else{
            loadDataToUI(result);
        }
    }

    private void loadDataToUI(String result) {

        // The response is read as a JSON array of BookingData; the TypeToken keeps the generic
        // element type that Gson needs to build the list.
        final ArrayList<BookingData> historyList =
            gson.fromJson(result,new TypeToken<ArrayList<BookingData>>(){}.getType());

        List<String> stringNames =new ArrayList<>();
        List<String> stringMobiles =new ArrayList<>();
        List<String> stringStatus =new ArrayList<>();

        // Each booking adds one string to each of the three lists at the same index: "<pickup
        // date>,<pickup time>", a commodity summary from Constants.allCommodities and a status
        // text from Constants.chooseStatus.
        for(BookingData bookingdata :historyList )
        {
            stringNames.add(bookingdata.getPickupDate()+","+bookingdata.getPickupTime());
            stringMobiles.add(Constants.allCommodities(bookingdata));
            stringStatus.add(Constants.chooseStatus(bookingdata.getStatus()));
        }

        // All three lists have one entry per booking, so the arrays line up index for index;
        // toArray fills the pre-sized arrays and returns them.
        String[] dateArray = new String[stringNames.size()];
        String[] matterialArray = new String[stringMobiles.size()];
        String[] StatusArray = new String[stringStatus.size()];

        String[] dateArray1 = stringNames.toArray(dateArray);
        String[] matterialArray1 = stringMobiles.toArray(matterialArray);
        String[] StatusArray1 = stringStatus.toArray(StatusArray);

        card = new ArrayList<CardItemModel>();

        // Card i is built from historyList entry i, which onItemClick relies on to find the tapped
        // booking.
        for (int i = 0; i < dateArray1.length; i++) {
            card.add(new CardItemModel(dateArray1[i], matterialArray1[i], StatusArray1[i]));
        }

        adapter = new HistoryCardViewAdapter(card);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(),
                recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the historyList captured from this load, not a later one.
                BookingData bookingData = historyList.get(position);
                Intent intent;
                // Day-hire bookings open DayHireDetailsActivity and all others open
                // BookingDetailsActivity; both receive the booking reference and the same title.
                if (bookingData.isDayHire()) {
                    intent = new Intent(getActivity(), DayHireDetailsActivity.class);
                }else{
                    intent = new Intent(getActivity(), BookingDetailsActivity.class);
                }
                intent.putExtra("bookingRefNo", bookingData.getBookingRefNo());
                intent.putExtra("title", getString(R.string.tn_old_loads));
                startActivity(intent);
            }
            // Long presses do nothing.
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

    /**
     * Asks for one booking's data by posting HttpRequestData as JSON with only the booking
     * reference set. Setting common to 1 routes the reply to openNewBidding.
     */
    private void newCall(int bookingRefNo){
        DatabaseHandler  databaseHandler = new DatabaseHandler(getContext(),this);
        HttpRequestData httpRequestData =new HttpRequestData();
        httpRequestData.setBookingRefNo(bookingRefNo);

        databaseHandler.execute("http://freight-portal.example/biddingData",gson.toJson(httpRequestData));
        common=1;
    }

    private void openNewBidding(String result){
        // Reset first so that later responses are handled as history lists again.
        common=0;
        // The parsed booking goes into the BiddingData singleton, where the bidding step fragments
        // read it from.
        BiddingData.getInstance().setBookingData(gson.fromJson(result, BookingData.class));

        Intent intent = new Intent(getActivity(), NewBiddingActivity.class);
        startActivity(intent);
    }
}
