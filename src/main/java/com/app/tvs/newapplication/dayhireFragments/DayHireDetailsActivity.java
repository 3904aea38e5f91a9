/*
 * Shows one day-hire booking to a driver and lets the driver move it forward one status at a time.
 * onCreate fetches booking data for the bookingRefNo intent extra through DatabaseHandler. That
 * fetch and every later status update report back to onTaskComplete. The updateStatusOnly flag,
 * set right after an update request starts, decides whether a reply fills the whole view or only
 * refreshes the action button. currentStatus, physicalpod and statusUpto, taken from the replies,
 * decide which status the button sends and when the button is hidden. At status 8 with to-pay or
 * COD due, CashReceivedActivity opens for a result, and its closeParent extra can close this
 * screen too.
 */
package com.app.tvs.newapplication.dayhireFragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.AllocatedDetailData;
import com.app.tvs.newapplication.data.BidAmountData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.data.HttpRequestData;
import com.app.tvs.newapplication.data.ResponseData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.transporter.CashReceivedActivity;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.app.tvs.newapplication.utils.TamilUtil;
import com.google.gson.Gson;
import com.stsdriver.gpslibrary.GPS;

/**
 * Extends GPS, which supplies checkGPSStatus and switchonGPS for the click listener, and
 * implements the listener interface so DatabaseHandler replies arrive in onTaskComplete.
 */
public class DayHireDetailsActivity extends GPS implements AsyncTaskCompleteListener<String> {
    private TextView textViewName,textViewMobile,
            textViewPickupArea,textViewPickupAddress,
            textViewPickupLandMark,textViewPickupDateTime,textViewKms,textViewHrs,textViewWeight,vehicleModel,vehicleType,commodityFit,loadman,payment,pod,pod_delivery;

    private EditText editTextTopayCash,editTextCODCash, editTextBidAmount;
    private LinearLayout linearLayoutBottom, topayLayout, codLayout,topayCashLayout, codCashLayout;
    private Toolbar toolbar;
    private Button buttonDriverAction;
    private TextView textViewAmountLabel;
    private boolean topayApplicable, codApplicable;
    /**
     * Stays 0 when the intent has no bookingRefNo extra; sent with every status update.
     */
    int bookingRefNo = 0;
    /**
     * The booking's status plus one, used to pick the button label.
     */
    int currentPlusOne=0;
    int newStatus=0;
    int currentStatus=0;
    /**
     * Status at which the action button disappears, chosen from payment mode and physical POD in
     * loadDataOnView. It stays 0 when payment is none of 0 to 3, and then the button is hidden for
     * any non-negative status.
     */
    int statusUpto=0;
    int   topayCashInt=0 ,codCashInt=0;


    private BookingData bookingData;
    private AllocatedDetailData allocatedDetailData;

    private BidAmountData bidAmountData;
    private Gson gson;
    private AlertUtils alertUtils;
    private PreferencesUtils preferencesUtils;
    private ConstantUtils constantUtils;
    /**
     * Read by onTaskComplete to route a reply, and cleared at the start of
     * updateStatusOnly(String).
     */
    private boolean updateStatusOnly=false;
    /**
     * 1 when the booking needs a physical POD; at status 8 this makes the button send 10 instead
     * of 9.
     */
    private int physicalpod=0;

    /**
     * Returns false to the base class; GPS is instead checked on each button press in
     * clickListener.
     */
    @Override
    public boolean forceGPSON(){
        return  false;
    }
    /**
     * Loaded in onCreate and applied by setTamilString; it is null before onCreate runs.
     */
    Typeface tfBamini;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dayhire_details);

        tfBamini = Typeface.createFromAsset(getAssets(), "Bamini.ttf");
        gson = new Gson();
        preferencesUtils = new PreferencesUtils(DayHireDetailsActivity.this);
        constantUtils = new ConstantUtils(DayHireDetailsActivity.this);
        alertUtils=new AlertUtils(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String title=getIntent().getStringExtra("title");
        // The title extra is passed through convertToTamil before it is shown.
        getSupportActionBar().setTitle(Constants.convertToTamil(this, title));

        ((TextView) findViewById(R.id.labelName)).setText(Constants.convertToTamil(this, "ngau;"));
        ((TextView) findViewById(R.id.lablePhone)).setText(Constants.convertToTamil(this, "nkhigy;"));
        ((TextView) findViewById(R.id.labelPickup)).setText(Constants.convertToTamil(this, "Vw;Wk; Vupah"));
        ((TextView) findViewById(R.id.lableLandMark)).setText(Constants.convertToTamil(this, "mUfpy; cs;s ,lk;"));
        ((TextView) findViewById(R.id.lableAddress)).setText(Constants.convertToTamil(this, "Vw;Wk; ,lk;"));
        ((TextView) findViewById(R.id.labelPickupdate)).setText(Constants.convertToTamil(this, "Vw;Wk; Neuk;"));

        ((TextView) findViewById(R.id.labelApproxKilometers)).setText(Constants.convertToTamil(this, getResources().getString(R.string.tn_kms)));
        ((TextView) findViewById(R.id.subLabelApproxKilometers)).setText(Constants.convertToTamil(this, getResources().getString(R.string.tn_subKms)));

        ((TextView) findViewById(R.id.labelApproxHours)).setText(Constants.convertToTamil(this, getResources().getString(R.string.tn_hireTime)));
        ((TextView) findViewById(R.id.subLabelApproxHours)).setText(Constants.convertToTamil(this, getResources().getString(R.string.tn_hrs)));

        ((TextView) findViewById(R.id.labelApproxWeight)).setText(Constants.convertToTamil(this, "nkhj;j vil"));
        ((TextView) findViewById(R.id.subLabelApproxWeight)).setText(Constants.convertToTamil(this, "fpNyh"));

        ((TextView) findViewById(R.id.vehicleModelLabel)).setText(Constants.convertToTamil(this, "thfd khly;"));
        ((TextView) findViewById(R.id.vehicleTypeLabel)).setText(Constants.convertToTamil(this, "thfd tif"));
        ((TextView) findViewById(R.id.commodityFitLabel)).setText(Constants.convertToTamil(this, "nfhz;L nry;Yk; nghUs; thfdj;jpw;Fs; nghUe;Jk;"));
        ((TextView) findViewById(R.id.loadmanLabel)).setText(Constants.convertToTamil(this, "cjtpahsu;fs; Njit"));
        ((TextView) findViewById(R.id.paymentLabel)).setText(Constants.convertToTamil(this, "gzk; nrYj;Jk; Kiw"));
        ((TextView) findViewById(R.id.PODLabel)).setText(Constants.convertToTamil(this, "Njit"));
        ((TextView) findViewById(R.id.amountLabel)).setText(Constants.convertToTamil(this, ",e;j NyhLf;fhd njhif"));

        linearLayoutBottom = (LinearLayout) findViewById(R.id.bottomLayout);
        topayLayout = (LinearLayout) findViewById(R.id.topayLayout);
        codLayout = (LinearLayout) findViewById(R.id.codLayout);
        topayCashLayout = (LinearLayout) findViewById(R.id.topayCashLayout);
        codCashLayout = (LinearLayout) findViewById(R.id.codCashLayout);

        textViewName = (TextView) findViewById(R.id.consigneeName);
        textViewMobile = (TextView) findViewById(R.id.consigneeMobile);
        textViewPickupArea = (TextView) findViewById(R.id.pickupArea);
        // The field names are crossed with their views: textViewPickupAddress is the landMark view
        // and later shows the landmark, while textViewPickupLandMark is the address view and shows
        // the address.
        textViewPickupAddress = (TextView) findViewById(R.id.landMark);
        textViewPickupLandMark = (TextView) findViewById(R.id.address);
        textViewPickupDateTime = (TextView) findViewById(R.id.pickeuDateTime);

        textViewKms = (TextView) findViewById(R.id.approxKilometers);
        textViewHrs = (TextView) findViewById(R.id.approxHrs);
        textViewWeight = (TextView) findViewById(R.id.approxWeight);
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

        bookingRefNo = getIntent().getIntExtra("bookingRefNo", 0);



        // Without network no request is made, so onTaskComplete never runs and the fields stay
        // empty.
        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(DayHireDetailsActivity.this, DayHireDetailsActivity.this);
            // updateStatusOnly is still false here, so this reply goes to loadDataOnView. The
            // reference number is sent as a decimal string, "0" when the extra is absent.
            databaseHandler.execute(Constants.URL_Bid_conf_Data, getIntent().getIntExtra("bookingRefNo", 0) + "");
        } else {

            alertUtils.makeToast(getString(R.string.internet_warning));
        }

    }

    @Override
    public void onTaskComplete(String result) {
        // A reply that is not valid JSON is shown as a toast, and neither handler runs, so
        // updateStatusOnly keeps its value.
        if (Constants.isJSONValid(result)) {
            if (updateStatusOnly==false) {
                loadDataOnView(result);
                Log.d("New Update Status", "Loading view");
            }
            else {
                updateStatusOnly(result);
                Log.d("New Update Status", "updating Status");
                Log.d("New Update Status", result);
            }

        }else {
            alertUtils.makeToast(result);
        }
    }

    /**
     * Attached to the button only in loadDataOnView, so the button does nothing until booking data
     * has loaded.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == buttonDriverAction) {
                int plusOne;
                // Status 8 with a physical POD sends 10; any other status s sends s + 1, so for
                // example 5 sends 6.
                if (currentStatus==8 && physicalpod==1){
                    plusOne = currentStatus + 2;
                } else {
                    plusOne = currentStatus + 1;
                }

                // The status is sent only while GPS is on. Otherwise switchonGPS runs and nothing
                // is sent, so the driver has to press again.
                if (checkGPSStatus()) {
                    updatingStatus(plusOne);
                } else {
                    switchonGPS();
                }
            }
        }
    };

    /**
     * Parses the first reply. ResponseData wraps three JSON strings, each parsed again with Gson:
     * stringData holds the booking, message holds the allocation details, and toPayCODData holds
     * the to-pay and COD state.
     */
    public void loadDataOnView(String result) {
        Log.d("Check Day Hire", result);

        ResponseData responseData = gson.fromJson(result, ResponseData.class);
        // An error reply carries no booking: its message is shown instead.
        if (responseData.getStringData() == null) {
            alertUtils.makeToast(responseData.getMessage());
            return;
        }
        bookingData = gson.fromJson(responseData.getStringData(), BookingData.class);
        Log.d("From Gson", gson.toJson(bookingData));
        allocatedDetailData = gson.fromJson(responseData.getMessage(), AllocatedDetailData.class);
        bidAmountData=gson.fromJson(responseData.getToPayCODData(),BidAmountData.class);

        textViewName.setText(allocatedDetailData.getConsignerName());
        textViewMobile.setText(allocatedDetailData.getConsignerMobile());

        // A driver other than the allocated one sees the booking without the bottom action area.
        if (allocatedDetailData.getDriverID() != preferencesUtils.getDriverID()) {
            linearLayoutBottom.setVisibility(View.GONE);
        }


        // The Tamil pickup area is preferred when the booking has one; otherwise the plain area is
        // shown unconverted.
        if (bookingData.getPickupAreaTamil() != null) {
            textViewPickupArea.setText(Constants.convertToTamil(this, bookingData.getPickupAreaTamil()));
        }else {
            textViewPickupArea.setText(bookingData.getPickupArea());
        }

        textViewPickupAddress.setText(bookingData.getPickupLandmark());
        textViewPickupLandMark.setText(bookingData.getPickupAddress());
        textViewPickupDateTime.setText(bookingData.getPickupDate() + "," + bookingData.getPickupTime());
        textViewKms.setText(bookingData.getApproxKms()+ "");

        vehicleModel.setText(bookingData.getVehicleModel());
       // Vehicle type 1 shows Open, and any other value shows Closed.
       if (bookingData.getVehicleType() == 1){
           vehicleType.setText("Open");
        } else {
            vehicleType.setText("Closed");
        }

        if (bookingData.getCommodityFit() == 1){
            commodityFit.setText(Constants.convertToTamil(this, "Mk;"));
        } else {
            commodityFit.setText(Constants.convertToTamil(this, ",y;iy"));
        }

       // Loading 1 builds the label in two steps: first the floor number, then a lift or no-lift
       // suffix appended to the text already shown.
       if (bookingData.getLoading() == 1){
           loadman.setText(Constants.convertToTamil(this, "Mk;" + "> " + bookingData.getFloorNo() + " tJ khbapy;"));
           if (bookingData.getLift()==1) {
               loadman.setText(Constants.convertToTamil(this, loadman.getText() + ">ypg;l; trjp cs;sJ"));

           }else {
               loadman.setText(Constants.convertToTamil(this, loadman.getText() + ">ypg;l; trjp ,y;iy"));
           }

        } else {
           loadman.setText(Constants.convertToTamil(this, ",y;iy"));
        }


        // Kept in the field for the click listener and the button label.
        physicalpod = bookingData.getPhysicalPOD();

       // Sets statusUpto from payment mode and POD. Payment 1 gives 8 without a POD and 10 with
       // one, payment 0 gives 9, payment 2 gives 11 and also shows pod_delivery, and payment 3
       // gives 8. Any other payment value leaves statusUpto unchanged.
       if (bookingData.getPayment() == 1 && bookingData.getPhysicalPOD() == 0) {
           payment.setText(Constants.convertToTamil(this, "Vw;Wk; NghJ"));
           statusUpto = 8;
       }else if (bookingData.getPayment() == 1 && bookingData.getPhysicalPOD() == 1){
           payment.setText(Constants.convertToTamil(this, "Vw;Wk; NghJ"));
           statusUpto = 10;
       }
        else if (bookingData.getPayment() == 0) {
           payment.setText(Constants.convertToTamil(this, ",wf;Fk; NghJ"));
           statusUpto = 9;
        }
        else if (bookingData.getPayment() == 2) {
           pod_delivery.setVisibility(View.VISIBLE);
           payment.setText(Constants.convertToTamil(this, "f;F gpwF"));
           statusUpto = 11;

       }
       else if (bookingData.getPayment() == 3) {
           payment.setText(Constants.convertToTamil(this, "Xg;ge;j mbg;gilapy;"));
           statusUpto = 8;
       }


        if (bookingData.getPhysicalPOD() == 1){
           pod.setText(Constants.convertToTamil(this, "Mk;"));
        } else {
           pod.setText(Constants.convertToTamil(this, ",y;iy"));
        }

        //To Pay checking
        if (bookingData.getToPay() == 1) {
            // The to-pay and COD flags are kept so that updateStatusOnly can pass them to the cash
            // screen later.
            topayApplicable = true;
            // Amounts are shown by string concatenation, so 0 appears as "0" rather than an empty
            // field.
            editTextTopayCash.setText(bookingData.getToPayAmount() + "");

        } else {
            topayApplicable = false;
            topayLayout.setVisibility(View.GONE);

        }

        if (bookingData.getCod() == 1) {
            codApplicable = true;
            editTextCODCash.setText(bookingData.getCodAmount() + "");
        } else {
            codApplicable = false;
            codLayout.setVisibility(View.GONE);
        }


        editTextBidAmount.setText(allocatedDetailData.getBidAmount() + "");
        buttonDriverAction.setOnClickListener(clickListener);
        // The button is hidden below status 3 or at statusUpto and above. For example, payment 0
        // gives statusUpto 9, so statuses 3 to 8 keep the button.
        if (bookingData.getStatus()>=statusUpto || bookingData.getStatus()<3){
                buttonDriverAction.setVisibility(View.GONE);
        }
        currentStatus=bookingData.getStatus();
        // On the first load, the cash screen opens at status 8 only if the toPayCODData status is
        // also 1.
        if (bookingData.getStatus() == 8 && (topayApplicable ||codApplicable)){
            if (bidAmountData.getStatus() == 1) {
                showReceivedCashDialog(topayApplicable, codApplicable);

            }
        }
        Log.d("Status", bookingData.getStatus() + "");
        // The button label names the step that follows the current status; as in the click
        // listener, status 8 with a physical POD skips one step.
        currentPlusOne=bookingData.getStatus() + 1;

        Log.d("Status", currentPlusOne + "");
        // With status 8 and a physical POD, currentPlusOne is 9 and the label uses 10; with status
        // 5 the label uses 6.
        setTamilString(buttonDriverAction,Constants.chooseStatus(currentStatus==8 && physicalpod==1 ? currentPlusOne+1 : currentPlusOne) );
        newStatus = currentPlusOne+1;

    }


    /**
     * Sends the booking number and target status as JSON to the driver-update URL. The flag set
     * right after the request starts routes the reply to updateStatusOnly. Without network nothing
     * is sent and the flag is left unchanged.
     */
    public void updatingStatus(int status) {
            HttpRequestData data = new HttpRequestData();
            data.setStatus(status);
            data.setBookingRefNo(bookingRefNo);
        Log.d("Booking",gson.toJson(data));

            if (preferencesUtils.isNetworkEnabled()) {
                DatabaseHandler databaseHandler = new DatabaseHandler(DayHireDetailsActivity.this, DayHireDetailsActivity.this);
                databaseHandler.execute(Constants.URL_Driver_Updates, gson.toJson(data));

                updateStatusOnly=true;
            } else {
                alertUtils.makeToast(getString(R.string.internet_warning));
            }

    }

    /**
     * Handles a status-update reply, which is parsed directly as BookingData rather than unwrapped
     * from ResponseData. It refreshes currentStatus and physicalpod for the next press. statusUpto
     * and the to-pay and COD flags keep their first-load values. The local bookingData hides the
     * field, so the field still holds the first load.
     */
    public void updateStatusOnly(String result) {
        updateStatusOnly=false;

            BookingData bookingData = gson.fromJson(result, BookingData.class);
            currentStatus=bookingData.getStatus();
            physicalpod=bookingData.getPhysicalPOD();

            // Same next-step rule as the click listener: status 8 with a POD is labelled 10,
            // status 8 without one is labelled 9, and any other status s is labelled s + 1.
            if (bookingData.getStatus() == 8 && bookingData.getPhysicalPOD()==1){
                int newStatus = bookingData.getStatus() + 2;
                setTamilString(buttonDriverAction,Constants.chooseStatus(newStatus) );
            } else if (bookingData.getStatus() == 8 && bookingData.getPhysicalPOD()==0 ||
                    bookingData.getStatus() != 8){
                int newStatus = bookingData.getStatus() + 1;
                setTamilString(buttonDriverAction,Constants.chooseStatus(newStatus) );
            }
            // Nothing here makes the button visible again, so once it is hidden it stays hidden.
            if (bookingData.getStatus()>=statusUpto || bookingData.getStatus()<3){
                    buttonDriverAction.setVisibility(View.GONE);
            }
            // Unlike the first load, this opens the cash screen without checking the toPayCODData
            // status.
            if (bookingData.getStatus() == 8 && (topayApplicable ||codApplicable)){

                showReceivedCashDialog(topayApplicable, codApplicable);
            }

    }

    /**
     * Request code 100 is the code onActivityResult matches for this screen. The extras tell the
     * cash screen which amounts apply and which booking they belong to.
     */
    public void showReceivedCashDialog(boolean topayApplicable, boolean codApplicable){
        Intent intent=new Intent(DayHireDetailsActivity.this,CashReceivedActivity.class);
        intent.putExtra("topayApplicable", topayApplicable);
        intent.putExtra("codApplicable", codApplicable);
        intent.putExtra("bookingRefNo", bookingRefNo);
        startActivityForResult(intent, 100);

    }

    /**
     * Applies the Bamini font, converts the text with TamilUtil mode 1 and fixes the size at 25,
     * which TextView reads as scaled pixels.
     */
    public void setTamilString(TextView tv, String str) {
        tv.setTypeface(tfBamini);
        String tamil = TamilUtil.convertToTamil(1, str);
        tv.setTextSize(25);
        tv.setText(tamil);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean consumed = false;
        switch (item.getItemId()) {
            // The action bar's up arrow closes this screen, and every other item goes to the base
            // class.
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("onActivityResult()", Integer.toString(resultCode));
        switch(requestCode) {
            // After a cancel, the toast is followed by another switchonGPS call, so the driver is
            // asked again.
            case (1000) :
                //GPS
                switch(resultCode)
                {
                    case Activity.RESULT_OK:
                        alertUtils.makeToast("Location enabled by user!");
                        break;
                    case Activity.RESULT_CANCELED:
                        alertUtils.makeToast("Location not enabled, user cancelled.");

                        switchonGPS();

                        break;

                }
                break;
            case 100:
                //called from CashReceivedActivity
                boolean finish = data != null && data.getBooleanExtra("closeParent", false);
                // A null result intent counts as false and leaves this screen open.
                if (finish) {
                    finish();
                }
                break;
        }
    }

}
