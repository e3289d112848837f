/*
 * Builds a vertical list of tappable rows from the widget_map_dialog layout. Rows are created for
 * recognised installed map apps, followed by a route row and a cancel row. Each added row grows
 * the content layout's height so that getCurHeight can report how tall the panel is. A tap is
 * routed by the row's visible text to the ClickCallback set by the owner, so the labels created in
 * initData and the strings checked in the click listener must stay identical.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.utils.MapUtil;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.List;

public class MapDialogView extends ViewGroup {
    private LinearLayout mContentLayout;
    private int          dp40;
    private int          dp14;
    private float        txtSize;

    public MapDialogView(Context context) {
        super(context);
        init(context);
    }

    public MapDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The extra dp40 is added to the content height, which already includes a 14dp bottom margin
     * for every row.
     */
    public int getCurHeight() {
        LinearLayout.LayoutParams cLP = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
        return cLP.height + dp40;
    }

    private void initData() {
        // Only two package names produce rows, in the order the list returns them; any other
        // installed package is ignored, and a null list adds no app rows.
        List<String> apps = MapUtil.getMapAppInstalled(getContext());
        if (apps != null) {
            for (String item : apps) {
                if ("com.baidu.BaiduMap".equals(item)) {
                    addView("百度地图");
                } else if ("com.autonavi.minimap".equals(item)) {
                    addView("高德地图");
                }
            }
        }
        // These two rows are always added last, so even with no map app the panel offers the route
        // and cancel choices.
        addView("显示路线");
        addView("取消");
    }

    private void init(Context context) {
        dp40 = DensityUtils.dip2px(context, 40);
        dp14 = DensityUtils.dip2px(context, 14);
        txtSize = 16;
        // The layout's views are attached as children of this group, and findViewById must run
        // after inflation or mContentLayout would be null.
        inflate(context, R.layout.widget_map_dialog, this);
        mContentLayout = (LinearLayout) findViewById(R.id.content_view_layout);
        // mOnItemClickListener is already assigned here, because field initialisers run right
        // after super() and before the rest of the constructor.
        initData();
    }


    public void addView(String title) {
        TextView tv = new TextView(getContext());
        // Each row is 40dp tall with a 14dp bottom margin, and its text size is 16 in sp units.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp40);
        lp.bottomMargin = dp14;
        tv.setLayoutParams(lp);
        tv.setBackgroundColor(Color.WHITE);
        tv.setText(title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(mOnItemClickListener);
        tv.setTextColor(getContext().getResources().getColorStateList(R.color.map_dialog_item_text_color));
        mContentLayout.addView(tv);

        LinearLayout.LayoutParams cLP = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
        // The height is raised by one row plus its margin each time. For example, with no
        // recognised app, the two fixed rows add 2 × (14 + 40) = 108dp to the height set in the
        // layout file.
        cLP.height += (dp14 + dp40);
        mContentLayout.setLayoutParams(cLP);
    }

    /**
     * The listener dispatches on the row text, so any row whose label is neither of the two fixed
     * strings is treated as a map app name.
     */
    private OnClickListener mOnItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                String title = ((TextView) v).getText().toString();
                if (!TextUtils.isEmpty(title)) {
                    // Every branch checks for a null callback, so taps made before
                    // setClickCallback is called are ignored.
                    if (title.equals("取消")) {
                        if (mClickCallback != null) {
                            mClickCallback.cancel();
                        }
                    } else if (title.equals("显示路线")) {
                        if (mClickCallback != null) {
                            mClickCallback.toLocalMap();
                        }
                    } else {
                        if (mClickCallback != null) {
                            mClickCallback.toOtherMapApp(((TextView) v).getText().toString());
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Visible children are placed side by side from the left edge at the top, each at its
        // measured size; GONE children take no space.
        int childLeft = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                final int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, 0, childLeft + childWidth, childView.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with this group's own specs, so the inflated content can take up
        // to the full space offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private ClickCallback mClickCallback;

    /**
     * Only one callback is kept at a time; a later call replaces the earlier one, and null stops
     * all tap notifications.
     */
    public void setClickCallback(ClickCallback cb) {
        mClickCallback = cb;
    }

    public interface ClickCallback {
        void toLocalMap();

        void toOtherMapApp(String appName);

        void cancel();
    }
}
