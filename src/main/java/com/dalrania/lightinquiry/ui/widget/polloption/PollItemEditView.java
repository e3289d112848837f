/*
 * An editable poll option row. init inflates its layout and binds the delete control, text input
 * and spacer. Tapping delete hides the whole row and posts UpdateOptionEvent. setShowState shows
 * either the delete control or the spacer, never both, and the row also exposes its hint and
 * current text.
 */
package com.dalrania.lightinquiry.ui.widget.polloption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.event.UpdateOptionEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;

public class PollItemEditView extends BaseWidget {

    @InjectView(R.id.poll_option_del)
    FrameLayout pollOptionDel;

    @InjectView(R.id.poll_option_input)
    EditText pollOptionInput;
    @InjectView(R.id.space_view)
    View spaceView;

    public PollItemEditView(Context context) {
        super(context);
    }

    public PollItemEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PollItemEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ButterKnife.inject must follow inflate, because the bound ids exist only in the inflated
     * layout.
     */
    @Override
    public void init(Context context) {
        View.inflate(context, R.layout.widget_poll_option_item, this);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.poll_option_del, R.id.poll_option_input})
    public void onClick(View view) {

        // Clicks on the input are bound too, but no case handles them, so they do nothing here.
        switch (view.getId()) {
            case R.id.poll_option_del:
                // The row is hidden with GONE rather than removed, so it stays a child of its
                // parent.
                setVisibility(GONE);
                BusProvider.getInstance().post(new UpdateOptionEvent());
                break;
        }

    }

    /**
     * 是否展示删除控件
     *
     * @param isShow
     */

    public void setShowState(boolean isShow) {
        // Delete visible means spacer gone, and the reverse, keeping the row's trailing space
        // filled either way.
        pollOptionDel.setVisibility(isShow ? VISIBLE : GONE);
        spaceView.setVisibility(isShow ? GONE : VISIBLE);
    }

    public void setHint(String hint) {
        pollOptionInput.setHint(hint);
    }

    public String getText() {
        // Returns the raw input, untrimmed; an empty field gives an empty string.
        return pollOptionInput.getText().toString();
    }
}
