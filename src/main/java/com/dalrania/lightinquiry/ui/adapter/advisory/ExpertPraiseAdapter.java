/*
 * Lists applauded answers taken from an expert datum response, and the first row also reveals a
 * heading, a top spacer and a shade. Data enters through setSource, which replaces the list with
 * the caller's list, or through addSource, which appends and announces only the new range. Rows
 * are inflated from item_expert_praise_list, and binding hands the entry to the holder before
 * filling the answer, question and applause count.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.ExpertDatumRequest_v1_6;
import com.dalrania.lightinquiry.ui.holder.advisory.ExpertPraiseHolder;

import java.util.ArrayList;
import java.util.List;

public class ExpertPraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public Context mContext;
	public List<ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity> mSource;
	
	private int			totalHeight;
	private boolean isGet;

	public RecyclerView rv;
	
	public ExpertPraiseAdapter(Context context, RecyclerView recycleView) {
		mSource = new ArrayList<>();
		mContext = context;
		this.rv = recycleView;
	}
	
	public void addSource(List<ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity> datas) {
		mSource.addAll(datas);
		// getItemCount already includes the new entries, so with 8 held and 4 added the range
		// starts at 12 - 4 = 8 with a count of 4.
		notifyItemRangeInserted(getItemCount() - datas.size(), datas.size());
	}
	
	public void setSource(List<ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity> datas) {
		mSource = null;
		mSource = datas;
		notifyDataSetChanged();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layoutView;
		layoutView = View.inflate(mContext, R.layout.item_expert_praise_list, null);
		return new ExpertPraiseHolder(layoutView, true);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder comes from onCreateViewHolder, so the cast always finds an
		// ExpertPraiseHolder.
		ExpertPraiseHolder h = (ExpertPraiseHolder) holder;
		ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity model = mSource.get(position);
		h.setBean(model);
		
		//第一item 显示点赞问题
		if (position == 0) {
			h.tv_first_title.setVisibility(View.VISIBLE);
			h.view_top.setVisibility(View.VISIBLE);
			h.view_first_shade.setVisibility(View.VISIBLE);
		} else {
			// All three views are hidden explicitly, so a holder recycled from position 0 loses
			// the heading when it is reused lower down.
			h.tv_first_title.setVisibility(View.GONE);
			h.view_top.setVisibility(View.GONE);
			h.view_first_shade.setVisibility(View.GONE);
		}
		
		h.tv_content.setText(model.answerContent);
		h.tv_title.setText(model.questionContent);
		h.tv_num_praise.setText(model.applaudCount);
	}
	
	@Override
	public int getItemCount() {
		return mSource.size();
	}
	
	
}
