/*
 * Mutable record of balance figures keyed by transId: the last updated amount and its date, the
 * current balance, and a credit amount. The amounts are ints, so they hold no fractional part, and
 * the date stays an unparsed String. Nothing here relates the amounts to one another, so keeping
 * them consistent is up to the code that fills them.
 */
package com.app.tvs.newapplication.data;

public class BalanceData {
    private int transId;
    private int lastupd_amount;
    private String lastupd_date;
    private int current_balance;
    private int credit_amount;

    public int getTransId() {
        return transId;
    }

    public void setTransId(int transId) {
        this.transId = transId;
    }

    public int getLastupd_amount() {
        return lastupd_amount;
    }

    public void setLastupd_amount(int lastupd_amount) {
        this.lastupd_amount = lastupd_amount;
    }

    public String getLastupd_date() {
        return lastupd_date;
    }

    public void setLastupd_date(String lastupd_date) {
        this.lastupd_date = lastupd_date;
    }

    public int getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(int current_balance) {
        this.current_balance = current_balance;
    }

    public int getCredit_amount() {
        return credit_amount;
    }

    public void setCredit_amount(int credit_amount) {
        this.credit_amount = credit_amount;
    }
}
