package com.bridenia.volins.common;

public final class AppConstants {
    public static final String PLATFORM = "android";
    public static final int PAGE_ROWS = 10;
    /** The API server, on this machine unless pointed elsewhere. */
    public static String SERVER_URL = "http://localhost:8080/";
}
