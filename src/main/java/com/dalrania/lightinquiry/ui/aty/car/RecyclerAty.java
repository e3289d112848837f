/*
 * Activity that sets act_recycler_layout as its content, with fields for a RecyclerView and the
 * LinearLayout containers above and below it. RecyclerAty$$ViewInjector assigns those fields.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

public class RecyclerAty extends BaseActivity{
    /**
     * Public, unlike the two containers, which are package-private.
     */
    @InjectView(R.id.recycler)
    public RecyclerView recycler;
    @InjectView(R.id.other_content_above)
    LinearLayout aboveLayout;
    @InjectView(R.id.other_content_below)
    LinearLayout belowLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recycler_layout);
    }

}
