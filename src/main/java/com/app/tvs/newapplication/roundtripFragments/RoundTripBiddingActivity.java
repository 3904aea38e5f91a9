/*
 * Hosts round-trip bidding as a stepper whose pages are, in order, the address summary, the
 * commodity summary, OtherFragment and BidFragment. The pages take the booking from the
 * BiddingData singleton.
 */
package com.app.tvs.newapplication.roundtripFragments;

import android.view.Menu;
import android.view.MenuItem;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.biddingFragments.BidFragment;
import com.app.tvs.newapplication.biddingFragments.OtherFragment;

import ivb.com.materialstepper.progressMobileStepper;

import java.util.ArrayList;
import java.util.List;

public class RoundTripBiddingActivity extends progressMobileStepper {

    List<Class> stepperFragmentList=new ArrayList<>();

    @Override
    public String actionbarTitle() {
       return "thlif gjpT";
    }

    /**
     * The order of the classes in this list is the order of the steps.
     */
    @Override
    public List<Class> init() {
        stepperFragmentList.add(AllAddressFragment.class);
        stepperFragmentList.add(RoundTripCommodityFragment.class);
        stepperFragmentList.add(OtherFragment.class);
        stepperFragmentList.add(BidFragment.class);
        return stepperFragmentList;
    }

    @Override
    public void onStepperCompleted() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The toolbar's home button closes the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
