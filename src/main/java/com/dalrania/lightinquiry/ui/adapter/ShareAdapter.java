/*
 * Feeds a RecyclerView with one share option per entry of the share_text string array, each shown
 * as a label with an icon drawn above it. The constructor reads the strings once.
 * onCreateViewHolder inflates item_share and hands the click listener to each ShareVh.
 * onBindViewHolder pairs the label and the icon at the same position.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;

public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private VhOnItemOnClickListener mVhOnItemClickListener;
    private String[] mStrings;

    /**
     * Icons are matched to labels by index, so this array needs at least as many entries as
     * share_text has strings, in the same order.
     */
    private int[] images = new int[]{R.mipmap.wx_friend_icon, R.mipmap.wx_friends_icon, R.mipmap.share_qq_icon, R.mipmap
            .share_qq_zone_icon
    };

    public ShareAdapter(Context context, VhOnItemOnClickListener vhOnItemClickListener) {
        this.mContext = context;
        this.mStrings = mContext.getResources().getStringArray(R.array.share_text);
        this.mVhOnItemClickListener = vhOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_share, null);
        return new ShareVh(view, mVhOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareVh vh = (ShareVh) holder;
        vh.mTvShareText.setText(mStrings[position]);
        // Only the top slot gets a drawable; 0 leaves left, right and bottom empty. Example:
        // position 2 shows the third string above share_qq_icon.
        vh.mTvShareText.setCompoundDrawablesWithIntrinsicBounds(0,images[position],0,0);
    }

    @Override
    public int getItemCount() {
        // With no strings the list shows no rows instead of failing.
        return mStrings == null ? 0 : mStrings.length;
    }

    public class ShareVh extends BaseVh {
        @Bind(R.id.tv_share_text)
        TextView mTvShareText;

        public ShareVh(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view,vhOnItemOnClickListener);
            // Looks up the annotated text view inside itemView, so the item_share layout must
            // contain tv_share_text.
            ButterKnife.bind(this, itemView);
        }
    }
}
