/*
 * Presents engine emission options as an expandable list. Each group is an emission, and its
 * single child row holds a grid of year buttons. getChildView builds a fresh grid adapter per
 * bind, and year taps come back through onItemChildClick, which reports the emission and year to
 * the listener set with setOnItemClick. expandGroup is shared state linking a grid tap to its
 * emission group. scrollToHightLight marks a chosen year, expands its group and redraws, and it
 * uses the ExpandableListView handed in through setDatas.
 */
package com.dalrania.lightinquiry.ui.adapter.car;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.EmissionSelectBean;
import com.dalrania.lightinquiry.ui.utils.listView.ViewHolder;
import com.dalrania.lightinquiry.ui.widget.NoScrollGridView;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.AdapterViewAdapter;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class CarEmissionAdapter extends BaseExpandableListAdapter implements OnItemChildClickListener {

    public Context context;
    public List<EmissionSelectBean> selectBeans = new ArrayList<>();
    private ExpandableListView expandableListView;

    public CarEmissionAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * This is the only place expandableListView is set, so it must run before scrollToHightLight.
     * The list is kept by reference.
     */
    public void setDatas(ExpandableListView expandableListView, List<EmissionSelectBean> selectBeans) {
        this.expandableListView = expandableListView;
        this.selectBeans = selectBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return selectBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports exactly one child, the row holding the year grid, even when it has
        // no years. isChildSelectable then returns false for such a group.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return selectBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With one child per group, childPosition is 0, so this returns the group's first year.
        return selectBeans.get(groupPosition).years.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, null, groupPosition, R.layout.item_emission_item);
        EmissionSelectBean group = (EmissionSelectBean) getGroup(groupPosition);
        viewHolder.getTextView(R.id.text).setText(group.emissionName);
        // The arrow appears only on groups that have years to expand.
        viewHolder.getImageView(R.id.arrow).setVisibility(group.years != null && group.years.size() > 0 ? View.VISIBLE : View.GONE);
        return viewHolder.getConvertView();
    }

    /**
     * The group bound or tapped most recently; onItemChildClick reads its id, name and years.
     */
    EmissionSelectBean expandGroup;

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, null, groupPosition, R.layout.item_emission_subitem);
        // expandGroup and subItemAdapter hold the group bound last. Year taps are resolved
        // against the group of the tapped grid.
        final EmissionSelectBean boundGroup = (EmissionSelectBean) getGroup(groupPosition);
        expandGroup = boundGroup;
        NoScrollGridView rv = (NoScrollGridView) viewHolder.getView(R.id.rv);
        // The 15 dp padding is converted to pixels for the current screen density.
        int padding = DensityUtils.dip2px(context, 15);
        rv.setPadding(padding, padding, padding, padding);
        // Each bind builds a new grid adapter whose click listener passes its own group to this adapter.
        subItemAdapter = new ChildGirdAdapter(context, expandGroup.years);
        rv.setAdapter(subItemAdapter);
        subItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View childView, int position) {
                // Another group's child row may have been bound since this grid was built, so the
                // field is pointed back at this grid's group before the tap is forwarded.
                expandGroup = boundGroup;
                CarEmissionAdapter.this.onItemChildClick(viewGroup, childView, position);
            }
        });
        return viewHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        EmissionSelectBean group = (EmissionSelectBean) getGroup(groupPosition);
        return group.years != null && group.years.size() > 0;
    }

    /* Child相关操作-----------------------------------------------------------------------*/

    ChildGirdAdapter subItemAdapter;

    /**
     * Grid adapter for one group's years. Each button is the tv view, registered for taps, with a
     * gray background when the year is highlighted.
     */
    private class ChildGirdAdapter extends AdapterViewAdapter<EmissionSelectBean.Year> {
        public ChildGirdAdapter(Context context, List<EmissionSelectBean.Year> years) {
            super(context, R.layout.item_emission_btn);
            setDatas(years);
        }

        @Override
        protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
            viewHolderHelper.setItemChildClickListener(R.id.tv);
        }

        @Override
        protected void fillData(ViewHolderHelper viewHolderHelper, int position, EmissionSelectBean.Year model) {
            viewHolderHelper.setText(R.id.tv, model.yearName);
            viewHolderHelper.setBackgroundColor(R.id.tv, model.isHightLight ? Color.parseColor("#E5E5E5") : Color.parseColor("#ffffff"));
        }
    }

    /**
     * position indexes expandGroup's years. For a tap on the second button, years.get(1) supplies
     * the year id and name that are reported with the group's emission.
     */
    @Override
    public void onItemChildClick(ViewGroup viewGroup, View childView, int position) {
        if (childView.getId() == R.id.tv) {
            if (onItemClick != null) {
                onItemClick.onClick(expandGroup.emissionId, expandGroup.emissionName, expandGroup.years.get(position).yearId, expandGroup.years.get(position).yearName);
            }
        }
    }

    public interface onItemClick {
        void onClick(int emissionId, String emissionFormat, int yearId, String yearFormat);
    }

    private onItemClick onItemClick;

    /**
     * While this is null, year taps are ignored.
     */
    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * In each group whose name matches emission, ignoring case, every year's highlight is
     * recomputed, so at most the matching year stays marked. For years "2015","2016" and year
     * "2016", the flag at j=1 is true, which expands that group and redraws. Groups that do not
     * match keep their flags. A matching group must have non-null years.
     */
    public void scrollToHightLight(String emission, String year) {
        for (int i = 0; i < selectBeans.size(); i++) {
            EmissionSelectBean group = selectBeans.get(i);
            if (group.emissionName.equalsIgnoreCase(emission)) {
                for (int j = 0; j < group.years.size(); j++) {
                    EmissionSelectBean.Year yearItem = group.years.get(j);
                    yearItem.isHightLight = yearItem.yearName.equalsIgnoreCase(year);
                    if (yearItem.isHightLight) {
                        expandableListView.expandGroup(i);
                        group.years.set(j, yearItem);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
