package com.andy.fast.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the com.andy.fast library (no registry serves it): starts an activity with its title as an extra. */
public final class IntentUtil {
    public static final String TITLE = "title";

    public static void startActivity(Context context, Class<?> cls, Bundle bundle, String title) {
        context.startActivity(intent(context, cls, bundle, title));
    }

    public static void startActivityForResult(Context context, Class<?> cls, Bundle bundle, String title, int requestCode) {
        ((Activity) context).startActivityForResult(intent(context, cls, bundle, title), requestCode);
    }

    private static Intent intent(Context context, Class<?> cls, Bundle bundle, String title) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        return intent.putExtra(TITLE, title);
    }
}
