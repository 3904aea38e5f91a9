/*
 * Shows the load step of the bidding stepper. It reads the booking held by the shared BiddingData
 * instance, joins its commodity names, and sums article counts and weights over every delivery
 * address parsed from the booking's JSON list. Labels and the weight text go through
 * setTamilString, which depends on tfBamini being loaded earlier in onCreateView. The Next handler
 * always returns true, so this step does no checks of its own.
 */
package com.app.tvs.newapplication.biddingFragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.AddressData;
import com.app.tvs.newapplication.data.BiddingData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.CommodityData;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.TamilUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ivb.com.materialstepper.stepperFragment;

import java.util.ArrayList;
import java.util.List;

public class LoadFragment extends stepperFragment {


    private TextView textViewLabelCommodity;
    private TextView textViewCommodity;
    private TextView textViewLabelWeight;
    private TextView textViewWeight;
    private TextView textViewLabelCount;
    private TextView textViewCount;

    /**
     * Loaded in onCreateView before any setTamilString call; a call made before that would apply a
     * null typeface.
     */
    Typeface tfBamini;
    private Gson gson = new Gson();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onNextButtonHandler() {
        // Always true: the fragment only displays booking data and has nothing to check before the
        // next step.
        return true;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_load, container, false);

        // The font is read from assets again each time the view is created.
        tfBamini = Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");

        textViewLabelCommodity = (TextView) v.findViewById(R.id.labelCommodity);
        textViewCommodity = (TextView) v.findViewById(R.id.commodity);
        textViewLabelWeight = (TextView) v.findViewById(R.id.labelWeight);
        textViewWeight = (TextView) v.findViewById(R.id.weight);
        textViewLabelCount = (TextView) v.findViewById(R.id.labelCount);
        textViewCount = (TextView) v.findViewById(R.id.count);


        // The label text is given in font-encoded form and converted by TamilUtil inside
        // setTamilString.
        setTamilString(textViewLabelCommodity,"ruf;F");
        setTamilString(textViewLabelWeight,"ruf;F vil");
        setTamilString(textViewLabelCount,"vz;zpf;if");

        BiddingData biddingData = BiddingData.getInstance();
        BookingData bookingData = biddingData.getBookingData();

        // The delivery addresses are stored as one JSON string. The TypeToken keeps the generic
        // element type, so Gson builds AddressData objects rather than generic maps.
        List<AddressData> addressDataList = gson.fromJson(bookingData.getDeliveryAddresList(), new TypeToken<ArrayList<AddressData>>(){}.getType());

        String commodity = "";
        List<CommodityData> commodityDatas = Constants.convertToList(bookingData);

        // The first commodity starts the string and each later one is prefixed with a comma, so a
        // list of A then B gives "A,B".
        for (CommodityData commodityData : commodityDatas) {
            if (commodityDatas.indexOf(commodityData) != 0) {
                commodity = commodity + "," + commodityData.getCommodity();
            } else {
                commodity = commodityData.getCommodity();
            }
        }
        // append adds to any text the layout already puts in this view instead of replacing it.
        textViewCommodity.append(commodity);

        int totalCount = 0;
        int totalWeight = 0;

        // Each address has five article and five weight slots, and all of them are added. For
        // example, two addresses each with articles 2,1,0,0,0 give a totalCount of 6.
        for (AddressData addressData : addressDataList) {
            totalCount = totalCount + addressData.getArticles1() + addressData.getArticles2() + addressData.getArticles3() +
                    addressData.getArticles4() + addressData.getArticles5();
            totalWeight = totalWeight + addressData.getWeight1() + addressData.getWeight2() + addressData.getWeight3() +
                    addressData.getWeight4() + addressData.getWeight5();
        }
        // The weight gets an encoded unit suffix and the Tamil styling. The count uses plain
        // setText, so it keeps the layout's typeface and size.
        setTamilString(textViewWeight,totalWeight + " fpNyh");
        textViewCount.setText(totalCount + "");

        return v;
    }

    /**
     * Applies the Bamini typeface, converts the encoded string with TamilUtil and sets a fixed
     * size of 25, which setTextSize(float) reads as scaled pixels.
     */
    public void setTamilString(TextView textView,String tamil){

        textView.setTypeface(tfBamini);

        String tamilStringEncoded = TamilUtil.convertToTamil(1, tamil);
        textView.setTextSize(25);
        textView.setText(tamilStringEncoded);
    }

}
