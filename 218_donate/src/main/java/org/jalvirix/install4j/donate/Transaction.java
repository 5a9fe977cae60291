package org.jalvirix.install4j.donate;

/** A finished donation as stored in cfg/donation_N.json. */
public class Transaction {
    private double   amount;
    private String   provider;
    private String[] categories;
    private String   currency;
    private String   note;
    private String   tid;
    private long     time;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
