/*
 * Binds system messages in a list whose first and last rows carry extra decoration. The first row
 * gets a 15 dp top margin and shows the system header. The last row swaps its bottom view for a
 * left-side bottom view. An unread message shows a round badge dot on the avatar, otherwise the
 * badge is hidden, and each of these states is set in both branches because holders are reused at
 * other positions.
 */
package com.dalrania.lightinquiry.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;
import com.dalrania.lightinquiry.utils.DensityUtils;

public class SystemMessageAdapter extends RecyclerViewAdapter<FreeAskMessage> {

    public SystemMessageAdapter(Context mContext) {
        super(mContext, R.layout.item_message_system);
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, FreeAskMessage model) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holderHelper.getView(R.id.list_item_layout).getLayoutParams();
        params.setMargins(0, position == 0 ? DensityUtils.dip2px(mContext, 15) : 0, 0, 0);
        // The params are set back on the view so the changed margin is applied on the next layout.
        holderHelper.getView(R.id.list_item_layout).setLayoutParams(params);

        if (model.isUnRead) {
            ((BGABadgeImageView) holderHelper.getView(R.id.avatar)).showCirclePointBadge();
        } else {
            ((BGABadgeImageView) holderHelper.getView(R.id.avatar)).hiddenBadge();
        }

        holderHelper.getTextView(R.id.appendContent).setText(model.content);
        holderHelper.getTextView(R.id.time).setText(model.mTime);


        if (position == 0) {
            holderHelper.getView(R.id.system_head).setVisibility(View.VISIBLE);
        } else {
            holderHelper.getView(R.id.system_head).setVisibility(View.GONE);
        }

        // With a single message, position 0 is both first and last, so that row shows the header
        // and the left bottom view together.
        if (position == getItemCount() - 1) {
            holderHelper.getView(R.id.system_Botton).setVisibility(View.GONE);
            holderHelper.getView(R.id.system_leftBotton).setVisibility(View.VISIBLE);
        } else {
            holderHelper.getView(R.id.system_Botton).setVisibility(View.VISIBLE);
            holderHelper.getView(R.id.system_leftBotton).setVisibility(View.GONE);

        }

    }
}
