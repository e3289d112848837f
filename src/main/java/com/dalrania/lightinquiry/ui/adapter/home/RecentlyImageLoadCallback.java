package com.dalrania.lightinquiry.ui.adapter.home;

import com.squareup.picasso.Callback;

/**
 * Picasso callback of RecentlyAdapter's thumbnails. A load needs no further work from the adapter.
 */
class RecentlyImageLoadCallback implements Callback {
    private final RecentlyAdapter adapter;

    RecentlyImageLoadCallback(RecentlyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
