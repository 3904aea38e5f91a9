/*
 * Summarises what is loaded at pickup for the booking held in BiddingData. The delivery address
 * list is parsed, and its first entry is passed with the booking to Constants.CommodityLisr. The
 * commodities it returns are totalled into a count and a weight, and their names are joined with
 * commas. Labels and the weight text go through setTamilString, which applies the Bamini font and
 * TamilUtil encoding.
 */
package com.app.tvs.newapplication.roundtripFragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.BiddingData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.CommodityLoadUnLoad;
import com.app.tvs.newapplication.data.LoadUnLoadData;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.TamilUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ivb.com.materialstepper.stepperFragment;

import java.util.ArrayList;
import java.util.List;

public class RoundTripCommodityFragment extends stepperFragment {
    Typeface tfBamini;
    private TextView textViewLabelCommodity, textViewCommodity, textViewLabelCount, textViewCount, textViewLabelWeight, textViewWeight;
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_load, container, false);
        tfBamini = Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");

        textViewLabelCommodity = (TextView) v.findViewById(R.id.labelCommodity);
        textViewCommodity = (TextView) v.findViewById(R.id.commodity);
        textViewLabelWeight = (TextView) v.findViewById(R.id.labelWeight);
        textViewWeight = (TextView) v.findViewById(R.id.weight);
        textViewLabelCount = (TextView) v.findViewById(R.id.labelCount);
        textViewCount = (TextView) v.findViewById(R.id.count);

        setTamilString(textViewLabelCommodity, "ruf;F");
        setTamilString(textViewLabelWeight, "ruf;F vil");
        setTamilString(textViewLabelCount, "vz;zpf;if");

        BiddingData biddingData = BiddingData.getInstance();
        BookingData bookingData = biddingData.getBookingData();

        List<LoadUnLoadData> addressDataList = gson.fromJson(bookingData.getDeliveryAddresList()
                , new TypeToken<ArrayList<LoadUnLoadData>>() {
                }.getType());

        // Entry 0 is the pickup point, so the list must not be empty.
        List<CommodityLoadUnLoad> commodityDataonPickup = Constants.CommodityLisr(bookingData, addressDataList.get(0));

        String commodity = "";
        int totalCount = 0, totalWeight = 0;
        // Weight adds count times unit weight. Example: counts 3 and 2 with weights 50 and 20 give
        // totalCount 5, totalWeight 3*50+2*20 = 190 and a commodity text of "A,B".
        for (CommodityLoadUnLoad commodityData : commodityDataonPickup) {
            totalCount = totalCount + commodityData.getLoadingCount();
            totalWeight = totalWeight + (commodityData.getLoadingCount() * commodityData.getWeight());
            if (commodityDataonPickup.indexOf(commodityData) != 0) {
                commodity = commodity + "," + commodityData.getCommodity();
            } else {
                commodity = commodityData.getCommodity();
            }
        }
        // append keeps any text the view already has from the layout and adds the names after it.
        textViewCommodity.append(commodity);
        // The total weight is followed by a fixed encoded suffix before conversion.
        setTamilString(textViewWeight, totalWeight + " fpNyh");
        textViewCount.setText("" + totalCount);

        return v;
    }

    /**
     * The Bamini font is set before the encoded text, and the size is fixed at 25 scaled pixels.
     */
    public void setTamilString(TextView textView, String tamil) {
        textView.setTypeface(tfBamini);
        String tamilStringEncoded = TamilUtil.convertToTamil(1, tamil);
        textView.setTextSize(25);
        textView.setText(tamilStringEncoded);
    }

}
