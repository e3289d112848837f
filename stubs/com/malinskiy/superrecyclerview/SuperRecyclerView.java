/* Stand-in for SuperRecyclerView (the app's fork of com.malinskiy:superrecyclerview, with
   setExceptionStatus and setNoRecyclerScrollBar): a FrameLayout holding a RecyclerView inside a
   SwipeRefreshLayout, a progress bar shown until an adapter is set, and a small "more" progress bar at
   the bottom shown while more items are asked for near the end of the list. */
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Builds its recycler, swipe layout and progress bars in code, reads none of the library's layout
 * attributes, and has no empty view: every adapter change shows the list, even when the adapter
 * has no items, where the library shows its empty view instead.
 */
public class SuperRecyclerView extends FrameLayout {
  private final SwipeRefreshLayout swipeLayout;
  private final RecyclerView recycler;
  private final ProgressBar progress;
  private final ProgressBar moreProgress;

  private RecyclerView.OnScrollListener externalScrollListener;
  private OnMoreListener onMoreListener;
  private int itemsLeftToLoadMore = 10;
  private boolean loadingMore;

  private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
    @Override public void onChanged() {
      showList();
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
      showList();
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
      showList();
    }

    @Override public void onItemRangeChanged(int positionStart, int itemCount) {
      showList();
    }

    @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      showList();
    }
  };

  public SuperRecyclerView(Context context) {
    this(context, null);
  }

  public SuperRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    swipeLayout = new SwipeRefreshLayout(context);
    swipeLayout.setEnabled(false);
    recycler = new RecyclerView(context);
    recycler.setClipToPadding(false);
    swipeLayout.addView(recycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    progress = new ProgressBar(context);
    addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    moreProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
    moreProgress.setVisibility(GONE);
    addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

    recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        checkMore();
        if (externalScrollListener != null) {
          externalScrollListener.onScrolled(recyclerView, dx, dy);
        }
      }

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (externalScrollListener != null) {
          externalScrollListener.onScrollStateChanged(recyclerView, newState);
        }
      }
    });
  }

  public RecyclerView getRecyclerView() {
    return recycler;
  }

  public void setLayoutManager(RecyclerView.LayoutManager manager) {
    recycler.setLayoutManager(manager);
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    RecyclerView.Adapter old = recycler.getAdapter();
    if (old != null) {
      old.unregisterAdapterDataObserver(dataObserver);
    }
    recycler.setAdapter(adapter);
    if (adapter != null) {
      adapter.registerAdapterDataObserver(dataObserver);
    }
    showList();
  }

  public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
    recycler.addItemDecoration(decoration);
  }

  /** Enables pull to refresh and sends each pull to the listener. */
  public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
    swipeLayout.setEnabled(true);
    swipeLayout.setOnRefreshListener(listener);
  }

  public void setRefreshingColorResources(int color1, int color2, int color3, int color4) {
    swipeLayout.setColorSchemeResources(color1, color2, color3, color4);
  }

  /** Asks the listener for more once the last visible item is within max items of the end. */
  public void setupMoreListener(OnMoreListener listener, int max) {
    onMoreListener = listener;
    itemsLeftToLoadMore = max;
  }

  public void setOnMoreListener(OnMoreListener listener) {
    onMoreListener = listener;
  }

  public void setRefreshing(boolean refreshing) {
    swipeLayout.setRefreshing(refreshing);
  }

  public void setLoadingMore(boolean isLoadingMore) {
    loadingMore = isLoadingMore;
  }

  public void hideMoreProgress() {
    moreProgress.setVisibility(GONE);
    loadingMore = false;
  }

  public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
    externalScrollListener = listener;
  }

  @Override public void setOnTouchListener(OnTouchListener listener) {
    recycler.setOnTouchListener(listener);
  }

  /** After a failed or empty load: stops the refresh and every progress bar and shows the list. */
  public void setExceptionStatus() {
    showList();
  }

  public void setNoRecyclerScrollBar() {
    recycler.setVerticalScrollBarEnabled(false);
    recycler.setHorizontalScrollBarEnabled(false);
  }

  private void showList() {
    progress.setVisibility(GONE);
    swipeLayout.setRefreshing(false);
    hideMoreProgress();
    swipeLayout.setVisibility(VISIBLE);
  }

  private void checkMore() {
    RecyclerView.LayoutManager manager = recycler.getLayoutManager();
    if (onMoreListener == null || loadingMore || manager == null) {
      return;
    }
    int lastVisible = lastVisiblePosition(manager);
    int total = manager.getItemCount();
    if (lastVisible >= 0 && total - lastVisible <= itemsLeftToLoadMore) {
      loadingMore = true;
      moreProgress.setVisibility(VISIBLE);
      onMoreListener.onMoreAsked(total, itemsLeftToLoadMore, lastVisible);
    }
  }

  private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
    if (manager instanceof LinearLayoutManager) { // GridLayoutManager too
      return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
    }
    if (manager instanceof StaggeredGridLayoutManager) {
      int last = -1;
      for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
        last = Math.max(last, position);
      }
      return last;
    }
    // Any other layout manager gives -1, so checkMore never asks for more, where the library
    // throws for an unsupported layout manager.
    return -1;
  }
}
