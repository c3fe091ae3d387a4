/*
 * Lays out one text view per tag in wrapping rows. setData rebuilds the children from the list and
 * wires each one to the listener. onMeasure and onLayout run the same arrange pass, so the height
 * reported while measuring matches where the children are later placed.
 */
package com.bridenia.volins.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridenia.volins.bean.TagBean;

import java.util.List;

/** Shows tags left to right in rows that wrap, and reports a tap on one. */
public class FlowTagLayout extends ViewGroup {
    public interface OnTagClickListener<T> {
        void onTagClick(T data, int position);
    }

    private static final int GAP = 16;
    /**
     * Read at click time, so a listener set after setData still receives taps.
     */
    private OnTagClickListener listener;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<? extends TagBean> data) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TagBean tag = data.get(i);
            int position = i;
            TextView view = new TextView(getContext());
            view.setText(tag.getName());
            view.setPadding(24, 12, 24, 12);
            view.setBackgroundColor(0xFFE3F2FD);
            view.setOnClickListener(v -> {
                if (listener != null)
                    listener.onTagClick(tag, position);
            });
            addView(view);
        }
    }

    public void setTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured against the parent's width with unlimited height, so wrap-content
        // tags take their natural size.
        measureChildren(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }

    /** Places each tag after the last, starting a new row where it would not fit; returns the height. */
    private int arrange(int width, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test keeps a tag wider than the whole row on a row of its own instead of
            // leaving an empty row above it. Example with width 300 and tags 200 wide: the first
            // goes at x=0; the next would start at 216, and 216+200 > 300, so it wraps to y = h +
            // 16.
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + GAP;
                rowHeight = 0;
            }
            if (layout)
                child.layout(x, y, x + w, y + h);
            x += w + GAP;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight;
    }
}
