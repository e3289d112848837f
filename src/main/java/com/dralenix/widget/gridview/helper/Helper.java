package com.dralenix.widget.gridview.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dralenix.widget.gridview.AnimatedGridView;
import com.dralenix.widget.gridview.adapter.AnimatedAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * AnimatedGridView 的增删动画与位置计算
 */
public class Helper {

    private static final long DURATION = 300;

    /**
     * 把 addCells 逐个加入适配器，再让位置不小于 startAnimationWithPosition 的可见格子淡入
     */
    @SuppressWarnings("unchecked")
    public static void animateAddCells(final AnimatedGridView grid, LinkedList<?> addCells, final int startAnimationWithPosition) {
        AnimatedAdapter adapter = grid.getAnimatedAdapter();
        if (adapter == null || addCells == null || addCells.isEmpty()) {
            grid.onAnimationFinish();
            return;
        }
        for (Object cell : addCells) {
            adapter.addItem(cell, false);
        }
        grid.post(() -> fadeIn(grid, startAnimationWithPosition));
    }

    /** 删除 deleteRows 中各行的全部格子 */
    public static void animateDeleteRow(AnimatedGridView grid, Set<Integer> deleteRows, int startAnimationWithPosition) {
        Set<Integer> cells = new TreeSet<>();
        int columns = Math.max(1, grid.getNumColumns());
        int count = grid.getBaseAdapter() == null ? 0 : grid.getBaseAdapter().getCount();
        for (Integer row : deleteRows) {
            for (int i = row * columns; i < (row + 1) * columns && i < count; i++) {
                cells.add(i);
            }
        }
        animateDeleteCells(grid, cells, startAnimationWithPosition);
    }

    /**
     * 可见的待删格子先淡出，然后从适配器中删除这些位置（从大到小），剩下的格子从 startAnimationWithPosition 起淡入
     */
    public static void animateDeleteCells(final AnimatedGridView grid, final Set<Integer> deleteCells, final int startAnimationWithPosition) {
        final AnimatedAdapter adapter = grid.getAnimatedAdapter();
        if (adapter == null || deleteCells == null || deleteCells.isEmpty()) {
            grid.onAnimationFinish();
            return;
        }
        List<Animator> fadeOuts = new ArrayList<>();
        for (Integer position : deleteCells) {
            View view = getViewByPosition(grid, position);
            if (view != null) {
                fadeOuts.add(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeOuts);
        set.setDuration(fadeOuts.isEmpty() ? 0 : DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                List<Integer> positions = new ArrayList<>(deleteCells);
                Collections.sort(positions, Collections.reverseOrder());
                for (Integer position : positions) {
                    adapter.removeItem(position);
                }
                // 被复用的格子恢复不透明
                for (int i = 0; i < grid.getChildCount(); i++) {
                    grid.getChildAt(i).setAlpha(1f);
                }
                adapter.notifyDataSetChanged();
                grid.post(() -> fadeIn(grid, startAnimationWithPosition));
            }
        });
        set.start();
    }

    private static void fadeIn(final AnimatedGridView grid, int startAnimationWithPosition) {
        List<Animator> fadeIns = new ArrayList<>();
        int first = grid.getFirstVisiblePosition();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (first + i >= startAnimationWithPosition) {
                fadeIns.add(ObjectAnimator.ofFloat(grid.getChildAt(i), "alpha", 0f, 1f));
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeIns);
        set.setDuration(fadeIns.isEmpty() ? 0 : DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                grid.onAnimationFinish();
            }
        });
        set.start();
    }

    /** 滚动到让 position 处的格子位于网格中间 */
    public static void smoothScrollToCenterPosition(AnimatedGridView grid, int position) {
        int cellHeight = grid.getChildCount() > 0 ? grid.getChildAt(0).getHeight() : 0;
        grid.smoothScrollToPositionFromTop(position, (grid.getHeight() - cellHeight) / 2);
    }

    /** position 处格子的 View；不可见时为 null */
    public static View getViewByPosition(AnimatedGridView grid, int position) {
        return isVisible(grid, position) ? grid.getChildAt(position - grid.getFirstVisiblePosition()) : null;
    }

    public static boolean isVisible(AnimatedGridView grid, int position) {
        int first = grid.getFirstVisiblePosition();
        return position >= first && position < first + grid.getChildCount();
    }

    /** 可见格子中居中的位置 */
    public static int getCenterPosition(AnimatedGridView grid) {
        int first = grid.getFirstVisiblePosition();
        return first + (grid.getChildCount() - 1) / 2;
    }
}
