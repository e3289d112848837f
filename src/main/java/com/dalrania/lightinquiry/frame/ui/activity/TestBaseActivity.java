/*
 * Provides a test screen built on BaseFrameActivity. It fills a text view from GankIOBean data and
 * shows a list of 200 identical launcher-icon rows. Each bindDataToView call reads the next entry
 * of the results, using the flag counter, and appends a long fixed test text and the counter
 * value. The list only logs each bind, which makes it easy to watch view recycling.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;

public class TestBaseActivity extends BaseFrameActivity<GankIOBean> {


    private TextView textView;
    private RecyclerView recyclerView;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * Shared between the results index and the printed suffix. The post-increment runs after
     * get(flag) has been evaluated, so the first bind uses index 0 and prints "0", and the second
     * uses index 1 and prints "1".
     */
    int flag = 0;

    @Override
    public void bindDataToView(GankIOBean entity) {
        //  测试编码
        textView.setText(entity.getResults().get(flag).getWho() + "      1997年，恢复高考制度的讯息传遍中国大江南北。这个喜讯给了很多读书人莫大的欢欣与鼓舞。通过高考来改变自己的人生命运是绝大多数学子的梦想。于是那些在文革中被耽搁的老三届、青年工农兵、应历届高中毕业生们都统统加入到高考的大军中。他们不惜一切代价，把全身精力都投入到高考的战斗中去，有少数人幸运地渡过了这座独木桥，绝大多数人留下的则是遗憾！\n\n这个令人振奋的消息当然也传到了查振全的耳朵里，此时，他更加意识到，这是一个绝好的机会，他的查海生一定能够通过高考来实现查家几代人的梦想。\n\n中考前夕，查振全不再让他的查海生下地干农活捞工分了。他宁愿自己多辛苦点，延长时间多为乡亲们缝补几件衣服补缺工分上的损失。\n\n中考是人生中的一个重要转折点，这几乎是所有读书人的共识。\n"+ flag++);
    }

    @Override
    public void bindMoreDataToView(GankIOBean entity) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();
        textView = ((TextView)findViewById(R.id.text));
        recyclerView = (RecyclerView)findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row is a new ImageView showing the launcher icon, and the count is fixed at 200
        // whatever data has been loaded.
        recyclerView.setAdapter(new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                ImageView view = new ImageView(TestBaseActivity.this);
                view.setImageResource(R.mipmap.ic_launcher);

                return new    BaseViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if(holder instanceof  BaseViewHolder) {
                    ((BaseViewHolder) holder).getItemId();
                    // Logs the position with the holder's view. A repeated view string at
                    // different positions shows that a view was recycled.
                    Log.e("zgr","positiong == "+ position+"onBindViewHolder:  "+ holder.itemView.toString());
                }
            }

            @Override
            public int getItemCount() {
                return 200;
            }
        });
    }

    /**
     * Is the only holder type that onCreateViewHolder creates, so the instanceof check in
     * onBindViewHolder always passes.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
