package com.dalrania.lightinquiry.ui.adapter.home;

import com.squareup.picasso.Callback;

/**
 * Picasso callback of MoreAdapter's thumbnails. A load needs no further work from the adapter.
 */
class MoreImageLoadCallback implements Callback {
    private final MoreAdapter adapter;

    MoreImageLoadCallback(MoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
