/*
 * Grid view that animates cell insertions, row and cell deletions, and plays a fade-and-slide
 * layout animation when children are laid out. Each constructor installs the same layout animation
 * from AnimationHelper. The cell, row, scroll and visibility operations all pass this view to
 * static Helper methods. The adapter getters remove one adapter wrapper to reach the underlying
 * BaseAdapter or AnimatedAdapter, and onAnimationFinish passes the event to the one registered
 * listener, if there is one.
 */
package com.dralenix.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.dralenix.widget.gridview.adapter.AnimatedAdapter;
import com.dralenix.widget.gridview.helper.AnimationHelper;
import com.dralenix.widget.gridview.helper.Helper;
import com.dralenix.widget.gridview.listener.AnimationListener;

import java.util.LinkedList;
import java.util.Set;

public class AnimatedGridView extends HeaderGridView implements IAnimatedGridView {

    private AnimationListener animationListener;

    public AnimatedGridView(Context context) {
        super(context);
        // A new controller is built for each view, so grids do not share animation state.
        setLayoutAnimation(AnimationHelper.getLayoutAnimation());
    }

    public AnimatedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutAnimation(AnimationHelper.getLayoutAnimation());
    }

    public AnimatedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutAnimation(AnimationHelper.getLayoutAnimation());
    }

    @Override
    public void animateAddCells(LinkedList<?> addCells, int startAnimationWithPosition) {
        Helper.animateAddCells(this, addCells, startAnimationWithPosition);
    }

    @Override
    public void animateDeleteRow(Set<Integer> deleteRows, int startAnimationWithPosition) {
        Helper.animateDeleteRow(this, deleteRows, startAnimationWithPosition);
    }

    @Override
    public void animateDeleteCells(Set<Integer> deleteCells, int startAnimationWithPosition) {
        Helper.animateDeleteCells(this, deleteCells, startAnimationWithPosition);
    }

    @Override
    public BaseAdapter getBaseAdapter() {
        BaseAdapter adapter = null;
        ListAdapter listAdapter = getAdapter();
        if (listAdapter != null) {
            // Only one level of wrapping is removed. If a wrapper wraps another wrapper, the inner
            // wrapper is kept and returned only if it is itself a BaseAdapter.
            if (listAdapter instanceof WrapperListAdapter) {
                listAdapter = ((WrapperListAdapter) listAdapter).getWrappedAdapter();
            }
            if (listAdapter instanceof BaseAdapter) {
                adapter = (BaseAdapter) listAdapter;
            }
        }
        // Null when no adapter is set or when the unwrapped adapter is not a BaseAdapter.
        return adapter;
    }

    @Override
    public AnimatedAdapter getAnimatedAdapter() {
        BaseAdapter baseAdapter = getBaseAdapter();
        // Null unless the underlying BaseAdapter also implements AnimatedAdapter, so callers must
        // check before using the result.
        return baseAdapter != null && baseAdapter instanceof AnimatedAdapter ? (AnimatedAdapter) baseAdapter : null;
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        // Only one listener is kept; a later call replaces the earlier one, and passing null stops
        // notifications.
        animationListener = listener;
    }

    @Override
    public void onAnimationFinish() {
        // With no listener registered, the finish event is dropped.
        if (animationListener != null) {
            animationListener.onAnimationFinish();
        }
    }

    @Override
    public void smoothScrollToCenterPosition(int position) {
        Helper.smoothScrollToCenterPosition(this, position);
    }

    @Override
    public View getViewByPosition(int position) {
        return Helper.getViewByPosition(this, position);
    }

    @Override
    public boolean isVisible(int position) {
        return Helper.isVisible(this, position);
    }

    @Override
    public int getCenterPosition() {
        return Helper.getCenterPosition(this);
    }
}
