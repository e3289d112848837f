/*
 * Follows an answerer's profile from the question detail. Each test seeds users, expert records,
 * questions and answers on the replacement server. It opens the screens with Robolectric and polls
 * until asynchronous loads show the expected text. Intents captured from one screen build the
 * next, so the chain detail, profile, answer list runs as a user would walk it. Other tests cover
 * opening the answer list with no one logged in, a profile that never loads, and the praised and
 * adopted lists.
 */
package com.dalrania.lightinquiry.threads;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.ExpertAnswerAty;
import com.dalrania.lightinquiry.ui.aty.advisory.ExpertInfoAty;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An answerer's profile, opened from the answer's avatar in the question detail, then the answerer's answers. */
public class ExpertInfoTest extends ThreadsBase {

    @Test
    public void showsTheProfileAndTheAnswers() throws Exception {
        String me = user("提问者"), expert = user("赵工");
        login(me, 0);
        // domainTags is separated by "|" and shown one tag per line, as the tv_field check below
        // proves.
        add("expert", "expertID", expert, "expertName", "赵工", "duty", "高级技师", "domainTags", "发动机|变速箱",
                "carBrandTags", "大众,丰田", "expertIntro", "修车二十年", "sex", 1);
        int q = question(me, "变速箱顿挫");
        answer(q, expert, "做一次自适应学习");

        FreeAskDetailAty detail = openDetail(q);
        View list = detail.findViewById(R.id.recycleView);
        // The list binds its rows only on layout, so a layout pass runs in each poll before
        // looking for the avatar.
        waitFor(() -> { layout(detail); return list.findViewById(R.id.head) != null; });
        tap(list.findViewById(R.id.head));
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExpertInfoAty.class.getName(), profile.getComponent().getClassName());

        ExpertInfoAty aty = Robolectric.buildActivity(ExpertInfoAty.class, profile).setup().get();
        TextView name = (TextView) aty.findViewById(R.id.tvName);
        waitFor(() -> "赵工".equals(String.valueOf(name.getText())));
        assertEquals("赵工", String.valueOf(name.getText()));
        // The ask count is 1 because this expert answered exactly one question.
        assertEquals("1", String.valueOf(((TextView) aty.findViewById(R.id.tv_ask_num)).getText()));
        assertEquals("发动机\n变速箱", String.valueOf(((TextView) aty.findViewById(R.id.tv_field)).getText()));

        tap(aty.findViewById(R.id.ll_all_answer));
        Intent answers = shadowOf(aty).getNextStartedActivity();
        assertEquals(ExpertAnswerAty.class.getName(), answers.getComponent().getClassName());
        ExpertAnswerAty all = Robolectric.buildActivity(ExpertAnswerAty.class, answers).setup().get();
        // Either text counts as loaded, but only the question title is asserted.
        waitFor(() -> { layout(all); return findText(all.getWindow().getDecorView(), "做一次自适应学习") != null
                || findText(all.getWindow().getDecorView(), "变速箱顿挫") != null; });
        assertNotNull(findText(all.getWindow().getDecorView(), "变速箱顿挫"));
    }

    @Test
    public void opensAnAnsweredQuestionWithNoOneLoggedIn() throws Exception {
        String asker = user("提问者"), expert = user("孙工");
        answer(question(asker, "刹车发软"), expert, "换刹车油");
        // No one is logged in here; the intent is built by hand with expertId, name and seeType 0.
        Intent intent = new Intent().putExtra("expertId", expert).putExtra("name", "孙工").putExtra("seeType", 0);
        ExpertAnswerAty list = Robolectric.buildActivity(ExpertAnswerAty.class, intent).setup().get();
        waitFor(() -> { layout(list); return findText(list.getWindow().getDecorView(), "刹车发软") != null; });
        // listRow climbs from the found text to its row, which is what takes the tap.
        tap(listRow(findText(list.getWindow().getDecorView(), "刹车发软")));
        assertEquals(FreeAskDetailAty.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keepsTheAnswersShutUntilTheProfileLoads() throws Exception {
        login(user("提问者"), 0);
        // No expert has the id "none", so the profile never loads and settle lets the failed
        // request finish.
        ExpertInfoAty aty = Robolectric.buildActivity(ExpertInfoAty.class, new Intent().putExtra("expertId", "none")).setup().get();
        settle();
        tap(aty.findViewById(R.id.ll_all_answer));
        // Tapping the answers before the profile loads only raises this toast and starts nothing.
        assertEquals("专家信息还没加载成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(aty).getNextStartedActivity());
        ViewGroup bar = aty.findViewById(R.id.toolbar);   // the back arrow closes the profile
        // The toolbar's back arrow is an ImageButton child, so each such child is touched.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) touch(aty.getWindow().getDecorView(), bar.getChildAt(i));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void listsThePraisedAndTheAdoptedAnswers() throws Exception {
        String me = user("提问者"), expert = user("钱工");
        login(me, 0);
        add("expert", "expertID", expert, "expertName", "钱工", "domainTags", "底盘", "carBrandTags", "大众", "sex", 1);
        int adopted = question(me, "底盘异响"), liked = question(me, "方向盘抖");
        answer(adopted, expert, "查球头");
        answer(liked, expert, "做四轮定位");
        // Adoption is marked directly on the stored question, and the applaud record marks the
        // other answer as praised.
        Server.get().store.byId("question", adopted).put("adoptUserID", expert);
        add("applaud", "userID", me, "toUserID", expert, "questionID", liked);

        ExpertInfoAty aty = Robolectric.buildActivity(ExpertInfoAty.class, new Intent().putExtra("expertId", expert)).setup().get();
        View praised = aty.findViewById(R.id.recyclerview);
        waitFor(() -> { layout(aty); return findText(praised, "做四轮定位") != null; });
        assertEquals(View.VISIBLE, aty.findViewById(R.id.ll_praise_list).getVisibility());
        // The first ll_root in the praised list is the liked answer's row.
        tap(praised.findViewById(R.id.ll_root));
        assertEquals(liked, shadowOf(aty).getNextStartedActivity().getIntExtra("questionId", 0));

        tap(aty.findViewById(R.id.ll_adopt_answer));
        ExpertAnswerAty list = Robolectric.buildActivity(ExpertAnswerAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        waitFor(() -> { layout(list); return findText(list.getWindow().getDecorView(), "底盘异响") != null; });
        // The adopted list holds only the adopted question, not the one that was merely praised.
        assertNull(findText(list.getWindow().getDecorView(), "方向盘抖"));
    }
}
