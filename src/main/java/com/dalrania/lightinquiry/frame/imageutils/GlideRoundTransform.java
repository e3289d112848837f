/*
 * Glide transformation that draws the whole source bitmap with rounded corners, with the radius
 * given in dp and turned into pixels once at construction. The output keeps the source's size, and
 * the radius goes into the cache id.
 */
package com.dalrania.lightinquiry.frame.imageutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片变换，默认圆角 4dp
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    public GlideRoundTransform(Context context) {
        // With no size given, the corner is 4 dp.
        this(context, 4);
    }

    /** dp 为圆角大小 */
    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // dp to pixels: at density 3.0, 4 dp gives a radius of 12 px.
        radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Unlike the circle transform, nothing is cropped; the result has the source's full width
        // and height.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Pixels outside the rounded rectangle are never drawn, so the corners stay transparent.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The rounded radius is added to the id, so transforms of different sizes cache apart; for
        // example, 12 px gives the class name followed by 12.
        return getClass().getName() + Math.round(radius);
    }
}
