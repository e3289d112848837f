package com.dalrania.lightinquiry.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.ui.widget.rangeslideview.MyRangeSliderView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The custom widgets, made, laid out and drawn as their screens do. */
public class WidgetsTest extends AppTest {

    @Test
    public void sliderLaysOutAndDrawsBeforeItsData() {
        MyRangeSliderView slider = new MyRangeSliderView(RuntimeEnvironment.getApplication());
        slider.setWidth(700);
        slider.setHeight(90);
        slider.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        slider.layout(0, 0, 700, 90);
        slider.draw(new Canvas(Bitmap.createBitmap(700, 90, Bitmap.Config.ARGB_8888)));
    }
}
