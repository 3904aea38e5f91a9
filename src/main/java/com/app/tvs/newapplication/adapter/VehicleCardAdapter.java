/*
 * Binds a list of VehicleItemModel to cards inflated from card_view_vehicle, putting each
 * vehicle's registration number and make into the card's two text views. The adapter keeps a
 * reference to the list it was given, so later changes to that list show only after the adapter is
 * notified.
 */
package com.app.tvs.newapplication.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.model.VehicleItemModel;

import java.util.ArrayList;

/*
 *   Shows one card (R.layout.card_view_vehicle) per vehicle: registration number and make.
 * */

public class VehicleCardAdapter extends RecyclerView.Adapter<VehicleCardAdapter.MyViewHolder> {

    private ArrayList<VehicleItemModel> dataSet;

    public VehicleCardAdapter(ArrayList<VehicleItemModel> data) {
        dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the card's layout params apply, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_vehicle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {
        holder.textViewRegNo.setText(dataSet.get(listPosition).getRegNo());
        holder.textViewMake.setText(dataSet.get(listPosition).getMake());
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

        TextView textViewRegNo, textViewMake;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textViewRegNo = (TextView) itemView.findViewById(R.id.vehicleRegNo);
            this.textViewMake = (TextView) itemView.findViewById(R.id.vehicleMake);
        }
    }
}
