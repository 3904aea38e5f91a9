package com.app.tvs.newapplication.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.model.CardItemModel;
import com.app.tvs.newapplication.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 *   RecyclerView.Adapter : Adapter class is responsible for managing CardView items, Constructor, onCreateViewHolder, onBindViewHolder
 *   RecyclerView.ViewHolder : ViewHolder controls what happen to view render and also contains CardView Id's
 *
 * */

public class HistoryCardViewAdapter extends RecyclerView.Adapter<HistoryCardViewAdapter.MyViewHolder>{

    // Create Adapter variables
    private List<CardItemModel> dataSet = Collections.emptyList(); // An empty list is created, this data is passed through the adapter constructor

    /*
    *
    *  Adapter Constructor
    *
    * */
    public HistoryCardViewAdapter(ArrayList<CardItemModel> data) {

        dataSet = data; // The real list data is assigned to empty data set

    }

    /*
    *
    *
    *  onCreateViewHolder() : It's called by the RecyclerView to draw view and return a new ViewHolder that contains this view
    *
    * */
    @Override
    public HistoryCardViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a view and inflate it from our CardView
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_cust_history, parent, false);

        MyViewHolder myViewHolder = null; //Setup view holder

        //Return the view and wrap it in ViewHolder
        if(myViewHolder == null) {

            myViewHolder = new MyViewHolder(view); // Pass new view to the view holder

        }

        return myViewHolder;

    }

    /*
    *
    *
    *  onBindViewHolder() : It's called by the RecyclerView to display the data at specified position
    *
    * */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {

        // Get views to populate data
        // Setup textView objects which was bound with the view by view holder
        TextView textViewName = holder.textViewDate;
        TextView textViewMaterial = holder.textViewMaterial;
        TextView textViewStatus = holder.textViewStatus;

        textViewName.setText(dataSet.get(listPosition).getDateTime()); //index of cardView
        textViewMaterial.setText(dataSet.get(listPosition).getMaterial()); //index of cardView
        textViewStatus.setText(Constants.convertToTamil(textViewStatus.getContext(), dataSet.get(listPosition).getStatus()));//index of cardView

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

        TextView textViewDate, textViewMaterial, textViewStatus;

        public MyViewHolder(View itemView){

            // super refer to this view holder object
            super(itemView);

            // Bind holders items with the widgets of view from cardview layout (R.layout.card_view_cust_history)
            this.textViewDate = (TextView) itemView.findViewById(R.id.dateTimeValue);
            this.textViewMaterial = (TextView) itemView.findViewById(R.id.materialValue);
            this.textViewStatus = (TextView) itemView.findViewById(R.id.status);

            TextView textViewDateLabel = (TextView) itemView.findViewById(R.id.dateLabel);
            TextView textViewMaterialLabel = (TextView) itemView.findViewById(R.id.materialLabel);
            TextView textViewStatusLabel = (TextView) itemView.findViewById(R.id.statusLabel);

            textViewDateLabel.setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_date),1.3f));
            textViewMaterialLabel.setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_material),1.2f));
            textViewStatusLabel.setText(Constants.convertToTamil(itemView.getContext(),itemView.getContext().getString(R.string.tn_status),1.2f));
        }

    }
}
