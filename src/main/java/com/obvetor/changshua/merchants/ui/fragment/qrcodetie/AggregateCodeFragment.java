/*
 * Displays a merchant profile fetched by the presenter and lets the user preview its photos, open
 * a records screen, or request the update screen. initData asks for the profile, and showResult
 * receives answers told apart by type: 200 carries the profile JSON, and 100 carries a BasicDTO
 * that decides whether the update screen opens. The photo URLs from the profile are kept in fields
 * so a later tap on an image previews the same URL.
 */
package com.obvetor.changshua.merchants.ui.fragment.qrcodetie;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import app.model.ImageUrls;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.BasicDTO;
import com.obvetor.changshua.merchants.model.GScanCodeUpDataEcho;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpRecordActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpUpdataActivity;
import com.obvetor.linkage.merchants.R;

import app.event.EventPoster;

import app.listener.ListenerDispatcher;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.presenter.DictPresenter;

import app.util.IntentBuilder;
import util.ShortToast;

import view.SimpleResultView;

import java.util.ArrayList;
import java.util.List;

public class AggregateCodeFragment extends BaseFragment implements SimpleResultView {
	public static final int DEFAULT_TYPE = 0;
	@BindView(R.id.merchantAbbreviation)
	public TextView merchantAbbreviation;
	@BindView(R.id.ly_busiLicenseCode)
	public LinearLayout ly_busiLicenseCode;
	@BindView(R.id.busiLicenseCode)
	public TextView busiLicenseCode;
	@BindView(R.id.businessCategory)
	public TextView businessCategory;
	@BindView(R.id.address)
	public TextView address;
	@BindView(R.id.detailedAddress)
	public TextView detailedAddress;
	@BindView(R.id.img)
	public ImageView img;
	@BindView(R.id.img2)
	public ImageView img2;
	@BindView(R.id.img3)
	public ImageView img3;
	@BindView(R.id.img4)
	public ImageView img4;
	@BindView(R.id.ly_back)
	public LinearLayout ly_back;
	@BindView(R.id.btn_next)
	public LinearLayout btn_next;
	@BindView(R.id.ly_licensePicUrl)
	public LinearLayout ly_licensePicUrl;
	@BindView(R.id.ly_bottom)
	public LinearLayout ly_bottom;
	@BindView(R.id.refreshLayout)
	public SmartRefreshLayout refreshLayout;


	/**
	 * Last parsed profile; the four URL fields below stay null until a type 200 answer arrives.
	 */
	public GScanCodeUpDataEcho scanCodeData;
	public String storePhotoUrl;
	public String interiorPhotoUrl;
	public String cashierPhotoUrl;
	public String licensePicUrl;

	@Override
	public BasePresenter createPresenter() {
		return  new DictPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_aggregatecode_info;

	}

	@Override
	public void initData() {
		((DictPresenter) presenter).loadProfile();
	}

	@Override
	public void initView(View view) {
		refreshLayout.setEnableLoadMore(false);
		// Only pull-to-refresh is used, and the refresh callback goes to a ListenerDispatcher
		// built around this fragment.
		refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
	}


	@Override
	public void hideLoading() {
		dismissLoading();
	}

	@Override
	public void showResult(int type, String entity) {
		//基本信息响应
		if (type == 200) {
			// Only a type 200 answer ends the refresh spinner here; errors end it in onError.
			refreshLayout.finishRefresh();
			scanCodeData = JSON.parseObject(entity, GScanCodeUpDataEcho.class);
			if (scanCodeData != null) {
				merchantAbbreviation.setText(scanCodeData.getMerchantName());
				// Merchant type 1 hides the license number and license photo rows and shows the
				// bottom block; any other type shows them and hides it.
				if (scanCodeData.getMerchantType() == 1){
					ly_busiLicenseCode.setVisibility(View.GONE);
					ly_licensePicUrl.setVisibility(View.GONE);
					ly_bottom.setVisibility(View.VISIBLE);
				} else {
					ly_busiLicenseCode.setVisibility(View.VISIBLE);
					busiLicenseCode.setText(scanCodeData.getBusiLicenseCode());
					ly_licensePicUrl.setVisibility(View.VISIBLE);
					ly_bottom.setVisibility(View.GONE);
				}
				businessCategory.setText(scanCodeData.getMccName());
				// The address is set only when province, city and district are all non-empty,
				// joined with no separator; otherwise the view keeps its earlier text.
				if (!TextUtils.isEmpty(scanCodeData.getProvinceName()) && !TextUtils.isEmpty(scanCodeData.getCityName()) && !TextUtils.isEmpty(scanCodeData.getDistrictName())){
					address.setText(scanCodeData.getProvinceName() + scanCodeData.getCityName() + scanCodeData.getDistrictName());
				}

				detailedAddress.setText(scanCodeData.getAddressDetail());
				storePhotoUrl = scanCodeData.getStorePhotoUrl();
				interiorPhotoUrl = scanCodeData.getInteriorPhotoUrl();
				cashierPhotoUrl = scanCodeData.getCashierPhotoUrl();
				licensePicUrl = scanCodeData.getLicensePicUrl();
				// Glide loads each photo into its image view; onViewClicked reuses the same URLs.
				Glide.with(getActivity()).load(storePhotoUrl).into(img);
				Glide.with(getActivity()).load(interiorPhotoUrl).into(img2);
				Glide.with(getActivity()).load(cashierPhotoUrl).into(img3);
				Glide.with(getActivity()).load(licensePicUrl).into(img4);
			}
		}else if (type == 100) {
			BasicDTO basicDTO = JSON.parseObject(entity, BasicDTO.class);
			// Code 1 with data true opens the update screen, code 1 with data false shows a fixed
			// toast, and any other code shows the server's message.
			if (basicDTO.getCode() == 1){
				if (basicDTO.isData()){
					IntentBuilder builder = IntentBuilder.with(getActivity());
					builder.targetClass = ScanCodeUpUpdataActivity.class;
					builder.start();
				}else{
					ShortToast.showToast(getActivity(),"请勿频繁修改扫码提额资料，请次日修改");
				}
			}else {
				ShortToast.showToast(getActivity(), basicDTO.getMessage());
			}
		}

	}

	@Override
	public void showToast(String msg) {
		// The message goes into the loading dialog, not a toast, and hideLoading dismisses it.
		showLoading(msg);
	}

	@Override
	public void onError(String msg) {
		ShortToast.showToast(getActivity(), msg);
		refreshLayout.finishRefresh();
	}

	@OnClick({R.id.btn_next, R.id.ly_back, R.id.img, R.id.img2, R.id.img3, R.id.img4})
	public void onViewClicked(View view) {
		// ly_back opens the record screen, btn_next posts "toUpdateScanCode" on the default
		// EventBus, and each image previews its matching stored URL.
		switch (view.getId()) {
			case R.id.ly_back:
				IntentBuilder builder = IntentBuilder.with(getActivity());
				builder.targetClass = ScanCodeUpRecordActivity.class;
				builder.start();
				break;
			case R.id.btn_next:
				EventPoster.postMessage("toUpdateScanCode", EventBus.getDefault());
				break;
			case R.id.img:
				previewImage2(storePhotoUrl);
				break;
			case R.id.img2:
				previewImage2(interiorPhotoUrl);
				break;
			case R.id.img3:
				previewImage2(cashierPhotoUrl);
				break;
			case R.id.img4:
				previewImage2(licensePicUrl);
				break;
		}
	}

	// Opens the single image in the full-screen preview
	public final void previewImage2(String img_path) {
		// The preview gets a one-item list shown at index 0, with the close button and error toast
		// off and an upward drag set to close it.
		List<ImageUrls> list = new ArrayList<>();
		ImageUrls imageUrls = new ImageUrls();
		imageUrls.setOriginUrl(img_path);
		list.add(imageUrls);
		ImagePreview imagePreview = ImagePreview.getInstance();
		imagePreview.setContext(getActivity());
		imagePreview.setShowCloseButton(false);
		imagePreview.setLoadStrategy(ImagePreview.LoadStrategy.Auto);
		imagePreview.setShowErrorToast(false);
		imagePreview.setEnableUpDragClose(true);
		imagePreview.setIndex(0);
		imagePreview.setImageInfoList(list);
		imagePreview.start();
	}


}
