/*
 * Drives the media shell's main screen; tab opens one page of its smart tab bar by index. The
 * first test stores a belle picture with a title made unique by a nanoTime suffix. It likes,
 * collects, comments on and opens the picture, and checks each step as a server store row keyed by
 * user id and picture id. The second test stores a brand and two information items, one for column
 * 1 and one for column 2. It opens the brand from the brand list and finds each item under its own
 * tab.
 */
package com.dalrania.lightinquiry.media;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.BelleActivity;
import com.dalrania.lightinquiry.ui.activity.BrandDetailsActivity;
import com.dalrania.lightinquiry.ui.activity.GetCommentActivity;
import com.dalrania.lightinquiry.ui.adapter.BrandAdapter;
import com.dalrania.lightinquiry.ui.presenter.UserCommentPresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Like, collect, comment on and open a belle picture; open a brand and read its articles and videos. */
public class BelleAndBrandTest extends MediaBase {

    /**
     * index counts tabs from 0; the 1000 ms of idle time lets the click and the page change run
     * before the forced scroll ends the slide.
     */
    static MainActivity tab(int index) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SmartTabLayout) a.findViewById(R.id.viewpagertab)).getTabAt(index).performClick();
        AppTest.idle(1000);
        a.findViewById(R.id.vp_content).computeScroll();   // the pager's slide to the tab ends, as a frame would end it
        return a;
    }

    @Test
    public void likeCollectCommentAndOpenABellePicture() throws Exception {
        String uid = logIn("小郑");
        // nanoTime % 100000 gives a suffix from 0 to 99999, so the title of one run seldom matches
        // a row left by another; add returns the new row's id.
        int id = add("belle", "title", "海边写真" + System.nanoTime() % 100000, "img_url", "b.png");
        // The title is read back from the store so the text searched for matches the stored row
        // exactly.
        String title = (String) srv.store.byId("belle", id).get("title");
        MainActivity a = tab(6);
        assertTrue(shows(a, title));
        // Every later lookup stays inside this row, so the buttons of other pictures in the list
        // are never hit.
        View row = AppTest.listRow(view(a.getWindow().getDecorView(), title));

        TextView praise = row.findViewById(R.id.tv_praise_num);
        praise.performClick();
        // A picture that was just stored shows 1 after its first like.
        waitFor(() -> "1".contentEquals(praise.getText()));
        assertEquals("1", praise.getText().toString());
        // The like is stored as a dig row with is_praise "1", and the picture id is stored as a
        // string.
        assertNotNull(srv.store.one("dig", "user_id", uid, "img_id", String.valueOf(id), "is_praise", "1"));

        AppTest.touch(a.getWindow().getDecorView(), row.findViewById(R.id.iv_is_collect));   // a finger on the collect icon
        // The collected state is the second icon becoming visible.
        waitFor(() -> row.findViewById(R.id.iv_is_collect_s).getVisibility() == View.VISIBLE);
        assertNotNull(srv.store.one("follow", "user_id", uid, "id", String.valueOf(id)));

        row.findViewById(R.id.tv_comment_num).performClick();
        GetCommentActivity c = next(GetCommentActivity.class);
        c.findViewById(R.id.ly_edit_comment).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_comment)).setText("好看" + id);
        pop.findViewById(R.id.tv_release).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The presenter is called directly with the comment screen, the picture id and 5, so the
        // empty text reaches the server.
        new UserCommentPresenter(c, id, 5).setAddComment("");   // the server turns an empty comment down
        waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
        // the list shows it the next time it loads
        row.findViewById(R.id.tv_comment_num).performClick();
        // A fresh comment screen loads the list again, now holding the new comment.
        assertTrue(shows(next(GetCommentActivity.class), "好看" + id));

        row.findViewById(R.id.img_url).performClick();
        assertNotNull(next(BelleActivity.class).findViewById(R.id.iv_belle));
        // The visit is stored as a browse row whose target is the picture id as a string.
        waitFor(() -> srv.store.one("browse", "user_id", uid, "target", String.valueOf(id)) != null);
        assertNotNull(srv.store.one("browse", "user_id", uid, "target", String.valueOf(id)));
    }

    @Test
    public void readABrandsArticlesAndVideos() throws Exception {
        int brand = add("brand", "name", "领克", "img", "l.png");
        // label_id ties both items to the brand; index_column_id 1 belongs to the first details
        // tab and 2 to the second.
        add("information", "title", "领克新车上市", "label_id", brand, "index_column_id", 1, "source", "轻问", "all_img", Arrays.asList("a.png"));
        add("information", "title", "领克试驾视频", "label_id", brand, "index_column_id", 2, "source", "轻问", "img", "v.png");
        MainActivity a = tab(4);
        RecyclerView brands = list(a.getWindow().getDecorView(), BrandAdapter.class);
        waitFor(() -> find(a.getWindow().getDecorView(), "") && brands.getAdapter().getItemCount() > 0);
        // the newest brand is the last one of the list
        brands.findViewHolderForAdapterPosition(brands.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.img).performClick();
        BrandDetailsActivity d = next(BrandDetailsActivity.class);
        assertTrue(shows(d, "领克新车上市"));
        ((TabLayout) d.findViewById(R.id.tab_title)).getTabAt(1).select();
        assertTrue(shows(d, "领克试驾视频"));
    }
}
