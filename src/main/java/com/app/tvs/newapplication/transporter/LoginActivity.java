/*
 * Logs a transporter or a driver in from a mobile number and password, then opens the home screen.
 * A button click runs login(), which validates both fields, serializes them to JSON and hands them
 * with the login URL to a DatabaseHandler. That handler reports back through onTaskComplete, which
 * decodes the response and stores identity and name details in preferences. On success the
 * activity finishes and starts HomeActivity; otherwise the server message is shown in a
 * snackbar-style alert on the coordinator layout.
 */
package com.app.tvs.newapplication.transporter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.data.DriverData;
import com.app.tvs.newapplication.data.ResponseData;
import com.app.tvs.newapplication.data.TransporterBasic;
import com.app.tvs.newapplication.data.TransporterData;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;

import info.hoang8f.widget.FButton;

public class LoginActivity extends AppCompatActivity implements AsyncTaskCompleteListener<String> {

    /**
     * One Gson instance serves both the request body and every decoded response.
     */
    private Gson gson = new Gson();
    private EditText editTextMobile, editTextPassword;
    /**
     * Rebuilt on each login attempt, so stale credentials from an earlier try are never resent.
     */
    private TransporterBasic basic;
    private FButton buttonLogin;
    private AlertUtils alertUtils;
    private ConstantUtils constantUtils;
    private PreferencesUtils preferencesUtils;
    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_new_trans_login);

        alertUtils=new AlertUtils(this);
        constantUtils=new ConstantUtils(this);
        preferencesUtils=new PreferencesUtils(this);

        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout);

        editTextMobile = (EditText) findViewById(R.id.input_mobile);
        editTextPassword = (EditText) findViewById(R.id.input_password);

        buttonLogin = (FButton) findViewById(R.id.login_button);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    public void onLoginFailed() {
        alertUtils.modernAlert(coordinatorLayout,"Incorrect username or password");
    }

    @Override
    public void onTaskComplete(String result) {
        Log.d("Login",result);
        // A non-zero code means success; on zero the message field holds the text shown to the
        // user.
        ResponseData responseData=gson.fromJson(result,ResponseData.class);

        if(responseData.getCode()!=0){
            preferencesUtils.setTransporter();

            TransporterData transData=gson.fromJson(responseData.getStringData(),TransporterData.class);
            // When the returned ID equals the transporter's own ID, the account is the
            // transporter; otherwise it is treated as a driver of that transporter. In that case
            // the message field carries the driver's JSON and supplies the stored name and mobile.
            // The driver ID always comes from the returned ID, e.g. 42 in both branches.
            if(responseData.getIntData()==transData.getTransID()){
                preferencesUtils.setTransId(responseData.getIntData());
                preferencesUtils.setDriverID(responseData.getIntData());
                preferencesUtils.setString("TransName",transData.getName());
                preferencesUtils.setString("TransMobile",transData.getMobile());
            }else{
                preferencesUtils.setTransId(transData.getTransID());
                preferencesUtils.setDriverID(responseData.getIntData());
                DriverData driverData=gson.fromJson(responseData.getMessage(),DriverData.class);
                preferencesUtils.setString("TransName",driverData.getName());
                preferencesUtils.setString("TransMobile",driverData.getMobile());
            }

            // The whole transporter record is kept as JSON, even after a driver login.
            preferencesUtils.setString("transporterDetails",gson.toJson(transData));

            onLoginSucess();
        }else{
            alertUtils.modernAlert(coordinatorLayout,responseData.getMessage());
        }
    }

    public void login(){
        // Both fields are checked before any request, so nothing is sent while either shows an
        // error.
        if (!validate()) {
            onLoginFailed();
        }else {
            String mobile=editTextMobile.getText().toString();
            String password=editTextPassword.getText().toString();
            // Without a network only a toast appears and no handler is created.
            if(preferencesUtils.isNetworkEnabled()){
                basic=new TransporterBasic();
                basic.setMobile(mobile);
                basic.setPassword(password);

                // This activity is both the context and the listener, so the result arrives in
                // onTaskComplete.
                DatabaseHandler databaseHandler=new DatabaseHandler(this,this);
                databaseHandler.execute(Constants.URL_TRANS_LOGIN,gson.toJson(basic));

            }else {
                alertUtils.makeToast(getString(R.string.internet_warning));
            }
        }
    }

    public void onLoginSucess() {

        Intent intent=new Intent(getApplicationContext(),HomeActivity.class);
        // Finishing first drops the login screen from the back stack, so Back from home does not
        // return here.
        finish();
        startActivity(intent);

    }
    public boolean validate() {
        boolean valid = true;

        String mobile=editTextMobile.getText().toString();
        String password=editTextPassword.getText().toString();

        // The number must match the phone pattern and be exactly ten characters; nine or eleven
        // characters fail.
        if (mobile.isEmpty() || !android.util.Patterns.PHONE.matcher(mobile).matches() || mobile.length()<10 || mobile.length()>10) {
            editTextMobile.setError("Not a Mobile Number");
            valid = false;
        } else {
            editTextMobile.setError(null);
        }
        // Length is checked from 4 to 10 inclusive: "abc" fails and "abcd" passes.
        if (password.isEmpty() || password.length()<4 || password.length()>10) {
            editTextPassword.setError("between 4 and 10 alphanumeric characters");
            valid = false;
        } else {
            editTextPassword.setError(null);
        }
        // Both fields are checked every time, so two errors can show at once.
        return valid;
    }

}
