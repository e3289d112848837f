/*
 * Opens MybokeAty as a logged-in frame user and follows its three entries. Touching "播客详情" is
 * checked only by the intent it starts for LookBokeDetailActivity, while the enjoy and evaluate
 * buttons open InterestedAty and EvaluateBokeAty, each checked by its title. The evaluation form
 * ignores a whitespace-only entry without any toast and answers real text with "评价成功".
 */
package com.dalrania.lightinquiry.boke;

import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.EvaluateBokeAty;
import com.dalrania.lightinquiry.frame.ui.activity.InterestedAty;
import com.dalrania.lightinquiry.frame.ui.activity.MybokeAty;
import com.dalrania.lightinquiry.frame.ui.adapter.LookBokeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** My boke hub ("我的播客"): the interested list and the evaluation screen. */
public class BokeHubTest extends BokeBase {

    @Test
    public void hubOpensInterestedAndEvaluation() throws Exception {
        login("车友辰", "13900000105");
        MybokeAty hub = Robolectric.buildActivity(MybokeAty.class).setup().get();
        assertEquals("我的播客", ((TextView) hub.findViewById(R.id.title_name)).getText().toString());
        touch(hub.getWindow().getDecorView(), find(hub, "播客详情"));
        // Only the started intent's class is checked; the detail screen itself is never built.
        nextIntent(LookBokeDetailActivity.class);

        tap(hub, R.id.enjoy);
        InterestedAty interested = next(InterestedAty.class);
        assertEquals("感兴趣", ((TextView) interested.findViewById(R.id.title_name)).getText().toString());

        tap(hub, R.id.evaluate);
        EvaluateBokeAty evaluate = next(EvaluateBokeAty.class);
        assertEquals("待评价", ((TextView) evaluate.findViewById(R.id.title_name)).getText().toString());
        type(evaluate, R.id.edit_text, "  ");
        tap(evaluate, R.id.btn_evaluate);
        // A whitespace-only entry shows no toast at all, so the latest toast is still null at this
        // point in the test.
        assertNull(ShadowToast.getTextOfLatestToast());
        type(evaluate, R.id.edit_text, "讲得很清楚");
        tap(evaluate, R.id.btn_evaluate);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }
}
