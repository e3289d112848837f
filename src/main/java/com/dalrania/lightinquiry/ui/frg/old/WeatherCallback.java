/*
 * Fills HomeFrgOld's weather card from a successful reply. The weather, pm25, temperature and the
 * two wash fields go into text views, and Picasso loads the day picture into pic.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.WeatherRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.squareup.picasso.Picasso;

/**
 * Writes the city's weather into HomeFrgOld's weather card; other replies keep the card.
 */
class WeatherCallback implements NetHelper.NetCallback<WeatherRequest.WeatherRes> {
    private final HomeFrgOld fragment;

    WeatherCallback(HomeFrgOld fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(VolleyError error, WeatherRequest.WeatherRes res) {
        // The fragment must still be attached. A failed reply, missing data or a detached fragment
        // leaves every view in the card unchanged.
        if (res != null && res.code == 200 && res.data != null && fragment.getActivity() != null) {
            fragment.windView.setText(res.data.weather);
            fragment.airView.setText(res.data.pm25);
            fragment.temperatureView.setText(res.data.temperature);
            fragment.washZsView.setText(res.data.washZS);
            fragment.washDesView.setText(res.data.washDes);
            // If the day picture fails to load, the bundled default weather icon is shown in its
            // place.
            Picasso.with(fragment.getActivity()).load(res.data.dayPictureUrl)
                    .error(R.mipmap.ic_defaultweather_01).into(fragment.pic);
        }
    }
}
