/*
 * Builds the range slider and the ripple view against the test application, with no screen around
 * them. The slider is sized, measured, laid out and drawn onto a bitmap before it is given any
 * data. The ripple is started, left to tick, read back through reflection and then stopped.
 */
package com.dalrania.lightinquiry.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.ui.widget.rangeslideview.MyRangeSliderView;
import com.dalrania.lightinquiry.views.CircleRipple;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/** The custom widgets, made, laid out and drawn as their screens do. */
public class WidgetsTest extends AppTest {

    @Test
    public void sliderLaysOutAndDrawsBeforeItsData() {
        MyRangeSliderView slider = new MyRangeSliderView(RuntimeEnvironment.getApplication());
        slider.setWidth(700);
        slider.setHeight(90);
        slider.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        slider.layout(0, 0, 700, 90);
        // The 700x90 bitmap matches the layout bounds, so the whole view is drawn; the test passes
        // as long as nothing throws.
        slider.draw(new Canvas(Bitmap.createBitmap(700, 90, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void rippleRingsGrowEachTick() {
        CircleRipple ripple = new CircleRipple(RuntimeEnvironment.getApplication());
        ripple.startAnim();
        idle(200);
        assertEquals(60, (int) ReflectionHelpers.getField(ripple, "radian3"));   // two ticks: step 2, the outer ring 3x10x2 out
        ripple.stopAnim();
    }
}
