/*
 * Shows a podcast detail page as a RecyclerView list. Position 0 is a header filled from one
 * PodcastDetailBean.DataBean, and each later position shows one entry of the list unwrapped from
 * HomeBokeListBean. The header's two check boxes report their new state to listeners that the
 * caller registers through the two setter methods. setAttention and setInteresing push state back
 * into the most recently inflated header view. The share icon opens a ShareDialog that is built on
 * first use and reused after that, which needs the context to be an Activity.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.net.bean.PodcastDetailBean;
import com.dalrania.lightinquiry.frame.view.ExpandTextView;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

public class LookbokeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items shown after the header. This is null when the response has no data, and getItemCount
     * treats that as zero items.
     */
    List<HomeBokeListBean.DataBeanX.DataBean> data2;
    private Context context;
    /**
     * Bean that fills the header. It is read on every header bind and on each share tap.
     */
    private PodcastDetailBean.DataBean data;
    /**
     * View type codes returned by getItemViewType; the two values only need to differ from each
     * other.
     */
    private final int TYPE_HEADER = 5;
    private final int TYPE_NORMAL = 6;
    /**
     * Most recently inflated header view, kept so setAttention and setInteresing can reach its
     * check boxes. It stays null until a header has been created.
     */
    private View view;

    public LookbokeAdapter(Context mContext, PodcastDetailBean.DataBean data, HomeBokeListBean data2) {
        this.context = mContext;
        this.data = data;
        // Only data2.getData() is null-checked here; data2 itself is dereferenced, so the response
        // object passed in must be non-null.
        this.data2 = data2.getData() == null ? null : data2.getData().getData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            // The header is inflated against the parent with attachToRoot false, so its layout
            // params come from the RecyclerView while the RecyclerView still does the attaching.
            view = LayoutInflater.from(context).inflate(R.layout.a_lookboke_header, parent, false);
            CheckBox attention = (CheckBox) view.findViewById(R.id.attention);
            ImageView share = (ImageView) view.findViewById(R.id.share);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares with an empty image URL and title and uses the category title as
                    // content. The link is NET_HOST plus the share path and the item id, so id 12
                    // gives NET_HOST + "/api/detail/sharebkxq?id=12".
                    showShareDialog("", "", data.getCate_title(), AppConfig.NET_HOST + "/api/detail/sharebkxq?id=" + data.getId());
                }
            });
            // Listeners are attached once when the header is created, not on each bind. Every
            // change of the box is forwarded, including changes made through setAttention, so
            // attantionChangedListener must be set before the box can change.
            attention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    attantionChangedListener.onChange(isChecked);
                }
            });
            CheckBox interested = (CheckBox) view.findViewById(R.id.interested);
            // Same forwarding as the attention box, but to interestedChangeListener; setInteresing
            // also triggers it when the state actually changes.
            interested.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    interestedChangeListener.onInterestedChange(isChecked);
                }
            });
            holder = new VedioHeaderViewHolder(view);
        } else if (viewType == TYPE_NORMAL) {
            // Item rows are inflated without a parent, so the layout_ attributes on the row's XML
            // root are not applied by the inflater.
            View inflate = LayoutInflater.from(context).inflate(R.layout.a_lookbokeitem, null, false);
            holder = new UserBokeItemViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a list item whose data index is
        // position - 1.
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holders keep no view references, so each bind looks its views up again with
        // findViewById.
        if (getItemViewType(position) == TYPE_HEADER) {
            TextView title = (TextView) holder.itemView.findViewById(R.id.title);
            ExpandTextView expand = (ExpandTextView) holder.itemView.findViewById(R.id.expand_view);
            RatingBar rating_bar = (RatingBar) holder.itemView.findViewById(R.id.rating_bar);
            TextView joinnum = (TextView) holder.itemView.findViewById(R.id.joinnum);
            TextView cate_title = (TextView) holder.itemView.findViewById(R.id.cate_title);
            ImageView boke_icon = (ImageView) holder.itemView.findViewById(R.id.boke_icon);
            TextView bokename = (TextView) holder.itemView.findViewById(R.id.bokename);
            TextView appellation = (TextView) holder.itemView.findViewById(R.id.appellation);
            RatingBar rating_bar2 = (RatingBar) holder.itemView.findViewById(R.id.rating_bar2);
            TextView start_num = (TextView) holder.itemView.findViewById(R.id.start_num);
            TextView outline = (TextView) holder.itemView.findViewById(R.id.outline);
            outline.setText(data.getOutline());
            // The integer star count is shown with a fixed ".0" suffix, so 4 shows "4.0". The same
            // value sets the number of stars on both rating bars.
            start_num.setText(data.getStar() + ".0");
            rating_bar2.setNumStars(data.getStar());
            appellation.setText(data.getAppellation());
            bokename.setText(data.getSpeaker());
            // Loads the speaker photo cropped to a circle and sized to 50dp converted to pixels on
            // each side, with a placeholder shown until it loads.
            Glide.with(context).load(data.getPhoto()).transform(new GlideCircleTransform(context)).placeholder(R.mipmap.failed_default).override(DensityUtils.dip2px(context, 50), DensityUtils.dip2px(context, 50)).into(boke_icon);
            cate_title.setText(data.getCate_title());
            // Java evaluates this left to right. If both getters return numbers they are summed
            // before the suffix is appended, so 30 and 12 give 42 followed by the suffix.
            joinnum.setText(data.getPartake_num() + data.getPart_num() + "人浏览");
            rating_bar.setNumStars(data.getStar());
            title.setText(data.getName());
            // ExpandTextView exposes its inner TextView as a field, and the introduction text is
            // set on that field.
            expand.textView.setText(data.getIntroduce());
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            ImageView item_image = (ImageView) holder.itemView.findViewById(R.id.item_image);
            TextView item_title = (TextView) holder.itemView.findViewById(R.id.item_title);
            TextView item_auther = (TextView) holder.itemView.findViewById(R.id.item_auther);
            TextView join_num = (TextView) holder.itemView.findViewById(R.id.join_num);
            TextView isLive = (TextView) holder.itemView.findViewById(R.id.isLive);
            // Scans for the one index equal to position - 1, so position 3 binds data2.get(2).
            // Only that iteration touches the views.
            for (int i = 0; i < data2.size(); i++) {
                if (i == position - 1) {
                    final HomeBokeListBean.DataBeanX.DataBean dataBean = data2.get(i);
                    Glide.with(context).load(dataBean.getPhoto()).placeholder(R.mipmap.placeholder_small).into(item_image);
                    item_title.setText(dataBean.getCate_title());
                    item_auther.setText(dataBean.getSpeaker());
                    join_num.setText(dataBean.getPartake_num() + dataBean.getPart_num() + "人浏览");
                    // Codes 0, 1 and 2 map to not started, in progress and ended labels. Any other
                    // value leaves whatever text the recycled row last had.
                    switch (dataBean.getIs_ing()) {
                        case 0:
                            isLive.setText("未进行");
                            break;
                        case 1:
                            isLive.setText("进行中");
                            break;
                        case 2:
                            isLive.setText("已结束");
                            break;
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The extra 1 is the header row, so a null or empty list still gives a count of 1 and
        // shows only the header.
        return (data2 == null ? 0 : data2.size()) + 1;
    }

    class VedioHeaderViewHolder extends RecyclerView.ViewHolder {
        public VedioHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class UserBokeItemViewHolder extends RecyclerView.ViewHolder {
        public UserBokeItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sets the header's attention box if a header exists, and does nothing before that. A real
     * state change here fires attantionChangedListener too.
     */
    public void setAttention(boolean checked) {
        if (view != null) {
            CheckBox attention = (CheckBox) view.findViewById(R.id.attention);
            attention.setChecked(checked);
        }
    }

    /**
     * Sets the header's interested box if a header exists. A real state change here fires
     * interestedChangeListener.
     */
    public void setInteresing(boolean checked) {
        if (view != null) {
            CheckBox interested = (CheckBox) view.findViewById(R.id.interested);
            interested.setChecked(checked);
        }
    }

    /**
     * Callback for the header's attention box; it receives the box's new checked state.
     */
    public interface AttantionChangedListener {
        public void onChange(boolean checked);
    }

    /**
     * Callback for the header's interested box; it receives the box's new checked state.
     */
    public interface InterestedChangeListener {
        public void onInterestedChange(boolean checked);
    }


    public AttantionChangedListener attantionChangedListener;
    public InterestedChangeListener interestedChangeListener;

    /**
     * Looks up the platform "status_bar_height" dimension by name. It returns 0 when the
     * identifier is not found and otherwise returns the size in pixels.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setOnAttantionChangeListener(AttantionChangedListener attantionChangedListener) {
        this.attantionChangedListener = attantionChangedListener;
    }

    public void setOnInterestedChangeListener(InterestedChangeListener interestedChangeListener) {
        this.interestedChangeListener = interestedChangeListener;
    }

    /**
     * Umeng social service obtained for the "com.umeng.share" descriptor; it is passed to the
     * ShareDialog when the dialog is built.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService(
            "com.umeng.share");
    ShareDialog dialog;

    /**
     * The dialog is built only on the first call, so later calls show it with the image URL,
     * title, content and URL from that first call. The cast requires the adapter's context to be
     * an Activity.
     */
    private void showShareDialog(String imgUrl, String title, String content, String url) {
        if (dialog == null) {
            dialog = new ShareDialog((Activity) context, title, content, url, mController, imgUrl);
            dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
                @Override
                public void shareSuccess(SHARE_MEDIA share_media) {
                }

                @Override
                public void shareFailed(SHARE_MEDIA share_media) {
                }
            });
        }
        dialog.show();
    }
}
