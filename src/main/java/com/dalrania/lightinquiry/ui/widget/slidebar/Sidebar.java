/*
 * Draws a vertical index (热门, #, A–Z) and, while touched, shows a floating header letter and
 * scrolls the attached ListView to the matching adapter section. refresh builds the CityAdapter,
 * computes its sections, sets sectionsReady and reports back through inSortFinishInterface. Touch
 * handling does nothing until then. setListView with arrays hands the data to SortRunnable on a
 * background thread and stores the callbacks for later.
 */
package com.dalrania.lightinquiry.ui.widget.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.City;

import java.util.ArrayList;
import java.util.List;

public class Sidebar<T> extends View {
    private String[] indexLetters;
    TextView headerView;
    ListView listView;
    CityAdapter cityAdapter;

    private Paint paint;

    private float sectionHeight;

    CityAdapter adapter;
    String[] sections;
    Context context;
    /**
     * Touch scrolling stays disabled until refresh has built the adapter and its sections.
     */
    boolean sectionsReady = false;
    List<City> cityList = new ArrayList<>();
    ArrayList<T> items = new ArrayList<>();
    T[] itemArray;
    inSortFinishInterface finishListener;
    boolean showSpacer;

    public interface inSortFinishInterface {
        void finishInterface(ListView listView, List<City> cities);
    }

    public List<City> getCityList() {
        return cityList;
    }

    /**
     * Rounds to the nearest pixel. For example, 10sp at scaledDensity 2.75 gives 27.5 + 0.5, which
     * truncates to 28.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setListView(ListView listview, String hotTitle, int viewType, T[] resourcesArray, T[] outArray, inSortFinishInterface finishInterface, @Nullable CityAdapter.CallBack callBack, boolean showSpacer) {
        this.showSpacer = showSpacer;
        this.listView = listview;
        this.itemArray = outArray;
        this.finishListener = finishInterface;
        // The thread is kept in a static field, so a later call replaces the reference held by
        // every Sidebar.
        thread = new Thread(new SortRunnable(this, resourcesArray, hotTitle, viewType, callBack));
        thread.start();
    }



    public static Thread thread = null;
    Handler handler = new SidebarHandler(this);

    public void refresh(ListView listview, String hotTitle, int viewType, T[] resourcesArray, List<City> cities, inSortFinishInterface finishInterface, @Nullable CityAdapter.CallBack callBack) {
        items.clear();
        // items is cleared and refilled, so the adapter's hot list always matches the latest
        // array.
        for (int i = 0; i < resourcesArray.length; i++) {
            items.add(resourcesArray[i]);
        }
        listView = listview;
        adapter = new CityAdapter(context, hotTitle, viewType, R.layout.item_home_city, items, cities, callBack, showSpacer);
        listView.setAdapter(adapter);
        finishListener = finishInterface;
        sectionsReady = true;
        cityAdapter = (CityAdapter) listView.getAdapter();
        // Calling getSections here fills the adapter's section tables before any touch calls
        // getPositionForSection.
        sections = (String[]) cityAdapter.getSections();
        if (finishListener != null) {
            finishListener.finishInterface(listView, cities);
        }
    }

    public void setListView(ListView listview) {
        listView = listview;
    }

    private void init() {
        indexLetters = new String[]{"热门", "#", "A", "B", "C", "D", "E", "F",
                "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
                "T", "U", "V", "W", "X", "Y", "Z"};
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF444444);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp2px(context, 10));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float widthCenter = getWidth() / 2;

        // Both divisions are integer divisions, so the slot height is truncated. For example, a
        // height of 570 with 28 letters gives 20, and each letter i has its baseline at 20 × (i +
        // 1).
        sectionHeight = getHeight() / indexLetters.length;

        for (int i = indexLetters.length - 1; i > -1; i--) {
            canvas.drawText(indexLetters[i], widthCenter, sectionHeight * (i + 1), this.paint);
        }
    }

    private int indexForY(final float y) {
        // This is the inverse of the layout in onDraw. With a slot height of 20, y = 45 gives
        // index 2 (A), and touches above or below the view are clamped to the first or last
        // letter.
        int index = (int) (y / sectionHeight);
        if (index < 0) {
            return 0;
        } else if (index > indexLetters.length - 1) {
            return indexLetters.length - 1;
        } else {
            return index;
        }
    }

    private void setHeaderTextAndscroll(final MotionEvent event) {
        if ((listView == null) || !sectionsReady) {
            return;
        }

        final int index = indexForY(event.getY());
        final String currentLetter = indexLetters[index];
        // The header shows the touched letter even when no section matches it. In that case the
        // list does not scroll.
        headerView.setText(currentLetter);
        try {
            int lenSections = sections.length;
            for (int i = lenSections - 1; i > -1; i--) {
                // The match ignores case, and 热门 always matches section 0, which scrolls to the
                // hot row at position 0.
                if (sections[i].equalsIgnoreCase(currentLetter)) {
                    //该快速找索引
                    listView.setSelection(cityAdapter.getPositionForSection(i));
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("setHeaderTextAndscroll", e.getMessage());
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (headerView == null) {
                    // The floating header is looked up lazily, once, in the parent view, so the
                    // parent must contain floating_header.
                    headerView = (TextView) ((View) getParent()).findViewById(R.id.floating_header);
                }
                setHeaderTextAndscroll(event);
                headerView.setVisibility(View.VISIBLE);
                return true;

            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndscroll(event);
                return true;

            case MotionEvent.ACTION_UP:
                // UP and CANCEL both hide the header, and INVISIBLE keeps its layout space.
                headerView.setVisibility(View.INVISIBLE);
                return true;

            case MotionEvent.ACTION_CANCEL:
                headerView.setVisibility(View.INVISIBLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
