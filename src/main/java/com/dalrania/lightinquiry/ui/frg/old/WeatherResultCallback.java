/*
 * Loads the reply's day weather picture into HomeFrg_1's weatherImageView with Picasso; the
 * picture is the only part of the reply that is used.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.WeatherRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.squareup.picasso.Picasso;

/**
 * Shows the city's weather picture in HomeFrg_1's toolbar.
 */
class WeatherResultCallback implements NetHelper.NetCallback<WeatherRequest.WeatherRes> {
    private final HomeFrg_1 fragment;

    WeatherResultCallback(HomeFrg_1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(VolleyError error, WeatherRequest.WeatherRes res) {
        // weatherImageView is checked as well, so a reply that arrives before the toolbar image
        // exists, or after detach, is ignored.
        if (res != null && res.code == 200 && res.data != null && fragment.getActivity() != null
                && fragment.weatherImageView != null) {
            // The default weather icon is shown while the picture loads and stays if the load
            // fails.
            Picasso.with(fragment.getActivity()).load(res.data.dayPictureUrl)
                    .placeholder(R.mipmap.ic_defaultweather_01)
                    .error(R.mipmap.ic_defaultweather_01).into(fragment.weatherImageView);
        }
    }
}
