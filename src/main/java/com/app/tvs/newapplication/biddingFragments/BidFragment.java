/*
 * Lets a driver bid on, or decline, the booking held by the BiddingData singleton, as one stepper
 * page. The bid button runs validate and then showDialogTamil, whose Yes builds a BidAmountData
 * with status 1 and passes it to sendBid; the other button sends status 2 through sendNotIntrest.
 * Both post the object as JSON to the same bidding URL through DatabaseHandler, with this fragment
 * as the listener, and onTaskComplete picks a bid-closed or thank-you dialog from the reply.
 * Labels are written in Bamini-encoded text and shown through setTamilString, which needs the font
 * that onCreateView loads first.
 */
package com.app.tvs.newapplication.biddingFragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.BidAmountData;
import com.app.tvs.newapplication.data.BiddingData;
import com.app.tvs.newapplication.data.BookingData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.dayhireFragments.DayHireMoreDetailsActivity;
import com.app.tvs.newapplication.transporter.NewMoreDetailsActivity;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.app.tvs.newapplication.utils.TamilUtil;
import com.google.gson.Gson;

import info.hoang8f.widget.FButton;

import ivb.com.materialstepper.stepperFragment;

public class BidFragment extends stepperFragment implements AsyncTaskCompleteListener<String>{


    private TextView textViewenterAmount,txtMoreDetails;
    private EditText editTexttxt_bidAmount;
    private FButton buttonnotIntrest, buttonenterBid;
    Typeface tfBamini;
    /**
     * bookingData is read from the singleton once, when the fragment is constructed;
     * sendNotIntrest uses this reference, while onCreateView and showDialogTamil fetch the booking
     * again.
     */
    BiddingData biddingData = BiddingData.getInstance();
    BookingData bookingData = biddingData.getBookingData();

    // Create object for utils
    private ConstantUtils constantUtils;
    private PreferencesUtils preferencesUtils;
    private AlertUtils alertUtils;

    // Create Object for gson
    private Gson gson = new Gson();

    public BidFragment() {
        // Required empty public constructor
    }

    /**
     * Returns true only when every character is an ASCII digit, so "-5", "1.5", " 7" and null all
     * fail. An empty string passes because the loop never runs, which leaves the emptiness check
     * to validate.
     */
    public static boolean isNumericArray(String str)
    {
        if(str == null)
            return false;
        for(char c : str.toCharArray())
        {
            if(c < '0' || c > '9')
                return false;
        }

        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){super.onCreate(savedInstanceState);
    }

    //for stepper
    @Override
    public boolean onNextButtonHandler() {

        // Returns true unconditionally, so the stepper may move on whether or not a bid was sent.
        return true;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bid_only, container, false);


        // Declare constant utils class
        constantUtils = new ConstantUtils(getContext()); // Pass context

        preferencesUtils = new PreferencesUtils(getContext());

        alertUtils = new AlertUtils(getContext());

        // Must be loaded before the setTamilString calls below, which apply tfBamini to each view.
        tfBamini = Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");

        textViewenterAmount =(TextView) v.findViewById(R.id.enterAmount);
        editTexttxt_bidAmount =(EditText) v.findViewById(R.id.txt_bidAmount);
        buttonnotIntrest =(FButton) v.findViewById(R.id.notIntrest);
        buttonenterBid =(FButton) v.findViewById(R.id.enterBid);
        txtMoreDetails =(TextView) v.findViewById(R.id.moreDetails);

        // The literals are passed in Bamini-encoded form for TamilUtil to convert.
        setTamilString(textViewenterAmount,"cq;fspd; thlif njhif");
        setTamilString(buttonnotIntrest,"tpUg;gk; ,y;iy");
        setTamilString(buttonenterBid,"thlif njhif ");
        setTamilString(txtMoreDetails,"NkYk;");

        buttonenterBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate only checks for empty text; the digit and length checks run later, in
                // the dialog's Yes handler.
                if(validate()) {
                    showDialogTamil();
                }
            }
        });

        buttonnotIntrest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendNotIntrest();
            }
        });
        // These locals shadow the fields and re-read the singleton when the view is created; the
        // listener below reads the booking through them.
        BiddingData biddingData = BiddingData.getInstance();
        final BookingData bookingData = biddingData.getBookingData();

        txtMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Day hire bookings open DayHireMoreDetailsActivity and the others open
                // NewMoreDetailsActivity; both receive the booking reference under the key
                // bookingRefNo.
                if(bookingData.isDayHire()){
                    intent = new Intent(getContext(), DayHireMoreDetailsActivity.class);
                }
                else{
                    intent = new Intent(getContext(), NewMoreDetailsActivity.class);
                }
                intent.putExtra("bookingRefNo",bookingData.getBookingRefNo());
                startActivity(intent);
            }
        });

        Log.d("for check",gson.toJson(bookingData));

        // A fixed driver charge replaces the editable bid amount
        if(bookingData.getDriverCharge() != 0) {
            txtMoreDetails.setVisibility(View.GONE);
            setTamilString(textViewenterAmount, "Xg;ge;j mbg;gilapy; Njh;T nra;ag;gl;l njhif");
            editTexttxt_bidAmount.setText(""+bookingData.getDriverCharge());
            // Clearing focusable, clickable and touch focus together keeps the fixed charge from
            // being edited, while validate still sees non-empty text.
            editTexttxt_bidAmount.setFocusable(false);
            editTexttxt_bidAmount.setClickable(false);
            editTexttxt_bidAmount.setFocusableInTouchMode(false);
        }

        return v;
    }

    private void sendNotIntrest() {
        BidAmountData bidAmountData = new BidAmountData();
        bidAmountData.setDriverID(preferencesUtils.getDriverID());
        bidAmountData.setBookingRefNo(bookingData.getBookingRefNo());
        // Status 2 marks a decline and no bid amount is set; a bid uses status 1 on the same
        // endpoint.
        bidAmountData.setStatus(2);

        // When offline, only a toast is shown and nothing is queued for later.
        if(preferencesUtils.isNetworkEnabled()) {
            // Calling Async Task to send the response (asynctask)
            DatabaseHandler databaseHandler = new DatabaseHandler(getContext(), this);
            // Passing this fragment as the listener routes the server reply to onTaskComplete.
            databaseHandler.execute(Constants.URL_Bidding_Amount,
                    gson.toJson(bidAmountData));
        }else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
    }


    @Override
    public void onTaskComplete(String result) {
        // Any reply of two or more characters is taken as the bid being closed, and an empty or
        // one-character reply leads to thankYouAlert.
        if(result.length() > 1) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater(getArguments()).inflate(R.layout.customdialog_tamil, null);
            dialogBuilder.setView(dialogView);
            TextView textViewdialogtamil = (TextView) dialogView.findViewById(R.id.textview_dialog);
            textViewdialogtamil.setText(Constants.convertToTamil(getContext(),getString(R.string.tn_bidClosed)));
            dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Yes closes the host activity, while No only dismisses the dialog.
                    getActivity().finish();
                }
            });
            dialogBuilder.setNegativeButton("No", null);
            dialogBuilder.show();
        }else{
            thankYouAlert();
        }
    }

    /**
     * Asks for confirmation before anything is sent; the bid amount is read and checked only when
     * Yes is pressed, not when the dialog opens.
     */
    public void showDialogTamil() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater(getArguments()).inflate(R.layout.customdialog_tamil, null);
        dialogBuilder.setView(dialogView);
        TextView textViewdialogtamil = (TextView) dialogView.findViewById(R.id.textview_dialog);
        setTamilString(textViewdialogtamil,"ePq;fs; gjpT nra;j njhifia cWjpahf rku;gp;;f;f tpUk;Gfpuph;fsh");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Text that fails the check, such as "12a" or a ten-digit number, makes Yes just
                // close the dialog with nothing sent.
                String bidAmountTemp = editTexttxt_bidAmount.getText().toString();
                // Up to nine digits, so that parseInt below can't overflow
                if(isNumericArray(bidAmountTemp) && bidAmountTemp.length() < 10) {
                    BiddingData biddingData = BiddingData.getInstance();
                    BookingData bookingData = biddingData.getBookingData();

                    BidAmountData bidAmountData = new BidAmountData();
                    bidAmountData.setDriverID(preferencesUtils.getDriverID());
                    bidAmountData.setBidAmount(Integer.parseInt(bidAmountTemp));
                    bidAmountData.setBookingRefNo(bookingData.getBookingRefNo());
                    // transID is filled with the same driver ID as driverID.
                    bidAmountData.setTransID(preferencesUtils.getDriverID());
                    bidAmountData.setStatus(1);

                    // Send Amount to server on yes click
                    sendBid(bidAmountData);
                }
            }
        });
        dialogBuilder.setNegativeButton("No", null);
        dialogBuilder.show();
    }

    /**
     * Uses the same endpoint and offline handling as sendNotIntrest; the two requests differ only
     * in the BidAmountData fields.
     */
    private void sendBid(BidAmountData bidAmountData) {

        if(preferencesUtils.isNetworkEnabled()) {
            // Calling Async Task to place the bidding (asynctask)
            DatabaseHandler databaseHandler = new DatabaseHandler(getContext(), this);
            databaseHandler.execute(Constants.URL_Bidding_Amount,
                    gson.toJson(bidAmountData));
        }else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
    }

    /**
     * Has only a Yes button, and pressing it finishes the host activity.
     */
    private void thankYouAlert() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater(getArguments()).inflate(R.layout.customdialog_tamil, null);
        dialogBuilder.setView(dialogView);
        TextView textViewdialogtamil = (TextView) dialogView.findViewById(R.id.textview_dialog);
        setTamilString(textViewdialogtamil,"cq;fspd; thlif njhifia ngw;Wf; nfhd;Nlhk;> ed;wp");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                getActivity().finish();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Applies the Bamini typeface, converts the encoded string with TamilUtil mode 1 and sets size
     * 25 in scaled pixels, overriding any size from the layout.
     */
    public void setTamilString(TextView textView,String translatetString)
    {
        textView.setTypeface(tfBamini);
        int encodeAttribute= 1; // encoding used by TamilUtil for the Bamini font
        String tamilStringEncoded=TamilUtil.convertToTamil(encodeAttribute,translatetString);
        textView.setTextSize(25);
        textView.setText(tamilStringEncoded);
    }


    /**
     * Flags an empty field with the error "required" and otherwise clears any earlier error; the
     * content itself is not checked here.
     */
    public boolean validate() {
        boolean valid = true;
        if (editTexttxt_bidAmount.getText().toString().isEmpty()) {
            valid = false;
            editTexttxt_bidAmount.setError("required");
        } else {
            editTexttxt_bidAmount.setError(null);
        }
        return valid;
    }




}
