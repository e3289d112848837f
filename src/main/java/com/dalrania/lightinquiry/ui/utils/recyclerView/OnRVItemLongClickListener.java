/*
 * Deprecated callback that receives the long-pressed item view and its position, and returns a
 * boolean.
 */
package com.dalrania.lightinquiry.ui.utils.recyclerView;

import android.view.View;

/**为RecyclerView添加的Long Click监听接口 **/
@Deprecated
public interface OnRVItemLongClickListener {
    boolean onRVItemLongClick(View view, int position);
}
