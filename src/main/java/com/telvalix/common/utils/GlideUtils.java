/*
 * Wraps Glide requests for ImageViews with placeholders, error images and shape transforms, and
 * clears Glide's caches. Each load method builds one request on Glide.with(context) and targets
 * the given view; the rounded, circle and bottom-rounded variants differ only in the transform
 * they apply. BottomRoundedCorners is a custom BitmapTransformation whose equals, hashCode and
 * disk cache key all depend on radius, so Glide keeps cached results apart for each radius.
 */
package com.telvalix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Image loading through Glide. url may also be a local file path.
 */
public class GlideUtils {
    /**
     * defaultResId shows while loading and when the load fails.
     */
    public static void loadImageWithDefaultDrawable(Context context, String url, @DrawableRes int defaultResId, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }

    /**
     * Unlike loadImageWithDefaultDrawable, this request sets no error drawable.
     */
    public static void loadImageWithPlaceholder(Context context, String url, @DrawableRes int placeholderResId, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderResId))
                .into(imageView);
    }

    /**
     * Center-cropped with all corners rounded by radius pixels.
     */
    public static void loadImageInRoundCircle(Context context, String url, ImageView imageView, @DrawableRes int defaultResId, int radius) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // view rather than on an image that cropping would then cut.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                        .placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }

    /**
     * Cropped to a circle.
     */
    public static void loadImageInCircle(Context context, String url, @DrawableRes int defaultResId, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }

    /**
     * The drawable resId with only its bottom corners rounded by radius pixels.
     */
    public static void loadImageInBottomRoundCircleDrawable(Context context, ImageView imageView, @DrawableRes int resId, int radius) {
        Glide.with(context).load(resId)
                .apply(new RequestOptions().transform(new BottomRoundedCorners(radius)))
                .into(imageView);
    }

    /**
     * asBitmap decodes to a single Bitmap, so an animated image shows only its first frame.
     */
    public static void loadImageAsBitmap(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).into(imageView);
    }

    /**
     * Clears Glide's memory cache (call on the main thread) and, on a new thread, its disk cache.
     */
    public static void clearAllCache(Context context) {
        Glide glide = Glide.get(context);
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the disk step runs on its own thread.
        glide.clearMemory();
        new Thread(glide::clearDiskCache).start();
    }

    /**
     * Rounds only the bottom two corners by drawing the source bitmap through a shader in a
     * rounded rect, then refilling the top band.
     */
    private static final class BottomRoundedCorners extends BitmapTransformation {
        private static final String ID = "com.telvalix.common.utils.GlideUtils.BottomRoundedCorners";
        private final int radius;

        BottomRoundedCorners(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the source bitmap's own width and height.
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            // Glide's pool hands back a cleared bitmap, so corners left undrawn stay transparent
            // once alpha is enabled.
            result.setHasAlpha(true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A clamped shader paints the source's own pixels at matching coordinates, so each
            // shape drawn below works as a mask over the image.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Canvas canvas = new Canvas(result);
            // Example: with radius 20 on a 100x60 bitmap, this curves all four corners, then the
            // rect over 0..100 by 0..20 refills the top band, leaving only the bottom corners
            // curved; min keeps that band inside a bitmap shorter than radius.
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            // Square the top corners again.
            canvas.drawRect(0, 0, width, Math.min(radius, height), paint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Equality by radius alone lets Glide treat two instances with the same radius as the
            // same transform when it builds memory cache keys.
            return o instanceof BottomRoundedCorners && ((BottomRoundedCorners) o).radius == radius;
        }

        @Override
        public int hashCode() {
            // The hash must agree with equals: an equal radius gives an equal hash.
            return ID.hashCode() * 31 + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key is the ID text followed by the radius, for example ID plus "12";
            // changing ID or the radius gives a new key, so earlier cached results are not reused.
            messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
        }
    }
}
