package com.andy.fast.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.fast.ui.adapter.base.BaseAdapter;

import java.util.List;

/** Stand-in for the com.andy.fast library (no registry serves it): page 1 gets a new adapter, later pages are appended. */
public final class PageUtil {
    public interface OnPageCreateAdapter {
        BaseAdapter onCreateAdapter();
    }

    public static void page(Context context, List list, RecyclerView recyclerView, BaseAdapter adapter, int page,
                            OnPageCreateAdapter creator) {
        if (page == 1 || adapter == null)
            recyclerView.setAdapter(creator.onCreateAdapter());
        else
            adapter.addData(list);
    }
}
