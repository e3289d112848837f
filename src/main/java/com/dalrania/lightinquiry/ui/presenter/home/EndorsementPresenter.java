/*
 * Requests the record list for a vehicle whose user id, license, frame and engine values come from
 * the attached EndorsementAty. Each returned entry becomes an Endorsement row, a summary row is
 * put first, and the rows and totals are pushed back to the activity. A load is tried from
 * onCreate and again on every onTakeView. The islaod flag blocks new requests while it is true,
 * and the callback reads the view again and stops if it is gone.
 */
package com.dalrania.lightinquiry.ui.presenter.home;

import android.os.Bundle;
import android.widget.Toast;

import com.dalrania.lightinquiry.bean.normalBean.Endorsement;
import com.dalrania.lightinquiry.net.request.EndorsementRequest;
import com.dalrania.lightinquiry.ui.aty.home.EndorsementAty;

import java.util.ArrayList;

import nucleus.presenter.RxPresenter;

public class EndorsementPresenter extends RxPresenter<EndorsementAty> {
    /**
     * These are running sums of degree and count over the returned entries; as fields, they keep
     * their values from one response to the next.
     */
    int allDegree = 0;
    float allCount = 0;

    /**
     * This is set to true when a request starts; while it is true, getEndorsementData returns
     * without sending another request.
     */
    public boolean islaod = false;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        getEndorsementData(true);
    }

    /**
     * Passing true resets the view's loadPage to 1 before the request is built; with no attached
     * view, or while islaod is true, the call does nothing.
     */
    public void getEndorsementData(boolean b) {
        if (null != getView() && !islaod) {
            islaod = true;//防止多次刷新带来的问题
            if (b) {
                getView().loadPage = 1;
            }
            EndorsementRequest request = new EndorsementRequest(getView().getContext());


            request.setParameter(new EndorsementRequest.Req(getView().userId, getView().carLicense, getView().carFrame, getView().carEngine));

            request.setLog(false);
            // The callback ignores the error argument and works only from the response; error() is
            // called on the view for every response, even a null one, before the code is checked.
            request.setCallbacks((e, object) -> {

                EndorsementRequest.Res res = object;
                //防止程序还没请求完时，用户退出
                if (null == getView()) {
                    return;
                }
                getView().error();
                if (null != res) {
                    if (200 == res.code) {

                        // With code 200, a null list shows the image state, an empty list shows a
                        // short toast, and a non-empty list becomes rows.
                        if (res.peccancyInfos == null) {
                            getView().showImage(true);
                        } else {
                            if (res.peccancyInfos.size() != 0) {
                                ArrayList<Endorsement> endorsement = new ArrayList<>();
                                for (EndorsementRequest.Res.PeccancyInfosEntity s : res.peccancyInfos
                                        ) {
                                    endorsement.add(new Endorsement(s.location, s.reason, s.degree + "", s.count + "", s.time));
                                    allDegree += s.degree;
                                    // allCount is a float, so counts 200 and 100 add up to 300.0
                                    // and reach the title as "300.0", while degrees 3 and 6 give
                                    // "9".
                                    allCount += s.count;
                                }
                                //设置列表总分
                                endorsement.add(0, new Endorsement(getView().carLicense, allCount + "", allDegree + ""));
                                //设置头部总分
                                getView().setTopTitle(allCount + "", allDegree + "");
                                // The list passed on holds the summary row at index 0, followed by
                                // one row per entry in response order.
                                getView().setData(endorsement);
                            } else {
                                Toast.makeText(getView().getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Code 302 closes the activity; it and every other non-200 code also toast
                        // the server's message.
                        if (302 == res.code) {
                            getView().finishAty();
                        }
                        Toast.makeText(getView().getContext(), res.message, Toast.LENGTH_SHORT).show();
                    }
                }

            });
        }

    }

    @Override
    protected void onTakeView(EndorsementAty view) {
        super.onTakeView(view);
        // Each attachment asks for a fresh first page, subject to the islaod guard.
        getEndorsementData(true);
    }

}
