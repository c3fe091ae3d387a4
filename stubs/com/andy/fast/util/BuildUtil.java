package com.andy.fast.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the com.andy.fast library (no registry serves it). */
public final class BuildUtil {
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
