package com.app.tvs.newapplication.database;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.utils.AlertUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POSTs the second parameter of execute(url, body) to the url and hands the reply text to the
 * listener on the main thread. When the server can't be reached the listener is not called and
 * the internet warning is shown instead.
 */
public class DatabaseHandler extends AsyncTask<String, Void, String> {

    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client = new OkHttpClient();

    private Context context;
    private AsyncTaskCompleteListener<String> listener;

    public DatabaseHandler(Context context, AsyncTaskCompleteListener<String> listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        return post(params[0], RequestBody.create(JSON, params[1]));
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            new AlertUtils(context).makeToast(context.getString(R.string.internet_warning));
        } else {
            listener.onTaskComplete(result);
        }
    }

    /**
     * Returns the reply text, or null when the request fails.
     */
    static String post(String url, RequestBody body) {
        Request request = new Request.Builder().url(url).post(body).build();
        try {
            return client.newCall(request).execute().body().string();
        } catch (IOException e) {
            Log.e("DatabaseHandler", url, e);
            return null;
        }
    }
}
