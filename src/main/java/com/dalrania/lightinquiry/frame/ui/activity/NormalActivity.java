/*
 * Shows a swipe-to-delete list of one message type, chosen by the "type" intent extra: 1 is course
 * notices and 2 is system messages. getPresenter stores that type in a static field and builds the
 * presenter, and the swipe menu and the popup menu send it as a string with every delete, read-all
 * and clear-all call. Replies come back through bindDataToView. A PersonalMsgBean fills
 * MessageAdapter and a SystemMsgBean fills NoticMessageAdapter. Any other bean with code 200 is
 * matched on its info text to mark rows read or to empty the list. deleteSuccess reloads the list
 * through the presenter.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.bean.PersonalMsgBean;
import com.dalrania.lightinquiry.frame.net.bean.SystemMsgBean;
import com.dalrania.lightinquiry.frame.presenter.iml.PersonalMsgPerester;
import com.dalrania.lightinquiry.frame.ui.adapter.MessageAdapter;
import com.dalrania.lightinquiry.frame.ui.adapter.NoticMessageAdapter;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * The bean type is the common NetBean because this one screen receives list beans and plain status
 * replies.
 */
public class NormalActivity extends BaseFrameActivity<NetBean> {

    private SwipeMenuRecyclerView recyclerView;
    private ImageView back;
    private ImageView normal_title_right;
    private TextView title_name;
    private InterceptViewpager pager;
    private MessageAdapter adapter;
    private PersonalMsgPerester mPersonalMsgPerester;
    private NoticMessageAdapter mNoticAdapter;
    /**
     * The field is static, so it is shared by every instance of this activity. It is written in
     * getPresenter with a default of 1.
     */
    private static int type;
    /**
     * The type should be 1 or 2. Those are the values that initView gives a title to.
     */
    public static void startAty(Context context, int type) {
        Intent intent = new Intent(context, NormalActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Gives every row a single right-side delete button, 70dp wide and as tall as the row.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;


            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(NormalActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setText("删除")
                        .setWidth(width).setHeight(height);
                rightMenu.addMenuItem(deleteItem);


            }
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // Item在Adapter中的Position：
                int adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();


                // Only the right menu holds a delete item. Whichever adapter exists supplies the
                // message id at the swiped position. The row is not removed here; the list changes
                // only when new data comes back.
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    if (adapter!=null) {
                        mPersonalMsgPerester.message_del(type+"", adapter.getData().get(adapterPosition).getId() + "");
                    }if (mNoticAdapter!=null) {
                        mPersonalMsgPerester.message_del(type+"", mNoticAdapter.getData().get(adapterPosition).getId() + "");
                    }
                }
            }
        });

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normal_title_right = (ImageView) findViewById(R.id.normal_title_right);
        normal_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow(v,NormalActivity.this);
            }
        });
        pager = (InterceptViewpager) findViewById(R.id.pager);

        title_name = (TextView) findViewById(R.id.title_name);

        // This local hides the static field and defaults to -1. A missing extra therefore leaves
        // the title text as the layout set it, while the static field is still 1.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                title_name.setText("课程通知");
                break;
            case 2:
                title_name.setText("系统消息");
                break;
        }

    }

    @Override
    protected BasePresenter getPresenter() {
        // The default here is 1, not -1, so requests made without an extra still carry a valid
        // type.
        type = getIntent().getIntExtra("type", 1);
        mPersonalMsgPerester=new PersonalMsgPerester(this,type);
        return mPersonalMsgPerester;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    /**
     * 弹出popwindow
     * @param view
     * @param context
     */
    private void popWindow(View view, Context context) {

        View popuView = View.inflate(context, R.layout.system_msg_popwindow, null);
        popuView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView allread = (TextView) popuView.findViewById(R.id.pop_allread);
        TextView clear = (TextView) popuView.findViewById(R.id.pop_clear);
        RelativeLayout rl_main= (RelativeLayout) popuView.findViewById(R.id.rl_main);
        final PopupWindow popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        allread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                mPersonalMsgPerester.message_allread(type+"");
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                mPersonalMsgPerester.message_alldel(type+"");
            }
        });
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // An empty bitmap drawable gives the popup a background without drawing anything. A
        // PopupWindow needs a background to close on outside touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The popup opens under the anchor but is pulled up by 38dp, converted to pixels, so it
        // sits over the title bar button.
        popupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, -38));

    }

    /**
     * Asks the presenter for a fresh page, so a deleted item disappears once the reply reaches
     * bindDataToView.
     */
    public void deleteSuccess() {
        mPersonalMsgPerester.getData();
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        if (netBean instanceof  PersonalMsgBean) {
            // An info text of "没有数据" or a 404 code shows the empty view and leaves the current
            // adapter untouched.
            if (netBean.info.equals("没有数据")||netBean.code==404) {
                showNullView();
            } else {
                // The first reply creates and attaches the adapter. Later replies clear and refill
                // the adapter's own list in place, so it keeps pointing at the same list object.
                if (adapter == null) {
                    adapter = new MessageAdapter(this, ((PersonalMsgBean) netBean).getData().getData());
                    recyclerView.setAdapter(adapter);

                } else {
                    adapter.getData().clear();
                    adapter.getData().addAll(((PersonalMsgBean) netBean).getData().getData());
                    adapter.notifyDataSetChanged();

                }
            }
        }else if (netBean instanceof SystemMsgBean) {
            // Same empty-result rule as the personal branch, applied to system notices.
            if (netBean.info.equals("没有数据")||netBean.code==404) {
                showNullView();
            } else {
                if (mNoticAdapter == null) {
                    mNoticAdapter = new NoticMessageAdapter(this,((SystemMsgBean) netBean).getData());
                    recyclerView.setAdapter(mNoticAdapter);

                } else {
                    mNoticAdapter.getData().clear();
                    mNoticAdapter.getData().addAll(((SystemMsgBean) netBean).getData());
                    mNoticAdapter.notifyDataSetChanged();

                }
            }
        }
        else if (netBean.code==200) {
            // Read-all flips a flag on whichever adapters exist, so every row redraws as read
            // without reloading.
            if (netBean.info.equals("成功设置已读")) {
               if(adapter!=null) {
                   adapter.setAllread(true);
                   adapter.notifyDataSetChanged();
               }
                if(mNoticAdapter!=null) {
                    mNoticAdapter.setAllread(true);
                    mNoticAdapter.notifyDataSetChanged();
                }
            }else if (netBean.info.equals("删除成功")) {//清空数据
                if(adapter!=null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                if(mNoticAdapter!=null) {
                    mNoticAdapter.getData().clear();
                    mNoticAdapter.notifyDataSetChanged();
                }
            }


        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }

}
