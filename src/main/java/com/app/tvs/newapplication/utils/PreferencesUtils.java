/*
 * Reads and writes app settings and ids in the private SharedPreferences file "AppControls". One
 * editor is created in the constructor and reused by every setter. Each setter commits
 * synchronously and returns whether the write reached storage. Getters fall back to 0, false or
 * the empty string when a key is missing, so 0 also means no id is stored.
 */
package com.app.tvs.newapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private final static String PREFS_NAME = "AppControls";

    private SharedPreferences.Editor editor;

    private SharedPreferences preferences;

    private ConnectionDetector connectionDetector;

    private Context context;

    public PreferencesUtils(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
        connectionDetector = new ConnectionDetector(context);
    }

    public int getTrainsId() {
        return preferences.getInt("transporterID", 0);
    }

    public boolean setTransId(int transId) {
        editor.putInt("transporterID", transId);
        return editor.commit();
    }

    public int getDriverID() {
        return preferences.getInt("driverID", 0);
    }

    public boolean setDriverID(int driverID) {
        editor.putInt("driverID", driverID);
        return editor.commit();
    }

    ///////////////// Local Config APPUSER //////////////////
    public boolean getTransporter() {
        return preferences.getBoolean("transporter", false);
    }

    /**
     * Clears every stored key first, including the driver, customer and transporter ids and any
     * strings, and then sets the flag. Both changes go out in one commit, and SharedPreferences
     * applies the clear before the put, so the new flag survives.
     */
    public boolean setTransporter() {
        editor.clear();
        editor.putBoolean("transporter", true);
        return editor.commit();
    }

    public boolean removeTransId() {
        return editor.remove("transporterID").commit();
    }

    ///////////////// Local Config APPUSER //////////////////
    public boolean getCustomer() {
        return preferences.getBoolean("customer", false);
    }

    /**
     * Unlike setTransporter, this leaves all other stored keys in place.
     */
    public boolean setCustomer() {
        editor.putBoolean("customer", true);
        return editor.commit();
    }

    public boolean removeCustId() {
        return editor.remove("customerID").commit();
    }

    public int getCustId() {
        return preferences.getInt("customerID", 0);
    }

    public boolean setCustId(int custId) {
        editor.putInt("customerID", custId);
        return editor.commit();
    }

    public boolean setString(String key, String value) {
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean removeString(String key) {
        return editor.remove(key).commit();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public boolean setInt(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * Stores regId under whatever key is passed as token, so getGCMID must be called with that
     * same key to read it back.
     */
    public boolean putGCMID(String token, String regId) {
        editor.putString(token, regId);
        return editor.commit();
    }

    public String getGCMID(String gcmID) {
        return preferences.getString(gcmID, "");
    }

    /**
     * Passes the check straight to the ConnectionDetector built in the constructor; nothing about
     * it is stored in preferences.
     */
    public boolean isNetworkEnabled() {
        return connectionDetector.isConnectingToInternet();
    }
}
