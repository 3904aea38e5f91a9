/*
 * Stand-in for the freight backend (Constants.SERVER_URL), which can't be had here. A small HTTP
 * server that keeps its state in memory, seeded at start from freight-data.json beside this file,
 * and computes every reply from that state and the request; bids, statuses, cash, push tokens, GPS
 * fixes and logouts stay for the run. It logs each request's path and body on standard output.
 *
 * The app's URLs keep their host: the run that hosts the app sets -Dhttp.proxyHost=127.0.0.1 and
 * -Dhttp.proxyPort=PORT, and this server answers the absolute-form request line by its path.
 * From the checkout, after the build (which fetches Gson):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar stubs/backend/FreightBackend.java PORT
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.Set;

public class FreightBackend {

    private static final String BIDDING_CLOSED = "Bidding is closed for this booking";

    private final Gson gson = new Gson();
    private final JsonArray transporters;
    private final JsonArray bookings;
    private final JsonArray gpsFixes = new JsonArray();
    private final Set<Integer> loggedIn = new HashSet<>();

    FreightBackend(JsonObject data) {
        transporters = data.getAsJsonArray("transporters");
        bookings = data.getAsJsonArray("bookings");
        // The file's dates are written as of its seededOn day; they move with the calendar so that
        // "today's" bookings stay today's.
        long shift = ChronoUnit.DAYS.between(LocalDate.parse(data.get("seededOn").getAsString()), LocalDate.now());
        for (JsonElement booking : bookings) {
            JsonObject b = booking.getAsJsonObject();
            b.addProperty("pickupDate", LocalDate.parse(b.get("pickupDate").getAsString()).plusDays(shift).toString());
            // The app reads the delivery list as a String holding JSON; the file keeps it readable.
            b.addProperty("deliveryAddresList", gson.toJson(b.get("deliveryAddresList")));
        }
    }

    public static void main(String[] args) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/freight-data.json")), StandardCharsets.UTF_8);
        final FreightBackend backend = new FreightBackend(JsonParser.parseString(json).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> backend.handle(exchange));
        server.start();
        System.out.println("Freight backend stand-in on 127.0.0.1:" + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String body = read(exchange.getRequestBody());
        System.out.println(path + " " + body);
        String reply;
        int code = 200;
        synchronized (this) {
            try {
                reply = answer(path, body);
            } catch (RuntimeException e) {
                reply = e.toString();
                code = 400;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    String answer(String path, String body) {
        switch (path) {
            case "transLogin":
                return login(JsonParser.parseString(body).getAsJsonObject());
            case "transLogout":
                loggedIn.remove(Integer.parseInt(body.trim()));
                return "1";
            case "getDrivers":
                return gson.toJson(drivers(transporterOf(Integer.parseInt(body.trim()))));
            case "getVehicles":
                return gson.toJson(transporterOf(Integer.parseInt(body.trim())).get("vehicles"));
            case "getMyBalance": {
                JsonObject transporter = transporterOf(Integer.parseInt(body.trim()));
                JsonObject balance = transporter.getAsJsonObject("balance").deepCopy();
                balance.add("transId", transporter.get("transID"));
                return gson.toJson(balance);
            }
            case "getOpenJobs":
                return openJobs(JsonParser.parseString(body).getAsJsonObject());
            case "biddingData":
                return biddingData(JsonParser.parseString(body).getAsJsonObject());
            case "getBidAmount":
                return bid(JsonParser.parseString(body).getAsJsonObject());
            case "bookingConfoData":
                return bookingConfo(booking(Integer.parseInt(body.trim())));
            case "driverUpdates": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                JsonObject booking = booking(request.get("bookingRefNo").getAsInt());
                booking.add("status", request.get("status"));
                return gson.toJson(bookingData(booking));
            }
            case "getTodayJobs": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                return allocatedTo(request.get("driverID").getAsInt(), request.get("date").getAsString());
            }
            case "transHistory":
                return allocatedTo(Integer.parseInt(body.trim()), null);
            case "getToPayCODCash": {
                JsonObject cash = JsonParser.parseString(body).getAsJsonObject();
                JsonObject bid = allocatedBid(booking(cash.get("bookingRefNo").getAsInt()));
                bid.add("toPayCash", cash.get("topayCash"));
                bid.add("codCash", cash.get("codCash"));
                bid.addProperty("status", 2);
                return "1";
            }
            case "updateGCMID":
                return updateToken(body);
            case "gpsTracker":
                gpsFixes.add(JsonParser.parseString(body));
                return "1";
            default:
                throw new IllegalArgumentException("No such path: " + path);
        }
    }

    private String login(JsonObject basic) {
        String mobile = basic.get("mobile").getAsString();
        String password = basic.get("password").getAsString();
        JsonObject response = new JsonObject();
        for (JsonElement element : transporters) {
            JsonObject transporter = element.getAsJsonObject();
            JsonObject driver = null;
            if (!mobile.equals(transporter.get("mobile").getAsString())) {
                for (JsonElement d : transporter.getAsJsonArray("drivers")) {
                    if (mobile.equals(d.getAsJsonObject().get("mobile").getAsString())) {
                        driver = d.getAsJsonObject();
                    }
                }
                if (driver == null) {
                    continue;
                }
            }
            JsonObject account = driver == null ? transporter : driver;
            if (!password.equals(account.get("password").getAsString())) {
                response.addProperty("code", 0);
                response.addProperty("message", "Wrong password");
                return gson.toJson(response);
            }
            int id = account.get(driver == null ? "transID" : "driverID").getAsInt();
            loggedIn.add(id);
            response.addProperty("code", 1);
            response.addProperty("intData", id);
            response.addProperty("stringData", gson.toJson(transporterData(transporter)));
            if (driver != null) {
                response.addProperty("message", gson.toJson(withoutKeys(driver, "password", "driverID", "gcmID")));
            }
            return gson.toJson(response);
        }
        response.addProperty("code", 0);
        response.addProperty("message", "This mobile number is not registered");
        return gson.toJson(response);
    }

    private String openJobs(JsonObject request) {
        String date = request.get("date").getAsString();
        int driverID = request.get("driverID").getAsInt();
        int bookingStatus = request.get("bookingStatusCode").getAsInt();
        boolean notAnswered = request.get("biddingStatusCode").getAsInt() == 1;
        JsonArray jobs = new JsonArray();
        for (JsonElement element : bookings) {
            JsonObject booking = element.getAsJsonObject();
            JsonObject bid = bidOf(booking, driverID);
            boolean listed = notAnswered ? bid == null : bid != null && bid.get("status").getAsInt() == 1;
            if (booking.get("status").getAsInt() == bookingStatus
                    && booking.get("pickupDate").getAsString().compareTo(date) >= 0 && listed) {
                jobs.add(bookingData(booking));
            }
        }
        return gson.toJson(jobs);
    }

    private String biddingData(JsonObject request) {
        JsonObject booking = booking(request.get("bookingRefNo").getAsInt());
        if (request.has("checkStatus") && request.get("checkStatus").getAsBoolean()
                && booking.get("status").getAsInt() != request.get("status").getAsInt()) {
            return BIDDING_CLOSED;
        }
        return gson.toJson(bookingData(booking));
    }

    private String bid(JsonObject bid) {
        JsonObject booking = booking(bid.get("bookingRefNo").getAsInt());
        if (booking.get("status").getAsInt() != 1) {
            return BIDDING_CLOSED;
        }
        JsonObject earlier = bidOf(booking, bid.get("driverID").getAsInt());
        if (earlier != null) {
            booking.getAsJsonArray("bids").remove(earlier);
        }
        booking.getAsJsonArray("bids").add(bid);
        return "1";
    }

    private String bookingConfo(JsonObject booking) {
        JsonObject allocation = booking.has("allocation") ? booking.getAsJsonObject("allocation") : new JsonObject();
        JsonObject allocated = allocation.deepCopy();
        allocated.add("consignerName", booking.get("consignerName"));
        allocated.add("consignerMobile", booking.get("consignerMobile"));
        JsonObject response = new JsonObject();
        response.addProperty("code", 1);
        response.addProperty("stringData", gson.toJson(bookingData(booking)));
        response.addProperty("message", gson.toJson(allocated));
        JsonObject bid = allocatedBid(booking);
        if (bid != null) {
            response.addProperty("toPayCODData", gson.toJson(bid));
        }
        return gson.toJson(response);
    }

    private String allocatedTo(int driverID, String date) {
        JsonArray jobs = new JsonArray();
        for (JsonElement element : bookings) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.has("allocation") && booking.getAsJsonObject("allocation").get("driverID").getAsInt() == driverID
                    && (date == null || date.equals(booking.get("pickupDate").getAsString()))) {
                jobs.add(bookingData(booking));
            }
        }
        return gson.toJson(jobs);
    }

    private String updateToken(String form) {
        String driverID = null, token = null;
        for (String pair : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            String value = decode(keyValue.length > 1 ? keyValue[1] : "");
            if (keyValue[0].equals("driverID")) {
                driverID = value;
            } else if (keyValue[0].equals("gcmID")) {
                token = value;
            }
        }
        account(Integer.parseInt(driverID)).addProperty("gcmID", token);
        return "1";
    }

    /** The transporter whose own id, or one of whose drivers' ids, this is. */
    private JsonObject transporterOf(int id) {
        for (JsonElement element : transporters) {
            JsonObject transporter = element.getAsJsonObject();
            if (transporter.get("transID").getAsInt() == id) {
                return transporter;
            }
            for (JsonElement driver : transporter.getAsJsonArray("drivers")) {
                if (driver.getAsJsonObject().get("driverID").getAsInt() == id) {
                    return transporter;
                }
            }
        }
        throw new IllegalArgumentException("No such driver: " + id);
    }

    private JsonObject account(int id) {
        JsonObject transporter = transporterOf(id);
        for (JsonElement driver : transporter.getAsJsonArray("drivers")) {
            if (driver.getAsJsonObject().get("driverID").getAsInt() == id) {
                return driver.getAsJsonObject();
            }
        }
        return transporter;
    }

    private JsonArray drivers(JsonObject transporter) {
        JsonArray drivers = new JsonArray();
        for (JsonElement driver : transporter.getAsJsonArray("drivers")) {
            drivers.add(withoutKeys(driver.getAsJsonObject(), "password", "gcmID"));
        }
        return drivers;
    }

    private JsonObject transporterData(JsonObject transporter) {
        return withoutKeys(transporter, "password", "drivers", "vehicles", "balance", "gcmID");
    }

    private JsonObject booking(int bookingRefNo) {
        for (JsonElement booking : bookings) {
            if (booking.getAsJsonObject().get("bookingRefNo").getAsInt() == bookingRefNo) {
                return booking.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No such booking: " + bookingRefNo);
    }

    /** The booking as the app reads it, without what the backend keeps beside it. */
    private JsonObject bookingData(JsonObject booking) {
        return withoutKeys(booking, "bids", "allocation", "consignerName", "consignerMobile");
    }

    private JsonObject bidOf(JsonObject booking, int driverID) {
        for (JsonElement bid : booking.getAsJsonArray("bids")) {
            if (bid.getAsJsonObject().get("driverID").getAsInt() == driverID) {
                return bid.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject allocatedBid(JsonObject booking) {
        return booking.has("allocation") ? bidOf(booking, booking.getAsJsonObject("allocation").get("driverID").getAsInt()) : null;
    }

    private static JsonObject withoutKeys(JsonObject object, String... keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
