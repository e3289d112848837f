/*
 * Adapts the banner's image loader to ImageLoadUtils center-crop loading; each path must be a
 * String.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoadUtils.loadImageCenterCrop(context, imageView, (String) path, 0);
    }
}
