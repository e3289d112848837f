/*
 * Shows a list of strings, one per row, by writing each string into the row's text_view TextView;
 * layout, holder and animation handling stay in CommonAdapter.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.utils.listView.CommonAdapter;
import com.dalrania.lightinquiry.ui.utils.listView.ViewHolder;

import java.util.List;

public class MessageLongClinkAdapter extends CommonAdapter<String> {
    public MessageLongClinkAdapter(@NonNull Context ctx, @NonNull List<String> list, @LayoutRes int Id, Boolean showAnimation) {
        super(ctx, list, Id, showAnimation);
    }

    /**
     * Any layout passed as Id must contain a text_view view for this method to fill.
     */
    @Override
    public void getHolder(ViewHolder holder, String entity) {
        holder.getTextView(R.id.text_view).setText(entity);
    }
}
