/*
 * Reacts to the result of a permission request made for the user fragment, working through the
 * fragment's permissionDialog and bottomDialog fields. A denial shows the permission dialog with a
 * fixed message and a UserPermissionListener. A full grant replaces the bottom dialog with a new
 * one that offers camera capture with cropping or an album pick.
 */
package com.obvetor.changshua.merchants.rennefen.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.obvetor.linkage.merchants.R;

import app.picker.BottomDialog;
import app.picker.PermissionDialog;

import rennefen.listeners.UserPermissionListener;

import app.permission.PermissionCallback;

import resources.ResourceUtils;

public class UserPermissionCallback implements PermissionCallback {
    public final UserQBFragment fragment;

    public UserPermissionCallback(UserQBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeniedForever() {
    }

    @Override
    public void onDenied() {
        // The dialog is dismissed here and shown again below, so repeated denials reuse one dialog
        // instead of stacking copies; only the first denial creates it.
        if (this.fragment.permissionDialog != null) {
            this.fragment.permissionDialog.dialog.dismiss();
        }
        if (this.fragment.permissionDialog != null) {
            this.fragment.permissionDialog.contentView.setText("\u5728\u8bbe\u7f6e-\u5e94\u7528\u4e2d\u5f00\u542f\u76f8\u673a\u3001\u5b58\u50a8\u7a7a\u95f4\u5e94\u7528\u6743\u9650\uff0c\u4ee5\u786e\u4fdd\u529f\u80fd\u7684\u6b63\u5e38\u4f7f\u7528\uff01");
        } else {
            this.fragment.permissionDialog = new PermissionDialog(this.fragment.getActivity(),
                    "\u5728\u8bbe\u7f6e-\u5e94\u7528\u4e2d\u5f00\u542f\u76f8\u673a\u3001\u5b58\u50a8\u7a7a\u95f4\u5e94\u7528\u6743\u9650\uff0c\u4ee5\u786e\u4fdd\u529f\u80fd\u7684\u6b63\u5e38\u4f7f\u7528\uff01");
        }
        // The listener is set on every denial, so a reused or new dialog always gets one bound to
        // this fragment.
        this.fragment.permissionDialog.setOnBtnOnClickListener(new UserPermissionListener(this.fragment));
        this.fragment.permissionDialog.dialog.show();
    }

    @Override
    public void onAllGranted() {
        // Unlike the permission dialog, the bottom dialog is rebuilt on every grant. The old one
        // is dismissed first so it is not left showing after its reference is replaced.
        if (this.fragment.bottomDialog != null) {
            this.fragment.bottomDialog.dialog.dismiss();
        }
        this.fragment.bottomDialog = new BottomDialog(this.fragment.getActivity());
        this.fragment.bottomDialog.setOnBtnOnClickListener(new BottomDialog.BottomDialogListener() {
            @Override
            public void onCameraClick(View view) {
                Fragment userFragment = UserPermissionCallback.this.fragment;
                // The crop screen's colours come from the app's white, white and black colour
                // resources.
                PictureCropParameterStyle style = new PictureCropParameterStyle(
                        ResourceUtils.getColor(userFragment.getActivity(), R.color.app_color_white),
                        ResourceUtils.getColor(userFragment.getActivity(), R.color.app_color_white),
                        ResourceUtils.getColor(userFragment.getActivity(), R.color.app_color_black), true);
                // The camera is limited to images with cropping on, and 909 is the request code
                // under which the result returns to the fragment.
                PictureSelector.create(userFragment).openCamera(PictureMimeType.ofImage()).enableCrop(true)
                        .setPictureCropStyle(style).forResult(909);
            }

            @Override
            public void onPhotoAlbumClick(View view) {
                // The album path is handed to the fragment's openPicker, called with false.
                UserPermissionCallback.this.fragment.openPicker(false);
            }
        });
        this.fragment.bottomDialog.dialog.show();
    }
}
