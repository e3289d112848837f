/*
 * Loads the score-mall list from the integral API. The result goes to this presenter's own
 * inherited bindDataToView rather than straight to the view. The class also stores a Context from
 * the constructor and an OnInitData callback set through setOnInitData.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.content.Context;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.net.request.ScoreMallListRequest;

public class IntegralPresenterIml extends BasePresenterIml<ScoreMallListRequest.Res> {

    private Context context;
    private IntegralPresenterIml.OnInitData mOnInitData;

    public IntegralPresenterIml(BaseView baseView, Context context) {
        super(baseView);
        this.context = context;
    }

    @Override
    protected void requestNetData() {
        Net.getIntegralIml().getIntegralData(new NetSubscriber<ScoreMallListRequest.Res>(new SubscriberListener<ScoreMallListRequest.Res>(baseView) {
            @Override
            public void onNext(ScoreMallListRequest.Res res) {
                // Calls the presenter's inherited bindDataToView, not baseView's, so what happens
                // next depends on BasePresenterIml.
                IntegralPresenterIml.this.bindDataToView(res);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    /**
     * Replaces any callback set earlier; passing null clears it.
     */
    public void setOnInitData(IntegralPresenterIml.OnInitData onInitData){
        this.mOnInitData = onInitData;
    }
    /**
     * A callback with a single method that takes no arguments.
     */
    public interface OnInitData{
        void OnInitMethod();
    }
}
