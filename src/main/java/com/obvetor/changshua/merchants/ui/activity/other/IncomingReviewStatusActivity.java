/*
 * Status screen with no presenter that lets the user leave the whole flow. initView pushes it onto
 * ActivityStack, and the title back arrow, the back_list row and system back all call finishAll.
 * Only system back also posts a userStatusUpdate EventMessage on the default EventBus, after the
 * normal back handling.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarHelper;
import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Describe:新增商户进件申请状态
 */

public class IncomingReviewStatusActivity extends BaseActivity {
	@BindView(butterknife.R.id.title)
	public TitlebarView titlebarView;
	@BindView(R.id.back_list)
	public LinearLayout back_list;
	@Override
	public int getLayoutId() {
		return R.layout.activity_status_incoming;
	}



	@Override
	public BasePresenter createPresenter() {
		// This screen makes no requests, so it supplies no presenter.
		return null;
	}


	@Override
	public void initView() {
		StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
		ActivityStack.push(this);
		titlebarView.setTitleSize(18);
		titlebarView.setLeftDrawable(R.mipmap.iback_black);
		titlebarView.setBackgroundResource(R.color.white);
		titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
		titlebarView.setTitle("小微注册商户");
		titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
			@Override
			public void leftClick() {
				ActivityStack.finishAll();

			}

			@Override
			public void rightClick() {

			}

		});
		back_list.setOnClickListener(new BaseActivity.SingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				ActivityStack.finishAll();

			}
		});
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Posted after super.onBackPressed, so the event is sent while this activity is already
		// finishing; the title arrow and back_list do not send it.
		EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
		ActivityStack.finishAll();
	}

}
