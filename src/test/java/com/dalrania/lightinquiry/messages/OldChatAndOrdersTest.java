/*
 * Drives the expert chat screens, the picture-and-text consultation and the order list, each built
 * from an intent or from a hand-made host. Chat tests type into the input bar, press send, and
 * look for the text in the message list, on the right half for the user's side. The voice test
 * seeds a received Easemob voice message and checks the playing id and the read ack, and the
 * rating test checks the score stored on the inquiry and that the screen finishes. Order tests
 * cover the ask and upkeep tabs, opening before any login, and a recreated screen showing each
 * order once.
 */
package com.dalrania.lightinquiry.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty_em;
import com.dalrania.lightinquiry.ui.aty.home.ExpertAdvisoryAty;
import com.dalrania.lightinquiry.ui.aty.my.InquiryMyOrderAty;
import com.dalrania.lightinquiry.ui.event.ScroceConsumeEvent;
import com.dalrania.lightinquiry.ui.frg.advisory.InquiryExpertFrgEM;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.lantavel.view.EmoticonsEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older expert chat (over the Easemob stand-in), the picture-and-text consultation and my orders, started by intent (nothing present reaches them). */
public class OldChatAndOrdersTest extends MessagesBase {

    /**
     * Depth-first search returning the first view of the type; a null text matches any such view,
     * otherwise the view is cast to Button and its text must be equal, so a text may be given only
     * for Button types. Returns null when nothing under root matches.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((Button) root).getText().toString().equals(text))) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type, text);
                if (t != null) return t;
            }
        return null;
    }

    /** How many shown text views under root read exactly this text. */
    private static int shownTimes(View root, String text) {
        // Counts this view as 1 when it is a shown TextView reading exactly the text, then adds
        // the counts of its children; the loop condition skips children when root is not a group.
        // Two shown rows reading the same text give 2.
        int n = root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text) ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) n += shownTimes(((ViewGroup) root).getChildAt(i), text);
        return n;
    }

    /**
     * Builds the chat with expert_wang on inquiry 7 with isProcessing set; setup takes it through
     * create, start and resume.
     */
    private static InquiryAty_em openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryAty_em.class)
                .putExtra("userId", "expert_wang").putExtra("inquiryId", 7).putExtra("isProcessing", true);
        return Robolectric.buildActivity(InquiryAty_em.class, intent).setup().get();
    }

    @Test
    public void typedTextIsSentToTheExpertAndShown() throws InterruptedException {
        login("问诊用户");
        InquiryAty_em aty = openChat();
        View bar = aty.findViewById(R.id.kv_bar);
        // The input bar's first EmoticonsEditText takes the text, and its Button labelled with the
        // send text is pressed.
        find(bar, EmoticonsEditText.class, null).setText("刹车异响");
        find(bar, Button.class, "发送").performClick();
        RecyclerView list = aty.findViewById(R.id.mRecyclerview);
        waitFor(() -> shows(list, "刹车异响"));
        assertTrue(shows(list, "刹车异响"));
        assertEquals("", find(bar, EmoticonsEditText.class, null).getText().toString());
        // The layout pass gives views their positions, so the sent text's x in the window can be
        // compared with half the list's width.
        layout(aty);
        int[] at = new int[2];
        find(list, "刹车异响").getLocationInWindow(at);
        assertTrue(at[0] > list.getWidth() / 2);   // on the right, the user's side
    }

    @Test
    public void playingAReceivedVoiceTellsItsSenderItWasRead() throws Exception {
        login("语音收听用户");
        File voice = File.createTempFile("expert_voice", ".amr");
        // ShadowMediaPlayer needs media info registered for a data source before it is used, so
        // the temp file's path is registered first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo());
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);   // as the expert's message arrives
        // Direction, sender and status are set by hand so the created message reads as a
        // successfully received voice message from expert_zhao.
        message.direct = EMMessage.Direct.RECEIVE;
        message.setFrom("expert_zhao");
        message.status = EMMessage.Status.SUCCESS;
        message.addBody(new VoiceMessageBody(voice, 3));
        // The message goes into the chat conversation keyed by the same id the intent below passes
        // as userId.
        EMChatManager.getInstance().getConversationByType("expert_zhao", EMConversation.EMConversationType.Chat).addMessage(message);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryAty_em.class)
                .putExtra("userId", "expert_zhao").putExtra("inquiryId", 7).putExtra("isProcessing", true);
        InquiryAty_em aty = Robolectric.buildActivity(InquiryAty_em.class, intent).setup().get();
        layout(aty);
        // After layout, the list's first row is the seeded voice message.
        View row = ((RecyclerView) aty.findViewById(R.id.mRecyclerview)).getChildAt(0);
        tap(row.findViewById(R.id.voice));
        assertEquals(message.getMsgId(), aty.playMsgId);   // it plays
        // The read ack is recorded as sender:msgId, so it names expert_zhao and this message.
        assertTrue(EMChatManager.getInstance().readAcks().contains("expert_zhao:" + message.getMsgId()));
        tap(row.findViewById(R.id.voice));   // stopped again
    }

    @Test
    public void theOlderChatPageShowsTheSentText() {
        login("环信旧页用户");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();   // nothing in the app hosts the page: attached as a host would
        InquiryExpertFrgEM chat = new InquiryExpertFrgEM();
        Bundle args = new Bundle();
        args.putString("userId", "expert_wang");
        chat.setArguments(args);
        // commitNow attaches the fragment at once, so its input and send views exist for the
        // typing right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        type(host, R.id.mEditInputPanel, "轮胎鼓包");
        tap(host, R.id.mSend);
        layout(host);
        assertTrue(shows(host.findViewById(R.id.mRecyclerview), "轮胎鼓包"));
    }

    @Test
    public void expertOnlineSendsClearTheInputAndStandOnceOnTheUsersSideWithTodaysTime() throws InterruptedException {
        String uid = login("专家在线用户");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertAdvisoryAty.class)
                .putExtra("userId", Integer.parseInt(uid)).putExtra("expertId", 831).putExtra("inquiryId", 9);
        ExpertAdvisoryAty aty = Robolectric.buildActivity(ExpertAdvisoryAty.class, intent).setup().get();
        RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        for (String text : new String[]{"发动机抖动", "怠速抖动"}) {
            type(aty, R.id.mInput, text);
            tap(aty, R.id.send);
            // Each send waits for the input to empty and then for its text in the list before the
            // next text is typed, so the two sends run one after the other.
            waitFor(() -> ((TextView) aty.findViewById(R.id.mInput)).length() == 0);
            assertEquals("", ((TextView) aty.findViewById(R.id.mInput)).getText().toString());   // cleared by the send's answer
            waitFor(() -> shows(list, text));
        }
        // The second text must appear exactly once; a send shown twice would count 2.
        assertEquals(1, shownTimes(list, "怠速抖动"));
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals("怠速抖动", ((TextView) last.findViewById(R.id.mText_my)).getText().toString());   // the newest stands last
        assertTrue(last.findViewById(R.id.mText_my).isShown());   // on the user's side
        assertTrue(((TextView) last.findViewById(R.id.mTime)).getText().toString().matches("\\d\\d:\\d\\d"));   // today's rows show the time of day
    }

    @Test
    public void ratingTheExpertClosesTheOrder() throws InterruptedException {
        String uid = login("评分用户");
        // The seeded inquiry's generated id becomes the chat's inquiryId, parsed to an int, so the
        // rating is stored on that row.
        Object order = add("inquiry", "userId", uid, "title", "异响", "payPrice", 20, "type", 1, "status", 0).get("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryAty_em.class)
                .putExtra("userId", "expert_wang").putExtra("inquiryId", Integer.parseInt(String.valueOf(order)));
        InquiryAty_em aty = Robolectric.buildActivity(InquiryAty_em.class, intent).setup().get();
        ((View) aty.findViewById(R.id.tv).getParent()).performClick();   // 评分
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 2 of the tab group is the third star, after which the stored score is expected to
        // be 60.
        tap(((ViewGroup) pop.findViewById(R.id.tab)).getChildAt(2));      // three stars
        tap(pop.findViewById(R.id.submit));
        waitForToast("评价成功，欢迎再次咨询");
        // The score is read from the inquiry row as the string 60.
        assertEquals("60", Server.get().store.byId("inquiry", order).get("score"));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void consultationOpensForALoggedInUser() {
        login("图文问诊用户");
        InquiryAty aty = Robolectric.buildActivity(InquiryAty.class).setup().get();
        assertTrue(shows(aty, "我的问诊"));
        tap(find(aty, "专家"));   // the expert page: the toolbar's action becomes rating
        assertTrue(shows(aty, "评分"));
    }

    @Test
    public void expertPageSendsTheTypedTextAndItsKeyboardIconKeepsItsState() throws InterruptedException {
        String uid = login("图文专家用户");
        InquiryAty aty = Robolectric.buildActivity(InquiryAty.class).setup().get();
        tap(find(aty, "专家"));
        layout(aty);   // a layout pass that leaves the input bar's box as it was
        assertFalse(aty.findViewById(R.id.left_ic).isSelected());   // the keyboard is hidden: a tap on the icon opens it
        type(aty, R.id.mInput, "仪表盘亮灯");
        BusProvider.getInstance().post(new ScroceConsumeEvent(Integer.parseInt(uid), 831, 9));   // the chat's ids, as its host posts them
        tap(aty, R.id.send);
        // The chat record is found by its content, and its inquiryId must be 9, the id posted on
        // the bus; String.valueOf lets an int or a string stored value compare.
        waitFor(() -> Server.get().store.one("chatRecord", "content", "仪表盘亮灯") != null);
        assertEquals("9", String.valueOf(Server.get().store.one("chatRecord", "content", "仪表盘亮灯").get("inquiryId")));
        waitFor(() -> ((TextView) aty.findViewById(R.id.mInput)).length() == 0);
        assertEquals("", ((TextView) aty.findViewById(R.id.mInput)).getText().toString());   // cleared by the send's answer
    }

    @Test
    public void myOrdersListTheAskOrders() throws InterruptedException {
        String uid = login("订单用户");
        // One ask order for the user, which the ask tab must list with its title and its 20
        // points.
        add("inquiry", "userId", uid, "title", "变速箱顿挫", "payPrice", 20, "type", 1, "status", 0);
        InquiryMyOrderAty aty = Robolectric.buildActivity(InquiryMyOrderAty.class).setup().get();
        waitFor(() -> shows(aty, "变速箱顿挫"));
        assertTrue(shows(aty, "变速箱顿挫"));
        assertTrue(shows(aty, "20积分"));
        layout(aty);
        touch(aty.getWindow().getDecorView(), com.dalrania.lightinquiry.AppTest.find(aty.getWindow().getDecorView(), "变速箱顿挫"));   // a finger on the order row
        // The toast reports a click at position 0, the only order this user has.
        assertEquals(" click 0", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(shows(aty, new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date())));   // placed today

        tap(((ViewGroup) aty.findViewById(R.id.mTileTab)).getChildAt(1));   // the upkeep tab
        // The idle gives the tab switch time to load the other list before it is searched.
        idle(500);
        assertTrue(shows(aty, "小保养(上门)"));
        // Once the upkeep tab is picked, the ask order must no longer show.
        assertTrue(!shows(aty, "变速箱顿挫"));
    }

    @Test
    public void myOrdersOpenBeforeAnyLogin() {
        // No login here: the order screen is built with no user, and the upkeep tab must still
        // list its entry.
        InquiryMyOrderAty aty = Robolectric.buildActivity(InquiryMyOrderAty.class).setup().get();
        tap(((ViewGroup) aty.findViewById(R.id.mTileTab)).getChildAt(1));   // the upkeep tab
        idle(500);
        assertTrue(shows(aty, "小保养(上门)"));
    }

    @Test
    public void myOrdersShowOnceWhenTheScreenIsRecreated() throws InterruptedException {
        String uid = login("旋转用户");
        add("inquiry", "userId", uid, "title", "空调异味", "payPrice", 20, "type", 1, "status", 0);
        // The controller is kept so the same screen can be recreated twice.
        ActivityController<InquiryMyOrderAty> controller = Robolectric.buildActivity(InquiryMyOrderAty.class).setup();
        waitFor(() -> shows(controller.get(), "空调异味"));
        InquiryMyOrderAty turned = controller.recreate().get();   // e.g. the screen turned
        waitFor(() -> shows(turned, "空调异味"));
        // Exactly one shown row with the title; rows duplicated by the recreate would count 2.
        assertEquals(1, shownTimes(turned.getWindow().getDecorView(), "空调异味"));

        tap(((ViewGroup) turned.findViewById(R.id.mTileTab)).getChildAt(1));   // the upkeep tab, then turned again
        idle(500);
        // Recreating after the upkeep tab was picked must again show the ask order, and show it
        // once.
        InquiryMyOrderAty again = controller.recreate().get();
        waitFor(() -> shows(again, "空调异味"));
        assertEquals(1, shownTimes(again.getWindow().getDecorView(), "空调异味"));
        assertTrue(!shows(again, "小保养(上门)"));   // its tab is the ask tab again
    }
}
