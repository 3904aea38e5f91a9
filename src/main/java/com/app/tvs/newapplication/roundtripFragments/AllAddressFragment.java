/*
 * First step of the round-trip bidding stepper. It shows the pickup point and a numbered list of
 * drop points for the booking held in the BiddingData singleton. The booking's delivery address
 * list is a JSON string: it is parsed, its first entry is dropped, and each remaining entry is
 * inflated as a row in the drop-point container. onNextButtonHandler always returns true, so the
 * stepper moves on without checks.
 */
package com.app.tvs.newapplication.roundtripFragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.BiddingData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.LoadUnLoadData;
import com.app.tvs.newapplication.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ivb.com.materialstepper.stepperFragment;

import java.util.ArrayList;
import java.util.List;

public class AllAddressFragment extends stepperFragment {

    private Gson gson = new Gson();
    private TextView textViewPickUp_tn;
    private TextView textViewPickUp_en;
    private LinearLayout linearLayoutDroppoint;
    Typeface tfBamini;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onNextButtonHandler() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_roundtrip_address, container, false);

        tfBamini = Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");
        TextView textView = (TextView) v.findViewById(R.id.labelPickupArea);
        TextView textView1 = (TextView) v.findViewById(R.id.labelDropArea);

        // The labels are encoded strings that Constants.convertToTamil turns into display text.
        textView.setText(Constants.convertToTamil(getContext(), "tl;l gadk; Gwg;gLk; ,lk;", (float) 1.3));
        textView1.setText(Constants.convertToTamil(getContext(), "kw;w ,lq;fs;", (float) 1.3));

        textViewPickUp_tn = (TextView) v.findViewById(R.id.pickupArea_tn);
        textViewPickUp_en = (TextView) v.findViewById(R.id.pickupArea_en);
        linearLayoutDroppoint = (LinearLayout) v.findViewById(R.id.layoutDropPointView);

        // BiddingData must already hold a booking when this view is created, or loadDataToView has
        // nothing to read.
        loadDataToView();

        return v;
    }

    private void loadDataToView() {
        BiddingData biddingData = BiddingData.getInstance();
        BookingData bookingData = biddingData.getBookingData();

        // The list needs at least one entry, because remove(0) on an empty list throws
        // IndexOutOfBoundsException.
        List<LoadUnLoadData> addressDataList = gson.fromJson(bookingData.getDeliveryAddresList()
                , new TypeToken<ArrayList<LoadUnLoadData>>() {
                }.getType());
        // The first entry is the pickup point; only drop points are listed below
        addressDataList.remove(0);

        for (LoadUnLoadData dataList : addressDataList) {
            View newView = getLayoutInflater(getArguments()).inflate(R.layout.content_drop_layout, null);
            TextView textViewDropArea_tn = (TextView) newView.findViewById(R.id.dropArea_tn);
            TextView textViewDropArea_en = (TextView) newView.findViewById(R.id.dropArea_en);
            TextView textViewDroplandmark_en = (TextView) newView.findViewById(R.id.droplandmark_en);
            TextView textViewSlNo = (TextView) newView.findViewById(R.id.slNo);
            // The index is taken after the pickup entry was removed, so with three drop points the
            // rows read "1.", "2." and "3.".
            int slno = addressDataList.indexOf(dataList) + 1;
            textViewSlNo.setText("" + slno + ".");
            textViewDropArea_en.setText(dataList.getArea());
            // Drop rows always hide the Tamil area view and show only the English area and
            // landmark.
            textViewDropArea_tn.setVisibility(View.GONE);
            textViewDroplandmark_en.setText(dataList.getLandmark() + " - ");
            linearLayoutDroppoint.addView(newView);
        }

        // With a Tamil pickup area, the landmark goes in the English view and the converted Tamil
        // area in the other view. Otherwise the landmark and English area are joined as "landmark
        // - area" and the Tamil view is hidden.
        if (bookingData.getPickupAreaTamil() != null) {
            textViewPickUp_en.setText(bookingData.getPickupLandmark() + " - ");
            textViewPickUp_tn.setText(Constants.convertToTamil(getContext(), bookingData.getPickupAreaTamil(), (float) 1.3));
        } else {
            textViewPickUp_en.setText(bookingData.getPickupLandmark() + " - " + bookingData.getPickupArea());
            textViewPickUp_tn.setVisibility(View.GONE);
        }
    }
}
