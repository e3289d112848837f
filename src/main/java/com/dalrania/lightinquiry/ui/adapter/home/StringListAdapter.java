/*
 * A generic RecyclerView adapter whose items may be String or SortBean, showing each as text with
 * an optional icon loaded by Glide. The mEffectUi value given at construction picks the row
 * layout. Taps on a row's container go to a StringItemClickListener built from this adapter and
 * the displayed name. add, insert, remove, clear and addAll change the shared data list and send
 * the matching fine-grained change notice.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.SortBean;

import java.util.ArrayList;
import java.util.Arrays;

public class StringListAdapter<T> extends RecyclerView.Adapter<StringListAdapter.ViewHolder> {

    /**
     * Held by reference and changed in place by the edit methods.
     */
    public ArrayList<T> data;
    public ItemClickListener listener;
    /**
     * Layout selector: 3 picks item_string and 4 picks item_carstring.
     */
    public int mEffectUi;
    private int layoutRes;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView hotCarsIcon;
        public LinearLayout hot_contain;

        public ViewHolder(View v) {
            super(v);
            textView = (TextView) v.findViewById(R.id.textView);
            hotCarsIcon = (ImageView) v.findViewById(R.id.hot_cars_icon);
            hot_contain = (LinearLayout) v.findViewById(R.id.hot_contain);
        }
    }

    public StringListAdapter(ArrayList<T> data, ItemClickListener listener, int ui) {
        this.data = data;
        this.listener = listener;
        this.mEffectUi = ui;
    }

    @Override
    public StringListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the values 3 and 4 assign a layout here.
        if (mEffectUi == 3) {
            layoutRes = R.layout.item_string;
        } else if (mEffectUi == 4) {
             layoutRes = R.layout.item_carstring;
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
        return new ViewHolder(v);
    }

    private void setCardRadius(View view) {
        ((CardView) view).setRadius(6.0f);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String name = "";
        String iconUrl = "";
        // A String gives only a name, and a SortBean gives a name and an icon URL. Any other type
        // binds empty text and no icon.
        if (data.get(position) instanceof String) {
            name = (String) data.get(position);
        } else if (data.get(position) instanceof SortBean) {
            name = ((SortBean) data.get(position)).name;
            iconUrl = ((SortBean) data.get(position)).iconUrl;
        }
        holder.textView.setText(name);
        // An empty or null URL hides the icon, which recycled rows need explicitly.
        if (!TextUtils.isEmpty(iconUrl)) {
            holder.hotCarsIcon.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(iconUrl).into(holder.hotCarsIcon);
        } else {
            holder.hotCarsIcon.setVisibility(View.GONE);
        }
        // The listener is built with the resolved name, not the position.
        holder.hot_contain.setOnClickListener(new StringItemClickListener(this,name));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the item id.
        return position;
    }

    public void add(T object) {
        // Appends by inserting at index data.size().
        insert(object, data.size());
    }

    public void insert(T object, int index) {
        data.add(index, object);
        notifyItemInserted(index);
    }

    public void remove(int index) {
        data.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        // The size is read before clearing because data.size() is 0 afterwards. For example, 7
        // items give a removal range from 0 with a count of 7.
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(T[] items) {
        // For example, 4 existing items plus 3 new ones notify an insert at 4 with a count of 3.
        int start = data.size();
        int count = items.length;
        data.addAll(start, Arrays.asList(items));
        notifyItemRangeInserted(start, count);
    }

    /**
     * The callback receives a name string, not a position.
     */
    public interface ItemClickListener {
        void onClick(String s);
    }

}
