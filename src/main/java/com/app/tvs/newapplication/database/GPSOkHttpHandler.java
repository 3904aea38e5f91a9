package com.app.tvs.newapplication.database;

import android.os.AsyncTask;

import okhttp3.RequestBody;

/**
 * POSTs a GPS fix, execute(url, json); get() gives the reply text, or null when it failed.
 */
public class GPSOkHttpHandler extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        return DatabaseHandler.post(params[0], RequestBody.create(DatabaseHandler.JSON, params[1]));
    }
}
