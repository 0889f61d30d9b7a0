/*
 * Same exit screen as the other status activity, plus a top image whose visibility depends on the
 * newBasic extra. initView pushes the activity onto ActivityStack and wires the title back arrow
 * and the back_list button to finishAll. System back additionally posts a userStatusUpdate
 * EventMessage, after super.onBackPressed, before finishing the stack.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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

public class IncomingReviewStatusNewActivity extends BaseActivity {
	@BindView(butterknife.R.id.title)
	public TitlebarView titlebarView;
	@BindView(R.id.back_list)
	public Button back_list;
	@BindView(R.id.img_top)
	public ImageView img_top;
	@Override
	public int getLayoutId() {
		return R.layout.activity_status_incoming_new;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	/**
	 * Read from the newBasic extra, defaulting to 0 when the extra is absent.
	 */
	public int basicType;

	@Override
	public void initView() {
		StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
		ActivityStack.push(this);
		basicType=getIntent().getIntExtra("newBasic",0);
		titlebarView.setTitleSize(18);
		titlebarView.setLeftDrawable(R.mipmap.iback_black);
		titlebarView.setBackgroundResource(R.color.white);
		titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
		titlebarView.setTitle("新增商户");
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
		// Only a basicType of 1 hides the top image; e.g. a missing extra gives 0 and the image
		// stays visible.
		img_top.setVisibility(basicType==1?View.GONE:View.VISIBLE);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Only system back sends this event; the title arrow and back_list button finish without
		// it.
		EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
		ActivityStack.finishAll();
	}
}
