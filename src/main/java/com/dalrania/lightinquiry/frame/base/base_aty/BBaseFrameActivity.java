package com.dalrania.lightinquiry.frame.base.base_aty;

import android.support.v7.app.AppCompatActivity;

//本类只做继承用,没有实际作用!
@SuppressWarnings("all")
public class BBaseFrameActivity extends AppCompatActivity {

}
