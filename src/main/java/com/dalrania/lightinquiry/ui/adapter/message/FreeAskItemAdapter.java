/*
 * Renders one free-ask conversation as a RecyclerView of PageDataEntity rows. Each entity's
 * itemType picks a holder and layout in onCreateViewHolder, and a matching parse method in
 * onBindViewHolder. The list is swapped in wholesale through reSetDatas. isValid, together with
 * each entity's canAddAsk or canAdopted flag, decides whether the append and adopt actions appear.
 * isAdoptOperate is set from outside and makes bound expert rows play a badge animation until that
 * animation clears it. Head rows and expert rows share showImages, which builds a nested
 * four-column image grid whose height depends on the image count.
 */
package com.dalrania.lightinquiry.ui.adapter.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.net.request.FreeAskMessageDetailRequest.Res.DataEntity.PageDataEntity;
import com.dalrania.lightinquiry.ui.adapter.advisory.AskAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_ITEM_HEAD;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_ITEM_LEVEL1_COUNT;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_ITEM_LEVEL1_EXPERT;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_ITEM_LEVEL1_USER;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_ITEM_LEVEL2_EXPERT;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_ITEM_LEVEL2_USER;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_ITEM_LINE;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FreeAskItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and replaced by reference in reSetDatas. getItemViewType and onBindViewHolder index
     * straight into it, so positions must lie inside its size.
     */
    public List<PageDataEntity> mDatas =new ArrayList<>();

    /**
     * Fixed at construction. It is ANDed with the per-entity flags, so when it is false every
     * append and adopt control is hidden regardless of the data.
     */
    private final boolean isValid;//用来标记详情中 操作按钮是否可用
    /**
     * Set by callers and read in parseLevel1_Expert. Every expert row bound while it is true
     * starts the animation, and the end listener of the Y-scale animator sets it back to false.
     */
    public boolean isAdoptOperate;//用来标记 是否用来标识前一项是采纳操作
    /**
     * These values must match the itemType carried by each entity, because getItemViewType returns
     * that field unchanged.
     */
    public static final int ITEM_HEAD = 0x01;//显示Item的头部内容
    public static final int ITEM_LEVEL1_USER = 0x02;//显示问题一级用户补充项目
    public static final int ITEM_LEVEL1_EXPERT = 0x03;//显示专家回复
    public static final int ITEM_LEVEL2_USER = 0x04;//显示 用户对专家的回复的再次回复
    public static final int ITEM_LEVEL2_EXPERT = 0x05;//显示专家对用户的再次回复
    public static final int ITEM_LEVEL1_COUNT = 0x06;//专家回复或者其他回复总数
    public static final int ITEM_LEVEL1_LINE = 0x07;//显示 回复底部的分割线



    private final Context mContext;
    /**
     * Pixel size of one image cell: the screen width minus 40dp, split into four columns. For
     * example, 1080px at density 3 gives (1080 - 120) / 4 = 240px.
     */
    int recyclerViewItemHeight=0;

    public FreeAskItemAdapter(Context ctx, boolean isValid) {
        mContext = ctx;
        recyclerViewItemHeight = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext, 40)) / 4;
        this.isValid = isValid;
    }

    @Override
    public int getItemViewType(int position) {
        PageDataEntity entity = mDatas.get(position);
        return entity.itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType outside the seven constants matches no case, so null is returned.
        BaseHolder holder = null;
        switch (viewType){
            case ITEM_HEAD:
                holder = new FreeAsk_ITEM_HEAD(View.inflate(mContext, R.layout.item_freemessagedetail_head, null));
                break;
            case ITEM_LEVEL1_USER:
                holder = new FreeAsk_ITEM_LEVEL1_USER(View.inflate(mContext, R.layout.item_freemessagedetail_level1_user, null));
                break;
            case ITEM_LEVEL1_EXPERT:
                holder = new FreeAsk_ITEM_LEVEL1_EXPERT(View.inflate(mContext, R.layout.item_freemessagedetail_level1_expert, null));
                break;
            case ITEM_LEVEL2_USER:
                holder = new FreeAsk_ITEM_LEVEL2_USER(View.inflate(mContext, R.layout.item_freemessagedetail_level2_user, null));
                break;
            case ITEM_LEVEL2_EXPERT:
                holder = new FreeAsk_ITEM_LEVEL2_EXPERT(View.inflate(mContext, R.layout.item_freemessagedetail_level2_expert, null));
                break;
            case ITEM_LEVEL1_COUNT:
                holder = new FreeAsk_ITEM_LEVEL1_COUNT(View.inflate(mContext, R.layout.item_freemessagedetail_level1_count, null));
                break;
            case ITEM_LEVEL1_LINE:
                holder = new FreeAsk_ITEM_LINE(View.inflate(mContext, R.layout.item_freemessagedatail_line, null));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each case relies on onCreateViewHolder having built the holder class for the
        // same type, so the two switches must stay in step. Line rows have nothing to bind.
        switch (getItemViewType(position)){
            case ITEM_HEAD:
                parseHead((FreeAsk_ITEM_HEAD)holder,mDatas.get(position));
                break;
            case ITEM_LEVEL1_USER:
                parseLevel1_User((FreeAsk_ITEM_LEVEL1_USER)holder, mDatas.get(position));
                break;
            case ITEM_LEVEL1_EXPERT:
                parseLevel1_Expert((FreeAsk_ITEM_LEVEL1_EXPERT)holder, mDatas.get(position));
                break;
            case ITEM_LEVEL2_USER:
                parseLevel2_User((FreeAsk_ITEM_LEVEL2_USER)holder, mDatas.get(position));
                break;
            case ITEM_LEVEL2_EXPERT:
                parseLevel2_Expert((FreeAsk_ITEM_LEVEL2_EXPERT)holder, mDatas.get(position));
                break;
            case ITEM_LEVEL1_COUNT:
                parseLevel1_Count((FreeAsk_ITEM_LEVEL1_COUNT)holder, mDatas.get(position));
                break;
            case ITEM_LEVEL1_LINE:
                break;
        }
    }

    /**
     * 一级回复评论总数
     * @param holder
     * @param pageDataEntity
     */
    private void parseLevel1_Count(FreeAsk_ITEM_LEVEL1_COUNT holder, PageDataEntity pageDataEntity) {
        holder.count.setText(pageDataEntity.content);
    }

    /**
     * 用户的回复对 专家的再次回复
     * @param holder
     * @param pageDataEntity
     */
    private void parseLevel2_User(FreeAsk_ITEM_LEVEL2_USER holder, PageDataEntity pageDataEntity) {
        holder.content.setText(pageDataEntity.content);
    }

    /**
     * 专家回复用户对话
     * @param holder
     * @param pageDataEntity
     */
    private void parseLevel2_Expert(FreeAsk_ITEM_LEVEL2_EXPERT holder, PageDataEntity pageDataEntity) {
        holder.content.setText(pageDataEntity.content);
    }

    /**
     * 用户对专家的回复
     * @param holder
     * @param pageDataEntity
     */
    private void parseLevel1_User(FreeAsk_ITEM_LEVEL1_USER holder, PageDataEntity pageDataEntity) {
        holder.item = pageDataEntity;
        holder.content.setText(pageDataEntity.content);
        // The update-ask control shows only when actions are allowed and the entity has canAddAsk
        // == 1.
        holder.updateAsk.setVisibility(isValid && pageDataEntity.canAddAsk == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 专家回复详情
     * @param holder   ViewHolder
     * @param pageDataEntity 分页对象
     */
    private void parseLevel1_Expert(FreeAsk_ITEM_LEVEL1_EXPERT holder, PageDataEntity pageDataEntity) {
        holder.item = pageDataEntity;
        holder.touxian.setText(pageDataEntity.expertType);
        holder.isAuth.setVisibility(pageDataEntity.authentication == 1 ? View.VISIBLE : View.GONE);
        holder.nickName.setText(pageDataEntity.expertNickName);
        holder.adoptflag.setVisibility(pageDataEntity.adopted == 1 ? View.VISIBLE : View.GONE);
        /**采纳成功后操作动画*/
        if (isAdoptOperate){
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator rotation = ObjectAnimator.ofFloat(holder.adoptflag, "rotation", new float[]{0f, 360f}).setDuration(300);
            rotation.setInterpolator(ACCELERATE_INTERPOLATOR);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(holder.adoptflag, "scaleX", new float[]{0.2F, 1F}).setDuration(300);
            scaleXAnim.setInterpolator(OVERSHOOT_INTERPOLATOR);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(holder.adoptflag, "scaleY", new float[]{0.2F, 1F}).setDuration(300);
            scaleYAnim.setInterpolator(OVERSHOOT_INTERPOLATOR);
            scaleYAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isAdoptOperate = false;
                }
            });
            set.play(rotation);
            // after(rotation) holds both scale animators until the rotation ends. with() keeps X
            // and Y in step.
            set.play(scaleXAnim).with(scaleYAnim).after(rotation);
            set.start();
        }
        holder.content.setText(pageDataEntity.content);
        showImages(holder.imgContainRv,pageDataEntity.imgsPathList);
        holder.time.setText(pageDataEntity.createTime);
        // The enabled state is pushed to every child as well as the container, so child views also
        // render as disabled.
        holder.appendAsk.setEnabled((isValid && pageDataEntity.canAddAsk == 1));
        for (int i=0;i<holder.appendAsk.getChildCount();i++){
            holder.appendAsk.getChildAt(i).setEnabled((isValid && pageDataEntity.canAddAsk == 1));
        }
        // Visibility follows the enabled state just set, so a disabled append control is removed
        // from the layout rather than shown greyed.
        if (!holder.appendAsk.isEnabled()){
            holder.appendAsk.setVisibility(View.GONE);
        } else {
            holder.appendAsk.setVisibility(View.VISIBLE);
        }
        // Same pattern as the append control, but gated on canAdopted.
        holder.adopt.setEnabled((isValid && pageDataEntity.canAdopted == 1));
        for (int i=0;i<holder.adopt.getChildCount();i++){
            holder.adopt.getChildAt(i).setEnabled((isValid && pageDataEntity.canAdopted == 1));
        }
        if (!holder.adopt.isEnabled()){
            holder.adopt.setVisibility(View.GONE);
        } else {
            holder.adopt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Item 头部展示条目
     * @param holder
     * @param pageDataEntity
     */
    private void parseHead(FreeAsk_ITEM_HEAD holder, PageDataEntity pageDataEntity) {
        holder.item = pageDataEntity;
        holder.titleContent.setText(pageDataEntity.content);
        showImages(holder.imgContainRv,pageDataEntity.imgsPathList);
        holder.tag.setText(pageDataEntity.tag);
        holder.carName.setText(pageDataEntity.carBrandName);
        holder.time.setText(pageDataEntity.createTime);
        // Unlike expert rows, the head row toggles only the visibility of its append container.
        holder.appendAskContain.setVisibility(isValid && pageDataEntity.canAddAsk == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 重新加载数据
     * @param datas
     */
    public void reSetDatas(List<PageDataEntity> datas){
        // The caller's list itself is kept, not a copy. A null list would make getItemCount throw.
        mDatas=datas;
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return mDatas.size();
    }


    /**
     * 加载图片
     * @param imgContainRv
     * @param imgList
     */
    private void showImages(RecyclerView imgContainRv,List<String> imgList) {
        // The grid is shown only for a non-null, non-empty list, and the check below reads that
        // decision back.
        imgContainRv.setVisibility((imgList != null && imgList.size() != 0)?View.VISIBLE:View.GONE);
        if (imgContainRv.getVisibility() == View.VISIBLE) {

            // A new layout manager and adapter are created on every bind, so a recycled holder
            // never keeps images from an earlier row.
            imgContainRv.setLayoutManager(new GridLayoutManager(mContext, 4));
            // This provisional one-row height (cell plus 2dp) is replaced by
            // adjustRecyclerViewHeight once the images are added.
            int height = recyclerViewItemHeight + DensityUtils.dip2px(mContext, 2);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            imgContainRv.setLayoutParams(layoutParam);

            AskAdapter imgAdapter = new AskAdapter(mContext,recyclerViewItemHeight);
            imgContainRv.setAdapter(imgAdapter);
            // Only onDeleteImg does anything here: it opens ImgDetailAty at the tapped index, with
            // the grid's full image list and the string "none".
            imgAdapter.setItemClick(new AskAdapter.OnItemCallback() {
                @Override public void onAddImg() {

                }

                @Override public void onDeleteImg(int pos) {
                    ImgDetailAty.startAty(mContext, imgAdapter.getImgItems(), pos,"none");
                }

                @Override public void onDelete(int pos) {

                }
            });

            // Each path becomes an AdvisoryAsk with urlType 1 before it is added to the grid
            // adapter.
            for (String url : imgList) {
                AdvisoryAsk item = new AdvisoryAsk(url);
                item.urlType = 1;
                imgAdapter.addImg(item);
            }

            imgAdapter.notifyDataSetChanged();

            adjustRecyclerViewHeight(imgContainRv,imgAdapter);
        }
    }

    /**
     * 具体高度 根据 图片数量进行动态调整
     */
    public void adjustRecyclerViewHeight(RecyclerView imgContainRv, AskAdapter imgAdapter) {
        // Row count for a four-column grid: 1 to 4 images give 1 row, 5 to 8 give 2, and 9 or more
        // give 3. For example, 6 images at a 240px cell give 2 × 240 + 2dp.
        int columns = 1;
        if (imgAdapter.getImgItems().size()<5){
            columns = 1;
        }else if (imgAdapter.getImgItems().size()<9){
            columns = 2;
        }else columns = 3;

        // The new params replace those set in showImages and add a 12dp top margin.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerViewItemHeight * columns + DensityUtils.dip2px(mContext, 2));
        layoutParam.setMargins(0, DensityUtils.dip2px(mContext, 12), 0, 0);
        imgContainRv.setLayoutParams(layoutParam);
    }

    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Shared by every animation this adapter runs. A tension of 4 makes the scale pass 1 before
     * settling back.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4.0F);
}
