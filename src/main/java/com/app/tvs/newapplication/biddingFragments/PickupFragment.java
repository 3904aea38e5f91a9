/*
 * Shows the pickup step: the pickup location and a numbered list of drop points taken from the
 * booking in BiddingData. onCreateView binds the views and then calls loadDataToView. That method
 * inflates one content_drop_layout row per delivery address into layoutDropPointView. Where Tamil
 * area text exists, it is rendered with Constants.convertToTamil at scale 1.3f. Otherwise the
 * English area is shown and the Tamil view is hidden.
 */
package com.app.tvs.newapplication.biddingFragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.AddressData;
import com.app.tvs.newapplication.data.BiddingData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ivb.com.materialstepper.stepperFragment;

import java.util.ArrayList;
import java.util.List;

public class PickupFragment extends stepperFragment {

    private LinearLayout linearLayoutDroppoint;
    private TextView textViewPickUp_tn;
    private TextView textViewPickUp_en;

    Typeface tfBamini;
    private Gson gson = new Gson();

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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pickup, container, false);

        tfBamini = Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");
        ((TextView) v.findViewById(R.id.labelPickupArea)).setText(Constants.convertToTamil(getContext(), "Vw;Wk; ,lk;", 1.3f));
        ((TextView) v.findViewById(R.id.labelDropArea)).setText(Constants.convertToTamil(getContext(), ",wf;Fk; ,lk;", 1.3f));

        textViewPickUp_tn = (TextView) v.findViewById(R.id.pickupArea_tn);
        textViewPickUp_en = (TextView) v.findViewById(R.id.pickupArea_en);
        linearLayoutDroppoint = (LinearLayout) v.findViewById(R.id.layoutDropPointView);

        // Must run after the view fields above are bound, because loadDataToView writes into them.
        loadDataToView();

        return v;
    }

    private void loadDataToView() {
        BiddingData biddingData = BiddingData.getInstance();
        BookingData bookingData = biddingData.getBookingData();
        // Parses the same JSON delivery list as the load step, again using a TypeToken to get
        // AddressData elements.
        final List<AddressData> addressDataList = gson.fromJson(bookingData.getDeliveryAddresList(), new TypeToken<ArrayList<AddressData>>() {
        }.getType());
        for (AddressData dataList : addressDataList) {
            // Each row is inflated with no parent and then attached through addView below.
            View newView = getLayoutInflater(getArguments()).inflate(R.layout.content_drop_layout, null);
            TextView textViewDropArea_tn = (TextView) newView.findViewById(R.id.dropArea_tn);
            TextView textViewDropArea_en = (TextView) newView.findViewById(R.id.dropArea_en);
            TextView textViewDroplandmark_en = (TextView) newView.findViewById(R.id.droplandmark_en);
            final TextView textViewSlNo = (TextView) newView.findViewById(R.id.slNo);
            // Serial numbers start at 1, so the third address is shown as "3.".
            int slno = addressDataList.indexOf(dataList) + 1;
            textViewSlNo.setText(slno + ".");
            // When Tamil text is present, only the Tamil view is set and the English drop-area
            // view keeps whatever the layout gives it.
            if (dataList.getArea_tamil() != null) {
                textViewDropArea_tn.setText(Constants.convertToTamil(getContext(), dataList.getArea_tamil(), 1.3f));
            } else {
                textViewDropArea_en.setText(dataList.getArea());
                textViewDropArea_tn.setVisibility(View.GONE);
            }
            // The landmark is always shown, followed by " - ".
            textViewDroplandmark_en.setText(dataList.getLandmark() + " - ");
            linearLayoutDroppoint.addView(newView);
        }
        // With a Tamil area, the English view holds only the landmark and the Tamil view holds the
        // area. Without one, the English view holds both: a landmark of "Gate 2" and an area of
        // "Market" give "Gate 2 - Market".
        if (bookingData.getPickupAreaTamil() != null) {
            textViewPickUp_en.setText(bookingData.getPickupLandmark() + " - ");
            textViewPickUp_tn.setText(Constants.convertToTamil(getContext(), bookingData.getPickupAreaTamil(), 1.3f));
        } else {
            textViewPickUp_en.setText(bookingData.getPickupLandmark() + " - " + bookingData.getPickupArea());
            textViewPickUp_tn.setVisibility(View.GONE);
        }

    }


}
