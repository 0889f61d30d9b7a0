/*
 * Shows a full-screen page with an image, a pulsing copy button and a title bar whose only action
 * is going back. initView loads an image resource through Glide as a file, decodes it into
 * ly_copy, and then starts a loop on blinkHandler that replays an animation on btn_1 each second.
 * Tapping the button copies fixed text to the clipboard and tries to open another app's launcher
 * screen, with a toast if that app is absent. onDestroy sends message 1 to stopHandler, which
 * removes the pending loop task.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;
import app.util.StatusBarHelper;
import util.ShortToast;

import java.io.File;
import java.util.Objects;

public class FocusonPublicActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Loaded in initView before blinkTask is first posted, so the task never runs with it null.
     */
    public Animation blinkAnimation;
    @BindView(R.id.btn_1)
    public Button btn_1;
    @BindView(R.id.ly_copy)
    public ImageView ly_copy;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    public Handler blinkHandler = new Handler();
    // Replays the button animation once per second
    public Runnable blinkTask = new Runnable() {
        @Override
        public void run() {
            FocusonPublicActivity.this.btn_1.startAnimation(FocusonPublicActivity.this.blinkAnimation);
            // Each run schedules the next, so the loop continues until stopHandler removes the
            // queued instance.
            FocusonPublicActivity.this.blinkHandler.postDelayed(this, 1000L);
        }
    };
    // Stops the animation loop when message 1 arrives
    public final Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Only one instance of the task is ever queued, because each run posts exactly one
                // successor. Removing it therefore ends the loop for good.
                FocusonPublicActivity.this.blinkHandler.removeCallbacks(FocusonPublicActivity.this.blinkTask);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focuson;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        this.titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                FocusonPublicActivity.this.finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // downloadOnly delivers the cached resource as a File rather than a Drawable, so the
        // callback has to decode the bitmap itself.
        Glide.with(this).load(Integer.valueOf(R.mipmap.gzh1)).downloadOnly(new CustomTarget<File>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                String result = resource.getAbsolutePath();
                FocusonPublicActivity activity = FocusonPublicActivity.this;
                int value = FocusonPublicActivity.defaultValue;
                Objects.requireNonNull(activity);
                System.gc();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;
                // A sample size of 1 decodes at full resolution with no downscaling.
                options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeFile(result, options);
                FocusonPublicActivity.this.ly_copy.setImageBitmap(bitmap);
            }
        });
        this.blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_small);
        // Posted only after blinkAnimation is assigned on the line above, so the first run can
        // start it.
        this.blinkHandler.postDelayed(this.blinkTask, 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Message message = new Message();
        message.what = 1;
        // The stop goes through stopHandler as a message, so the callback removal happens when
        // that handler processes it on its looper, not during onDestroy itself.
        this.stopHandler.sendMessage(message);
    }

    @OnClick({R.id.btn_1})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_1) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", "ExampleWallet");
            clipboard.setPrimaryClip(clip);
            ShortToast.showToast(this, "复制成功!");
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // Targets the other app's launcher activity by explicit package and class name.
                // NEW_TASK starts it in its own task.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ShortToast.showToast(this, "检查到您手机没有安装微信，请安装后使用该功能");
            }
        }
    }
}
