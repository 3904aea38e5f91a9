package com.app.tvs.newapplication.transporter;

import android.content.Intent;
import android.widget.EditText;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginActivityTest extends JobTestSupport {

    private LoginActivity startFromLauncher() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private void typeAndLogin(LoginActivity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.input_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void launcherShowsTheFormAndANineDigitMobileSendsNothing() throws Exception {
        LoginActivity activity = startFromLauncher();
        typeAndLogin(activity, "987654321", "owner123");

        assertEquals("Not a Mobile Number", ((EditText) activity.findViewById(R.id.input_mobile)).getError().toString());
        assertNull(((EditText) activity.findViewById(R.id.input_password)).getError());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
