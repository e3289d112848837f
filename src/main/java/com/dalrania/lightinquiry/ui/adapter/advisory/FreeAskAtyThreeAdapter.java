/*
 * Renders the reply entries of a free-ask question detail. Each entry shows an avatar, nickname,
 * adoption flag, rating, time, a thumbnail grid and up to two follow-up lines. Every row uses
 * FreeAsk_Detail_Body whatever its view type. Taps on append, adopt and the conversation area go
 * to an ICallBack given through setCallBack, and nothing is sent until one is set. Thumbnails are
 * shown by building a fresh AskAdapter in a four-column grid on every bind, sized from a cell
 * height worked out once from the screen width.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.bean.normalBean.AskDetailBean;
import com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_Body;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FreeAskAtyThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context mContext;

    List<AskDetailBean> askDetailBeans = new ArrayList<>();

    /**
     * Edge of one thumbnail cell: the screen width minus 40dp, split into four columns. If 40dp
     * converts to 120px, a 1080px screen gives (1080 - 120) / 4 = 240px.
     */
    int recyclerViewItemHeight;


    public FreeAskAtyThreeAdapter(Context context) {
        mContext = context;
        recyclerViewItemHeight = (DensityUtils.getScreenW(context) - DensityUtils.dip2px(context, 40))/4;
    }


    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setDatas(List<AskDetailBean> datas){
        this.askDetailBeans = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FreeAsk_Detail_Body(View.inflate(parent.getContext(), R.layout.item_freeask_detail_body,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final AskDetailBean askDetailBean = askDetailBeans.get(position);
        final FreeAsk_Detail_Body freeAskDetailBody = (FreeAsk_Detail_Body) holder;

        //子条目划线 从下面开始
        if (position == 1) {
            freeAskDetailBody.middleLine1.setVisibility(View.VISIBLE);
        } else {
            // Only the row at index 1 shows middleLine1. Every other row resets it, because
            // holders move between positions.
            freeAskDetailBody.middleLine1.setVisibility(View.GONE);
        }

        // 数据
        freeAskDetailBody.countLayout.setVisibility(askDetailBean.hasFirstItem ? View.VISIBLE : View.GONE);
        freeAskDetailBody.replyCount.setText(askDetailBean.messageCount);

        // A null or empty headIcon loads the default expert drawable directly. Otherwise the URL
        // loads with that drawable as placeholder and error image, and both paths crop the image
        // round.
        if(TextUtils.isEmpty(askDetailBean.headIcon))
        {
            Picasso.with(mContext).load(R.mipmap.ic_expert).transform(new CircleTransformation()).into(freeAskDetailBody.head);
        }else
        {
            Picasso.with(mContext).load(askDetailBean.headIcon).placeholder(R.mipmap.ic_expert).error(R.mipmap.ic_expert).transform(new CircleTransformation()).into(freeAskDetailBody.head);
        }


        freeAskDetailBody.nickName.setText(askDetailBean.nickName);
        freeAskDetailBody.adoptflag.setVisibility(askDetailBean.hasAdopt ? View.VISIBLE : View.GONE);

        freeAskDetailBody.rating.setText(askDetailBean.rating);
        freeAskDetailBody.time.setText(askDetailBean.time);


        // 图片
        showImages(freeAskDetailBody.imgContainRv,askDetailBean.img);

        // 追加提问
        freeAskDetailBody.appendAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCallBack != null) {
                    // An append from a body row always sends "0" as the showType.
                    iCallBack.onBodyAppendAsk(askDetailBean.questionId, askDetailBean.expertId, askDetailBean.userId, "0");
                }
            }
        });

        // 采纳
        freeAskDetailBody.adopt.setVisibility(askDetailBean.hasQuestionOver ? View.GONE : View.VISIBLE);
        // The visibility just set stands in for "question not yet closed". The adopt handler
        // passes along the row's adoptflag ImageView together with the ids.
        if (freeAskDetailBody.adopt.getVisibility() == View.VISIBLE) {
            freeAskDetailBody.adopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCallBack != null) {
                        iCallBack.onBodyAdoptAsk(askDetailBean.questionId, askDetailBean.expertId, askDetailBean.userId, freeAskDetailBody.adoptflag);
                    }
                }
            });
        }


        //主内容
        if (askDetailBean.mainContent != null) {
            freeAskDetailBody.appendContent.setText(askDetailBean.mainContent.content);
        } else {
            // Cleared rather than left alone, so a recycled row never shows the main text of an
            // earlier entry.
            freeAskDetailBody.appendContent.setText("");
        }

        // 显示追问追答
        freeAskDetailBody.appendAskText.setVisibility(askDetailBean.subContentOne == null ? View.GONE : View.VISIBLE);
        if (freeAskDetailBody.appendAskText.getVisibility() == View.VISIBLE) {
            // When showType is true, the line is labelled as a follow-up question in #00A1E9; when
            // false, it is labelled as a follow-up answer in #FD6347.
            String format = askDetailBean.subContentOne.showType ? "追问：%s" : "追答：%s";
            int color = askDetailBean.subContentOne.showType ? Color.parseColor("#00A1E9") : Color.parseColor("#FD6347");

            freeAskDetailBody.appendAskText.setText(String.format(format, askDetailBean.subContentOne.content));

            SpannableStringBuilder style = new SpannableStringBuilder(freeAskDetailBody.appendAskText.getText().toString());
            // The span runs over characters 0 to 3, which are the two-character label and its
            // full-width colon. In "追问：hello", only "追问：" is coloured.
            style.setSpan(new ForegroundColorSpan(color), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            freeAskDetailBody.appendAskText.setText(style);
        }

        freeAskDetailBody.appendReplyText.setVisibility(askDetailBean.subContentSecond == null ? View.GONE : View.VISIBLE);
        // Same labelling and colouring rules as the first follow-up line.
        if (freeAskDetailBody.appendReplyText.getVisibility() == View.VISIBLE) {
            String format = askDetailBean.subContentSecond.showType ? "追问：%s" : "追答：%s";
            int color = askDetailBean.subContentSecond.showType ? Color.parseColor("#00A1E9") : Color.parseColor("#FD6347");

            freeAskDetailBody.appendReplyText.setText(String.format(format, askDetailBean.subContentSecond.content));

            SpannableStringBuilder style = new SpannableStringBuilder(freeAskDetailBody.appendReplyText.getText().toString());
            style.setSpan(new ForegroundColorSpan(color), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            freeAskDetailBody.appendReplyText.setText(style);
        }

        // 追问追答显示
        freeAskDetailBody.conversationContain.setVisibility(askDetailBean.subContentOne == null && askDetailBean.subContentSecond == null ? View.GONE : View.VISIBLE);
        // The container shows when at least one follow-up exists. The total row and its divider
        // appear only when conservationCount is above 2, since at most two exchanges are previewed
        // inline.
        if (freeAskDetailBody.conversationContain.getVisibility() == View.VISIBLE) {
            freeAskDetailBody.conservationCount.setText(String.format("%d", askDetailBean.conservationCount));
            freeAskDetailBody.messageTotalLayout.setVisibility(askDetailBean.conservationCount > 2 ? View.VISIBLE : View.GONE);
            freeAskDetailBody.totalLayoutLine.setVisibility(askDetailBean.conservationCount > 2 ? View.VISIBLE : View.GONE);

            freeAskDetailBody.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCallBack != null) {
                        iCallBack.onBodyConservation(askDetailBean.questionId, askDetailBean.expertId, askDetailBean.nickName);
                    }
                }
            });
        } else {
            // Removing the listener stops a recycled row with no follow-ups from opening the
            // conversation of an earlier entry.
            freeAskDetailBody.itemLayout.setOnClickListener(null);
        }


        // 是否能够操作(是否是本人发布)
        freeAskDetailBody.canOperateLayout.setVisibility(!askDetailBean.isFromLocalUser ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores this value. It only keeps holders of different currentType
        // values in separate recycle pools.
        return askDetailBeans.get(position).currentType;
    }

    @Override
    public int getItemCount() {
        return askDetailBeans.size();
    }

    private void showImages(RecyclerView imgContainRv,List<String> imgList)
    {
        // A null or empty list hides the grid, and nothing else in this method runs.
        imgContainRv.setVisibility(imgList != null && imgList.size() != 0 ? View.VISIBLE : View.GONE);
        if (imgContainRv.getVisibility() == View.VISIBLE) {
            // A new layout manager and a new AskAdapter are created on every bind, so no image
            // state carries over from a recycled row.
            imgContainRv.setLayoutManager(new GridLayoutManager(mContext, 4));

            // Provisional height of one cell minus 2dp; adjustRecyclerViewHeight replaces it once
            // the images are in.
            int height = recyclerViewItemHeight - DensityUtils.dip2px(mContext, 2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            imgContainRv.setLayoutParams(params);
            AskAdapter imgAdapter = new AskAdapter(mContext, recyclerViewItemHeight);
            imgContainRv.setAdapter(imgAdapter);

            final AskAdapter finalImgAdapter = imgAdapter;
            // Only onDeleteImg does anything here. It opens ImgDetailAty at the tapped position
            // with the adapter's image list and the mode "none". The add and delete hooks are left
            // empty.
            imgAdapter.setItemClick(new AskAdapter.OnItemCallback() {
                @Override
                public void onAddImg() {

                }

                @Override
                public void onDeleteImg(int pos) {
                    ImgDetailAty.startAty(mContext, finalImgAdapter.getImgItems(), pos,"none");
                }

                @Override
                public void onDelete(int pos) {
                	
                }
            });
            // Every reply image is wrapped with urlType 1 before it is added to the grid adapter.
            for(String url:imgList)
            {
                AdvisoryAsk advisoryAsk = new AdvisoryAsk(url);
                advisoryAsk.urlType = 1;
                imgAdapter.addImg(advisoryAsk);
            }
            imgAdapter.notifyDataSetChanged();

            // Must run after the loop, because the row count comes from the number of images now
            // held.
            adjustRecyclerViewHeight(imgContainRv,imgAdapter);
        }
    }

    /**
     * 调整recyclerview 高度
     */
    public void adjustRecyclerViewHeight(RecyclerView imgContainRv,AskAdapter imgAdapter){
        // Fewer than 5 images give 1 row, 5 to 8 give 2, and 9 or more give 3. With 240px cells
        // and 6 images, the height is 240 * 2 plus 2dp.
        int n = imgAdapter.getImgItems().size() < 5 ? 1 : imgAdapter.getImgItems().size() < 9 ? 2 : 3;//得到行数1或者2或者3
        int recyclerViewTotalHeight = recyclerViewItemHeight * n + DensityUtils.dip2px(mContext, 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recyclerViewTotalHeight);
        params.setMargins(0, DensityUtils.dip2px(mContext, 0), 0, 0);
        imgContainRv.setLayoutParams(params);
    }




    public void setCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    /**
     * Stays null until setCallBack is called, which is why every click handler checks it first.
     */
    private ICallBack iCallBack;

    /**
     * Receives the row actions; each body method gets the question and expert ids of the tapped
     * entry, and the append and adopt methods also get its user id.
     */
    public interface ICallBack {
        void onBodyAppendAsk(String questionId, String expertId, String userId, String showType);

        void onBodyAdoptAsk(String questionId, String expertId, String userId, ImageView adoptFlag);

        void onBodyConservation(String questionId, String expertId, String expertName);

        void onHeadAppendAsk(String questionId, String expertId, String showType);

        void onHeadUpdateAppendAsk(String questionId, String expertId);
    }
}
