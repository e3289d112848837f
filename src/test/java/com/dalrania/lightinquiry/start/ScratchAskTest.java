package com.dalrania.lightinquiry.start;
// SCRATCH ONLY: deleted after the trial run.
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import static org.junit.Assert.assertEquals;
public class ScratchAskTest extends StartBase {
    @Test public void tabs() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.ask_tab_layout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("热门", tabs.getTabAt(0).getText().toString());
        ListView list = (ListView) home.findViewById(R.id.anim_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        System.out.println("ROWS " + list.getAdapter().getCount() + " server questions " + server.Server.get().store.all("question").size());
        home.findViewById(R.id.ask_my_iv).performClick();
        System.out.println("MENU " + home.menuOpen);
    }
}
