/*
 * A RecyclerView adapter for a mixed home feed, where each HomeObject's type field picks one of
 * three row kinds: a question content row, a head banner or a shorter ad banner. setDatas replaces
 * the list and addDatas appends to it. Content rows pass taps to two host-supplied callbacks:
 * IDetail opens a question and IMoreGo handles the "more" button. Banner rows are filled by
 * setRollImage, which builds one ImageView page per image. A page with a target link opens
 * MyWebView on tap, passing type 1 for the head banner and 2 for the ad banner.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.rxBean.HomeObject;
import com.dalrania.lightinquiry.ui.aty.my.MyWebView;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.holder.home.HomoContentHolder;
import com.dalrania.lightinquiry.ui.holder.home.HomoSliderHolder;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.ui.widget.bgabanner.BGABanner;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeWithMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must match HomeObject.type, because getItemViewType returns that field
     * unchanged; onCreateViewHolder has no case for any other value and returns null.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_AD = 2;

    /**
     * Starts empty, but setDatas can replace it with the caller's own list, so later addDatas
     * calls append into that same list object.
     */
    List<HomeObject> homeObjects = new ArrayList<>();

    /**
     * Receives the question id, user id and nickname of the tapped content row; it is called only
     * when a listener is set and the row's userID is not "0".
     */
    public interface IDetail {
        void go(int questionId, String userId, String nickName);
    }

    IDetail iDetail;

    public void setiDetail(IDetail iDetail) {
        this.iDetail = iDetail;
    }

    /**
     * The argument is 0 when the row's title is "相关问题" and 1 for any other title.
     */
    public interface IMoreGo {
        void go(int type);
    }

    IMoreGo iMoreGo;

    public void setMoreGoListener(IMoreGo iMoreGo) {
        this.iMoreGo = iMoreGo;
    }

    /**
     * A null argument empties the current list instead of storing null, so getItemCount and
     * getItemViewType keep working. A non-null list is kept by reference.
     */
    public void setDatas(List<HomeObject> datas) {
        if (datas != null)
            this.homeObjects = datas;
        else
            homeObjects.clear();
        notifyDataSetChanged();
    }

    public void addDatas(List<HomeObject> datas) {
        if (datas != null) {
            // The old size is taken before addAll so the notified range starts at the first new
            // row; 5 rows plus 3 new ones notify positions 5 to 7.
            int positionStart = homeObjects.size();
            this.homeObjects.addAll(homeObjects.size(), datas);
            notifyItemRangeInserted(positionStart, datas.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder h = null;
        View item = null;
        switch (viewType) {
            case TYPE_CONTENT:
                item = View.inflate(parent.getContext(), R.layout.item_homewithmenu_content, null);
                h = new HomoContentHolder(item);
                break;
            case TYPE_HEAD:
                item = View.inflate(parent.getContext(), R.layout.item_homewithmenu_head, null);
                h = new HomoSliderHolder(item);
                break;
            // Ad rows reuse the head layout and holder; onBindViewHolder then shrinks the banner
            // height to 80dp.
            case TYPE_AD:
                item = View.inflate(parent.getContext(), R.layout.item_homewithmenu_head, null);
                h = new HomoSliderHolder(item);
                break;
        }
        return h;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final HomeObject homeObject = homeObjects.get(position);
        final Context context = holder.itemView.getContext();
        switch (getItemViewType(position)) {
            case TYPE_CONTENT:
                final HomoContentHolder homoContentHolder = (HomoContentHolder) holder;
                homoContentHolder.topLayout.setVisibility(homeObject.isTitle ? View.VISIBLE : View.GONE);
                homoContentHolder.middle_line.setVisibility(homeObject.isTitle ? View.VISIBLE : View.GONE);
                // Only the row at adapter position 1 shows top_subLine in place of top_line.
                homoContentHolder.top_line.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
                homoContentHolder.top_subLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                // The content area and the info area get the same listener. A userID of "0" shows
                // a toast instead of calling iDetail.
                List<View> viewClicks = new ArrayList<>();
                viewClicks.add(homoContentHolder.contentLayout);
                viewClicks.add(homoContentHolder.infoLayout);
                ButterKnife.apply(viewClicks, new ButterKnife.Action<View>() {
                    @Override
                    public void apply(View view, int index) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (homeObject.userID.equals("0")) {
                                    Toast.makeText(context, "未获取游客id，请重试", Toast.LENGTH_SHORT).show();
                                } else if (iDetail != null) {
                                    iDetail.go(homeObject.questionID, homeObject.userID, homeObject.nickName);
                                }
                            }
                        });
                    }
                });

                // Gender 0 sets resource 0, which clears the icon; 1 shows the male icon, and any
                // other value shows the female icon.
                homoContentHolder.gender.setImageResource(homeObject.gender == 0 ? 0 : (homeObject.gender == 1 ? R.mipmap.male : R.mipmap.femal));
                // The brand prefix, the name followed by a space, is visible only on rows titled
                // "相关问题".
                homoContentHolder.brand.setVisibility(homeObject.title.equals("相关问题") ? View.VISIBLE : View.GONE);
                homoContentHolder.brand.setText(String.format("%s ", homeObject.carBrandName));
                homoContentHolder.title.setText(homeObject.title);
                homoContentHolder.content.setText(homeObject.content);
                homoContentHolder.tag.setText(homeObject.tag);
                homoContentHolder.brandContent.setText(homeObject.carBrandName);
                homoContentHolder.virticalLine.setVisibility(TextUtils.isEmpty(homeObject.carBrandName) ? View.GONE : View.VISIBLE);
                homoContentHolder.nickname.setText(homeObject.nickName);
                // When headUrl is null or empty, the default avatar is loaded directly. Both paths
                // crop the avatar to a circle.
                if (!TextUtils.isEmpty(homeObject.headUrl)) {
                    Picasso.with(holder.itemView.getContext())
                            .load(homeObject.headUrl)
                            .placeholder(R.mipmap.ic_my_head_image)
                            .error(R.mipmap.ic_my_head_image)
                            .transform(new CircleTransformation())
                            .into(homoContentHolder.headIcon);
                } else {
                    Picasso.with(holder.itemView.getContext())
                            .load(R.mipmap.ic_my_head_image)
                            .transform(new CircleTransformation())
                            .into(homoContentHolder.headIcon);
                }

                // The count is formatted with "%d", so commonCount must be an integer type.
                homoContentHolder.commonCount.setText(String.format("%d", homeObject.commonCount));
                homoContentHolder.time.setText(homeObject.time);
                homoContentHolder.isHandler.setVisibility(homeObject.isHasAdopt ? View.VISIBLE : View.GONE);
                homoContentHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When no listener is set, the tap does nothing.
                        if (iMoreGo != null)
                            iMoreGo.go(homeObject.title.equals("相关问题") ? 0 : 1);
                    }
                });
                break;
            case TYPE_HEAD:
                HomoSliderHolder homoSliderHolder = (HomoSliderHolder) holder;
                // The head banner passes type 1 and falls back to R.mipmap.banner for empty or
                // failed images.
                setRollImage(holder.itemView.getContext(), homoSliderHolder.layout, homeObject.imgUrlList, 1, R.mipmap.banner);
                homoSliderHolder.top_line.setVisibility(View.GONE);
                break;
            case TYPE_AD:
                HomoSliderHolder homoSliderHolder1 = (HomoSliderHolder) holder;
                BGABanner adSlider = homoSliderHolder1.layout;
                // The cast requires the banner's parent in the head layout to be a LinearLayout.
                LinearLayout.LayoutParams adParams = (LinearLayout.LayoutParams) adSlider.getLayoutParams();
                // The height is set again on every bind; 80dp is converted to pixels for the
                // device density.
                adParams.height = DensityUtils.dip2px(context, 80);
                adSlider.setLayoutParams(adParams);
                setRollImage(context, adSlider, homeObject.imgUrlList, 2, R.mipmap.ad);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's stored type becomes the view type, so RecyclerView recycles holders only
        // between rows of the same type.
        HomeObject homeObject = homeObjects.get(position);
        return homeObject.type;
    }

    @Override
    public int getItemCount() {
        return homeObjects.size();
    }

    /**
     * A static placeholder page with no click listener, used for entries whose imgUrl is empty.
     */
    private View getPageView(Context context, @DrawableRes int resid) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resid);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Glide shows placeholderImgId while loading and again on error. The tap handler is attached
     * only when imgGoUrl is non-empty.
     */
    private View getPageView(final Context context, final HomeObject.ImageBean imageBean, final int type, int placeHolderImgId) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(imageBean.imgUrl)
                .placeholder(placeHolderImgId)
                .error(placeHolderImgId).centerCrop()
                .into(imageView);
        if (!TextUtils.isEmpty(imageBean.imgGoUrl)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link, title, id, statistics flag and banner type are passed to MyWebView
                    // as Bundle extras under the keys shown.
                    Intent intent = new Intent(context, MyWebView.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", imageBean.imgGoUrl);
                    bundle.putString("title", imageBean.imgTitle);
                    bundle.putInt("id", imageBean.imgId);
                    bundle.putBoolean("isNeedStatisticClick", imageBean.isNeedStatisticClick);
                    bundle.putInt("type", type);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        return imageView;
    }

    public void setRollImage(Context mContext,
                             BGABanner banner,
                             List<HomeObject.ImageBean> imgUrlList,
                             final int type,
                             @DrawableRes int placeHolderImgId) {

        // Each banner uses a cube transition with a 1000 ms page change.
        banner.setTransitionEffect(BGABanner.TransitionEffect.Cube);
        banner.setPageChangeDuration(1000);
        List<View> views = new ArrayList<>();
        // One page is built per ImageBean, in list order, so an empty list gives the banner no
        // pages.
        for (HomeObject.ImageBean imageBean : imgUrlList) {
            if (TextUtils.isEmpty(imageBean.imgUrl)) {
                views.add(getPageView(mContext, placeHolderImgId));
            } else {
                views.add(getPageView(mContext, imageBean, type, placeHolderImgId));
            }
        }
        banner.setViews(views);
    }

}
