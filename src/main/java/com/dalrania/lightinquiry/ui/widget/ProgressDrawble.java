/*
 * Shows a modal loading dialog with an animated spinner and an optional message, and keeps one
 * shared static instance for each context. getInstance hands out the cached dialog. show displays
 * it only while the owning activity is not finishing, and otherwise clears the cache. dismiss
 * notifies the registered OnDialogDismiss after closing.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

/**
 * 加载框
 */
public class ProgressDrawble extends Dialog {
	private View contentView;
	private TextView messageView;
	private ImageView spinnerView;
	private Context context;

	public interface OnDialogDismiss {
		public void onDismiss();
	}

	/**
	 * Stays null unless it is set, and dismiss then skips the callback.
	 */
	private OnDialogDismiss dismissListener;

	/**
	 * 取消夹的时候获取参数接口
	 * 
	 * @return
	 */
	public OnDialogDismiss getOnDialogDismiss() {
		return dismissListener;
	}

	/**
	 * 关闭加载框时传递实参接口
	 * 
	 * @param dismissLitener
	 *            点击监听事件接口对象
	 */
	public void setOnDialogDismiss(OnDialogDismiss dismissLitener) {
		this.dismissListener = dismissLitener;
	}

	/**
	 * 滑条动画
	 */
	AnimationDrawable spinnerAnimation;

	public static ProgressDrawble instance;

	/**
	 * 获取dialog实例
	 * 
	 */
	public static ProgressDrawble getInstance(Context context) {
		// The cached dialog is returned while it belongs to the context passed in.
		// A new dialog is built while instance is null or was built for another context.
		if (instance == null || instance.context != context) {
			instance = new ProgressDrawble(context);
		}
		return instance;
	}

	/**
	 * The context must be an Activity because show casts it. Touching outside does not close the
	 * dialog, but cancelling (back key) does.
	 */
	public ProgressDrawble(Context context) {
		super(context, R.style.DialogTheme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#50000000")));

		setCanceledOnTouchOutside(false);

		setCancelable(true);

		this.context = context;

		contentView = getLayoutInflater().inflate(
				R.layout.pd_dialog_progress, null);
		messageView = (TextView) contentView
				.findViewById(R.id.textview_message);

		spinnerView = (ImageView) contentView
				.findViewById(R.id.imageview_progress_spinner);
		spinnerView.setImageResource(R.anim.pd_round_spinner_fade);
		// The cast requires pd_round_spinner_fade to inflate as an AnimationDrawable, or
		// construction throws ClassCastException.
		spinnerAnimation = (AnimationDrawable) spinnerView.getDrawable();
		spinnerAnimation.start();

		setContentView(contentView);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	@Override
	public void dismiss() {
		// The listener runs after the window closes, on every dismiss, including dismisses caused
		// by cancel.
		super.dismiss();

		if (null != dismissListener) {
			dismissListener.onDismiss();
		}
	}

	@Override
	public void show() {
		// When the activity is finishing, nothing is shown and the cached instance is dropped, so
		// the next getInstance call builds a new dialog.
		if (!((Activity) context).isFinishing()) {
			super.show();
		} else
			instance = null;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Posts on every focus change, whether focus is gained or lost.
		spinnerView.post(new SpinnerRunnable(this));
	}

}
