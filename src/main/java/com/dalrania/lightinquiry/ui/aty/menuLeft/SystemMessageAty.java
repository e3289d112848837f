package com.dalrania.lightinquiry.ui.aty.menuLeft;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.PersonalMsgBean;
import com.dalrania.lightinquiry.frame.net.bean.SystemMsgBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.NormalActivity;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.utils.DensityUtils;

public class SystemMessageAty extends BaseActivity {
    private ImageView mIvBavk;
    private TextView tvNotceMsg, tvMsg;
    private TextView mTvTitle;

    public final static String SIGN_READED = "标记已读";
    public final static String DELETE_MSG = "删除消息";

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, LoginNormalAty.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_message);
        setCanGestureBack(false);
        mIvBavk = (ImageView) getView(R.id.back);
        mTvTitle = (TextView) getView(R.id.title_name);
        tvNotceMsg = (TextView) getView(R.id.noticmsg_tips);
        tvMsg = (TextView) getView(R.id.msg_tips);

        mTvTitle.setText("我的消息");

        RelativeLayout btn1 = (RelativeLayout) findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalActivity.startAty(SystemMessageAty.this, 1);
            }
        });
        RelativeLayout btn2 = (RelativeLayout) findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalActivity.startAty(SystemMessageAty.this, 2);
            }
        });
        mIvBavk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemMessageAty.this.finish();
            }
        });
        Net.getUserApiIml().notic_lists(MainActivity.userbean.getId(), "1",
                new NetSubscriber<PersonalMsgBean>(new SubscriberListener<PersonalMsgBean>(null) {
                    @Override
                    public void onNext(PersonalMsgBean personalMsgBean) {
                        if (personalMsgBean != null && personalMsgBean.getNoread_count() != 0) {
                            tvMsg.setText("" + personalMsgBean.getNoread_count());
                            tvMsg.setVisibility(View.VISIBLE);
                        } else {
                            tvMsg.setVisibility(View.GONE);
                        }
                    }
                }));
        Net.getUserApiIml().news_lists(MainActivity.userbean.getId(), "1",
                new NetSubscriber<SystemMsgBean>(new SubscriberListener<SystemMsgBean>(null) {

                    @Override
                    public void onNext(SystemMsgBean systemMsgBean) {
                        if (systemMsgBean != null && systemMsgBean.getCount() != 0) {
                            tvNotceMsg.setText("" + systemMsgBean.getCount());
                            tvNotceMsg.setVisibility(View.VISIBLE);
                        } else {
                            tvNotceMsg.setVisibility(View.GONE);
                        }
                    }

                }));
    }


    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        return OnToolBarRightObject.getInstance("", R.mipmap.a_more_icon, false, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow(v, SystemMessageAty.this);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 打开 popuWindow  全部已读  、全部清除
     *
     * @param view
     * @param context
     */
    private void popWindow(View view, Context context) {
        View popuView = View.inflate(context, R.layout.system_msg_popwindow, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popuView.setLayoutParams(layoutParams);
        TextView allread = (TextView) popuView.findViewById(R.id.pop_allread);
        TextView clear = (TextView) popuView.findViewById(R.id.pop_clear);
        RelativeLayout rl_main = (RelativeLayout) popuView.findViewById(R.id.rl_main);

        final PopupWindow popupWindow = new PopupWindow(popuView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        /**全部已读*/
        allread.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            Net.getUserApiIml().message_allread(MainActivity.userbean.getId(), "0",
                    new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                        @Override
                        public void onNext(NetBean netBean) {
                        }
                    }));
        });

        /**全部清除*/
        clear.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            Net.getUserApiIml().message_alldel(MainActivity.userbean.getId(), "0",
                    new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                        @Override
                        public void onNext(NetBean netBean) {
                        }
                    }));
        });
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, -38.0F));//在控件上方显示
    }
}
