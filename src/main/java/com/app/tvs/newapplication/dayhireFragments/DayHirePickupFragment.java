/*
 * One step of a stepper form that shows, read-only, the pickup area, distance, hours and weight of
 * the booking held in the BiddingData singleton. onCreateView inflates the layout, sets the fixed
 * labels through Constants.convertToTamil, binds the value views and then calls loadDataToView,
 * which must run after that binding because it writes to those views. The booking has to be stored
 * in BiddingData before this view is created.
 */
package com.app.tvs.newapplication.dayhireFragments;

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
import com.app.tvs.newapplication.utils.Constants;
import com.google.gson.Gson;

import ivb.com.materialstepper.stepperFragment;

public class DayHirePickupFragment extends stepperFragment {
    private TextView textViewApproxKms,textViewApproxHrs;
    private TextView textViewApproxWeight,textViewPickUp_en,textViewPickUp_tn;
    private Gson gson=new Gson();
    Typeface tfBamini;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onNextButtonHandler() {
        // Returns true unconditionally, because this step has no input of its own to check.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View v=inflater.inflate(R.layout.fragment_dayhire_pickup,container,false);
        tfBamini= Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");
        TextView labelPickupArea=(TextView)v.findViewById(R.id.labelPickupArea);
        // Every label and value in this fragment passes 1.3f as the third argument to
        // convertToTamil.
        labelPickupArea.setText(Constants.convertToTamil(getContext(),"Vw;Wk; ,lk;",1.3f));
        TextView labelApproxKms=(TextView)v.findViewById(R.id.labelApproxKms);
        labelApproxKms.setText(Constants.convertToTamil(getContext(),"njhiyT",1.3f));
        TextView labelApproxHrs=(TextView)v.findViewById(R.id.labelApproxHrs);
        labelApproxHrs.setText(Constants.convertToTamil(getContext(),"Ntiy Neuk;",1.3f));
        TextView labelApproxWeight=(TextView)v.findViewById(R.id.labelApproxWeight);
        labelApproxWeight.setText(Constants.convertToTamil(getContext(),"nkhj;j vil",1.3f));
        textViewPickUp_tn=(TextView) v.findViewById(R.id.pickupArea_tn);
        textViewPickUp_en=(TextView) v.findViewById(R.id.pickupArea_en);
        textViewApproxKms=(TextView) v.findViewById(R.id.approxKms);
        textViewApproxHrs=(TextView) v.findViewById(R.id.approxHrs);
        textViewApproxWeight=(TextView)v.findViewById(R.id.approxWeight);
        // Called only after all the value views are bound.
        loadDataToView();
        return  v;
    }

    private void loadDataToView() {
        // Reads the shared singleton and assumes a booking has already been stored in it; no null
        // check is made.
        BiddingData biddingData=BiddingData.getInstance();
        BookingData bookingData=biddingData.getBookingData();
        // With a Tamil area, the English view shows only the landmark followed by " - ", and the
        // Tamil view shows the converted area. Without one, both parts go into the English view,
        // for example "Bus Stand - Anna Nagar", and the Tamil view is hidden.
        if(bookingData.getPickupAreaTamil()!=null){
            //In English
            textViewPickUp_en.setText(bookingData.getPickupLandmark()+" - ");
            //In Tamil
            textViewPickUp_tn.setText(Constants.convertToTamil(getContext(),bookingData.getPickupAreaTamil(),1.3f));
        }else{
            textViewPickUp_en.setText(bookingData.getPickupLandmark()+" - " + bookingData.getPickupArea());
            textViewPickUp_tn.setVisibility(View.GONE);
        }
        // A converted suffix is appended to distance and weight before conversion, but hours are
        // shown as a bare number; for example, approxHrs 8 shows "8".
        textViewApproxKms.setText(Constants.convertToTamil(getContext(),bookingData.getApproxKms() + " fpNyhkPl;lu;",1.3f));
        textViewApproxHrs.setText(""+bookingData.getApproxHrs());
        textViewApproxWeight.setText(Constants.convertToTamil(getContext(),bookingData.getApproxWeight() +" fpNyh",1.3f));
    }
}
