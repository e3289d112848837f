/*
 * Passes the city request's error and response, unchanged, to CitySelectAty.onCityResponse, which
 * does all the checking. The private constructor leaves create as the only way to build one.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.CityRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;

/**
 * City list answer of CitySelectAty, handed to its onCityResponse.
 */
class CityResCallbacks implements NetHelper.NetCallback<CityRequest.CityRes> {
    private final CitySelectAty aty;

    private CityResCallbacks(CitySelectAty aty) {
        this.aty = aty;
    }

    static CityResCallbacks create(CitySelectAty aty) {
        return new CityResCallbacks(aty);
    }

    @Override
    public void onCompleted(VolleyError error, CityRequest.CityRes response) {
        aty.onCityResponse(error, response);
    }
}
