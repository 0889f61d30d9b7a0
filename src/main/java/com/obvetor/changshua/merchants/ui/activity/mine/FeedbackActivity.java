/*
 * Collects a problem description and up to five picked images, then submits them as one feedback
 * record. Pressing publish uploads each selected image's compressed file. showUpload collects the
 * returned URLs in uploadedUrls, and once their count equals selectedMedia's size, postFeedback
 * serialises a PostFeedBack to JSON and posts it with the stored cookie. selectedMedia is kept in
 * step with the adapter by the picker callback, the delete listener and the preview-delete
 * broadcast. A success response swaps the form for a success panel and starts a once-per-second
 * countdown that finishes the activity.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.R;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.manager.FullyGridLayoutManager;
import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.mine.PostFeedBack;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.dialog.action.DialogActionListener;

import adapter.ImageSelectAdapter;

import api.ApiService;
import api.RawResponseConverter;
import api.PostRequestAdapter;

import app.callback.CallbackDispatcher;

import app.dialog.DialogWindowHelper;
import app.dialog.TextEqualsUtil;


import app.presenter2.MerchantPresenter;
import app.presenter2.SubmitObserver;
import app.presenter2.UploadObserver;

import mvp.BasePresenter;

import app.picker.PermissionDialog;


import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.UriUtils;

import view.UploadView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import app.request.PostRequest;

/**
 * Acts as the UploadView for its MerchantPresenter, so presenter results come back through
 * showResponse, showUpload, showTip, showHint, showToast and showNoticeDialog.
 */
public class FeedbackActivity extends BaseActivity implements UploadView {
    public static final int DEFAULT_POSITION = 0;

    @BindView(com.obvetor.linkage.merchants.R.id.netScroview)
    public NestedScrollView netScroview;
    @BindView(com.obvetor.linkage.merchants.R.id.et_public_content)
    public EditText et_public_content;
    @BindView(com.obvetor.linkage.merchants.R.id.et_font_count)
    public TextView et_font_count;
    @BindView(com.obvetor.linkage.merchants.R.id.et_image_count)
    public TextView et_image_count;
    @BindView(com.obvetor.linkage.merchants.R.id.rlv_img)
    public RecyclerView mRecyclerView;
    @BindView(com.obvetor.linkage.merchants.R.id.btn_publish_dynamic)
    public LinearLayout btn_publish_dynamic;
    @BindView(com.obvetor.linkage.merchants.R.id.commitSuccess)
    public LinearLayout commitSuccess;
    @BindView(R.id.back)
    public TextView back;
    /**
     * Created on the first showNoticeDialog call and reused for later notices.
     */
    public PermissionDialog loadingDialog = null;
    /**
     * Rebuilt from scratch on every postFeedback call, so no state carries over between
     * submissions.
     */
    public PostFeedBack feedback;
    /**
     * Copied into the adapter's maxCount in onCreate. The count labels elsewhere use the literal
     * 5, not this field.
     */
    public int maxImageCount = 5;
    /**
     * Stays null until the first successful submission, so a non-null timer means the countdown
     * has started. onDestroy cancels it.
     */
    public Timer timer;

    @Override
    public void showResponse(ResponseData response) {
        // A code of 1 is the only value treated as success. Any other code just shows the server's
        // message and leaves the form in place.
        if (response.getCode() == 1) {
            ShortToast.showToast(App.appContext, "提交成功！");
            netScroview.setVisibility(View.GONE);
            commitSuccess.setVisibility(View.VISIBLE);
            back.setVisibility(View.VISIBLE);
            if (timer == null) {
                timer = new Timer();
                // A TimerTask instance can be scheduled only once, so the countdown is started
                // only for the first successful response.
                timer.schedule(countdownTask, 0, 1000);
            }
        } else {
            ShortToast.showToast(App.appContext, response.getMessage());
        }
    }

    /**
     * Wired to the back text view by the generated view binding through a debouncing listener.
     */
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /**
     * Runs on the Timer's background thread. With countdown at 3 and no initial delay, the first
     * run makes it 2 and shows 2s, the run one second later shows 1s, and the third run reaches 0
     * and finishes, about two seconds after success.
     */
    public TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // The pre-decrement means the starting value of 3 is never displayed. The first label
            // already shows 2s.
            if (--countdown <= 0) {
                // 倒计时结束，关闭计时器
                timer.cancel();
                countdownTask.cancel();
                finish();
            } else {
                // 更新倒计时显示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        back.setText("返回(" + countdown + "s)");
                    }
                });
            }
        }
    };

    @Override
    public void showTip(String message) {
        ShortToast.showToast(App.appContext, message);
    }


    /**
     * Read and decremented only by countdownTask. It is never reset, so the countdown runs from 3
     * only once per activity instance.
     */
    public int countdown = 3; // 倒计时初始值

    /**
     * Called once per image upload result, in the order results arrive, so the URL order follows
     * completion rather than selection. For example, with three images selected, the third success
     * makes the sizes 3 == 3 and postFeedback runs once. If an upload fails, the count cannot
     * reach the total for that press, so nothing is posted.
     */
    @Override
    public void showUpload(GUploadModel result) {
        if (result.getCode() == 1) {
            uploadedUrls.add(result.getData().getImgUrl());
            if (uploadedUrls.size() == selectedMedia.size()) {
                postFeedback(uploadedUrls);
            }
        } else {
            ShortToast.showToast(App.appContext, result.getMessage());
        }
    }


    @Override
    public void showHint(String message) {
        ShortToast.showToast(App.appContext, message);
    }

    /**
     * 删除已选图片
     */
    public ImageSelectAdapter.AddImageListener imageListener = new ImageSelectAdapter.AddImageListener() {
        @Override
        public void onImagesChanged(int position, List<LocalMedia> list, int count) {
            imageAdapter.updateItem(position);
            et_image_count.setText((list.size() - 1) + "/5");
            selectedMedia = imageAdapter.getData();
        }
    };

    /**
     * Sets up the title bar, the live character counter and the publish button, which together
     * drive the upload-then-submit sequence.
     */
    @Override
    public void initView() {
        TitlebarView mTitlbar = findViewById(butterknife.R.id.title);
        mTitlbar.setTitleSize(18);

        mTitlbar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        et_public_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only updates the label, for example 12/200. It does not limit the input itself.
                et_font_count.setText(s.length() + "/200");
            }
        });

        btn_publish_dynamic.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // An empty description stops the submission before any upload starts.
                if (TextEqualsUtil.textEquals(et_public_content, "")) {
                    ShortToast.showToast(FeedbackActivity.this, "请描述您的问题");
                    return;
                }

                // Cleared first so that URLs from an earlier press do not count toward this
                // round's total in showUpload.
                uploadedUrls.clear();
                // With no images, the feedback is posted at once with an empty URL list.
                if (selectedMedia.size() == 0) {
                    postFeedback(uploadedUrls);
                } else {
                    // All uploads are started together and not in sequence. Each result goes to an
                    // UploadObserver holding the presenter.
                    for (int i = 0; i < selectedMedia.size(); i++) {

                        // Uses the compressed path, so each selected item is expected to carry a
                        // compressed file.
                        String imgsPath = selectedMedia.get(i).getCompressPath();

                        Logger.logDebug("地址 " + imgsPath);
                        // The cast holds only because createPresenter returns a MerchantPresenter.
                        MerchantPresenter merchantPresenter = (MerchantPresenter) presenter;
                        ApiService.uploadImage(imgsPath)
                                .compose(RxSchedulersHelper.io_main())
                                .subscribe(new UploadObserver(merchantPresenter));
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_feedback;
    }

    /**
     * Both casts to MerchantPresenter in this class depend on this return type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new MerchantPresenter();
    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Shows a waiting dialog with the message, not a toast.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }


    /**
     * Uses mRecyclerView right after super.onCreate, so views must already be bound by then. Sets
     * a four-column grid with 8dp spacing, restores any saved selection under the key
     * selectorList, and registers for the picker's preview-delete broadcast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏 设置全屏 沉侵到状态栏
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);


        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedbackActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(FeedbackActivity.this, 8), false);
        mRecyclerView.addItemDecoration(gridSpacingItemDecoration);


        // addPhotoListener and imageListener are field initialisers, so they already exist when
        // the activity is constructed, before this line runs.
        imageAdapter = new ImageSelectAdapter(FeedbackActivity.this, addPhotoListener, imageListener);
        // 恢复保存数据
        if (savedInstanceState != null
                && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            imageAdapter.selectedList = savedInstanceState.getParcelableArrayList("selectorList");
        }
        // Set before setAdapter so the adapter knows the limit from its first layout.
        imageAdapter.maxCount = maxImageCount;

        mRecyclerView.setAdapter(imageAdapter);
        // Item clicks go through a CallbackDispatcher built around this activity.
        imageAdapter.setOnItemClickListener(new CallbackDispatcher(this));

        // The action string must match the one used in onDestroy, or the receiver stays
        // registered.
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");

    }


    /**
     * Unregisters the receiver and cancels both the timer and its task, so a pending countdown
     * cannot call finish after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册BroadcastReceiver
        if (deleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }

        if (timer != null) {
            timer.cancel();
        }

        if (countdownTask != null) {
            countdownTask.cancel();
        }
    }

    /**
     * Created in onCreate. Its data is the source for selectedMedia after deletions.
     */
    public ImageSelectAdapter imageAdapter;
    /**
     * Runs when the add tile is tapped. Instead of opening the picker directly, it shows a centred
     * explanation of the camera and storage permissions, and DialogActionListener handles the OK
     * button.
     */
    public ImageSelectAdapter.PickImageListener addPhotoListener = new ImageSelectAdapter.PickImageListener() {
        @Override
        public void onPick() {

            FeedbackActivity context = FeedbackActivity.this;

            final Dialog dialog = new Dialog(context, com.obvetor.linkage.merchants.R.style.DialogTheme);
            View view = View.inflate(context, com.obvetor.linkage.merchants.R.layout.dialog_permission, null);
            dialog.setContentView(view);
            // Not cancelable, so the back key cannot dismiss it. Only the OK handler can act on
            // it.
            dialog.setCancelable(false);

            DialogWindowHelper.showDialogWindow(
                    dialog,
                    Gravity.CENTER,
                    com.obvetor.linkage.merchants.R.style.main_menu_animStyle,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            TextView tx_rule = view.findViewById(com.obvetor.linkage.merchants.R.id.tx_rule);
            TextView tv_ok = view.findViewById(com.obvetor.linkage.merchants.R.id.tv_ok);
            tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
            tv_ok.setOnClickListener(new DialogActionListener(context, dialog));
        }
    };

    /**
     * 预览界面删除图片后同步列表
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with no action are ignored before the string comparison.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Falls back to position 0 when the extra is absent.
                    int position = extras.getInt("position");
                    ToastUtils.s(FeedbackActivity.this, "已删除");
                    imageAdapter.removeItem(position);
                    imageAdapter.notifyItemRemoved(position);

                    // Uses the item count minus one, as the delete listener does. Four items show
                    // 3/5.
                    et_image_count.setText((imageAdapter.getItemCount() - 1) + "/5");
                    selectedMedia = imageAdapter.getData();
                }
            }
        }
    };


    /**
     * Reuses one PermissionDialog. It dismisses the dialog if one exists, updates its text or
     * creates it, then attaches a fresh listener whose confirm opens the app's system settings and
     * whose cancel does nothing.
     */
    @Override
    public void showNoticeDialog(String message) {

        if (loadingDialog != null) {
            loadingDialog.dialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.contentView.setText(message);
        } else {
            loadingDialog = new PermissionDialog(this, message);
        }
        loadingDialog.setOnBtnOnClickListener(new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onConfirm(View view) {
                UriUtils.openAppSettings(FeedbackActivity.this);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        loadingDialog.dialog.show();
    }


    /**
     * Takes the picker's result. The adapter is held weakly, but as an inner class this callback
     * still references the activity itself.
     */
    public class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<ImageSelectAdapter> mAdapterWeakReference;

        public PictureResultCallback(ImageSelectAdapter adapter) {
            super();
            mAdapterWeakReference = new WeakReference<>(adapter);
        }


        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each picked item's path and size details only. It does not change anything.
            for (LocalMedia media : result) {
                Log.i("FeedbackActivity", "是否压缩:" + media.isCompressed());
                Log.i("FeedbackActivity", "压缩:" + media.getCompressPath());
                Log.i("FeedbackActivity", "原图:" + media.getPath());
                Log.i("FeedbackActivity", "是否裁剪:" + media.isCut());
                Log.i("FeedbackActivity", "裁剪:" + media.getCutPath());
                Log.i("FeedbackActivity", "是否开启原图:" + media.isOriginal());
                Log.i("FeedbackActivity", "原图路径:" + media.getOriginalPath());
                Log.i("FeedbackActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("FeedbackActivity", "宽高1: " + media.getWidth() + "x" + media.getHeight());
                Log.i("FeedbackActivity", "Size: " + media.getSize());
                Log.i("FeedbackActivity", "Num: " + media.getNum());
            }
            // Uses the result size directly, so three picked images show 3/5.
            et_image_count.setText(result.size() + "/5");


            if (mAdapterWeakReference.get() != null) {
                // Replaces the adapter's whole list with the new result rather than appending to
                // it.
                mAdapterWeakReference.get().selectedList = result;
                mAdapterWeakReference.get().notifyDataSetChanged();
            }

            // From here on, publishing uploads exactly the items from this result.
            selectedMedia = result;
        }

        @Override
        public void onCancel() {
            Log.i("FeedbackActivity", "PictureSelector Cancel");
        }
    }

    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public List<String> uploadedUrls = new ArrayList<>();

    /**
     * Builds the request body with app type 2, the package version code, the description text, an
     * environment string such as Android11 (Android followed by the release number), an empty id,
     * the device model and the given URLs.
     */
    public final void postFeedback(List<String> upBack) {

        feedback = new PostFeedBack();
        feedback.setAppType(2);
        int versionCode = 0;
        try {
            // If the lookup throws, the version stays 0 and is sent as "0".
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        feedback.setAppVersion(versionCode + "");
        feedback.setDetail(et_public_content.getText().toString());
        feedback.setEnvironment("Android" + android.os.Build.VERSION.RELEASE);
        feedback.setId("");
        feedback.setMobileType(android.os.Build.MODEL);
        feedback.setPictureUrls(upBack);
        // The response goes to a SubmitObserver holding the presenter.
        MerchantPresenter merchantPresenter = (MerchantPresenter) presenter;
        String json = new Gson().toJson(feedback);
        // 以 JSON 提交反馈，并携带登录 cookie
        PostRequestAdapter.adaptRequest(1,
                (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(
                        "https://mapi.payment.example/mapi/resource/feed/backs/feed/back")
                        .headers("cookie", PrefsHelper.getString("cookie")))
                        .upJson(json))
                        .converter(new RawResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new SubmitObserver(merchantPresenter));
    }
}
