/*
 * Builds the same kind of Glide request, but reads the URL from the DTO's nested data object,
 * which must be non-null.
 */
package app.dialog;

public final class UploadDtoImageHelper {
    public static com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> loadUploadDtoImage(com.obvetor.changshua.merchants.model.UploadimgDTO image, com.bumptech.glide.RequestManager requestManager) {
        return requestManager.load(image.getData().getImgUrl()).centerCrop();
    }
}
