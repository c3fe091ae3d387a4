package com.andy.fast.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the com.andy.fast library (no registry serves it). */
public final class ViewUtil {
    public enum Model {
        VERTICAL, HORIZONTAL
    }

    public static void initList(Context context, RecyclerView recyclerView, Model model, int divider) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                model == Model.VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }
}
