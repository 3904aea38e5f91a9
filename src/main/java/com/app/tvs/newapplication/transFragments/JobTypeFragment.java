/*
 * Inflates a two-button screen, sets each button's label by passing a fixed string through
 * Constants.convertToTamil, and opens OpenJobsActivity or WaitingJobsActivity when the matching
 * button is tapped. The buttons are found once in onCreateView, and the fragment keeps no other
 * state.
 */
package com.app.tvs.newapplication.transFragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.utils.Constants;

import info.hoang8f.widget.FButton;

public class JobTypeFragment extends Fragment {

    Typeface tfBamini;
    private FButton fButtonOpenjobs;
    private FButton fButtonWaitingjobs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_open_jobs, container, false);
        // The typeface is loaded from the app's assets every time the view is created, and
        // getActivity() must be non-null here, which holds while the fragment is attached.
        tfBamini = Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");
        fButtonOpenjobs = (FButton) rootView.findViewById(R.id.openJobs);
        fButtonWaitingjobs = (FButton) rootView.findViewById(R.id.waitingJobs);

        // Labels are converted through the fragment's context when the view is built, so each
        // recreation of the view converts them again.
        fButtonOpenjobs.setText(Constants.convertToTamil(getContext(), "njhifia gjpT nra;"));
        fButtonWaitingjobs.setText(Constants.convertToTamil(getContext(), "cWjpf;fhf fhj;jpU"));

        fButtonOpenjobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting an activity leaves the host activity below it in the back stack, so
                // Back returns to this screen.
                Intent intent = new Intent(getActivity(), OpenJobsActivity.class);
                startActivity(intent);
            }
        });


        fButtonWaitingjobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), WaitingJobsActivity.class);
                startActivity(intent);
            }
        });

        return rootView;
    }
}
