/*
 * Shows one of three message lists (comment messages, likes, or system messages) and offers
 * toolbar actions to clear the shown list or to mark all system messages as read. getBundleExtras
 * copies the intent's "title" extra onto the toolbar, and onCreate reads that toolbar title back
 * to pick the fragment, so it relies on the title having been set already. getToolBarRightObject
 * reads the same extra from the intent to choose between a delete button with a confirmation
 * dialog and a popup menu. Each bulk action sends a request bound to this activity with the
 * account id. On code 200 it posts MESSAGE_NOTIFY_ALL_MESSAGE and tells the matching fragment to
 * reload; otherwise it toasts the server message.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Event;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.net.request.DeleteAllMyClickLikeRequest;
import com.dalrania.lightinquiry.net.request.DeleteAllMySystemRequest;
import com.dalrania.lightinquiry.net.request.SighAllSystemMsgRequest;
import com.dalrania.lightinquiry.net.request.SystemMessageCommentDeleteAllRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.frg.menuleft.SystemMessageFrg;
import com.dalrania.lightinquiry.ui.frg.my.CommonMessageFrg;
import com.dalrania.lightinquiry.ui.frg.my.LikeMessageFrg;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.DensityUtils;

public class MessageAty extends BaseActivity {
    private static final int REQUEST_CODE_CHECK_PERMISSION = 1;
    /**
     * The fragments are created along with the activity and kept in fields, so the request
     * callbacks can tell the same instance that is on screen to reload.
     */
    CommonMessageFrg commonMessageFrg = new CommonMessageFrg();
    LikeMessageFrg likeMessageFrg = new LikeMessageFrg();
    SystemMessageFrg systemMessageFrg = new SystemMessageFrg();

    /**
     * Stays null until the first changeFragment call, so the first fragment requested is always
     * put in place.
     */
    private BaseFragment currentFragment;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "title" extra leaves the toolbar title null, and onCreate then shows no
        // fragment.
        mToolbar.setTitle(extras.getString("title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_message_target);

        // The comparison uses exact string equality. A title matching none of the three branches
        // leaves main_content empty.
        CharSequence title = mToolbar.getTitle();

        if (TextUtils.equals(title, "评论消息")) {
            changeFragment(commonMessageFrg);
        } else if (TextUtils.equals(title, "赞我的")) {
            changeFragment(likeMessageFrg);
        } else if (TextUtils.equals(title, "系统消息")) {
            changeFragment(systemMessageFrg);
        }
    }

    /**
     * 切换Fragment
     */
    public void changeFragment(BaseFragment targetFragment) {
        // Asking for the fragment that is already shown does nothing, which avoids a needless
        // replace transaction and reload.
        if (!targetFragment.equals(currentFragment)) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The class name is used as the tag, so each of the three fragments has a distinct
            // tag. commitAllowingStateLoss still commits after the state has been saved, but the
            // change may be lost if the activity is restored.
            transaction.replace(R.id.main_content, targetFragment, targetFragment.getClass().getName());
            transaction.commitAllowingStateLoss();
            currentFragment = targetFragment;
        }
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // The button choice comes from the intent rather than the toolbar, but both hold the same
        // "title" value.
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        if (TextUtils.equals(title, "评论消息") || TextUtils.equals(title, "赞我的")) {
            // 清空图标，弹出确认对话框
            return OnToolBarRightObject.getInstance(null, R.mipmap.navigationbar_del_nor, false, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final MaterialDialog materialDialog = new MaterialDialog(mContext);
                    materialDialog.setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setMessage("当前页的消息将被全部清空")
                            .setTitle("消息提示")
                            .setNegativeButton("否", v -> materialDialog.dismiss())
                            .setPositiveButton("是", v -> {
                                // The title is read again when the user clicks, to choose the
                                // request. The dialog is passed along so that the callback closes
                                // it only on success; on failure it stays open while the toast
                                // shows.
                                CharSequence currentTitle = mToolbar.getTitle();
                                if (TextUtils.equals(currentTitle, "评论消息")) {
                                    deleteAllMessageForCommonMsg(materialDialog);
                                } else if (TextUtils.equals(currentTitle, "赞我的")) {
                                    deleteAllMessageForClickLike(materialDialog);
                                }
                            });
                    materialDialog.show();
                }
            });
        } else {

            // 一键已读和清空
            return OnToolBarRightObject.getInstance("", R.mipmap.sys_msg_edit, false, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow(v, MessageAty.this);
                }
            });
        }
    }

    /**
     * Builds a full-screen popup with a mark-all-read entry and a clear-all entry. Tapping the
     * rl_main area outside them just closes the popup.
     */
    private void popWindow(View view, final Context context) {

        View popuView = View.inflate(context, R.layout.system_msg_popwindow, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popuView.setLayoutParams(layoutParams);
        final TextView allread = (TextView) popuView.findViewById(R.id.pop_allread);
        final TextView clear = (TextView) popuView.findViewById(R.id.pop_clear);

        final RelativeLayout rl_main = (RelativeLayout) popuView.findViewById(R.id.rl_main);

        final PopupWindow popupWindow = new PopupWindow(popuView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);


        // Both entries close the popup before sending their request, so the popup is never open
        // while the response arrives.
        allread.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            signAllSystemMsg();
        });
        clear.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // No dialog is involved on this path, so null is passed. deleteAllMessageForSystemMsg
            // checks for null before dismissing.
            deleteAllMessageForSystemMsg(null);
        });
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //点击空白区域见面体验
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        //点击外部可以关闭
        popupWindow.setOutsideTouchable(true);
        //设置可触摸
        popupWindow.setTouchable(true);
        // The negative y offset of 38 dp, converted to pixels for the screen density, moves the
        // popup up from the anchor's bottom edge so that it overlaps the toolbar button.
        popupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, -38.0F));
    }

    //一键已度
    private void signAllSystemMsg() {
        // Marks every system message of the current account as read on the server, then refreshes
        // the system-message list and any listener that shows counts.
        SighAllSystemMsgRequest request = new SighAllSystemMsgRequest();
        request.bind(this).setParam(new SighAllSystemMsgRequest.AnswerMyRes(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<SighAllSystemMsgRequest.AnswerMyRep>() {
                    @Override
                    public void onCompleted(VolleyError error, SighAllSystemMsgRequest.AnswerMyRep answerMyRep) {
                        // The VolleyError argument is not used. A null response gives no feedback,
                        // and a non-200 code toasts only when a message is present.
                        if (answerMyRep != null && 200 == answerMyRep.code) {
                            BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
                            // The reload goes to the kept systemMessageFrg instance, so the change
                            // is seen only if that fragment is the one on screen.
                            systemMessageFrg.getSystemMessageData(true);
                        } else {
                            if (answerMyRep != null && !TextUtils.isEmpty(answerMyRep.message)) {
                                Toast.makeText(MessageAty.this, "" + answerMyRep.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

    //赞我的
    final void deleteAllMessageForClickLike(final MaterialDialog materialDialog) {
        // The dialog is dismissed without a null check, so callers must pass the confirmation
        // dialog. Only the like page's confirm button calls this.
        DeleteAllMyClickLikeRequest request = new DeleteAllMyClickLikeRequest();
        request.bind(this).setParam(new DeleteAllMyClickLikeRequest.AnswerMyRes(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<DeleteAllMyClickLikeRequest.AnswerMyRep>() {
                    @Override
                    public void onCompleted(VolleyError error, DeleteAllMyClickLikeRequest.AnswerMyRep answerMyRep) {
                        if (answerMyRep != null && 200 == answerMyRep.code) {
                            BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
                            materialDialog.dismiss();

                            // Reloads the like list after the event, so this screen and other
                            // listeners both reflect the cleared state.
                            likeMessageFrg.getComments(true);
                        } else {
                            if (answerMyRep != null && !TextUtils.isEmpty(answerMyRep.message)) {
                                Toast.makeText(MessageAty.this, "" + answerMyRep.message, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    //系统消息清空
    private void deleteAllMessageForSystemMsg(final MaterialDialog materialDialog) {
        // Clears all system messages for the account. The dialog may be null here because the
        // popup path has none.
        DeleteAllMySystemRequest request = new DeleteAllMySystemRequest();
        request.bind(this).setParam(new DeleteAllMySystemRequest.AnswerMyRes(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<DeleteAllMySystemRequest.AnswerMyRep>() {
                    @Override
                    public void onCompleted(VolleyError error, DeleteAllMySystemRequest.AnswerMyRep answerMyRep) {
                        if (answerMyRep != null && 200 == answerMyRep.code) {
                            BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
                            if (materialDialog != null) {
                                materialDialog.dismiss();
                            }
                            systemMessageFrg.getSystemMessageData(true);
                        } else if (answerMyRep != null && !TextUtils.isEmpty(answerMyRep.message)) {
                            Toast.makeText(MessageAty.this, "" + answerMyRep.message, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    //评论消息清空
    final void deleteAllMessageForCommonMsg(final MaterialDialog materialDialog) {
        // Follows the same flow as the like delete, but uses a request whose parameter and result
        // types are Req and Res.
        SystemMessageCommentDeleteAllRequest request = new SystemMessageCommentDeleteAllRequest();
        request.bind(this).setParam(new SystemMessageCommentDeleteAllRequest.Req(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<SystemMessageCommentDeleteAllRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, SystemMessageCommentDeleteAllRequest.Res res) {
                        if (res != null && res.code == 200) {
                            BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
                            // As in the like case, the dialog closes only after a successful
                            // delete; a failed call leaves it open for another try.
                            materialDialog.dismiss();

                            commonMessageFrg.getComments(true);
                        } else if (res != null && !TextUtils.isEmpty(res.message)) {
                            Toast.makeText(MessageAty.this, "" + res.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
