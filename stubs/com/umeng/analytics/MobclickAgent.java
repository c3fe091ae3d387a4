package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for Umeng analytics (com.umeng.umsdk:analytics needs Umeng's common SDK, which no
 * registry serves): page visits are written to the log under this class's name instead of sent.
 */
public class MobclickAgent {
    public static void onPageStart(String page) {
        Log.i("MobclickAgent", "onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("MobclickAgent", "onPageEnd " + page);
    }
}
