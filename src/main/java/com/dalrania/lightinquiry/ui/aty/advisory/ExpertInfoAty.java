/*
 * Shows one expert's profile and opens related screens from it. onCreate reads the expertId extra,
 * sets up a tag adapter over the shared data list and a praise adapter for the RecyclerView,
 * starts a profile request, and pushes the header views down by the status bar height. The request
 * callback fills in the text views, the avatar, the brand tags, the gender icon, and either the
 * praise list or its empty placeholder. The click handler and the bus subscriber both read an
 * empty name as "profile not loaded" and show a toast instead of navigating.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.net.request.ExpertDatumRequest_v1_6;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.advisory.ExpertPraiseAdapter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.holder.advisory.ExpertPraiseHolder;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.FlowLayout;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagAdapter;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagFlowLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专家个人信息页面
 */
public class ExpertInfoAty extends BaseActivity {

    @InjectView(R.id.id_flowlayout_satisfaction)
    TagFlowLayout id_flowlayout_satisfaction;
    @InjectView(R.id.civIcon)
    ImageView civIcon;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.ivGender)
    ImageView ivGender;
    @InjectView(R.id.tv_grade)
    TextView tv_grade;
    @InjectView(R.id.tv_ask_num)
    TextView tv_ask_num;
    @InjectView(R.id.tv_adopt_rate)
    TextView tv_adopt_rate;
    @InjectView(R.id.tv_field)
    TextView tv_field;
    @InjectView(R.id.tv_person_info)
    TextView tv_person_info;
    @InjectView(R.id.tv_praise)
    TextView tv_praise;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_title_R_layout)
    RelativeLayout tv_title_R_layout;
    @InjectView(R.id.ll_no_praise)
    LinearLayout ll_no_praise;
    @InjectView(R.id.ll_praise_list)
    LinearLayout ll_praise_list;
    @InjectView(R.id.recyclerview)
    RecyclerView recycleView;

    /**
     * Taken from the launching intent and passed both to the profile request and to every answer
     * screen opened from here.
     */
    String expertId;
    /**
     * This is the adapter's backing list. The callback changes it in place, so the adapter keeps
     * seeing the same list object.
     */
    List<String> data;
    TagAdapter adapter;
    ExpertPraiseAdapter praiseAdapter;


    @OnClick({R.id.ll_all_answer, R.id.ll_adopt_answer, R.id.ll_praise})
    public void onClick(View view) {
        // The success callback is the only place that sets this text, so an empty name means no
        // successful response has arrived yet.
        String name = (String) tvName.getText();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "专家信息还没加载成功", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent;
        // seeType selects the list that ExpertAnswerAty shows: 0 for the all-answers row, 1 for
        // the adopted row, and 2 for the praise row. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_all_answer:
                intent = new Intent(this, ExpertAnswerAty.class);
                intent.putExtra("expertId", expertId);
                intent.putExtra("name", name);
                intent.putExtra("seeType", 0);
                startActivity(intent);
                break;
            case R.id.ll_adopt_answer:
                intent = new Intent(this, ExpertAnswerAty.class);
                intent.putExtra("expertId", expertId);
                intent.putExtra("seeType", 1);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.ll_praise:
                intent = new Intent(this, ExpertAnswerAty.class);
                intent.putExtra("expertId", expertId);
                intent.putExtra("seeType", 2);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_expert_info);
        expertId = getIntent().getStringExtra("expertId");

        data = new ArrayList<>();

        // Each tag is inflated with the flow layout as its parent but not attached to it, so the
        // flow layout adds the view itself. The layout's root view must be a TextView, or the cast
        // fails.
        adapter = new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(ExpertInfoAty.this).inflate(R.layout.item_expert_info_brand, id_flowlayout_satisfaction, false);
                tv.setText(o);
                return tv;
            }
        };

        id_flowlayout_satisfaction.setAdapter(adapter);

        recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        praiseAdapter = new ExpertPraiseAdapter(this, recycleView);
        recycleView.setAdapter(praiseAdapter);
        // The callback writes into data, adapter and praiseAdapter, which is why all three are
        // created before the request starts.
        getExpertInfo();
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        handlerSpecial();


    }

    /**
     * Adds the status bar height to the title's top margin, the header's height, and the toolbar's
     * top padding and height. For example, with a 72 px status bar, a 168 px toolbar becomes 240
     * px with 72 px of top padding. Each call adds the height again, so the method is meant to run
     * only once per view. The casts assume that tv_title and the toolbar sit in a RelativeLayout
     * and the header sits in a LinearLayout.
     */
    private void handlerSpecial() {
        int statusBarHeight = getStatusBarHeight();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        if (lp != null) {
            lp.topMargin += statusBarHeight;
            tv_title.setLayoutParams(lp);
        }

        LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) tv_title_R_layout.getLayoutParams();
        if (lllp != null) {
            lllp.height += statusBarHeight;
            tv_title_R_layout.setLayoutParams(lllp);
        }
        mToolbar.setPadding(0, statusBarHeight, 0, 0);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
        if (rlp != null) {
            rlp.height = rlp.height + statusBarHeight;
            mToolbar.setLayoutParams(rlp);
        }

    }


    public void getExpertInfo() {
        ExpertDatumRequest_v1_6 request_v1_6 = new ExpertDatumRequest_v1_6();
        // The request carries expertId as its parameter. The callback receives both a VolleyError
        // and the parsed response, and only the response is checked.
        request_v1_6.bind(this).setCache(true).setParam(new ExpertDatumRequest_v1_6.Req(expertId)).setCallBack(new NetSetter.NetCallback<ExpertDatumRequest_v1_6.Res>() {
            @Override
            public void onCompleted(VolleyError error, ExpertDatumRequest_v1_6.Res res) {
                // The views are filled in only when the response is non-null, its code is 200, and
                // its data is present. In every other case nothing changes, the name stays empty,
                // and taps keep showing the "not loaded" toast.
                if (res != null && res.code == 200 && res.data != null) {
                    // Adding "" turns numbers into text, and it turns a null field into the text
                    // "null".
                    tv_ask_num.setText(res.data.answerCount + "");
                    // String.replace is literal, not a regex, so "A|B" is shown as A and B on
                    // separate lines.
                    tv_field.setText(res.data.domainTags.replace("|", "\n"));
                    tv_grade.setText(res.data.duty + "");
                    tv_person_info.setText(res.data.expertIntro + "");
                    tvName.setText(res.data.expertName + "");
                    tv_adopt_rate.setText(res.data.fercent + "");
                    // Builds a one-item list with urlType 1 for the image viewer, which opens at
                    // index 0. A new listener replaces the old one on every successful load, even
                    // when the URL is empty.
                    final ArrayList<AdvisoryAsk> lAdviAsk = new ArrayList<>();
                    AdvisoryAsk advisoryAsk = new AdvisoryAsk();
                    advisoryAsk.url = res.data.headImgUrl;
                    advisoryAsk.urlType = 1;
                    lAdviAsk.add(advisoryAsk);

                    civIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImgDetailAty.startAty(mContext, lAdviAsk, 0, "none");
                        }
                    });


                    // Loads the avatar only when a URL is present, passing it through
                    // CircleTransformation. The same image_error picture is used as the
                    // placeholder while loading and as the fallback on failure.
                    if (!TextUtils.isEmpty(res.data.headImgUrl)) {
                        Picasso.with(ExpertInfoAty.this).load(res.data.headImgUrl).
                                placeholder(R.mipmap.image_error).transform(new CircleTransformation()).
                                error(R.mipmap.image_error)
                                .into(civIcon);
                    }

                    // The list is cleared and refilled, then notifyDataChanged rebuilds the tags.
                    // For example, "a,b," splits into two tags because split drops trailing empty
                    // strings, while an empty string gives one empty tag.
                    data.clear();
                    data.addAll(Arrays.asList(res.data.carBrandTags.split(",")));
                    adapter.notifyDataChanged();

                    // Only a sex value of 1 shows the male icon. Any other value shows the female
                    // icon.
                    if (res.data.sex == 1) {
                        ivGender.setImageResource(R.mipmap.male);
                    } else {
                        ivGender.setImageResource(R.mipmap.femal);
                    }

                    tv_praise.setText(res.data.applaudCount + "");

                    /**
                     * 点赞答案
                     */
                    if (res.data.applaudAnswerList != null && res.data.applaudAnswerList.size() != 0) {
                        // A non-empty list is shown and handed to praiseAdapter. A null or empty
                        // list hides it and shows the no-praise placeholder instead.
                        ll_praise_list.setVisibility(View.VISIBLE);
                        ll_no_praise.setVisibility(View.GONE);
                        praiseAdapter.setSource(res.data.applaudAnswerList);

                    } else {
                        ll_praise_list.setVisibility(View.GONE);
                        ll_no_praise.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    //跳转到问题详情页
    @Subscribe
    public void gotoAskDetail(ExpertPraiseHolder.GotoFreeAskDetail fA) {
        // Otto calls this when ExpertPraiseHolder posts a GotoFreeAskDetail event, and only while
        // this activity is registered on the bus. It applies the same "not loaded" check as
        // onClick.
        String name = (String) tvName.getText();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "专家信息还没加载成功", Toast.LENGTH_LONG).show();
            return;
        }

        // Opens the question detail for the event model's questionID, with a fixed name string and
        // false as the last argument.
        FreeAskDetailAty.startAty(mContext,fA.model.questionID,"无名氏",false);
    }
}
