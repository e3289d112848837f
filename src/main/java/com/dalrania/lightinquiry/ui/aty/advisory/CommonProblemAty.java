/*
 * Activity that only hosts CommonProblemFrg in its content frame, under the title from
 * getToolbarTitle.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.frg.advisory.CommonProblemFrg;

/**
 * 常见问题：承载 CommonProblemFrg
 */
public class CommonProblemAty extends BaseActivity {

    /**
     * Starts the screen with no extras.
     */
    public static void startAty(Context context) {
        context.startActivity(new Intent(context, CommonProblemAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_common_problem);
        // The replace runs on every onCreate, including recreation, so a new fragment takes the
        // frame each time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CommonProblemFrg()).commit();
    }

    @Override
    protected String getToolbarTitle() {
        return "常见问题";
    }
}
