package com.dralenix.widget.gridview;

import android.view.View;
import android.widget.BaseAdapter;

import com.dralenix.widget.gridview.adapter.AnimatedAdapter;
import com.dralenix.widget.gridview.listener.AnimationListener;

import java.util.LinkedList;
import java.util.Set;

/**
 * 带增删动画的网格：加入、删除格子时做动画，动画结束后调用 onAnimationFinish
 */
public interface IAnimatedGridView {

    void animateAddCells(LinkedList<?> addCells, int startAnimationWithPosition);

    void animateDeleteRow(Set<Integer> deleteRows, int startAnimationWithPosition);

    void animateDeleteCells(Set<Integer> deleteCells, int startAnimationWithPosition);

    BaseAdapter getBaseAdapter();

    AnimatedAdapter getAnimatedAdapter();

    void setAnimationListener(AnimationListener listener);

    void onAnimationFinish();

    void smoothScrollToCenterPosition(int position);

    View getViewByPosition(int position);

    boolean isVisible(int position);

    int getCenterPosition();
}
