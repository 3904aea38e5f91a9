package com.app.tvs.newapplication;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tvs.newapplication.transFragments.OpenJobsActivity;
import com.app.tvs.newapplication.transporter.HomeActivity;
import com.app.tvs.newapplication.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with every request of the app sent, through the JVM's proxy
 * settings, to a MockWebServer that gives the replies a test needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {

    protected final MockWebServer server = new MockWebServer();
    protected Context context;

    @Before
    public void startServer() throws IOException {
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        context = RuntimeEnvironment.getApplication();
        setGpsOn(true);
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    protected void setGpsOn(boolean on) {
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** The stored state of a login, as LoginActivity leaves it. */
    protected void loggedInAs(int transID, int driverID) {
        PreferencesUtils preferencesUtils = new PreferencesUtils(context);
        preferencesUtils.setTransporter();
        preferencesUtils.setTransId(transID);
        preferencesUtils.setDriverID(driverID);
    }

    protected void reply(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    protected RecordedRequest takeRequest() throws InterruptedException {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /** A one-way booking, open for bids: three commodities to two drops. */
    protected static final Object[] ONE_WAY = {"bookingRefNo", 1001, "status", 1, "pickupDate", "2026-12-18",
            "pickupTime", "09:30", "pickupArea", "Guindy", "pickupLandmark", "Bus stand", "pickupAddress", "4 Race Course Road",
            "vehicleModel", "Tata Ace", "vehicleType", 1, "loading", 1, "floorNo", 2, "lift", 1, "payment", 1,
            "commodity1", "Rice", "packType1", "Bags", "description1", "25 kg bags", "weight1", 25,
            "commodity2", "Sugar", "packType2", "Bags", "weight2", 50, "commodity3", "Oil", "packType3", "Tins", "weight3", 15,
            "deliveryAddresList", "[" + json("name", "Kumar Traders", "mobile", "9000000011", "area", "Adyar", "landmark", "Signal",
                    "address", "8 LB Road", "articles1", 10, "weight1", 250, "articles2", 4, "weight2", 200)
                    + "," + json("name", "Anand Mart", "mobile", "9000000012", "area", "Tambaram", "landmark", "Station",
                    "address", "2 GST Road", "articles1", 6, "weight1", 150, "articles3", 5, "weight3", 75) + "]"};

    /** A round trip, open for bids: loaded at the pickup point, then unloaded and loaded at two stops. */
    protected static final Object[] ROUND_TRIP = {"bookingRefNo", 1002, "status", 1, "isRoundTrip", true,
            "pickupDate", "2026-12-19", "pickupTime", "07:00", "pickupArea", "Ambattur", "pickupLandmark", "Industrial estate",
            "vehicleModel", "Dost", "payment", 0, "physicalPOD", 1,
            "commodity1", "Steel rods", "packType1", "Bundles", "weight1", 40, "commodity2", "Cement", "packType2", "Bags", "weight2", 50,
            "deliveryAddresList", "[" + json("name", "Sri Steels", "area", "Ambattur", "landmark", "Industrial estate",
                    "address", "15 North Phase", "loading1", 10, "loading2", 20)
                    + "," + json("name", "Green Builders", "area", "Avadi", "landmark", "Check post", "address", "3 Main Road",
                    "unLoading1", 4, "unLoading2", 12, "loading2", 2)
                    + "," + json("name", "Home Site", "area", "Poonamallee", "landmark", "Temple", "address", "9 High Road",
                    "unLoading1", 6, "unLoading2", 10) + "]"};

    /** A day hire, open for bids. */
    protected static final Object[] DAY_HIRE = {"bookingRefNo", 1003, "status", 1, "isDayHire", true,
            "approxKms", 120, "approxHrs", 8, "approxWeight", 1500, "pickupDate", "2026-12-18", "pickupTime", "08:00",
            "pickupArea", "Porur", "pickupLandmark", "Junction", "pickupAddress", "22 Arcot Road", "vehicleModel", "Tata 407",
            "payment", 2, "deliveryAddresList", "[]"};

    /** The booking as BookingData JSON, its base values changed by the given names and values. */
    protected static String booking(Object[] base, Object... changes) {
        Object[] all = Arrays.copyOf(base, base.length + changes.length);
        System.arraycopy(changes, 0, all, base.length, changes.length);
        return json(all);
    }

    /** A JSON object of the given names and values; a String value that is JSON goes in as text. */
    protected static String json(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], new Gson().toJsonTree(namesAndValues[i + 1]));
        }
        return object.toString();
    }

    /** The URL a request of the app was sent to (the absolute form of a request to a proxy). */
    protected static String url(RecordedRequest request) {
        return request.getRequestLine().split(" ")[1];
    }

    /** The JSON body of a request the app sent. */
    protected static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds, as the app's replies arrive on it. */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Starts, from its intent, the next activity that the given one starts. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(final Activity from) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logged in, presses the open-jobs button of the jobs screen; the server lists the given bookings. */
    protected OpenJobsActivity openJobs(String... bookings) throws Exception {
        loggedInAs(7, 101);
        reply("[" + String.join(",", bookings) + "]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.openJobs).performClick();
        return startNext(home);
    }

    /** Taps the first job of the list; the server answers the bidding request with the reply. */
    protected void tapFirstJob(OpenJobsActivity jobs, String reply) throws Exception {
        reply(reply);
        tapRow((RecyclerView) jobs.findViewById(R.id.recycleCardView), 0);
        takeRequest();
    }

    protected static void next(Activity wizard) {
        findByText(wizard.getWindow().getDecorView(), "Next").performClick();
        shadowOf(wizard.getMainLooper()).idle();
    }

    protected static String dialogText() {
        return text(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), R.id.textview_dialog);
    }

    protected static void pressYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the home screen's drawer. */
    protected static void pick(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list as a finger would. */
    protected void tapRow(final RecyclerView list, int position) throws Exception {
        waitUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text of a view, or of the view under root with the given id. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root that shows exactly this text, or null. */
    protected static View findByText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
