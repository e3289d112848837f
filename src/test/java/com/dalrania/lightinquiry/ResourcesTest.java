/*
 * Checks under Robolectric that the test host can read both the app's own resources and a support
 * library's resources: one string of the app, and one appcompat layout inflated under the app
 * theme.
 */
package com.dalrania.lightinquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packaged resources (the app's and the libraries') reach the host. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appAndLibraryResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("LightInquiry", context.getString(R.string.app_name));
        // The ContextThemeWrapper gives the appcompat layout the app theme to resolve its
        // attributes against. The bare application context is not used for this inflation.
        View view = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)).inflate(android.support.v7.appcompat.R.layout.abc_action_menu_item_layout, null);
        assertNotNull(view);
    }
}
