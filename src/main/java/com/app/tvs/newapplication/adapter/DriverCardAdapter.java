/*
 * Binds a list of DriverItemModel to cards inflated from card_view_driver, putting each driver's
 * name and mobile into the card's two text views. The adapter keeps a reference to the list it was
 * given, so later changes to that list show only after the adapter is notified.
 */
package com.app.tvs.newapplication.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.model.DriverItemModel;

import java.util.ArrayList;

/*
 *   Shows one card (R.layout.card_view_driver) per driver: name and mobile.
 * */

public class DriverCardAdapter extends RecyclerView.Adapter<DriverCardAdapter.MyViewHolder> {

    private ArrayList<DriverItemModel> dataSet;

    public DriverCardAdapter(ArrayList<DriverItemModel> data) {
        dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the card's layout params apply, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_driver, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {
        holder.textViewName.setText(dataSet.get(listPosition).getName());
        holder.textViewMobile.setText(dataSet.get(listPosition).getMobile());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Finds the two text views once per inflated card, so rebinding a recycled card needs no
     * lookup.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName, textViewMobile;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textViewName = (TextView) itemView.findViewById(R.id.driverName);
            this.textViewMobile = (TextView) itemView.findViewById(R.id.driverMobile);
        }
    }
}
