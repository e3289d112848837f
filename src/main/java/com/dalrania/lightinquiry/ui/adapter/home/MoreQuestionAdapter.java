/*
 * Shows question rows from MoreQuestionBean items in a RecyclerView, each inflated into a
 * HomoContentHolder. Data arrives through setDatas, which switches the adapter to the given list,
 * or through addDatas, which appends to the list currently held. Both calls redraw every row. A
 * tap on a row's content area reports that question's id, user id and nickname to the registered
 * onCallBack, and does nothing when no listener is set.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.MoreQuestionBean;
import com.dalrania.lightinquiry.ui.holder.home.HomoContentHolder;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MoreQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<MoreQuestionBean> homeObjects = new ArrayList<>();

    /**
     * After this call the adapter holds the caller's list itself, and later addDatas calls append
     * into that same list.
     */
    public void setDatas(List<MoreQuestionBean> datas) {
        homeObjects.clear();
        this.homeObjects = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<MoreQuestionBean> datas) {
        homeObjects.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_homewithmenu_content, null);
        return new HomoContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final MoreQuestionBean homeObject = homeObjects.get(position);
        HomoContentHolder contentHolder = (HomoContentHolder) holder;
        // The title header and middle line appear only for items flagged isTitle. The sub line
        // appears only at position 1, whatever the data there.
        contentHolder.topLayout.setVisibility(homeObject.isTitle ? View.VISIBLE : View.GONE);
        contentHolder.middle_line.setVisibility(homeObject.isTitle ? View.VISIBLE : View.GONE);
        contentHolder.top_subLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);//中间的横线
        // The lambda captures this bind's homeObject, so a recycled holder gets a new listener on
        // every bind that points at its current item. The numeric id becomes a string by
        // concatenation with "".
        contentHolder.contentLayout.setOnClickListener(view -> {

            if (onCallBack != null) {
                onCallBack.onItemClick(homeObject.id + "", homeObject.userID,homeObject.nickName);
            }

        });

        // The vertical divider is hidden when the brand name is null or empty, since there is no
        // brand text beside it.
        contentHolder.virticalLine.setVisibility(TextUtils.isEmpty(homeObject.carBrandName) ? View.GONE : View.VISIBLE);
        contentHolder.gender.setImageResource(homeObject.male ? R.mipmap.male : R.mipmap.femal);
        contentHolder.content.setText(homeObject.content);
        contentHolder.tag.setText(homeObject.tag);
        contentHolder.brandContent.setText(homeObject.carBrandName);
        contentHolder.nickname.setText(homeObject.nickName);
        // Without a head URL, the default head image is loaded directly. With a URL, that same
        // image serves as both placeholder and error fallback. Both paths crop the result to a
        // circle with CircleTransformation.
        if (TextUtils.isEmpty(homeObject.headUrl)) {
            Picasso.with(holder.itemView.getContext()).load(R.mipmap.ic_my_head_image).transform(new CircleTransformation()).into(contentHolder.headIcon);
        } else {
            Picasso.with(holder.itemView.getContext()).load(homeObject.headUrl).placeholder(R.mipmap.ic_my_head_image)
                    .error(R.mipmap.ic_my_head_image).transform(new CircleTransformation()).into(contentHolder.headIcon);
        }
        contentHolder.commonCount.setText(String.format("%d", homeObject.commonCount));
        contentHolder.time.setText(homeObject.time);
        // The adopted marker is shown only when isHasAdopt is true.
        contentHolder.isHandler.setVisibility(!homeObject.isHasAdopt ? View.GONE : View.VISIBLE);
        contentHolder.more.setOnClickListener(view -> {
            Toast.makeText(context,"asas",Toast.LENGTH_SHORT).show();
        });
    }

    private MoreQuestionAdapter.onCallBack onCallBack;

    public void setOnCallBack(MoreQuestionAdapter.onCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Listener for row taps: it receives the question id as a string, then the author's user id
     * and nickname.
     */
    public interface onCallBack {
        public void onItemClick(String id, String userID,String userName);
    }

    @Override
    public int getItemCount() {

        return homeObjects.size();
    }

}
