package com.dalrania.lightinquiry.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectBean;
import com.dalrania.lightinquiry.ui.adapter.car.CarSeriesSelectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The series list of the car picker: rows bound from the list, row and child taps reported with their position. */
@RunWith(RobolectricTestRunner.class)
public class AdapterHelperTest {

    @Test
    public void bindsRowsAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        CarSeriesSelectAdapter adapter = new CarSeriesSelectAdapter(rv);
        rv.setAdapter(adapter);
        List<SeriesSelectBean> list = new ArrayList<>();
        for (String name : new String[]{"奥迪A4L", "奥迪Q5"}) {
            SeriesSelectBean bean = new SeriesSelectBean();
            bean.carSerieName = name;
            bean.originName = "一汽-大众奥迪";
            list.add(bean);
        }
        adapter.setDatas(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);

        View row = rv.getChildAt(1);
        assertEquals("奥迪Q5", ((TextView) row.findViewById(R.id.item)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.item_char_layout).getVisibility());

        int[] clicked = {-1, -1};
        adapter.setOnItemChildClickListener((parent, childView, position) -> clicked[0] = childView.getId() == R.id.item ? position : -2);
        adapter.setOnRVItemClickListener((parent, itemView, position) -> clicked[1] = position);
        row.findViewById(R.id.item).performClick();
        rv.getChildAt(0).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(0, clicked[1]);

        adapter.scrollToHightLight("一汽-大众奥迪", "奥迪A4L");
        assertEquals(true, adapter.getItem(0).isHightLight);
        assertEquals(false, adapter.getItem(1).isHightLight);
    }
}
