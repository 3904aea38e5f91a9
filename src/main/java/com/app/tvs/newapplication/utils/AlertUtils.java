/*
 * Shows a message to the user, either as a long Toast on the given context or as a long Snackbar
 * anchored to a CoordinatorLayout, where it can be swiped away.
 */
package com.app.tvs.newapplication.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

public class AlertUtils {

    private Context context;

    public AlertUtils(Context context) {
        this.context = context;
    }

    public void makeToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void modernAlert(CoordinatorLayout coordinatorLayout, String message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }
}
