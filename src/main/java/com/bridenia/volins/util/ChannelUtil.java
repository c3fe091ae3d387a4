/*
 * Reads the distribution channel name from the application's manifest meta-data.
 */
package com.bridenia.volins.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ChannelUtil {
    /** The CHANNEL meta-data of the manifest, "" when absent. */
    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all; that case and a
            // missing key both yield "".
            return metaData == null ? "" : metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
