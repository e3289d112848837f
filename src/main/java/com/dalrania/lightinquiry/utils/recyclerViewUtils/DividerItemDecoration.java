/*
 * Exposes the ui.utils list divider under this package; the constructor forwards context and
 * orientation unchanged.
 */
package com.dalrania.lightinquiry.utils.recyclerViewUtils;

import android.content.Context;

/**
 * RecyclerView 列表分割线，同 com.dalrania.lightinquiry.ui.utils.DividerItemDecoration
 */
public class DividerItemDecoration extends com.dalrania.lightinquiry.ui.utils.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
