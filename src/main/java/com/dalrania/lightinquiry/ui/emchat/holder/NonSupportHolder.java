/*
 * Holder that binds no views of its own and uses BaseHolder's one-argument constructor.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;

import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class NonSupportHolder extends BaseHolder {
    public NonSupportHolder(View m) {
        super(m);
    }
}
