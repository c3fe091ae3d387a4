/*
 * Stores the logged-in user as a JSON string under "login" in the private "user" preferences.
 * Static methods reach those preferences through the instance saved in onCreate, so none of them
 * work before the application is created. showVersionUpdate compares the server's versionCode with
 * the installed one. It then either opens a dialog whose positive button views the download url
 * or, when asked, toasts that the app is current.
 */
package com.bridenia.volins.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bridenia.volins.bean.LoginBean;
import com.bridenia.volins.bean.VersionBean;
import com.google.gson.Gson;

/** Keeps the logged-in user and offers app updates. */
public class MainApplication extends Application {
    private static final Gson GSON = new Gson();
    private static MainApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Saved statically so the static helpers have a Context without one being passed in.
        app = this;
    }

    private static SharedPreferences preferences() {
        return app.getSharedPreferences("user", MODE_PRIVATE);
    }

    /** The logged-in user, or null when logged out. */
    public static LoginBean getLoginBean() {
        // With no "login" entry, getString returns null and Gson's fromJson of a null string
        // returns null, which gives the logged-out state.
        return GSON.fromJson(preferences().getString("login", null), LoginBean.class);
    }

    public static void setLoginBean(LoginBean loginBean) {
        // apply writes to disk later but updates the in-memory preferences at once, so an
        // immediate getLoginBean already sees the new user.
        preferences().edit().putString("login", GSON.toJson(loginBean)).apply();
    }

    public static void logout() {
        preferences().edit().remove("login").apply();
    }

    /** Offers the update when the server's version is newer; otherwise says so if asked to. */
    public static void showVersionUpdate(Context context, VersionBean version, boolean showLatest) {
        long current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any server version above 0 is offered.
            current = 0;
        }
        if (version.getVersionCode() > current)
            new MaterialDialog.Builder(context)
                    .title("发现新版本 " + version.getVersionName())
                    .content(version.getContent())
                    .positiveText("立即更新")
                    .negativeText("以后再说")
                    .onPositive((dialog, which) ->
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl()))))
                    .show();
        else if (showLatest)
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
    }
}
