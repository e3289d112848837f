/*
 * Shows a paged list of search results of one type in a RecyclerView, with pull-to-refresh and
 * load-more handled by a SpringView. startAty writes the type and search term into static fields
 * before launching, and the presenter built in getPresenter, the title choice and every later page
 * request all read those fields. bindDataToView creates the adapter from the first non-empty
 * result. Refresh and load-more only send requests once that adapter exists: refresh replaces the
 * data with page 1, and load-more appends the next page while tracking the page counter.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SearchMoreBean;
import com.dalrania.lightinquiry.frame.presenter.iml.SearchMorepresenter;
import com.dalrania.lightinquiry.frame.ui.adapter.SearchMoreAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public class SearchMoreAty extends BaseFrameActivity<NetBean> implements View.OnClickListener {

    private ImageView back;
    private TextView title_name;
    private SpringView spring_list;
    private RecyclerView searchmore_recycler;
    private SearchMorepresenter searchMorepresenter;
    private SearchMoreAdapter adapter;
    /**
     * Static, so every instance shares them and the most recent startAty call decides what any new
     * screen searches for.
     */
    private static String search;
    private static int type;
    /**
     * Page of results last loaded. Starts at 1, is reset to 1 by refresh, and is raised only when
     * load-more gets a non-empty page.
     */
    private int page = 1;
    /**
     *  页面跳转工具
     */
    public static void startAty(Context context, int type_, String search_) {
        // The Intent carries no extras, so these static fields are the only way the type and term
        // reach the new screen. They must be set before startActivity.
        type = type_;
        search = search_;
        Intent intent = new Intent(context, SearchMoreAty.class);
        context.startActivity(intent);
    }

    @Override
    protected void initChildView() {
        super.initChildView();

        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.title_name);
        spring_list = (SpringView) findViewById(R.id.spring_list);
        spring_list.setHeader(new DefaultHeader(this));
        spring_list.setFooter(new DefaultFooter(this));
        spring_list.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A null adapter means bindDataToView has not yet received a non-empty first page.
                // In that case the header is closed without sending any request.
                if (adapter != null) {
                    spring_list.setEnable(false);
                    // Resetting the page to 1 here makes the next load-more ask for page 2.
                    page = 1;
                    Net.getHomeApiIml().searchMoreMethod(search, type, page, new NetSubscriber<SearchMoreBean>(
                            new SubscriberListener<SearchMoreBean>(null) {
                                @Override
                                public void onNext(SearchMoreBean searchMoreBean) {
                                    // Only a code of 200 with non-null data changes the list. Any
                                    // other response leaves the list as it is and shows nothing.
                                    if(searchMoreBean.code == 200 &&  searchMoreBean.getData() != null) {
                                        if(searchMoreBean.getData().size() > 0) {
                                            adapter.setData(searchMoreBean.getData());
                                        } else {
                                            Toast.makeText(SearchMoreAty.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                    ));
                    // The view is re-enabled and the header closed right after searchMoreMethod
                    // returns. This happens whether or not onNext has run by then.
                    spring_list.setEnable(true);
                    spring_list.onFinishFreshAndLoad();
                } else {
                    spring_list.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onLoadmore() {
                if (adapter != null) {
                    spring_list.setEnable(false);
                    // The next page is requested, and the page counter advances only once that
                    // page arrives with data.
                    Net.getHomeApiIml().searchMoreMethod(search, type, page + 1, new NetSubscriber<SearchMoreBean>(
                            new SubscriberListener<SearchMoreBean>(null) {
                                @Override
                                public void onNext(SearchMoreBean searchMoreBean) {
                                    if(searchMoreBean.code == 200 &&  searchMoreBean.getData() != null) {
                                        if(searchMoreBean.getData().size() > 0) {
                                            // Example: with page at 1, load-more asks for page 2,
                                            // and a non-empty answer moves page to 2. An empty
                                            // answer leaves page at 1, so the next pull asks for
                                            // page 2 again.
                                            page ++;
                                            adapter.addData(searchMoreBean.getData());
                                        } else {
                                            Toast.makeText(SearchMoreAty.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                    ));
                    spring_list.setEnable(true);
                    spring_list.onFinishFreshAndLoad();
                } else {
                    spring_list.onFinishFreshAndLoad();
                }
            }
        });

        searchmore_recycler = (RecyclerView) findViewById(R.id.searchmore_recycler);
        searchmore_recycler.setLayoutManager(new LinearLayoutManager(this));

        back.setOnClickListener(this);

        //按类型 显示标题
        if(type == 1) {
            // A type other than 1 or 2 sets no title text, so the layout's own text stays.
            title_name.setText("原创内容");
        } else if(type == 2) {
            title_name.setText("车乎播客");
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter gets the same static type and search values that startAty set.
        searchMorepresenter = new SearchMorepresenter(this, type, search);
        return searchMorepresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_more_aty;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // Only a non-empty SearchMoreBean creates a new adapter. An empty result leaves adapter
        // null, which keeps refresh and load-more from sending requests.
        if(netBean instanceof SearchMoreBean) {
            SearchMoreBean searchBean = (SearchMoreBean) netBean;
            if(searchBean.getData() != null && searchBean.getData().size() > 0) {
                adapter = new SearchMoreAdapter(this, type, searchBean.getData());
                searchmore_recycler.setAdapter(adapter);
            }
        }
    }

    /**
     * Left empty; further pages are fetched by the SpringView listener in initView.
     */
    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }
}
