package com.bridenia.volins.util;

import android.content.Context;
import android.widget.ImageView;

public final class ImageUtil {
    public static void load(Context context, int resId, ImageView imageView, boolean animate) {
        imageView.setImageResource(resId);
    }
}
