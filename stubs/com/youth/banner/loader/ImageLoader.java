/* Stand-in for youth Banner 1.x's loader.ImageLoader: the app's subclass puts an image (URL, path or
   resource) into each banner page's ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
  public abstract void displayImage(Context context, Object path, ImageView imageView);
}
