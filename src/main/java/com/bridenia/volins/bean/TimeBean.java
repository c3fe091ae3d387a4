/*
 * A term filter tag: its shown name and the lower and upper term bounds it carries, as strings.
 */
package com.bridenia.volins.bean;

public class TimeBean extends TagBean {
    private final String lterm;
    private final String gterm;

    public TimeBean(String name, String lterm, String gterm) {
        super(name);
        this.lterm = lterm;
        this.gterm = gterm;
    }

    public String getLterm() {
        return lterm;
    }

    public String getGterm() {
        return gterm;
    }
}
