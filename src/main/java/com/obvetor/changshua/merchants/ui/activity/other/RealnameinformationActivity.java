/*
 * Shows the user's real-name verification details: a masked name, a masked account number and the
 * expiry date. Each onResume sends a GET to MerchantApi.BASIC_DATA_URL carrying the stored cookie,
 * converts the body with BasicDataResponseConverter, runs it off the main thread and delivers to a
 * BasicDataObserver built with the presenter. showBasicData fills the views from a BasicDataBean.
 * The activity pushes itself onto ActivityStack, and both back paths call finishAll. The update
 * button opens UpdateVerifiedActivity only once a name has been loaded.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.BasicDataResponseConverter;
import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.TextAppendUtil;
import app.lifecycle.ActivityStack;
import app.presenter.BasicDataObserver;
import app.presenter.RealNameInfoPresenter;
import app.util.FormatUtils;
import app.util.PrefsHelper;
import util.ShortToast;

import mvp.BasePresenter;

import view.BasicDataView;

import java.util.Arrays;
import java.util.List;

import app.request.GetRequest;
import api.GetRequestAdapter;
public class RealnameinformationActivity extends BaseActivity implements BasicDataView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ed_name)
    public TextView ed_name;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.btn_upatecard)
    public LinearLayout btn_upatecard;
    /**
     * Stays empty until showBasicData stores the unmasked name, and the update button checks for
     * that.
     */
    public String Name="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_realnameinfo;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RealNameInfoPresenter();
    }

    @Override
    public void initView() {
        // Registering here lets ActivityStack.finishAll close this screen together with the others
        // on the stack.
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setBackgroundResource(R.color.colorAccent);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("实名认证");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ActivityStack.finishAll();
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
        showWaitingDialog(msg);
    }

    @Override
    public void showBasicData(BasicDataBean bean) {
        Name=bean.getCommissary();
        // Splits expireTime on runs of whitespace and uses the first token, the date part, for the
        // checks below.
        List<String> items = Arrays.asList(bean.getExpireTime().split("\\s+"));
        //有效期
        if (items.get(0).equals("2999-12-12")){
            time.setText("长期");
        }else {
            String s = items.get(0);
            // Expects exactly year-month-day separated by "-", and fewer parts throw
            // ArrayIndexOutOfBoundsException. The parts are rejoined with the Chinese year and
            // month characters, and TextAppendUtil adds the final "日" and shows the result in
            // time.
            String year = s.split("-")[0];
            String month = s.split("-")[1];
            String day = s.split("-")[2];
            TextAppendUtil.appendAndShow(new StringBuilder().append(year).append("年").append(month).append("月").append(day),"日",time);
        }

        ed_name.setText(FormatUtils.maskAllButLast(bean.getCommissary()));

        String accountNum = bean.getAccountNum();
        if (!TextUtils.isEmpty(accountNum)) {
            // For 15- or 18-character numbers, the first two and last two characters are kept and
            // the middle is replaced by 11 or 12 stars, so the length is unchanged: 2+11+2=15 and
            // 2+12+2=18. Numbers of any other length are shown as they are.
            if (accountNum.length()==15){
                accountNum = accountNum.replaceAll("(\\w{2})\\w*(\\w{2})", "$1***********$2");
            }
            if (accountNum.length()==18){
                accountNum = accountNum.replaceAll("(\\w{2})\\w*(\\w{2})", "$1************$2");
            }
        }
        edt_card_num.setText(accountNum);
    }

    @Override
    public void showError(String error) {
        ShortToast.showToast(this,error);
    }

    @OnClick({R.id.btn_upatecard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upatecard:
                //修改实名认证
                if (!Name.equals("")){
                    Intent intent = new Intent(this, UpdateVerifiedActivity.class);
                    intent.putExtra("name",Name);
                    startActivity(intent);
                }

                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, also closes every activity registered on ActivityStack.
        ActivityStack.finishAll();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from UpdateVerifiedActivity shows fresh data.
        // handleResult unwraps the response before BasicDataObserver passes it on through the
        // presenter.
        super.onResume();
        RealNameInfoPresenter realnamePresenter = (RealNameInfoPresenter) presenter;
        String url = MerchantApi.BASIC_DATA_URL;
        GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) new GetRequest<>(url).headers("cookie", PrefsHelper.getString("cookie")))
                        .converter(new BasicDataResponseConverter()))
                .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new BasicDataObserver(realnamePresenter));
    }
}
