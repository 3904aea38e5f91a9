package com.app.tvs.newapplication.database;

import android.os.AsyncTask;

import okhttp3.FormBody;

/**
 * POSTs a driver's push token as a form, execute(url, driverID, gcmID); get() gives the reply
 * text, or null when it failed.
 */
public class OkHttpHandler2 extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        return DatabaseHandler.post(params[0], new FormBody.Builder()
                .add("driverID", params[1])
                .add("gcmID", params[2])
                .build());
    }
}
