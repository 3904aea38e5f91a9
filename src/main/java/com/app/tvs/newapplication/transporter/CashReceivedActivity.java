/*
 * Collects up to two cash amounts for one booking and posts them to the server. onCreate reads
 * three things from the starting intent: which of the two entry sections to show and the booking
 * reference. The submit button parses both fields into a ToPayCODData that lives as long as the
 * activity, checks that each shown field is filled, and then sends the object as JSON through
 * DatabaseHandler. Every exit goes through closeActivity, which returns RESULT_OK with a
 * "closeParent" flag that is true when the user leaves and false after the upload completes.
 */
package com.app.tvs.newapplication.transporter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.ToPayCODData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;

import info.hoang8f.widget.FButton;

public class CashReceivedActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String> {
    EditText topayCashValue,CODCashValue;
    FButton fButtonSubmit;
    private Toolbar toolbar;
    LinearLayout linearLayoutToPay,linearLayoutCOD;
    /**
     * Parsed amounts start at 0 and are only overwritten when the matching field has text on a
     * click. An empty field therefore sends 0 or the amount parsed on an earlier click.
     */
    int topayCashInt = 0;
    int codCashInt = 0;
    boolean topayApplicable = false;
    boolean codApplicable = false;
    private ToPayCODData toPayCODData = new ToPayCODData();
    private PreferencesUtils preferencesUtils;
    private AlertUtils alertUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topay_cod);

        preferencesUtils = new PreferencesUtils(this);
        alertUtils = new AlertUtils(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Constants.convertToTamil(this, "mwptpg;G"));

        topayApplicable = getIntent().getBooleanExtra("topayApplicable", false);
        codApplicable = getIntent().getBooleanExtra("codApplicable", false);
        // A missing extra gives booking reference 0.
        toPayCODData.setBookingRefNo(getIntent().getIntExtra("bookingRefNo", 0));

        linearLayoutToPay = (LinearLayout) findViewById(R.id.topayLayoutDialog);
        linearLayoutCOD = (LinearLayout) findViewById(R.id.codLayoutDialog);
        topayCashValue = (EditText) findViewById(R.id.topayCashValue);
        CODCashValue = (EditText) findViewById(R.id.codCashValue);
        fButtonSubmit = (FButton) findViewById(R.id.submit);

        // The starting visibility of each section comes from the layout; these flags can only turn
        // a section on.
        if(topayApplicable){
            linearLayoutToPay.setVisibility(View.VISIBLE);
        }
        if(codApplicable){
            linearLayoutCOD.setVisibility(View.VISIBLE);
        }
        fButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topayCash = topayCashValue.getText().toString();
                String CODCash = CODCashValue.getText().toString();
                if (topayCash.length() != 0) {
                    // parseInt throws NumberFormatException for text that is not a whole number
                    // within int range; the field is then marked and nothing is sent.
                    try {
                        topayCashInt = Integer.parseInt(topayCash);
                    } catch (NumberFormatException e) {
                        topayCashValue.setError("invalid");
                        return;
                    }
                }
                if (CODCash.length() != 0) {
                    try {
                        codCashInt = Integer.parseInt(CODCash);
                    } catch (NumberFormatException e) {
                        CODCashValue.setError("invalid");
                        return;
                    }
                }
                // Both amounts are stored before validation runs. Parsing comes first, so a
                // non-numeric entry is reported before a missing one.
                toPayCODData.setCodCash(codCashInt);
                toPayCODData.setTopayCash(topayCashInt);
                if (validate()) {
                    sendToDB(toPayCODData);
                }
            }
        });
    }
    /**
     * The To Pay field is checked before the COD field, and the else-if means only the first empty
     * visible field gets a "required" error per click. A hidden section is never required, so with
     * both flags false this always passes.
     */
    private boolean validate() {
        boolean valid = true;
        int topay = linearLayoutToPay.getVisibility();
        int cod = linearLayoutCOD.getVisibility();
        if (topay == View.VISIBLE && topayCashValue.getText().toString().isEmpty()) {
            valid = false;
            topayCashValue.setError("required");
        } else if (cod == View.VISIBLE && CODCashValue.getText().toString().isEmpty()) {
            valid = false;
            CODCashValue.setError("required");
        }
        return valid;
    }
    /**
     * Posts the Gson JSON of the booking reference and both amounts to the To Pay/COD URL, with
     * this activity passed as the completion listener. With no network only a toast is shown, and
     * the screen stays open so the user can press submit again.
     */
    private void sendToDB(ToPayCODData data) {
        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(this, this);
            databaseHandler.execute(new String[]{Constants.URL_ToPay_COD_Cash,
                    new Gson().toJson(data)});
        } else {
            alertUtils.makeToast(getString(R.string.internet_warning));
        }
    }
    /**
     * The server reply is not inspected; any completion closes the screen with closeParent false.
     */
    @Override
    public void onTaskComplete(String result) {
        closeActivity(false);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                closeActivity(true);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        closeActivity(true);
    }
    /**
     * User exits and upload completion both report RESULT_OK, so callers must read the
     * "closeParent" extra, not the result code, to tell them apart.
     */
    private void closeActivity(boolean result) {
        Intent data = new Intent();
        data.putExtra("closeParent", result);
        setResult(RESULT_OK, data);        // Send Parameter as Result
        finish();
    }
}
