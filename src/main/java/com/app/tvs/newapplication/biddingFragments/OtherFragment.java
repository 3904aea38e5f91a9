/*
 * Shows the scheduling step, which reads the booking from the shared BiddingData instance. The
 * pickup date and time are shown exactly as stored. The loading and physical-POD flags each pick
 * one of two encoded phrases, and these go through setTamilString. That method needs tfBamini,
 * which is loaded at the start of onCreateView.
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
import com.app.tvs.newapplication.data.BiddingData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.utils.TamilUtil;
import com.google.gson.Gson;

import ivb.com.materialstepper.stepperFragment;

public class OtherFragment extends stepperFragment {


    private TextView textViewlabelDate;
    private TextView textViewdate;
    private TextView textViewlabelTime;
    private TextView textViewtime;
    private TextView textViewlabelLoadMan;
    private TextView textViewloadman;
    private TextView textViewlabelPOD;
    private TextView textViewPOD;


    /**
     * Set in onCreateView before setTamilString is first called.
     */
    Typeface tfBamini;
    private Gson gson = new Gson();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onNextButtonHandler() {
        // Always true; this step only shows data and never blocks moving on.
        return true;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_other, container, false);

        tfBamini = Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");

        textViewlabelDate = (TextView) v.findViewById(R.id.labelDate);
        textViewdate = (TextView) v.findViewById(R.id.date);
        textViewlabelTime = (TextView) v.findViewById(R.id.labelTime);
        textViewtime = (TextView) v.findViewById(R.id.time);
        textViewlabelLoadMan = (TextView) v.findViewById(R.id.labelLoadMan);
        textViewloadman = (TextView) v.findViewById(R.id.loadman);
        textViewlabelPOD = (TextView) v.findViewById(R.id.labelPOD);
        textViewPOD = (TextView) v.findViewById(R.id.pod);


        setTamilString(textViewlabelDate,"Vw;Wk; ehs;");
        setTamilString(textViewlabelTime," Neuk;");
        setTamilString(textViewlabelLoadMan,"cjtpahsu;fs; Njit");
        setTamilString(textViewlabelPOD,"Njit");


        BiddingData biddingData = BiddingData.getInstance();
        BookingData bookingData = biddingData.getBookingData();


        // The date and time strings bypass the Tamil conversion, so they keep the layout's own
        // font and size.
        textViewdate.setText(bookingData.getPickupDate());
        textViewtime.setText(bookingData.getPickupTime());

        // Only the value 1 counts as loading required; any other value, 0 included, takes the else
        // branch. With a floor number of 3, the phrase has " 3 " placed between its two encoded
        // parts.
        if(bookingData.getLoading()==1){
            Integer loadman = bookingData.getFloorNo();
            String loadman_tamil = "Mk;> " + loadman + " tJ khbapy;";
            setTamilString(textViewloadman,loadman_tamil);
        } else {
            setTamilString(textViewloadman,",y;iy");
        }

        // As with loading, only 1 selects the first phrase and every other value selects the
        // second.
        if(bookingData.getPhysicalPOD()==1){
            setTamilString(textViewPOD,"Mk;");
        }
        else {
            setTamilString(textViewPOD,",y;iy");
        }

        return v;
    }

    /**
     * Applies the Bamini font, converts the encoded text through TamilUtil and fixes the size at
     * 25 scaled pixels.
     */
    public void setTamilString(TextView textView,String tamil){

        textView.setTypeface(tfBamini);

        String tamilStringEncoded = TamilUtil.convertToTamil(1, tamil);
        textView.setTextSize(25);
        textView.setText(tamilStringEncoded);
    }

}
