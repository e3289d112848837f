/*
 * Builds and shows the app's pop-up dialogs: a bottom-sheet map chooser, a bottom sheet around a
 * caller's view, exit and car-authentication prompts, a loading indicator, a confirm prompt, a
 * list of text items, a year/month wheel picker and a single-list wheel picker, plus a static
 * gender popup. Each instance holds one Dialog in the field dialog, and every instance method
 * draws into it. show() and setContentView() dismiss it and build a new one. The other methods
 * create it only when it is null and otherwise swap in new content and window attributes. The
 * wheel pickers keep their current selections in instance fields that the wheel listeners write
 * and the Done buttons read.
 */
package com.dalrania.lightinquiry.ui.widget.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.my.CarCertification;
import com.dalrania.lightinquiry.ui.view.MapDialogView;
import com.dalrania.lightinquiry.ui.view.loopview.LoopView;
import com.dalrania.lightinquiry.ui.view.manager.SkinManager;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.recyclerViewUtils.DividerItemDecoration;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {

    /**
     * 上下文
     */
    private final Context context;
    /**
     * 屏幕显示对象
     */
    private final Display  display;
    /**
     * 系统的dialog对象
     */
    private Dialog      dialog;
    /**
     * 地图代码回调对象
     */
    private final OnEventListener cb;
    /**
     * 轮子滚动下标
     */
    private int             index;
    /**
     * 年份index
     */
    private int             yearIndex;

    // 回调接口
    public interface OnEventListener {
        // 本地地图
        void toLocalMap();

        // 跳转到其他地图APP
        void toOtherMapApp(String appName);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public DialogUtil(Context context, OnEventListener cb) {
        this.context = context;
        // The default display is read once here; its width later sizes the bottom sheets and the
        // centred prompts.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.cb = cb;
    }

    /**
     * 底部选择地图弹出框
     */
    private DialogUtil builder(final OnEventListener cb) {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.MapDialog);
        // The map chooser view reports its own height through getCurHeight(), which is used below
        // as the window height.
        MapDialogView view = new MapDialogView(context);
        view.setClickCallback(new MapDialogView.ClickCallback() {
            // 取消回调
            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }

            // 进入本地地图
            @Override
            public void toLocalMap() {
                // The outer listener is told first and the sheet is closed after. Both steps are
                // null-guarded, so a null listener still lets the sheet close.
                if (cb != null) cb.toLocalMap();
                if (dialog != null) dialog.dismiss();
            }

            // 跳转到其他地图APP
            @Override
            public void toOtherMapApp(String appName) {
                if (cb != null) cb.toOtherMapApp(appName);
                if (dialog != null) dialog.dismiss();
            }
        });
        // 定义Dialog布局和参数

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Anchored to the bottom at full display width, with the height taken from the view, so
        // the sheet's size follows its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.height = view.getCurHeight();
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * 底部弹出自定义内容框
     */
    private DialogUtil builderDet(View view) {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.MapDialog);

        // 定义Dialog布局和参数

        dialog.setContentView(view);
        // Unlike the map chooser, this sheet closes on a touch outside it, and its height is fixed
        // at 400 dp whatever the size of the content view.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.height = DensityUtils.dip2px(context, 400);
        dialogWindow.setAttributes(lp);
        return this;
    }


    /**
     * 显示Dialog
     */
    public void show() {
        // The map chooser is rebuilt on every call, replacing any dialog another method created.
        if (dialog != null) dialog.dismiss();
        // The listener given to the constructor is passed in here, so the cb parameter inside
        // builder always refers to that same object.
        builder(cb);
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setContentView(View view) {
        // The given view always gets a fresh bottom sheet, replacing any earlier dialog.
        if (dialog != null) dialog.dismiss();
        // An Android view can belong to only one parent. A view shown by an earlier call is
        // detached from its old dialog here, because adding it to the new dialog would otherwise
        // throw.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        builderDet(view);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The picker indexes are cleared on every dismiss, so the next picker starts at its first
        // item. The Done handlers read the indexes before calling this.
        yearIndex = 0;
        monthIndex = 0;
    }

    public void showExitDialog() {
        // The existing dialog is reused if there is one, and its content is replaced below. Only
        // the first use on an instance creates a new Dialog.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MapDialog);
        }
        View view = View.inflate(context, R.layout.widget_exit_dialog, null);
        TextView leftBtn = (TextView) view.findViewById(R.id.left_btn);
        TextView rightBtn = (TextView) view.findViewById(R.id.right_btn);

        // When any skin is active, both buttons get the alternate backgrounds; otherwise they keep
        // the layout's own backgrounds.
        if (SkinManager.getInstance(context).getCurSkin(null) != null) {
            leftBtn.setBackgroundResource(R.drawable.exit_dialog_left_bg_newyear);
            rightBtn.setBackgroundResource(R.drawable.exit_dialog_right_bg_newyear);
        }
        leftBtn.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The left button closes the prompt and sends a broadcast with this action. setPackage
            // limits delivery to receivers inside this app's own package.
            Intent intent = new Intent();
            intent.setAction("exit_app_action");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        });
        rightBtn.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centred, with a 40 dp total margin and a fixed 200 dp height. For example, if dip2px
        // turns 40 into 120 pixels on a 1080-pixel-wide display, the width is 960 pixels.
        lp.width = display.getWidth() - DensityUtils.dip2px(context, 40);
        lp.height = DensityUtils.dip2px(context, 200);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 显示Loading对话框
     *
     * @param cancelListener
     */
    public void showLoading(DialogInterface.OnCancelListener cancelListener) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MapDialog);
        }
        View view = View.inflate(context, R.layout.widget_loadding_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The cancel listener stays attached to the shared dialog, but only passes a cancel on
        // while the loading view is still its content. Touch-outside cancel is off here, so only the
        // back key cancels the loading dialog.
        dialog.setOnCancelListener(d -> {
            if (view.getParent() != null && cancelListener != null) cancelListener.onCancel(d);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Both dimensions wrap the spinner layout, so the loading box is only as large as its
        // content.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * 弹出删除记录框
     *
     * @param title    标题
     * @param info     提示内容
     * @param listener 确定按钮的点击事件
     */
    public void showDialog(int title, int info, View.OnClickListener listener) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MapDialog);
        }
        View view = View.inflate(context, R.layout.dialog_car_clear_record, null);
        TextView clearTit = (TextView) view.findViewById(R.id.dialog_title_tv);
        TextView clearInfo = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView clearCancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView clearSure = (TextView) view.findViewById(R.id.dialog_sure);

        clearTit.setText(title);
        clearInfo.setText(info);

        // Cancel goes through dismiss(), which also clears the picker indexes.
        clearCancel.setOnClickListener(v -> dismiss());
        // The caller's listener is the only action on confirm. Nothing here closes the dialog on
        // that click.
        clearSure.setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * RecyclerView的Adapter
     */
    class TxtAdapter extends RecyclerViewAdapter<String> {

        /**
         * @param recyclerView
         */
        public TxtAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dialog_no_title_btn);
        }

        @Override
        protected void fillData(ViewHolderHelper viewHolderHelper, int position, String model) {
            viewHolderHelper.setText(R.id.dialog_item_tv, model);
        }
    }

    /**
     * 显示弹窗对象
     *
     * @param dialogText 需要显示的文本数组
     * @param listener   按钮点击事件
     */
    public void showDialogItem(int[] dialogText, OnRVItemClickListener listener) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MapDialog);
        }
        View view = View.inflate(context, R.layout.dialog_item_no_title_btn, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dialog_recycler);
        // The list's height is set to one 45 dp row per entry, so three entries give 135 dp. The
        // dialog window then wraps this height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogText.length * DensityUtils.dip2px(context, 45));
        recyclerView.setLayoutParams(lp);
        final TxtAdapter mTxtAdapter = new TxtAdapter(recyclerView);
        recyclerView.setAdapter(mTxtAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        List<String> res = new ArrayList<>();
        for (int anInt : dialogText) {
            // Each int is treated as a string resource id and resolved in the given order, so list
            // positions match the positions in the array.
            res.add(context.getResources().getString(anInt));
        }

        // The click listener receives the adapter's item positions, which are the same as the
        // indexes in dialogText.
        mTxtAdapter.setOnRVItemClickListener(listener);
        mTxtAdapter.setDatas(res);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wlp);
        dialog.show();
    }


    /**
     * 日期选择回调接口
     */
    public interface OnYearMonthListener {
        void result(int year, int month);
    }

    /**
     * 月份index
     */
    private int monthIndex;

    /**
     * 显示日期选择框
     *
     * @param startYear 起始点的年
     * @param endYear   结束点的年
     * @param listener  回调接口
     */
    @SuppressWarnings("deprecation")
    public void showDialogYearMonth(int startYear, int endYear, OnYearMonthListener listener) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MapDialog);
        }
        View view = View.inflate(context, R.layout.dialog_data_layout, null);
        TextView loopDone = (TextView) view.findViewById(R.id.loop_done);
        LoopView loopYear = (LoopView) view.findViewById(R.id.loop_year);
        LoopView loopMonth = (LoopView) view.findViewById(R.id.loop_month);
        LinearLayout loopLayout = (LinearLayout) view.findViewById(R.id.loop_layout);
        LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) loopLayout.getLayoutParams();
        lllp.width = DensityUtils.getScreenW(context);
        loopLayout.setLayoutParams(lllp);

        DensityUtils.dip2px(context, 10);
        loopYear.setViewPadding(10, 0, 10, 0);
        loopMonth.setViewPadding(10, 0, 10, 0);

        // The selections are reset before the wheels are built, so each opening starts on the
        // first year and the first month.
        yearIndex = 0;
        monthIndex = 0;

        loopDone.setOnClickListener(v -> {
            // The year wheel lists startYear upward, so its index is an offset. With startYear 100
            // and yearIndex 3 the result is 103. monthIndex 0 maps to month 1.
            int yearSel = startYear + yearIndex;// 选中的年份
            int monthSel = (monthIndex + 1);// 选中的月份
            listener.result(yearSel, monthSel);
            // The callback runs before dismiss(), because dismiss() zeroes the indexes that were
            // just read into locals.
            dismiss();
        });

        //				获取年月的单位
        String unitYear = context.getResources().getString(R.string.year);
        String unitMonth = context.getResources().getString(R.string.month);

        final ArrayList<String> listMonth = new ArrayList<String>();
        // Twelve labels, "1" through "12", each followed by the localized month unit, so wheel
        // position i stands for month i + 1.
        for (int i = 1; i <= 12; i++) {
            listMonth.add(i + unitMonth);
        }
        loopMonth.setItems(listMonth);
        // Starts at position 0, since monthIndex was just reset.
        loopMonth.setInitPosition(monthIndex);
        loopMonth.setNotLoop();
        loopMonth.setTextSize(18);
        loopMonth.setListener(selected -> monthIndex = selected);


        final ArrayList<String> listYear = new ArrayList<String>();
        // Both ends are included, so startYear 100 and endYear 102 give three entries. If endYear
        // is less than startYear, the list is empty.
        for (int i = startYear; i <= endYear; i++) {
            listYear.add(i + unitYear);
        }
        loopYear.setNotLoop();
        loopYear.setItems(listYear);
        loopYear.setInitPosition(yearIndex);
        loopYear.setTextSize(18);
        // Each scroll stores the new position in the field, and the Done handler reads it from
        // there.
        loopYear.setListener(selected -> yearIndex = selected);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        wlp.width = DensityUtils.getScreenW(context);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wlp);
        dialog.show();
    }

    public interface OnGenderListener {
        void result(String option);
    }

    public static void showGenderDialog(final Context context, View v, final OnGenderListener listener) {
        View popuView;//弹出按钮选择窗口的入口视图
        //初始化popuview界面
        popuView = LayoutInflater.from(context).inflate(R.layout.gender_select_popuwindow, null);
        // The last constructor argument makes the popup focusable, and it spans the full width at
        // the bottom of the window that holds the view v.
        final PopupWindow popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup is shown first and the click handlers are attached afterwards. No click can
        // arrive in between because both happen on the UI thread.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        List<View> views = new ArrayList<>();
        //按钮循环
        views.add(ButterKnife.findById(popuView, R.id.male));
        views.add(ButterKnife.findById(popuView, R.id.female));
        views.add(ButterKnife.findById(popuView, R.id.cancel));
        // ButterKnife passes each view's position in the list. 0 is the male button, 1 is female,
        // and 2 is cancel, which falls to the default case and only closes the popup.
        ButterKnife.apply(views, (ButterKnife.Action<View>) (view, index) -> {
            view.setOnClickListener(v1 -> {
                switch (index) {
                    case 0:
                        if (listener != null) {
                            listener.result("男");
                        }
                        break;
                    case 1:
                        if (listener != null) {
                            listener.result("女");
                        }
                        break;
                    default:
                        break;

                }
                // Every button, including cancel, closes the popup after any callback. The
                // isShowing check avoids dismissing a popup that has already closed.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });
        });
    }

    /**
     * Adds nothing of its own. Poll-data callers get the same result(String) method as gender
     * selection.
     */
    public interface OnDataListener extends OnGenderListener {

    }

    /**
     * 显示问题数据选择弹窗
     */
    public void showPollDataDialog(Context context, final List<String> listData, int selectIndex, final OnDataListener listener) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MapDialog);
        }
        View view = View.inflate(context, R.layout.dialog_poll_data_layout, null);
        TextView loopDone = (TextView) view.findViewById(R.id.loop_done);
        LoopView loopDay = (LoopView) view.findViewById(R.id.loop_day);
        LinearLayout loopLayout = (LinearLayout) view.findViewById(R.id.loop_layout);
        LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) loopLayout.getLayoutParams();
        lllp.width = DensityUtils.getScreenW(context);
        loopLayout.setLayoutParams(lllp);

        // The shared index field is seeded with the caller's choice, so pressing Done without
        // scrolling returns that item.
        index = selectIndex;
        loopDay.setNotLoop();
        loopDay.setItems(listData);
        loopDay.setInitPosition(selectIndex);
        loopDay.setTextSize(18);
        loopDay.setListener(selected -> {
            index = selected;
        });

        loopDone.setOnClickListener(v -> {
            // The index is clamped into the list before the lookup. With five items, a stored 7
            // becomes 4, and a negative value becomes 0.
            if (index < 0) {
                index = 0;
            }
            if (index >= listData.size()) {
                index = listData.size() - 1;
            }
            listener.result(listData.get(index));
            dismiss();
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        wlp.width = DensityUtils.getScreenW(context);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wlp);
        dialog.show();
    }

    public void carAuthDialog(int status) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MapDialog);
        }
        View view = View.inflate(context, R.layout.dialog_car_auth, null);
        TextView leftBtn = (TextView) view.findViewById(R.id.left_btn);
        TextView rightBtn = (TextView) view.findViewById(R.id.right_btn);
        Button button = (Button) view.findViewById(R.id.button);

        ImageView car_icon = (ImageView) view.findViewById(R.id.car_icon);
        TextView car_msg = (TextView) view.findViewById(R.id.car_msg);
        // Only statuses 0, 1 and 3 change the views. Status 1 swaps the two buttons for a single
        // button that only closes the prompt. 0 and 3 show the two-button form with different
        // icon, message and labels.
        switch (status) {
            case 0:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                car_icon.setImageResource(R.drawable.car_auth_not);
                car_msg.setText("认证车主才能与车友互动哦");
                leftBtn.setText("去认证");
                rightBtn.setText("去看看");
                break;
            case 1:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                car_icon.setImageResource(R.drawable.car_authing);
                car_msg.setText("认证正在审核中，请耐心等待");
                break;
            case 3:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                car_icon.setImageResource(R.drawable.car_auth_failed);
                car_msg.setText("认证审核未通过，请重新认证");
                leftBtn.setText("重新上传");
                rightBtn.setText("取消");
                break;
        }

        if (SkinManager.getInstance(context).getCurSkin(null) != null) {
            leftBtn.setBackgroundResource(R.drawable.exit_dialog_left_bg_newyear);
            rightBtn.setBackgroundResource(R.drawable.exit_dialog_right_bg_newyear);
        }
        button.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        leftBtn.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The left button closes the prompt before it starts the certification screen through
            // that class's startAty helper.
            CarCertification.startAty(context, CarCertification.class);
        });
        rightBtn.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Same centred sizing as the exit prompt: the display width minus 40 dp, and a fixed 200
        // dp height.
        lp.width = display.getWidth() - DensityUtils.dip2px(context, 40);
        lp.height = DensityUtils.dip2px(context, 200);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public interface OnActionListener {
        void normalQuestion();

        void pollQuestion();
    }
}
