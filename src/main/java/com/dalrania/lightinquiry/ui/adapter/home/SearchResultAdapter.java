/*
 * Fills search-result rows from the page entries of a question search response, through a helper
 * base adapter that calls fillData for each row. Each row shows the question title, tag, creation
 * time, and a brand label only when stdName has text.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.QuestionSearchRequest;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;

public class SearchResultAdapter extends RecyclerViewAdapter<QuestionSearchRequest.ResponseBean.DataEntity.PageDataEntity> {
    private final Context mCtx;

    public SearchResultAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        mCtx = context;
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, QuestionSearchRequest.ResponseBean.DataEntity.PageDataEntity model) {
        holderHelper.getTextView(R.id.sr_content).setText(model.questionTitle);
        // Visibility is set in both branches because a recycled row may still show the brand label
        // from its previous item.
        if (!TextUtils.isEmpty(model.stdName)){
            holderHelper.getTextView(R.id.mBrand).setVisibility(View.VISIBLE);
            holderHelper.getTextView(R.id.mBrand).setText(model.stdName);
        }else {
            holderHelper.getTextView(R.id.mBrand).setVisibility(View.GONE);
        }

        // tagID is shown as given, with no lookup into a category name.
        holderHelper.getTextView(R.id.tvResultCategory).setText(model.tagID);
        holderHelper.getTextView(R.id.tvAskTime).setText(model.createTime);
    }
}
