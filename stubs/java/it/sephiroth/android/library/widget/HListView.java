/*
 * Stand-in for it.sephiroth.android.library.widget.HListView (the HListView library, which no
 * registry serves): a small working horizontal list. It scrolls horizontally and holds one row of
 * the views its ListAdapter makes; the row is rebuilt whenever the adapter reports a change. Like an
 * adapter view it asks for item views only as far as the list is scrolled (plus one past its edge).
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends HorizontalScrollView {

    private final LinearLayout row;
    private ListAdapter adapter;
    private int built;
    private int builtWidth;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /** Number of item views now shown. */
    public int getCount() {
        return row.getChildCount();
    }

    private void fill() {
        row.removeAllViews();
        built = 0;
        builtWidth = 0;
        fillTo(getScrollX() + getWidth());
    }

    /** Builds the next item views until the row reaches one view past the given right edge. */
    private void fillTo(int right) {
        while (adapter != null && built < adapter.getCount() && builtWidth <= right) {
            View child = adapter.getView(built++, null, row);
            row.addView(child);
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            builtWidth += child.getMeasuredWidth();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fillTo(getScrollX() + w);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        fillTo(l + getWidth());
    }
}
