package com.app.tvs.newapplication.data;

/**
 * A server reply whose String fields may each hold more JSON.
 */
public class ResponseData {
    private int code;
    private int intData;
    private String message;
    private String stringData;
    private String toPayCODData;

    public int getCode() {
        return code;
    }

    public int getIntData() {
        return intData;
    }

    public String getMessage() {
        return message;
    }

    public String getStringData() {
        return stringData;
    }

    public String getToPayCODData() {
        return toPayCODData;
    }
}
