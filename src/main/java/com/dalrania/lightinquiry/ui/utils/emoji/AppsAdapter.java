/*
 * Turns a list of AppBean entries into cells, each a TextView with the label and an icon looked up
 * by name; taps go out on the shared bus, so subscribers, not the adapter, decide what each id
 * does.
 */
package com.dalrania.lightinquiry.ui.utils.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrania.lightinquiry.ui.event.EmojiEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

import java.util.ArrayList;

/**
 * The functions of the chat "more" panel (album, photo): icon above label; a tap posts an
 * EmojiEvent with the function's id.
 */
public class AppsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held, not copied; changes to it show after notifyDataSetChanged.
     */
    private final ArrayList<AppBean> beans;

    public AppsAdapter(Context context, ArrayList<AppBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public AppBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The bean id doubles as the item id, so two beans with one id share an item id.
        return beans.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AppBean bean = beans.get(position);
        // convertView is reused only when it is a TextView; otherwise a new one is made.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(bean.getFuncName());
        // The icon name is tried as a mipmap first, then as a drawable; if neither exists res
        // stays 0 and no icon is drawn.
        int res = context.getResources().getIdentifier(bean.getIcon(), "mipmap", context.getPackageName());
        if (res == 0) {
            res = context.getResources().getIdentifier(bean.getIcon(), "drawable", context.getPackageName());
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
        // The listener is replaced on every bind, so a recycled cell posts the id of the bean it
        // now shows.
        tv.setOnClickListener(v -> BusProvider.getInstance().post(new EmojiEvent(bean.getId())));
        return tv;
    }
}
