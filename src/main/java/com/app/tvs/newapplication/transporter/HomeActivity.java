/*
 * The main screen for a transporter: a navigation drawer swaps fragments into one container, a
 * repeating location alarm runs in the background, and GCM registration and logout are handled
 * here. onCreate builds the drawer and its font-styled titles, schedules the
 * GpsTrackerAlarmReceiver alarm unless one is already live, shows the jobs fragment, and starts
 * GCMRegistrationIntentService when Play Services is available. Registration outcomes arrive as
 * local broadcasts, which are only received between onResume and onPause, and a new token is
 * forwarded to the server with the driver ID. Logout posts the driver ID through DatabaseHandler;
 * its completion clears the stored transporter ID, cancels the alarm and returns to LoginActivity.
 */
package com.app.tvs.newapplication.transporter;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tvs.newapplication.GCMService.GCMRegistrationIntentService;
import com.app.tvs.newapplication.GPS.GpsTrackerAlarmReceiver;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.database.AsyncTaskCompleteListener;
import com.app.tvs.newapplication.database.DatabaseHandler;
import com.app.tvs.newapplication.fragments.AllDriverDragment;
import com.app.tvs.newapplication.fragments.AllVehicleFragment;
import com.app.tvs.newapplication.fragments.MyBalanceFragment;
import com.app.tvs.newapplication.fragments.ToDoJobsFragment;
import com.app.tvs.newapplication.fragments.TransHistoryFragment;
import com.app.tvs.newapplication.fragments.TransporterFragment;
import com.app.tvs.newapplication.transFragments.JobTypeFragment;
import com.app.tvs.newapplication.utils.AlertUtils;
import com.app.tvs.newapplication.utils.ConstantUtils;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.CustomTypefaceSpan;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.stsdriver.gpslibrary.GPS;

import java.util.UUID;

public class HomeActivity extends GPS
        implements NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener<String> {

    private static final String TAG = "MainActivity";
    Gson gson = new Gson();
    private PreferencesUtils preferencesUtils;
    private AlertUtils alertUtils;
    private ConstantUtils constantUtils;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private CoordinatorLayout coordinatorLayout;
    private Menu menu;

    //GPS Location
    private Intent gpsTrackerIntent;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    /**
     * Minutes between location alarms. It is re-read from the tracker preferences each time
     * startAlarmManager schedules the alarm.
     */
    private int intervalInMinutes = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.app.tvs.newapplication.R.layout.activity_trans_home);

        preferencesUtils = new PreferencesUtils(this);
        alertUtils = new AlertUtils(this);
        constantUtils = new ConstantUtils(this);

        Toolbar toolbar = (Toolbar) findViewById(com.app.tvs.newapplication.R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(com.app.tvs.newapplication.R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, com.app.tvs.newapplication.R.string.navigation_drawer_open, com.app.tvs.newapplication.R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(com.app.tvs.newapplication.R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        menu = navigationView.getMenu();

        // Each drawer entry's title is replaced by its resource string wrapped by
        // generateTamilString. That renders the whole title in the asset font at 1.2 times the
        // normal size.
        MenuItem menuItemJobs = navigationView.getMenu().
                findItem(com.app.tvs.newapplication.R.id.nav_jobs);
        menuItemJobs.setTitle(
                generateTamilString(getResources().getString(com.app.tvs.newapplication.R.string.tn_jobs)));
            MenuItem menuItemToDo = navigationView.getMenu().
                    findItem(com.app.tvs.newapplication.R.id.nav_today_work);
        menuItemToDo.setTitle(
                generateTamilString(getResources().getString(com.app.tvs.newapplication.R.string.tn_todo)));
            MenuItem menuItemBookings = navigationView.getMenu().
                    findItem(com.app.tvs.newapplication.R.id.nav_history);
        menuItemBookings.setTitle(
                generateTamilString(getResources().getString(com.app.tvs.newapplication.R.string.tn_history)));
        MenuItem menuItemBalance = navigationView.getMenu().
                findItem(com.app.tvs.newapplication.R.id.nav_balance);
        menuItemBalance.setTitle(
                generateTamilString(getResources().getString(com.app.tvs.newapplication.R.string.tn_balance)));
        MenuItem menuItemDriver = navigationView.getMenu().
                findItem(com.app.tvs.newapplication.R.id.nav_driver);
        menuItemDriver.setTitle(
                generateTamilString(getResources().getString(com.app.tvs.newapplication.R.string.tn_personal_details)));
        MenuItem menuItemVehicle = navigationView.getMenu().
                findItem(com.app.tvs.newapplication.R.id.nav_vehicle);
        menuItemVehicle.setTitle(
                generateTamilString(getResources().getString(com.app.tvs.newapplication.R.string.tn_vehicle_details)));
        MenuItem menuItemTransporter = navigationView.getMenu().
                findItem(com.app.tvs.newapplication.R.id.nav_transporter);
        menuItemTransporter.setTitle(
                generateTamilString(getResources().getString(com.app.tvs.newapplication.R.string.tn_trans_details)));

        // Header view 0 shows the transporter name and mobile number read from PreferencesUtils
        // under "TransName" and "TransMobile".
        TextView textViewName = (TextView) navigationView.getHeaderView(0).findViewById(com.app.tvs.newapplication.R.id.transName);
        TextView textViewMobile = (TextView) navigationView.getHeaderView(0).findViewById(com.app.tvs.newapplication.R.id.transMobile);
        textViewName.setText(preferencesUtils.getString("TransName"));
        textViewMobile.setText(preferencesUtils.getString("TransMobile"));

        // This preferences file is shared with the tracker. The flag stops every onCreate from
        // rescheduling the alarm, which would reset the distance and start a new session ID. A
        // reboot or force stop clears the alarm but not the flag, so the alarm's intent is
        // looked up too.
        SharedPreferences sharedPreferences = getSharedPreferences("com.websmithing.gpstracker.prefs", 0);
        // FLAG_NO_CREATE makes getBroadcast return null instead of creating an intent when no
        // match exists. The lookup must use the same receiver class and request code 0 as
        // startAlarmManager, or it would never find the alarm, and tracking would restart with a
        // new session on every create.
        boolean currentlyTracking = sharedPreferences.getBoolean("currentlyTracking", false)
                && PendingIntent.getBroadcast(getBaseContext(), 0, new Intent(getBaseContext(), GpsTrackerAlarmReceiver.class), PendingIntent.FLAG_NO_CREATE) != null;
        if (!currentlyTracking) {
            Log.d("Alaram Manager", "start tracking");
            startAlarmManager();
        } else {
            Log.d("Alaram Manager", "running tracking");
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(com.app.tvs.newapplication.R.id.coordinatorLayout);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes this app's notification with id 0, if one is showing.
        notificationManager.cancel(0);        //Cancel notification if exists

        // Opens on the jobs fragment each time the activity is created.
        displayView(R.id.nav_jobs);

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The token is saved under "token" in preferences first, then sent to the server
                // with the driver ID.
                if (intent.getAction().equals("RegistrationSuccess")) {
                    String token = intent.getStringExtra("token");
                    preferencesUtils.setString("token", token);
                    updateGCMToServer(token);

                } else if (intent.getAction().equals("RegistrationError")) {
                    Log.d("TOKEN", "registration error");
                    Toast.makeText(getApplicationContext(), "GCM registration error!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Error occurred", Toast.LENGTH_LONG).show();
                }
            }
        };

        // A token is only requested when Play Services reports SUCCESS. A user-fixable problem
        // also posts the system's error notification; in both failure branches only a toast is
        // shown and no registration starts.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (resultCode != ConnectionResult.SUCCESS) {

            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Toast.makeText(getApplicationContext(),
                        "Google Play Service is not install/enabled in this device!", Toast.LENGTH_LONG).show();
                GooglePlayServicesUtil.showErrorNotification(resultCode, getApplicationContext());
            } else {
                Toast.makeText(getApplicationContext(),
                        "This device does not support for Google Play Service!", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent itent = new Intent(HomeActivity.this, GCMRegistrationIntentService.class);
            startService(itent);
        }
    }

    @Override
    public boolean forceGPSON() {
        return true;
    }

    /**
     * The driver ID is turned into a string by concatenating it with "" before it is sent with the
     * token.
     */
    private void updateGCMToServer(String token) {
        constantUtils.updateDriverGCMEntry(preferencesUtils.getDriverID() + "", token);
    }

    /**
     * Only the logout request in officialyLogout passes this activity to DatabaseHandler, so any
     * completion is treated as a finished logout, and the result is only logged. The transporter
     * ID is removed and the alarm cancelled before LoginActivity starts, and finish removes this
     * screen from the back stack.
     */
    @Override
    public void onTaskComplete(String result) {
        Log.d("Logout", result);
        preferencesUtils.removeTransId();
        cancelAlarmManager();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back first closes an open drawer. When this activity is the task's root, a confirmation
     * dialog guards finish; otherwise the default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(com.app.tvs.newapplication.R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (isTaskRoot()) {
                new AlertDialog.Builder(HomeActivity.this)
                        .setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Every item, including logout, goes through displayView. Returning true shows the item as
     * selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        displayView(id);
        return true;

    }

    /**
     * Maps a drawer item id to a new fragment and a title resource. Logout and unknown ids leave
     * fragment null, so the container and the toolbar title keep their current content. The drawer
     * is closed in every case.
     */
    public void displayView(int id) {
        Fragment fragment = null;
        String title = getString(com.app.tvs.newapplication.R.string.app_name);

        switch (id) {
            case com.app.tvs.newapplication.R.id.nav_jobs:
                fragment = new JobTypeFragment();
                title = getString(com.app.tvs.newapplication.R.string.tn_jobs);
                break;
            case com.app.tvs.newapplication.R.id.nav_today_work:
                fragment = new ToDoJobsFragment();
                title = getString(com.app.tvs.newapplication.R.string.tn_todo);
                break;
            case com.app.tvs.newapplication.R.id.nav_history:
                fragment = new TransHistoryFragment();
                title = getString(com.app.tvs.newapplication.R.string.tn_history);
                break;
            case com.app.tvs.newapplication.R.id.nav_balance:
                fragment = new MyBalanceFragment();
                title = getString(com.app.tvs.newapplication.R.string.tn_balance);
                break;
            case R.id.nav_driver:
                fragment = new AllDriverDragment();
                title = getString(R.string.tn_personal_details);
                break;
            case R.id.nav_vehicle:
                fragment = new AllVehicleFragment();
                title = getString(R.string.tn_vehicle_details);
                break;
            case R.id.nav_transporter:
                fragment = new TransporterFragment();
                title = getString(R.string.tn_trans_details);
                break;
            case R.id.nav_logout:
                logout();
                break;
            default:
                break;
        }

        // The toolbar title goes through Constants.convertToTamil, while drawer titles only get
        // the font span from generateTamilString.
        if(null!=fragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(com.app.tvs.newapplication.R.id.container_body, fragment);
            fragmentTransaction.commit();

            // set the toolbar title
            getSupportActionBar().setTitle(Constants.convertToTamil(this, title));
        }

            DrawerLayout drawer = (DrawerLayout) findViewById(com.app.tvs.newapplication.R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Only asks for confirmation. The server call happens in officialyLogout when Yes is chosen,
     * and No just dismisses the dialog.
     */
    public void logout(){
        new AlertDialog.Builder(HomeActivity.this)
                .setMessage("Are you sure you want to Logout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        officialyLogout();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Sends the driver ID to the logout URL; local state is only cleared later, in onTaskComplete.
     * With no network a toast is shown and nothing is cleared.
     */
    public void officialyLogout(){
        if (preferencesUtils.isNetworkEnabled()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(this, this);
            databaseHandler.execute(new String[]{Constants.URL_LOGOUT,
                    preferencesUtils.getDriverID() + ""});
        } else {
            alertUtils.makeToast(getString(com.app.tvs.newapplication.R.string.internet_warning));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG, "onResume");
        // The same receiver is registered for both actions. The single unregisterReceiver in
        // onPause removes both registrations, so broadcasts sent while the activity is paused are
        // not delivered here.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("RegistrationSuccess"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("RegistrationError"));
    }

    /**
     * Applies the asset font and a 1.2 relative size span across the full string. The font is
     * loaded from assets on every call, so onCreate loads it once for each drawer item.
     */
    private SpannableString generateTamilString(String unicode) {
        Typeface font = Typeface.createFromAsset(getAssets(), "Bamini.ttf");
        SpannableString mNewTitle = new SpannableString(unicode);
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mNewTitle.setSpan(new RelativeSizeSpan(1.2f), 0, mNewTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mNewTitle;
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "onPause");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    //GPS Location
    private void startAlarmManager() {
        Log.d("MainActivity", "startAlarmManager");
        // Resets the tracker session: the tracking flag is set, distance goes back to 0, the
        // first-position flag is set, the interval is 1 minute and the session ID is a fresh
        // random UUID. apply writes to disk in the background but updates the in-memory
        // preferences at once, so the read below already sees these values.
        SharedPreferences sharedPreferences = getSharedPreferences("com.websmithing.gpstracker.prefs", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("currentlyTracking", true);
        editor.putFloat("totalDistanceInMeters", 0f);
        editor.putBoolean("firstTimeGettingPosition", true);
        editor.putInt("intervalInMinutes", 1);
        editor.putString("sessionID", UUID.randomUUID().toString());
        editor.apply();
        Context context = getBaseContext();

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        gpsTrackerIntent = new Intent(context, GpsTrackerAlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, 0, gpsTrackerIntent, 0);
        SharedPreferences sharedPreferences1 = getSharedPreferences("com.websmithing.gpstracker.prefs", 0);
        // With the value just stored, this is 1, which gives a repeat period of 1 * 60000 = 60000
        // ms.
        intervalInMinutes = sharedPreferences1.getInt("intervalInMinutes", 1);
        Log.d("interval", intervalInMinutes + "");
        // ELAPSED_REALTIME_WAKEUP with a first trigger at the current elapsedRealtime() fires
        // right away and can wake the device. setRepeating replaces any alarm with a matching
        // PendingIntent instead of adding a second one.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalInMinutes * 60000, pendingIntent);
    }

    /**
     * Clears the tracking flag and the session ID, then cancels the alarm. The PendingIntent is
     * rebuilt from the same receiver class and request code 0 used in startAlarmManager, which
     * lets AlarmManager match and cancel it without the fields set there.
     */
    private void cancelAlarmManager() {
        Log.d("MainActivity", "cancelAlarmManager");
        SharedPreferences sharedPreferences = getSharedPreferences("com.websmithing.gpstracker.prefs", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("currentlyTracking", false);
        editor.putString("sessionID", "");
        editor.apply();
        Context context = getBaseContext();
        Intent gpsTrackerIntent = new Intent(context, GpsTrackerAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, gpsTrackerIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
