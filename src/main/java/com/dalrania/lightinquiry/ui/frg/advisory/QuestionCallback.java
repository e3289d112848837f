/*
 * Handles the encyclopedia request result by replacing the fragment's question list with one entry
 * per page item, and only then announcing the reload on the bus.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.bean.AdvisoryQuestion;
import com.dalrania.lightinquiry.net.request.QuestionRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.event.QuestionLoadFinishEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

/**
 * Puts the loaded encyclopedia entries into QuestionFrg.questions and posts
 * QuestionLoadFinishEvent, which refills the list.
 */
class QuestionCallback implements NetHelper.NetCallback<QuestionRequest.QuestionRes> {
    private final QuestionFrg fragment;

    QuestionCallback(QuestionFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(VolleyError error, QuestionRequest.QuestionRes res) {
        // A network error, a null reply or a reply without page data changes nothing and posts no
        // event, so the old list stays.
        if (res != null && res.data != null && res.data.pageData != null) {
            // The list is cleared first, so a reload replaces the entries instead of appending.
            // The event goes out only after the list is full.
            fragment.questions.clear();
            for (QuestionRequest.QuestionRes.DataEntity.PageDataEntity entity : res.data.pageData) {
                fragment.questions.add(new AdvisoryQuestion(entity.title, entity.headImg, entity.content));
            }
            BusProvider.getInstance().post(new QuestionLoadFinishEvent());
        }
    }
}
