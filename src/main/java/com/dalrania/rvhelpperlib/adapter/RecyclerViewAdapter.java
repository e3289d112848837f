/*
 * Base RecyclerView adapter. onCreateViewHolder inflates the item layout chosen by
 * getItemViewResId, pairs it with a ViewHolderHelper, and wires item and child events to wrappers
 * that read the listener fields when an event occurs. Listeners can therefore be set or replaced
 * at any time, even after holders exist. onBindViewHolder passes each model to the subclass's
 * fillData. The data methods change mDatas and send matching notifications: a full refresh for
 * replacement, range inserts for appends, a single remove for removal.
 */
package com.dalrania.rvhelpperlib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的通用适配器：子类只需给出Item布局，在 fillData 中填充数据，在 setItemChildListener 中
 * 注册需要点击/长按的子控件。Item 和子控件的点击、长按通过监听器回调给使用者。
 */
public abstract class RecyclerViewAdapter<M> extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
    protected final int mItemLayoutId;
    protected Context mContext;
    protected List<M> mDatas;
    protected RecyclerView mRecyclerView;
    protected OnRVItemClickListener mOnRVItemClickListener;
    protected OnRVItemLongClickListener mOnRVItemLongClickListener;
    protected OnItemChildClickListener mOnItemChildClickListener;
    protected OnItemChildLongClickListener mOnItemChildLongClickListener;

    /**
     * Takes the context from the RecyclerView and keeps the view in mRecyclerView for subclasses.
     */
    public RecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this(recyclerView.getContext(), itemLayoutId);
        mRecyclerView = recyclerView;
    }

    public RecyclerViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
        mDatas = new ArrayList<>();
    }

    /** viewType 对应的Item布局，默认都是构造时传入的布局；多种布局时子类重写 */
    protected int getItemViewResId(int viewType) {
        return mItemLayoutId;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its LayoutParams without attaching the view, since
        // RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(mContext).inflate(getItemViewResId(viewType), parent, false);
        // createViewHolderHelper lets subclasses supply their own helper; the holder's constructor
        // links the helper back to the holder.
        RecyclerViewHolder holder = new RecyclerViewHolder(createViewHolderHelper(parent, itemView), itemView);
        ViewHolderHelper helper = holder.getViewHolderHelper();
        // Item的点击、长按交给适配器当前的监听器
        itemView.setOnClickListener(v -> {
            if (mOnRVItemClickListener != null) {
                // The position is read at click time, so it reflects inserts and removals since
                // binding; it can be NO_POSITION (-1) while a layout is pending.
                mOnRVItemClickListener.onRVItemClick(parent, v, holder.getAdapterPosition());
            }
        });
        // With no listener this returns false, so the long press is not consumed.
        itemView.setOnLongClickListener(v ->
                mOnRVItemLongClickListener != null && mOnRVItemLongClickListener.onRVItemLongClick(parent, v, holder.getAdapterPosition()));
        // 子控件事件交给适配器当前的监听器，监听器可以在创建Item之后再设置
        helper.setOnItemChildClickListener((p, childView, position) -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(p, childView, position);
            }
        });
        helper.setOnItemChildLongClickListener((p, childView, position) ->
                mOnItemChildLongClickListener != null && mOnItemChildLongClickListener.onItemChildLongClick(p, childView, position));
        // The subclass hook runs once per holder, not on every bind.
        setItemChildListener(helper);
        return holder;
    }

    /** 创建Item的 ViewHolderHelper，同一家族的其他适配器可换成自己的子类 */
    protected ViewHolderHelper createViewHolderHelper(ViewGroup parent, View itemView) {
        return new ViewHolderHelper(parent, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // getItem does no bounds checking, so the position must be inside mDatas.
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    /** 为Item中的子控件注册点击/长按事件，需要时子类重写 */
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
    }

    /** 把 model 的数据填充到Item中 */
    protected abstract void fillData(ViewHolderHelper viewHolderHelper, int position, M model);

    public M getItem(int position) {
        return mDatas.get(position);
    }

    public List<M> getDatas() {
        return mDatas;
    }

    /** 替换全部数据；传 null 时清空 */
    public void setDatas(List<M> datas) {
        if (datas != null) {
            // The given list is kept by reference, not copied.
            mDatas = datas;
        } else {
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    /** 同 setDatas */
    public void reSetDatas(List<M> datas) {
        setDatas(datas);
    }

    /** 加载下一页后追加新数据，同 addMoreDatas */
    public void addNewDatas(List<M> datas) {
        addMoreDatas(datas);
    }

    /** 在列表尾部追加更多数据 */
    public void addMoreDatas(List<M> datas) {
        if (datas != null) {
            // Appends at the end. The insert start is computed after adding: 10 items plus 5 gives
            // 15 - 5 = 10, count 5. A null list changes nothing.
            mDatas.addAll(mDatas.size(), datas);
            notifyItemRangeInserted(mDatas.size() - datas.size(), datas.size());
        }
    }

    /** 同 addMoreDatas */
    public void addDatas(List<M> datas) {
        addMoreDatas(datas);
    }

    public void removeItem(int position) {
        // Removes and notifies only that row; an out-of-range position throws from the list before
        // any notification.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnRVItemClickListener(OnRVItemClickListener onRVItemClickListener) {
        mOnRVItemClickListener = onRVItemClickListener;
    }

    public void setOnRVItemLongClickListener(OnRVItemLongClickListener onRVItemLongClickListener) {
        mOnRVItemLongClickListener = onRVItemLongClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        mOnItemChildLongClickListener = onItemChildLongClickListener;
    }

    /** Item的ViewHolder，持有 ViewHolderHelper */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final ViewHolderHelper mViewHolderHelper;

        public RecyclerViewHolder(ViewHolderHelper viewHolderHelper, View itemView) {
            super(itemView);
            mViewHolderHelper = viewHolderHelper;
            // Links the helper back to its holder at creation.
            mViewHolderHelper.setRecyclerViewHolder(this);
        }

        public ViewHolderHelper getViewHolderHelper() {
            return mViewHolderHelper;
        }
    }
}
