/*
 * A plain screen: startAty launches it from any Context, onCreate only sets the aty_question
 * layout, and getToolbarTitle gives BaseActivity a fixed title.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

public class QuestionAty extends BaseActivity {
    public static void startAty(Context context) {
        context.startActivity(new Intent(context, QuestionAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_question);
    }

    @Override
    protected String getToolbarTitle() {
        return "专题知识介绍";
    }
}
