/*
 * Shows the driver's current balance together with the last paid amount and date, loaded from the
 * server. onCreateView writes fixed label text into two TextViews and, if the network is enabled,
 * starts a DatabaseHandler request with the driver ID. onTaskComplete then maps the JSON reply
 * onto BalanceData and adds the values to those views. The labels must be set before the reply
 * arrives, because the values are appended after them.
 */
package com.app.tvs.newapplication.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.BalanceData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.DateUtils;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;

/**
 * Shows the driver's current balance and the last payment fetched from the server.
 */
public class MyBalanceFragment extends Fragment implements AsyncTaskCompleteListener<String> {

    private PreferencesUtils preferencesUtils;
    private ConstantUtils constantUtils;
    private AlertUtils alertUtils;
    private Gson gson = new Gson();
    Typeface tfBamini;
    private TextView txt_lastamount, txt_actlastdate, txt_actcurrentbalance;

    public MyBalanceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesUtils = new PreferencesUtils(getContext());
        constantUtils = new ConstantUtils(getContext());
        alertUtils = new AlertUtils(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_balance, container, false);
        // The typeface is loaded from the app's assets on each view creation; createFromAsset
        // fails if the file is absent.
        tfBamini = Typeface.createFromAsset(getContext().getAssets(), "Bamini.ttf");

        txt_lastamount = (TextView) rootView.findViewById(R.id.txt_lastamount);
        txt_actlastdate = (TextView) rootView.findViewById(R.id.txt_actdate);
        txt_actcurrentbalance = (TextView) rootView.findViewById(R.id.txt_actbalance);
        // Both label texts pass through Constants.convertToTamil, and the amount and date from the
        // reply are appended after them later.
        txt_lastamount.setText(Constants.convertToTamil(getContext(), "filrpahf nrYj;jp;a njhif &gha; : "));
        txt_actlastdate.setText(Constants.convertToTamil(getContext(), "nrYj;jp;a Njjp : "));

        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(getContext(), this);
            // The driver ID is sent as a string made by concatenation, so 15 becomes "15".
            databaseHandler.execute(Constants.URL_MYBALANCE, "" + preferencesUtils.getDriverID());
        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onTaskComplete(String response) {
        // The reply is read as a single JSON object and its fields are mapped onto BalanceData by
        // name.
        BalanceData balanceData = gson.fromJson(response, BalanceData.class);
        // The literal ".00" is appended after the value, so an amount that prints as 500 shows as
        // 500.00 after the label; a second call would append again.
        txt_lastamount.append(balanceData.getLastupd_amount() + ".00");
        // Unlike the other two views, the balance view is replaced with setText, so it holds only
        // the number and ".00".
        txt_actcurrentbalance.setText(balanceData.getCurrent_balance()+ ".00");
        // The date string is reformatted by DateUtils before being appended after the date label.
        txt_actlastdate.append(new DateUtils().changeStrDateFormat(balanceData.getLastupd_date().toString()));
        txt_actlastdate.setTextSize(12);
        if (balanceData.getCredit_amount() != 0) {
        }
    }
}
