/*
 * Binds score-record rows, each with an image, name, score, prize description and validity end
 * time. Expired records (isExpire == 1) are drawn in one grey color with the click indicator
 * hidden, while other records get distinct colors and show it. Rows are recycled, so every bind
 * sets both the colors and the visibility again. A luck layout appears only when isFortunate == 1,
 * and the divider of the last row loses its left inset.
 */
package com.dalrania.lightinquiry.ui.adapter.message;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.ScoreRecordListRequest;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.squareup.picasso.Picasso;

public class ScoreRecordAdapter extends RecyclerViewAdapter<ScoreRecordListRequest.Res.DataEntity.PageDataEntity> {

    public ScoreRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_score_record_list);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, ScoreRecordListRequest.Res.DataEntity.PageDataEntity model) {
        // With a non-empty URL, Picasso shows the placeholder while loading and on error.
        // Otherwise the placeholder resource itself is loaded and cropped to fill the view, so a
        // recycled row never keeps a previous record's image.
        if (!TextUtils.isEmpty(model.peImageUrl)) {
            Picasso.with(mContext)
                    .load(model.peImageUrl)
                    .placeholder(R.mipmap.ic_place_holder)
                    .error(R.mipmap.ic_place_holder)
                    .fit().centerInside()
                    .into(viewHolderHelper.getIamgeView(R.id.image));
        } else {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_place_holder)
                    .fit().centerCrop()
                    .into(viewHolderHelper.getIamgeView(R.id.image));
        }


        // Only the value 1 counts as expired; any other value takes the active branch.
        if (model.isExpire == 1) {
            //禁用
            viewHolderHelper.setTextColor(R.id.name, R.color.G8);
            viewHolderHelper.setTextColor(R.id.score, R.color.G8);
            viewHolderHelper.setTextColor(R.id.prizeDes, R.color.G8);
            viewHolderHelper.setTextColor(R.id.time, R.color.G8);
            viewHolderHelper.setTextColor(R.id.id_back, R.color.G8);

            viewHolderHelper.setVisibility(R.id.iv_can_onclick, View.GONE);
        } else {
            viewHolderHelper.setTextColor(R.id.name, R.color.G3);
            viewHolderHelper.setTextColor(R.id.score, R.color.G4);
            viewHolderHelper.setTextColor(R.id.prizeDes, R.color.O2);
            viewHolderHelper.setTextColor(R.id.time, R.color.G4);
            viewHolderHelper.setTextColor(R.id.id_back, R.color.G4);

            viewHolderHelper.setVisibility(R.id.iv_can_onclick, View.VISIBLE);
        }


        viewHolderHelper.setText(R.id.name, model.peName);
        // Appending an empty string turns the score into a String for the text setter.
        viewHolderHelper.setText(R.id.score, model.peScore + "");
        viewHolderHelper.setText(R.id.prizeDes, model.prizeDesc);
        viewHolderHelper.setText(R.id.time, model.validEndTime);
        viewHolderHelper.setVisibility(R.id.luckLayout, (model.isFortunate == 1) ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolderHelper.getView(R.id.line).getLayoutParams();
        // The divider is inset 14 dp from the left on every row except the last, whose divider
        // starts at the edge; with 5 items, only position 4 gets 0.
        layoutParams.setMargins(position == getItemCount() - 1 ? 0 : DensityUtils.dip2px(mContext, 14), 0, 0, 0);
    }
}
