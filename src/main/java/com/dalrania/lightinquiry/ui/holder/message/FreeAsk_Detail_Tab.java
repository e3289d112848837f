/*
 * Shows a two-tab switch between expert and user content at the top of a detail list, and keeps
 * the chosen tab in the item bean and in the adapter. init paints the tab that matches bean.tab
 * and installs one click listener per tab, and each listener acts only when the other tab is
 * currently selected, reading this from the Boolean tag on each frame. Switching to the user tab
 * takes the first MORE_LIST row out of the adapter's data and remembers it. Switching back to the
 * expert tab puts it back at its old index, and both switches refresh the whole list.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AskDetailBean;
import com.dalrania.lightinquiry.ui.adapter.message.AskDetailAdapter;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class FreeAsk_Detail_Tab extends BaseHolder {


    public static boolean isTouch = false;

    @InjectView(R.id.car_user_tab)
    public FrameLayout mTabUser;
    @InjectView(R.id.expert_answer_tab)
    public FrameLayout mTabExpert;

    /**
     * These are only defaults; the constructor replaces both with the B1 and G9 color resources.
     */
    int unselected = Color.parseColor("#f8f8f8");
    int selected = Color.parseColor("#009FD3");
    public static final int TYPE_EXPERT = 0;
    public static final int TYPE_USER = 1;


    public FreeAsk_Detail_Tab(AskDetailAdapter.IEnable iEnable, View itemView) {
        super(itemView, true);

        selected = mContext.getResources().getColor(R.color.B1);
        unselected = mContext.getResources().getColor(R.color.G9);
    }

    /**
     * The tags record the selection next to the colors, and the two isSelected methods read it
     * back.
     */
    private void selectedTabExpert() {
        mTabUser.setBackgroundColor(unselected);
        mTabExpert.setBackgroundColor(selected);
        mTabUser.setTag(false);
        mTabExpert.setTag(true);
    }

    private void selectedTabUser() {
        mTabUser.setBackgroundColor(selected);
        mTabExpert.setBackgroundColor(unselected);
        mTabUser.setTag(true);
        mTabExpert.setTag(false);
    }

    /**
     * Returns false when the tag is unset or not a Boolean.
     */
    private boolean isSelectedTabUser() {
        boolean result = false;
        if (mTabUser.getTag() != null && mTabUser.getTag() instanceof Boolean) {
            result = (boolean) mTabUser.getTag();
        }
        return result;
    }

    private boolean isSelectedTabExpert() {
        boolean result = false;
        if (mTabExpert.getTag() != null && mTabExpert.getTag() instanceof Boolean) {
            result = (boolean) mTabExpert.getTag();
        }
        return result;
    }

    /**
     * Shared by the two listeners: the user listener stores the removed row and its index, and the
     * expert listener reinserts it.
     */
    private  AskDetailBean remove;
    private  int removePos;
    private List<AskDetailBean> removeList = new ArrayList<>();

    public void init(AskDetailBean bean, AskDetailAdapter adapter) {
        // If either argument is null, nothing is painted and no listener is set.
        if (bean == null || adapter == null) return;

        if (bean.tab == TYPE_EXPERT) {
            selectedTabExpert();
        } else {
            selectedTabUser();
        }

        mTabExpert.setOnClickListener(view -> {
            // A tap on the expert tab while it is already selected does nothing.
            if (isSelectedTabUser()) {
                bean.tab = TYPE_EXPERT;
                adapter.setTabType(AskDetailBean.CONTENT_TYPE_EXPERT);
                List<AskDetailBean> datas = adapter.getDatas();
                // put back the item hidden while the user tab was shown
                if (!datas.contains(remove) &&remove != null)
                datas.add(removePos,remove);
                adapter.notifyDataSetChanged();
            }
        });

        mTabUser.setOnClickListener(view -> {
            if (isSelectedTabExpert()) {
                bean.tab = TYPE_USER;
                adapter.setTabType(AskDetailBean.CONTENT_TYPE_USER);
                List<AskDetailBean> datas = adapter.getDatas();
                // The view type is checked by index before any removal, and the loop breaks at
                // once, so only the first MORE_LIST row is hidden. For example, with that row at
                // index 3, remove holds it and removePos becomes 3.
                for (int i = 0; i < datas.size(); i++) {
                    if (adapter.getItemViewType(i) == AskDetailBean.MORE_LIST) {
                        remove = datas.remove(i);
                        removePos = i;
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }
}
