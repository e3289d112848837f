/*
 * Builds each cell of an emoticon grid page from the item's drawable name. A drawable with that
 * name becomes an image. Otherwise the cell shows text, either from a matching SmileUtils constant
 * or from a fallback.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.ui.emchat.utils.SmileUtils;

import java.util.List;

/**
 * One page of the emoticon grid: each item is a drawable name (ee_1.., delete_expression). A name
 * with no picture shows its text token instead.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = getItem(position);
        // getIdentifier returns 0 when the package has no drawable with this name, which sends the
        // item to the text branch.
        int res = getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (res != 0) {
            // A new view is built for each call; convertView is not reused.
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(res);
            return iv;
        }
        TextView tv = new TextView(getContext());
        try {
            // Reads the static SmileUtils field named after the item; get(null) works because the
            // field is static.
            tv.setText((String) SmileUtils.class.getField(name).get(null));
        } catch (Exception e) {
            // Any lookup failure, such as a missing field, shows a fixed symbol for
            // delete_expression and the raw name for every other item.
            tv.setText("delete_expression".equals(name) ? "⌫" : name);
        }
        return tv;
    }
}
