/*
 * Binds the sixteen views of FuelOrderDetailAty from its layout onto the activity's fields, after
 * BaseActivity's bindings, and sets all of them back to null on reset. Every lookup is required,
 * so the layout must contain each id with a view of the matching type.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class FuelOrderDetailAty$$ViewInjector<T extends FuelOrderDetailAty> extends BaseActivity$$ViewInjector<T>  {

  /**
   * super.inject runs first so BaseActivity's fields are set before these. If a view is absent or
   * of another type, findRequiredView or castView fails, and the quoted field name identifies the
   * binding that broke.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = (LinearLayout) finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.payCardNumber, "field 'payCardNumber'");
    target.payCardNumber = (TextView) finder.castView(view, R.id.payCardNumber, "field 'payCardNumber'");
    // The layout id payStatus is bound to the field payStatusTv, because the activity uses the
    // name payStatus for its PayStatus state.
    view = finder.findRequiredView(source, R.id.payStatus, "field 'payStatusTv'");
    target.payStatusTv = (TextView) finder.castView(view, R.id.payStatus, "field 'payStatusTv'");
    view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    target.orderNum = (TextView) finder.castView(view, R.id.orderNum, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.payCreateTime, "field 'payCreateTime'");
    target.payCreateTime = (TextView) finder.castView(view, R.id.payCreateTime, "field 'payCreateTime'");
    view = finder.findRequiredView(source, R.id.rechargeMoney, "field 'rechargeMoney'");
    target.rechargeMoney = (TextView) finder.castView(view, R.id.rechargeMoney, "field 'rechargeMoney'");
    view = finder.findRequiredView(source, R.id.rechargeCount, "field 'rechargeCount'");
    target.rechargeCount = (TextView) finder.castView(view, R.id.rechargeCount, "field 'rechargeCount'");
    view = finder.findRequiredView(source, R.id.rechargeDiscount, "field 'rechargeDiscount'");
    target.rechargeDiscount = (TextView) finder.castView(view, R.id.rechargeDiscount, "field 'rechargeDiscount'");
    view = finder.findRequiredView(source, R.id.disCountMoney, "field 'disCountMoney'");
    target.disCountMoney = (TextView) finder.castView(view, R.id.disCountMoney, "field 'disCountMoney'");
    view = finder.findRequiredView(source, R.id.payMoney, "field 'payMoney'");
    target.payMoney = (TextView) finder.castView(view, R.id.payMoney, "field 'payMoney'");
    view = finder.findRequiredView(source, R.id.needInvoice, "field 'needInvoice'");
    target.needInvoice = (TextView) finder.castView(view, R.id.needInvoice, "field 'needInvoice'");
    view = finder.findRequiredView(source, R.id.payTypeIcon, "field 'payTypeIcon'");
    target.payTypeIcon = (ImageView) finder.castView(view, R.id.payTypeIcon, "field 'payTypeIcon'");
    view = finder.findRequiredView(source, R.id.payTypeName, "field 'payTypeName'");
    target.payTypeName = (TextView) finder.castView(view, R.id.payTypeName, "field 'payTypeName'");
    view = finder.findRequiredView(source, R.id.rechargeConfirm, "field 'rechargeConfirm'");
    target.rechargeConfirm = (TextView) finder.castView(view, R.id.rechargeConfirm, "field 'rechargeConfirm'");
    view = finder.findRequiredView(source, R.id.waitPayLayout, "field 'waitPayLayout'");
    target.waitPayLayout = (LinearLayout) finder.castView(view, R.id.waitPayLayout, "field 'waitPayLayout'");
    view = finder.findRequiredView(source, R.id.payProgress, "field 'payProgress'");
    target.payProgress = (ProgressBar) finder.castView(view, R.id.payProgress, "field 'payProgress'");
  }

  /**
   * After reset every field here is null. FuelOrderDetailAty.setConfirmPayStyle checks
   * rechargeConfirm for null, so a pay-state update that arrives later, such as a delayed handler
   * message, does nothing instead of touching views that were cleared.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tipLayout = null;
    target.payCardNumber = null;
    target.payStatusTv = null;
    target.orderNum = null;
    target.payCreateTime = null;
    target.rechargeMoney = null;
    target.rechargeCount = null;
    target.rechargeDiscount = null;
    target.disCountMoney = null;
    target.payMoney = null;
    target.needInvoice = null;
    target.payTypeIcon = null;
    target.payTypeName = null;
    target.rechargeConfirm = null;
    target.waitPayLayout = null;
    target.payProgress = null;
  }
}
