package com.dalrania.lightinquiry.ui.base;

import com.dalrania.lightinquiry.R;

/**
 * BaseListFragment with a row of category tabs (rg_group) or a title (tv_title) above the list.
 */
public abstract class BaseListNewFragment<T> extends BaseListFragment<T> {

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_new_fragment_layout;
    }
}
