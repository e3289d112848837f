/*
 * Holds references to the widgets of one item view, passing the root view to BaseHolder and
 * receiving each widget through HomoContentHolder$$ViewInjector, which fills every annotated field
 * from the matching id. The fields are public so code outside the holder can fill and show or hide
 * them directly.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class HomoContentHolder extends BaseHolder {

    @InjectView(R.id.brand)
    public TextView brand;
    @InjectView(R.id.more)
    public TextView more;
    @InjectView(R.id.appendContent)
    public TextView content;
    @InjectView(R.id.tag)
    public TextView tag;
    @InjectView(R.id.brand_content)
    public TextView brandContent;
    @InjectView(R.id.isHandler)
    public LinearLayout isHandler;
    @InjectView(R.id.head_icon)
    public ImageView headIcon;
    @InjectView(R.id.gender)
    public ImageView gender;
    @InjectView(R.id.nickname)
    public TextView nickname;
    @InjectView(R.id.time)
    public TextView time;
    @InjectView(R.id.common_count)
    public TextView commonCount;

    @InjectView(R.id.title)
    public TextView title;
    @InjectView(R.id.top_line)
    public TextView top_line;
    @InjectView(R.id.middle_line)
    public TextView middle_line;

    @InjectView(R.id.topLayout)
    public LinearLayout topLayout;
    @InjectView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @InjectView(R.id.infoLayout)
    public RelativeLayout infoLayout;

    @InjectView(R.id.top_subLine)
    public TextView top_subLine;
    /**
     * The id line maps to the field virticalLine, with the same pairing in the injector.
     */
    @InjectView(R.id.line)
    public TextView virticalLine;


    public HomoContentHolder(View itemView) {
        super(itemView);
    }
}
