/*
 * Shows one search or download result row with a circular icon, title, speaker name, time, date
 * and size. Clicks anywhere on the row go to the onClickListener set through setonClickListener.
 * setSearch turns the row into a search result by keeping the time and hiding date and size.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.utils.DensityUtils;

public class SearchItemView extends RelativeLayout {

    private ImageView icon;
    private TextView text;
    private TextView data;
    private TextView size;
    private TextView timeTextView;
    private View inflate;
    private int type;
    private TextView speakername;

    public SearchItemView(Context context) {
        super(context);
        init(context);
    }
    /**
     * Only this constructor sets type; the other constructors leave it at 0.
     */
    public SearchItemView(Context context, int downloadfrag){
        super(context);
        type=downloadfrag;
        init(context);
    }
    public SearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate = View.inflate(context, R.layout.a_mydownloaditem, this);
        icon = (ImageView) inflate.findViewById(R.id.imageview);
        text = (TextView) inflate.findViewById(R.id.downloadfile_title);
        data = (TextView) inflate.findViewById(R.id.data);
        size = (TextView) inflate.findViewById(R.id.size);
        timeTextView = (TextView) inflate.findViewById(R.id.time);
        speakername = (TextView) inflate.findViewById(R.id.speakername);
        // View.inflate with this as the root returns this view, so the listener covers the whole
        // row. A listener must be set before the first tap, because the handler calls it directly.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick();
            }
        });
    }

    public void setTitle(String title) {
        text.setText(title);
    }

    public void setIcon(String url) {
        // Glide loads the URL, crops it round with GlideCircleTransform, and scales it to a 60 dp
        // square before placing it in the icon view. DensityUtils.dip2px converts the 60 dp to
        // pixels.
        Glide.with(getContext())
                .load(url)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())})
                .override(DensityUtils.dip2px(getContext(), 60.0F), DensityUtils.dip2px(getContext(), 60.0F))
                .into(icon);
    }

    public void setSpeaker(String speaker) {
        speakername.setText(speaker);
    }

    /**
     * Date and size are set to GONE, so they take no space. Nothing in this class makes them
     * visible again, so a reused row keeps them hidden.
     */
    public void setSearch(String time) {
        timeTextView.setText(time);
        data.setVisibility(View.GONE);
        size.setVisibility(View.GONE);
    }


    /**
     * The field is public, so it can also be assigned directly with the same effect as
     * setonClickListener.
     */
    public onClickListener listener;

    public void setonClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onClick();
    }
}
