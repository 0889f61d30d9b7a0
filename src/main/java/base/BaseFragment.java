/*
 * Base fragment that links an MVP presenter to its view, inflates and binds a layout, and offers a
 * loading dialog and a single-image picker. The lifecycle sets the order of calls: onCreate builds
 * the presenter and gives it a weak reference to this fragment; onCreateView inflates
 * getLayoutId(), binds views with ButterKnife and calls initView; onActivityCreated then calls
 * initData; onDestroy clears the reference. Subclasses supply the layout and the presenter and
 * override the two init hooks as needed.
 */
package base;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.language.LanguageConfig;
import com.obvetor.changshua.merchants.widget.CustomDialog;
import com.obvetor.linkage.merchants.R;

import app.util.ImageLoaderProvider;

import mvp.BasePresenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * T is the presenter type returned by createPresenter; subclasses must implement getLayoutId and
 * createPresenter.
 */
public abstract class BaseFragment<V, T extends BasePresenter> extends Fragment {
    /**
     * Null when createPresenter returns null; every use in this class checks for that.
     */
    public T presenter;
    /**
     * Non-null only while a dialog opened by showLoading has not yet been dismissed through
     * dismissLoading.
     */
    public CustomDialog loadingDialog;

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes repeated calls harmless no-ops.
            loadingDialog = null;
        }
    }

    /**
     * Opens a single-image gallery picker with cropping and compression, and the result returns to
     * onActivityResult with request code PictureConfig.CHOOSE_REQUEST. isFemaleCamera only toggles
     * the camera button.
     */
    public void openPicker(boolean isFemaleCamera){
        //图片选择
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoaderProvider.getImageEngine())
                .theme(R.style.picture_white_style)//设置主题样式不需要可以不设
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .setLanguage(LanguageConfig.CHINESE)//设置语言
                .isPageStrategy(false)//是否开启分页策略
                .setPictureStyle(null)// 动态自定义相册主题样式 PictureSelectorStyle
                .setPictureCropStyle(null)// 动态自定义裁剪主题样式 PictureCropParameterStyle
                .setPictureWindowAnimationStyle(null)// 自定义相册启动退出动画 PictureWindowAnimationStyle
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isWithVideoImage(true)//图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1) //最大图片选择数量 int
                .minSelectNum(1) //最小选择数量 int
                .maxVideoSelectNum(1) //视频最大选择数量
                .imageSpanCount(4) //每行显示个数 int
                .isReturnEmpty(false) //未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//相册页面屏幕方向
                .isOriginalImageControl(false) // 是否开启原图功能
                .selectionMode(PictureConfig.SINGLE)            // 单选 or 多选
                .isSingleDirectReturn(true)  //单选时是否直接返回
                .previewImage(true)         // 是否可预览图片
                .isCamera(isFemaleCamera)            // 是否显示拍照按钮
                .isZoomAnim(true) //是否开启缩放动画
                .enableCrop(true)
                .compress(true)         // 是否压缩
                .synOrAsy(true) //同步true或异步false 压缩
                .withAspectRatio(0, 0)             //裁剪比例
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(true)     // 裁剪框是否可拖拽  true or false
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false) // 是否开启点击声音
                .previewEggs(false) //预览图片时 是否增强左右滑动图片体验
                .cutOutQuality(90) // 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    public Dialog showLoading(String msg) {
        // Dismissing any open dialog first means loadingDialog tracks at most one dialog;
        // otherwise the earlier dialog would lose its only reference here and could no longer be
        // dismissed by dismissLoading.
        dismissLoading();
        View view = View.inflate(getActivity(), R.layout.dialog_waiting, null);
        // A null or empty message keeps the tip text that the dialog_waiting layout already
        // defines.
        if (!TextUtils.isEmpty(msg)) {
            TextView tvTip = view.findViewById(R.id.tvTip);
            tvTip.setText(msg);
        }
        loadingDialog = new CustomDialog(getActivity(), view, R.style.MyDialog);
        loadingDialog.show();
        // Non-cancelable, so back presses and outside taps do not close it; only dismissLoading
        // does.
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after onCreateView, so views bound there are already available to it.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // A weak reference lets the presenter reach this fragment without keeping it alive
            // once it is destroyed.
            presenter.viewReference = new WeakReference<>(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding before initView means the ButterKnife fields are already set when initView runs.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public abstract int getLayoutId();

    /**
     * Hook called once per created view, after binding; empty by default.
     */
    public void initView(View view) {

    }

    /**
     * Hook called from onActivityCreated; empty by default.
     */
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Clearing the reference and nulling the field stops the presenter from reaching this
            // fragment after destruction.
            Reference viewReference = (Reference) presenter.viewReference;
            if (viewReference != null) {
                viewReference.clear();
                presenter.viewReference = null;
            }
        }
    }

    /**
     * Called from onCreate before any view exists; may return null when no presenter is needed.
     */
    public abstract T createPresenter();
}
