package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 兑换记录 list of the points detail screen. The screen hands it no records, so the list stays empty.
 */
public class ExchangeHistoryAdapter extends IntegralHistoryAdapter {

    public ExchangeHistoryAdapter(Context context) {
        super(context, new ArrayList<>());
    }
}
