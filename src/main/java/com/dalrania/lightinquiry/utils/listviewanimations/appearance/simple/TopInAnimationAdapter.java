/*
 * Decorates another BaseAdapter so that each row slides down from above while fading in the first
 * time it is shown. Counts, items, ids and row views all come from the decorated adapter, and its
 * change notifications are passed on to lists that observe this wrapper. Animation only starts
 * once setAbsListView has created a ViewAnimator; before that, getView returns rows without
 * animation.
 */
package com.dalrania.lightinquiry.utils.listviewanimations.appearance.simple;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dalrania.lightinquiry.utils.listviewanimations.appearance.ViewAnimator;

/**
 * Wraps a list adapter and lets each new row slide in from above (and fade in) when it is first
 * shown. Data calls go to the decorated adapter.
 */
public class TopInAnimationAdapter extends BaseAdapter {

    private final BaseAdapter mDecoratedBaseAdapter;
    private ViewAnimator mViewAnimator;

    public TopInAnimationAdapter(BaseAdapter baseAdapter) {
        mDecoratedBaseAdapter = baseAdapter;
        // Relays the decorated adapter's onChanged and onInvalidated as this adapter's own
        // notifications; without this, a list bound to the wrapper would not refresh when the
        // underlying data changes.
        mDecoratedBaseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public BaseAdapter getDecoratedBaseAdapter() {
        return mDecoratedBaseAdapter;
    }

    public void setAbsListView(AbsListView listView) {
        // Each call builds a fresh ViewAnimator, so its last-animated position starts again at -1
        // and rows animate anew as they are next shown.
        mViewAnimator = new ViewAnimator();
    }

    /**
     * Null until setAbsListView has been called.
     */
    public ViewAnimator getViewAnimator() {
        return mViewAnimator;
    }

    @Override
    public int getCount() {
        return mDecoratedBaseAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDecoratedBaseAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDecoratedBaseAdapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mDecoratedBaseAdapter.getView(position, convertView, parent);
        if (mViewAnimator != null) {
            // The start offset is one full parent height, so a row begins above the list: with a
            // 1200 px parent, translationY runs from -1200 to 0. Before layout the parent height
            // is 0, so the screen height in pixels is used instead.
            float height = parent.getHeight() > 0 ? parent.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
            // ViewAnimator ignores positions at or below the last one it animated, so scrolling
            // back up does not replay the effect.
            mViewAnimator.animateViewIfNecessary(position, view, new Animator[]{
                    ObjectAnimator.ofFloat(view, "translationY", -height, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1)});
        }
        return view;
    }
}
