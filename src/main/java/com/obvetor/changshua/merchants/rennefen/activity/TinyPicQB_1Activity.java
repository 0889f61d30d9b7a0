/*
 * Collects three merchant-registration photos (storefront, cashier desk and business premises),
 * uploads each one, and passes their resource ids on to GetreadyQBActivity together with the ID
 * card values received from the previous step. A tap on one image sets imageTarget to 1, 2 or 3
 * and opens a permission dialog, whose confirm button requests camera and storage permissions
 * through TinyPicQB1CameraCallback. When an image comes back with resultCode 111, onActivityResult
 * hands its path to TradePresenter.loadPage. The upload reply reaches showResult, which stores the
 * resource id and shows the image in whichever slot imageTarget still names. The back key and the
 * title-bar back button both open an exit dialog that calls ActivityStack.finishAll.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.UploadDtoImageHelper;
import app.lifecycle.ActivityStack;
import app.presenter3.TradePresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import view.ErrorResultView;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.TinyPicQB1CameraCallback;
/**
 *
 * 门头 收银台 经营场所
 * 
 */
public class TinyPicQB_1Activity  extends BaseActivity implements ErrorResultView {
	public static final int DEFAULT_VALUE = 0;
	@BindView(butterknife.R.id.title)
	public TitlebarView titlebarView;

	@BindView(R.id.img_door_head)    // 门头照
	public ImageView img_door_head;

	@BindView(R.id.img_cashier_desk)	// 收银台
	public ImageView img_cashier_desk;

	@BindView(R.id.img_indoor_setting)	// 经营场所
	public ImageView img_indoor_setting;

	@BindView(R.id.btn_next)				// 下一步
	public Button btn_next;

	/**
	 * Photo slot the next upload fills: 0 none, 1 storefront, 2 cashier desk, 3 premises. onClick,
	 * onActivityResult and showResult all read it, so it must not change between picking a photo
	 * and receiving its upload reply.
	 */
	public int imageTarget = DEFAULT_VALUE;

	public int merchantMode;
	public String legalIdcardNo;
	public String legalIdcardName;
	/**
	 * These ids stay empty until an upload succeeds, and btn_next checks all three with
	 * TextUtils.isEmpty before moving on.
	 */
	public String doorHeadId = "";	// 门头照成功返回resourceId
	public String cashdeskId = ""; 	// 收银台
	public String indoorId = "";		// 经营场所
	public Dialog dialog;


	@Override
	public void initView() {

		// 设置状态栏白底黑字
		StatusBarHelper.setStatusBarColorAndDarkMode(this,true,R.color.white);

		// Registers this screen so that the exit dialog's ActivityStack.finishAll call also covers
		// it.
		ActivityStack.push(this);
		// These values are only carried through to the next screen; a missing merchantMode becomes
		// 0.
		merchantMode = getIntent().getIntExtra("merchantMode", DEFAULT_VALUE);
		legalIdcardNo = getIntent().getStringExtra("legalIdcardNo");
		legalIdcardName = getIntent().getStringExtra("legalIdcardName");


		titlebarView.setTitleSize(18);
		titlebarView.setLeftDrawable(R.mipmap.iback_black);
		titlebarView.setBackgroundResource(R.color.white);
		titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
		titlebarView.setTitle("注册商户");
		titlebarView.setOnViewClick(new TitlebarView.onViewClick() {

			@Override
			public void rightClick() {

			}

			@Override
			public void leftClick() {
				showExitDialog();
			}
		});

		btn_next.setText("下一步");
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_tinypic;
	}

	@Override
	public void hideLoading() {
		dismissWaitingDialog();
	}

	@Override
	public void showToast(String msg) {
		showWaitingDialog(msg);
	}

	@Override
	public void showResult(int what, String result) {
		// Only replies tagged 1 are handled; any other value is ignored.
		if (what == 1) {
			UploadimgDTO bean = JSON.parseObject(result,UploadimgDTO.class);
			// Code 1 counts as success. Any other code shows the server message as a toast and
			// leaves the slot's id unchanged.
			if (bean.getCode() == 1) {
				// 用哪个资源ID加载图片
				if (imageTarget == 1) {  	// 门头照
					doorHeadId = bean.getData().getResourceId();
					// Each branch runs the same load: the helper builds a Glide request from the
					// reply, which is cached fully on disk and drawn into that slot's ImageView.
					RequestBuilder requestBuilder = (RequestBuilder) UploadDtoImageHelper.loadUploadDtoImage(bean,Glide.with(this));
					((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_door_head);
				} else if(imageTarget == 2) {  // 收银台
					cashdeskId = bean.getData().getResourceId();
					RequestBuilder requestBuilder = (RequestBuilder) UploadDtoImageHelper.loadUploadDtoImage(bean,Glide.with(this));
					((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_cashier_desk);
				} else if(imageTarget == 3) {  // 经营场所
					indoorId = bean.getData().getResourceId();
					RequestBuilder requestBuilder = (RequestBuilder) UploadDtoImageHelper.loadUploadDtoImage(bean,Glide.with(this));
					((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_indoor_setting);
				}
			} else {
				ShortToast.showToast(activity,bean.getMessage());
			}
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A pick that returns without data stops here, before any upload.
		if (data == null) return;

		// Only result code 111 carries a file path. Types 13 and 3 are routed the same way,
		// mapping imageTarget 1, 2 and 3 to loadPage kinds 4, 7 and 6; for example, the cashier
		// desk (2) with type 3 calls loadPage(path, 7).
		if (resultCode == 111) {
			String path = data.getStringExtra("filePath");
			int imageType = data.getIntExtra("type",0);

			if (imageType == 13) {
				if (imageTarget == 1) { 		 // 门头照
					((TradePresenter) presenter).loadPage(path,4);
				} else if (imageTarget == 2) {   // 收银台
					((TradePresenter) presenter).loadPage(path,7);
				} else if (imageTarget == 3) {   // 经营场所
					((TradePresenter) presenter).loadPage(path,6);
				}
			} else if(imageType == 3) {
				if (imageTarget == 1) { 		 // 门头照
					((TradePresenter) presenter).loadPage(path,4);
				} else if (imageTarget == 2) {   // 收银台
					((TradePresenter) presenter).loadPage(path,7);
				} else if (imageTarget == 3) {   // 经营场所
					((TradePresenter) presenter).loadPage(path,6);
				}
			}
		}
	}


	@Override
	public void onError(String msg) {
		ShortToast.showToast(activity,msg);
	}


	@OnClick({R.id.img_door_head,
			R.id.img_cashier_desk,
			R.id.img_indoor_setting,
			R.id.btn_next})
	public void onClick(View v) {
		// Rapid repeat taps are dropped before any slot is set or any validation runs.
		if(ClickDebounce.isQuickRepeat()){
			return;
		}
		switch (v.getId()) {
			case R.id.img_door_head:	// 门头照
				// Set before the dialog opens so the later result and upload reply land in this
				// slot.
				imageTarget = 1;
				showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
				break;

			case R.id.img_cashier_desk:		// 收银台
				imageTarget = 2;
				showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
				break;

			case R.id.img_indoor_setting:	// 经营场所
				imageTarget = 3;
				showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
				break;

			case R.id.btn_next:				// 下一步

				// Checks run in the order storefront, cashier desk, premises; the first missing
				// photo shows its toast and stops the step.
				if (TextUtils.isEmpty(doorHeadId)) {
					ShortToast.showToast(activity, "请上传门头照");
					return;
				}
				if (TextUtils.isEmpty(cashdeskId)) {
					ShortToast.showToast(activity, "请上传收银台照");
					return;
				}
				if (TextUtils.isEmpty(indoorId)) {
					ShortToast.showToast(activity, "请上传经营场所照");
					return;
				}
				// Forwards the ID card values, the merchant mode and the three resource ids as
				// extras.
				IntentBuilder builder = IntentBuilder.with(this);
				builder.getExtras().putString("legalIdcardNo",legalIdcardNo);
				builder.getExtras().putString("legalIdcardName",legalIdcardName);
				builder.getExtras().putInt("merchantMode",merchantMode);
				builder.getExtras().putString("storeFrontId",doorHeadId); 		// 门头照
				builder.getExtras().putString("storeCashdeskId",cashdeskId); 	// 收银台照
				builder.getExtras().putString("storeIndoorId",indoorId);		// 经营场所照
				builder.targetClass = GetreadyQBActivity.class;
				builder.start();

				break;
		}
	}


	@Override
	public BasePresenter createPresenter() {
		return new TradePresenter();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event opens the dialog, and returning true keeps the activity
		// open. Held-key repeats fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			showExitDialog();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public final void showExitDialog() {
		// A new dialog is built on each call and stored in the field so the button listeners can
		// dismiss it.
		dialog = new Dialog(this,R.style.DialogTheme);
		View view = View.inflate(this,R.layout.dialog_basic,null);
		dialog.setContentView(view);
		// Not cancelable, so only the two buttons close it.
		dialog.setCancelable(false);
		DialogWindowLayoutHelper.applyWindowLayout(dialog,Gravity.CENTER, R.style.main_menu_animStyle,
				WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.show();

		Button btnCancel = view.findViewById(R.id.btn_cancel);
		Button btnOk = view.findViewById(R.id.btn_ok);
		TextView txRule = view.findViewById(R.id.tv_content);
		txRule.setText("只差最后一步就完成商户注册了，是否退出？");
		btnOk.setOnClickListener(new SingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				dialog.dismiss();
				// Confirming leaves the whole registration flow through ActivityStack.finishAll.
				ActivityStack.finishAll();
			}
		});

		btnCancel.setOnClickListener(new SingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public final void showPermissionDialog(String content) {
		// A local dialog, kept separate from the exit dialog field.
		Dialog dialog = new Dialog(this, R.style.DialogTheme);
		View view = View.inflate(this, R.layout.dialog_permission, null);
		dialog.setContentView(view);
		dialog.setCancelable(false);
		DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER,
				R.style.main_menu_animStyle,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

		TextView txRule = view.findViewById(R.id.tx_rule);
		TextView txOk = view.findViewById(R.id.tv_ok);
		txRule.setText(content);
		// Permissions are requested only after the user confirms; the callback receives this
		// activity and "4".
		txOk.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new TinyPicQB1CameraCallback(this, "4"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
	}

}
