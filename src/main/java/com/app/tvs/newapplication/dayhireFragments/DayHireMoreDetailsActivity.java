/*
 * Shows the full details of one day-hire booking, fetched from the server by its reference number.
 * onCreate binds the layout, sets the fixed labels through Constants.convertToTamil and, when the
 * network is available, starts a DatabaseHandler request with this activity as listener. The reply
 * arrives later in onTaskComplete, which parses it with Gson and fills the value views, so those
 * views must already be bound in onCreate before the request starts. With no network only a toast
 * is shown, and the value views keep whatever the layout gives them.
 */
package com.app.tvs.newapplication.dayhireFragments;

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
import com.app.tvs.newapplication.data.AllocatedDetailData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.ResponseData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;

/**
 * Implements AsyncTaskCompleteListener<String> so that DatabaseHandler can hand back the raw JSON
 * reply body as a string to onTaskComplete.
 */
public class DayHireMoreDetailsActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String>{
    private PreferencesUtils preferencesUtils;
    private ConstantUtils constantUtils;
    private  AlertUtils alertUtils;
    private Toolbar toolbar;
    Typeface tfBamini;
    /**
     * Reference number of the booking to show, read from the launching intent's "bookingRefNo"
     * extra; it is 0 when the extra is absent.
     */
    int bookingRefNo=0;
    int currentStatus=0;
    int newStatus=0;
    private LinearLayout linearLayoutBottom;
    private Gson gson=new Gson();
    private TextView textViewPickupAddress,textViewPickupLandMark;
    private TextView textViewKilometers,textViewHours,textViewWeight;
    private TextView textViewPickupDateTime,textViewName,textViewMobile;
    private TextView vehicleModel,vehicleType,commodityFit,loadman,payment;
    private TextView pod,pod_delivery,textViewPickupArea;
    /**
     * Both objects are filled only in onTaskComplete, from one reply: the booking from its
     * stringData and the allocation details from its message text.
     */
    private AllocatedDetailData allocatedDetailData;
    private BookingData bookingData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dayhire_details);
        tfBamini= Typeface.createFromAsset(getAssets(), "Bamini.ttf");
        preferencesUtils=new PreferencesUtils(this);
        constantUtils=new ConstantUtils(this);
        alertUtils=new AlertUtils(this);
        /**
         * Setting toolbar as the ActionBar with setSupportActionBar() call
         */
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Constants.convertToTamil(this,getString(R.string.tn_load_info)));
        linearLayoutBottom=(LinearLayout)findViewById(R.id.bottomLayout);
        // The bottom layout is hidden on this screen, so none of its controls can be used here.
        linearLayoutBottom.setVisibility(View.GONE);

        // Each fixed label is passed through Constants.convertToTamil before it is set, in the
        // same way as the toolbar title above.
        TextView labelName=(TextView)findViewById(R.id.labelName);
        labelName.setText(Constants.convertToTamil(this,"ngau;"));
        TextView lablePhone=(TextView)findViewById(R.id.lablePhone);
        lablePhone.setText(Constants.convertToTamil(this,"nkhigy;"));
        TextView labelPickup=(TextView)findViewById(R.id.labelPickup);
        labelPickup.setText(Constants.convertToTamil(this,"Vw;Wk; Vupah"));
        TextView lableLandMark=(TextView)findViewById(R.id.lableLandMark);
        lableLandMark.setText(Constants.convertToTamil(this,"mUfpy; cs;s ,lk;"));
        TextView lableAddress=(TextView)findViewById(R.id.lableAddress);
        lableAddress.setText(Constants.convertToTamil(this,"Vw;Wk; ,lk;"));
        TextView labelPickupDate=(TextView)findViewById(R.id.labelPickupdate);
        labelPickupDate.setText(Constants.convertToTamil(this,"Vw;Wk; Neuk;"));
        TextView labelApproxKms=(TextView)findViewById(R.id.labelApproxKilometers);
        labelApproxKms.setText(Constants.convertToTamil(this,"fpNyhkPl;lu;"));
        TextView labelApproxHrs=(TextView)findViewById(R.id.labelApproxHours);
        labelApproxHrs.setText(Constants.convertToTamil(this,"Ntiy Neuk;"));
        TextView labelApproxWeight=(TextView)findViewById(R.id.labelApproxWeight);
        labelApproxWeight.setText(Constants.convertToTamil(this,"nkhj;j vil"));
        TextView vehicleModelLabel=(TextView)findViewById(R.id.vehicleModelLabel);
        vehicleModelLabel.setText(Constants.convertToTamil(this,"thfd khly;"));
        TextView vehicleTypeLabel=(TextView)findViewById(R.id.vehicleTypeLabel);
        vehicleTypeLabel.setText(Constants.convertToTamil(this,"thfd tif"));
        TextView commodityFitLabel=(TextView)findViewById(R.id.commodityFitLabel);
        commodityFitLabel.setText(Constants.convertToTamil(this,"nfhz;L nry;Yk; " +
                "nghUs; thfdj;jpw;Fs; nghUe;Jk;"));
        TextView loadmanLabel=(TextView)findViewById(R.id.loadmanLabel);
        loadmanLabel.setText(Constants.convertToTamil(this,"cjtpahsu;fs; Njit"));
        TextView paymentLabel=(TextView)findViewById(R.id.paymentLabel);
        paymentLabel.setText(Constants.convertToTamil(this,"gzk; nrYj;Jk; Kiw"));
        TextView PODLabel=(TextView)findViewById(R.id.PODLabel);
        PODLabel.setText(Constants.convertToTamil(this,"Njit"));
        // These value views stay empty until onTaskComplete fills them, and onTaskComplete must
        // not run before this binding is done.
        textViewName=(TextView)findViewById(R.id.consigneeName);
        textViewMobile=(TextView)findViewById(R.id.consigneeMobile);
        textViewPickupArea=(TextView)findViewById(R.id.pickupArea);
        textViewPickupAddress=(TextView)findViewById(R.id.landMark);
        textViewPickupLandMark=(TextView)findViewById(R.id.address);

        textViewPickupDateTime=(TextView)findViewById(R.id.pickeuDateTime);
        textViewKilometers=(TextView)findViewById(R.id.approxKilometers);
        textViewHours=(TextView)findViewById(R.id.approxHours);
        textViewWeight=(TextView)findViewById(R.id.approxWeight);
        vehicleModel=(TextView)findViewById(R.id.vehicleModel);
        vehicleType=(TextView)findViewById(R.id.vehicleType);
        commodityFit=(TextView)findViewById(R.id.commodityFit);
        loadman=(TextView)findViewById(R.id.loadman);
        payment=(TextView)findViewById(R.id.payment);
        pod=(TextView)findViewById(R.id.pod);
        pod_delivery=(TextView)findViewById(R.id.pod_delivery);
        // A missing extra gives 0, which is still sent to the server below.
        bookingRefNo=getIntent().getIntExtra("bookingRefNo",0);
        // The request is only started when the network is enabled; otherwise onTaskComplete is
        // never called for this screen.
        if(preferencesUtils.isNetworkEnabled()){
            DatabaseHandler databaseHandler=new DatabaseHandler(this,this);
            // The second array element is the reference number as a decimal string, read again
            // from the intent; for example, an extra of 1042 is sent as "1042".
            databaseHandler.execute(new String[]{Constants.URL_Bid_conf_Data,"" + getIntent().getIntExtra("bookingRefNo", 0)});
        }else{
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
    }

    @Override
    public void onTaskComplete(String result) {
        // The reply is parsed in two stages: first into ResponseData, and then its stringData and
        // message fields, which hold JSON text themselves, are parsed again below.
        ResponseData responseData=gson.fromJson(result,ResponseData.class);
        // An error reply carries no booking: its message is shown instead.
        if(responseData.getStringData()==null){
            alertUtils.makeToast(responseData.getMessage());
            return;
        }
        Log.d("More",responseData.getStringData());
        bookingData=gson.fromJson(responseData.getStringData(),BookingData.class);
        // On a successful reply the message field holds allocation JSON rather than text for the
        // user, so it is parsed as AllocatedDetailData.
        allocatedDetailData=gson.fromJson(responseData.getMessage(),AllocatedDetailData.class);
        // A Tamil pickup area is preferred and converted for display; only when it is null is the
        // plain pickup area shown as it is.
        if(bookingData.getPickupAreaTamil()!=null) {
            textViewPickupArea.setText(Constants.convertToTamil(this, bookingData.getPickupAreaTamil()));
        }else{
            textViewPickupArea.setText(bookingData.getPickupArea());
        }
        textViewPickupAddress.setText(bookingData.getPickupLandmark());
        textViewPickupLandMark.setText(bookingData.getPickupAddress());
        // Date and time are joined with a comma and no space, each in the form the server sent.
        textViewPickupDateTime.setText(bookingData.getPickupDate()+","+bookingData.getPickupTime());
        textViewName.setText(allocatedDetailData.getConsignerName());
        textViewMobile.setText(allocatedDetailData.getConsignerMobile());
        // Units are appended in English, so an approxKms of 25 shows "25 Kms"; hours and weight
        // follow the same pattern.
        textViewKilometers.setText(bookingData.getApproxKms()+" Kms");
        textViewHours.setText(bookingData.getApproxHrs()+" Hrs");
        textViewWeight.setText(bookingData.getApproxWeight()+" Kgs");
        vehicleModel.setText(bookingData.getVehicleModel());
        // Only a vehicle type of 1 shows "Open"; every other value, including 0, shows "Closed".
        if(bookingData.getVehicleType()==1){
            vehicleType.setText("Open");
        }else{
            vehicleType.setText("Closed");
        }
        // A commodityFit of 1 picks the first converted text; any other value picks the second,
        // which is also used for loading and physicalPOD below.
        if(bookingData.getCommodityFit()==1){
            commodityFit.setText(Constants.convertToTamil(this,"Mk;"));
        }else{
            commodityFit.setText(Constants.convertToTamil(this,",y;iy"));
        }

        // When loading is 1, the floor number is embedded in the text, and then a lift phrase
        // chosen by lift == 1 is appended to the text already shown. Any other loading value gets
        // the same text as a commodityFit that is not 1.
        if(bookingData.getLoading()==1){
            loadman.setText(Constants.convertToTamil(this,"Mk;> "+bookingData.getFloorNo() +" tJ khbapy;"));
            if(bookingData.getLift()==1){
                loadman.setText(Constants.convertToTamil(this,loadman.getText()+">ypg;l;" +
                        " trjp cs;sJ"));

            }else{
                loadman.setText(Constants.convertToTamil(this,loadman.getText()+">ypg;l;" +
                        " trjp ,y;iy"));
            }
        }else{
            loadman.setText(Constants.convertToTamil(this,",y;iy"));
        }
        // Payment codes 0 to 3 each set their own text, and only code 2 also makes pod_delivery
        // visible. Any other code leaves both payment and pod_delivery as the layout set them.
        if(bookingData.getPayment()==1){
            payment.setText(Constants.convertToTamil(this,"Vw;Wk; NghJ"));
        }else if(bookingData.getPayment()==0){
            payment.setText(Constants.convertToTamil(this,",wf;Fk; NghJ"));
        }else if(bookingData.getPayment()==2){
            pod_delivery.setVisibility(View.VISIBLE);
            payment.setText(Constants.convertToTamil(this,"f;F gpwF"));
        }else if(bookingData.getPayment()==3){
            payment.setText(Constants.convertToTamil(this,"Xg;ge;j mbg;gilapy;"));
        }

        // A physicalPOD of 1 gets the same converted text as a commodityFit of 1; any other value
        // gets the other text.
        if(bookingData.getPhysicalPOD()==1){
            pod.setText(Constants.convertToTamil(this,"Mk;"));
        }else{
            pod.setText(Constants.convertToTamil(this,",y;iy"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue=false;
        // The home (up) item finishes this activity; every other item goes to the superclass, and
        // its result is returned.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                returnValue=true;
                break;
            default:
                returnValue=super.onOptionsItemSelected(item);
                break;
        }
        return  returnValue;
    }
}
