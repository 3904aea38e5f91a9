package com.app.tvs.newapplication.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.model.JobsItemModel;
import com.app.tvs.newapplication.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;

/*
 *   RecyclerView.Adapter : Adapter class is responsible for managing CardView items, Constructor, onCreateViewHolder, onBindViewHolder
 *   RecyclerView.ViewHolder : ViewHolder controls what happen to view render and also contains CardView Id's
 *
 * */


public class JobsCardViewAdapter extends RecyclerView.Adapter<JobsCardViewAdapter.MyViewHolder>{

    // Create Adapter variables
    private ArrayList<JobsItemModel> dataSet; // This data is passed through the adapter constructor

    /*
    *
    *  Adapter Constructor
    *
    * */
    public JobsCardViewAdapter(ArrayList<JobsItemModel> data) {
        super();
        dataSet = data;

    }

    /*
    *
    *
    *  onCreateViewHolder() : It's called by the RecyclerView to draw view and return a new ViewHolder that contains this view
    *
    * */
    @Override
    public JobsCardViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a view and inflate it from our CardView
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_row, parent, false);

        MyViewHolder myViewHolder= new MyViewHolder(view);

        return myViewHolder;

    }

    public void swap(int firstPosition, int secondPosition){
        Collections.swap(dataSet, firstPosition, secondPosition);
        notifyItemMoved(firstPosition, secondPosition);
    }

    public void remove(int position){
        dataSet.remove(position);
        notifyItemRemoved(position);
    }

    /*
    *
    *
    *  onBindViewHolder() : It's called by the RecyclerView to display the data at specified position
    *
    * */
    @Override
    public void onBindViewHolder(JobsCardViewAdapter.MyViewHolder holder, final int listPosition) {

        /* Get views to populate data*/
        // Setup textView objects which was bound with the view by view holder
        TextView textViewDate = holder.textViewDate;
        TextView textViewTime = holder.textViewTime;
        TextView textViewMaterial = holder.textViewMaterial;
        TextView textViewLocation = holder.textViewLocation;
        TextView textViewHrs = holder.textViewHrs;
        TextView textViewKms = holder.textViewKms;
        LinearLayout linearLayoutMaterial = holder.linearLayoutMaterial;
        LinearLayout linearLayoutDayhire = holder.linearLayoutDayhire;

        textViewHrs.getRootView();

        // Setup Values
        textViewDate.setText(dataSet.get(listPosition).getDate()); //index of cardView
        textViewTime.setText(dataSet.get(listPosition).getTime()); //index of cardView
        textViewMaterial.setText(dataSet.get(listPosition).getMaterial()); //index of cardView
        textViewLocation.setText(dataSet.get(listPosition).getLocation()); //index of cardView

        // Day hire jobs show hours and kms instead of material
        if ("Any".equals(dataSet.get(listPosition).getMaterial())){
            // Hide MaterialLayout, Show DayHire Layout
            linearLayoutMaterial.setVisibility(View.GONE);
            linearLayoutDayhire.setVisibility(View.VISIBLE);

            textViewHrs.setText(""+dataSet.get(listPosition).getHrs());
            textViewKms.setText(""+dataSet.get(listPosition).getKms());
        } else {
            // A recycled card may have shown a day hire: show the material again
            linearLayoutMaterial.setVisibility(View.VISIBLE);
            linearLayoutDayhire.setVisibility(View.GONE);
        }

    }

    /*
    *
    *
    *  getItemCount() It's called by the recyclerviw to return the size of dataset, OBJECT, that it can represent
    *
    * */
    @Override
    public int getItemCount() {

        return dataSet.size();

    }

    /*
    *
    * MyViewHolder : Hold the widgets and their values.
    *  Acts as container to hold view objects
    *
    * */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDate, textViewTime, textViewMaterial, textViewLocation, textViewHrs, textViewKms;
        LinearLayout linearLayoutMaterial, linearLayoutDayhire ;

        public MyViewHolder(View itemView) {

            // super refer to this view holder object
            super(itemView);

            // Bind holders items with the widgets of view from cardview layout (R.layout.card_view_row)
            this.textViewDate = (TextView) itemView.findViewById(R.id.dateLabel);
            this.textViewTime = (TextView) itemView.findViewById(R.id.dateTimeValue);
            this.textViewMaterial = (TextView) itemView.findViewById(R.id.materialValue);
            this.textViewLocation = (TextView) itemView.findViewById(R.id.location);

            this.textViewHrs = (TextView) itemView.findViewById(R.id.hireTimeValue);
            this.textViewKms = (TextView) itemView.findViewById(R.id.kmsValue);

            this.linearLayoutMaterial = (LinearLayout) itemView.findViewById(R.id.materialLayout);
            this.linearLayoutDayhire = (LinearLayout) itemView.findViewById(R.id.dayHireLayout);

            // Support for Other Language
            TextView textViewPickupLabel = (TextView) itemView.findViewById(R.id.pickupLabel);
            TextView textViewMaterialLabel = (TextView) itemView.findViewById(R.id.materialLabel);

            TextView textViewHrsLabel = (TextView) itemView.findViewById(R.id.hireTimeLabel);
            TextView textViewKmsLabel = (TextView) itemView.findViewById(R.id.kmsLabel);

            textViewPickupLabel.setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_pickupArea)));
            textViewMaterialLabel.setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_material)));

            textViewHrsLabel.setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_hireTime)));
            textViewKmsLabel.setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_kms)));

            ((TextView) itemView.findViewById(R.id.subHrs)).setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_hrs)));
            ((TextView) itemView.findViewById(R.id.subKms)).setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_subKms)));

        }

    }
}
