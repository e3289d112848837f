/*
 * Edits the profile of a logged-in frame user in two ways. The nickname changes on its own screen;
 * the server stores it and the profile shows it after a resume. The sex changes through a popup
 * and must reach both the server user and the stored frame user in Hawk.
 */
package com.dalrania.lightinquiry.account;

import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.ui.aty.my.ChangeNickNameAty;
import com.dalrania.lightinquiry.ui.aty.my.DetailAty;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The profile (frame user "user_msg"): nickname through ChangeNickNameAty, sex through the popup. */
public class DetailAtyTest extends AccountBase {

    @Test
    public void editsNicknameAndSex() throws Exception {
        Map<String, Object> user = serverUser("13911110005", "x");
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", String.valueOf(user.get("id")));
        bean.put("username", user.get("nick"));
        bean.put("mobile", "13911110005");
        Gson gson = new Gson();
        Hawk.put("isLogin", true);
        // Only id, username and mobile are set on the stored frame user, so the sex starts at the
        // bean's default.
        Hawk.put("user_msg", gson.fromJson(gson.toJson(bean), LoginBean.DataBean.class));

        ActivityController<DetailAty> detail = Robolectric.buildActivity(DetailAty.class).setup();
        DetailAty aty = detail.get();
        // The profile first shows the nickname the server gave at creation: 车友 plus the phone's
        // last four digits.
        assertEquals(user.get("nick"), ((TextView) aty.findViewById(R.id.nickNameMiddle)).getText().toString());

        tap(aty, R.id.nickName);
        ChangeNickNameAty nick = next(ChangeNickNameAty.class);
        type(nick, R.id.nickName, "老司机");
        tap(find(nick, "保存"));
        waitFor(nick::isFinishing);
        // The nickname screen finishing after the save means the server has the new nickname.
        assertEquals("老司机", user.get("nick"));
        // Pausing and resuming the same controller must make the profile show the new nickname
        // without rebuilding the screen.
        detail.pause().resume();
        assertEquals("老司机", ((TextView) aty.findViewById(R.id.nickNameMiddle)).getText().toString());

        touch(aty.getWindow().getDecorView(), find(aty, "性别"));   // a finger on the sex row's label
        // The shadow application records the last PopupWindow shown, which is the sex picker
        // opened by the touch above.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.female).performClick();
        TextView gender = aty.findViewById(R.id.gender);
        // The label changes after the reply, so the test waits for it before checking the stored
        // values.
        waitFor(() -> "女".equals(gender.getText().toString()));
        assertEquals("女", gender.getText().toString());
        assertEquals(1, ((LoginBean.DataBean) Hawk.get("user_msg")).getSex());
        // Female is kept as 1 in both places. The server value goes through String.valueOf, so a
        // stored number or a string 1 both pass.
        assertEquals("1", String.valueOf(user.get("sex")));
    }
}
