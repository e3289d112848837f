/*
 * Builds one labelled row with an icon and a text, both read from the PersionalItem XML attributes
 * when the view is constructed.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

public class PersionalItem extends LinearLayout {
    public PersionalItem(Context context) {
        // The shorter constructors delegate down to the three-argument one, so inflation and
        // attribute reading happen only there. When the view is built from code, attrs is null.
        this(context, null);
    }

    public PersionalItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersionalItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as the root, the layout is attached to this view and the returned View is this
        // view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.a_persional_item,this);
        ImageView icon = (ImageView) inflate.findViewById(R.id.persion_icon);
        TextView name = (TextView) inflate.findViewById(R.id.persion_name);
        // pi_label is the label, and a missing label leaves the text empty. pi_icon is the icon
        // resource, falling back to a_podcast_icon.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersionalItem);
        name.setText(typedArray.getString(R.styleable.PersionalItem_pi_label));
        int draw = typedArray.getResourceId(R.styleable.PersionalItem_pi_icon, R.mipmap.a_podcast_icon);
        icon.setImageDrawable(getResources().getDrawable(draw));
        // Recycle only after both values are read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
    }
}
