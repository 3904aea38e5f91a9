package com.app.tvs.newapplication.GCMService;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Gets this device's push registration token and broadcasts it locally as "RegistrationSuccess"
 * with the extra "token", or "RegistrationError" when it can't be had.
 */
public class GCMRegistrationIntentService extends IntentService {

    public GCMRegistrationIntentService() {
        super("GCMRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent registration;
        try {
            String token = InstanceID.getInstance(getApplicationContext()).getToken(getPackageName(), "GCM");
            registration = new Intent("RegistrationSuccess");
            registration.putExtra("token", token);
        } catch (IOException e) {
            registration = new Intent("RegistrationError");
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(registration);
    }
}
