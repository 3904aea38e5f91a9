/*
 * Shows the full details of one booking, fetched by the reference number passed in the launching
 * intent. onCreate binds the views, sets the fixed labels and, when the network is on, starts a
 * DatabaseHandler request whose reply comes back through onTaskComplete. onTaskComplete parses the
 * reply into a BookingData and an AllocatedDetailData, fills the pickup fields, and then builds
 * the delivery section. A one-way booking is built by singleOrMultipleDelivery and a round trip by
 * roundTripDelivery. It then fills the vehicle, loading, payment and POD fields. The two delivery
 * builders read the booking fields set in onTaskComplete, so they only work once that method has
 * parsed a reply.
 */
package com.app.tvs.newapplication.transporter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.AddressData;
import com.app.tvs.newapplication.data.AllocatedDetailData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.CommodityData;
import com.app.tvs.newapplication.data.CommodityLoadUnLoad;
import com.app.tvs.newapplication.data.LoadUnLoadData;
import com.app.tvs.newapplication.data.ResponseData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the completion listener of the DatabaseHandler it starts, so the server
 * reply arrives as a String in onTaskComplete.
 */
public class NewMoreDetailsActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String> {
    private Toolbar toolbar;

    private TextView textViewName;
    private TextView textViewMobile;
    private TextView textViewPickupArea;
    private TextView textViewPickupAddress;
    private TextView textViewPickupLandMark;
    private TextView textViewPickupDateTime;
    private TextView vehicleModel;
    private TextView vehicleType;
    private TextView commodityFit;
    private TextView loadman;
    private TextView payment;
    private TextView pod;
    private TextView pod_delivery;

    private LinearLayout linearLayoutCommodity;
    private LinearLayout linearLayoutBottom;

    /**
     * One Gson instance parses the reply, the nested booking and address JSON, and the lists
     * written to the log.
     */
    private Gson gson = new Gson();

    private PreferencesUtils preferencesUtils;
    private AlertUtils alertUtils;
    private ConstantUtils constantUtils;

    /**
     * Stays null until onTaskComplete parses a reply; the delivery builders dereference it without
     * checking.
     */
    private BookingData bookingData;
    /**
     * Parsed from the reply's message text and read only on the one-way path, for the consigner
     * name and mobile.
     */
    private AllocatedDetailData allocatedDetailData;

    Typeface tfBamini;


    /**
     * Taken from the intent extra "bookingRefNo"; it is 0 when the extra is absent.
     */
    int bookingRefNo = 0;
    int currentStatus = 0;
    int newStatus = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's bottom area is hidden a few lines below, so this screen only displays data.
        setContentView(R.layout.activity_booking_details);
        tfBamini = Typeface.createFromAsset(getAssets(), "Bamini.ttf");

        preferencesUtils = new PreferencesUtils(this);
        constantUtils = new ConstantUtils(this);
        alertUtils = new AlertUtils(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the toolbar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Constants.convertToTamil(this, getString(R.string.tn_load_info)));

        linearLayoutBottom = (LinearLayout) findViewById(R.id.bottomLayout);
        linearLayoutBottom.setVisibility(View.GONE);

        // Each fixed label gets its text by passing an encoded string through
        // Constants.convertToTamil; the same strings are reused for the matching labels in each
        // consignee row.
        TextView textView = (TextView) findViewById(R.id.labelName);
       textView.setText(Constants.convertToTamil(this, "ngau;"));
        TextView textView2 = (TextView) findViewById(R.id.lablePhone);
        textView2.setText(Constants.convertToTamil(this, "nkhigy;"));
        TextView textView3 = (TextView) findViewById(R.id.labelPickup);
        textView3.setText(Constants.convertToTamil(this, "Vw;Wk; Vupah"));
        TextView textView4 = (TextView) findViewById(R.id.lableLandMark);
        textView4.setText(Constants.convertToTamil(this, "mUfpy; cs;s ,lk;"));
        TextView textView5 = (TextView) findViewById(R.id.lableAddress);
        textView5.setText(Constants.convertToTamil(this, "Vw;Wk; ,lk;"));
        TextView textView6 = (TextView) findViewById(R.id.labelPickupdate);
        textView6.setText(Constants.convertToTamil(this, "Vw;Wk; Neuk;"));
        TextView textView7 = (TextView) findViewById(R.id.vehicleModelLabel);
        textView7.setText(Constants.convertToTamil(this, "thfd khly;"));
        TextView textView8 = (TextView) findViewById(R.id.vehicleTypeLabel);
        textView8.setText(Constants.convertToTamil(this, "thfd tif"));
        TextView textView9 = (TextView) findViewById(R.id.commodityFitLabel);
        textView9.setText(Constants.convertToTamil(this, "nfhz;L nry;Yk; nghUs; thfdj;jpw;Fs; nghUe;Jk;"));
        TextView textView10 = (TextView) findViewById(R.id.loadmanLabel);
        textView10.setText(Constants.convertToTamil(this, "cjtpahsu;fs; Njit"));
        TextView textView11 = (TextView) findViewById(R.id.paymentLabel);
        textView11.setText(Constants.convertToTamil(this, "gzk; nrYj;Jk; Kiw"));
        TextView textView12 = (TextView) findViewById(R.id.PODLabel);
        textView12.setText(Constants.convertToTamil(this, "Njit"));

        // These top fields show the pickup party; each consignee row later gets its own copies of
        // the same ids inside its inflated view.
        textViewName = (TextView) findViewById(R.id.consigneeName);
        textViewMobile = (TextView) findViewById(R.id.consigneeMobile);
        textViewPickupArea = (TextView) findViewById(R.id.pickupArea);
        // The field names and view ids are crossed here: textViewPickupAddress holds R.id.landMark
        // and textViewPickupLandMark holds R.id.address. The setters in singleOrMultipleDelivery
        // and roundTripDelivery cross them back, so change both places together.
        textViewPickupAddress = (TextView) findViewById(R.id.landMark);
        textViewPickupLandMark = (TextView) findViewById(R.id.address);
        textViewPickupDateTime = (TextView) findViewById(R.id.pickeuDateTime);
        linearLayoutCommodity = (LinearLayout) findViewById(R.id.layoutCommodity);


        vehicleModel = (TextView) findViewById(R.id.vehicleModel);
        vehicleType = (TextView) findViewById(R.id.vehicleType);
        commodityFit = (TextView) findViewById(R.id.commodityFit);
        loadman = (TextView) findViewById(R.id.loadman);
        payment = (TextView) findViewById(R.id.payment);
        pod = (TextView) findViewById(R.id.pod);
        pod_delivery =(TextView) findViewById(R.id.pod_delivery);

        bookingRefNo = getIntent().getIntExtra("bookingRefNo", 0);

        // Without a network no request is sent; a toast is shown and the screen keeps only its
        // fixed labels.
        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(this, this);
            // The request array holds the endpoint constant first and the booking number as a
            // string second. The number is read from the intent again here, which gives the same
            // value as bookingRefNo.
            databaseHandler.execute(new String[]{Constants.URL_Bid_conf_Data,
                    "" + getIntent().getIntExtra("bookingRefNo", 0)});

        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
    }


    @Override
    public void onTaskComplete(String result) {
        // The reply is a ResponseData wrapper whose string data and message fields themselves hold
        // JSON text.
        ResponseData responseData = gson.fromJson(result, ResponseData.class);
        // An error reply carries no booking: its message is shown instead.
        if (responseData.getStringData() == null) {
            alertUtils.makeToast(responseData.getMessage());
            return;
        }
        Log.d("More", responseData.getStringData());
        bookingData = gson.fromJson(responseData.getStringData(), BookingData.class);
        // On success the same message field that carries error text is parsed as the allocation
        // details, so it must hold JSON then.
        allocatedDetailData = gson.fromJson(responseData.getMessage(), AllocatedDetailData.class);

        // The encoded area name is preferred when present; otherwise the plain area text is shown
        // unconverted.
        if(bookingData.getPickupAreaTamil()!= null) {
            textViewPickupArea.setText(Constants.convertToTamil(this, bookingData.getPickupAreaTamil()));
        }
        else{
            textViewPickupArea.setText(bookingData.getPickupArea());
        }

        // Date and time are joined with a bare comma, so a date D and a time T show as "D,T".
        textViewPickupDateTime.setText(bookingData.getPickupDate() + "," + bookingData.getPickupTime());

        // Only one of the two builders runs per reply. Both append to linearLayoutCommodity and
        // layoutConsignee without clearing them first.
        if (bookingData.isRoundTrip() == false) {

            singleOrMultipleDelivery();


        }

        else{

            roundTripDelivery();

        }


        vehicleModel.setText(bookingData.getVehicleModel());
        // Any value other than 1, including 0 or an unknown code, shows "Closed".
        if (bookingData.getVehicleType() == 1) {
            vehicleType.setText("Open");
        } else {
            vehicleType.setText("Closed");
        }

        if (bookingData.getCommodityFit() == 1) {
            commodityFit.setText(Constants.convertToTamil(this, "Mk;"));
        } else {
            commodityFit.setText(Constants.convertToTamil(this, ",y;iy"));
        }

        // With loading set, the text is built in two passes. The first pass joins a fixed prefix,
        // "> ", the floor number and a suffix. The second pass reads that displayed text back and
        // passes it, plus a lift phrase, through convertToTamil again. For example, floor 3 first
        // gives prefix + "> 3" + suffix, and then the lift phrase is appended to that.
        if (bookingData.getLoading() == 1) {
            loadman.setText(Constants.convertToTamil(this, "Mk;" +"> "+ bookingData.getFloorNo() + " tJ khbapy;"));

            // A lift value of 1 picks the first phrase; any other value picks the second.
            if(bookingData.getLift() == 1){
                loadman.setText(Constants.convertToTamil(this, loadman.getText() +">ypg;l; trjp cs;sJ"));

            }else{
                loadman.setText(Constants.convertToTamil(this, loadman.getText() +">ypg;l; trjp ,y;iy"));

            }

        } else {
            loadman.setText(Constants.convertToTamil(this, ",y;iy"));
        }

        // Payment codes 1, 0, 2 and 3 each have their own text. Any other code leaves the payment
        // field as the layout defines it.
        if (bookingData.getPayment() == 1) {
            payment.setText(Constants.convertToTamil(this, "Vw;Wk; NghJ"));
        } else if (bookingData.getPayment() == 0) {
            payment.setText(Constants.convertToTamil(this, ",wf;Fk; NghJ"));
        } else if (bookingData.getPayment() == 2) {
           // Code 2 is the only case that makes the pod_delivery view visible; no branch hides it
           // again.
           pod_delivery.setVisibility(View.VISIBLE);
            payment.setText(Constants.convertToTamil(this, "f;F gpwF"));

           }else if(bookingData.getPayment() == 3){
            payment.setText(Constants.convertToTamil(this,"Xg;ge;j mbg;gilapy;"));
        }

        // As with commodityFit, only 1 picks the first text and every other value picks the
        // second.
        if (bookingData.getPhysicalPOD() == 1) {
            pod.setText(Constants.convertToTamil(this, "Mk;"));
        } else {
            pod.setText(Constants.convertToTamil(this, ",y;iy"));
        }

    }

    /**
     * Returning true makes the inflated menu appear in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent
            // activity.
            case android.R.id.home:

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the one-way view. It puts the consigner in the top fields, lists every commodity of
     * the booking, and then adds one row per delivery address with that address's own commodities.
     */
    private void singleOrMultipleDelivery() {
        // The top name and mobile come from the allocation details, not from the booking, so
        // allocatedDetailData must have parsed to a non-null object.
        textViewName.setText(allocatedDetailData.getConsignerName());
        textViewMobile.setText(allocatedDetailData.getConsignerMobile());
        textViewPickupAddress.setText(bookingData.getPickupLandmark());
        textViewPickupLandMark.setText(bookingData.getPickupAddress());

        // The address list is stored in the booking as a JSON string. The anonymous TypeToken
        // keeps the generic element type so Gson builds AddressData objects rather than maps.
        List<AddressData> addressDataList = gson.fromJson(bookingData.getDeliveryAddresList(), new TypeToken<ArrayList<AddressData>>() {
        }.getType());

        // Constants.CommodityLisr with a list argument returns plain CommodityData; the round-trip
        // path uses another overload that returns CommodityLoadUnLoad.
        List<CommodityData> commodityDataList = Constants.CommodityLisr(bookingData, addressDataList);

        Log.d("NEw Details", gson.toJson(commodityDataList));

        /**
         * Add the total commodity list of the booking
         * */
        for (CommodityData data : commodityDataList) {
            // A fresh row view is inflated for each commodity and added to the container at the
            // end of the loop body.
            View newView = getLayoutInflater().inflate(R.layout.content_commodity_single, null);

            TextView textViewSlno = (TextView) newView.findViewById(R.id.slNo);
            TextView textViewCommodity = (TextView) newView.findViewById(R.id.commodity);
            TextView textViewDesc = (TextView) newView.findViewById(R.id.commodityDescription);
            TextView textViewDesc_label_tn = (TextView) newView.findViewById(R.id.desc_tn);


            textViewDesc_label_tn.setText(Constants.convertToTamil(this, "tpguk; ",1.2f));


            // The serial number is the first index equal to the item, plus one. The first entry
            // shows "1.", the second "2.", and so on. Two entries that compare equal both show the
            // lower number.
            int slno = commodityDataList.indexOf(data) + 1;

            textViewSlno.setText(slno + "" + ".");
            // A commodity with nos 5, packing type P, commodity C and weight 40 shows "5 P of C =
            // 40 Kgs". On this path the weight is shown as stored, with no multiplication by nos.
            textViewCommodity.setText(data.getNos() + " " + data.getPackingType() + " of " + data.getCommodity() + " = " + data.getWeight() + " Kgs");

            textViewDesc.setText(data.getDescription());

            linearLayoutCommodity.addView(newView);

        }

        // Consignee rows go into a separate container from the overall commodity list filled
        // above.
        LinearLayout linearLayoutForm = (LinearLayout) findViewById(R.id.layoutConsignee);

        for (AddressData dataList : addressDataList) {

            View newView = getLayoutInflater().inflate(R.layout.content_consignee_each, null);

            // These lookups search only the inflated row, so the ids it shares with the activity
            // layout do not reach the top pickup fields.
            TextView editTextName = (TextView) newView.findViewById(R.id.consigneeName);
            TextView editTextMobile = (TextView) newView.findViewById(R.id.consigneeMobile);
            TextView editTextArea = (TextView) newView.findViewById(R.id.dropArea);
            TextView editTextLandmark = (TextView) newView.findViewById(R.id.dropLandmark);
            TextView editTextAddress = (TextView) newView.findViewById(R.id.dropAddress);

            TextView textView1 = (TextView) newView.findViewById(R.id.labelName);
            textView1.setText(Constants.convertToTamil(this, "ngau;"));
            TextView textView2 = (TextView) newView.findViewById(R.id.lablePhone);
            textView2.setText(Constants.convertToTamil(this, "nkhigy;"));
            TextView textView3 = (TextView) newView.findViewById(R.id.labelDropArea);
            textView3.setText(Constants.convertToTamil(this, "Vw;Wk; Vupah"));
            TextView textView4 = (TextView) newView.findViewById(R.id.labelDropLandmark);
            textView4.setText(Constants.convertToTamil(this, "mUfpy; cs;s ,lk;"));
            TextView textView5 = (TextView) newView.findViewById(R.id.lableDropAddress);
            textView5.setText(Constants.convertToTamil(this, ",wf;Fk; ,lk;"));
            TextView textView6 = (TextView) newView.findViewById(R.id.labelcommodity1);
            textView6.setText(Constants.convertToTamil(this, "ruf;F"));

            editTextName.setText(dataList.getName());
            editTextMobile.setText(dataList.getMobile());
            editTextAddress.setText(dataList.getAddress());
            editTextArea.setText(dataList.getArea());
            editTextLandmark.setText(dataList.getLandmark());

            LinearLayout commodityLayout = (LinearLayout) newView.findViewById(R.id.commodityLayout);

            // Each address gets the commodities that Constants.commodityListForConsignee returns
            // for it, and their numbering restarts at 1 in every row.
            List<CommodityData> CommodityList = Constants.commodityListForConsignee(bookingData, dataList);

            for (CommodityData commodityData : CommodityList) {
                View commodityView = getLayoutInflater().inflate(R.layout.content_commodity_single, null);
                TextView textViewSlno = (TextView) commodityView.findViewById(R.id.slNo);
                TextView textViewCommodity = (TextView) commodityView.findViewById(R.id.commodity);
                TextView textViewDesc = (TextView) commodityView.findViewById(R.id.commodityDescription);
                TextView textViewDesc_label_tn = (TextView) commodityView.findViewById(R.id.desc_tn);
                // Descriptions appear only in the overall list above; per-consignee rows hide both
                // the text and its label.
                textViewDesc.setVisibility(View.GONE);
                textViewDesc_label_tn.setVisibility(View.GONE);

                int slno = CommodityList.indexOf(commodityData) + 1;


                textViewSlno.setText(slno + "" + ".");

                textViewCommodity.setText(commodityData.getNos() + " " + commodityData.getPackingType() + " of " + commodityData.getCommodity() + " = " + commodityData.getWeight() + " Kgs");


                commodityLayout.addView(commodityView);
            }

            // Rows are appended in the order of the parsed address list.
            linearLayoutForm.addView(newView);
        }

    }

    /**
     * Builds the round-trip view. The first entry of the stored list is treated as the pickup
     * point and the rest as stops. The list must hold at least one entry, because get(0) throws on
     * an empty list.
     */
    private void roundTripDelivery() {
        List<LoadUnLoadData> addressDataList = gson.fromJson(bookingData.getDeliveryAddresList(), new TypeToken<ArrayList<LoadUnLoadData>>() {}.getType());
        LoadUnLoadData data1 = addressDataList.get(0);
        // Removing the first entry after reading it keeps the pickup point out of the stop rows
        // built further down.
        addressDataList.remove(0);
        textViewName.setText(data1.getName());
        textViewMobile.setText(data1.getMobile());
        textViewPickupAddress.setText(data1.getLandmark());
        textViewPickupLandMark.setText(data1.getAddress());
        // The overload taking a single LoadUnLoadData gives that point's commodities with separate
        // loading and unloading counts.
        List<CommodityLoadUnLoad> commodityDataList = Constants.CommodityLisr(bookingData, data1);

        for (CommodityLoadUnLoad data : commodityDataList) {
            View newView = getLayoutInflater().inflate(R.layout.content_commodity_load_unload, null);
            LinearLayout unloadingLayout = (LinearLayout) newView.findViewById(R.id.unloadingLayout);
            // At the pickup point only loading is shown, so the unloading half of every row is
            // hidden unconditionally.
            unloadingLayout.setVisibility(View.GONE);

            // A zero loading count hides the loading half too, which leaves an empty row in the
            // list.
            if(data.getLoadingCount() != 0) {
                TextView textViewSlno = (TextView) newView.findViewById(R.id.slNoLoad);
                TextView textViewCommodity = (TextView) newView.findViewById(R.id.commodityLoad);
                TextView textViewDesc = (TextView) newView.findViewById(R.id.commodityDescription_load);
                TextView textViewDesc_label_tn = (TextView) newView.findViewById(R.id.desc_tn_load);
                textViewDesc.setVisibility(View.GONE);
                textViewDesc_label_tn.setVisibility(View.GONE);

                textViewSlno.setText(Constants.convertToTamil(this, "Vw;Wjy;: "));
                // The weight shown is the count times the unit weight. For example, count 4 with
                // unit weight 25 gives "4 P of C = 100 Kgs".
                textViewCommodity.setText(data.getLoadingCount() + "" + " " + data.getPackingType() + " of " + data.getCommodity() + "" + " = " + data.getLoadingCount() * data.getWeight() + " Kgs");
            }else{
                LinearLayout loadingLayout = (LinearLayout) newView.findViewById(R.id.loadingLayout);
                loadingLayout.setVisibility(View.GONE);
            }
            linearLayoutCommodity.addView(newView);
        }


        LinearLayout linearLayoutForm = (LinearLayout) findViewById(R.id.layoutConsignee);

        // Each remaining stop gets a consignee row with its own loading and unloading lists.
        for (LoadUnLoadData dataList : addressDataList) {

            View newView = getLayoutInflater().inflate(R.layout.content_consignee_each, null);

            TextView editTextName = (TextView) newView.findViewById(R.id.consigneeName);
            TextView editTextMobile = (TextView) newView.findViewById(R.id.consigneeMobile);
            TextView editTextArea = (TextView) newView.findViewById(R.id.dropArea);
            TextView editTextLandmark = (TextView) newView.findViewById(R.id.dropLandmark);
            TextView editTextAddress = (TextView) newView.findViewById(R.id.dropAddress);


            TextView textView1 = (TextView) newView.findViewById(R.id.labelName);
            textView1.setText(Constants.convertToTamil(this, "ngau;"));
            TextView textView2 = (TextView) newView.findViewById(R.id.lablePhone);
            textView2.setText(Constants.convertToTamil(this, "nkhigy;"));
            TextView textView3 = (TextView) newView.findViewById(R.id.labelDropArea);
            textView3.setText(Constants.convertToTamil(this, "Vw;Wk; Vupah"));
            TextView textView4 = (TextView) newView.findViewById(R.id.labelDropLandmark);
            textView4.setText(Constants.convertToTamil(this, "mUfpy; cs;s ,lk;"));
            TextView textView5 = (TextView) newView.findViewById(R.id.lableDropAddress);
            textView5.setText(Constants.convertToTamil(this, ",wf;Fk; ,lk;"));
            TextView textView6 = (TextView) newView.findViewById(R.id.labelcommodity1);
            textView6.setText(Constants.convertToTamil(this, "ruf;F"));

            editTextName.setText(dataList.getName());
            editTextMobile.setText(dataList.getMobile());
            editTextAddress.setText(dataList.getAddress());
            editTextArea.setText(dataList.getArea());
            editTextLandmark.setText(dataList.getLandmark());

            // The same single-point overload used for the pickup point is called per stop.
            List<CommodityLoadUnLoad> commodityDataforConsignee = Constants.CommodityLisr(bookingData, dataList);
            Log.d("Consignee", gson.toJson(commodityDataforConsignee));
            LinearLayout commodityLayout = (LinearLayout) newView.findViewById(R.id.commodityLayout);
            // The entries carry no serial number here; each half is labelled instead.
            for (CommodityLoadUnLoad commodityData : commodityDataforConsignee) {
                View commodityView = getLayoutInflater().inflate(R.layout.content_commodity_load_unload, null);

                // Each half of the row is shown only when its count is non-zero. A commodity with
                // both counts at zero still adds a row, with both halves hidden.
                if(commodityData.getLoadingCount() != 0){
                    TextView textViewSlno = (TextView) commodityView.findViewById(R.id.slNoLoad);
                    TextView textViewCommodity = (TextView) commodityView.findViewById(R.id.commodityLoad);
                    TextView textViewDesc = (TextView) commodityView.findViewById(R.id.commodityDescription_load);
                    TextView textViewDesc_label_tn = (TextView) commodityView.findViewById(R.id.desc_tn_load);
                    textViewDesc.setVisibility(View.GONE);
                    textViewDesc_label_tn.setVisibility(View.GONE);

                    textViewSlno.setText(Constants.convertToTamil(this, "Vw;Wjy;: "));
                    textViewCommodity.setText(commodityData.getLoadingCount() + "" + " " + commodityData.getPackingType() + " of " + commodityData.getCommodity() + "" + " = " + commodityData.getLoadingCount() * commodityData.getWeight() + " Kgs");

                }else{
                    LinearLayout loadingLayout = (LinearLayout) commodityView.findViewById(R.id.loadingLayout);
                    loadingLayout.setVisibility(View.GONE);
                }

                // The unloaded weight uses the unloading count. For example, 2 units of 25 give "=
                // 50 Kgs", which is independent of the loading half.
                if(commodityData.getUnloadingCount() != 0){
                    TextView textViewSlno = (TextView) commodityView.findViewById(R.id.slNo_unLoad);
                    TextView textViewCommodity = (TextView) commodityView.findViewById(R.id.commodity_unload);
                    TextView textViewDesc = (TextView) commodityView.findViewById(R.id.commodityDescription_unload);
                    TextView textViewDesc_label_tn = (TextView) commodityView.findViewById(R.id.desc_tn_unload);
                    textViewDesc.setVisibility(View.GONE);
                    textViewDesc_label_tn.setVisibility(View.GONE);
                    textViewSlno.setText(Constants.convertToTamil(this, ",wf;Fjy;: "));
                    textViewCommodity.setText(commodityData.getUnloadingCount() + "" + " " + commodityData.getPackingType() + " of " + commodityData.getCommodity() + "" + " = " + commodityData.getUnloadingCount() * commodityData.getWeight() + " Kgs");

                }else{
                    LinearLayout unloadingLayout = (LinearLayout) commodityView.findViewById(R.id.unloadingLayout);
                    unloadingLayout.setVisibility(View.GONE);
                }

                // The commodity row is added to this stop's own layout. The stop row itself is
                // added to layoutConsignee only after all its commodities are in.
                commodityLayout.addView(commodityView);
            }
            linearLayoutForm.addView(newView);

        }
    }


}
