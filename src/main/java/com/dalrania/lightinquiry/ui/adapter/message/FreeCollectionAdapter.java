/*
 * Binds FreeAskMessage entries into item_message_free rows. The head icon carries a dot badge
 * while the message is unread. askType 2 is drawn as a vote with a participation count and an
 * ongoing or ended status. Every other type is drawn as a question with an unsolved or solved
 * status. The first row gets a 15dp top margin and a header. The last row swaps its bottom divider
 * for free_leftBotton.
 */
package com.dalrania.lightinquiry.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.text.MessageFormat;

public class FreeCollectionAdapter extends RecyclerViewAdapter<FreeAskMessage> {

    public FreeCollectionAdapter(Context context) {
        super(context, R.layout.item_message_free);
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, FreeAskMessage model) {
        // The margin is written for every position, not only the first, so a recycled row that was
        // once first loses the 15dp offset.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holderHelper.getView(R.id.contain).getLayoutParams();
        params.setMargins(0, position == 0 ? DensityUtils.dip2px(mContext, 15) : 0, 0, 0);
        holderHelper.getView(R.id.contain).setLayoutParams(params);

        BGABadgeImageView head = (BGABadgeImageView) holderHelper.getView(R.id.head);
        TextView voteLine = holderHelper.getTextView(R.id.voteCount);
        TextView statusTv = holderHelper.getTextView(R.id.unhandle);
        if (model.isUnRead) {
            head.showCirclePointBadge();
        } else {
            head.hiddenBadge();
        }

        // The status label is styled differently per type. For votes it is never selected and is
        // enabled only once the vote has ended. For questions it is always enabled and selected
        // while unresolved.
        if (model.askType == 2) {
            head.setImageResource(R.mipmap.ask_vote);
            voteLine.setVisibility(View.VISIBLE);
            // MessageFormat formats the value with the default locale. If partakeCount is numeric,
            // grouping separators may appear, for example 1234 as "1,234".
            voteLine.setText(MessageFormat.format("{0}", model.partakeCount));
            statusTv.setSelected(false);
            statusTv.setEnabled(!model.isUnHandle);
            statusTv.setText(model.isUnHandle ? "进行中" : "已结束");
        } else {
            head.setImageResource(R.mipmap.ask_ask);
            voteLine.setVisibility(View.GONE);
            statusTv.setEnabled(true);
            statusTv.setSelected(model.isUnHandle);
            statusTv.setText(model.isUnHandle ? "未解决" : "已解决");

        }

        // Two ideographic spaces indent the first line of the content.
        holderHelper.getTextView(R.id.appendContent).setText(String.format("　　%s", model.content));

        holderHelper.getTextView(R.id.time).setText(model.mTime);
        if (position == 0) {
            holderHelper.getView(R.id.free_head).setVisibility(View.VISIBLE);
        } else {
            holderHelper.getView(R.id.free_head).setVisibility(View.GONE);
        }
        // getItemCount() - 1 picks the last row. A single-item list gets both the header and the
        // left bottom view.
        if (position == (getItemCount() - 1)) {
            holderHelper.getView(R.id.free_Botton).setVisibility(View.GONE);
            holderHelper.getView(R.id.free_leftBotton).setVisibility(View.VISIBLE);
        } else {
            holderHelper.getView(R.id.free_Botton).setVisibility(View.VISIBLE);
            holderHelper.getView(R.id.free_leftBotton).setVisibility(View.GONE);
        }

    }
}
