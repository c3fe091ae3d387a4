/*
 * The server's latest app release. showVersionUpdate compares versionCode with the installed
 * version and shows the name, content and download url in its dialog.
 */
package com.bridenia.volins.bean;

public class VersionBean {
    private int versionCode;
    private String versionName;
    private String content;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
