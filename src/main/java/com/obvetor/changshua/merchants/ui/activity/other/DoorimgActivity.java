/*
 * Shows a store's three photos (storefront, cashier desk, indoor) from URLs passed in the Intent,
 * and opens a full-screen preview when a photo is tapped. initView reads the URLs and loads the
 * thumbnails with Glide. OnClick picks the URL that matches the tapped view and passes it to
 * previewImage. The three URL fields link the loading done in initView to the later clicks.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.shinichi.library.ImagePreview;

import mvp.BasePresenter;
import app.util.ClickDebounce;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class DoorimgActivity extends BaseActivity {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.ly_type)
    public LinearLayout ly_type;

    /**
     * Review state from the Intent; -1 when the extra is absent. It only controls ly_type's
     * visibility.
     */
    public int examineState = -1;
    /**
     * The three photo URLs start empty but are replaced in initView by the Intent extras, which
     * are null if not supplied.
     */
    public String storeFrontPic = "";
    public String storeCashdeskPic = "";
    public String storeIndoorPic = "";

    @OnClick({R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting})
    public void OnClick(View v) {
        // Skips taps that ClickDebounce reports as quick repeats, so fast double taps do not open
        // two previews.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (v.getId()) {
            case R.id.img_door_head:
                previewImage(storeFrontPic);
                break;
            case R.id.img_cashier_desk:
                previewImage(storeCashdeskPic);
                break;
            case R.id.img_indoor_setting:
                previewImage(storeIndoorPic);
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen only displays photos and makes no requests, so it has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doorimg;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        examineState = getIntent().getIntExtra("examineState",-1);
        storeFrontPic = getIntent().getStringExtra("storeFrontPic");
        storeCashdeskPic = getIntent().getStringExtra("storeCashdeskPic");
        storeIndoorPic = getIntent().getStringExtra("storeIndoorPic");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("门店照");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // ly_type is visible only when examineState is 0; both -1 and any other value hide it.
        ly_type.setVisibility(examineState == 0 ? View.VISIBLE : View.GONE);
        // Caches both the source and the resized image on disk (DiskCacheStrategy.ALL), so
        // reopening the screen can reuse the downloaded photos.
        Glide.with(this).load(storeFrontPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);//门头照url地址
        Glide.with(this).load(storeCashdeskPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);//收银台照url地址
        Glide.with(this).load(storeIndoorPic).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);//室内照url地址
    }

    /**
     * 预览图片
     */
    public final void previewImage(String url) {
        // Configures the shared ImagePreview instance with this context and a single image, with
        // no close button, then starts the preview.
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(this);
        preview.setShowCloseButton(false);
        preview.setImage(url);
        preview.start();
    }
}
