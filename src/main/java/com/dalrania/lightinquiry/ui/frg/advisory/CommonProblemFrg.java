/*
 * Shows a list of advisory questions with a search box whose matches appear in a separate list.
 * initData attaches the floating button to the recycler, starts a background loader, registers the
 * text and scroll helpers, and hands the fixed question data to the adapter. filterQuestions
 * rebuilds the match list from questions and stores the names so that onclick can look up the
 * tapped entry by position. Tapping an entry shows its name and clears the search box.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.AdvisoryQuestion;
import com.dalrania.lightinquiry.bean.Question;
import com.dalrania.lightinquiry.ui.adapter.advisory.QuestionAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemFrg extends BaseRecycleViewFragment<QuestionAdapter> {


    @InjectView(R.id.mEditetext)
    MaterialEditText searchEdit;
    @InjectView(R.id.recycleView)
    SuperRecyclerView questionRecycler;
    @InjectView(R.id.mSearchRecycler)
    ListView searchList;
    @InjectView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Source list scanned by filterQuestions on every call.
     */
    ArrayList<Question> questions = new ArrayList<>();
    /**
     * Holds the names last shown in searchList, so a click position indexes the same list the user
     * saw.
     */
    private List<String> matchedNames = new ArrayList<>();


    @Override
    @Nullable
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected QuestionAdapter getAdapter() {
        return new QuestionAdapter(mContext);
    }

    @Override
    protected int getRefreshConfig() {
        return 3;
    }

    @Override
    protected void onRefreshing() {

    }

    @Override
    protected void onLoadMore(int page, int pageSize, int total) {

    }

    @Override
    protected int setLayout() {
        return R.layout.frg_advisory_question;
    }

    @Override
    protected void initData(View view) {
        // The floating button is attached to the inner RecyclerView so it reacts to that list's
        // scrolling.
        fab.attachToRecyclerView(mRecycler.getRecyclerView());
        loadQuestions();
        bindListeners();
        mAdapter.setDataSource(AdvisoryQuestion.AdvisoryQuestions, AdvisoryQuestion.AdvisoryQuestionHeads);
    }


    private void bindListeners() {
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchList.setOnScrollListener(new SearchScrollListener(this));
    }

    private void loadQuestions() {
        // QuestionLoader runs off the main thread and holds a reference to this fragment.
        new Thread(new QuestionLoader(this)).start();
    }

    /**
     * Package-private, so other classes in this package can call it. The rules are tried in order,
     * and the first hit adds the name and moves on, so a question appears at most once. First the
     * header or full header must equal the filter ignoring case; then the pinyin or the name must
     * contain it, case-sensitively. For example, header "AB" matches filter "ab", but pinyin "abc"
     * does not match "AB". An empty filter matches every question with a non-null pinyin or name.
     */
    void filterQuestions(String filterStr) {
        ArrayList<String> filterQuestionName = new ArrayList<>();

        for (Question eachQuestion : questions) {
            if (eachQuestion.getHeader() != null && eachQuestion.getHeader().equalsIgnoreCase(filterStr)) {
                filterQuestionName.add(eachQuestion.getName());
                continue;
            }
            if (eachQuestion.getAllHeader() != null && eachQuestion.getAllHeader().equalsIgnoreCase(filterStr)) {
                filterQuestionName.add(eachQuestion.getName());
                continue;
            }
            if (eachQuestion.getPinying() != null && eachQuestion.getPinying().contains(filterStr)) {
                filterQuestionName.add(eachQuestion.getName());
                continue;
            }
            if (eachQuestion.getName() != null && eachQuestion.getName().contains(filterStr)) {
                filterQuestionName.add(eachQuestion.getName());
            }

        }
        // A new adapter is built on every call instead of updating the old one, and matchedNames
        // is switched to that same list.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_select_city, R.id.name, filterQuestionName);
        searchList.setAdapter(arrayAdapter);
        matchedNames = filterQuestionName;
    }

    @OnItemClick(R.id.mSearchRecycler)
    public void onclick(int position) {
        Toast.makeText(mContext, "  " + matchedNames.get(position), Toast.LENGTH_SHORT).show();
        searchEdit.setText("");
    }

    static String[] sampleQuestions = new String[]{"123", "#13231", "adfger", "adfafsf", "a", "a", "zz", "在中间", "紫色方法", "dfgdfg", "23456", "sdf", "dfgdfg", "是大sd法官", "给对方", "吃饭的人", "热水", "合同", "而外", "电饭锅", "sdfgsf", "违反规划", "tyyugh", "是否呜呜呜", "未发生", "啊这种发", "而特特", "jghjg", "形成vb", "范围", "爱的", "而然地方", "dfgerg", "dfetyedf", "我而去", "啊啊啊的", "ewerf", "regergeg", "发", "是的", "个", "于预定", "dfgerg", "雾非雾水电费", "玩儿玩儿", "dfgergs", "文房四士", "委屈委屈", "文房四士", "为范围发生", "无法违法", "张三", "我前期任务", "圣斗士星矢", "委曲求全", "ergdfg", "有任务", "曾多次到位", "全球最", "dfgerweww", "wef我", "水电费官方", "为范围", "的风格", "受欺负", "而他的", "会飞的", "ergaedf", "额滴神", "范玮琪", "违法哇",};

}
