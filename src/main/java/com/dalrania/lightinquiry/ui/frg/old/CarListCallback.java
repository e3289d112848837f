/*
 * Stores a successful reply's car list in HomeFrg_1.carList, then always asks the fragment to
 * choose its default car from that field.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.QueryCarsRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;

/**
 * The user's cars decide the default car shown in HomeFrg_1's toolbar.
 */
class CarListCallback implements NetHelper.NetCallback<QueryCarsRequest.Res> {
    private final HomeFrg_1 fragment;

    CarListCallback(HomeFrg_1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(VolleyError error, QueryCarsRequest.Res res) {
        if (res != null && res.code == 200 && res.data != null) {
            fragment.carList = res.data;
        }
        // This also runs on failure, with whatever carList held before, so the toolbar falls back
        // to the last good list or the field's initial value.
        fragment.updateDefaultCar(fragment.carList);
    }
}
