/*
 * Shows the menu header's avatar and resizes the widget for each state: a circular user picture
 * over a background when logged in, or a default picture when logged out. ViewHolder reads the
 * stored Account from Hawk, skips a redraw when the avatar URL is unchanged and non-empty, and
 * clears headPath on logout so the next login redraws. updateHeadBg here replaces the logged-out
 * default picture rather than the background. If the widget is showing the logged-out look, it
 * applies the new picture at once.
 */
package com.dalrania.lightinquiry.ui.widget.user;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 菜单头部头像视图
 */
public class MenuHeadView extends BaseWidget {

    private ViewHolder mViewHolder;
    private ViewGroup.LayoutParams lpOut; //宽54dp 高54dp
    private ViewGroup.LayoutParams lpIn; //宽66dp 高75.4dp

    public MenuHeadView(Context context) {
        super(context);
    }

    public MenuHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        inflate(context, R.layout.main_menu_head_widget, this);
        mViewHolder = new ViewHolder(this);
        // Both sizes are converted from dp to pixels once here and reused by every login and
        // logout.
        lpOut = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 54), DensityUtils.dip2px(context, 54));
        lpIn = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 66), DensityUtils.dip2px(context, 75.4f));

    }

    /**
     * Shrinks the widget to lpOut after the holder shows the logged-out picture.
     */
    public void logout() {
        if (mViewHolder != null) {
            mViewHolder.logout(getContext());
            setLayoutParams(lpOut);
        }
    }

    /**
     * The widget grows to lpIn even when ViewHolder.login returns early because no account is
     * logged in.
     */
    public void login() {
        if (mViewHolder != null) {
            mViewHolder.login(getContext());
            setLayoutParams(lpIn);
        }
    }

    public void updateHeadBg(String titleHeadBg) {
        if (mViewHolder != null) {
            mViewHolder.updateHeadBg(titleHeadBg, getContext());
        }
    }


    static class ViewHolder {
        @InjectView(R.id.menu_head_bg)
        ImageView menuHeadBg;
        @InjectView(R.id.menu_user_head)
        ImageView menuUserHead;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Null at first and "" after logout, so the next login always redraws.
         */
        private String headPath;
        /**
         * Loaded from the not-logged-in resource on the first logout, unless updateHeadBg has
         * already set it from a file; later logouts reuse it.
         */
        private Drawable userHeadDefaultDrawable;

        public void login(Context context) {

            if (getAccount() == null) {
                return;
            }

            if (!getAccount().loginState) {
                return;
            }
            //同一个头像地址不重复刷新
            if (!(headPath != null && headPath.equals(getAccount().accountHeadUrl) && headPath.length() > 0)) {
                menuHeadBg.setVisibility(View.VISIBLE);
                headPath = getAccount().accountHeadUrl;

                if (TextUtils.isEmpty(getAccount().accountHeadUrl)) {
                    menuUserHead.setImageResource(R.mipmap.ic_my_head_image);
                } else {
                    Picasso.with(context).load(getAccount().accountHeadUrl)
                            .error(R.mipmap.ic_my_head_image)
                            .transform(new CircleTransformation())
                            .into(menuUserHead);
                }
            }
        }

        private Account getAccount() {
            return (Account) Hawk.get(Config.Account);
        }

        public void logout(Context context) {
            headPath = "";
            // Stops a pending avatar load from replacing the logged-out picture.
            Picasso.with(context).cancelRequest(menuUserHead);
            menuHeadBg.setVisibility(GONE);
            if (userHeadDefaultDrawable == null) {
                userHeadDefaultDrawable = context.getResources().getDrawable(R.mipmap.icon_menu_user_head_not_logined);
            }
            menuUserHead.setImageDrawable(userHeadDefaultDrawable);
        }

        public void updateHeadBg(String path, Context context) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // A missing file or an empty path leaves the default picture as it was.
                if (file.exists()) {
                    userHeadDefaultDrawable = new BitmapDrawable(BitmapFactory.decodeFile(path));
                    // A GONE background marks the logged-out look, so logout shows the new picture
                    // now; when logged in, the picture waits for the next logout.
                    if (menuHeadBg.getVisibility() == View.GONE) {
                        logout(context);
                    }
                }
            }
        }

    }

}
