/*
 * Search page: when the keyboard's search action fires, it sends the trimmed query to the home
 * API. On a 200 reply it rebuilds the forum results list, one SearchItemView per forum. Each item
 * opens that forum's video page. The two "more" links hand the current query to SearchMoreAty with
 * a section number. There is no presenter, and the bind callbacks are left empty.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.net.bean.SearchBean;
import com.dalrania.lightinquiry.frame.ui.widget.SearchItemView;

public class SearchAty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener{
    private ImageView back;
    private EditText search;
    private TextView title_name;
    private LinearLayout xiaojiangContainer;
    private LinearLayout xiaojiangsearch;
    private TextView xiaojiangmore;
    private LinearLayout bokeContainer;
    private LinearLayout bokesearch;
    private TextView bokemore;

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    private void initView() {
        xiaojiangContainer = (LinearLayout) findViewById(R.id.xiaojiangContainer);
        xiaojiangsearch = (LinearLayout) findViewById(R.id.xiaojiangsearch);
        bokeContainer = (LinearLayout) findViewById(R.id.bokeContainer);
        bokesearch = (LinearLayout) findViewById(R.id.bokesearch);
        xiaojiangmore = (TextView) findViewById(R.id.xiaojiangmore);
        xiaojiangmore.setOnClickListener(this);
        bokemore = (TextView) findViewById(R.id.bokemore);
        bokemore.setOnClickListener(this);
        search = (EditText) findViewById(R.id.et_search);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("搜索");
        // Only IME_ACTION_SEARCH triggers a request; other editor actions fall through.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is read at the moment the action fires, and null is passed as the
                    // listener's context.
                    Net.getHomeApiIml().searchMethod(search.getText().toString().trim(), new NetSubscriber<SearchBean>(new SubscriberListener<SearchBean>(null) {
                        @Override
                        public void onNext(SearchBean searchBean) {
                            // Replies with any code other than 200 leave the previous results on
                            // screen.
                            if (searchBean.code == 200) {
                                // Old results are always cleared. The section is shown only when
                                // the new forum list is non-empty, and hidden otherwise.
                                xiaojiangContainer.removeAllViews();
                                if (searchBean.getData().getForum() != null && searchBean.getData().getForum().size() > 0) {
                                    for (int i = 0; i < searchBean.getData().getForum().size(); i++) {
                                        // forumBean is final and local to each pass of the loop,
                                        // so each item's click opens its own forum rather than the
                                        // last one.
                                        final SearchBean.DataBean.ForumBean forumBean = searchBean.getData().getForum().get(i);
                                        final   SearchItemView searchItemView = new SearchItemView(SearchAty.this);
                                        searchItemView.setTitle(forumBean.getTitle());
                                        searchItemView.setIcon(forumBean.getIcon());
                                        searchItemView.setSearch(forumBean.getJoin_num()+"人参加");
                                        searchItemView.setonClickListener(new SearchItemView.onClickListener() {
                                            @Override
                                            public void onClick() {
                                                // Uses the user id held in MainActivity.userbean, so
                                                // that user must be set before an item is tapped;
                                                // the forum id is turned into a string.
                                                VedioActivity.startVedioActivity(SearchAty.this,MainActivity.userbean.getId(),forumBean.getId()+"");
                                            }
                                        });
                                        xiaojiangContainer.addView(searchItemView);
                                    }
                                    xiaojiangsearch.setVisibility(View.VISIBLE);
                                } else {
                                    xiaojiangsearch.setVisibility(View.GONE);
                                }
                            }
                        }
                    }));
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_aty;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.xiaojiangmore:
                // Section 1 is the forum list and 2 the broadcast list, each with the query as it
                // stands now.
                SearchMoreAty.startAty(this, 1, search.getText().toString().trim());
                break;
            case R.id.bokemore:
                SearchMoreAty.startAty(this, 2, search.getText().toString().trim());
                break;
        }
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }
}
