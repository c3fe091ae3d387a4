package com.bridenia.volins.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageUtil {
    public static void load(Context context, int resId, ImageView imageView, boolean animate) {
        // Cancels an image still loading by its address, which would otherwise replace this one.
        Glide.with(context).clear(imageView);
        imageView.setImageResource(resId);
    }

    /** Loads an image by its address, off the main thread. */
    public static void load(Context context, String url, ImageView imageView, boolean animate) {
        Glide.with(context).load(url).into(imageView);
    }
}
