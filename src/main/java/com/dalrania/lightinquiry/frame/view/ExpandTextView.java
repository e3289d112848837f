/*
 * Shows text cut to a maximum line count, with a toggle that expands or collapses it by changing
 * the TextView's max lines one line at a time while a ValueAnimator runs. A global-layout listener
 * reads the real line count after layout, works out how many animator units each extra line takes,
 * and decides whether the toggle is shown. A click disables the toggle until the animation's
 * update listener reaches its final branch, then flips isOpen and tells the optional
 * ExpandStateListener. release cancels started animators and detaches the layout listener.
 */
package com.dalrania.lightinquiry.frame.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

public class ExpandTextView extends LinearLayout {

    boolean isOpen = false;

    private ValueAnimator closeAnim;
    private ValueAnimator openAnim;
    public TextView textView;
    private View button;
    private ExpandStateListener listener;

    String TAG = "zgr";
    //最大文本行数
    int maxTextNum = 5;
    //展开时的起始值
    int start = 0;
    //展开时的终值，同时作为动画时长
    int end = 500;
    //每增减一行文本对应的动画值
    int duration = 1;
    //实际文本行数
    private int totalLine;
    //展开时文本动画
    int count = 1;
    //闭合时文本动画
    int count2 = 1;
    //onGlobalLayout调动次数，9次之前为初始化文本
    int flag_count = 1;

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ImageView bottomImage;

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.expand_text_layout, this);
        textView = (TextView) findViewById(R.id.text_contanier);
        bottomImage = (ImageView) findViewById(R.id.bottom_image);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandTextView);
        try {
            // etv_animDuration is both the animator's value range and its duration in ms.
            // etv_maxCollapsedLines is the collapsed line count.
            end = typedArray.getInt(R.styleable.ExpandTextView_etv_animDuration, end);
            maxTextNum = typedArray.getInt(R.styleable.ExpandTextView_etv_maxCollapsedLines, maxTextNum);
        } finally {
            typedArray.recycle();
        }
        // Both animators cover the same range over the same number of milliseconds; the close
        // animator runs from end down to start, which is 0.
        closeAnim = ValueAnimator.ofInt(end, start);
        closeAnim.setDuration(end);
        openAnim = ValueAnimator.ofInt(start, end);
        openAnim.setDuration(end);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        button = findViewById(R.id.expand_view);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is enabled again only in the final branch of the update listener, so
                // a second click cannot start another animation part way through.
                button.setEnabled(false);
                if (isOpen) {
                    closeAnim();
                } else {
                    openText();
                }
                // isOpen is flipped after the animation starts, so the listener receives the new
                // state.
                isOpen = !isOpen ? true : false;
                if (listener != null) {
                    listener.onExpandStateListener(isOpen);
                }
            }
        });
    }

    /**
     * 设置展开收起属性监听
     *
     * @param listener
     */
    public void setExpandStateListener(ExpandStateListener listener) {
        this.listener = listener;
    }

    boolean isInitTextView = true;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // flag_count runs from 1 to 9 in this branch, which covers the first nine layout
            // passes. Here the listener is removed only when the text has at least the maximum
            // number of lines.
            if (flag_count < 10) {
                flag_count++;
                totalLine = textView.getLineCount();
                if (totalLine - maxTextNum != 0) {
                    // Animator units per extra line. For example, end 500 with 9 lines and a
                    // maximum of 5 gives 500 / 4 = 125, so one line changes every 125 units. The
                    // check above keeps the divisor from being zero when the line count equals the
                    // maximum.
                    duration = end / (totalLine - maxTextNum);
                    if (totalLine >= maxTextNum) {
                        //假如最大显示行数少于实际文本行数，初始化按钮状态为可见、文本状态缩短状态
                        button.setVisibility(View.VISIBLE);
                        textView.setMaxLines(maxTextNum);
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            } else {
                // From the tenth pass on, the counter resets. The toggle is hidden when the text
                // fits and shown with the collapsed limit when it does not, and the listener is
                // removed unless the line count equals the maximum exactly.
                flag_count = 1;
                totalLine = textView.getLineCount();
                if (totalLine - maxTextNum != 0) {
                    duration = end / (totalLine - maxTextNum);
                    if (totalLine <= maxTextNum) {
                        Log.e(TAG, "onGlobalLayout: sdfasfafdasf");
                        button.setVisibility(View.GONE);
                        textView.setMaxLines(totalLine);
                    } else {
                        Log.e(TAG, "onGlobalLayout: 11111111111");
                        button.setVisibility(View.VISIBLE);
                        textView.setMaxLines(maxTextNum);
                    }
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        }
    };

    /**
     * 收起文本
     */
    private void closeAnim() {
        // The update listener is added on every collapse and removes itself in its final branch,
        // so listeners do not build up across toggles.
        closeAnim.start();
        closeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (value > 0) {
                    // Drops one more line each time (end - value) passes the next multiple of
                    // duration. With duration 125, value 370 and count2 1, 130 / 125 = 1, so max
                    // lines becomes totalLine - 1 and count2 becomes 2; the next drop needs value
                    // at or below 250.
                    if ((end - value) / (duration * count2) > 0) {
                        textView.setMaxLines(totalLine - count2);
                        count2++;
                    }
                } else {
                    count2 = 1;
                    textView.setMaxLines(maxTextNum);
                    closeAnim.removeAllUpdateListeners();
                    button.setEnabled(true);
                    bottomImage.setImageResource(R.mipmap.down);
                }
            }
        });

    }

    private void openText() {
        openAnim.start();
        openAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Adds one line each time value reaches the next multiple of duration. With
                // duration 125, value 260 and count 2, 260 / 250 = 1, so max lines becomes
                // maxTextNum + 2 and count becomes 3.
                if (value / (duration * count) > 0) {
                    textView.setMaxLines(maxTextNum + count);
                    count++;
                }
                // Finishes once every extra line has been counted or the animator reaches its end
                // value. It then shows all lines and resets count for the next expansion.
                if ((count >= (totalLine - maxTextNum)) || (value >= end - start)) {
                    openAnim.removeAllUpdateListeners();
                    textView.setMaxLines(totalLine);
                    count = 1;
                    button.setEnabled(true);
                    bottomImage.setImageResource(R.mipmap.upward);
                }

            }
        });
    }

    /**
     * Stops an expansion or collapse that has been started and detaches the layout listener, so
     * later layout passes no longer change the toggle or the line limit.
     */
    public void release() {
        if (closeAnim != null && closeAnim.isStarted()) {
            closeAnim.cancel();
        }
        if (openAnim != null && openAnim.isStarted()) {
            openAnim.cancel();
        }
        if (globalLayoutListener != null) {
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * The callback gets the state after the toggle, with true meaning expanded.
     */
    interface ExpandStateListener {
        /**
         * 回调展开收起状态(根据状态自行处理图片切换等)
         *
         * @param isExpanded true 是展开状态
         */
        void onExpandStateListener(boolean isExpanded);
    }
}
