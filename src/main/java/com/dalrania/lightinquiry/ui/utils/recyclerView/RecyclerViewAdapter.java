/*
 * Adapts the library RecyclerView adapter so subclasses work with this package's ViewHolderHelper
 * and with listeners that take no parent argument. The library's hooks are overridden as final and
 * forward to same-named overloads typed on the local helper. The listener setters wrap the local
 * interfaces in the library ones.
 */
package com.dalrania.lightinquiry.ui.utils.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView的通用适配器，即 com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter；
 * 这里的Item使用本包的 ViewHolderHelper，监听器不带 parent 参数。
 */
public abstract class RecyclerViewAdapter<M> extends com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter<M> {

    public RecyclerViewAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public RecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected com.dalrania.rvhelpperlib.adapter.ViewHolderHelper createViewHolderHelper(ViewGroup parent, View itemView) {
        // Builds the local subclass, so the downcasts in the two final bridges below hold for
        // helpers created through this method.
        return new ViewHolderHelper(parent, itemView);
    }

    @Override
    protected final void setItemChildListener(com.dalrania.rvhelpperlib.adapter.ViewHolderHelper viewHolderHelper) {
        // Final so subclasses override the local-typed overload instead. The cast fails for any
        // helper not built by createViewHolderHelper.
        setItemChildListener((ViewHolderHelper) viewHolderHelper);
    }

    @Override
    protected final void fillData(com.dalrania.rvhelpperlib.adapter.ViewHolderHelper viewHolderHelper, int position, M model) {
        // Subclasses implement the abstract overload below and receive the local helper type.
        fillData((ViewHolderHelper) viewHolderHelper, position, model);
    }

    /** 为Item中的子控件注册点击/长按事件，需要时子类重写 */
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
    }

    protected abstract void fillData(ViewHolderHelper viewHolderHelper, int position, M model);

    public void setOnRVItemClickListener(OnRVItemClickListener onRVItemClickListener) {
        // Wraps the two-argument listener in the library's three-argument form and drops the
        // parent. A null listener passes through as null and clears the registration.
        setOnRVItemClickListener(onRVItemClickListener == null ? null
                : (com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener) (parent, itemView, position) -> onRVItemClickListener.onRVItemClick(itemView, position));
    }

    public void setOnRVItemLongClickListener(OnRVItemLongClickListener onRVItemLongClickListener) {
        setOnRVItemLongClickListener(onRVItemLongClickListener == null ? null
                : (com.dalrania.rvhelpperlib.adapter.OnRVItemLongClickListener) (parent, itemView, position) -> onRVItemLongClickListener.onRVItemLongClick(itemView, position));
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        // Child-click events also get their parent argument dropped. Null passes through and
        // clears the listener.
        setOnItemChildClickListener(onItemChildClickListener == null ? null
                : (com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener) (parent, childView, position) -> onItemChildClickListener.onItemChildClick(childView, position));
    }
}
