/*
 * An amount filter tag: the shown name plus the lower and upper amount bounds it carries, both
 * held as strings.
 */
package com.bridenia.volins.bean;

public class MoneyBean extends TagBean {
    private final String lamount;
    private final String gamount;

    public MoneyBean(String name, String lamount, String gamount) {
        super(name);
        this.lamount = lamount;
        this.gamount = gamount;
    }

    public String getLamount() {
        return lamount;
    }

    public String getGamount() {
        return gamount;
    }
}
