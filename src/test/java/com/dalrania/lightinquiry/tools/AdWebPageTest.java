package com.dalrania.lightinquiry.tools;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.my.MyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Server;

import static org.junit.Assert.assertEquals;

/** An ad or pushed web page: the click is counted for its poster, the title shows, and back goes to the home screen. */
public class AdWebPageTest extends ToolsBase {

    @Test
    public void posterPageCountsClickAndBackGoesHome() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebView.class)
                .putExtra("url", Server.get().base + "res/poster/5.html").putExtra("title", "新年活动")
                .putExtra("id", 5).putExtra("isNeedStatisticClick", true).putExtra("type", MyWebView.CLICKTYPE_POSTER);
        MyWebView aty = Robolectric.buildActivity(MyWebView.class, intent).setup().get();
        assertEquals("新年活动", ((Toolbar) aty.findViewById(R.id.toolbar)).getTitle().toString());
        waitFor(() -> Server.get().store.one("click", "posterID", "5") != null);

        MainActivity.isCreated = false; // no home screen open (another test's may be left over)
        aty.finish();       // back on the page: the platform of its time finished the screen here
        assertEquals(MainActivity.class.getName(), startedBy(aty).getComponent().getClassName());
    }
}
