/*
 * Exercises list adapters under Robolectric inside a bare activity whose content is a
 * RecyclerView. Rows are bound by measuring and laying out the list at a fixed 480x2400, and are
 * then read back through getChildAt. Change notices are captured by told, which observes an
 * adapter only while an action runs and renders inserted and changed ranges as text. The click and
 * highlight checks work on the same adapter and the same bound rows, in order.
 */
package com.dalrania.lightinquiry.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.CommonProblemSearchGuide;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.bean.MaintenanceSearchGuide;
import com.dalrania.lightinquiry.bean.normalBean.AnswerMyQuestion;
import com.dalrania.lightinquiry.bean.normalBean.CommonProblemGuide;
import com.dalrania.lightinquiry.bean.normalBean.Endorsement;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.bean.normalBean.MaintenanceGuide;
import com.dalrania.lightinquiry.bean.normalBean.MyOrderUpkeep;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectBean;
import com.dalrania.lightinquiry.net.request.ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity;
import com.dalrania.lightinquiry.net.request.GetMyPrizeRecordsRequest;
import com.dalrania.lightinquiry.ui.adapter.advisory.ExpertPraiseAdapter;
import com.dalrania.lightinquiry.ui.adapter.car.CarSeriesSelectAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.CommonProblemAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.CommonProblemSearchGuideAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.EndorsementAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.MaintenanceGuideAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.MaintenanceSearchGuideAdapter;
import com.dalrania.lightinquiry.ui.adapter.home.RecentlyAdapter;
import com.dalrania.lightinquiry.ui.adapter.my.MyLotterAdapter;
import com.dalrania.lightinquiry.ui.adapter.my.OrderUpkeepAdapter;
import com.dalrania.lightinquiry.ui.frg.adapter.AnswerMyQuestionAdapter;
import com.dalrania.lightinquiry.ui.frg.adapter.MySystemMessageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The series list of the car picker: rows bound from the list, row and child taps reported with their position.
 *  The list adapters tell their RecyclerView of appended and replaced rows as such. */
@RunWith(RobolectricTestRunner.class)
public class AdapterHelperTest {

    @Test
    public void bindsRowsAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = listIn(activity);
        // The adapter is given the RecyclerView in its constructor and is then set on that same
        // list.
        CarSeriesSelectAdapter adapter = new CarSeriesSelectAdapter(rv);
        rv.setAdapter(adapter);
        List<SeriesSelectBean> list = new ArrayList<>();
        for (String name : new String[]{"奥迪A4L", "奥迪Q5"}) {
            SeriesSelectBean bean = new SeriesSelectBean();
            bean.carSerieName = name;
            bean.originName = "一汽-大众奥迪";
            list.add(bean);
        }
        // The data is set before the first layout, so that pass creates both rows; getChildAt(1)
        // below depends on it.
        adapter.setDatas(list);
        layOut(rv);

        // The list is unscrolled, so child index equals adapter position and child 1 is the second
        // row.
        View row = rv.getChildAt(1);
        assertEquals("奥迪Q5", ((TextView) row.findViewById(R.id.item)).getText().toString());
        // Both beans carry the same originName, and the second row's item_char_layout is expected
        // to be hidden.
        assertEquals(View.GONE, row.findViewById(R.id.item_char_layout).getVisibility());

        // -1 means a listener never fired; -2 in clicked[0] means a child click came from a view
        // other than R.id.item.
        int[] clicked = {-1, -1};
        adapter.setOnItemChildClickListener((parent, childView, position) -> clicked[0] = childView.getId() == R.id.item ? position : -2);
        adapter.setOnRVItemClickListener((parent, itemView, position) -> clicked[1] = position);
        // Tapping the name view in row 1 must reach the child listener with position 1, and
        // tapping row 0 itself must reach the row listener with position 0.
        row.findViewById(R.id.item).performClick();
        rv.getChildAt(0).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(0, clicked[1]);

        // Only the first bean matches both the origin name and the series name, so only item 0 is
        // flagged.
        adapter.scrollToHightLight("一汽-大众奥迪", "奥迪A4L");
        assertEquals(true, adapter.getItem(0).isHightLight);
        assertEquals(false, adapter.getItem(1).isHightLight);
    }

    /** A page of two rows on an empty list, then a page of one row. */
    private static final String TWO_THEN_ONE = "inserted 0+2;inserted 2+1;";

    @Test
    public void appendedPagesAreReportedAsInsertedAfterTheRows() {
        // None of these adapters is attached to a RecyclerView. The observer registered by told
        // still receives their notifications, so no rows are bound here and only the reported
        // ranges are checked.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApplaudAnswerListEntity praise = new ApplaudAnswerListEntity();
        ExpertPraiseAdapter praises = new ExpertPraiseAdapter(activity, null);
        // Each adapter gets a page of two rows and then a page of one. It must report an insert of
        // 2 at 0, then an insert of 1 at 2, and no changed range, since told would record one.
        assertEquals(TWO_THEN_ONE, told(praises, () -> { praises.addSource(rows(praise, praise)); praises.addSource(rows(praise)); }));
        MaintenanceSearchGuide guide = new MaintenanceSearchGuide("", "换机油", 0, "1");
        MaintenanceSearchGuideAdapter guides = new MaintenanceSearchGuideAdapter(activity);
        assertEquals(TWO_THEN_ONE, told(guides, () -> { guides.addDatas(rows(guide, guide)); guides.addDatas(rows(guide)); }));
        CommonProblemSearchGuide problem = new CommonProblemSearchGuide("", "异响", 0, "1");
        CommonProblemSearchGuideAdapter problems = new CommonProblemSearchGuideAdapter(activity);
        assertEquals(TWO_THEN_ONE, told(problems, () -> { problems.addDatas(rows(problem, problem)); problems.addDatas(rows(problem)); }));
        GetMyPrizeRecordsRequest.Res.DataEntity prize = new GetMyPrizeRecordsRequest.Res.DataEntity();
        MyLotterAdapter prizes = new MyLotterAdapter(activity);
        // setSource must append as well: its second call is expected to report inserted 2+1 rather
        // than a change to the existing rows.
        assertEquals(TWO_THEN_ONE, told(prizes, () -> { prizes.setSource(rows(prize, prize)); prizes.setSource(rows(prize)); }));
        Endorsement endorsement = new Endorsement("京A12345", "200", "3");
        EndorsementAdapter endorsements = new EndorsementAdapter(activity);
        assertEquals(TWO_THEN_ONE, told(endorsements, () -> { endorsements.setSource(rows(endorsement, endorsement)); endorsements.setSource(rows(endorsement)); }));
        MaintenanceGuide maintenance = new MaintenanceGuide("", "换机油", "2016-01-01", "1");
        MaintenanceGuideAdapter maintenances = new MaintenanceGuideAdapter(activity);
        assertEquals(TWO_THEN_ONE, told(maintenances, () -> { maintenances.setSource(rows(maintenance, maintenance)); maintenances.setSource(rows(maintenance)); }));
        CommonProblemGuide common = new CommonProblemGuide("", "异响", "2016-01-01", "1");
        CommonProblemAdapter commons = new CommonProblemAdapter(activity);
        assertEquals(TWO_THEN_ONE, told(commons, () -> { commons.setSource(rows(common, common)); commons.setSource(rows(common)); }));
        Home home = new Home();
        RecentlyAdapter homes = new RecentlyAdapter(activity);
        assertEquals(TWO_THEN_ONE, told(homes, () -> { homes.setSource(rows(home, home)); homes.setSource(rows(home)); }));
        AnswerMyQuestion question = new AnswerMyQuestion();
        AnswerMyQuestionAdapter questions = new AnswerMyQuestionAdapter(activity);
        assertEquals(TWO_THEN_ONE, told(questions, () -> { questions.addSource(rows(question, question)); questions.addSource(rows(question)); }));
        FreeAskMessage message = new FreeAskMessage();
        MySystemMessageAdapter messages = new MySystemMessageAdapter(activity);
        assertEquals(TWO_THEN_ONE, told(messages, () -> { messages.addSource(rows(message, message)); messages.addSource(rows(message)); }));
    }

    @Test
    public void replacedUpkeepOrdersAreShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = listIn(activity);
        OrderUpkeepAdapter adapter = new OrderUpkeepAdapter(activity);
        rv.setAdapter(adapter);
        MyOrderUpkeep waiting = new MyOrderUpkeep(0, "小保养(上门)", "待保养", "450", "待确定", "待检测");
        MyOrderUpkeep paid = new MyOrderUpkeep(2, "大保养(到店)", "已完成", "900", "2015/4/12", "已检测");
        // Laying out between the two setDataSource calls shows two rows first. The check then
        // proves the second list replaces them rather than extending them: three rows, not five.
        adapter.setDataSource(rows(waiting, waiting));
        layOut(rv);
        adapter.setDataSource(rows(paid, paid, paid));
        layOut(rv);

        assertEquals(3, rv.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Each of the three rows is bound from the second order, not the first.
            assertEquals("大保养(到店)", ((TextView) rv.getChildAt(i).findViewById(R.id.mType)).getText().toString());
        }
    }

    @SafeVarargs
    private static <T> ArrayList<T> rows(T... rows) {
        // Arrays.asList alone is fixed-size, so an adapter that adds to the list it is given would
        // throw UnsupportedOperationException; the copy is growable.
        return new ArrayList<>(Arrays.asList(rows));
    }

    /** A vertical list, the activity's content. */
    private static RecyclerView listIn(Activity activity) {
        // The app theme is set before the list and its rows are created, so row layouts inflate
        // against it rather than the activity's default theme.
        activity.setTheme(R.style.AppTheme);
        RecyclerView rv = new RecyclerView(activity);
        // Without a layout manager a RecyclerView lays out no children, and getChildAt would find
        // nothing.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        return rv;
    }

    private static void layOut(RecyclerView rv) {
        // EXACTLY specs fix the list at 480x2400 whatever the window size. The matching layout
        // call completes the pass that creates and binds the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2400);
    }

    /** What the adapter tells its RecyclerView while run runs, e.g. "inserted 2+1;". */
    private static String told(RecyclerView.Adapter<?> adapter, Runnable run) {
        StringBuilder told = new StringBuilder();
        // Only inserted and changed ranges are recorded. Removals, moves and a whole-data
        // onChanged leave no trace, so a notifyDataSetChanged call would yield an empty string.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                // The payload variant of the change notice falls through to this overload by the
                // base class default, so it is recorded too.
                told.append("changed ").append(start).append('+').append(count).append(';');
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told.append("inserted ").append(start).append('+').append(count).append(';');
            }
        };
        adapter.registerAdapterDataObserver(observer);
        run.run();
        // The observer is removed afterwards, so later calls on the same adapter in the test are
        // not appended to this result.
        adapter.unregisterAdapterDataObserver(observer);
        return told.toString();
    }
}
