/*
 * Builds a three-step stepper screen for day-hire bidding. init gives the stepper base class the
 * fragment classes in step order: pickup, other details, then bid. Finishing the stepper does
 * nothing, and the action bar shows the main menu.
 */
package com.app.tvs.newapplication.dayhireFragments;

import android.view.Menu;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.biddingFragments.BidFragment;
import com.app.tvs.newapplication.biddingFragments.OtherFragment;

import ivb.com.materialstepper.progressMobileStepper;

import java.util.ArrayList;
import java.util.List;

public class DayHireBiddingActivity extends progressMobileStepper {

    /**
     * Filled only by init; the order of the adds is the order of the steps.
     */
    List<Class> stepperFragmentList = new ArrayList<>();


    @Override
    public String actionbarTitle() {
        return "ehs; thlif";
    }

    @Override
    public List<Class> init() {

        stepperFragmentList.add(DayHirePickupFragment.class);
        stepperFragmentList.add(OtherFragment.class);
        stepperFragmentList.add(BidFragment.class);

        return stepperFragmentList;
    }

    @Override
    public void onStepperCompleted() {
    }

    //Action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
