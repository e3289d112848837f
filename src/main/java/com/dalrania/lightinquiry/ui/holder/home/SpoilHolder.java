/*
 * Shows one Spoil entry in a list row. When the row is tapped and the entry has a link, it opens a
 * SpoilDialog whose dismiss and text callbacks route back to dismissDialog and
 * dialCustomerService. The caller sets bean and fills the view fields, and dialog holds the most
 * recently created dialog.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Spoil;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.utils.SpoilDialog;

import me.grantland.widget.AutofitTextView;

public class SpoilHolder extends BaseHolder {

    /**
     * 图片
     */
    @InjectView(R.id.mImage)
    public ImageView mImage;
    /**
     * 标题
     */
    @InjectView(R.id.mTitle)
    public AutofitTextView mTitle;
    /**
     * 时间
     */
    @InjectView(R.id.mTime)
    public AutofitTextView mTime;
    /**
     * 描述
     */
    @InjectView(R.id.mDescribe)
    public AutofitTextView mDescribe;
    /**
     * 中奖码
     */
    @InjectView(R.id.mCode)
    public AutofitTextView mCode;

    public Spoil bean;

    public SpoilHolder(View itemView, boolean hasFooter) {
        super(itemView, hasFooter);
    }

    SpoilDialog dialog;

    @OnClick({R.id.main_contain})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.main_contain:
                // bean must be set before the first tap. TextUtils.isEmpty treats null and empty
                // links alike, so neither opens a dialog.
                if (!TextUtils.isEmpty(bean.hrefUrl)) {
                    dialog = new SpoilDialog(mContext, R.layout.item_dialog_spoil);
                    dialog.setOnDismissClickListener(this::dismissDialog);
                    dialog.setOntextclicklistener(this::dialCustomerService);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     * NEW_TASK lets this start from a non-Activity context.
     */
    final void dialCustomerService() {
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    final void dismissDialog() {
        // Acts on whichever dialog the last tap created.
        dialog.dismiss();
    }
}
