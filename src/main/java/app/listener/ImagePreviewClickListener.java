/*
 * Opens a full-screen preview of a tapped image in one of five image lists on the thawing-request
 * screen. The tab index given at construction picks the adapter: 0 trade, 1 jiaoyiAdapter, 2 card,
 * 3 voucher, and any other value the scene list. Before the preview opens, the activity's
 * pendingType is set to a number from 1 to 5 that names the list. The preview is PictureSelector's
 * external preview over the adapter's current data, starting at the tapped position.
 */
package app.listener;

import android.content.pm.ActivityInfo;
import android.view.View;

import app.util.ImageLoaderProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.other.RequestingThawingActivity;
import com.obvetor.linkage.merchants.R;

import java.util.List;

public final class ImagePreviewClickListener implements OnItemClickListener {
    /**
     * Set once at construction, so each instance always previews the same list; values outside 0
     * to 3 fall through to the scene list.
     */
    public final int tabIndex;
    public final RequestingThawingActivity activity;

    @Override
    public final void onItemClick(View v, int position) {
        switch (tabIndex) {
            case 0: {
                List<LocalMedia> selectList = activity.tradeAdapter.getData();
                // An empty list opens nothing and leaves pendingType unchanged. A position beyond
                // the list size still throws IndexOutOfBoundsException from get.
                if (selectList.size() > 0) {
                    // For tabs 0 to 3, pendingType is the tab index plus one; for example, tab 2
                    // (card) stores 3. The default branch stores 5.
                    activity.pendingType = 1;
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    // The preview uses the default picture theme with no dynamic style, follows
                    // the device orientation, does not use the custom camera, and loads images
                    // through the shared loader instance; the whole list is passed so the user can
                    // swipe from the tapped item.
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style) // xml设置主题 不设置则使用默认
                            .setPictureStyle(null)// 动态自定义相册主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .isUseCustomCamera(false)
                            .loadImageEngine(ImageLoaderProvider.getInstance())
                            .openExternalPreview(position, selectList);
                }
                break;
            }
            case 1: {
                // Same steps as tab 0, reading jiaoyiAdapter and storing 2.
                List<LocalMedia> selectList = activity.jiaoyiAdapter.getData();
                if (selectList.size() > 0) {
                    activity.pendingType = 2;
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style) // xml设置主题 不设置则使用默认
                            .setPictureStyle(null)// 动态自定义相册主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .isUseCustomCamera(false)
                            .loadImageEngine(ImageLoaderProvider.getInstance())
                            .openExternalPreview(position, selectList);
                }
                break;
            }
            case 2: {
                // Same steps as tab 0, reading the card adapter and storing 3.
                List<LocalMedia> selectList = activity.cardAdapter.getData();
                if (selectList.size() > 0) {
                    activity.pendingType = 3;
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style) // xml设置主题 不设置则使用默认
                            .setPictureStyle(null)// 动态自定义相册主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .isUseCustomCamera(false)
                            .loadImageEngine(ImageLoaderProvider.getInstance())
                            .openExternalPreview(position, selectList);
                }
                break;
            }
            case 3: {
                // Same steps as tab 0, reading the voucher adapter and storing 4.
                List<LocalMedia> selectList = activity.voucherAdapter.getData();
                if (selectList.size() > 0) {
                    activity.pendingType = 4;
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style) // xml设置主题 不设置则使用默认
                            .setPictureStyle(null)// 动态自定义相册主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .isUseCustomCamera(false)
                            .loadImageEngine(ImageLoaderProvider.getInstance())
                            .openExternalPreview(position, selectList);
                }
                break;
            }

            default:
                // Reached for tab index 4 or any other value outside 0 to 3, including negatives.
                List<LocalMedia> selectList = activity.sceneAdapter.getData();
                if (selectList.size() > 0) {
                    activity.pendingType = 5;
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style) // xml设置主题 不设置则使用默认
                            .setPictureStyle(null)// 动态自定义相册主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .isUseCustomCamera(false)
                            .loadImageEngine(ImageLoaderProvider.getInstance())
                            .openExternalPreview(position, selectList);
                }
                break;
        }
    }

    /**
     * Only the activity reference is kept, so the adapter data is read as it stands at tap time,
     * not at construction.
     */
    public ImagePreviewClickListener(RequestingThawingActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }
}
