package com.andy.fast.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the com.andy.fast library (no registry serves it): a row inflated from a layout that reports taps. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position, Object... objs);
    }

    protected final Context context;
    private final OnItemClickListener<T> listener;

    public BaseViewHolder(Context context, int layout, ViewGroup parent, OnItemClickListener<T> listener) {
        super(LayoutInflater.from(context).inflate(layout, parent, false));
        this.context = context;
        this.listener = listener;
    }

    void bind(T data, int position) {
        itemView.setOnClickListener(view -> onItemClick(view, data, position));
        onBind(data);
    }

    protected abstract void onBind(T data);

    protected void onItemClick(View view, T data, int position) {
        if (listener != null)
            listener.onItemClick(view, data, position);
    }

    protected void setText(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }
}
