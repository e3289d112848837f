/*
 * Chat row holder that adds an optional timestamp TextView to BaseHolder; its view injector binds
 * that field.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class BaseEMHolder extends BaseHolder {
    @Optional
    @InjectView(R.id.timestamp)
    public TextView timestamp;

    public BaseEMHolder(View m, boolean isReceive) {
        super(m, isReceive);
    }

    /**
     * May return null when the row layout has no timestamp view, because the field is optional.
     */
    public TextView getTimestampView() {
        return timestamp;
    }
}
