/*
 * Overlay layout that inflates net_view_layout into itself and shows at most one of four child
 * views (progress, error, exception, empty) to reflect a network request's state. Every public
 * state method passes four flags to changeViewVisiable, which sets each child to VISIBLE or GONE.
 * Only showSuccessView also hides the widget itself.
 */
package com.dalrania.lightinquiry.frame.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;

public class BaseWidgetView extends RelativeLayout {


    /**
     * Private flags for show and hide, turned into View.VISIBLE or View.GONE in
     * changeViewVisiable.
     */
    private int VIEW_SHOW = 0;
    private int VIEW_GONE = 1;

    private ProgressBar progrss;
    private View netError;
    private View netException;
    private View netNull;


    public BaseWidgetView(Context context) {
        super(context);
        initLayout(context);
    }

    public BaseWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public BaseWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below can find them; every constructor runs this.
        View.inflate(context, R.layout.net_view_layout, this);
        progrss = (ProgressBar) findViewById(R.id.progrss);
        netError = findViewById(R.id.net_error);
        netException = findViewById(R.id.net_exception);
        netNull = findViewById(R.id.net_null);

    }


    public void showLoadingView() {
        changeViewVisiable(VIEW_SHOW, VIEW_GONE, VIEW_GONE, VIEW_GONE);

    }

    public void hideLoadingView() {
        changeViewVisiable(VIEW_GONE, VIEW_GONE, VIEW_GONE, VIEW_GONE);
    }

    /**
     * The third flag controls the net_exception view, so an error shows net_exception while
     * net_error stays hidden.
     */
    public void showErrorView() {
        changeViewVisiable(VIEW_GONE, VIEW_GONE, VIEW_SHOW, VIEW_GONE);
    }


    public void showSuccessView() {
        changeViewVisiable(VIEW_GONE, VIEW_GONE, VIEW_GONE, VIEW_GONE);
        // The widget itself becomes GONE. The other state methods only change the children, so the
        // widget stays hidden after this call until its visibility is set back elsewhere.
        setVisibility(GONE);
    }

    public void showNullView() {
        changeViewVisiable(VIEW_GONE, VIEW_GONE, VIEW_GONE, VIEW_SHOW);
    }

    private void changeViewVisiable(int progress_state, int net_error_state,
                                    int net_exception_state, int net_null_state) {
        progrss.setVisibility(progress_state == VIEW_SHOW ? View.VISIBLE
                : View.GONE);
        netError.setVisibility(net_error_state == VIEW_SHOW ? View.VISIBLE
                : View.GONE);
        netException.setVisibility(net_exception_state == VIEW_SHOW ? View.VISIBLE
                : View.GONE);
        netNull
                .setVisibility(net_null_state == VIEW_SHOW ? View.VISIBLE
                        : View.GONE);

    }

}
