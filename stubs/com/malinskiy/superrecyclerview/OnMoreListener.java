/* Stand-in for SuperRecyclerView's OnMoreListener (com.malinskiy:superrecyclerview fork API): told when
   the list has been scrolled to within the given number of items of its end. */
package com.malinskiy.superrecyclerview;

public interface OnMoreListener {
  void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
