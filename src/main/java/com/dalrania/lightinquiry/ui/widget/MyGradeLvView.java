/*
 * Draws a horizontal row of user-level cells and fills their progress bars from the user's current
 * value. addLevel first clears the row. process then marks up the UserLevel objects in place with
 * display bounds and flags, and setValue renders each inflated cell from those fields. The display
 * bounds are midpoints between neighbouring minExp thresholds, so each cell's bars cover half the
 * gap to each neighbour.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.UserLevel;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyGradeLvView extends LinearLayout {
    Context context;
    /**
     * Full display width in pixels, used to size each cell.
     */
    int screenWidth;

    public MyGradeLvView(Context context) {
        this(context, null);
    }

    public MyGradeLvView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MyGradeLvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        this.context = context;
    }

    public void addLevel(List<UserLevel> list, int maxLevel, String url) {
        this.removeAllViews();
        process(list, maxLevel);
        for (UserLevel ul : list) {
            RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.item_my_grade, null);
            // Each cell is one fifth of the screen width, so a 1080 px screen gives 216 px cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 5,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            addView(linearLayout, params);
            setValue(linearLayout, ul, maxLevel, url);
        }
    }

    /**
     * maxMoney is the same value that addLevel receives as maxLevel. The isSelect, isCurrent and
     * isLast flags are only ever set to true here, so any false value comes from the objects as
     * they were passed in.
     */
    private void process(List<UserLevel> list, int maxMoney) {
        if (list == null || list.size() == 0)
            return;
        // This half value survives only for a one-entry list. With more entries, the loop
        // overwrites it with the midpoint to the second threshold.
        list.get(0).myMaxExp = list.get(0).maxExp / 2;
        // The comparison is strict, so a value equal to minExp leaves the level unselected.
        if (maxMoney > list.get(0).minExp)
            list.get(0).isSelect = true;
        if (list.size() > 1) {
            for (int i = 1; i < list.size(); i++) {
                UserLevel preUl = list.get(i - 1);
                UserLevel nextUl = list.get(i);
                if (maxMoney > nextUl.minExp)
                    nextUl.isSelect = true;
                // A change of type from 1 to 0 marks the earlier entry as the current level.
                if (nextUl.type == 0 && preUl.type == 1) preUl.isCurrent = true;
                // With minExp values 0, 100 and 300, entry 1 gets myMinExp (100+0)/2 = 50 and
                // entry 2 gets 200. Each earlier entry's myMaxExp takes the next entry's myMinExp,
                // so entry 0 ends at 50 and entry 1 at 200.
                nextUl.myMinExp = (nextUl.minExp + preUl.minExp) / 2;
                preUl.myMaxExp = nextUl.myMinExp;
                if (i == list.size() - 1) nextUl.myMaxExp = nextUl.maxExp; //遍历到最后，一定是目前的会员等级了，不能再经过折算
                // isLast is set only when the list has at least two entries.
                if (i == list.size() - 1) nextUl.isLast = true;

            }
        }
    }

    private void setValue(View view, UserLevel ul, int maxLevel, String url) {
        TextView tv_level = (TextView) view.findViewById(R.id.tv_level);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_score = (TextView) view.findViewById(R.id.tv_score);
        tv_name.setText(ul.remark);
        // A minExp of 0 is shown as 100.
        if (ul.minExp == 0) {
            tv_score.setText("100");
        } else {
            tv_score.setText(ul.minExp + "");
        }

        ProgressBar progressBarLeft = (ProgressBar) view.findViewById(R.id.my_progress_left);
        ProgressBar progressBarRight = (ProgressBar) view.findViewById(R.id.my_progress_right);
        ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
        FrameLayout fl_head = (FrameLayout) view.findViewById(R.id.fl_head);
        TextView tv_head_lv = (TextView) view.findViewById(R.id.tv_head_lv);
        ImageView iv_center = (ImageView) view.findViewById(R.id.iv_center);
        if (ul.isLast) tv_score.setVisibility(GONE); //最后一个是满足，不用展示
        else tv_score.setVisibility(VISIBLE);

        if (ul.isCurrent) {
            fl_head.setVisibility(VISIBLE);
            tv_level.setVisibility(GONE);
            iv_center.setVisibility(GONE);
            tv_head_lv.setText("LV" + ul.level);

            // Loads the given avatar URL cropped to a circle, and shows the default head image
            // while loading or on error.
            Picasso.with(context).load(url).placeholder(R.mipmap.ic_my_head_image)
                    .error(R.mipmap.ic_my_head_image).transform(new CircleTransformation())
                    .fit().centerInside().into(iv_head);
        } else {
            fl_head.setVisibility(GONE);
            tv_level.setVisibility(VISIBLE);
            iv_center.setVisibility(VISIBLE);
            tv_level.setText("LV" + ul.level);
        }

        //设置色带的长短
        if (ul.isSelect) {
            iv_center.setSelected(true);
            progressBarLeft.setProgress(100);
            if (maxLevel < ul.myMaxExp) {//说明还存在不满条的情况
                // For entry 1 with minExp 100, myMaxExp 200 and a value of 150, this gives
                // (150-100)*100/(200-100) = 50. The integer division truncates.
                progressBarRight.setProgress(
                        (maxLevel - ul.minExp) * 100 / (ul.myMaxExp - ul.minExp));
            } else {
                progressBarLeft.setProgress(100);
                progressBarRight.setProgress(100);
            }
        } else {
            iv_center.setSelected(false);
            // For entry 2 with myMinExp 200, minExp 300 and a value of 250, the left bar gets
            // (250-200)*100/(300-200) = 50. When the value is at or below myMinExp, the left bar
            // keeps the layout's value, and the right bar is never set for unselected levels.
            if (maxLevel > ul.myMinExp) {
                if (ul.myMinExp == 0) {
                    progressBarLeft.setProgress(100);
                } else {
                    progressBarLeft.setProgress(
                            (maxLevel - ul.myMinExp) * 100 / (ul.minExp - ul.myMinExp));
                }
            }
        }

    }


}
