/*
 * Renders calendar cells from CalendarBean entries with the item_calend layout. A cell whose day
 * string is empty is drawn blank. Any other cell gets the calendar background and icon, shows its
 * day, and marks the container, text and icon as selected when the entry's isSign is true. Click
 * handling is passed to BaseVh along with the listener given to the constructor.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.CalendarBean;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;

import java.util.List;

public class CalendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CalendarBean> mList;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;

    public CalendAdapter(Context context, List<CalendarBean> list, VhOnItemOnClickListener vhOnItemOnClickListener) {
        this.mContext = context;
        this.mList = list;
        this.mVhOnItemOnClickListener = vhOnItemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_calend, null);
        return new CalendarVh(view, mVhOnItemOnClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CalendarVh calendarVh = (CalendarVh) viewHolder;
        if (TextUtils.isEmpty(mList.get(i).getDay())) {
            // Resource id 0 clears the background and the image, so a recycled cell shows nothing
            // from its earlier day.
            calendarVh.mLyItem.setBackgroundResource(0);
            calendarVh.mIvIcon.setImageResource(0);
            calendarVh.mTvDay.setText("");
        } else {
            calendarVh.mLyItem.setBackgroundResource(R.drawable.calendar_bg);
            calendarVh.mIvIcon.setImageResource(R.drawable.caneldar_icon);
            calendarVh.mTvDay.setText(mList.get(i).getDay());
            // Selected state is set on every bind, so a recycled cell never keeps the sign state
            // of a different day.
            calendarVh.mLyItem.setSelected(mList.get(i).isSign());
            calendarVh.mTvDay.setSelected(mList.get(i).isSign());
            calendarVh.mIvIcon.setSelected(mList.get(i).isSign());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class CalendarVh extends BaseVh {
        @Bind(R.id.tv_day)
        TextView mTvDay;
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.ly_item)
        FrameLayout mLyItem;

        /**
         * Skips ButterKnife.bind, leaving the view fields null; onCreateViewHolder uses the
         * two-argument form.
         */
        public CalendarVh(View itemView) {
            super(itemView);
        }

        public CalendarVh(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view, vhOnItemOnClickListener);
            ButterKnife.bind(this, view);
        }
    }
}
