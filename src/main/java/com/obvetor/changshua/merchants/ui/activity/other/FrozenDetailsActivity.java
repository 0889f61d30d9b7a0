/*
 * Shows one freeze audit record for the audit id passed in the intent, and lets the merchant start
 * a thaw request. initData fires three AuditPresenter fetches for that id, and each reply comes
 * back through showResult, where the whatUrl code picks the DTO to parse and the views to fill.
 * The two record lists are shared with their adapters, so replies refill them in place. The thaw
 * button queries the allowed material types and, when there are any, opens
 * RequestingThawingActivity with them. A freezeResubmit EventBus message reruns the three fetches.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FrozenDetailDTO;
import com.obvetor.changshua.merchants.model.FrozenRecordDTO;
import com.obvetor.changshua.merchants.model.FrozenTransDTO;
import com.obvetor.changshua.merchants.model.FrozenTypeDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.AuditPresenter;
import app.presenter.QueryObserver;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import app.listener.FrozenDetailsCallback;

import adapter.FrozenRecordAdapter;
import adapter.FrozenTransAdapter;

import view.ErrorResultView;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrozenDetailsActivity extends BaseActivity implements ErrorResultView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_auditId)
    public TextView tv_auditId;
    @BindView(R.id.tv_addDate)
    public TextView tv_addDate;
    @BindView(R.id.tv_frozenMode)
    public TextView tv_frozenMode;
    @BindView(R.id.tv_frozenReason)
    public TextView tv_frozenReason;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;

    @BindView(R.id.tv_upOrdown)
    public TextView tv_upOrdown;
    @BindView(R.id.img_upOrdown)
    public ImageView img_upOrdown;
    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    /**
     * Created in initAdapter around transList and null until then; showResult code 2 calls it
     * directly.
     */
    public FrozenTransAdapter transAdapter;

    @BindView(R.id.tv_upOrdown_1)
    public TextView tv_upOrdown_1;
    @BindView(R.id.img_upOrdown_1)
    public ImageView img_upOrdown_1;
    @BindView(R.id.list_1)
    public RecyclerView mRecyclerView_1;
    public FrozenRecordAdapter recordAdapter;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * Read from the "auditId" extra in initView, used by every fetch and passed on to the thaw
     * screen; it is null if the extra is missing.
     */
    public String auditId;
    /**
     * Filled from the detail reply (code 1) and forwarded as the "remark" extra; it stays empty if
     * the thaw button is used before the detail arrives.
     */
    public String issueRemark = "";
    /**
     * True means the list is shown; OnClick flips it only after updating the label, icon and
     * visibility.
     */
    public boolean transExpanded = true;//交易冻结记录打开状态
    public boolean recordExpanded = true;//解冻记录打开状态

    /**
     * Backing list handed to transAdapter; showResult clears and refills this same instance, so
     * assigning a new list here would cut the adapter off from updates.
     */
    public List<FrozenTransDTO.DataDTO> transList = new ArrayList<>();
    /**
     * Backing list for recordAdapter, refilled in place by showResult code 3 for the same reason.
     */
    public List<FrozenRecordDTO.DataDTO> recordList = new ArrayList<>();

    @BindView(R.id.btnThaw)
    public LinearLayout btnThaw;

    /**
     * Also the click target that toggles the thaw-record list; showResult hides it when there are
     * no records, so the toggle disappears with it.
     */
    @BindView(R.id.ly_jiedon)
    public LinearLayout ly_jiedon;

    @BindView(R.id.ly_donjielist)
    public LinearLayout ly_donjielist;

    /**
     * initData, OnClick and the EventBus handler all cast presenter to AuditPresenter, so this
     * must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new AuditPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_frozendetails;
    }

    /**
     * The freezeResubmit handler repeats these same three calls, so a change here should be
     * mirrored there.
     */
    @Override
    public void initData() {
        ((AuditPresenter) presenter).fetchAuditDetail(auditId);
        ((AuditPresenter) presenter).fetchAuditResult(auditId);
        ((AuditPresenter) presenter).fetchAuditState(auditId);
    }

    @OnClick({R.id.ly_jiedon, R.id.ly_jiaoyi, R.id.btn_btnThaw})
    public void OnClick(View v) {
        // A second guard on top of the DebouncingOnClickListener in the binding; a rejected click
        // changes no state.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_btnThaw://申请解冻
                // Unlike the other requests, this one goes straight through MerchantApi with
                // io_main scheduling and is observed by a QueryObserver built on this screen's
                // presenter.
                MerchantApi.queryFrozenType(auditId).compose(RxSchedulersHelper.io_main())
                        .subscribe(new QueryObserver((AuditPresenter) presenter));
                break;
            case R.id.ly_jiaoyi://交易记录
                // Label and icon are chosen from the state before the flip: with transExpanded
                // true, the text becomes 展开 (expand), the down icon is set and the list is hidden,
                // then the flag turns false; the next click reverses all three.
                tv_upOrdown.setText(!transExpanded ? "收起" : "展开");
                img_upOrdown.setBackgroundResource(!transExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                mRecyclerView.setVisibility(transExpanded ? View.GONE : View.VISIBLE);
                transExpanded = !transExpanded;
                break;
            case R.id.ly_jiedon://解冻记录
                // Same toggle for the thaw-record list, driven by recordExpanded.
                tv_upOrdown_1.setText(!recordExpanded ? "收起" : "展开");
                img_upOrdown_1.setBackgroundResource(!recordExpanded ? R.mipmap.frozen_up : R.mipmap.frozen_down);
                mRecyclerView_1.setVisibility(recordExpanded ? View.GONE : View.VISIBLE);
                recordExpanded = !recordExpanded;
                break;
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }

    /**
     * whatUrl selects the reply type: 1 detail, 2 frozen transactions, 3 thaw records, 4 allowed
     * thaw material types; any other value is ignored. Branches 2 to 4 show the server message
     * when code is not 1.
     */
    @Override
    public void showResult(int whatUrl, String result) {
        if (whatUrl == 1) {//详情
            FrozenDetailDTO bean = JSON.parseObject(result, FrozenDetailDTO.class);
            issueRemark = bean.getIssueRemark();
            tv_auditId.setText(bean.getAuditId());
            // Every hyphen in the date string is replaced with a dot before display.
            tv_addDate.setText(bean.getAddDate().replaceAll("-", "."));
            // Modes 0 to 3 each map to a fixed label; any other value leaves the previous text in
            // place.
            if (bean.getFrozenMode() == 0) {
                tv_frozenMode.setText("商户预冻结");
            } else if (bean.getFrozenMode() == 1) {
                tv_frozenMode.setText("银联风险预冻结");
            } else if (bean.getFrozenMode() == 2) {
                tv_frozenMode.setText("结算状态冻结");
            } else if (bean.getFrozenMode() == 3) {
                tv_frozenMode.setText("交易状态冻结");
            }
            tv_frozenReason.setText(bean.getFrozenReason());
            tv_remark.setText(bean.getIssueRemark());
            // The thaw button is shown only while auditStatus is 0.
            btnThaw.setVisibility(bean.getAuditStatus() == 0 ? View.VISIBLE : View.GONE);
        } else if (whatUrl == 2) {//冻结交易列表
            FrozenTransDTO bean = JSON.parseObject(result, FrozenTransDTO.class);
            if (bean.getCode() == 1) {
                List<FrozenTransDTO.DataDTO> list = bean.getData();
                // Refilled in place so the adapter, which holds this list, sees the new rows.
                transList.clear();
                transList.addAll(list);
                transAdapter.notifyDataSetChanged();
                // The whole transaction section is hidden when the list comes back empty.
                ly_donjielist.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                ShortToast.showToast(this, bean.getMessage());
            }
        } else if (whatUrl == 3) {//解冻记录
            FrozenRecordDTO bean = JSON.parseObject(result, FrozenRecordDTO.class);
            if (bean.getCode() == 1) {
                List<FrozenRecordDTO.DataDTO> list = bean.getData();
                recordList.clear();
                recordList.addAll(list);
                recordAdapter.notifyDataSetChanged();
                // An empty record list hides the record header and shows the no-data panel; a
                // non-empty list does the opposite.
                ly_jiedon.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                noDataLin.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            } else {
                ShortToast.showToast(this, bean.getMessage());
            }
        } else if (whatUrl == 4) {//申请解冻
            FrozenTypeDTO bean = JSON.parseObject(result, FrozenTypeDTO.class);
            if (bean.getCode() == 1) {
                // A null or empty type list opens nothing and only shows a toast.
                if (bean.getData() != null && bean.getData().size() != 0) {
                    IntentBuilder builder = IntentBuilder.with(this);
                    builder.targetClass = RequestingThawingActivity.class;
                    builder.getExtras().putString("auditId", auditId);
                    builder.getExtras().putString("remark", issueRemark);
                    // putIntegerArrayList takes an ArrayList, so the data list is cast to that
                    // type before being stored.
                    ArrayList<Integer> typeList = (ArrayList) bean.getData();
                    builder.getExtras().putIntegerArrayList("typeList", typeList);
                    builder.start();
                } else {
                    ShortToast.showToast(this, "暂无资料类型");
                }
            } else {
                ShortToast.showToast(this, bean.getMessage());
            }
        }
    }

    //加载时loading弹框
    @Override
    public void showToast(String msg) {
        // Despite the name, this opens the waiting dialog with msg as its text; hideLoading closes
        // it.
        showWaitingDialog(msg);
    }


    //关闭loading弹框
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }


    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the two must stay paired so EventBus does
        // not keep a reference to a finished activity.
        EventBus.getDefault().register(this);// 注册EventBus
        auditId = getIntent().getStringExtra("auditId");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("冻结详情");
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
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage) {
        // Only the freezeResubmit type triggers a reload.
        if (eventMessage.getType().equals("freezeResubmit")) {
            // 重新获取数据
            ((AuditPresenter) presenter).fetchAuditDetail(auditId);
            ((AuditPresenter) presenter).fetchAuditResult(auditId);
            ((AuditPresenter) presenter).fetchAuditState(auditId);
        }

    }


    /**
     * Each RecyclerView gets a vertical LinearLayoutManager and an adapter over its shared list
     * field; the record adapter also gets a FrozenDetailsCallback built with this activity.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        transAdapter = new FrozenTransAdapter(this, R.layout.item_frozentranslist, transList);
        mRecyclerView.setAdapter(transAdapter);
        mRecyclerView_1.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new FrozenRecordAdapter(this, recordList);
        mRecyclerView_1.setAdapter(recordAdapter);
        recordAdapter.callback = new FrozenDetailsCallback(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 注销EventBus
    }
}
