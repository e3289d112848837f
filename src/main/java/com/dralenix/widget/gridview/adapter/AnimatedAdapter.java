package com.dralenix.widget.gridview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * AnimatedGridView 的适配器：网格做增删动画时通过 addItem / removeItem 改数据
 */
public abstract class AnimatedAdapter<T> extends BaseAdapter {

    /** 删除 position 处的数据 */
    public abstract void removeItem(int position);

    /**
     * 加入一个数据后调用；visible 为 false 表示新格子先不显示，由网格的加入动画显示出来
     */
    public void addItem(T item, boolean visible) {
        notifyDataSetChanged();
    }

    /**
     * 子类绑定好格子后调用 super.getView(position, view, parent)：返回这个格子
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
