/*
 * Binds a list of series entries into rows, one row per element of datas and with no header
 * offset. Each bind fills the row's image, title, browse-count text and speaker name. It also
 * wires two buttons. Play opens VedioActivity when the Hawk login flag is set and otherwise calls
 * MainActivity.switchDialog. Share opens a ShareDialog with a URL built from AppConfig.NET_HOST
 * and the entry id. setDatas and addDatas replace or extend the list and redraw it.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.imageutils.GlideRoundTransform;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.ui.CusImageView;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.ui.aty.share.ShareDialog;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

public class VedioItemAdapter extends RecyclerView.Adapter {
    private final int TYPE_HEADER = 5;
    private final int TYPE_NORMAL = 6;

    private Context context;
    private List<HomeXJListBean.DataBeanX.DataBean> datas;
    private List<HomeXJListBean.DataBeanX.DataBean> headDatalist;
    /**
     * One social service instance per adapter, handed to every share dialog it opens.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    ShareDialog dialog;

    public VedioItemAdapter(Context context, List<HomeXJListBean.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the layout_ attributes on the item's root view are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.a_veidofrg_item, null, false);
        return new VedioItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CusImageView image1 = (CusImageView) holder.itemView.findViewById(R.id.image1);
        final TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        final TextView part_num = (TextView) holder.itemView.findViewById(R.id.part_num);
        final TextView speakername = (TextView) holder.itemView.findViewById(R.id.speakername);
        final ImageView play = (ImageView) holder.itemView.findViewById(R.id.play);
        final ImageView share = (ImageView) holder.itemView.findViewById(R.id.share);

        // Scans datas for the index equal to position, so only that one entry is bound, the same
        // as a direct get(position).
        for (int i = 0; i < datas.size(); i++) {
            final HomeXJListBean.DataBeanX.DataBean dataBean = datas.get(i);

            if (i == position) {
                Glide.with(context).load(dataBean.getIcon()).transform(new CenterCrop(context), new GlideRoundTransform(context, 5)).placeholder(R.mipmap.placeholder_small).into(image1);
                title.setText(dataBean.getTitle());
                part_num.setText(dataBean.getPart_num() + dataBean.partake_num + "人浏览");
                speakername.setText(dataBean.getName());

                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login flag is read from Hawk on every tap and defaults to false when
                        // it was never stored.
                        boolean isLogin = Hawk.get("isLogin", false);
                        if (isLogin) {
                            // Needs context to be a MainActivity, as the switchDialog branch does
                            // too.
                            VedioActivity.startVedioActivity(context, MainActivity.userbean.getId(), datas.get(position).getId()+"" );
                        } else {
                            ((MainActivity) context).switchDialog();
                        }
                    }
                });

                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry's title serves as both the share title and the share content.
                        showShareDialog(dataBean.getIcon(),dataBean.getTitle(),dataBean.getTitle(), AppConfig.NET_HOST + "/api/detail/sharexj?id="+datas.get(position).getId());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry; an empty list shows nothing.
        return datas.size();
    }

    public void setDatas(List<HomeXJListBean.DataBeanX.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<HomeXJListBean.DataBeanX.DataBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void setHeadDatas(List<HomeXJListBean.DataBeanX.DataBean> data) {
        headDatalist = data;
        notifyDataSetChanged();
    }

    class VedioHeaderViewHolder extends RecyclerView.ViewHolder {

        public VedioHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class VedioItemViewHolder extends RecyclerView.ViewHolder {
        public VedioItemViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * context must be an Activity for this cast. Both status callbacks are empty, so the outcome
     * of a share changes nothing here.
     */
    private void showShareDialog(String imgUrl,String title,String content,String url) {
        // a new dialog per call so each item shares its own content
        dialog = new ShareDialog((Activity) context,title,content,url,mController,imgUrl);
        dialog.setOnShareStatusChangeListener(new ShareDialog.OnShareStatusChangeListener() {
            @Override
            public void shareSuccess(SHARE_MEDIA platform) {

            }

            @Override
            public void shareFailed(SHARE_MEDIA platform) {

            }
        });
        // The newest dialog is kept in the dialog field, replacing any earlier one.
        dialog.show();
    }
}
