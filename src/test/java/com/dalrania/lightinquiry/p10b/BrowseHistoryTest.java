package com.dalrania.lightinquiry.p10b;

import android.support.v7.widget.RecyclerView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.activity.MyBrowseActivity;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;

/** P10b: the browse history lists what the user saw; ticked rows are deleted on the server. */
public class BrowseHistoryTest extends AppTest {

    @Test
    public void deletesTheTickedRow() throws Exception {
        Server srv = Server.get();
        String uid = SignCalendarTest.logIn(srv);
        for (String title : new String[]{"新能源车续航", "冬季保养"}) {
            Map<String, Object> b = new HashMap<>();
            b.put("user_id", uid);
            b.put("title", title);
            b.put("column_type", 1);
            srv.store.add("browse", b);
        }
        MyBrowseActivity a = Robolectric.buildActivity(MyBrowseActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        ((TitleLayout) a.findViewById(R.id.ly_title)).mIvRight.performClick();
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.ly_check).performClick();
        tap(a, R.id.tv_delete);
        waitFor(() -> srv.store.where("browse", "user_id", uid).size() == 1);
        assertEquals(1, srv.store.where("browse", "user_id", uid).size());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
