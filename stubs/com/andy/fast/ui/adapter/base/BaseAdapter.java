package com.andy.fast.ui.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Stand-in for the com.andy.fast library (no registry serves it): a list adapter whose rows come from a Creator. */
public abstract class BaseAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    public interface Creator<VH> {
        VH onCreate(ViewGroup parent);
    }

    private final List<T> list;
    private final Creator<VH> creator;

    public BaseAdapter(Context context, List<T> list, Creator<VH> creator) {
        this.list = list;
        this.creator = creator;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return creator.onCreate(parent);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(List<T> more) {
        int start = list.size();
        list.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }
}
