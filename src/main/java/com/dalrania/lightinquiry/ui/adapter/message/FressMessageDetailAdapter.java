/*
 * Shows a free-consultation thread in a RecyclerView. The first FreeMessage is drawn as a header
 * with avatar, nickname, time, title, content and a status icon. Every later message is drawn as a
 * reply row whose avatar depends on its author. Each message's image list goes into a nested
 * 4-column grid built by bindImages, which sizes the grid from itemWidth. itemWidth is computed
 * once in the constructor. reSetMessages swaps in a new list and redraws everything. The view type
 * depends only on position, so the message that should act as the header must come first in the
 * list.
 */
package com.dalrania.lightinquiry.ui.adapter.message;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.bean.FreeMessage;
import com.dalrania.lightinquiry.bean.FreeMessageRVHead;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.adapter.advisory.AskAdapter;
import com.dalrania.lightinquiry.ui.holder.message.FreeAskHeadHolder;
import com.dalrania.lightinquiry.ui.holder.message.FreeAskItemHolder;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.DialogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FressMessageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //----------------------Data--------------------------
    FreeMessageRVHead head;
    /**
     * HEAD is returned for position 0 only, and ITEM for every other position.
     */
    public static final int HEAD = 0;
    public static final int ITEM = 1;

    /**
     * The pixel width of one image cell, computed as (screen width minus 40dp) / 4. For example, a
     * 1080px screen at density 3 gives (1080 - 120) / 4 = 240.
     */
    int itemWidth = 0;

    List<FreeMessage> messages = new ArrayList<>();

    /**
     * The given list is stored by reference, not copied, and every row is redrawn.
     */
    public void reSetMessages(List<FreeMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    final Context context;

    //----------------------Function------------------------
    public FressMessageDetailAdapter(Context context) {
        this.context = context;
        itemWidth = (DensityUtils.getScreenW(this.context) - DensityUtils.dip2px(this.context, 40)) / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header layout is inflated for HEAD and the reply layout for any other type.
        return viewType == HEAD ? new FreeAskHeadHolder(View.inflate(context, R.layout.item_freemessagedetail_head, null)) :
                new FreeAskItemHolder(View.inflate(context, R.layout.item_freeaskdetail, null));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row reads its data from messages.get(0), like any other row.
        FreeMessage item = messages.get(position);


        if (getItemViewType(position) == HEAD) {
            FreeAskHeadHolder headholder = (FreeAskHeadHolder) holder;
            Picasso.with(context).load(item.headUrl).error(R.mipmap.ic_male).transform(new CircleTransformation()).into(headholder.head);
            headholder.nickName.setText(item.nickName);
            headholder.time.setText(item.time);
            headholder.title.setText(item.title);
            headholder.content.setText(item.content);
            // Status 0 shows the in-progress icon; any other value shows the done icon.
            headholder.handlestate.setBackgroundResource(
                    item.status == 0 ? R.mipmap.ic_ing : R.mipmap.ic_ok);
            bindImages(headholder.imgContainRv, item.imgList);
        } else if (getItemViewType(position) == ITEM) {
            FreeAskItemHolder ItemHolder = (FreeAskItemHolder) holder;
            // Author 0 loads the message's headUrl into a circle, using the male icon as
            // background, placeholder and error image. Any other author gets the fixed expert
            // icon.
            if (item.author == 0) {
                ItemHolder.head.setBackgroundResource(R.mipmap.ic_male);
                Picasso.with(context).load(item.headUrl).transform(new CircleTransformation()).placeholder(R.mipmap.ic_male).error(R.mipmap.ic_male).into(ItemHolder.head);
            } else {
                // A reused view may still have a Picasso load pending from an author-0 binding.
                // Cancelling it stops that load from later covering the expert icon, and clearing
                // the drawable lets the background icon show.
                Picasso.with(context).cancelRequest(ItemHolder.head);
                ItemHolder.head.setImageDrawable(null);
                ItemHolder.head.setBackgroundResource(R.mipmap.ic_expert);
            }
            ItemHolder.nickName.setText(item.nickName);
            ItemHolder.content.setText(item.content);
            ItemHolder.time.setText(item.time);
            bindImages(ItemHolder.imgContainRv, item.imgList);
        }
    }


    private void bindImages(RecyclerView rv, List<String> imgs) {
        // A null or empty list hides the grid, and everything below runs only when the grid is
        // visible.
        rv.setVisibility(imgs == null || imgs.size() == 0 ? View.GONE : View.VISIBLE);
        if (rv.getVisibility() == View.VISIBLE) {
            // Each bind creates a new 4-column layout manager and a new AskAdapter for this grid.
            rv.setLayoutManager(new GridLayoutManager(context, 4));

            // This first height fits one row plus 2dp. adjustRecyclerViewHeight replaces it once
            // the images have been added.
            rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth + DensityUtils.dip2px(context, 2)));
            final AskAdapter adapter = new AskAdapter(context, itemWidth);
            rv.setAdapter(adapter);
            // Only onDeleteImg does anything here: it opens the image menu dialog for the tapped
            // image's url. The other two callbacks are empty.
            adapter.setItemClick(new AskAdapter.OnItemCallback() {
                @Override
                public void onAddImg() {
                }

                @Override
                public void onDeleteImg(int pos) {
                    DialogUtils.showPickImageMenuDialog(context, adapter.getImgItems().get(pos).url);
                }

                @Override
                public void onDelete(int pos) {
                }
            });

            for (String img : imgs) {
                // Each image path is prefixed with Config.IMAGE_HOST, and each entry is given
                // urlType 1.
                AdvisoryAsk ask = new AdvisoryAsk(Config.IMAGE_HOST + img);
                ask.urlType = 1;
                adapter.addImg(ask);
            }

            adapter.notifyDataSetChanged();
            adjustRecyclerViewHeight(rv, adapter);
        }
    }


    /* 调节高度 */
    public void adjustRecyclerViewHeight(RecyclerView recyclerView, AskAdapter adapter) {
        // The grid is sized by row count: 1 to 4 images give 1 row, 5 to 8 give 2 rows, and 9 or
        // more give 3 rows. For example, 6 images with itemWidth 240 give a height of 2 × 240 +
        // 2dp. Counts above 12 still get only 3 rows.
        int lineNumber = 1;
        int size = adapter.getImgItems().size();
        if (size < 5) {
            lineNumber = 1;
        } else if (size >= 5 && size < 9) {
            lineNumber = 2;
        } else {
            lineNumber = 3;
        }

        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineNumber * itemWidth + DensityUtils.dip2px(context, 2)));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
