/*
 * Walks the recharge flow from the card screen to the order list and then the order detail. Shown
 * amounts are read as text, and the created order is read from the server store. Picking the
 * second card changes the amount and total together. Payment starts from a typed card number, and
 * the test waits for both the stored order and the relabelled confirm button. FuelListAty then
 * lists that single order, and its detail is built from the intent the list started.
 */
package com.dalrania.lightinquiry.tools;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.my.FuelCardAty;
import com.dalrania.lightinquiry.ui.aty.my.FuelListAty;
import com.dalrania.lightinquiry.ui.aty.my.FuelOrderDetailAty;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fuel card: pick one of the server's cards (100 at 98%, 500 at 97%), pay over the Alipay stand-in (which never pays), then the order list and detail show it unpaid. */
public class FuelCardTest extends ToolsBase {

    static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void rechargeStaysUnpaidAndShowsInOrders() throws InterruptedException {
        String uid = login("加油用户");

        FuelCardAty aty = Robolectric.buildActivity(FuelCardAty.class).setup().get();
        RecyclerView cards = aty.findViewById(R.id.rv);
        waitFor(() -> cards.getChildCount() == 2);
        // The first card is preselected: 100 at 98% gives 98.00.
        assertEquals("98.00", text(aty.findViewById(R.id.rechargeTotal)));
        cards.getChildAt(1).performClick();
        assertEquals("500.00", text(aty.findViewById(R.id.rechargeMoney)));
        // 500 at 97% gives 485.00, shown with two decimals.
        assertEquals("485.00", text(aty.findViewById(R.id.rechargeTotal)));

        ((EditText) aty.findViewById(R.id.fuelCardInput)).setText("1000113200001234567");
        aty.findViewById(R.id.rechargeRightNow).performClick();
        aty.findViewById(R.id.rechargeConfirm).performClick();
        TextView confirm = aty.findViewById(R.id.rechargeConfirm);
        // Waits for both conditions together: the order row written on the server and the button's
        // new label in the app.
        waitFor(() -> !Server.get().store.where("oilOrder", "userID", uid).isEmpty() && text(confirm).equals("确认支付"));
        Map<String, Object> order = Server.get().store.one("oilOrder", "userID", uid);
        assertEquals("485.00", order.get("payAmount"));
        assertEquals("1000113200001234567", order.get("oilCardID"));
        // orderStatus 0 is the unpaid state that the list and detail show as pending payment.
        assertEquals(0, order.get("orderStatus"));
        layout(aty);
        // The history card-number link opens a popup, checked through the application's latest
        // popup window.
        touch(aty.getWindow().getDecorView(), find(aty, "历史卡号"));
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        FuelListAty list = Robolectric.buildActivity(FuelListAty.class).setup().get();
        RecyclerView orders = ((SuperRecyclerView) list.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> orders.getChildCount() == 1);
        assertEquals("待支付", text(orders.getChildAt(0).findViewById(R.id.payStatus)));
        orders.getChildAt(0).performClick();
        Intent detail = startedBy(list);
        FuelOrderDetailAty d = Robolectric.buildActivity(FuelOrderDetailAty.class, detail).setup().get();
        // The detail loads asynchronously; a matching orderNo shows it is displaying this order.
        waitFor(() -> text(d.findViewById(R.id.orderNum)).equals(order.get("orderNo")));
        assertEquals("待支付", text(d.findViewById(R.id.payStatus)));
    }
}
