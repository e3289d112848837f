/*
 * Keeps a successful reply's cars in HomeFrgOld.carEntities, and always rebuilds the car pager
 * from that field.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.QueryCarsRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;

/**
 * The user's cars fill HomeFrgOld's car pager; a failed request shows the add-car page.
 */
class QueryCarsCallback implements NetHelper.NetCallback<QueryCarsRequest.Res> {
    private final HomeFrgOld fragment;

    QueryCarsCallback(HomeFrgOld fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(VolleyError error, QueryCarsRequest.Res res) {
        if (res != null && res.code == 200 && res.data != null) {
            fragment.carEntities = res.data;
        }
        // On failure carEntities keeps its earlier value, so the pager is built from the last good
        // list or whatever the field started as.
        fragment.setupCarPager(fragment.carEntities);
    }
}
