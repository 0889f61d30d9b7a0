/*
 * Reacts to the outcome of a permission request made from UserFragment. When every permission is
 * granted, it replaces any open photo-source bottom sheet with a new one: the camera button opens
 * the camera with cropping, and the album button calls selectPhotoAlbum(false). When permission is
 * denied, it shows a permission dialog, reusing the fragment's existing one if there is one. A
 * permanent denial does nothing.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.obvetor.linkage.merchants.R;

import app.picker.BottomDialog;
import app.picker.PermissionDialog;

import merchant.ui.listeners.UserActionListener;

import app.permission.PermissionCallback;

public class UserPermissionCallback implements PermissionCallback {
    public final UserFragment fragment;

    public UserPermissionCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeniedForever() {

    }

    @Override
    public void onAllGranted() {
        // The previous sheet is dismissed before the field is overwritten, so repeated grants do
        // not leave two sheets showing.
        if (fragment.pendingDialog != null) {
            fragment.pendingDialog.dialog.dismiss();
        }
        fragment.pendingDialog = new BottomDialog(fragment.getActivity());
        fragment.pendingDialog.setOnBtnOnClickListener(new BottomDialog.BottomDialogListener() {
            @Override
            public void onCameraClick(View v) {
                // 打开相机拍照并裁剪
                PictureCropParameterStyle style = new PictureCropParameterStyle(
                        ContextCompat.getColor(fragment.getActivity(), R.color.app_color_white),
                        ContextCompat.getColor(fragment.getActivity(), R.color.app_color_white),
                        ContextCompat.getColor(fragment.getActivity(), R.color.app_color_black), true);
                // The cropped picture is delivered back to the fragment's result handling under
                // request code 909.
                PictureSelector.create(fragment).openCamera(PictureMimeType.ofImage()).enableCrop(true)
                        .setPictureCropStyle(style).forResult(909);
            }

            @Override
            public void onPhotoAlbumClick(View v) {
                fragment.selectPhotoAlbum(false);
            }
        });

        fragment.pendingDialog.dialog.show();
    }

    @Override
    public void onDenied() {
        // An existing dialog is dismissed, given the same message again and shown once more, so a
        // repeat denial reuses one dialog instead of stacking a second.
        if (fragment.activityPresenter != null) {
            fragment.activityPresenter.dialog.dismiss();
        }
        if (fragment.activityPresenter != null) {

            fragment.activityPresenter.contentView.setText("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
        } else {
            fragment.activityPresenter = new PermissionDialog(fragment.getActivity(), "在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
        }
        // A fresh UserActionListener replaces the dialog's listener on every denial.
        fragment.activityPresenter.setOnBtnOnClickListener(new UserActionListener(fragment));
        fragment.activityPresenter.dialog.show();
    }
}
