/*
 * Hosts the bidding flow as a stepper. init returns the step fragment classes in display order:
 * pickup, load, other details and bid. The action bar title is a font-encoded string.
 */
package com.app.tvs.newapplication.biddingFragments;

import android.view.Menu;
import android.view.MenuItem;

import com.app.tvs.newapplication.R;

import ivb.com.materialstepper.progressMobileStepper;

import java.util.ArrayList;
import java.util.List;

public class NewBiddingActivity extends progressMobileStepper {

    List<Class> stepperFragmentList = new ArrayList<>();

    @Override
    public String actionbarTitle() {

        return "thlif gjpT";
    }
    @Override
    public List<Class> init() {
        // The order of these adds is the order the steps appear in.
        stepperFragmentList.add(PickupFragment.class);
        stepperFragmentList.add(LoadFragment.class);
        stepperFragmentList.add(OtherFragment.class);
        stepperFragmentList.add(BidFragment.class);
        return stepperFragmentList;
    }

    @Override
    public void onStepperCompleted() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home (up) button finishes the activity. Every other item falls through to the
            // superclass handler.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
