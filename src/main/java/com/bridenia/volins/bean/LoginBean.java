/*
 * The logged-in user as the login answer returns it; MainApplication stores it as JSON in
 * preferences.
 */
package com.bridenia.volins.bean;

public class LoginBean {
    private String uid;
    private String phone;
    private String headimage;

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimage() {
        return headimage;
    }
}
