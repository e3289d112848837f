/*
 * Vertical LinearLayout that turns vertical drags into resize requests for an animated view
 * reached through OnAnimListener. onInterceptTouchEvent uses raw screen coordinates to decide
 * whether a move is vertical enough to take from the children: downward when isFirstTop is true,
 * upward while the view is above its minimum height. Once this layout owns the gesture,
 * onTouchEvent passes each move to handleActionMoveNewAnim, which sends per-move deltas to
 * pullDown or pushUp, kept between the minimum height and scale times the full height. On release,
 * handleActionUpOrCancelNewAnim may call refresh. Both paths share the Y anchors, which are reset
 * to -1 between gestures.
 */
package com.dalrania.lightinquiry.ui.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.utils.async.Log;

public class RefreshLayout extends LinearLayout {

    private static final String TAG = RefreshLayout.class.getSimpleName();

    private OnAnimListener mAnimListener;

    /**
     * Raw screen coordinates where the gesture started, used only for the intercept decision; -1
     * means not yet recorded.
     */
    private float mInterceptTouchDownX = -1;
    private float mInterceptTouchDownY = -1;

    /**
     * View-relative Y anchors for onTouchEvent: mRefreshDownY marks where the owned drag began and
     * mRefreshMoveDownY the previous move's Y; -1 means unset.
     */
    private int mRefreshDownY = -1;
    private int mRefreshMoveDownY = -1;

    /**
     * When false, both touch handlers defer entirely to LinearLayout.
     */
    private boolean isCanAnim = true;

    /**
     * Multiplier on getAnimViewHeight: the animated view may stretch to 1.5 times its height, and
     * a release refreshes after a drag of 0.6 times that limit.
     */
    private float scale = 1.5F;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept;
        if (!isCanAnim) {
            isIntercept = super.onInterceptTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mInterceptTouchDownX = ev.getRawX();
                    mInterceptTouchDownY = ev.getRawY();

                    // A new gesture clears anchors left by one that never reached up or cancel, so
                    // onTouchEvent re-anchors on its first event.
                    if (mRefreshDownY != -1) {
                        mRefreshDownY = -1;
                        mRefreshMoveDownY = -1;
                    }
                    Log.d(TAG + "SKY_Down_2", "DownY = " + mRefreshDownY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    //重置
                    mRefreshDownY = -1;
                    mRefreshMoveDownY = -1;

                    mInterceptTouchDownX = -1;
                    mInterceptTouchDownY = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // If this down was not recorded here, the first move becomes the reference
                    // point instead.
                    if (mInterceptTouchDownX == -1) {
                        mInterceptTouchDownX = (int) ev.getRawX();
                    }
                    if (mInterceptTouchDownY == -1) {
                        mInterceptTouchDownY = (int) ev.getRawY();
                    }

                    final int iDY = (int) (ev.getRawY() - mInterceptTouchDownY);
                    // Horizontal or equal motion, e.g. dx 30 and dy 30, goes to the default
                    // handling so children keep their sideways scrolls.
                    if (Math.abs(ev.getRawX() - mInterceptTouchDownX) >= Math.abs(iDY)) {
                        isIntercept = super.onInterceptTouchEvent(ev);
                        return isIntercept;
                    }
                    if (mAnimListener != null) {
                        Log.d(TAG + "SKY_inTouch", "iDY = " + iDY + ", curH = " + mAnimListener.getAnimViewCurHeight());
                        if (iDY > 0) { //处理下拉push
                            // A downward drag is taken only when isFirstTop reports true;
                            // otherwise the children keep it.
                            if (mAnimListener.isFirstTop()) {
                                return true;
                            }
                        } else if (iDY < 0) { //处理上推pull
                            // An upward drag goes back to the children once the current height is
                            // within 1 px of the minimum, e.g. current 101 with minimum 100; above
                            // that the layout takes it to shrink the view.
                            if (mAnimListener.getAnimViewCurHeight() - 1 <= mAnimListener.getAnimMinHeight()) {
                                isIntercept = super.onInterceptTouchEvent(ev);
                                return isIntercept;
                            } else {
                                Log.d(TAG + "SKY_inTouCh", "push _ up");
                                return true;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Down, up, cancel and moves not claimed above fall through to LinearLayout's default
            // decision.
            isIntercept = super.onInterceptTouchEvent(ev);
        }
        return isIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handleResult;
        // Without a listener there is nothing to resize, so the gesture is handled as a plain
        // LinearLayout.
        if (!isCanAnim || mAnimListener == null) {
            handleResult = super.onTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mRefreshDownY = (int) event.getY();
                    Log.d(TAG + "SKY_Down", "DownY = " + mRefreshDownY);
                    // Consuming the down keeps the rest of the gesture coming to this view when no
                    // child took it.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    handleResult = handleActionMoveNewAnim(event);
                    if (handleResult) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handleResult = handleActionUpOrCancelNewAnim(event);
                    if (handleResult) {
                        return true;
                    }
                    break;
            }
            // Events that neither helper consumes, including moves with no net drag, reach
            // LinearLayout.
            handleResult = super.onTouchEvent(event);
        }
        return handleResult;
    }

    /**
     * Sends upCancel on every release. For a net downward or zero drag with the view at or above
     * full height, it sends pullDown(-9999) and calls refresh once the drag reaches 0.6 of the
     * stretched limit: a full height of 200 gives 200 × 1.5 × 0.6 = 180 px. Only that branch
     * consumes the event and clears the anchors.
     */
    private boolean handleActionUpOrCancelNewAnim(MotionEvent event) {
        boolean handleResult = false;
        mAnimListener.upCancel();
        // When an intercepted gesture delivered no down or move here, the release itself becomes
        // the anchor and the drag counts as zero.
        if (mRefreshDownY == -1) {
            mRefreshDownY = (int) event.getY();
        }
        int refreshDiffY = (int) event.getY() - mRefreshDownY;
        if (refreshDiffY >= 0) {
            if (mAnimListener.getAnimViewCurHeight() >= mAnimListener.getAnimViewHeight()) {
                mAnimListener.pullDown(-9999);
                Log.d(TAG + "SKY_refresh", "refresh11 pull down curH = " + mAnimListener.getAnimViewCurHeight() + ", refreshDiffY = " + refreshDiffY);
                if (refreshDiffY >= (mAnimListener.getAnimViewHeight() * scale) * 0.6F) {
                    mAnimListener.refresh();
                }
                mRefreshDownY = -1;
                mRefreshMoveDownY = -1;
                handleResult = true;
            }
        } else {
            // Upward releases always return false so LinearLayout handles them; outside the
            // minimum-to-full range upCancel is sent a second time.
            if (mAnimListener.getAnimViewCurHeight() >= mAnimListener.getAnimMinHeight() && mAnimListener.getAnimViewCurHeight() <= mAnimListener.getAnimViewHeight()) {
                handleResult = false;
            } else {
                mAnimListener.upCancel();
                handleResult = false;
            }
        }
        return handleResult;
    }

    /**
     * The direction comes from the total drag since the anchor, but the size change uses only the
     * distance since the previous move, so the view follows the finger step by step. On the first
     * move after anchoring both are zero, so it returns false.
     */
    private boolean handleActionMoveNewAnim(MotionEvent event) {
        if (mRefreshDownY == -1) {
            mRefreshDownY = (int) event.getY();
        }

        if (mRefreshMoveDownY == -1) {
            mRefreshMoveDownY = mRefreshDownY;
        }

        int refreshDiffYOld = (int) event.getY() - mRefreshDownY;
        int refreshDiffY = (int) event.getY() - mRefreshMoveDownY;
        mRefreshMoveDownY = (int) event.getY();
        Log.d(TAG + "SKY_move", "diffY = " + refreshDiffY + ", refreshDiffYOld = " + refreshDiffYOld + ", event.getY() = " + event.getY() + ", DownY = " + mRefreshDownY);
        if (refreshDiffYOld > 0) {
            // Downward: apply the delta if the result stays within the minimum and scale × full
            // height; if it would overshoot, send only the remainder. With full 200 the cap is
            // 300, so current 290 plus delta 20 becomes pullDown(10); at the cap, or below the
            // minimum, the move returns false.
            int tmpH = mAnimListener.getAnimViewCurHeight() + refreshDiffY;
            if (tmpH >= mAnimListener.getAnimMinHeight() && tmpH <= mAnimListener.getAnimViewHeight() * scale) {
                mAnimListener.pullDown(refreshDiffY);
                return true;
            } else if (tmpH > mAnimListener.getAnimViewHeight() * scale && mAnimListener.getAnimViewCurHeight() < mAnimListener.getAnimViewHeight() * scale) {
                mAnimListener.pullDown((int)(mAnimListener.getAnimViewHeight() * scale - mAnimListener.getAnimViewCurHeight()));
                return true;
            }
        } else if (refreshDiffYOld < 0) {
            // Upward: shrink by the delta while the result stays at or above the minimum,
            // otherwise by the negative gap to it, e.g. minimum 100, current 110 and delta -30
            // give pushUp(-10). The move is consumed even when the view already sits at the
            // minimum.
            int tmpH = mAnimListener.getAnimViewCurHeight() + refreshDiffY;
            Log.d(TAG + "SKY_move", "diffY = " + refreshDiffY + ", tmpH = " + tmpH + ", curH = " + mAnimListener.getAnimViewCurHeight());
            if (tmpH >= mAnimListener.getAnimMinHeight()) {
                mAnimListener.pushUp(refreshDiffY);
            } else if (mAnimListener.getAnimViewCurHeight() > mAnimListener.getAnimMinHeight()) {
                mAnimListener.pushUp(mAnimListener.getAnimMinHeight() - mAnimListener.getAnimViewCurHeight());
            }
            return true;
        }

        return false;
    }

    /**
     * 关闭动画
     */
    public void closeAnim() { isCanAnim = false;}

    /**
     * 打开动画
     */
    public void openAnim() { isCanAnim = true;}

    /**
     * Until a listener is set, drags pass through to LinearLayout untouched.
     */
    public void setOnAnimListener(OnAnimListener listener) {
        mAnimListener = listener;
    }

    /**
     * As used here, heights are in pixels, and pullDown and pushUp receive signed deltas on the
     * current height. The move handler adds each delta to getAnimViewCurHeight, so that value must
     * reflect earlier deltas by the next move.
     */
    public interface OnAnimListener {
        int getAnimViewHeight();
        int getAnimViewCurHeight();
        int getAnimMinHeight();
        void pullDown(int curY);
        void pushUp(int curY);
        void upCancel();
        void refresh();
        boolean isFirstTop();
        void stopPushUp();
    }
}
