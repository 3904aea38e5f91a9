/*
 * Fetches the vehicles tied to the stored driver ID and shows each one's registration number and
 * make as a card in a vertical list. onCreateView prepares the RecyclerView and, when the network
 * is enabled, starts a DatabaseHandler that reports back to this fragment. onTaskComplete then
 * parses the JSON reply with Gson, builds VehicleItemModel entries and attaches a
 * VehicleCardAdapter. The recyclerView must be assigned before the reply is handled, and
 * onCreateView assigns it before starting the request.
 */
package com.app.tvs.newapplication.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.adapter.RecyclerItemTouchListener;
import com.app.tvs.newapplication.adapter.VehicleCardAdapter;
import com.app.tvs.newapplication.data.VehicleData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.model.VehicleItemModel;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists all vehicles fetched from the server for the current driver ID.
 */
public class AllVehicleFragment extends Fragment implements AsyncTaskCompleteListener<String>  {
    private AlertUtils alertUtils;
    private ConstantUtils constantUtils;
    private Gson gson = new Gson();
    private PreferencesUtils preferencesUtils;

    /**
     * These three fields belong to this instance: its onCreateView and onTaskComplete overwrite
     * them, and a reply fills only this instance's own list.
     */
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ArrayList<VehicleItemModel> vehicle;


    public AllVehicleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called so the main menu is inflated.
        setHasOptionsMenu(true);
        constantUtils = new ConstantUtils(getContext());
        alertUtils = new AlertUtils(getContext());
        preferencesUtils = new PreferencesUtils(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_multi_vehicle, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleCardViewVehicle);

        recyclerView.setHasFixedSize(false);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Offline, no request is sent and the list stays empty; the user sees only the toast.
        if (preferencesUtils.isNetworkEnabled()) {
            int driverID = preferencesUtils.getDriverID();
            DatabaseHandler databaseHandler = new DatabaseHandler(getContext(), this);
            // The driver ID is concatenated into a string, so an ID of 7 is sent as "7" after the
            // vehicle URL.
            databaseHandler.execute(Constants.URL_TRANS_VEHICLE,(""+driverID));
        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflate the menu for this fragment.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onTaskComplete(String response) {
        // Gson needs the full generic type from the TypeToken to produce VehicleData elements, so
        // the reply is read as a JSON array.
        Type listType = new TypeToken<ArrayList<VehicleData>>() {}.getType();
        ArrayList<VehicleData> vehicleList = gson.fromJson(response, listType);
        List<String> stringNames = new ArrayList<>();
        List<String> stringMobiles = new ArrayList<>();

        // stringNames receives each getRegNo value and stringMobiles each getMake value, one of
        // each per record, keeping both lists equal in length.
        for (VehicleData driver : vehicleList) {
            stringNames.add(driver.getRegNo());
            stringMobiles.add(driver.getMake());
        }

        String[] nameArray = new String[stringNames.size()];
        String[] mobile = new String[stringMobiles.size()];

        // Both arrays come back from toArray with the list sizes, so three vehicles give two
        // arrays of length 3 and three models below.
        final String[] nameArray1 = stringNames.toArray(nameArray);
        final String[] mobile1 = stringMobiles.toArray(mobile);

        // The field is rebuilt on each reply and handed to the adapter, so the card order follows
        // the reply's order.
        vehicle = new ArrayList<>();
        for (int i = 0; i < nameArray1.length; i++) {
            vehicle.add(new VehicleItemModel(nameArray1[i], mobile1[i]));
        }

        adapter = new VehicleCardAdapter(vehicle);
        recyclerView.setAdapter(adapter);
        // Every reply registers another touch listener on the same RecyclerView; the reported
        // position lines up with the vehicle list.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }
}
