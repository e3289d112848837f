/*
 * Shows a grid of indicator lights loaded from the network. initData starts one request. Its
 * callback turns each returned entry into an IndicatorLight, looks up a mipmap drawable named
 * after the entry id, and puts the list into a new adapter on the grid. A response whose code is
 * not 200 shows the server message as a toast instead.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.IndicatorLight;
import com.dalrania.lightinquiry.net.request.IndicatorLightRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.adapter.home.IndicatorLightAdapter;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dralenix.widget.gridview.AnimatedGridView;

import java.util.LinkedList;

public class IndicatorLightFrg extends BaseFragment {

    @InjectView(R.id.agv)
    AnimatedGridView agv;

    IndicatorLightAdapter mAdapter;

    private LinkedList<IndicatorLight> beans = new LinkedList<>();

    private LinkedList<IndicatorLight> animaBeans = new LinkedList<>();

    @Override
    protected int setLayout() {
        return R.layout.frg_home_indicatorlight_copy;
    }

    @Override
    protected void initData(View view) {
        getData();
    }

    public void getData() {
        IndicatorLightRequest request = new IndicatorLightRequest(mContext);
        request.setLog(true).setCacheForFailure(true);
        request.setCallbacks(new NetHelper.NetCallback<IndicatorLightRequest.IndicatorLightRes>() {
            @Override
            public void onCompleted(VolleyError error, IndicatorLightRequest.IndicatorLightRes response) {
                // A null response leaves the grid as it is and shows no message.
                if (response == null) {
                    return;
                }
                // agv is null once the injector has reset the views. A 200 response that arrives
                // after that therefore falls to the else branch and shows its message as a toast.
                if (200 == response.code && agv != null) {

                    beans.clear();
                    for (IndicatorLightRequest.IndicatorLightRes.DataEntity data : response.data) {
                        // The drawable is found by name, for example entry id 12 looks up
                        // ic_light_12. getIdentifier returns 0 when no such mipmap exists, and
                        // that 0 is stored as is.
                        int id = mContext.getResources().getIdentifier("ic_light_" + data.id, "mipmap", mContext.getPackageName());
                        beans.add(new IndicatorLight(data.id, id, data.name, data.content));
                    }

                    // beans is cleared and refilled before this step, so each success builds a
                    // fresh adapter over only the latest response.
                    mAdapter = new IndicatorLightAdapter(getActivity(), beans);
                    agv.setAdapter(mAdapter);
                } else {
                    Toast.makeText(mContext, "" + response.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
