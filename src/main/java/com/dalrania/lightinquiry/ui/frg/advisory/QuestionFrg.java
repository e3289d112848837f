/*
 * Shows advisory questions in a recycler list, with a search box and a separate ListView for
 * search results. When the base class asks for data, initData builds a QuestionRequest with
 * logging on and a QuestionCallback tied to this fragment. A later QuestionLoadFinishEvent on the
 * bus makes setResourceData hand the questions list, with the AdvisoryQuestion headings, to the
 * adapter. The pull-to-refresh and load-more hooks take no action.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.AdvisoryQuestion;
import com.dalrania.lightinquiry.net.request.QuestionRequest;
import com.dalrania.lightinquiry.ui.adapter.advisory.QuestionAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.QuestionLoadFinishEvent;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class QuestionFrg extends BaseRecycleViewFragment<QuestionAdapter> {

    private static String[] sampleTexts =
            {
                    "123",
                    "#13231",
                    "adfger",
                    "adfafsf",
                    "a",
                    "a",
                    "zz",
                    "在中间",
                    "紫色方法",
                    "dfgdfg",
                    "23456",
                    "sdf",
                    "dfgdfg",
                    "是大sd法官",
                    "给对方",
                    "吃饭的人",
                    "热水",
                    "合同",
                    "而外",
                    "电饭锅",
                    "sdfgsf",
                    "违反规划",
                    "tyyugh",
                    "是否呜呜呜",
                    "未发生",
                    "啊这种发",
                    "而特特",
                    "jghjg",
                    "形成vb",
                    "范围",
                    "爱的",
                    "而然地方",
                    "dfgerg",
                    "dfetyedf",
                    "我而去",
                    "啊啊啊的",
                    "ewerf",
                    "regergeg",
                    "发",
                    "是的",
                    "个",
                    "于预定",
                    "dfgerg",
                    "雾非雾水电费",
                    "玩儿玩儿",
                    "dfgergs",
                    "文房四士",
                    "委屈委屈",
                    "文房四士",
                    "为范围发生",
                    "无法违法",
                    "赵小明",
                    "我前期任务",
                    "圣斗士星矢",
                    "委曲求全",
                    "ergdfg",
                    "有任务",
                    "曾多次到位",
                    "全球最",
                    "dfgerweww",
                    "wef我",
                    "水电费官方",
                    "为范围",
                    "的风格",
                    "受欺负",
                    "而他的",
                    "会飞的",
                    "ergaedf",
                    "额滴神",
                    "范玮琪",
                    "违法哇"
            };

    @InjectView(R.id.mEditetext)
    MaterialEditText searchEditText;//搜索输入框
    /**
     * Bound from R.id.recycleView, this is the main question list widget.
     */
    @InjectView(R.id.recycleView)
    SuperRecyclerView questionRecycler;
    /**
     * Bound from R.id.mSearchRecycler, although it is a plain ListView.
     */
    @InjectView(R.id.mSearchRecycler)
    ListView searchListView;

    /**
     * Passed to the adapter on each load-finish event, because the event itself carries nothing
     * that is read.
     */
    ArrayList<AdvisoryQuestion> questions = new ArrayList<AdvisoryQuestion>();

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected QuestionAdapter getAdapter() {
        // Builds a new adapter on each call, using the base class's mContext.
        return new QuestionAdapter(mContext);
    }

    @Override
    protected void onRefreshing() {

    }

    @Override
    protected void onLoadMore(int itemsBeforeMore, int maxLastVisiblePosition, int remainCount) {

    }

    @Override
    protected int getRefreshConfig() {
        // Uses refresh mode 3, the same value RecentlyDetailFrg uses, while RecentlyFrg and
        // SpoilFrg use 1.
        return 3;
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_advisory_question;
    }

    @Override
    protected void initData(View v) {
        loadQuestions();
    }

    private void loadQuestions() {
        QuestionRequest request = new QuestionRequest(mContext);
        // Logging is switched on for this request, unlike RecentlyFrg, which turns it off.
        request.setLog(true);
        // The callback is constructed with this fragment as its target.
        request.setCallbacks(new QuestionCallback(QuestionFrg.this));
    }

    /**
     * Otto calls this for each QuestionLoadFinishEvent posted on a bus this fragment is registered
     * with. The event's fields are ignored, so the adapter always gets the current contents of
     * questions.
     */
    @Subscribe
    public void setResourceData(QuestionLoadFinishEvent qfe) {
        mAdapter.setDataSource(questions, AdvisoryQuestion.AdvisoryQuestionHeads);
    }

}
