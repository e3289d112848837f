package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 积分明细 list of the points detail screen. The screen hands it no records, so the list stays empty.
 */
public class IntegralParticularAdapter extends IntegralHistoryAdapter {

    public IntegralParticularAdapter(Context context) {
        super(context, new ArrayList<>());
    }
}
