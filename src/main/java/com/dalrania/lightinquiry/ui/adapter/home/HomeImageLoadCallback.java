package com.dalrania.lightinquiry.ui.adapter.home;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

/**
 * A thumbnail starts at scale 0 and grows to full size once Picasso has loaded it.
 */
class HomeImageLoadCallback implements Callback {
    private final HomeAdapter adapter;
    private final ImageView imageView;

    HomeImageLoadCallback(HomeAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        adapter.scaleUp(imageView);
    }

    @Override
    public void onError() {
    }
}
