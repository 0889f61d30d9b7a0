/*
 * Stand-in for ImagePreview (cc.shinichi.library, BigImageViewPager), which no registry serves
 * here. Written from the app's callers: a shared, reconfigurable preview setting (context, images,
 * first index, load strategy, a few switches); start() opens ImagePreviewActivity, which shows the
 * images one per page. The image entries are the tree's copy of the library's ImageInfo,
 * app.model.ImageUrls (thumbnail and origin URL).
 * Needs the manifest entry: <activity android:name="cc.shinichi.library.view.ImagePreviewActivity" />
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.model.ImageUrls;
import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {

    private static final String TAG = "ImagePreview";
    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef;
    private final List<ImageUrls> imageInfoList = new ArrayList<>();
    private int index;
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private boolean showCloseButton;
    private boolean enableUpDragClose;
    private boolean showErrorToast;

    public enum LoadStrategy {
        /** Only the origin image. */
        AlwaysOrigin,
        /** Only the thumbnail. */
        AlwaysThumb,
        /** Origin on Wi-Fi, thumbnail otherwise. */
        NetworkAuto,
        /** The library's default: the thumbnail first, the origin when asked for. */
        Default,
        /** Chosen by the library. */
        Auto
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        contextRef = new WeakReference<>(context);
        return this;
    }

    public List<ImageUrls> getImageInfoList() {
        return imageInfoList;
    }

    public ImagePreview setImageInfoList(List<ImageUrls> list) {
        imageInfoList.clear();
        if (list != null) {
            imageInfoList.addAll(list);
        }
        return this;
    }

    /** One image, given by its URL (used as origin and thumbnail). */
    public ImagePreview setImage(String image) {
        ImageUrls info = new ImageUrls();
        info.setOriginUrl(image == null ? "" : image);
        info.setThumbnailUrl(image == null ? "" : image);
        imageInfoList.clear();
        imageInfoList.add(info);
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public LoadStrategy getLoadStrategy() {
        return loadStrategy;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy == null ? LoadStrategy.Default : loadStrategy;
        return this;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public boolean isEnableUpDragClose() {
        return enableUpDragClose;
    }

    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public ImagePreview setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    /** The URL a page loads for an entry, per the load strategy. */
    public String urlFor(ImageUrls info) {
        String origin = info.getOriginUrl();
        String thumb = info.getThumbnailUrl();
        if (loadStrategy == LoadStrategy.AlwaysThumb) {
            return TextUtils.isEmpty(thumb) ? origin : thumb;
        }
        return TextUtils.isEmpty(origin) ? thumb : origin;
    }

    /** Opens the preview; needs a context and at least one image. */
    public void start() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        }
        if (imageInfoList.isEmpty()) {
            throw new IllegalArgumentException("Do you forget to call 'setImageInfoList(List<ImageInfo> imageInfoList)' ?");
        }
        if (index < 0 || index >= imageInfoList.size()) {
            Log.w(TAG, "index " + index + " out of range, showing the first image");
            index = 0;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
