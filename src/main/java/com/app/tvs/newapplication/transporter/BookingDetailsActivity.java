/*
 * Shows one booking to a driver and lets the assigned driver move it through its numbered
 * statuses. onCreate binds the views and starts a DatabaseHandler request for the booking
 * reference from the intent; the reply comes back through onTaskComplete. onTaskComplete sends the
 * reply to loadDataOnView on the first load, or to updateStatusOnly after a status change,
 * depending on the updateStatusOnly flag. loadDataOnView fills the pickup, commodity and consignee
 * sections through the one-way or round-trip builder, and sets statusUpto, the status at which the
 * action button is hidden. Tapping the button sends the next status through updatingStatus. At
 * status 8, when a to-pay or COD amount applies, CashReceivedActivity opens, and its result can
 * close this screen.
 */
package com.app.tvs.newapplication.transporter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.AddressData;
import com.app.tvs.newapplication.data.AllocatedDetailData;
import com.app.tvs.newapplication.data.BidAmountData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.CommodityData;
import com.app.tvs.newapplication.data.CommodityLoadUnLoad;
import com.app.tvs.newapplication.data.HttpRequestData;
import com.app.tvs.newapplication.data.LoadUnLoadData;
import com.app.tvs.newapplication.data.ResponseData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.app.tvs.newapplication.utils.TamilUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stsdriver.gpslibrary.GPS;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the GPS base class so a tap on the action button can check location and ask for it
 * before a status is sent. Implements the string listener so both server replies arrive in
 * onTaskComplete.
 */
public class BookingDetailsActivity extends GPS implements AsyncTaskCompleteListener<String> {

    private LinearLayout linearLayoutCommodity,linearLayoutBottom,topayLayout,codLayout,
            topayCashLayout,codCashLayout;
    private TextView vehicleModel,vehicleType,commodityFit,loadman,payment,pod, textViewPickupArea,
            textViewPickupAddress,textViewPickupLandMark, textViewPickupDateTime,textViewAmountLabel,
    textViewName,textViewMobile;
    private Toolbar toolbar;
    private Button buttonDriverAction;
    private EditText editTextTopayCash,editTextCODCash,editTextBidAmount;
    private PreferencesUtils preferencesUtils;
    private AlertUtils alertUtils;
    private ConstantUtils constantUtils;
    /**
     * bookingRefNo comes from the intent and is sent with every update. currentStatus holds the
     * last status read from the server, currentPlusOne is that value plus one, and statusUpto is
     * the hiding threshold chosen from the payment mode.
     */
    int bookingRefNo = 0,currentPlusOne = 0, newStatus = 0, currentStatus = 0,statusUpto = 0,topayCashInt = 0,codCashInt = 0;
    private BookingData bookingData;
    private AllocatedDetailData allocatedDetailData;
    private Gson gson = new Gson();
    /**
     * updateStatusOnly is false while the first booking load is pending. It is set to true once a
     * status update request is dispatched, so the next reply is parsed as a bare BookingData, and
     * updateStatusOnly(String) sets it back to false.
     */
    private boolean topayApplicable,codApplicable,updateStatusOnly = false;
    private BidAmountData bidAmountData;
    private TextView pod_delivery;
    Typeface tfBamini;
    /**
     * Holds the booking's physical POD flag. When it is 1 and the status is 8, the next status
     * jumps by two instead of one.
     */
    private int physicalpod= 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);


        // The Bamini face is loaded once here and applied to the action button by setTamilString.
        tfBamini = Typeface.createFromAsset(BookingDetailsActivity.this.getAssets(), "Bamini.ttf");

        preferencesUtils = new PreferencesUtils(BookingDetailsActivity.this);
        constantUtils = new ConstantUtils(this);
        alertUtils = new AlertUtils(BookingDetailsActivity.this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected under android.R.id.home, which finishes
        // this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String title = getIntent().getStringExtra("title");

        //setting the title on toolbar after converting ascii to TamilUnicode
        getSupportActionBar().setTitle(Constants.convertToTamil(this, title));
        ((TextView)findViewById(R.id.labelName)).setText(Constants.convertToTamil(this, "ngau;"));
        ((TextView)findViewById(R.id.lablePhone)).setText(Constants.convertToTamil(this, "nkhigy;"));
        ((TextView)findViewById(R.id.labelPickup)).setText(Constants.convertToTamil(this, "Vw;Wk; Vupah"));
        ((TextView)findViewById(R.id.lableLandMark)).setText(Constants.convertToTamil(this, "mUfpy; cs;s ,lk;"));
        ((TextView)findViewById(R.id.lableAddress)).setText(Constants.convertToTamil(this, "Vw;Wk; ,lk;"));
        ((TextView)findViewById(R.id.labelPickupdate)).setText(Constants.convertToTamil(this, "Vw;Wk; Neuk;"));
        ((TextView)findViewById(R.id.vehicleModelLabel)).setText(Constants.convertToTamil(this, "thfd khly;"));
        ((TextView)findViewById(R.id.vehicleTypeLabel)).setText(Constants.convertToTamil(this, "thfd tif"));
        ((TextView)findViewById(R.id.commodityFitLabel)).setText(Constants.convertToTamil(this, "nfhz;L nry;Yk; nghUs; thfdj;jpw;Fs; nghUe;Jk;"));
        ((TextView)findViewById(R.id.loadmanLabel)).setText(Constants.convertToTamil(this, "cjtpahsu;fs; Njit"));
        ((TextView)findViewById(R.id.paymentLabel)).setText(Constants.convertToTamil(this, "gzk; nrYj;Jk; Kiw"));
        ((TextView)findViewById(R.id.PODLabel)).setText(Constants.convertToTamil(this, "Njit"));
        ((TextView)findViewById(R.id.amountLabel)).setText(Constants.convertToTamil(this, ",e;j NyhLf;fhd njhif"));

        linearLayoutBottom = (LinearLayout) findViewById(R.id.bottomLayout);
        topayLayout = (LinearLayout) findViewById(R.id.topayLayout);
        codLayout = (LinearLayout) findViewById(R.id.codLayout);
        topayCashLayout = (LinearLayout) findViewById(R.id.topayCashLayout);
        codCashLayout = (LinearLayout) findViewById(R.id.codCashLayout);

        textViewName = (TextView) findViewById(R.id.consigneeName);
        textViewMobile = (TextView) findViewById(R.id.consigneeMobile);
        textViewPickupArea =(TextView) findViewById(R.id.pickupArea);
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
        pod_delivery = (TextView) findViewById(R.id.pod_delivery);

        editTextTopayCash = (EditText) findViewById(R.id.topay_cash);
        editTextCODCash = (EditText) findViewById(R.id.cod_cash);
        editTextBidAmount = (EditText) findViewById(R.id.txt_bidAmount);

        buttonDriverAction = (Button) findViewById(R.id.driver_action);
        // Defaults to 0 when the extra is missing; this value identifies the booking in every
        // later status update.
        bookingRefNo = getIntent().getIntExtra("bookingRefNo", 0);

        //Retreiving the data from Server
        if (preferencesUtils.isNetworkEnabled()) {
            // The first request fetches bid confirmation data for this booking. Because
            // updateStatusOnly is still false, its reply is routed to loadDataOnView. Without a
            // network only a toast is shown and the screen stays unfilled.
            DatabaseHandler myTask =new DatabaseHandler(this, this);
            myTask.execute(new String[]{Constants.URL_Bid_conf_Data,
                    "" + getIntent().getIntExtra("bookingRefNo", 0)});

        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }

    }

    @Override
    public boolean forceGPSON() {
        // Overrides the base hook with a fixed false. Location is checked only when the driver
        // taps the action button, through checkGPSStatus in the click listener.
        return false;
    }

    //this method will load data on the screen
    @Override
    public void onTaskComplete(String result) {

        // A reply that is not valid JSON is treated as an error text and shown verbatim. In that
        // case neither branch runs, so the updateStatusOnly flag keeps its value.
        if (Constants.isJSONValid(result)) {

            //checking whether data returned from server is of bookingData or update status message
            if (!updateStatusOnly) {
                loadDataOnView(result);
                Log.d("New Update Status","Loading view");
            }else {
                updateStatusOnly(result);
                Log.d("New Update Status","updating Status");
                Log.d("New Update Status",result);
            }

        }else {
            alertUtils.makeToast(result);
        }

    }

    //this method will convert json string into Object, prints data on it
    public void loadDataOnView(String result){
        // The envelope carries three JSON strings that are each parsed again: stringData holds the
        // booking, message holds the allocation, and toPayCODData holds the bid amounts.
        final ResponseData responseData = gson.fromJson(result, ResponseData.class);
        // An error reply carries no booking: its message is shown instead.
        if (responseData.getStringData() == null) {
            alertUtils.makeToast(responseData.getMessage());
            return;
        }
        bookingData = gson.fromJson(responseData.getStringData(), BookingData.class);
        allocatedDetailData = gson.fromJson(responseData.getMessage(), AllocatedDetailData.class);
        bidAmountData = gson.fromJson(responseData.getToPayCODData(),BidAmountData.class);
        // The bottom action bar is hidden unless the allocated driver ID equals the logged-in
        // driver's ID, so only the assigned driver can advance the booking.
        if (allocatedDetailData.getDriverID() !=preferencesUtils.getDriverID()){
            linearLayoutBottom.setVisibility(View.GONE);
        }
        if (bookingData.getPickupAreaTamil() != null){
            textViewPickupArea.setText(Constants.convertToTamil(this,bookingData.getPickupAreaTamil()));
        } else
            textViewPickupArea.setText(bookingData.getPickupArea());

        textViewPickupDateTime.setText(bookingData.getPickupDate()+","+bookingData.getPickupTime());

        // Round-trip bookings store their stops as load/unload entries and use a different builder
        // from one-way or multi-drop bookings.
        if (!bookingData.isRoundTrip()){
            singleOrMultipleDelivery();
        }
        else roundTripDelivery();

        vehicleModel.setText(bookingData.getVehicleModel());

        // Vehicle type code 1 shows Open; every other value shows Closed.
        if (bookingData.getVehicleType() == 1)
            vehicleType.setText("Open");
        else
            vehicleType.setText("Closed");
        if (bookingData.getCommodityFit() == 1)
            commodityFit.setText(Constants.convertToTamil(this,"Mk;"));
        else
            commodityFit.setText(Constants.convertToTamil(this, ",y;iy"));

        // When loading is requested, the floor number is built into the label first. The lift
        // clause is then appended to the label's current text and converted again.
        if (bookingData.getLoading() == 1){
            loadman.setText(Constants.convertToTamil(this,"Mk;> "+bookingData.getFloorNo()+" tJ khbapy;"));
            if (bookingData.getLift() == 1)
                loadman.setText(Constants.convertToTamil(this,loadman.getText()+">ypg;l; trjp cs;sJ"));
            else
                loadman.setText(Constants.convertToTamil(this,loadman.getText()+">ypg;l; trjp ,y;iy"));
        }else
            loadman.setText(Constants.convertToTamil(this, ",y;iy"));

        physicalpod = bookingData.getPhysicalPOD();
        if (bookingData.getPayment() ==1 && bookingData.getPhysicalPOD() == 0){
            payment.setText(Constants.convertToTamil(this,"Vw;Wk; NghJ"));
            statusUpto = 8;
        }
        else if (bookingData.getPayment() ==1 && bookingData.getPhysicalPOD() == 1){
            payment.setText(Constants.convertToTamil(this,"Vw;Wk; NghJ"));
            statusUpto = 10;
        }
        else if(bookingData.getPayment() == 0) {
            payment.setText(Constants.convertToTamil(this, ",wf;Fk; NghJ"));
            statusUpto = 9;
        }
        else if (bookingData.getPayment() == 2){
            pod_delivery.setVisibility(View.VISIBLE);
            payment.setText(Constants.convertToTamil(this,"f;F gpwF"));
            statusUpto =11;
        }
        else if(bookingData.getPayment() == 3){
            payment.setText(Constants.convertToTamil(this, "Xg;ge;j mbg;gilapy;"));
            statusUpto = 8;
        }
        if (bookingData.getPhysicalPOD() == 1)
            pod.setText(Constants.convertToTamil(this,"Mk;"));
        else
            pod.setText(Constants.convertToTamil(this,",y;iy"));

        // A to-pay flag of 1 pre-fills the amount; otherwise its section is hidden. The resulting
        // topayApplicable and codApplicable flags decide whether the cash screen opens at status
        // 8.
        if (bookingData.getToPay() == 1){
            topayApplicable = true;
            editTextTopayCash.setText(""+bookingData.getToPayAmount());

        }else{
            topayApplicable = false;
            topayLayout.setVisibility(View.GONE);
            }
        if (bookingData.getCod() == 1){
            codApplicable = true;
            editTextCODCash.setText(""+bookingData.getCodAmount());
        }else{
            codApplicable = false;
            codLayout.setVisibility(View.GONE);
        }
        //payment type 3 shows the driver amount without the service charge
        if (bookingData.getPayment() == 3)
            editTextBidAmount.setText(""+allocatedDetailData.getDriverAmount());
        else{
            // Example: a driver amount of 1500 with a service charge of 100 shows 1600. Under
            // payment 3 the same booking shows 1500.
            int total = allocatedDetailData.getDriverAmount() + allocatedDetailData.getServiceCharge();
            editTextBidAmount.setText(""+total);
        }
        buttonDriverAction.setOnClickListener(clickListener);

        // The button stays visible only for statuses from 3 up to statusUpto minus one. For
        // example, with payment 0 (statusUpto 9), status 8 shows the button and status 9 hides it.
        if (bookingData.getStatus() >= statusUpto || bookingData.getStatus() < 3)
            buttonDriverAction.setVisibility(View.GONE);

        currentStatus = bookingData.getStatus();
        // On this first load the cash screen also requires the bid data status to be 1. The same
        // check after a live update in updateStatusOnly does not look at bidAmountData.
        if (bookingData.getStatus() == 8 && (topayApplicable || codApplicable) && bidAmountData.getStatus() == 1){
            showReceivedCashDialog(topayApplicable,codApplicable);
        }
        Log.d("Status",""+bookingData.getStatus());
        currentPlusOne = bookingData.getStatus() + 1;
        Log.d("Status",""+currentPlusOne);
        // as in the click listener, status 8 with a physical POD skips one step
        setTamilString(buttonDriverAction, Constants.chooseStatus(currentStatus == 8 && physicalpod == 1 ? currentPlusOne + 1 : currentPlusOne));
        newStatus = currentPlusOne + 1;

    }

    /**
     * Only the driver action button is wired to this listener; it is attached at the end of
     * loadDataOnView, so taps are possible only after the booking has loaded.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == buttonDriverAction){

                //with a physical POD the status following 8 is skipped
                int plusOne;
                // Example: current 8 with POD 1 sends 10, current 8 with POD 0 sends 9, and
                // current 4 sends 5. currentStatus is refreshed from each server reply, so
                // repeated taps follow the server's status.
                if (currentStatus == 8 && physicalpod == 1)
                    plusOne = currentStatus + 2;
                else
                    plusOne = currentStatus + 1;
                // No status is sent while checkGPSStatus reports false. switchonGPS is called
                // instead, and the driver has to tap again afterwards.
                if (checkGPSStatus())
                    updatingStatus(plusOne);
                else {
                    switchonGPS();
                }
            }
        }

    };

    //sending update Status to server with the new status
    public void updatingStatus(int status){
        // The update body is JSON holding only the new status and the booking reference.
        HttpRequestData httpRequestData = new HttpRequestData();
        httpRequestData.setStatus(status);
        httpRequestData.setBookingRefNo(bookingRefNo);
        Log.d("Booking", gson.toJson(httpRequestData));
        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler myTask =new DatabaseHandler(BookingDetailsActivity.this, this);
            myTask.execute(new String[]{Constants.URL_Driver_Updates, gson.toJson(httpRequestData)});
            // The flag is raised only when a request is dispatched, so a tap made offline does not
            // change how the next reply is read.
            updateStatusOnly = true;
        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
    }

    public void updateStatusOnly(String status){
        updateStatusOnly = false;
        // This reply is a bare BookingData rather than the ResponseData envelope used on the first
        // load. currentStatus and physicalpod are taken from it so the next tap starts from the
        // server's values.
        BookingData bookingData1 = gson.fromJson(status, BookingData.class);
        currentStatus = bookingData1.getStatus();
        physicalpod = bookingData1.getPhysicalPOD();

        // These branches mirror the click listener's step rule: status 8 with POD 1 advances by
        // two, and any status other than 8, or 8 with POD 0, advances by one. Status 8 with any
        // other POD value leaves the label unchanged.
        if (bookingData1.getStatus() == 8 && bookingData1.getPhysicalPOD() == 1){
            int newStatus = bookingData1.getStatus() +2;
            setTamilString(buttonDriverAction, Constants.chooseStatus(newStatus));
        }else if (bookingData1.getStatus() !=8 || (bookingData1.getStatus() == 8
                && bookingData1.getPhysicalPOD() == 0) ) {
            int newStatus = bookingData1.getStatus() + 1;
            setTamilString(buttonDriverAction, Constants.chooseStatus(newStatus));

        }
        // Uses the statusUpto computed at load time. Nothing here makes the button visible again,
        // so once hidden it stays hidden while this screen is open.
        if (bookingData1.getStatus() >= statusUpto || bookingData1.getStatus() < 3)
            buttonDriverAction.setVisibility(View.GONE);

        // Reaching status 8 through a live update opens the cash screen whenever to-pay or COD
        // applies.
        if (bookingData1.getStatus() == 8 && (topayApplicable || codApplicable)){
            showReceivedCashDialog(topayApplicable,codApplicable);
        }
    }

    //starting the Cash Dialog after cash is received at Drop Point
    public void showReceivedCashDialog(boolean topayApplicable,boolean codApplicable){
        // Request code 100 is matched in onActivityResult. The two flags and the booking reference
        // tell CashReceivedActivity which amounts apply and to which booking.
        Intent intent = new Intent(BookingDetailsActivity.this, CashReceivedActivity.class);
        intent.putExtra("topayApplicable", topayApplicable);
        intent.putExtra("codApplicable", codApplicable);
        intent.putExtra("bookingRefNo", bookingRefNo);
        startActivityForResult(intent,100);
    }

    /**
     * Sets the Bamini face and a fixed text size of 25, then shows the value after
     * TamilUtil.convertToTamil with mode 1. The action button is the only view passed to it here.
     */
    public void setTamilString(TextView textView, String value) {
        //setting the font type to TextView
        textView.setTypeface(tfBamini);

        //Encoding the String into Tamil bamini Font
        String tamil = TamilUtil.convertToTamil(1, value);
        textView.setTextSize(25);
        textView.setText(tamil);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated main menu show in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean state;
        switch (item.getItemId()) {

            // The up arrow closes this screen; every other item is passed to the superclass.
            case android.R.id.home:
                state = true;
                finish();
                break;

            default:
                state = super.onOptionsItemSelected(item);
        }

        return state;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult()", Integer.toString(resultCode));

        switch (requestCode) {
            // closeParent is read only when a result intent exists. A null intent, for example
            // after a back press from the cash screen, keeps this screen open.
            case 100:
                boolean closeParent = data != null && data.getBooleanExtra("closeParent", false);
                if (closeParent)
                    finish();

                break;

            // Request code 1000 is handled as the result of the location prompt. On cancel a toast
            // is shown and switchonGPS is called again.
            case 1000:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        alertUtils.makeToast("Location enabled by user!");
                        break;
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        alertUtils.makeToast("Location not enabled, user cancelled.");
                        switchonGPS();
                        break;
                    default:
                        break;
                }
                break;
        }
    }



    /**
     * For one-way bookings the pickup contact comes from the allocation's consigner. The delivery
     * list is parsed from its JSON string. The first loop lists every commodity with its
     * description under the pickup section. The second loop builds one card per consignee, listing
     * that consignee's commodities without descriptions.
     */
    private void singleOrMultipleDelivery(){

        LayoutInflater layoutInflater;

        textViewName.setText(allocatedDetailData.getConsignerName());
        textViewMobile.setText(allocatedDetailData.getConsignerMobile());
        textViewPickupAddress.setText(bookingData.getPickupLandmark());
        textViewPickupLandMark.setText(bookingData.getPickupAddress());


        List<AddressData> addressDataList = gson.fromJson(bookingData.getDeliveryAddresList(),
                new TypeToken<ArrayList<AddressData>>(){}.getType());

        // Constants.CommodityLisr combines the booking with the parsed addresses to produce the
        // full commodity list shown under the pickup section.
        List<CommodityData> commodityDataList = Constants.CommodityLisr(bookingData,addressDataList);
        for (CommodityData data : commodityDataList) {

            layoutInflater = getLayoutInflater();
            View newView = layoutInflater.inflate(R.layout.content_commodity_single, null);

            TextView textViewSlno = (TextView) newView.findViewById(R.id.slNo);
            TextView textViewCommodity = (TextView) newView.findViewById(R.id.commodity);
            TextView textViewDesc_label_tn = (TextView) newView.findViewById(R.id.desc_tn);
            textViewDesc_label_tn.setText(Constants.convertToTamil(this,"tpguk; ",1.2f));
            TextView textViewDesc = (TextView) newView.findViewById(R.id.commodityDescription);

            //ordinator number
            int slno = commodityDataList.indexOf(data) +1;
            textViewSlno.setText(""+slno+".");
            // Example: 4 nos, packing Box, commodity Rice and weight 50 give "4 Box of Rice = 50
            // Kgs". The weight is shown as stored, unlike round-trip rows, which multiply count by
            // weight.
            textViewCommodity.setText(data.getNos()+" "+data.getPackingType()+" of "+data.getCommodity()+" = "+data.getWeight()+" Kgs");
            textViewDesc.setText(data.getDescription());
            linearLayoutCommodity.addView(newView);
        }

        // Consignee cards are appended to this container in the order of the parsed delivery list.
        LinearLayout linearLayoutForm = (LinearLayout) findViewById(R.id.layoutConsignee);

        for (AddressData dataList:addressDataList) {
            layoutInflater = getLayoutInflater();
            View newView = layoutInflater.inflate(R.layout.content_consignee_each, null);

            TextView editTextName = (TextView) newView.findViewById(R.id.consigneeName);
            TextView editTextMobile = (TextView) newView.findViewById(R.id.consigneeMobile);
            TextView editTextArea = (TextView) newView.findViewById(R.id.dropArea);
            TextView editTextLandmark = (TextView) newView.findViewById(R.id.dropLandmark);
            TextView editTextAddress = (TextView) newView.findViewById(R.id.dropAddress);

            ((TextView)newView.findViewById(R.id.labelName)).setText(Constants.convertToTamil(this, "ngau;"));
            ((TextView)newView.findViewById(R.id.lablePhone)).setText(Constants.convertToTamil(this, "nkhigy;"));
            ((TextView)newView.findViewById(R.id.labelDropArea)).setText(Constants.convertToTamil(this, ",wf;Fk; Vupah"));
            ((TextView)newView.findViewById(R.id.labelDropLandmark)).setText(Constants.convertToTamil(this, "mUfpy; cs;s ,lk;"));
            ((TextView)newView.findViewById(R.id.lableDropAddress)).setText(Constants.convertToTamil(this, ",wf;Fk; ,lk;"));
            ((TextView)newView.findViewById(R.id.labelcommodity1)).setText(Constants.convertToTamil(this, "ruf;F"));

            editTextName.setText(dataList.getName());
            editTextMobile.setText(dataList.getMobile());
            editTextAddress.setText(dataList.getAddress());
            editTextArea.setText(dataList.getArea());
            editTextLandmark.setText(dataList.getLandmark());

            LinearLayout commodityLayout = (LinearLayout) newView.findViewById(R.id.commodityLayout);
            // Constants.commodityListForConsignee selects the booking's commodities for this one
            // consignee, and each is shown as its own row in the card.
            List<CommodityData> CommodityList = Constants.commodityListForConsignee(bookingData, dataList);
            for (CommodityData commodityData : CommodityList) {
                layoutInflater = getLayoutInflater();
                View commodityView = layoutInflater.inflate(R.layout.content_commodity_single, null);

                TextView textViewSlno = (TextView) commodityView.findViewById(R.id.slNo);
                TextView textViewCommodity = (TextView) commodityView.findViewById(R.id.commodity);

                TextView textViewDesc = (TextView) commodityView.findViewById(R.id.commodityDescription);
                TextView textViewDesc_label_tn = (TextView) commodityView.findViewById(R.id.desc_tn);
                // Descriptions are hidden inside consignee cards; they are shown once in the
                // pickup list above.
                textViewDesc.setVisibility(View.GONE);
                textViewDesc_label_tn.setVisibility(View.GONE);

                //ordinator number
                int slno = CommodityList.indexOf(commodityData) + 1;
                textViewSlno.setText("" + slno + ".");
                textViewCommodity.setText(commodityData.getNos() + " " + commodityData.getPackingType() + " of " +
                        commodityData.getCommodity() + " = " + commodityData.getWeight() + " Kgs");

                commodityLayout.addView(commodityView);

            }
            linearLayoutForm.addView(newView);
        }

    }

    /**
     * For round trips the first list entry is the pickup point. It fills the top contact fields
     * and is removed, so the consignee loop covers only the later stops. Pickup rows show only
     * their loading part. Each later stop shows a loading part and an unloading part, and each
     * part is hidden when its count is 0.
     */
    private void roundTripDelivery(){
        LayoutInflater layoutInflater ;
        View newView;

        List<LoadUnLoadData> addressDataList = gson.fromJson(bookingData.getDeliveryAddresList(),
                new TypeToken<ArrayList<LoadUnLoadData>>(){}.getType());

        // The list must hold at least one entry, because its first element is taken as the pickup
        // stop.
        LoadUnLoadData data1 = addressDataList.get(0);
        addressDataList.remove(0);

        textViewName.setText(data1.getName());
        textViewMobile.setText(data1.getMobile());

        textViewPickupAddress.setText(data1.getLandmark());
        textViewPickupLandMark.setText(data1.getAddress());

        List<CommodityLoadUnLoad> loadUnLoadList =Constants.CommodityLisr(bookingData, data1);

        for (CommodityLoadUnLoad data : loadUnLoadList) {
            layoutInflater = getLayoutInflater();
            newView = layoutInflater.inflate(R.layout.content_commodity_load_unload, null);

            LinearLayout layoutUnLoad = (LinearLayout) newView.findViewById(R.id.unloadingLayout);
            // The pickup point only loads goods, so its unloading section is always hidden.
            layoutUnLoad.setVisibility(View.GONE);

            // Example: loading count 3 of a commodity weighing 20 shows "3 ... = 60 Kgs", since
            // the weight is multiplied by the count.
            if (data.getLoadingCount() != 0){

                TextView textViewSlno = (TextView) newView.findViewById(R.id.slNoLoad);
                TextView textViewCommodity = (TextView) newView.findViewById(R.id.commodityLoad);
                TextView textViewDesc = (TextView) newView.findViewById(R.id.commodityDescription_load);
                TextView textViewDesc_label_tn = (TextView) newView.findViewById(R.id.desc_tn_load);
                textViewDesc.setVisibility(View.GONE);
                textViewDesc_label_tn.setVisibility(View.GONE);

                textViewSlno.setText(Constants.convertToTamil(this,"Vw;Wjy;: "));
                textViewCommodity.setText(""+data.getLoadingCount()+""+" "+data.getPackingType()+" of "+data.getCommodity()+""+" = "+
                        data.getLoadingCount() * data.getWeight()+" Kgs");
            }else{
                LinearLayout layout = (LinearLayout) newView.findViewById(R.id.loadingLayout);
                layout.setVisibility(View.GONE);
            }

            linearLayoutCommodity.addView(newView);
        }

        LinearLayout linearLayoutForm = (LinearLayout) findViewById(R.id.layoutConsignee);

        // Only the stops after the removed pickup entry reach this loop.
        for (LoadUnLoadData dataList:addressDataList) {
            layoutInflater = getLayoutInflater();
            newView = layoutInflater.inflate(R.layout.content_consignee_each, null);

            TextView editTextName = (TextView) newView.findViewById(R.id.consigneeName);
            TextView editTextMobile = (TextView) newView.findViewById(R.id.consigneeMobile);
            TextView editTextArea = (TextView) newView.findViewById(R.id.dropArea);
            TextView editTextLandmark = (TextView) newView.findViewById(R.id.dropLandmark);
            TextView editTextAddress = (TextView) newView.findViewById(R.id.dropAddress);


            ((TextView)newView.findViewById(R.id.labelName)).setText(Constants.convertToTamil(this, "ngau;"));
            ((TextView)newView.findViewById(R.id.lablePhone)).setText(Constants.convertToTamil(this, "nkhigy;"));
            ((TextView)newView.findViewById(R.id.labelDropArea)).setText(Constants.convertToTamil(this, "Vw;Wk; Vupah"));
            ((TextView)newView.findViewById(R.id.labelDropLandmark)).setText(Constants.convertToTamil(this, "mUfpy; cs;s ,lk;"));
            ((TextView)newView.findViewById(R.id.lableDropAddress)).setText(Constants.convertToTamil(this, ",wf;Fk; ,lk;"));
            ((TextView)newView.findViewById(R.id.labelcommodity1)).setText(Constants.convertToTamil(this, "ruf;F"));

            editTextName.setText(dataList.getName());
            editTextMobile.setText(dataList.getMobile());
            editTextAddress.setText(dataList.getAddress());
            editTextArea.setText(dataList.getArea());
            editTextLandmark.setText(dataList.getLandmark());

            Log.d("Each Consignee", gson.toJson(dataList));
            // The same CommodityLisr overload used for the pickup stop is called per stop, giving
            // that stop's load and unload counts for each commodity.
            List<CommodityLoadUnLoad> commodityDataforConsignee = Constants.CommodityLisr(bookingData, dataList);

            Log.d("Consignee", gson.toJson(commodityDataforConsignee));

            LinearLayout commodityLayout = (LinearLayout) newView.findViewById(R.id.commodityLayout);

            for (CommodityLoadUnLoad commodityData : commodityDataforConsignee) {
                layoutInflater = getLayoutInflater();
                View commodityView = layoutInflater.inflate(R.layout.content_commodity_load_unload, null);

                // The loading part of a stop's row is filled only when its loading count is not 0;
                // otherwise that part is hidden.
                if (commodityData.getLoadingCount() !=0){
                    TextView textViewSlno = (TextView) commodityView.findViewById(R.id.slNoLoad);
                    TextView textViewCommodity = (TextView) commodityView.findViewById(R.id.commodityLoad);

                    TextView textViewDesc = (TextView) commodityView.findViewById(R.id.commodityDescription_load);
                    TextView textViewDesc_label_tn = (TextView) commodityView.findViewById(R.id.desc_tn_load);
                    textViewDesc.setVisibility(View.GONE);
                    textViewDesc_label_tn.setVisibility(View.GONE);

                    textViewSlno.setText(Constants.convertToTamil(this,"Vw;Wjy;: "));
                    textViewCommodity.setText(""+commodityData.getLoadingCount()+""+" "+commodityData.getPackingType()+" of "+commodityData.getCommodity()+""+" = "+
                            commodityData.getLoadingCount() * commodityData.getWeight()+" Kgs");

                }else{
                    LinearLayout layout = (LinearLayout) commodityView.findViewById(R.id.loadingLayout);
                    layout.setVisibility(View.GONE);
                }
                // The unloading part follows the same rule: it is filled when its count is not 0,
                // with a weight of count times unit weight; otherwise it is hidden. A row with
                // both counts at 0 is still added, with both parts hidden.
                if (commodityData.getUnloadingCount() !=0){
                    TextView textViewSlno = (TextView) commodityView.findViewById(R.id.slNo_unLoad);
                    TextView textViewCommodity = (TextView) commodityView.findViewById(R.id.commodity_unload);

                    TextView textViewDesc = (TextView) commodityView.findViewById(R.id.commodityDescription_unload);
                    TextView textViewDesc_label_tn = (TextView) commodityView.findViewById(R.id.desc_tn_unload);
                    textViewDesc.setVisibility(View.GONE);
                    textViewDesc_label_tn.setVisibility(View.GONE);

                    textViewSlno.setText(Constants.convertToTamil(this,",wf;Fjy;: "));
                    textViewCommodity.setText(""+commodityData.getUnloadingCount()+""+" "+commodityData.getPackingType()+" of "+commodityData.getCommodity()+""+" = "+
                            commodityData.getUnloadingCount() * commodityData.getWeight()+" Kgs");

                }else{
                    LinearLayout layout = (LinearLayout) commodityView.findViewById(R.id.unloadingLayout);
                    layout.setVisibility(View.GONE);
                }

                commodityLayout.addView(commodityView);

            }
            linearLayoutForm.addView(newView);
        }
    }
}
