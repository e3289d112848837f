/*
 * Shows the main page's head area: a skinned background behind the logged-in user's circular
 * avatar, or a plain logged-out avatar. The widget inflates its layout and hands all work to
 * ViewHolder, which keeps the last loaded avatar URL in headPath and caches the background
 * drawable across calls. login reads the saved Account from Hawk and redraws only when the URL has
 * changed. logout hides the background, cancels pending loads and clears headPath so the next
 * login redraws, and updateHeadBg swaps in a new background from a file.
 */
package com.dalrania.lightinquiry.ui.widget.user;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.ui.view.manager.SkinManager;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.io.File;

public class MainHeadView extends BaseWidget {

    /**
     * Stays null until init runs, so the public methods do nothing before the layout is inflated.
     */
    private ViewHolder mViewHolder;

    public MainHeadView(Context context) {
        super(context);
    }

    public MainHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        inflate(context, R.layout.main_head_view_widget, this);
        mViewHolder = new ViewHolder(this);

    }

    public void logout() {
        if (mViewHolder != null) {
            mViewHolder.logout(getContext());
        }
    }

    public void login() {
        if (mViewHolder != null) {
            mViewHolder.login(getContext());
        }
    }

    public void updateHeadBg(String titleHeadBg) {
        if (mViewHolder != null) {
            mViewHolder.updateHeadBg(getContext(), titleHeadBg);
        }
    }

    static class ViewHolder {
        @InjectView(R.id.main_head_bg)
        ImageView mainHeadBg;
        @InjectView(R.id.main_user_head)
        ImageView mainUserHead;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Null at first and "" after logout; in both cases the next login redraws, because the
         * skip rule needs a non-empty match.
         */
        private String headPath;
        /**
         * Filled on the first redraw from the current skin or the default resource, then reused;
         * only updateHeadBg replaces it.
         */
        private Drawable userHeadBgDrawable;


        public void login(Context context) {

            // When no Account is stored or it is not logged in, nothing changes and the current
            // view stays as it was.
            if (getAccount() == null || !getAccount().loginState) {
                return;
            }

            //同一个头像地址不重复刷新
            if (!(headPath != null && headPath.equals(getAccount().accountHeadUrl) && headPath.length() > 0)) {

                if (userHeadBgDrawable == null) {
                    CarSkin carSkin = SkinManager.getInstance(context).getCurSkin(context);
                    if (carSkin != null && carSkin.askSkin != null && carSkin.askSkin.titleHeadBg != null) {
                        // The skin's titleHeadBg is treated as a file path and decoded into a
                        // bitmap.
                        userHeadBgDrawable = new BitmapDrawable(BitmapFactory.decodeFile(carSkin.askSkin.titleHeadBg));
                    } else {
                        userHeadBgDrawable = context.getResources().getDrawable(R.mipmap.useri_head_background);
                    }
                }
                mainHeadBg.setBackgroundDrawable(userHeadBgDrawable);
                mainHeadBg.setVisibility(View.VISIBLE);
                // Stored before loading, so a repeat login with the same URL is skipped even while
                // Picasso is still fetching.
                headPath = getAccount().accountHeadUrl;
                if (TextUtils.isEmpty(getAccount().accountHeadUrl)) {
                    mainUserHead.setImageResource(R.mipmap.ic_my_head_image);
                } else {
                    Picasso.with(context).load(getAccount().accountHeadUrl).error(R.mipmap.ic_my_head_image).transform(new CircleTransformation()).into(mainUserHead);
                }
            }
        }

        private Account getAccount() {
            // Read anew from Hawk on each call; login calls it several times.
            return (Account) Hawk.get(Config.Account);
        }

        public void logout(Context context) {
            headPath = "";
            // Cancelling stops a pending login load from overwriting the logged-out image.
            Picasso.with(context).cancelRequest(mainUserHead);
            mainHeadBg.setVisibility(View.GONE);
            mainUserHead.setImageResource(R.mipmap.ic_my_head_image_main_page);
        }

        public void updateHeadBg(Context context, String path) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // Missing files and empty paths are ignored and the cached background stays;
                // otherwise the new drawable also becomes the one later logins reuse.
                if (file.exists()) {
                    userHeadBgDrawable = new BitmapDrawable(BitmapFactory.decodeFile(path));
                    mainHeadBg.setBackgroundDrawable(userHeadBgDrawable);
                }
            }
        }
    }
}
