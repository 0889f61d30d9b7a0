/*
 * Gathers the images required for an unfreeze application, uploads them one at a time, and then
 * posts one apply request. The typeList intent extra picks which of five sections (types 1–5) are
 * shown and required. Each section has its own grid, ImageSelectAdapter, gallery launcher, result
 * listener, add listener and delete receiver, which keep its LocalMedia list matched to the
 * adapter. Submit checks the required types, clears uploadedImages and uploads every pick through
 * UploadPresenter. showIndexedResult collects the returned URLs; once their count equals all
 * picks, it sends auditId and the list, and a successful reply posts an EventBus message and
 * closes the screen.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import adapter.ImageSelectAdapter;

import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import app.dialog.TextAppendUtil;
import app.listener.ImagePreviewClickListener;
import app.listener.RequestingDismissClickListener;
import app.listener.RequestingPermissionCallback;
import app.presenter.UploadObserver;
import app.presenter.UploadPresenter;
import app.request.PostRequest;
import app.util.ImageLoaderProvider;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.manager.FullyGridLayoutManager;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FrozenModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import view.IndexedResultView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请解冻
 *
 */
public class RequestingThawingActivity extends BaseActivity implements IndexedResultView {

    /**
     * Shared literal 0. It is the starting value of pendingType and the zero argument to several
     * picker options such as setLanguage, minSelectNum and withAspectRatio.
     */
    public static final int ZERO = 0;
    /**
     * onCreate binds each of the five grids below to one adapter. rlv_img gets the type 1 (trade)
     * adapter, rlv_imgjiaoyi type 2, rlv_imgCard type 3, rlv_imgVoucher type 4 and rlv_imgScene
     * type 5. The field order here does not follow the type order.
     */
    @BindView(R.id.rlv_img)
    public RecyclerView rlv_img;
    @BindView(R.id.rlv_imgCard)
    public RecyclerView rlv_imgCard;
    @BindView(R.id.rlv_imgVoucher)
    public RecyclerView rlv_imgVoucher;
    @BindView(R.id.rlv_imgScene)
    public RecyclerView rlv_imgScene;
    @BindView(R.id.rlv_imgjiaoyi)
    public RecyclerView rlv_imgjiaoyi;
    /**
     * One adapter per image type. onCreate creates each one with its own pick action and add
     * listener, and its data is copied by reference into the matching list below whenever that
     * section changes.
     */
    public ImageSelectAdapter tradeAdapter;
    public ImageSelectAdapter jiaoyiAdapter;
    public ImageSelectAdapter cardAdapter;
    public ImageSelectAdapter voucherAdapter;
    public ImageSelectAdapter sceneAdapter;


    /**
     * Current picks for each type. The picker result, the add listener and the delete receiver
     * each replace the list rather than append to it. Submit reads these lists to check and
     * upload, and showIndexedResult adds up their sizes to know when every upload has replied.
     */
    public List<LocalMedia> tradeImages = new ArrayList<>();
    public List<LocalMedia> jiaoyiImages = new ArrayList<>();
    public List<LocalMedia> cardImages = new ArrayList<>();
    public List<LocalMedia> voucherImages = new ArrayList<>();
    public List<LocalMedia> sceneImages = new ArrayList<>();

    /**
     * Image entries built from successful upload replies, in the order the replies arrive. Submit
     * clears the list before starting uploads, so each round counts from zero.
     */
    public List<FrozenModel.ImgListDTO> uploadedImages = new ArrayList<>();
    /**
     * Limit for the voucher and scene sections (types 4 and 5). It is used as those adapters'
     * maxCount and as their picker's maxSelectNum; the other three sections are fixed at 1. The
     * counter texts for types 4 and 5 use a literal 5 and do not read this field.
     */
    public int maxSelectNum = 5;


    /**
     * Filled from the "remark" intent extra in initView and shown in tv_remark after a fixed
     * prefix.
     */
    public String remark; //描述
    /**
     * Filled from the "auditId" intent extra. It is sent unchanged as the auditId field of the
     * apply request.
     */
    public String auditId; //审核ID
    /**
     * Filled from the "typeList" intent extra. initView, the submit check and the upload loop all
     * iterate it directly, so the launching intent has to provide this list. A value outside 1–5
     * matches no branch in any of those loops and is skipped.
     */
    public List<Integer> typeList; //需上传的图片类型：1 承认交易说明 2 交易卡数字面 3 身份证头像面 4 交易服务凭证 5 商户场景图

    /**
     * Tapping it opens the template preview dialog built in initView.
     */
    @BindView(R.id.ly_tample_down)
    public LinearLayout ly_tample_down;//模版下载
    @BindView(R.id.tv_remark)
    public TextView tv_remark;//备注
    /**
     * Its click runs the required-type check first and starts uploads only if that check passes.
     */
    @BindView(R.id.ly_submit)
    public LinearLayout ly_submit;//提交所有审核的图片

    /**
     * The template dialog. A new one is assigned on each tap of ly_tample_down.
     */
    public Dialog previewDialog;
    public Bitmap bitmap = null;

    /**
     * Section containers. initView makes each one visible when its type number appears in
     * typeList: ly_trade 1, ly_jiaoyi 2, ly_card 3, ly_Voucher 4, ly_Scene 5.
     */
    @BindView(R.id.ly_trade)
    public LinearLayout ly_trade;
    @BindView(R.id.ly_jiaoyi)
    public LinearLayout ly_jiaoyi;
    @BindView(R.id.ly_card)
    public LinearLayout ly_card;
    @BindView(R.id.ly_Voucher)
    public LinearLayout ly_Voucher;
    @BindView(R.id.ly_Scene)
    public LinearLayout ly_Scene;

    /**
     * Type 1 counter in "picked/limit" form. Its add listener, result listener and delete receiver
     * all rewrite it.
     */
    @BindView(R.id.listNum)
    public TextView listNum;

    /**
     * Type 2 counter, written the same way as listNum with a limit of 1.
     */
    @BindView(R.id.jiaoyi_listNum)
    public TextView jiaoyi_listNum;

    /**
     * Type 3 counter, with a limit of 1.
     */
    @BindView(R.id.card_listNum)
    public TextView card_listNum;

    /**
     * Type 5 counter. Its texts end in "/5".
     */
    @BindView(R.id.scene_listNum)
    public TextView scene_listNum;
    /**
     * Type 4 counter. Its texts end in "/5".
     */
    @BindView(R.id.voucher_listNum)
    public TextView voucher_listNum;


    /**
     * Type number (1–5) that decides which delete receiver acts on a preview-delete broadcast. It
     * starts at ZERO, which matches no receiver. All five receivers hear the same action, so this
     * value is what limits a delete to a single section. The receivers only read it.
     */
    public int pendingType = ZERO;

    /**
     * Handles two kinds of network result. When code2 is 1, the response is one image upload for
     * type code; when code2 is 2, it is the apply reply. Upload entries pile up until their count
     * equals the total of all five pick lists, and only then is the apply request built and sent.
     * Example: 1 trade, 1 card and 2 voucher images give 4, so the request goes out on the fourth
     * successful upload reply.
     */
    @Override
    public void showIndexedResult(int code, int code2, String response) {
        if (code2 == 1) {
            // Parsed as an upload reply. data.getData().getImgUrl() is the address stored in the
            // new entry.
            UploadimgDTO data = JSON.parseObject(response, UploadimgDTO.class);
            // Only a code of 1 records the image. Any other code shows the server message and adds
            // no entry, so this reply cannot bring the count up to the total below.
            if (data.getCode() == 1) {

                // One element of imgList in the apply body: the type as a string plus the uploaded
                // URL.
                FrozenModel.ImgListDTO imgListDTO = new FrozenModel.ImgListDTO();

                // code uses the same 1–5 numbering the submit loop passes to uploadimg, and each
                // branch turns it into the matching string "1" to "5".
                if (code == 1) {
                    imgListDTO.setType("1");
                    imgListDTO.setUrl(data.getData().getImgUrl());
                } else if (code == 2) {
                    imgListDTO.setType("2");
                    imgListDTO.setUrl(data.getData().getImgUrl());
                } else if (code == 3) {
                    imgListDTO.setType("3");
                    imgListDTO.setUrl(data.getData().getImgUrl());
                } else if (code == 4) {
                    imgListDTO.setType("4");
                    imgListDTO.setUrl(data.getData().getImgUrl());
                } else if (code == 5) {
                    imgListDTO.setType("5");
                    imgListDTO.setUrl(data.getData().getImgUrl());
                }


                // The list keeps arrival order. Each entry carries its own type, so its position
                // does not tie it to a section.
                uploadedImages.add(imgListDTO);
                // The target is the sum of all five lists, not only the types in typeList. The
                // test is equality, so within one round it passes on the reply that brings the
                // counts level.
                if (uploadedImages.size() == (tradeImages.size() + jiaoyiImages.size() + cardImages.size() + voucherImages.size() + sceneImages.size())) {
                    // 所有图片上传完成后提交解冻申请
                    UploadPresenter uploadPresenter = (UploadPresenter) presenter;
                    // Request body {"auditId": ..., "imgList": [...]}; fastjson serializes the
                    // ImgListDTO entries when toJSONString runs.
                    JSONObject object = new JSONObject();
                    // auditId comes straight from the intent extra read in initView.
                    object.put("auditId", auditId);
                    object.put("imgList", uploadedImages);
                    // Posts the JSON body to FROZEN_APPLY_URL with the stored "cookie" preference
                    // as the cookie header and ObjectResponseConverter as the converter. The casts
                    // bring each chained builder result back to PostRequest. The observer is built
                    // around this activity's presenter cast to UploadPresenter.
                    PostRequestAdapter.adaptRequest(1,
                            (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi.FROZEN_APPLY_URL)
                                    .upJson(object.toJSONString()))
                                    .headers("cookie", PrefsHelper.getString("cookie")))
                                    .converter(new ObjectResponseConverter()))
                            .compose(RxSchedulersHelper.io_main()).subscribe(new UploadObserver(uploadPresenter));
                }

            } else {
                // Upload failure: the server message is shown and nothing is retried. The other
                // uploads of the round continue.
                ShortToast.showToast(RequestingThawingActivity.this, data.getMessage());
            }

        } else if (code2 == 2) {
            // Apply reply. Only the code and message of BaseModel are read.
            BaseModel data = JSON.parseObject(response, BaseModel.class);
            // A code of 1 counts as success; anything else shows the message and keeps the screen
            // open.
            if (data.getCode() == 1) {
                // Announces the successful resubmission on the default EventBus, with
                // "freezeResubmit" as the message text.
                EventBus.getDefault().post(new EventMessage("freezeResubmit"));

                // Confirmation toast shown just before the screen closes.
                ShortToast.showToast(RequestingThawingActivity.this, "提交成功，请耐心等待审核！");
                // The screen closes only on success. After a failure the picks stay in place, and
                // another submit starts a new upload round.
                finish();
            } else {
                ShortToast.showToast(RequestingThawingActivity.this, data.getMessage());
            }
        }

    }

    /**
     * Reads the intent extras, sets up the title bar, reveals the sections named in typeList,
     * shows the remark, and wires the template dialog and submit buttons. It iterates typeList
     * straight away, so it depends on that extra being present.
     */
    @Override
    public void initView() {
        // White status bar for this screen, set through the helper before any other view work.
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        // The extras are read once here. auditId and typeList are read again later, at submit time
        // and in the upload handler.
        remark = getIntent().getStringExtra("remark");
        auditId = getIntent().getStringExtra("auditId");
        // getIntegerArrayListExtra returns null when the extra is absent.
        typeList = getIntent().getIntegerArrayListExtra("typeList");

        // Title bar: 18 title size, back icon, white background and a fixed title text.
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setLeftDrawable(R.mipmap.iback_black);
        titlebar.setBackgroundResource(R.color.white);
        titlebar.setTitle("申请解冻");
        titlebar.setTitleColor(getResources().getColor(R.color.color_1d2129));
        // The left action closes the screen; the right action does nothing.
        titlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Each typeList value reveals one section. A repeated value changes nothing more, and a
        // value outside 1–5 reveals nothing.
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i) == 1) {
                ly_trade.setVisibility(View.VISIBLE);
            } else if (typeList.get(i) == 2) {
                ly_jiaoyi.setVisibility(View.VISIBLE);
            } else if (typeList.get(i) == 3) {
                ly_card.setVisibility(View.VISIBLE);

            } else if (typeList.get(i) == 4) {
                ly_Voucher.setVisibility(View.VISIBLE);

            } else if (typeList.get(i) == 5) {
                ly_Scene.setVisibility(View.VISIBLE);

            }

        }

        // Shows the remark after the fixed "备注：" prefix in tv_remark.
        TextAppendUtil.appendAndShow(new StringBuilder("备注："), remark, tv_remark);

        //下载模版
        ly_tample_down.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A new dialog is built on every tap. It is not cancelable, so the back key and
                // outside taps do not close it, and iv_cancel is the way to dismiss it.
                previewDialog = new Dialog(RequestingThawingActivity.this, R.style.DialogTheme);
                View dialogView = View.inflate(RequestingThawingActivity.this, R.layout.dialog_tampledwon, null);
                previewDialog.setContentView(dialogView);
                previewDialog.setCancelable(false);
                Window dialogWindow = previewDialog.getWindow();
                // Centered, with the menu animation style for showing and hiding.
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                Point outSize = new Point();
                getWindowManager().getDefaultDisplay().getSize(outSize);
                // Dialog width is 90% of the display width. For a 1080-pixel display that is
                // (int)(1080 × 0.9) = 972 pixels; the height stays as the layout sets it.
                lp.width = (int) (outSize.x * 0.9F);
                dialogWindow.setAttributes(lp);
                // Shown before the child views are looked up and filled. The views belong to
                // dialogView, which was inflated above, so the order does not affect the lookups.
                previewDialog.show();
                ImageView iv_cancel = dialogView.findViewById(R.id.iv_cancel);
                ImageView img = dialogView.findViewById(R.id.img);
                // Loads the fixed template image into the dialog, fitted inside the view and
                // cached on disk in both source and transformed forms, so later taps can reuse it.
                Glide.with(RequestingThawingActivity.this)
                        .load("https://oss.payment.example/file/%E6%8C%81%E5%8D%A1%E4%BA%BA%E7%A1%AE%E8%AE%A4%E4%BA%A4%E6%98%93%E6%89%BF%E8%AF%BA%E4%B9%A6_01.png")
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(img);

                // Row that saves the shown template; its listener is attached below.
                LinearLayout ll_wx_pyq = dialogView.findViewById(R.id.save);

                // Screen size in pixels, used for the manual measure that follows.
                DisplayMetrics dm = new DisplayMetrics();
                //获取屏幕宽高的方法
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                //宽度
                int widthPixels = dm.widthPixels;
                //高度
                int heightPixels = dm.heightPixels;

                // Forces a size onto img outside the normal layout pass. It is first laid out at
                // full screen size, then measured with exactly the screen width and at most 10000
                // pixels of height, then laid out again at the measured size. On a 1080-pixel-wide
                // screen the width becomes 1080. This gives the view concrete bounds before it is
                // handed to the save listener.
                img.layout(0, 0, widthPixels, heightPixels);
                img.measure(View.MeasureSpec.makeMeasureSpec(widthPixels,
                        View.MeasureSpec.EXACTLY), View.MeasureSpec
                        .makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
                img.layout(0, 0, img.getMeasuredWidth(), img.getMeasuredHeight());

                // The save listener gets the activity and the sized image view.
                ll_wx_pyq.setOnClickListener(new RequestingThawingSaveImageClickListener(RequestingThawingActivity.this, img));
                // The close icon dismisses through a listener that holds the activity.
                iv_cancel.setOnClickListener(new RequestingDismissClickListener(RequestingThawingActivity.this));

            }
        });
        // Submit runs in two passes. First, each type in typeList must have at least one picked
        // image; otherwise the first missing one, in typeList order, is named in a toast and
        // nothing is uploaded. Then every picked image of each listed type is uploaded. Example:
        // typeList [3, 1] with both empty shows the type 3 message.
        ly_submit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                // Stops at the first missing type, so only one message appears per tap.
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i) == 1) {
                        if (tradeImages.size() == 0) {
                            ShortToast.showToast(RequestingThawingActivity.this, "请上传承认交易说明");
                            return;
                        }
                    } else if (typeList.get(i) == 2) {
                        if (jiaoyiImages.size() == 0) {
                            ShortToast.showToast(RequestingThawingActivity.this, "请上传交易卡数字面");
                            return;
                        }
                    } else if (typeList.get(i) == 3) {
                        if (cardImages.size() == 0) {
                            ShortToast.showToast(RequestingThawingActivity.this, "请上传身份证头像面");
                            return;

                        }
                    } else if (typeList.get(i) == 4) {
                        if (voucherImages.size() == 0) {
                            ShortToast.showToast(RequestingThawingActivity.this, "请上传交易服务凭证");
                            return;
                        }

                    } else if (typeList.get(i) == 5) {
                        if (sceneImages.size() == 0) {
                            ShortToast.showToast(RequestingThawingActivity.this, "请上传商户场景图");
                            return;
                        }
                    }

                }


                // Cleared before any upload starts, so the completion count in showIndexedResult
                // begins at zero for this round.
                uploadedImages.clear();
                // Uploads go out section by section in typeList order. Replies are handled one by
                // one in showIndexedResult.
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i) == 1) {
                        // One upload per trade image, tagged 1. The compressed path is used, which
                        // the pickers produce because compress(true) is set.
                        for (int j = 0; j < tradeImages.size(); j++) {
                            ((UploadPresenter) presenter).uploadimg(1, tradeImages.get(j).getCompressPath());
                        }
                    } else if (typeList.get(i) == 2) {
                        // One upload per type 2 image, tagged 2.
                        for (int j = 0; j < jiaoyiImages.size(); j++) {
                            ((UploadPresenter) presenter).uploadimg(2, jiaoyiImages.get(j).getCompressPath());
                        }
                    } else if (typeList.get(i) == 3) {
                        // One upload per type 3 image, tagged 3.
                        for (int j = 0; j < cardImages.size(); j++) {
                            ((UploadPresenter) presenter).uploadimg(3, cardImages.get(j).getCompressPath());
                        }

                    } else if (typeList.get(i) == 4) {
                        // Up to maxSelectNum type 4 uploads, each tagged 4.
                        for (int j = 0; j < voucherImages.size(); j++) {
                            ((UploadPresenter) presenter).uploadimg(4, voucherImages.get(j).getCompressPath());
                        }

                    } else if (typeList.get(i) == 5) {
                        // Up to maxSelectNum type 5 uploads, each tagged 5.
                        for (int j = 0; j < sceneImages.size(); j++) {
                            ((UploadPresenter) presenter).uploadimg(5, sceneImages.get(j).getCompressPath());
                        }
                    }

                }
            }
        });

    }

    /**
     * Closes the base class's waiting dialog.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows msg through the base class's waiting dialog, which hideLoading later closes.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }


    /**
     * Sets up the five picker grids. The bound RecyclerView fields are used right after
     * super.onCreate. Each section gets a 4-column grid with 8 dp spacing, its adapter, a
     * selection limit, a preview click listener and a delete receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions are requested only on a fresh start, so recreating the activity with saved
        // state does not prompt again.
        if (savedInstanceState == null) {
            // Camera, write-storage and read-storage are requested together; the callback object
            // holds this activity.
            PermissionHelper.requestPermissions((FragmentActivity) activity, new RequestingPermissionCallback(this),
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Four columns, vertical, not reversed. Each grid needs its own manager because a
        // RecyclerView layout manager can be attached to only one RecyclerView.
        FullyGridLayoutManager tradeManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager jiaoyiManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager cardManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager voucherManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager sceneManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);


        rlv_img.setLayoutManager(tradeManager);
        rlv_imgjiaoyi.setLayoutManager(jiaoyiManager);
        rlv_imgCard.setLayoutManager(cardManager);
        rlv_imgVoucher.setLayoutManager(voucherManager);
        rlv_imgScene.setLayoutManager(sceneManager);


        // 8 dp gaps between cells, converted to pixels for this screen. The false flag leaves the
        // outer edges without spacing.
        rlv_img.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        rlv_imgjiaoyi.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        rlv_imgCard.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        rlv_imgVoucher.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        rlv_imgScene.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));


        // Each adapter gets its section's pick action and add listener. Those fields are set at
        // declaration, which runs before onCreate, so they are already non-null here.
        tradeAdapter = new ImageSelectAdapter(this, tradePickAction, tradeAddListener);
        jiaoyiAdapter = new ImageSelectAdapter(this, jiaoyiPickAction, jiaoyiAddListener);
        cardAdapter = new ImageSelectAdapter(this, cardPickAction, cardAddListener);
        voucherAdapter = new ImageSelectAdapter(this, voucherPickAction, voucherAddListener);
        sceneAdapter = new ImageSelectAdapter(this, scenePickAction, sceneAddListener);
        // After recreation, the list saved under "selectorList" is put into the adapter's
        // selectedList. The five blocks read the same key.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            tradeAdapter.selectedList = savedInstanceState.getParcelableArrayList("selectorList");
        }
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            jiaoyiAdapter.selectedList = savedInstanceState.getParcelableArrayList("selectorList");
        }
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            cardAdapter.selectedList = savedInstanceState.getParcelableArrayList("selectorList");
        }
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            voucherAdapter.selectedList = savedInstanceState.getParcelableArrayList("selectorList");
        }
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            sceneAdapter.selectedList = savedInstanceState.getParcelableArrayList("selectorList");
        }
        // Types 1–3 take one image; types 4 and 5 take maxSelectNum (5). These match the
        // maxSelectNum passed to each section's picker.
        tradeAdapter.maxCount = 1;
        jiaoyiAdapter.maxCount = 1;
        cardAdapter.maxCount = 1;
        voucherAdapter.maxCount = maxSelectNum;
        sceneAdapter.maxCount = maxSelectNum;

        // Adapters are attached after their limits and any restored selection are set.
        rlv_img.setAdapter(tradeAdapter);
        rlv_imgjiaoyi.setAdapter(jiaoyiAdapter);
        rlv_imgCard.setAdapter(cardAdapter);
        rlv_imgVoucher.setAdapter(voucherAdapter);
        rlv_imgScene.setAdapter(sceneAdapter);


        // Tapping an image uses ImagePreviewClickListener with index 0–4 for the five sections in
        // type order.
        tradeAdapter.setOnItemClickListener(new ImagePreviewClickListener(RequestingThawingActivity.this, 0));
        jiaoyiAdapter.setOnItemClickListener(new ImagePreviewClickListener(RequestingThawingActivity.this, 1));
        cardAdapter.setOnItemClickListener(new ImagePreviewClickListener(RequestingThawingActivity.this, 2));
        voucherAdapter.setOnItemClickListener(new ImagePreviewClickListener(RequestingThawingActivity.this, 3));
        sceneAdapter.setOnItemClickListener(new ImagePreviewClickListener(RequestingThawingActivity.this, 4));


        // All five receivers listen for the same preview-delete action from the picture library.
        // Each checks pendingType, so one broadcast changes only one section. onDestroy
        // unregisters them with the same action.
        BroadcastManager.getInstance(this).registerReceiver(tradeDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(this).registerReceiver(jiaoyiDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(this).registerReceiver(cardDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(this).registerReceiver(voucherDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(this).registerReceiver(sceneDeleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }


    /**
     * Handles a preview delete while pendingType is 1. It removes the item at the broadcast
     * position, updates the counter and re-reads tradeImages from the adapter. Intents with no
     * action, a different action, a different pendingType or no extras are ignored.
     */
    public BroadcastReceiver tradeDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {

                if (pendingType == 1) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // A missing "position" extra reads as 0, the default of Bundle.getInt.
                        int position = extras.getInt("position");
                        // 这里可以用下标删除
                        ToastUtils.s(RequestingThawingActivity.this, "已删除");
                        // removeItem changes the adapter's data and notifyItemRemoved animates
                        // that cell away. The list field is refreshed afterwards so submit sees
                        // the shorter list.
                        tradeAdapter.removeItem(position);
                        tradeAdapter.notifyItemRemoved(position);

                        // Counter shows getItemCount() − 1 over 1. For example, an item count of 1
                        // after removal shows "0/1".
                        listNum.setText((tradeAdapter.getItemCount() - 1) + "/" + 1);
                        tradeImages = tradeAdapter.getData();
                    }

                }
            }
        }
    };


    /**
     * Same flow as the type 1 receiver, for pendingType 2. It writes jiaoyi_listNum and
     * jiaoyiImages.
     */
    public BroadcastReceiver jiaoyiDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {

                if (pendingType == 2) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        int position = extras.getInt("position");
                        // 这里可以用下标删除
                        ToastUtils.s(RequestingThawingActivity.this, "已删除");
                        jiaoyiAdapter.removeItem(position);
                        jiaoyiAdapter.notifyItemRemoved(position);

                        // For example, an item count of 1 after removal shows "0/1".
                        jiaoyi_listNum.setText((jiaoyiAdapter.getItemCount() - 1) + "/" + 1);
                        jiaoyiImages = jiaoyiAdapter.getData();
                    }

                }
            }
        }
    };


    /**
     * Same flow as the type 1 receiver, for pendingType 3. It writes card_listNum and cardImages.
     */
    public BroadcastReceiver cardDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {

                if (pendingType == 3) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        int position = extras.getInt("position");
                        // 这里可以用下标删除
                        ToastUtils.s(RequestingThawingActivity.this, "已删除");
                        cardAdapter.removeItem(position);
                        cardAdapter.notifyItemRemoved(position);

                        card_listNum.setText((cardAdapter.getItemCount() - 1) + "/" + 1);
                        cardImages = cardAdapter.getData();
                    }

                }
            }
        }
    };


    /**
     * Same flow as the type 1 receiver, for pendingType 4, with a limit of 5 in its counter.
     */
    public BroadcastReceiver voucherDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {

                if (pendingType == 4) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        int position = extras.getInt("position");
                        // 这里可以用下标删除
                        ToastUtils.s(RequestingThawingActivity.this, "已删除");
                        voucherAdapter.removeItem(position);
                        voucherAdapter.notifyItemRemoved(position);

                        // For example, an item count of 4 after removal shows "3/5".
                        voucher_listNum.setText((voucherAdapter.getItemCount() - 1) + "/" + 5);
                        voucherImages = voucherAdapter.getData();
                    }

                }
            }
        }
    };


    /**
     * Same flow as the type 1 receiver, for pendingType 5, with a limit of 5 in its counter.
     */
    public BroadcastReceiver sceneDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {

                if (pendingType == 5) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        int position = extras.getInt("position");
                        // 这里可以用下标删除
                        ToastUtils.s(RequestingThawingActivity.this, "已删除");
                        sceneAdapter.removeItem(position);
                        sceneAdapter.notifyItemRemoved(position);

                        // For example, an item count of 2 after removal shows "1/5".
                        scene_listNum.setText((sceneAdapter.getItemCount() - 1) + "/" + 5);
                        sceneImages = sceneAdapter.getData();
                    }

                }
            }
        }
    };

    /**
     * Runs when the trade adapter calls onImagesChanged. It refreshes the cell at that position,
     * writes the counter from selectedImages, and takes tradeImages from the adapter's own data
     * rather than from selectedImages.
     */
    public ImageSelectAdapter.AddImageListener tradeAddListener =
            new ImageSelectAdapter.AddImageListener() {
                @Override
                public void onImagesChanged(int position, List<LocalMedia> selectedImages, int requestCode) {

                    tradeAdapter.updateItem(position);


                    // For example, one image gives "1/1".
                    listNum.setText(selectedImages.size() + "/" + 1);

                    tradeImages = tradeAdapter.getData();

                }
            };


    /**
     * Type 2 version of the add listener. The counter limit is 1.
     */
    public ImageSelectAdapter.AddImageListener jiaoyiAddListener =
            new ImageSelectAdapter.AddImageListener() {
                @Override
                public void onImagesChanged(int position, List<LocalMedia> selectedImages, int requestCode) {

                    jiaoyiAdapter.updateItem(position);

                    jiaoyi_listNum.setText(selectedImages.size() + "/" + 1);

                    jiaoyiImages = jiaoyiAdapter.getData();


                }
            };


    /**
     * Type 3 version of the add listener. The counter limit is 1.
     */
    public ImageSelectAdapter.AddImageListener cardAddListener =
            new ImageSelectAdapter.AddImageListener() {
                @Override
                public void onImagesChanged(int position, List<LocalMedia> selectedImages, int requestCode) {

                    cardAdapter.updateItem(position);


                    card_listNum.setText(selectedImages.size() + "/" + 1);

                    cardImages = cardAdapter.getData();


                }
            };


    /**
     * Type 4 version of the add listener. The counter limit is 5, so three images give "3/5".
     */
    public ImageSelectAdapter.AddImageListener voucherAddListener =
            new ImageSelectAdapter.AddImageListener() {
                @Override
                public void onImagesChanged(int position, List<LocalMedia> selectedImages, int requestCode) {
                    voucherAdapter.updateItem(position);

                    voucher_listNum.setText(selectedImages.size() + "/" + 5);

                    voucherImages = voucherAdapter.getData();


                }
            };


    /**
     * Type 5 version of the add listener. The counter limit is 5.
     */
    public ImageSelectAdapter.AddImageListener sceneAddListener =
            new ImageSelectAdapter.AddImageListener() {
                @Override
                public void onImagesChanged(int position, List<LocalMedia> selectedImages, int requestCode) {
                    sceneAdapter.updateItem(position);

                    scene_listNum.setText(selectedImages.size() + "/" + 5);

                    sceneImages = sceneAdapter.getData();


                }
            };


    /**
     * Opens PictureSelector for images only, with the camera entry, a 4-column grid and at most
     * one pick. The adapter's current data is passed as selectionData so existing picks show as
     * selected. The result goes to TradeResultListener, which replaces the section's list.
     */
    public ImageSelectAdapter.PickImageListener tradePickAction = new ImageSelectAdapter.PickImageListener() {
        @Override
        public void onPick() {

            PictureSelectionModel model = PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageLoaderProvider.getEngine())
                    .theme(R.style.picture_white_style)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(ZERO)
                    .isPageStrategy(false);


            // Across the five pick actions, only maxSelectNum, selectionData and the result
            // listener differ; the rest of this chain is identical. compress(true) matters because
            // submit uploads each image by getCompressPath().
            model.setPictureStyle(null)
                    .setPictureCropStyle(null)
                    .setPictureWindowAnimationStyle(null)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(ZERO)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(2)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(ZERO, ZERO)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(tradeAdapter.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new RequestingThawingActivity.TradeResultListener(tradeAdapter));
        }
    };


    /**
     * Type 2 gallery launch, limited to one pick. The result goes to JiaoyiResultListener.
     */
    public ImageSelectAdapter.PickImageListener jiaoyiPickAction = new ImageSelectAdapter.PickImageListener() {
        @Override
        public void onPick() {

            PictureSelectionModel model = PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageLoaderProvider.getEngine())
                    .theme(R.style.picture_white_style)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(ZERO)
                    .isPageStrategy(false);


            model.setPictureStyle(null)
                    .setPictureCropStyle(null)
                    .setPictureWindowAnimationStyle(null)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(ZERO)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(2)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(ZERO, ZERO)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(jiaoyiAdapter.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new RequestingThawingActivity.JiaoyiResultListener(jiaoyiAdapter));
        }
    };


    /**
     * Type 3 gallery launch, limited to one pick. The result goes to CardResultListener.
     */
    public ImageSelectAdapter.PickImageListener cardPickAction = new ImageSelectAdapter.PickImageListener() {
        @Override
        public void onPick() {

            PictureSelectionModel model = PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageLoaderProvider.getEngine())
                    .theme(R.style.picture_white_style)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(ZERO)
                    .isPageStrategy(false);


            model.setPictureStyle(null)
                    .setPictureCropStyle(null)
                    .setPictureWindowAnimationStyle(null)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(ZERO)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(2)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(ZERO, ZERO)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(cardAdapter.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new RequestingThawingActivity.CardResultListener(cardAdapter));
        }
    };


    /**
     * Type 4 gallery launch, allowing up to maxSelectNum picks. The result goes to
     * VoucherResultListener.
     */
    public ImageSelectAdapter.PickImageListener voucherPickAction = new ImageSelectAdapter.PickImageListener() {
        @Override
        public void onPick() {

            PictureSelectionModel model = PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageLoaderProvider.getEngine())
                    .theme(R.style.picture_white_style)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(ZERO)
                    .isPageStrategy(false);


            model.setPictureStyle(null)
                    .setPictureCropStyle(null)
                    .setPictureWindowAnimationStyle(null)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(ZERO)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(2)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(ZERO, ZERO)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(voucherAdapter.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new RequestingThawingActivity.VoucherResultListener(voucherAdapter));
        }
    };


    /**
     * Type 5 gallery launch, allowing up to maxSelectNum picks. The result goes to
     * SceneResultListener.
     */
    public ImageSelectAdapter.PickImageListener scenePickAction = new ImageSelectAdapter.PickImageListener() {
        @Override
        public void onPick() {

            PictureSelectionModel model = PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageLoaderProvider.getEngine())
                    .theme(R.style.picture_white_style)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(ZERO)
                    .isPageStrategy(false);


            model.setPictureStyle(null)
                    .setPictureCropStyle(null)
                    .setPictureWindowAnimationStyle(null)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(ZERO)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(2)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(ZERO, ZERO)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(sceneAdapter.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new RequestingThawingActivity.SceneResultListener(sceneAdapter));
        }
    };


    /**
     * Receives the gallery selection for type 1. It holds the adapter through a WeakReference and
     * checks it for null before use. The counter and tradeImages are updated either way.
     */
    public class TradeResultListener implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<ImageSelectAdapter> adapterRef;

        public TradeResultListener(ImageSelectAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs compression, crop, original path, Android Q path, size and numbering for each
            // picked item under the activity's tag. Nothing in this loop changes state.
            for (LocalMedia media : result) {
                Log.i("RequestingThawingActivity", "是否压缩:" + media.isCompressed());
                Log.i("RequestingThawingActivity", "压缩:" + media.getCompressPath());
                Log.i("RequestingThawingActivity", "原图:" + media.getPath());
                Log.i("RequestingThawingActivity", "是否裁剪:" + media.isCut());
                Log.i("RequestingThawingActivity", "裁剪:" + media.getCutPath());
                Log.i("RequestingThawingActivity", "是否开启原图:" + media.isOriginal());
                Log.i("RequestingThawingActivity", "原图路径:" + media.getOriginalPath());
                Log.i("RequestingThawingActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("RequestingThawingActivity", "宽高1: " + media.getWidth() + "x" + media.getHeight());
                Log.i("RequestingThawingActivity", "Size: " + media.getSize());
                Log.i("RequestingThawingActivity", "Num: " + media.getNum());
            }

            // For example, one pick gives "1/1".
            listNum.setText(result.size() + "/" + 1);


            ImageSelectAdapter adapter = adapterRef.get();
            if (null != adapter) {
                // The picker result replaces the adapter's whole selection, then the grid redraws.
                adapter.selectedList = result;
                adapter.notifyDataSetChanged();
            }

            // tradeImages now points to the same list the adapter holds.
            tradeImages = result;

        }

        /**
         * A cancelled pick only logs; the section keeps its earlier images.
         */
        @Override
        public void onCancel() {
            Log.i("RequestingThawingActivity", "PictureSelector Cancel");
        }
    }


    /**
     * Type 2 result listener. It writes jiaoyi_listNum and jiaoyiImages, and sets the adapter's
     * selection if the adapter is still reachable.
     */
    public class JiaoyiResultListener implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<ImageSelectAdapter> adapterRef;

        public JiaoyiResultListener(ImageSelectAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i("RequestingThawingActivity", "是否压缩:" + media.isCompressed());
                Log.i("RequestingThawingActivity", "压缩:" + media.getCompressPath());
                Log.i("RequestingThawingActivity", "原图:" + media.getPath());
                Log.i("RequestingThawingActivity", "是否裁剪:" + media.isCut());
                Log.i("RequestingThawingActivity", "裁剪:" + media.getCutPath());
                Log.i("RequestingThawingActivity", "是否开启原图:" + media.isOriginal());
                Log.i("RequestingThawingActivity", "原图路径:" + media.getOriginalPath());
                Log.i("RequestingThawingActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("RequestingThawingActivity", "宽高1: " + media.getWidth() + "x" + media.getHeight());
                Log.i("RequestingThawingActivity", "Size: " + media.getSize());
                Log.i("RequestingThawingActivity", "Num: " + media.getNum());
            }

            jiaoyi_listNum.setText(result.size() + "/" + 1);

            ImageSelectAdapter adapter = adapterRef.get();
            if (null != adapter) {
                adapter.selectedList = result;
                adapter.notifyDataSetChanged();
            }

            jiaoyiImages = result;

        }

        @Override
        public void onCancel() {
            Log.i("RequestingThawingActivity", "PictureSelector Cancel");
        }
    }

    /**
     * Type 3 result listener. It writes card_listNum and cardImages the same way.
     */
    public class CardResultListener implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<ImageSelectAdapter> adapterRef;

        public CardResultListener(ImageSelectAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i("RequestingThawingActivity", "是否压缩:" + media.isCompressed());
                Log.i("RequestingThawingActivity", "压缩:" + media.getCompressPath());
                Log.i("RequestingThawingActivity", "原图:" + media.getPath());
                Log.i("RequestingThawingActivity", "是否裁剪:" + media.isCut());
                Log.i("RequestingThawingActivity", "裁剪:" + media.getCutPath());
                Log.i("RequestingThawingActivity", "是否开启原图:" + media.isOriginal());
                Log.i("RequestingThawingActivity", "原图路径:" + media.getOriginalPath());
                Log.i("RequestingThawingActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("RequestingThawingActivity", "宽高1: " + media.getWidth() + "x" + media.getHeight());
                Log.i("RequestingThawingActivity", "Size: " + media.getSize());
                Log.i("RequestingThawingActivity", "Num: " + media.getNum());
            }


            card_listNum.setText(result.size() + "/" + 1);
            ImageSelectAdapter adapter = adapterRef.get();
            if (null != adapter) {
                adapter.selectedList = result;
                adapter.notifyDataSetChanged();
            }

            cardImages = result;

        }

        @Override
        public void onCancel() {
            Log.i("RequestingThawingActivity", "PictureSelector Cancel");
        }
    }


    /**
     * Type 4 result listener. Its counter limit is 5, so two picks give "2/5".
     */
    public class VoucherResultListener implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<ImageSelectAdapter> adapterRef;

        public VoucherResultListener(ImageSelectAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i("RequestingThawingActivity", "是否压缩:" + media.isCompressed());
                Log.i("RequestingThawingActivity", "压缩:" + media.getCompressPath());
                Log.i("RequestingThawingActivity", "原图:" + media.getPath());
                Log.i("RequestingThawingActivity", "是否裁剪:" + media.isCut());
                Log.i("RequestingThawingActivity", "裁剪:" + media.getCutPath());
                Log.i("RequestingThawingActivity", "是否开启原图:" + media.isOriginal());
                Log.i("RequestingThawingActivity", "原图路径:" + media.getOriginalPath());
                Log.i("RequestingThawingActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("RequestingThawingActivity", "宽高1: " + media.getWidth() + "x" + media.getHeight());
                Log.i("RequestingThawingActivity", "Size: " + media.getSize());
                Log.i("RequestingThawingActivity", "Num: " + media.getNum());
            }

            voucher_listNum.setText(result.size() + "/" + 5);


            ImageSelectAdapter adapter = adapterRef.get();
            if (null != adapter) {
                adapter.selectedList = result;
                adapter.notifyDataSetChanged();
            }

            voucherImages = result;

        }

        @Override
        public void onCancel() {
            Log.i("RequestingThawingActivity", "PictureSelector Cancel");
        }
    }


    /**
     * Type 5 result listener. Its counter limit is 5.
     */
    public class SceneResultListener implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<ImageSelectAdapter> adapterRef;

        public SceneResultListener(ImageSelectAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i("RequestingThawingActivity", "是否压缩:" + media.isCompressed());
                Log.i("RequestingThawingActivity", "压缩:" + media.getCompressPath());
                Log.i("RequestingThawingActivity", "原图:" + media.getPath());
                Log.i("RequestingThawingActivity", "是否裁剪:" + media.isCut());
                Log.i("RequestingThawingActivity", "裁剪:" + media.getCutPath());
                Log.i("RequestingThawingActivity", "是否开启原图:" + media.isOriginal());
                Log.i("RequestingThawingActivity", "原图路径:" + media.getOriginalPath());
                Log.i("RequestingThawingActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("RequestingThawingActivity", "宽高1: " + media.getWidth() + "x" + media.getHeight());
                Log.i("RequestingThawingActivity", "Size: " + media.getSize());
                Log.i("RequestingThawingActivity", "Num: " + media.getNum());
            }

            scene_listNum.setText(result.size() + "/" + 5);


            ImageSelectAdapter adapter = adapterRef.get();
            if (null != adapter) {
                adapter.selectedList = result;
                adapter.notifyDataSetChanged();
            }

            sceneImages = result;

        }

        @Override
        public void onCancel() {
            Log.i("RequestingThawingActivity", "PictureSelector Cancel");
        }
    }


    /**
     * Layout resource for this screen, including every bound view above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_requestingthawing;
    }

    /**
     * Has to stay an UploadPresenter, because submit and showIndexedResult both cast presenter to
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new UploadPresenter();
    }


    /**
     * After the base class's teardown, removes each of the five receivers registered in onCreate,
     * using the same action string.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tradeDeleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(tradeDeleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }

        if (jiaoyiDeleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(jiaoyiDeleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }

        if (cardDeleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(cardDeleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
        if (voucherDeleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(voucherDeleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
        if (sceneDeleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(sceneDeleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    /**
     * Shows msg as a short toast.
     */
    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }

}
