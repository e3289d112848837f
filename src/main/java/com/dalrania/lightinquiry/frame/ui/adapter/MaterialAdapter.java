/*
 * Shows material images in a RecyclerView. Tapping an image posts a MaterialEvent carrying its URL
 * on the default EventBus and then finishes the hosting Activity, which hands the picked URL to
 * whatever subscribes. A flag set through setCloseTrue decides whether each cell shows its delete
 * icon.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.event.MaterialEvent;
import com.dalrania.lightinquiry.frame.net.bean.MaterialBean;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MaterialBean.DataBean.MatterBean> mNetBeanList;

    private Context mContext;

    /**
     * Whether cells show the delete icon. It is read on every bind, so changing it needs a full
     * refresh, which setCloseTrue does.
     */
    private boolean showClose;

    public MaterialAdapter(Context context, List<MaterialBean.DataBean.MatterBean> datas) {
        mContext = context;
        mNetBeanList = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LinearLayout.inflate(parent.getContext(), R.layout.item_material_image, null);
        return new MaterialViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MaterialViewHolder materialViewHolder = (MaterialViewHolder) holder;
        // The position indexes the list directly. getItemCount returns 0 for a null list, so this
        // line only runs with a non-null list.
        final MaterialBean.DataBean.MatterBean matterBean = mNetBeanList.get(position);
        ImageLoadUtils.loadImageCenterCrop(materialViewHolder.ivPic, matterBean.getUrl(), R.mipmap.materil_err_icon);
        // Visibility is set in both branches because holders are recycled and may still show the
        // previous setting.
        if (showClose) {
            materialViewHolder.mIvDelete.setVisibility(View.VISIBLE);
        } else {
            materialViewHolder.mIvDelete.setVisibility(View.GONE);
        }
        materialViewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        materialViewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before the Activity finishes. mContext is cast to Activity,
                // so the adapter must be built with an Activity context.
                EventBus.getDefault().post(new MaterialEvent(matterBean.getUrl()));
                ((Activity) mContext).finish();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mNetBeanList == null ? 0 : mNetBeanList.size();
    }


    /**
     * Stores the delete-icon flag and rebinds every cell so the change shows at once.
     */
    public void setCloseTrue(boolean close) {
        this.showClose = close;
        notifyDataSetChanged();
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPic;
        private ImageView mIvDelete;

        public MaterialViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
