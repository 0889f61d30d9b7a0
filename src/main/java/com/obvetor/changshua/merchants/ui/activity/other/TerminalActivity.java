/*
 * Shows the details of one card terminal: image, product kind, model, serial, terminal number,
 * ICCID and bind time. initData starts a MerchantApi2.getTools request on an io-to-main scheduler
 * chain. It hands the stream to a ToolsObserver built around the TerminalPresenter from
 * createPresenter. The activity implements ToolsView, so showTools fills the bound views and the
 * toast and dialog methods report messages.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.widget.ImageView;
import android.widget.TextView;

import api.MerchantApi2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.TerminalPresenter;
import app.presenter.ToolsObserver;

import view.ToolsView;

import app.util.StatusBarHelper;
import util.ShortToast;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import text.StringBuilderFactory;

import mvp.BasePresenter;

public class TerminalActivity extends BaseActivity implements ToolsView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.sn_name)
    public TextView sn_name;
    @BindView(R.id.machine_type)
    public TextView machine_type;
    @BindView(R.id.machine_model)
    public TextView machine_model;
    @BindView(R.id.machine_code)
    public TextView machine_code;
    @BindView(R.id.machine_terminal_no)
    public TextView machine_terminal_no;
    @BindView(R.id.machine_traffic_no)
    public TextView machine_traffic_no;
    @BindView(R.id.machine_time)
    public TextView machine_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(TerminalActivity.this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("机具详情");
        // The back arrow only finishes this screen, and the right action does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Despite its name, this shows msg in the waiting dialog rather than as a toast, and the
        // dialog stays until hideLoading runs.
        showWaitingDialog(msg);
    }

    @Override
    public void showTools(ToolsBean results) {
        // The image comes from getModelUrl and is scaled to fit. Both the source and the
        // transformed image are cached on disk.
        Glide.with(TerminalActivity.this).load(results.getModelUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(sn_image);
        // The product type code picks the label. For example, "4" with model type "X" gives
        // sn_name "电签机(X)" and machine_type "电签机". Any code other than "1" to "4" leaves both
        // views unchanged.
        if (results.getProductType().equals("1")){
            sn_name.setText(StringBuilderFactory.create("蓝牙机(").append(results.getModelType()).append(")").toString());
            machine_type.setText("蓝牙机");
        }else if (results.getProductType().equals("2")){
            sn_name.setText(StringBuilderFactory.create("传统机(").append(results.getModelType()).append(")").toString());
            machine_type.setText("传统机");
        }else if (results.getProductType().equals("3")){
            sn_name.setText(StringBuilderFactory.create("自备机(").append(results.getModelType()).append(")").toString());
            machine_type.setText("自备机");
        }else if (results.getProductType().equals("4")){
            sn_name.setText(StringBuilderFactory.create("电签机(").append(results.getModelType()).append(")").toString());
            machine_type.setText("电签机");
        }
        // These five views are set for every product type, straight from the bean's fields.
        machine_model.setText(results.getModelType());
        machine_code.setText(results.getSn());
        machine_terminal_no.setText(results.getPosNo());
        machine_traffic_no.setText(results.getIccid());
        machine_time.setText(results.getBindTime());

    }

    @Override
    public BasePresenter createPresenter() {
        return new TerminalPresenter();
    }

    @Override
    public void initData() {
        // This cast works only because createPresenter returns a TerminalPresenter.
        TerminalPresenter toolsPresenter = (TerminalPresenter) presenter;
        // The scheduler transformer is applied before the result handler, and ToolsObserver is
        // given the presenter. This method does nothing further with the response itself.
        MerchantApi2.getTools().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new ToolsObserver(toolsPresenter));
    }

    @Override
    public void showToolTip(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }

    /** This screen asks only for the terminal, never for the bound merchant. */
    @Override
    public void showBoundInfo(BoundBean boundBean) {
    }
}
