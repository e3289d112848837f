/*
 * Binds Home entries into the item_advisory row through the RecyclerViewAdapter base class,
 * finding views by id through ViewHolderHelper. Each row gets a circular avatar, nick,
 * description, up to four square thumbnails, a handled or pending icon and a time. The thumbnail
 * size and gap are computed once in the constructor and reused on every bind.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

/**
 * 更多
 */
public class MoreAdapter extends RecyclerViewAdapter<Home> {

    private int mIconMargin = 0;
    private int mIconSize = 0;

    public MoreAdapter(Context context) {
        super(context, R.layout.item_advisory);
        // Computed after super(...) because it reads mContext from the base class.
        mIconMargin = DensityUtils.dip2px(mContext, 2);
        // For example, a 1080 px width and 105 from dip2px of 35 give 975 / 4 = 243 px per
        // thumbnail.
        mIconSize = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext, 35)) / 4;
    }

    @Override
    protected void fillData(final ViewHolderHelper helper, final int position, Home mHome) {
        Picasso.with(mContext).load(mHome.headicon).transform(new CircleTransformation()).into(helper.getImageView(R.id.head));
        helper.getTextView(R.id.mPhone).setText(mHome.nick);
        helper.getTextView(R.id.mDesc).setText(mHome.desc);
        LinearLayout mPhotoContain = (LinearLayout) helper.getView(R.id.Mdescimgcontain);
        // Clears thumbnails left over from a recycled row.
        mPhotoContain.removeAllViews();
        if (mHome.imgurl == null || mHome.imgurl.size() == 0) {
            mPhotoContain.setVisibility(View.GONE);
        } else {
            // Shows four images at most.
            int size = mHome.imgurl.size() >= 4 ? 4 : mHome.imgurl.size();
            for (int i = 0; i < size; i++) {
                // A recycled row may still be GONE from an entry without images, so it is made
                // visible again.
                mPhotoContain.setVisibility(View.VISIBLE);
                String url = mHome.imgurl.get(i);
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Starts hidden at scale 0. MoreImageLoadCallback is given this adapter.
                imageView.setScaleX(0);
                imageView.setScaleY(0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // The first image gets no left margin and the last gets no right margin, so the
                // gap appears only between images.
                if (i == 0) {
                    params.setMargins(0, 0, i == mHome.imgurl.size() - 1 ? 0 : mIconMargin, 0);
                } else {
                    params.setMargins(mIconMargin, 0, i == mHome.imgurl.size() - 1 ? 0 : mIconMargin, 0);
                }
                Picasso.with(mContext).load(url).resize(mIconSize, mIconSize).centerCrop().into(imageView, new MoreImageLoadCallback(this));
                mPhotoContain.addView(imageView);
            }
        }
        int icon = mHome.isHandle ? R.mipmap.ic_ok : R.mipmap.ic_ing;
        helper.getImageView(R.id.mHandlestate).setBackgroundResource(icon);
        helper.getTextView(R.id.mTime).setText(mHome.time);
    }
}
