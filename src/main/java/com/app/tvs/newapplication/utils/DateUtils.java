package com.app.tvs.newapplication.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server keeps dates as yyyy-MM-dd; the screens show them as dd-MM-yyyy.
 */
public class DateUtils {

    private SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private SimpleDateFormat shownFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    public String getCurrentDateOnly() {
        return serverFormat.format(new Date());
    }

    /**
     * A date that is not in the server's format is returned as it came.
     */
    public String changeStrDateFormat(String serverDate) {
        try {
            return shownFormat.format(serverFormat.parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
