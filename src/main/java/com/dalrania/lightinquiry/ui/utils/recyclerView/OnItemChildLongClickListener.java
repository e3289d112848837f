/*
 * Deprecated callback that receives the long-pressed child view and its item position, and returns
 * a boolean.
 */
package com.dalrania.lightinquiry.ui.utils.recyclerView;

import android.view.View;

/**为RecyclerView Item中的子控件添加的Long Click监听接口 **/
@Deprecated
public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(View view, int position);
}
