/*
 * Holds one loan product as Gson parses it from a server answer. With no constructor or setters,
 * Gson fills the private fields directly. LoanListAdapter shows lamount-gamount as the amount
 * range and lterm-gterm as the term range.
 */
package com.bridenia.volins.bean;

/** A loan product: amounts in yuan, terms in days, rate in percent a day. */
public class LoanBean {
    private int id;
    private String name;
    private int lamount;
    private int gamount;
    private int lterm;
    private int gterm;
    private double rate;
    private String link;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLamount() {
        return lamount;
    }

    public int getGamount() {
        return gamount;
    }

    public int getLterm() {
        return lterm;
    }

    public int getGterm() {
        return gterm;
    }

    public double getRate() {
        return rate;
    }

    public String getLink() {
        return link;
    }
}
