package com.obvetor.changshua.merchants.ui.activity.standard;

import android.view.KeyEvent;
import android.view.View;

import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.lifecycle.ActivityRegistry;
import app.util.StatusBarHelper;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after the standard store report was submitted. Leaving it, by the button, the title bar
 * or the back key, closes the whole report flow and tells the home page to reload the merchant.
 */
public class RzStandardstoreSuccessActivity extends BaseActivity {
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rzstandardstore_success;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; nothing is requested here.
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView = findViewById(butterknife.R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setTitle("门店报备");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                close();
            }

            @Override
            public void rightClick() {
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                close();
            }
        });
    }

    public final void close() {
        EventBus.getDefault().post(new EventMessage("reflashRzStandard"));
        ActivityRegistry.finishAll();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
