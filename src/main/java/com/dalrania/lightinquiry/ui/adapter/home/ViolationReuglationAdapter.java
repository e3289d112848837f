/*
 * Shows ViolationCar entries as rows built from the item_violation_regulations_carlist layout.
 * Tapping a row opens EndorsementAty for that car. Tapping the iv_edit icon inside a row shows a
 * short toast with the row index.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ViolationCar;
import com.dalrania.lightinquiry.ui.aty.home.EndorsementAty;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;

/**
 * 违章查询列表适配器
 */

public class ViolationReuglationAdapter extends RecyclerViewAdapter<ViolationCar> implements View.OnClickListener {

    public ViolationReuglationAdapter(Context context) {
        super(context, R.layout.item_violation_regulations_carlist);

        // The row listener reads the bound car back through getItem(position) and passes it to
        // EndorsementAty.startAty.
        setOnRVItemClickListener((parentView,position) -> {
            ViolationCar vioCar = getItem(position);
            EndorsementAty.startAty(mContext, vioCar);
        });
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {

        // The edit icon must be registered as a child click target before the child listener below
        // receives its taps. The index i is shown as is in the toast, for example "item pos3".
        viewHolderHelper.setItemChildClickListener(R.id.iv_edit);
        viewHolderHelper.setOnItemChildClickListener((viewGroup, i) ->
                Toast.makeText(mContext,"item pos" +i,Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, ViolationCar bean) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_edit:
                break;
        }

    }
}
