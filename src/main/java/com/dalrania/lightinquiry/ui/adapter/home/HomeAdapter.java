/*
 * Builds a home feed with a header row at position 0 and advisory rows after it. Each advisory row
 * shows an avatar, nick, description, up to four thumbnails, a handled or pending icon and a time.
 * Data comes from the constructor or setSource, which replaces the list and refreshes every row,
 * and at most 11 rows are shown. initSizes computes the icon size and spacing once, and each
 * thumbnail starts scaled to zero and is loaded with a HomeImageLoadCallback that gets this
 * adapter and the image view. scaleUp animates a view back to full size.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.ui.frg.old.HomeFrg_1;
import com.dalrania.lightinquiry.ui.holder.advisory.MainHolder;
import com.dalrania.lightinquiry.ui.holder.home.HomeHeadHolder;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 首页适配器
 */
@Deprecated public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DEFAULT = 1;

    private static final LinearInterpolator sInterpolator = new LinearInterpolator();
    private final Context mContext;
    private HomeFrg_1 mFragment;
    private ArrayList<Home> homes = new ArrayList<>();

    /**
     * Pixel gap between thumbnails and the square thumbnail edge, both filled by initSizes.
     */
    private int iconMargin = 0;
    private int iconSize = 0;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = TYPE_DEFAULT;


    public HomeAdapter(Context context,HomeFrg_1 fragment) {
        this.mContext = context;
        this.mFragment=fragment;
        initSizes();
    }

    public HomeAdapter(Context context, ArrayList<Home> source) {
        this.mContext = context;
        this.homes = source;
        initSizes();
    }


    private void initSizes() {
        iconMargin = DensityUtils.dip2px(mContext, 2);
        // Four thumbnails share the screen width minus dip2px of 35. For example, a 1080 px screen
        // and 105 from dip2px give (1080 - 105) / 4 = 243 px, using integer division.
        iconSize = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext, 35)) / 4;
    }

    public void setSource(ArrayList<Home> source) {
        this.homes = source;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, so homes.get(0) is never bound as an item; items read
        // homes from index 1 on.
        return position == 0 ? TYPE_HEAD :TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==TYPE_HEAD){
           View view=View.inflate(mContext, R.layout.item_home_head, null);
           return new HomeHeadHolder(view);
        } else{
           View view=View.inflate(mContext, R.layout.item_advisory, null);
           return new MainHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder only gets reSet and takes no data from homes.
        if (holder instanceof HomeHeadHolder){
            ((HomeHeadHolder)holder).reSet();
        } else if (holder instanceof MainHolder ){
            MainHolder mHolder= (MainHolder) holder;
            Home mHome=homes.get(position);
            // The row tag and the holder's bean both point to the bound Home.
            holder.itemView.setTag(mHome);
            mHolder.bean=mHome;
            Picasso.with(mContext).load(mHome.headicon).transform(new CircleTransformation()).into(mHolder.mHead);
            mHolder.mPhone.setText(mHome.nick);
            mHolder.mDesc.setText(mHome.desc);
            // Rows are recycled, so old thumbnails are removed before new ones are added.
            mHolder.Mdescimgcontain.removeAllViews();
            if(mHome.imgurl == null || mHome.imgurl.size() == 0){
                mHolder.Mdescimgcontain.setVisibility(View.GONE);
            } else {
                // No more than four thumbnails are shown, however many URLs there are.
                int size = mHome.imgurl.size() >= 4 ? 4 : mHome.imgurl.size();
                for (int i = 0; i < size; i++) {
                    // Needed because a recycled row may have been set to GONE for an entry with no
                    // images.
                    mHolder.Mdescimgcontain.setVisibility(View.VISIBLE);
                    String url = mHome.imgurl.get(i);
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // Each thumbnail starts at scale 0. scaleUp brings a view to scale 1 over 300
                    // ms.
                    imageView.setScaleX(0);
                    imageView.setScaleY(0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // Margins add space only between images. With three URLs, the first gets a
                    // right margin, the middle one gets both sides and the last gets only a left
                    // margin.
                    if (i == 0) {
                        params.setMargins(0, 0, i == mHome.imgurl.size() - 1 ? 0 : iconMargin, 0);
                    } else {
                        params.setMargins(iconMargin, 0, i == mHome.imgurl.size() - 1 ? 0 : iconMargin, 0);
                    }
                    Picasso.with(mContext).load(url).resize(iconSize, iconSize).centerCrop().into(imageView, new HomeImageLoadCallback(this,imageView));
                    mHolder.Mdescimgcontain.addView(imageView);
                }
            }
            // isHandle picks ic_ok; otherwise ic_ing is shown.
            int icon = mHome.isHandle ? R.mipmap.ic_ok : R.mipmap.ic_ing;
            mHolder.mHandlestate.setBackgroundResource(icon);
            mHolder.mTime.setText(mHome.time);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at 11 rows, the header plus ten items: 15 homes give 11 rows and 4 homes
        // give 4. An empty list gives no rows at all, not even the header.
        return homes.size() < 11 ? homes.size() : 11;
    }



    /**
     * Animates a view from any scale to full size with a linear 300 ms animation.
     */
    final void scaleUp(View view) {
        view.animate().scaleX(1f).scaleY(1f).setInterpolator(sInterpolator).setDuration(300).start();
    }
}
