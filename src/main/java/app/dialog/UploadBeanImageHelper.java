/*
 * Returns a Glide request for the bean's image URL with center cropping. Nothing loads until the
 * caller gives it a target.
 */
package app.dialog;

public final class UploadBeanImageHelper {
    public static com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> loadUploadBeanImage(com.obvetor.changshua.merchants.model.pojo.UploadImageBean bean, com.bumptech.glide.RequestManager requestManager) {
        return requestManager.load(bean.getImgUrl()).centerCrop();
    }
}
