/*
 * Feeds a city ListView whose row 0 is a three-column grid of hot cities and whose other rows are
 * cities with optional letter headers and icons. It also implements SectionIndexer so a side index
 * can jump to a header. getSections must run before getPositionForSection or
 * getSectionForPosition, because it builds the two lookup tables those methods read. Taps in the
 * hot grid go to the optional CallBack.
 */
package com.dalrania.lightinquiry.ui.widget.slidebar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.City;
import com.dalrania.lightinquiry.ui.adapter.home.StringListAdapter;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter<T> extends ArrayAdapter<City> implements SectionIndexer {

    /**
     * Distinct headers in list order, with the hot entry first. This is rebuilt by each
     * getSections call.
     */
    private List<String> headers;
    /**
     * Maps a section index to the list position of its first row.
     */
    private SparseIntArray sectionStarts;
    /**
     * Maps a list position to the section index that contains it.
     */
    private SparseIntArray sectionIndexes;
    private int itemLayoutId;
    private ArrayList<T> hotCities;
    private List<City> cities;
    private String hotTitle;
    Context context;
    int viewType = -1;
    CallBack callBack;
    private boolean showSpacer;


    public interface CallBack {
        void onItemClick(String cityName);
    }

    /**
     * Both constructors insert a placeholder City at index 0 of the caller's list, and getView
     * renders it as the hot grid. The caller's list therefore grows by one on each construction.
     */
    public CityAdapter(Context context, String hotTitle, int viewType, int layoutRes, ArrayList<T> hotCities, List<City> cities) {
        super(context, layoutRes, cities);
        this.context = context;
        this.itemLayoutId = layoutRes;
        this.hotCities = hotCities;
        cities.add(0, new City("", "热门"));
        this.cities = cities;
        this.hotTitle = hotTitle;
        this.viewType = viewType;
    }

    public CityAdapter(Context context, String hotTitle, int viewType, int layoutRes, ArrayList<T> hotCities, List<City> cities, CallBack callBack,boolean showSpacer) {
        super(context, layoutRes, cities);
        this.context = context;
        this.itemLayoutId = layoutRes;
        this.hotCities = hotCities;
        cities.add(0, new City("", "热门"));
        this.cities = cities;
        this.hotTitle = hotTitle;
        this.viewType = viewType;
        this.callBack = callBack;
        this.showSpacer = showSpacer;
    }

    @Override
    public Object[] getSections() {

        // The tables are rebuilt from scratch, so they reflect the current items on each call.
        sectionStarts = new SparseIntArray();
        sectionIndexes = new SparseIntArray();

        headers = new ArrayList<>();
        headers.add("热门");
        sectionStarts.put(0, 0);
        sectionIndexes.put(0, 0);

        int count = getCount();
        String item1;
        // Consecutive rows with equal headers share a section; a new section starts only when the
        // header changes from the previous one. For example, rows [hot, A, A, B] give headers [热门,
        // A, B], sectionStarts {0:0, 1:1, 2:3} and sectionIndexes {0:0, 1:1, 2:1, 3:2}. Equal
        // headers that are not adjacent produce separate sections.
        for (int i = 1; i < count; i++) {

            item1 = getItem(i).getHeader();
            int headerNumber = headers.size() - 1;
            if (headers.get(headerNumber) == null) {
                //这不应该发生
            } else if (!headers.get(headerNumber).equals(item1)) {
                headers.add(item1);
                headerNumber++;
                sectionStarts.put(headerNumber, i);
            }
            sectionIndexes.put(i, headerNumber);
        }

        return headers.toArray(new String[headers.size()]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // If the index is unknown, SparseIntArray returns 0, which is the hot row.
        return sectionStarts.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndexes.get(position);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public City getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;


        if (position == 0) {
            // Row 0 is inflated fresh on each call and ignores convertView. More than nine hot
            // cities select the layout that keeps the grid scrollable.
            view = View.inflate(context, hotCities.size() > 9 ? R.layout.item_cityselect_hot : R.layout.item_cityselect_hot_nointercept, null);
            ((LinearLayout) view).requestDisallowInterceptTouchEvent(true);
            SuperRecyclerView recyclerView = ButterKnife.findById(view, R.id.recycleView);
            ((TextView) ButterKnife.findById(view, R.id.city)).setText(hotTitle);


            // Heights follow the row count of the three-column grid: up to 3 items need one row,
            // up to 6 need two, and more need three. For example, 5 hot cities with viewType 4
            // give 140dp. Any viewType other than 3 or 4 leaves the height at 0.
            int viewHeight = 0;
            if (viewType == 3) {
                if (hotCities.size() <= 3) {
                    viewHeight = DensityUtils.dip2px(context, 50);
                } else if (hotCities.size() <= 6) {
                    viewHeight = DensityUtils.dip2px(context, 90);
                } else {
                    viewHeight = DensityUtils.dip2px(context, 130);
                }
            } else if (viewType == 4) {
                if (hotCities.size() <= 3) {
                    viewHeight = DensityUtils.dip2px(context, 80);
                } else if (hotCities.size() <= 6) {
                    viewHeight = DensityUtils.dip2px(context, 140);
                } else {
                    viewHeight = DensityUtils.dip2px(context, 200);
                }
            }
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));

            recyclerView.setVerticalScrollBarEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            // The click lambda forwards to callBack only when one was given, so tapping a hot city
            // does nothing without a callBack.
            recyclerView.setAdapter(new StringListAdapter<>(hotCities, s -> {
                if (callBack != null) callBack.onItemClick(s);
            }, viewType));
            // Scroll bars appear only when the grid holds more than nine items, which matches the
            // layout choice above.
            recyclerView.getRecyclerView().setVerticalScrollBarEnabled(hotCities.size() > 9);
            recyclerView.getRecyclerView().setScrollbarFadingEnabled(hotCities.size() > 9);
            recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(hotCities.size() > 9);


            // With showSpacer set, the grid built above is replaced by a 1-pixel-high blank row.
            if(showSpacer){
                TextView textView = new TextView(context);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                view = textView;

            }

        } else {
            ViewHolder2 viewHolder;
            // Recycled views are reused only when they carry a ViewHolder2 tag, because the hot
            // row carries no tag and cannot be bound as a city row.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder2)) {
                view = View.inflate(context, itemLayoutId, null);

                viewHolder = new ViewHolder2();
                viewHolder.unreadNumberView = (TextView) view.findViewById(R.id.unread_msg_number);
                viewHolder.nameView = (TextView) view.findViewById(R.id.name);
                viewHolder.headerView = (TextView) view.findViewById(R.id.header);
                viewHolder.iconView = (ImageView) view.findViewById(R.id.cars_icon);
                viewHolder.iconBgView = (ImageView) view.findViewById(R.id.carImg_bg);
                view.setTag(viewHolder);

            } else {
                view = convertView;
                viewHolder = (ViewHolder2) view.getTag();
            }
            City item1 = getItem(position);

            String username = item1.getName();
            String currentHeader = item1.getHeader();
            String iconUrl = item1.getIconUrl();

            // position is at least 1 here, so position - 1 is valid. A header shows only on the
            // first row of a run with the same header, and an empty header is hidden.
            if ((currentHeader != null) && !(currentHeader.equals(getItem(position - 1).getHeader()))) {
                if ("".equals(currentHeader)) {
                    viewHolder.headerView.setVisibility(View.GONE);
                } else {
                    viewHolder.headerView.setVisibility(View.VISIBLE);
                    viewHolder.headerView.setText(currentHeader);
                }

            } else {
                viewHolder.headerView.setVisibility(View.GONE);
            }

            viewHolder.nameView.setText(username);
            // The icon and its background are shown or hidden together. Picasso loads the URL
            // asynchronously into the reused view.
            if (!TextUtils.isEmpty(iconUrl)) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                Picasso.with(context).load(iconUrl).into(viewHolder.iconView);
                viewHolder.iconBgView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.iconBgView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    class ViewHolder2<T> {
        public TextView unreadNumberView;
        public TextView nameView;
        public TextView headerView;
        public ImageView iconView;
        public ImageView iconBgView;
    }
}
