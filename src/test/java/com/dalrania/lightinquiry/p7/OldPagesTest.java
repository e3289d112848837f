package com.dalrania.lightinquiry.p7;

import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.IncomeAty;
import com.dalrania.lightinquiry.frame.ui.activity.ShopWaitAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Pages the menus open directly: my income (with its withdrawal) and the shop notice. */
public class OldPagesTest extends P7Base {

    @Test
    public void incomeAndShopPages() {
        IncomeAty income = Robolectric.buildActivity(IncomeAty.class).setup().get();
        assertEquals("我的收入", ((TextView) income.findViewById(R.id.title_name)).getText().toString());
        income.findViewById(R.id.all_deposit).performClick();
        assertEquals("100", ((EditText) income.findViewById(R.id.number)).getText().toString());

        ShopWaitAty shop = Robolectric.buildActivity(ShopWaitAty.class).setup().get();
        assertEquals("车乎商城", ((TextView) shop.findViewById(R.id.title_name)).getText().toString());
    }
}
