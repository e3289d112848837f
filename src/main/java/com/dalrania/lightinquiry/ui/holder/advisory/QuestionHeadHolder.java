/*
 * Holds a header with an injected SuperRecyclerView and a "more" view whose click, routed through
 * the injector, only shows a short toast.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * recycleView is public so outside code can set it up; this class does nothing with it after
 * injection.
 */
public class QuestionHeadHolder extends BaseHolder {
    @InjectView(R.id.recycleView)
    public SuperRecyclerView recycleView;


    public QuestionHeadHolder(View handle) {
        super(handle);
    }

    @OnClick(R.id.mMore)
    public void onclick(View v){
        switch (v.getId()){
            case R.id.mMore:
                Toast.makeText(mContext,"更多",Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
