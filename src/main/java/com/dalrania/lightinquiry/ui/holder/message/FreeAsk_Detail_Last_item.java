/*
 * Holds the list view and root layout of the last detail item, bound from the lv and rootView ids.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_Detail_Last_item   extends BaseHolder{
  /**
   * Despite the Rv suffix, this field is a ListView, not a RecyclerView.
   */
  @InjectView(R.id.lv)         public ListView            moreListRv;
  @InjectView(R.id.rootView)   public LinearLayout        rootView;

  public FreeAsk_Detail_Last_item(View itemView) {
    super(itemView, true);
  }
}
