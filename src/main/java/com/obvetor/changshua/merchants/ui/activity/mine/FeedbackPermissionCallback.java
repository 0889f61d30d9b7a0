package com.obvetor.changshua.merchants.ui.activity.mine;

import android.content.pm.ActivityInfo;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.obvetor.linkage.merchants.R;

import app.permission.PermissionCallback;

import app.util.ImageLoaderProvider;

/**
 * 意见反馈界面 - 权限回调
 */
public class FeedbackPermissionCallback implements PermissionCallback {

  /**
   * Supplies maxImageCount, imageAdapter, the notice dialog and the result callback used below.
   */
  public final FeedbackActivity activity;

  public FeedbackPermissionCallback(FeedbackActivity activity) {
    this.activity = activity;
  }

  /**
   * PermissionHelper itself points the user to the settings here.
   */
  @Override
  public void onDeniedForever() {

  }

  @Override
  public void onDenied() {
      // On denial the user only sees a notice to enable camera and storage in settings. There is
      // no retry from here.
      activity.showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");

  }

  @Override
  public void onAllGranted() {
    // The adapter's current images are passed in as the existing selection, and results return to
    // an ImageResultCallback on that same adapter. Images only, up to activity.maxImageCount.
    // Camera and compression are on, and crop is off.
    PictureSelector.create(activity) // 进入相册
        .openGallery(PictureMimeType.ofImage()) // 只选图片
        .loadImageEngine(ImageLoaderProvider.getEngine()) // 图片加载引擎
        .theme(R.style.picture_white_style) // 主题样式
        .isWeChatStyle(false) // 是否开启微信图片选择风格 这里是禁用
        .isUseCustomCamera(false) // 是否使用自定义相机样式
        .setLanguage(0) // 设置语言
        .isPageStrategy(false) // 是否开启分页模式
        .setPictureStyle(null) // 动态自定义相册主题
        .setPictureCropStyle(null)
        .setPictureWindowAnimationStyle(null)
        .setRecyclerAnimationMode(-1)
        .isWithVideoImage(true) // 图片和视频是否可以同选
        .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
        .maxSelectNum(activity.maxImageCount) // 最大图片选择数量
        .minSelectNum(0) // 最小选择数量
        .maxVideoSelectNum(1) // 视频最大选择数量
        .imageSpanCount(4) // 每行显示个数
        .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回 这里是禁用
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置相册Activity方向
        .isOriginalImageControl(false) // 是否显示原图按钮 这里是禁用
        .selectionMode(2) // 选择模式
        .isSingleDirectReturn(true) // 单选模式下是否直接返回
        .previewImage(true) // 是否可预览图片
        .previewVideo(true) // 是否可预览视频
        .isCamera(true) // 是否显示拍照按钮
        .isZoomAnim(true) // 图片列表点击 缩放效果
        .enableCrop(false) // 是否裁剪
        .compress(true) // 是否压缩
        .synOrAsy(true) // 同步true或异步false 压缩
        .withAspectRatio(0, 0) // 裁剪比例
        .isGif(false) // 是否显示gif图片
        .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
        .circleDimmedLayer(false) // 是否圆形裁剪
        .showCropFrame(true) // 是否显示裁剪矩形边框
        .showCropGrid(true) // 是否显示裁剪矩形网格
        .openClickSound(false) // 是否开启点击声音
        .selectionData(activity.imageAdapter.getData()) // 传入已选图片
        .previewEggs(true) // 预览图片时 是否增强左右滑动图片体验
        .cutOutQuality(90) // 裁剪输出质量
        .minimumCompressSize(100) // 小于100kb的图片不压缩
        .forResult(activity.new PictureResultCallback(activity.imageAdapter)); // 结果
  }
}
