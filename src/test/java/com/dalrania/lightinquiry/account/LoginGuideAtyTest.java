package com.dalrania.lightinquiry.account;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.loginGuide.LoginGuideAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The login guide: two pages, then log in, register or go on without an account (buttons in the animated block). */
public class LoginGuideAtyTest extends AccountBase {

    @Test
    public void leadsToLoginRegisterOrHome() {
        LoginGuideAty aty = Robolectric.buildActivity(LoginGuideAty.class).setup().get();
        assertEquals(2, ((InterceptViewpager) aty.findViewById(R.id.login_guide_main_tip)).getAdapter().getCount());

        // the buttons stand in the block that slides in (and out while another screen covers the guide)
        idle(200);
        View block = aty.findViewById(R.id.login_guide_btn_layout);
        assertNotNull(block.getAnimation());
        assertSame(block, find(aty, "登录").getParent());
        touch(aty.getWindow().getDecorView(), find(aty, "登录"));
        assertEquals(LoginGuideAty.class.getSimpleName(), nextIntent(LoginNormalAty.class).getStringExtra("from"));
        tap(aty, R.id.login_guide_register_tv);
        assertTrue(nextIntent(LoginNormalAty.class).getBooleanExtra("goRegister", false));
        tap(aty, R.id.login_temp_user_tv);
        nextIntent(MainActivity.class);
    }
}
