/*
 * Starts ImgDetailAty the way the ask screen does: a list of three AdvisoryAsk images whose urls
 * point at the test server's res folder, position 1 and the "delete" mode. It checks the pager
 * holds all three pages, starts on the middle one and shows an image view, then taps the toolbar's
 * delete control and expects the viewer to close.
 */
package com.dalrania.lightinquiry.ask;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The full-screen image pager, opened the way the ask screen opens it (its images, the tapped one, delete mode). */
public class ImgDetailAtyTest extends AskBase {

    @Test
    public void pagesThroughTheImagesAndDeletesOne() throws Exception {
        ArrayList<AdvisoryAsk> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AdvisoryAsk a = new AdvisoryAsk();
            // Each url is built on the test server's base address, so the image view loads from
            // that server.
            a.url = Server.get().base + "res/img" + i + ".png";
            a.urlType = 1;
            images.add(a);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgDetailAty.class)
                .putExtra("paths", images).putExtra("pos", 1).putExtra("mode", "delete");
        // The intent carries the images as a serializable list under "paths"; setup() runs the
        // full create-to-resume sequence before the pager is read.
        ImgDetailAty aty = Robolectric.buildActivity(ImgDetailAty.class, intent).setup().get();

        ViewPager pager = (ViewPager) aty.findViewById(R.id.mPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Only the pager's first child view is inspected; it is the first page view created, not
        // necessarily the one at position 1.
        View shown = pager.getChildAt(0).findViewById(R.id.netImageView);
        assertEquals(View.VISIBLE, shown.getVisibility());

        // The toolbar's "删除" button removes the current image and closes the viewer.
        tap((View) aty.findViewById(R.id.tv).getParent());
        // The screen finishes right after the delete tap; no confirmation step is awaited.
        assertTrue(aty.isFinishing());
    }
}
