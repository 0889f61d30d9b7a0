/*
 * Hands one shared instance to the picture selector, which calls it to draw images by URL through
 * Glide. Grid and folder thumbnails are centre-cropped, and the plain load uses Glide's default
 * request. The variant with a callback draws into its own target so it can tell the caller when
 * loading starts and ends.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** The image engine of the picture selector: loads its images with Glide. */
public final class ImageLoaderProvider implements ImageEngine {

    private static ImageLoaderProvider instance;

    private ImageLoaderProvider() {
    }

    /**
     * Creates the single instance on first use; synchronized so that two threads calling at once
     * can't each create one.
     */
    public static synchronized ImageLoaderProvider getInstance() {
        if (instance == null) {
            instance = new ImageLoaderProvider();
        }
        return instance;
    }

    /** Same as {@link #getInstance()}. */
    public static ImageLoaderProvider getEngine() {
        return getInstance();
    }

    /** Same as {@link #getInstance()}. */
    public static ImageLoaderProvider getImageEngine() {
        return getInstance();
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loading is announced before the request starts. The failure path and the success path
        // below each hide it again, but a request cleared before finishing never does.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Glide calls this when it clears the request, so the placeholder replaces the
                // drawable Glide has released.
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // No error drawable is set on this request, so this may be null, which clears the
                // view.
                view.setImageDrawable(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setImageDrawable(resource);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Centre-crop fills the whole view and cuts off whatever overflows.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
