/*
 * Shows a list of question-head cards in a RecyclerView, each with a title, a content text and an
 * image loaded by Picasso. The image scales up from nothing once it has loaded. The adapter keeps
 * a reference to the caller's list rather than a copy, so setDataSource or a change to that list
 * followed by a notify call is how the shown rows change. Each row's ViewHolder binds its views
 * through ButterKnife when it is created.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryQuestionHead;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuestionHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<AdvisoryQuestionHead> mList = new ArrayList<>();
    public Context mContext;


    /**
     * lists must not be null, because getItemCount calls size on it directly.
     */
    public QuestionHeadAdapter(Context mContext, ArrayList<AdvisoryQuestionHead> lists) {
        this.mContext = mContext;
        mList = lists;
    }

    public void setDataSource(ArrayList<AdvisoryQuestionHead> lists) {
        this.mList = lists;
        // Every row is rebound, because the new list may differ in length and content.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout's root layout parameters are not applied to the inflated
        // row.
        return new ViewHolder(View.inflate(mContext, R.layout.item_advisory_question_headitem, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AdvisoryQuestionHead bean = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setBean(bean);
        viewHolder.mContent.setText(bean.content);
        viewHolder.mTitle.setText(bean.title);
        // The load runs asynchronously, and the scale animation starts only after it succeeds; a
        // failed load leaves the view unanimated.
        Picasso.with(mContext).load(bean.image).into(viewHolder.mImage, new Callback() {
            @Override
            public void onSuccess() {
                animPhoto(viewHolder.mImage);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds one row's views. ButterKnife fills them in the constructor, so they can be used as
     * soon as the holder exists.
     */
    public static class ViewHolder extends BaseHolder {

        @InjectView(R.id.mImage)
        public ImageView mImage;
        @InjectView(R.id.mTitle)
        public TextView mTitle;
        @InjectView(R.id.mContent)
        public TextView mContent;

        private AdvisoryQuestionHead bean;


        /**
         * Keeps the bean of the row currently bound, set again on every bind because holders are
         * recycled between positions.
         */
        public void setBean(AdvisoryQuestionHead bean) {
            this.bean = bean;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @OnClick({R.id.main_contain})
        public void onclick(View view) {
            switch (view.getId()) {
                case R.id.main_contain:

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The scale is set to zero first so that a recycled view already at full size still grows
     * visibly. It then reaches 1.0 over 300 ms at a constant rate.
     */
    private void animPhoto(View v) {
        v.setScaleX(0.0f);
        v.setScaleY(0.0f);
        v.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new LinearInterpolator()).setDuration(300).start();
    }
}
