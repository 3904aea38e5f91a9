/*
 * Robolectric tests of push handling. The first delivers a push intent to the service that the
 * manifest registers for the receive action, then checks the notification that service posts. The
 * second runs GCMRegistrationIntentService and checks that the token it yields is posted to the
 * server as a form together with the logged-in driver's id. Both tests use the MockWebServer and
 * the context set up by JobTestSupport.
 */
package com.app.tvs.newapplication.GCMService;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.app.tvs.newapplication.JobTestSupport;
import com.app.tvs.newapplication.R;
import com.app.tvs.newapplication.transporter.HomeActivity;
import com.app.tvs.newapplication.utils.Constants;
import com.app.tvs.newapplication.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends JobTestSupport {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPushMessagePostsTheNotificationThatOpensHome() throws Exception {
        // setPackage limits the query to services of this app.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName());
        // The first service that matches in the manifest is used, so the test follows whichever
        // class is registered there.
        List<ResolveInfo> receivers = context.getPackageManager().queryIntentServices(push, 0);
        // The message text is expected to come back unchanged as the notification's content text.
        push.putExtra("from", "1234").putExtra("message", "Ntiy cs;sJ");
        @SuppressWarnings("unchecked")
        Class<? extends Service> receiver = (Class<? extends Service>) Class.forName(receivers.get(0).serviceInfo.name);
        // Calling create and then startCommand runs the service's normal start path with the push
        // intent, as the system would.
        Robolectric.buildService(receiver, push).create().startCommand(0, 1);

        // The service is expected to post its notification with id 0.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Ntiy cs;sJ", shadowOf(notification).getContentText().toString());
        assertEquals(R.layout.notification, notification.contentView.getLayoutId());
        assertEquals(R.drawable.ic_account_circle, notification.getSmallIcon().getResId());
        // Tapping the notification has to open HomeActivity.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theRegistrationTokenReachesTheServerWithTheDriverId() throws Exception {
        // Transporter 7 with driver 101; 101 must appear in the posted form.
        loggedInAs(7, 101);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Setting up HomeActivity starts no service, so the registration service below runs only
        // because the test starts it.
        assertNull(shadowOf((Application) context).getNextStartedService());

        // One reply is queued for the token post.
        reply("1");
        Robolectric.buildService(GCMRegistrationIntentService.class, new Intent(context, GCMRegistrationIntentService.class))
                .create().startCommand(0, 1);
        // Each idle of the main looper delivers the local broadcast and lets any request that
        // follows go out.
        waitUntil(() -> server.getRequestCount() > 0);
        RecordedRequest request = takeRequest();
        assertEquals(Constants.URL_DRIVER_GCM_Entry, url(request));
        String token = new PreferencesUtils(context).getString("token");
        // The token stored under "token" must be the one sent, and driverID must come before gcmID
        // in the form body.
        assertEquals("driverID=101&gcmID=" + token, request.getBody().readUtf8());
    }
}
