/*
 * Walks through the prize exchange in the score mall. A user with 80 sign-in points opens the 洗车券
 * detail, confirms the exchange and lands on the address form. There the region is chosen from a
 * seeded one-branch city tree before the form is sent, and the stored flow record is checked. A
 * second test opens the same prize for a user with no points and expects a disabled button.
 */
package com.dalrania.lightinquiry.tools;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.my.ScoreMallAddressAty;
import com.dalrania.lightinquiry.ui.aty.my.ScoreMallPrizeDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Score mall: exchange a prize for points, then give the delivery address; too few points disables the button. */
public class ScoreMallTest extends ToolsBase {

    /**
     * Builds one region node for the city store with a cityName. When a child is given, it is
     * wrapped in a one-element list under childKey; a null child leaves a leaf node.
     */
    static Map<String, Object> node(String name, String childKey, Object child) {
        Map<String, Object> m = new HashMap<>();
        m.put("cityName", name);
        if (child != null) m.put(childKey, Collections.singletonList(child));
        return m;
    }

    static ScoreMallPrizeDetailAty open(String prize) {
        // Looks the prize up by name in the store and passes its peID as the priceId extra to the
        // detail screen.
        int id = ((Number) Server.get().store.one("prize", "peName", prize).get("peID")).intValue();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreMallPrizeDetailAty.class).putExtra("priceId", id);
        return Robolectric.buildActivity(ScoreMallPrizeDetailAty.class, intent).setup().get();
    }

    @Test
    public void exchangePrizeThenGiveAddress() throws InterruptedException {
        String uid = login("兑换用户");
        add("score", "userID", uid, "score", 80, "scoreFlowSource", "签到");
        // A single chain 广东省 > 深圳市 > 南山区, nested under the keys cityList and cityItme, gives the
        // picker one choice at each level.
        Server.get().store.add("city", node("广东省", "cityList", node("深圳市", "cityItme", node("南山区", null, null))));

        ScoreMallPrizeDetailAty aty = open("洗车券");
        Button sure = aty.findViewById(R.id.btn_sure);
        // The button reads 立即兑换 once the prize and the user's points have loaded and the points
        // are enough.
        waitFor(() -> sure.getText().toString().equals("立即兑换"));
        sure.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认兑换", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // btn_left confirms the exchange here, after which the address form is started.
        confirm.findViewById(R.id.btn_left).performClick();
        // A one-element array lets the polling lambda keep the Intent it finds.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = startedBy(aty)) != null);
        assertEquals(ScoreMallAddressAty.class.getName(), next[0].getComponent().getClassName());
        // The 80-point sign-in record plus the exchange record must come to 30, so the exchange
        // was booked as -50 points.
        assertEquals(30L, ((Number) Server.get().store.one("score", "userID", uid, "scoreFlowSource", "签到").get("score")).longValue()
                + ((Number) Server.get().store.one("score", "userID", uid, "scoreFlowSource", "兑换").get("score")).longValue());

        ScoreMallAddressAty form = Robolectric.buildActivity(ScoreMallAddressAty.class, next[0]).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("科技园1号");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000007");
        form.findViewById(R.id.btn_sure).performClick();
        // A form with name, detail and phone but no region is refused with this toast.
        assertEquals("请选择区域地址", ShadowToast.getTextOfLatestToast());

        shadowOf(form).setCurrentFocus(form.findViewById(R.id.et_name));     // the picker first hides the keyboard of the focused field
        TextView region = form.findViewById(R.id.tv_address_pick);
        waitFor(() -> {                     // the picker is filled once the city list has come
            region.performClick();
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (picker == null) return false;
            ((android.view.ViewGroup) picker.getContentView()).getChildAt(0).performClick();
            return region.getText().toString().equals("广东省 深圳市 南山区");
        });
        form.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "填写成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user's flow record now holds the receiver's name, the joined region text and
        // isExchange 1.
        Map<String, Object> flow = Server.get().store.one("flow", "userID", uid);
        assertEquals("张三", flow.get("receiveName"));
        assertEquals("广东省 深圳市 南山区", flow.get("receiveAddress"));
        assertEquals(1, flow.get("isExchange"));
    }

    @Test
    public void tooFewPointsDisablesTheButton() throws InterruptedException {
        // This user has no score records, so the same prize is out of reach.
        login("积分不足用户");
        ScoreMallPrizeDetailAty aty = open("洗车券");
        Button sure = aty.findViewById(R.id.btn_sure);
        waitFor(() -> sure.getText().toString().equals("积分不足"));
        assertEquals(false, sure.isEnabled());
    }
}
