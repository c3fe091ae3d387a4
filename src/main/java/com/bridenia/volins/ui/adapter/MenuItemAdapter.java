/*
 * Shows MenuItem entries as grid cells, each with its name in tv_name and its drawable in iv_icon.
 * Clicks go to the OnItemClickListener that the Creator passes to each holder.
 */
package com.bridenia.volins.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andy.fast.ui.adapter.base.BaseAdapter;
import com.andy.fast.ui.adapter.base.BaseViewHolder;
import com.bridenia.volins.R;
import com.bridenia.volins.bean.MenuItem;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter<MenuItem, MenuItemAdapter.ViewHolder> {
    public MenuItemAdapter(Context context, List<MenuItem> list, Creator<ViewHolder> creator) {
        super(context, list, creator);
    }

    public static class ViewHolder extends BaseViewHolder<MenuItem> {
        public ViewHolder(Context context, int layout, ViewGroup parent, OnItemClickListener<MenuItem> listener) {
            super(context, layout, parent, listener);
        }

        @Override
        protected void onBind(MenuItem item) {
            setText(R.id.tv_name, item.getName());
            ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(item.getIcon());
        }
    }
}
