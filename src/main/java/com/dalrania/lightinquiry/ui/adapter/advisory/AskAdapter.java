/*
 * Feeds a RecyclerView a grid of square picture tiles backed by a list of AdvisoryAsk items.
 * Binding picks one of three looks per item: a plus tile when isLast is set, a remote image when
 * urlType is 1, or a local file image when urlType is 0, which pops in with a scale animation and
 * shows a delete button. Each tile stores its adapter position in its view tags, and taps are
 * passed with that position to the OnItemCallback. Removing an item also posts an event on the
 * shared bus so listeners can resize the list.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.event.UpdateRecyclerViewHeightEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The listeners set in onBindViewHolder call this callback directly, so it has to be set
     * before the first tile is tapped.
     */
    public void setItemClick(OnItemCallback callback) {
        this.callback = callback;
    }

    OnItemCallback callback;
    /**
     * New single items go in at index 0, so the newest picture is shown first.
     */
    ArrayList<AdvisoryAsk> imgItem = new ArrayList<>();
    int imgSize = 0;
    int imgMargin = 0;

    /**
     * Returns the live backing list, so changes to it show up at the next refresh.
     */
    public ArrayList<AdvisoryAsk> getImgItems() {
        return imgItem;
    }

    Context mContext;

    public AskAdapter(Context ctx) {
        mContext = ctx;
        // Four tiles fill the screen width minus a 12 dp gutter; for example, a 1080 px screen
        // with a 36 px gutter gives (1080 - 36) / 4 = 261 px per side.
        imgSize = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext,
                12)) / 4;
        imgMargin = DensityUtils.dip2px(mContext, 2);
    }

    public AskAdapter(Context ctx, int imgSize) {
        mContext = ctx;
        this.imgSize = imgSize;
        imgMargin = DensityUtils.dip2px(mContext, 2);
    }

    public AdvisoryAsk getImg(int pos){return imgItem.get(pos);}

    public void addImgAndRefresh(AdvisoryAsk item) {
        imgItem.add(0,item);
        notifyDataSetChanged();
    }

    /**
     * Unlike addImgAndRefresh, this does not notify the adapter, so the caller must refresh
     * afterwards.
     */
    public void addImg(AdvisoryAsk item) {
        imgItem.add(0,item);
    }

    public void addAllImg(ArrayList<AdvisoryAsk> urls) {
        // Adopts the given list itself when there is no list yet; otherwise it appends the items
        // at the end, not the front.
        if (imgItem == null) {
            imgItem = urls;
        } else {
            imgItem.addAll(urls);
        }
        notifyDataSetChanged();
    }

    public void deleteImg (int pos){
        imgItem.remove(pos);
        notifyDataSetChanged();
        // Posted after removal so a subscriber can fit the RecyclerView height to the smaller item
        // count.
        BusProvider.getInstance().post(new UpdateRecyclerViewHeightEvent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        return new ImageHolder(View.inflate(mContext, R.layout.item_imageview, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int
            position) {
        ImageHolder h = (ImageHolder) holder;
        // Click listeners read these tags to report which tile was tapped; because every change
        // calls notifyDataSetChanged, the tags are rebound and stay current.
        h.iv.setTag(position);
        h.delete.setTag(position);
        AdvisoryAsk item = imgItem.get(position);
        // Holders are recycled, so the scale and delete button left over from a local-image tile
        // are reset before each bind.
        h.iv.setScaleX(1f);
        h.iv.setScaleY(1f);
        h.delete.setVisibility(View.GONE);
        // isLast is checked first, so the plus tile ignores urlType.
        if (item.isLast){
            Picasso.with(mContext).load(R.mipmap.ic_pic_plus).resize(imgSize, imgSize).centerCrop().into(h.iv);
            h.iv.setOnClickListener( v -> callback.onAddImg() );
        }else if (item.urlType == 1){
            Picasso.with(mContext).load(item.url).resize(imgSize, imgSize).placeholder(R.mipmap
                    .image_error).error(R.mipmap.image_error).centerCrop().into(h
                    .iv);
            h.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDeleteImg((int)v.getTag());
                }
            });
        }else if (item.urlType == 0){
            // The tile starts collapsed and grows back to full size with an overshoot once Picasso
            // reports that the file has loaded.
            h.iv.setScaleX(0f);
            h.iv.setScaleY(0f);
            Picasso.with(mContext).load(new File(item.url)).resize(imgSize,imgSize).centerCrop().into(h.iv,new Callback() {
                @Override
                public void onSuccess() {
                    h.iv.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).
                            setDuration(400).setStartDelay(200).start();
                }

                @Override
                public void onError() {

                }
            });
            // Local tiles send a tap on the picture to onDeleteImg and a tap on the delete button
            // to onDelete, each with the tagged position.
            h.iv.setOnClickListener(v -> callback.onDeleteImg((int)v.getTag()));
            h.delete.setVisibility(View.VISIBLE);
            h.delete.setOnClickListener(v -> callback.onDelete((int)v.getTag()));
        }
    }

    @Override
    public int getItemCount() {
        return imgItem.size();
    }

    /**
     * Receives the tile taps: an add request from the plus tile and two kinds of position-based
     * requests from picture tiles.
     */
    public interface OnItemCallback {
        void onAddImg();
        void onDeleteImg(int position);
        void onDelete(int position);
    }

    /**
     * The iv and delete fields are filled by AskAdapter$ImageHolder$$ViewInjector from the
     * inflated item_imageview layout.
     */
    public class ImageHolder extends BaseHolder {
        @InjectView(R.id.iv)
        public ImageView iv;
        @InjectView(R.id.delete)
        public ImageView delete;

        public ImageHolder(View itemView) {
            super(itemView);
        }
    }
}
