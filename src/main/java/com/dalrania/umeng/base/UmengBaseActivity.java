/*
 * Base activity that keeps a tag string and a PushInterface callback; the callback is set through
 * setiPush and stays null until then, and onCreate only passes control to the superclass.
 */
package com.dalrania.umeng.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Umeng Push推送Activity基类
 */
public class UmengBaseActivity extends AppCompatActivity {
    protected String mTag;
    protected PushInterface iPush;

    public interface PushInterface {
        //推送消息首次打开app
        void onAtyFirstLunch();

        //已经打开app 进入的mainAty
        void onMainAty();
    }

    public void setiPush(PushInterface iPush) {
        this.iPush = iPush;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
