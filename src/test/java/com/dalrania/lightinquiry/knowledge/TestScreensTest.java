/*
 * Stores one gank row, then starts the list screen directly through an explicit intent, with no
 * login. It waits for a row whose text joins a fixed label, spaces and the row's who field.
 */
package com.dalrania.lightinquiry.knowledge;

import android.content.Intent;

import com.dalrania.lightinquiry.frame.ui.activity.TestListAcrivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/** The developer list screen (declared, started by the host) shows the server's "gank" rows. */
public class TestScreensTest extends KnowledgeBase {

    @Test
    public void testListShowsServerRows() throws Exception {
        content("gank", "who", "张三");
        TestListAcrivity screen = Robolectric.buildActivity(TestListAcrivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestListAcrivity.class)).setup().get();
        waitFor(() -> find(screen, "下拉刷新   张三") != null);
        assertNotNull(find(screen, "下拉刷新   张三"));
    }
}
