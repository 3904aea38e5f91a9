/*
 * Mutable record of basic account details (name, mobile, password, transID and ownerOperated) plus
 * three result fields. Only the default constructor exists, so ints read 0 and Strings read null
 * until set.
 */
package com.app.tvs.newapplication.data;

public class TransporterBasic {

    /**
     * validCredentials and table_status are ints and result_status is a String. None of them is
     * derived from the other fields, so each holds only what a caller last stored.
     */
    private int validCredentials;
    private String name;
    private String mobile;
    private String password;
    private int transID;
    private int ownerOperated;
    private int table_status;
    private String result_status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getTransID() {
        return transID;
    }

    public void setTransID(int transID) {
        this.transID = transID;
    }

    public int getOwnerOperated() {
        return ownerOperated;
    }

    public void setOwnerOperated(int ownerOperated) {
        this.ownerOperated = ownerOperated;
    }

    public int getTable_status() {
        return table_status;
    }

    public void setTable_status(int table_status) {
        this.table_status = table_status;
    }

    public int getValidCredentials() {
        return validCredentials;
    }

    public void setValidCredentials(int validCredentials) {
        this.validCredentials = validCredentials;
    }

    public String getResult_status() {
        return result_status;
    }

    public void setResult_status(String result_status) {
        this.result_status = result_status;
    }
}
