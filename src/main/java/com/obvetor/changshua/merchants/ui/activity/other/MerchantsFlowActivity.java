/*
 * Shows one merchant's onboarding progress in three sections (network-entry review, UnionPay
 * reporting and terminal binding) and offers whichever follow-up actions the current state allows.
 * initView reads a BoundBean from the launching intent, and initData turns its status codes into
 * section visibility, icons and labels. OnClick then starts requests or other screens from
 * whichever entries are visible. Requests go out through MerchantApi or GetRequestAdapter, with
 * observers that wrap the shared BoundPresenter. showResult turns a JSON reply, tagged by a type
 * number, into navigation, a toast or a reload, and showBound takes a fresh BoundBean and reruns
 * initData. The pendingAction and progressState fields carry intent across those asynchronous
 * round trips, and EventBus messages from other screens trigger the same reload.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi;
import api.ObjectResponseConverter;

import app.dialog.DialogWindowHelper;
import app.dialog.TextAppendUtil;
import app.dialog.TextAppender;
import mvp.BasePresenter;
import app.presenter.BoundObserver;
import app.presenter.BoundPresenter;
import app.presenter.PresenterResultObserver;
import app.presenter.StoreIdObserver;
import app.presenter.ShopCodeNineObserver;
import app.presenter.ShopResultObserver;
import app.presenter.StatusResultObserver;
import presenter.FindStoreObserver;
import presenter.ReportChangeObserver;
import presenter.StoreAppointObserver;
import presenter.UnionMerObserver;
import io.reactivex.Observable;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.BoundResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AppointModel;
import com.obvetor.changshua.merchants.model.BaseDTO;
import com.obvetor.changshua.merchants.model.ClearBasicDataDTO;
import com.obvetor.changshua.merchants.model.ClearStandDataDTO;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.RzStoreModel;
import com.obvetor.changshua.merchants.model.RzUpdateModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.UnionMerModel;
import com.obvetor.changshua.merchants.model.UnionpayModel;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import api.GetRequestAdapter;
import app.request.GetRequest;

/**
 * 商户流程
 */

public class MerchantsFlowActivity extends BaseActivity implements BoundResultView{
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ly_Living)
    public LinearLayout ly_Living;

    @BindView(R.id.ly_merAll)
    public LinearLayout ly_merAll;
    @BindView(R.id.ly_merInfo)
    public LinearLayout ly_merInfo;
    @BindView(R.id.ly_merRemark)
    public LinearLayout ly_merRemark;
    @BindView(R.id.ly_Unionpayreport)
    public LinearLayout ly_Unionpayreport;
    @BindView(R.id.ly_merUpdate)
    public LinearLayout ly_merUpdate;
    @BindView(R.id.ly_xinxibuchong)
    public LinearLayout ly_xinxibuchong;
    @BindView(R.id.ly_MerReportAll)
    public LinearLayout ly_MerReportAll;
    @BindView(R.id.ly_MerReportInfo)
    public LinearLayout ly_MerReportInfo;
    @BindView(R.id.ly_MerReportRemark)
    public LinearLayout ly_MerReportRemark;
    @BindView(R.id.ly_terminalAll)
    public LinearLayout ly_terminalAll;
    @BindView(R.id.ly_terminalInfo)
    public LinearLayout ly_terminalInfo;
    @BindView(R.id.ly_detilOrBind)
    public LinearLayout ly_detilOrBind;
    @BindView(R.id.ly_xinxi)
    public LinearLayout ly_xinxi;

    @BindView(R.id.ly_baobeiRemark)
    public LinearLayout ly_baobeiRemark;
    @BindView(R.id.iv_merStatus)
    public ImageView iv_merStatus;
    @BindView(R.id.rl_update)
    public RelativeLayout rl_update;
    @BindView(R.id.iv_unionpayReport)
    public ImageView iv_unionpayReport;
    @BindView(R.id.iv_terminalStatus)
    public ImageView iv_terminalStatus;
    @BindView(R.id.iv_terminalReport)
    public ImageView iv_terminalReport;

    @BindView(R.id.tv_merStatus)
    public TextView tv_merStatus;
    @BindView(R.id.tv_Remark)
    public TextView tv_Remark;
    @BindView(R.id.tv_merReport)
    public TextView tv_merReport;
    @BindView(R.id.tv_terminalStatus)
    public TextView tv_terminalStatus;
    @BindView(R.id.tv_terminalReport)
    public TextView tv_terminalReport;
    @BindView(R.id.tv_ReportRemark)
    public TextView tv_ReportRemark;
    @BindView(R.id.ly_bohui)
    public LinearLayout ly_bohui;
    @BindView(R.id.tv_bohuiremark)
    public TextView tv_bohuiremark;
    @BindView(R.id.tv_bohuititle)
    public TextView tv_bohuititle;
    @BindView(R.id.nameOfTheUnionPayMerchant)
    public TextView nameOfTheUnionPayMerchant;


    @BindView(R.id.img_sign)
    public ImageView img_sign;
    @BindView(R.id.img_sign_1)
    public ImageView img_sign_1;
    @BindView(R.id.updataInfo)
    public ImageView updataInfo;
    @BindView(R.id.rz_ly)
    public LinearLayout rz_ly;
    @BindView(R.id.img_update)
    public ImageView img_update;

    @BindView(R.id.tv_Unionpayreport)
    public TextView tv_Unionpayreport;

    @BindView(R.id.tv_detilOrBind)
    public TextView tv_detilOrBind;

    @BindView(R.id.snCode)
    public TextView snCode;
    @BindView(R.id.tv_mendianName)
    public TextView tv_mendianName;

    @BindView(R.id.tv_Unionpayreport_rz)
    public TextView tv_Unionpayreport_rz;


    /**
     * The three placeholder views are spacers that initData shows or hides together with the
     * section they separate.
     */
    @BindView(R.id.placeholder_1)
    public View placeholder_1;

    @BindView(R.id.placeholder_2)
    public View placeholder_2;

    @BindView(R.id.placeholder_3)
    public View placeholder_3;

    /**
     * This container holds the store block; initData shows it only when appointBsCustFlag is 0 and
     * the UnionPay status is 1, or when the status is 2 and storeStatus is non-empty.
     */
    @BindView(R.id.ly_AppointBsCustFlag)
    public LinearLayout ly_AppointBsCustFlag;

    @BindView(R.id.ly_doorimg)
    public LinearLayout ly_doorimg;
    @BindView(R.id.tv_door)
    public TextView tv_door;


    /**
     * This is the manual report entry. initData shows it for certain UnionPay states, and
     * showResult type 8 can also reveal it after a check.
     */
    @BindView(R.id.ly_handReport)
    public LinearLayout ly_handReport;
    @BindView(R.id.level_btn)
    public ImageView level_btn;
    @BindView(R.id.mer_level)
    public ImageView mer_level;


    /**
     * This is the terminal re-report entry. It is shown only when the terminal is bound
     * (terminalStatus 1) but bindState is still 0, and only under UnionPay status 1.
     */
    @BindView(R.id.ly_handReport_sn)
    public LinearLayout ly_handReport_sn;

    @BindView(R.id.ly_terminalReportRemark)
    public LinearLayout ly_terminalReportRemark;
    @BindView(R.id.tv_terminalReportRemark)
    public TextView tv_terminalReportRemark;


    /**
     * Holds -1 until initData sees a status-0 bean; the door-photo tap treats -1 as "not loaded"
     * and does nothing.
     */
    public int examineState=-1;
    /**
     * Only created in showBound for a closed merchant. showResult types 3 and 4 dismiss it, but
     * only when progressState is 1, so it is never touched before it exists.
     */
    public Dialog dialog ;

    /**
     * Copied from the bean's isSupplement flag in the approved branch; a value of 1 shows the
     * information-supplement row.
     */
    public int supplementState = 0;
    /**
     * The three picture fields and refuseCause are copied from the bean in the approved branch and
     * forwarded to the door-photo screens as extras.
     */
    public String storeFrontPic="";
    public String storeCashdeskPic="";
    public String storeIndoorPic="";
    public String refuseCause="";

    /**
     * Holds -1 until initData copies the bean's UnionPay status. The bind tap, and the retry check
     * in showBound, read this cached value rather than the bean.
     */
    public int unionpayStatus=-1;

    /**
     * Replaced wholesale on every showBound. Almost every tap handler dereferences it, so it must
     * be non-null from initView onward.
     */
    public  BoundBean boundBean;

    /**
     * Set from the bean only in the UnionPay-failed branch of initData; showBound's retry check
     * tests it for null.
     */
    public List<Integer> types = new ArrayList<>();

    //pendingAction 为 1 时，刷新商户信息后继续处理银联报备
    public int progressState=0,pendingAction=0;
    /**
     * progressState is 1 only while a "modify now" request started from the closed-merchant dialog
     * is in flight; the modify-data tap resets it to this value so the reply does not touch the
     * dialog.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned only in the UnionPay-failed branch, so it stays null unless that branch has run. It
     * is passed on unchanged to the UnionPay correction screens in showResult type 1.
     */
    public String reportFailMsg;
    /**
     * Single tap handler for every actionable entry, dispatched by view id. Each branch either
     * opens another screen with extras taken from boundBean or fires a request whose observer
     * wraps the BoundPresenter.
     */
    @OnClick({R.id.rz_ly,R.id.ly_Unionpayreport,R.id.img_update,R.id.ly_detilOrBind,R.id.ly_merUpdate,R.id.ly_xinxi,R.id.ly_doorimg,R.id.ly_handReport,R.id.updataInfo,R.id.ly_Living,R.id.level_btn,R.id.ly_handReport_sn})
    public void OnClick(View view) {
        // When ClickDebounce.isQuickRepeat() is true, every branch below is skipped for that tap,
        // including those that fire network requests.
        if (ClickDebounce.isQuickRepeat()){
            return;
        }
        switch (view.getId()) {
            // Opens live-body verification for this merchant code. The entry is only visible when
            // the bean status is 8.
            case R.id.ly_Living: {//活体认证
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = InvivoProtocolActivity.class;
                builder.getExtras().putString("dmCode", boundBean.getDmCode());
                builder.start();
                break;
            }
            case R.id.rz_ly:
                //重新提交
                if ("0".equals(boundBean.getStoreStatus())&&"0".equals(boundBean.getAppointState())){
                    // storeStatus "0" together with appointState "0" is the state initData labels
                    // as "use failed" with a "resubmit" button. That case re-queries the store
                    // appointment and returns before the rejected/closed check below.
                    MerchantApi.queryStoreAppoint(boundBean.getDmCode())
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new StoreAppointObserver((BoundPresenter) presenter));
                    return;
                }
                // For rejected (4, 5, 6, 8) or closed (9) store statuses, the store record is
                // fetched to edit it; any other storeStatus makes this tap a no-op.
                if ("4".equals(boundBean.getStoreStatus())||"5".equals(boundBean.getStoreStatus())||"6".equals(boundBean.getStoreStatus())
                        ||"8".equals(boundBean.getStoreStatus())||"9".equals(boundBean.getStoreStatus())){
                    MerchantApi.findStore(boundBean.getDmCode())
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new FindStoreObserver((BoundPresenter) presenter));
                }
                break;
            // Looks up the store id via a GET to STORE_ID_URL, carrying the merchant code and the
            // cookie stored in PrefsHelper. The adapter result is cast to a raw Observable so
            // compose and subscribe can be chained.
            case R.id.img_update:
                //查询门店id
                ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.STORE_ID_URL)
                        .params("dmCode", boundBean.getDmCode())
                        .headers("cookie", PrefsHelper.getString("cookie"))
                        .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new StoreIdObserver((BoundPresenter) presenter));
                break;
            case R.id.ly_Unionpayreport:
                // Rather than acting on possibly stale data, this marks a pending report retry and
                // reloads the bean. showBound then checks the fresh state before any UnionPay
                // query is sent.
                pendingAction = 1;
                ((BoundPresenter) presenter).loadBoundInfo();
                break;
            case R.id.ly_detilOrBind:
                // Binding is only offered for an unbound terminal (0); 1 opens the bound
                // terminal's details, and any other value ignores the tap.
                if (boundBean.getTerminalStatus() == 0) {
                    // unionpayStatus 0 (not reported) and 2 (failed) both block binding with a
                    // toast. Only 1, or the -1 default, falls through to the add-terminal screen.
                    if (unionpayStatus==0){
                        ShortToast.showToast(activity,"门店报备中，请等待报备成功后绑机！");
                        return;
                    }
                    if (unionpayStatus==2){
                        ShortToast.showToast(activity,"门店报备失败，请处理成功后再绑机！");
                        return;
                    }
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = AddTerminalActivity.class;
                    builder.getExtras().putString("dmCode",boundBean.getDmCode());
                    builder.getExtras().putInt("merchantType",boundBean.getMerchantType());
                    builder.start();
                } else if (boundBean.getTerminalStatus() == 1) {
                    //绑定机具查看详情
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = TerminalActivity.class;
                    builder.start();
                }
                break;

            case R.id.ly_merUpdate://修改资料
                // An empty merchant code stops here with a toast, because both fail queries below
                // are keyed on it.
                if (TextUtils.isEmpty(boundBean.getDmCode())){
                    ShortToast.showToast(activity,"获取商户编号失败");
                    return;
                }
                // Reset so the reply in showResult types 3 and 4 skips dialog.dismiss(); the
                // dialog may not exist on this path.
                progressState = DEFAULT_STATE;
                // merchantType 1 uses the simple-version fail query; every other type uses the
                // standard-version one, mirroring the ready-made detail screens in showResult
                // types 3 and 4.
                if (boundBean.getMerchantType()==1){
                    MerchantApi.queryOnlineFail(boundBean.getDmCode())
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new PresenterResultObserver((BoundPresenter) presenter));
                }else {
                    MerchantApi.reportStandardIncomingFail(boundBean.getDmCode())
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new StatusResultObserver((BoundPresenter) presenter));
                }

                break;
            case R.id.ly_xinxi: {//信息补充
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = InformationSupplementActivity.class;
                builder.getExtras().putString("dmCode", boundBean.getDmCode());
                builder.start();

                break;
            }
            case R.id.ly_doorimg: {//门店照片
                // -1 means initData never ran the approved branch, so there are no photo fields to
                // show yet.
                if (examineState==-1){
                    return;
                }
                // States 0 and 1 open a read-only viewer. Every other state (for example 2
                // rejected or 3 pending) opens the editor, which also gets the merchant code and
                // the refusal cause.
                if (examineState==0||examineState==1){
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = DoorimgActivity.class;
                    builder.getExtras().putInt("examineState", examineState);
                    builder.getExtras().putString("storeFrontPic", storeFrontPic);
                    builder.getExtras().putString("storeCashdeskPic", storeCashdeskPic);
                    builder.getExtras().putString("storeIndoorPic", storeIndoorPic);
                    builder.start();
                }else {
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = UpdataDoorImgActivity.class;
                    builder.getExtras().putString("dmCode", boundBean.getDmCode());
                    builder.getExtras().putInt("examineState", examineState);
                    builder.getExtras().putString("storeFrontPic", storeFrontPic);
                    builder.getExtras().putString("storeCashdeskPic", storeCashdeskPic);
                    builder.getExtras().putString("storeIndoorPic", storeIndoorPic);
                    builder.getExtras().putString("refuseCause", refuseCause);
                    builder.start();
                }
                break;
            }
            // Submits the UnionPay report by GET with the merchant code and cookie. The simple
            // (type 1) and standard URLs each have their own observer.
            case R.id.ly_handReport://提交报备
                //判断简版 标准版
                if (boundBean.getMerchantType()==1) {
                    //简版
                    ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.REPORT_UNION_URL)
                            .params("dmCode", boundBean.getDmCode())
                            .headers("cookie", PrefsHelper.getString("cookie"))
                            .converter(new ObjectResponseConverter())))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new ShopCodeNineObserver((BoundPresenter) presenter));
                }else {
                    //标准版
                    ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.REPORT_UNION_STAND_URL)
                            .params("dmCode", boundBean.getDmCode())
                            .headers("cookie", PrefsHelper.getString("cookie"))
                            .converter(new ObjectResponseConverter())))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new ShopResultObserver((BoundPresenter) presenter));
                }
                break;
            // Re-reports the bound terminal, keyed on its serial number rather than the merchant
            // code.
            case R.id.ly_handReport_sn://机具重新报备
                ((Observable) GetRequestAdapter.adaptRequest(1, new GetRequest<ResponseData<Object>>(MerchantApi.REBINDING_REPORT_URL)
                        .params("snCode", boundBean.getSn())
                        .headers("cookie", PrefsHelper.getString("cookie"))
                        .converter(new ObjectResponseConverter())))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new BoundObserver((BoundPresenter) presenter));
                break;
            // Passes the current alias prefix, alias and MCC fields so the editing screen can
            // prefill them. The button is only made visible for merchantType 1.
            case R.id.updataInfo: {//修改商户简称
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.getExtras().putString("mermccName", boundBean.getMermccName());
                builder.getExtras().putString("mcc", boundBean.getMcc());
                builder.getExtras().putString("unionAliasName", boundBean.getUnionAliasName());
                builder.getExtras().putString("unionAliasNamePrefix", boundBean.getUnionAliasNamePrefix());
                builder.getExtras().putString("dmCode", boundBean.getDmCode());
                builder.targetClass = UpdataMerchantActivity.class;
                builder.start();
                break;
            }
            // Only shown for merchant level "A"; forwards the commissary and account number to the
            // card-verification screen.
            case R.id.level_btn: {//认证
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = CreditCardAuthenticationActivity.class;
                builder.getExtras().putString("commissary",boundBean.getCommissary());
                builder.getExtras().putString("accountNum", boundBean.getAccountNum());
                builder.start();
                break;
            }
            default:
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_mer_flow;
    }

    @Override
    public void initView() {
        // Registration here pairs with unregistration in onDestroy; without it the @Subscribe
        // handler below would never receive reload events.
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
        EventBus.getDefault().register(this);
        // The bean must be present in the intent under "boundBean": it is dereferenced on the next
        // lines and by every later tap.
        boundBean = (BoundBean) getIntent().getSerializableExtra("boundBean");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("商户信息");
        // The right-hand "details" text only appears for an approved merchant (status 0), and
        // rightClick repeats the same check so a tap elsewhere in the bar does nothing.
        titlebarView.setRightText(boundBean.getStatus()==0?"详情":"");
        titlebarView.setRightTextSize(16);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                //导航返回
                finish();
            }

            // Reads the current boundBean, so after a reload through showBound the check uses the
            // newest status. The simple type opens MerchantsActivity and every other type opens
            // MerchantsBiaoActivity.
            @Override
            public void rightClick() {
                //详情
               if (boundBean.getStatus()!=0){
                   return;
               }
               if (boundBean.getMerchantType()==1){
                   IntentBuilder builder = IntentBuilder.with(MerchantsFlowActivity.this);
                   builder.targetClass = MerchantsActivity.class;
                   builder.start();
               }else {
                   IntentBuilder builder = IntentBuilder.with(MerchantsFlowActivity.this);
                   builder.targetClass = MerchantsBiaoActivity.class;
                   builder.start();
               }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must run on every destroy; otherwise EventBus keeps a reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders boundBean into the three sections. It runs both at start and after every showBound,
     * so it first hides each optional section and then switches on only what the current codes
     * call for.
     */
    @Override
    public void initData() {
        //活体认证
        ly_Living.setVisibility(View.GONE);
        // These unconditional hides are what make a rerun correct: a section shown for the
        // previous bean disappears if the new bean no longer needs it.
        placeholder_1.setVisibility(View.GONE);

        //入网商户信息
        ly_merAll.setVisibility(View.GONE);
        ly_merInfo.setVisibility(View.GONE);
        //入网审核备注
        ly_merRemark.setVisibility(View.GONE);
        //修改资料
        ly_merUpdate.setVisibility(View.GONE);

        placeholder_2.setVisibility(View.GONE);
        //商户报备
        ly_MerReportAll.setVisibility(View.GONE);
        ly_MerReportInfo.setVisibility(View.GONE);
        //报备商户信息备注
        ly_MerReportRemark.setVisibility(View.GONE);
        ly_Unionpayreport.setVisibility(View.GONE);
        //简版商户信息
        updataInfo.setVisibility(View.GONE);
        ly_AppointBsCustFlag.setVisibility(View.GONE);
        //重新提交底部
        rl_update.setVisibility(View.GONE);
        //驳回信息
        ly_bohui.setVisibility(View.GONE);
        //认证
        rz_ly.setVisibility(View.GONE);

        ly_handReport.setVisibility(View.GONE);
        //报备备注信息
        ly_baobeiRemark.setVisibility(View.GONE);
        placeholder_3.setVisibility(View.GONE);
        //机具进度信息
        ly_terminalAll.setVisibility(View.GONE);
        //机具备注
        ly_terminalReportRemark.setVisibility(View.GONE);
        //机具重新报备
        ly_handReport_sn.setVisibility(View.GONE);
        //入网商户审核成功
        if (boundBean.getStatus()==0){
            //入网审核图标
            iv_merStatus.setBackgroundResource(R.mipmap.iv_pass);
            // Status 0 is the only branch that fills the approved merchant details, photo state
            // and the visible terminal block; statuses 8, 3, 4–6 and 9 only set icons and labels.
            tv_merStatus.setText("（审核通过）");
            tv_merStatus.setTextColor(getResources().getColor(R.color.color_1ab745));
            //入网商户信息
            ly_merAll.setVisibility(View.VISIBLE);
            ly_merInfo.setVisibility(View.VISIBLE);
            //等级标志
            mer_level.setBackgroundResource(boundBean.getMerLevel().equals("A")?R.mipmap.zhengshi_img:R.mipmap.gaoji_img);
            // getMerLevel() must be non-null here because equals is called on it. "A" picks one
            // level badge and shows the verification button, and any other level picks the other
            // badge and hides the button.
            level_btn.setVisibility(boundBean.getMerLevel().equals("A")?View.VISIBLE:View.GONE);
            //门店照片标识
            supplementState = boundBean.getIsSupplement();
            // Copied into the field so the door-photo tap can branch on it later without
            // re-reading the bean.
            examineState = boundBean.getExamineState();
            // Maps 0 and 1 to a "view" label, 2 to "rejected, edit" and 3 to "to be supplemented";
            // any other value leaves the previous label in place.
            if (examineState==0||examineState==1){
                tv_door.setText("查看");
            }else if (examineState==2){
                tv_door.setText("驳回修改");
            }else if (examineState==3){
                tv_door.setText("待补充");
            }
            //信息补充标识
            if (supplementState==1){
                ly_xinxibuchong.setVisibility(View.VISIBLE);
            }else {
                ly_xinxibuchong.setVisibility(View.GONE);
            }

            // Cached so the door-photo tap can forward them as extras.
            storeFrontPic = boundBean.getStoreFrontPic();
            storeCashdeskPic = boundBean.getStoreCashdeskPic();
            storeIndoorPic = boundBean.getStoreIndoorPic();
            refuseCause = boundBean.getRefuseCause();
            // This is the only place the terminal block becomes visible. The other status branches
            // set the terminal icon and label, but the block itself stays hidden from the reset
            // above.
            ly_terminalAll.setVisibility(View.VISIBLE);
            // terminalStatus 0 clears the serial text and offers binding, while 1 shows the serial
            // and a details link. These labels match the branches of the bind/details tap.
            if (boundBean.getTerminalStatus()==0){
                //机具未绑定
                iv_terminalStatus.setBackgroundResource(R.mipmap.iv_stop);
                tv_terminalStatus.setText("（未绑定）");
                tv_terminalStatus.setTextColor(getResources().getColor(R.color.color_ff7d00));
                snCode.setText("");
                tv_detilOrBind.setText("立即绑定");
            }else if (boundBean.getTerminalStatus()==1){
                //机具已绑定
                iv_terminalStatus.setBackgroundResource(R.mipmap.iv_pass);
                tv_terminalStatus.setText("（已绑定）");
                tv_terminalStatus.setTextColor(getResources().getColor(R.color.color_1ab745));
                snCode.setText(boundBean.getSn());
                tv_detilOrBind.setText("详情");
            }

        }
        //待活体认证
        else if (boundBean.getStatus()==8){
            //入网审核图标
            iv_merStatus.setBackgroundResource(R.mipmap.iv_shenheing);
            // Status 8 (awaiting live verification) is the only branch that reveals the
            // live-verification entry.
            tv_merStatus.setText("（待活体认证）");
            tv_merStatus.setTextColor(getResources().getColor(R.color.color_ff7d00));
            //活体认证
            ly_Living.setVisibility(View.VISIBLE);
            placeholder_1.setVisibility(View.VISIBLE);
            //机具未绑定
            iv_terminalStatus.setBackgroundResource(R.mipmap.iv_stop);
            tv_terminalStatus.setText("（未绑定）");
            tv_terminalStatus.setTextColor(getResources().getColor(R.color.color_ff7d00));
            placeholder_3.setVisibility(View.VISIBLE);
        }
        //商户待审核
        else if (boundBean.getStatus()==3){
            //入网审核图标
            iv_merStatus.setBackgroundResource(R.mipmap.iv_shenheing);
            // Status 3 shows an in-review label with no merchant details or actions.
            tv_merStatus.setText("（审核中）");
            tv_merStatus.setTextColor(getResources().getColor(R.color.color_ff7d00));
            placeholder_1.setVisibility(View.VISIBLE);
            //机具未绑定
            iv_terminalStatus.setBackgroundResource(R.mipmap.iv_stop);
            tv_terminalStatus.setText("（未绑定）");
            tv_terminalStatus.setTextColor(getResources().getColor(R.color.color_ff7d00));
            placeholder_3.setVisibility(View.VISIBLE);
        }
        //商户审核驳回
        else if (boundBean.getStatus()==4||boundBean.getStatus()==5||boundBean.getStatus()==6){
            //入网审核图标
            iv_merStatus.setBackgroundResource(R.mipmap.iv_fail);
            // Statuses 4, 5 and 6 share the rejected layout: the remark (or "-" when empty) and
            // the modify-data entry.
            tv_merStatus.setText("（审核驳回）");
            tv_merStatus.setTextColor(getResources().getColor(R.color.ff3831));
            //入网商户信息
            ly_merAll.setVisibility(View.VISIBLE);
            ly_merRemark.setVisibility(View.VISIBLE);
            //修改资料
            ly_merUpdate.setVisibility(View.VISIBLE);
            //设置备注信息
            tv_Remark.setText(TextUtils.isEmpty(boundBean.getRemark())?"-":boundBean.getRemark());
            //机具未绑定
            iv_terminalStatus.setBackgroundResource(R.mipmap.iv_stop);
            // The terminal icon is reset to unbound here because an unapproved merchant cannot
            // have a bound terminal in this screen's model.
            tv_terminalStatus.setText("（未绑定）");
            tv_terminalStatus.setTextColor(getResources().getColor(R.color.color_ff7d00));
            placeholder_3.setVisibility(View.VISIBLE);
        }
        //商户审核关闭
        else if (boundBean.getStatus()==9){
            //入网审核图标
            iv_merStatus.setBackgroundResource(R.mipmap.iv_fail);
            // Status 9 uses the same layout as a rejection with a "closed" label. It is also the
            // status that showBound's pending retry turns into a modal dialog.
            tv_merStatus.setText("（关闭）");
            tv_merStatus.setTextColor(getResources().getColor(R.color.ff3831));
            //入网商户信息
            ly_merAll.setVisibility(View.VISIBLE);
            ly_merRemark.setVisibility(View.VISIBLE);
            //修改资料
            ly_merUpdate.setVisibility(View.VISIBLE);
            //设置备注信息
            tv_Remark.setText(TextUtils.isEmpty(boundBean.getRemark())?"-":boundBean.getRemark());
            //机具未绑定
            iv_terminalStatus.setBackgroundResource(R.mipmap.iv_stop);
            tv_terminalStatus.setText("（未绑定）");
            tv_terminalStatus.setTextColor(getResources().getColor(R.color.color_ff7d00));
            placeholder_3.setVisibility(View.VISIBLE);
        }
        /**
         *  商户报备
         */
        unionpayStatus = boundBean.getUnionpayStatus();
        // 0=未报备 1=成功 2=失败
        if (unionpayStatus==0){
            // UnionPay not reported: shows the not-reported label and the spacer.
            iv_unionpayReport.setBackgroundResource(R.mipmap.iv_stop);
            tv_merReport.setText("（未报备）");
            tv_merReport.setTextColor(getResources().getColor(R.color.color_ff7d00));
            placeholder_2.setVisibility(View.VISIBLE);
            // Simple merchants (type 1) may only report once approved (0) or awaiting verification
            // (8). Standard merchants always get the report entry in this state.
            if (boundBean.getMerchantType()==1){
                if (boundBean.getStatus()==0||boundBean.getStatus()==8){
                    ly_handReport.setVisibility(View.VISIBLE);
                }
            }else {
                ly_handReport.setVisibility(View.VISIBLE);
            }
        }
        //报备成功
        else if (unionpayStatus==1){
            // Reporting succeeded. What appears next depends on appointBsCustFlag: 0 shows the
            // store block, and any other value shows the reported merchant name.
            iv_unionpayReport.setBackgroundResource(R.mipmap.iv_pass);
            tv_merReport.setText("（报备成功）");
            tv_merReport.setTextColor(getResources().getColor(R.color.color_1ab745));
            ly_MerReportAll.setVisibility(View.VISIBLE);
            if (boundBean.getAppointBsCustFlag()==0){
                ly_MerReportRemark.setVisibility(View.VISIBLE);
                ly_AppointBsCustFlag.setVisibility(View.VISIBLE);
                // correlationType 1 and 2 pick different badge images, and any other value keeps
                // whatever image the view already had.
                if (boundBean.getCorrelationType()==1){
                    //复用
                    img_sign_1.setBackgroundResource(R.mipmap.fuyong);
                }else if (boundBean.getCorrelationType()==2){
                    img_sign_1.setBackgroundResource(R.mipmap.rz_stroe);
                }
                // The store name is wrapped in font tags and rendered with Html.fromHtml, using
                // "-" for an empty licence name. A storeStatus outside "0", "3", "4"–"6", "8" or
                // "9" leaves html empty, so the name view is cleared.
                String html = "";
                if ("0".equals(boundBean.getStoreStatus())){
                    html = "门店名称：<font color='#333333'>"+(TextUtils.isEmpty(boundBean.getBusiLicName())?"-":boundBean.getBusiLicName())+"</font>";
                }else if ("3".equals(boundBean.getStoreStatus())){
                    html = "门店名称：<font color='#333333'>"+(TextUtils.isEmpty(boundBean.getBusiLicName())?"-":boundBean.getBusiLicName())
                            +"</font><font size='24px' color='#FF7D00'>(审核中)</font>";
                }else if ("4".equals(boundBean.getStoreStatus())||"5".equals(boundBean.getStoreStatus())||"6".equals(boundBean.getStoreStatus())||"8".equals(boundBean.getStoreStatus())){
                    html = "门店名称：<font color='#333333'>"+(TextUtils.isEmpty(boundBean.getBusiLicName())?"-":boundBean.getBusiLicName())
                            +"</font><font size='24px' color='#FF3831'>(审核驳回)</font>";
                }else if ("9".equals(boundBean.getStoreStatus())){
                    html = "门店名称：<font color='#333333'>"+(TextUtils.isEmpty(boundBean.getBusiLicName())?"-":boundBean.getBusiLicName())
                            +"</font><font size='24px' color='#999999'>(关闭)</font>";
                }
                // Example: storeStatus "3" with licence name empty renders "-" followed by an
                // orange in-review suffix.
                tv_mendianName.setText(Html.fromHtml(html));

                //审核中
                if ("3".equals(boundBean.getStoreStatus())){
                    // In review ("3"), only the update row with the store-id lookup is offered.
                    rl_update.setVisibility(View.VISIBLE);
                }else if ("4".equals(boundBean.getStoreStatus())||"5".equals(boundBean.getStoreStatus())||"6".equals(boundBean.getStoreStatus())||"8".equals(boundBean.getStoreStatus())){
                    //（审核驳回）
                    ly_bohui.setVisibility(View.VISIBLE);
                    //驳回原因
                    tv_bohuititle.setText("驳回原因：");
                    tv_bohuiremark.setText(TextUtils.isEmpty(boundBean.getStoreRemark())?"-":boundBean.getStoreRemark());
                    // For rejected stores the resubmit row is relabelled "modify now". Its tap
                    // branch sends statuses 4, 5, 6, 8 and 9 to the store fetch.
                    rz_ly.setVisibility(View.VISIBLE);
                    //立即修改
                    tv_Unionpayreport_rz.setText("立即修改");
                }else if ("9".equals(boundBean.getStoreStatus())){
                    //关闭
                    ly_bohui.setVisibility(View.VISIBLE);
                    //关闭原因
                    tv_bohuititle.setText("关闭原因：");
                    tv_bohuiremark.setText(TextUtils.isEmpty(boundBean.getStoreRemark())?"-":boundBean.getStoreRemark());
                    rz_ly.setVisibility(View.VISIBLE);
                    //立即修改
                    tv_Unionpayreport_rz.setText("立即修改");
                }


            }else {
                //报备商户信息
                ly_MerReportInfo.setVisibility(View.VISIBLE);
                // The badge uses img_sign here rather than img_sign_1, because this branch fills
                // the merchant-info block instead of the store block.
                if (boundBean.getCorrelationType()==1){
                    //复用
                    img_sign.setBackgroundResource(R.mipmap.fuyong);
                }else if (boundBean.getCorrelationType()==2){
                    img_sign.setBackgroundResource(R.mipmap.rz_stroe);
                }

                if (boundBean.getMerchantType()==1){
                    // Simple merchants show prefix plus alias: "-" when both are empty, and
                    // otherwise the prefix (or nothing) joined with the alias (or "-") by
                    // TextAppendUtil. Standard merchants show the business name.
                    if (TextUtils.isEmpty(boundBean.getUnionAliasNamePrefix())&&TextUtils.isEmpty(boundBean.getUnionAliasName())){
                        nameOfTheUnionPayMerchant.setText("-");
                    }else {
                        TextAppendUtil.appendAndShow(new StringBuilder()
                                .append(!TextUtils.isEmpty(boundBean.getUnionAliasNamePrefix())?boundBean.getUnionAliasNamePrefix():""),
                                TextUtils.isEmpty(boundBean.getUnionAliasName())?"-":boundBean.getUnionAliasName(),nameOfTheUnionPayMerchant);
                    }
                }else {
                    nameOfTheUnionPayMerchant.setText(TextUtils.isEmpty(boundBean.getBusinessName())?"-":boundBean.getBusinessName());
                }

                // The edit-short-name button is tied to the simple type here, explicitly hidden
                // otherwise.
                if (boundBean.getMerchantType()==1){
                    updataInfo.setVisibility(View.VISIBLE);
                }else {
                    updataInfo.setVisibility(View.GONE);
                }

            }

            // A bound terminal whose bindState is still 0 gets the re-report entry, but only
            // inside the report-success branch.
            if (boundBean.getTerminalStatus()==1&&boundBean.getBindState()==0){
                //机具绑定成功  未报备
                ly_handReport_sn.setVisibility(View.VISIBLE);
            }




        }
        //报备失败
        else if (unionpayStatus==2){
            // Stored so showResult type 1 can forward it to the correction screens.
            reportFailMsg = boundBean.getReportFailMsg();

            iv_unionpayReport.setBackgroundResource(R.mipmap.iv_fail);
            tv_merReport.setText("（报备失败）");
            tv_merReport.setTextColor(getResources().getColor(R.color.color_app));

            ly_MerReportAll.setVisibility(View.VISIBLE);
            //报备备注信息
            ly_baobeiRemark.setVisibility(View.VISIBLE);
            ly_MerReportRemark.setVisibility(View.VISIBLE);
            // The failure message is shown as "-" when empty.
            tv_ReportRemark.setText(TextUtils.isEmpty(reportFailMsg)?"-":reportFailMsg);
            // Kept in a field because showBound's retry check reads it right after this rerun.
            types = boundBean.getTypes();

            // ==2(标准版)
            // ==1(简版)
            if (boundBean.getMerchantType()==1){
                // For both type 1 and type 2, the manual report entry shows only when
                // appointBsCustFlag is 1 and types is null or empty. Other merchant types never
                // get it in this branch.
                if (boundBean.getAppointBsCustFlag()==1){
                    if (types==null||types.size()==0){
                        ly_handReport.setVisibility(View.VISIBLE);
                    }
                }
            }else if (boundBean.getMerchantType()==2){
                if (boundBean.getAppointBsCustFlag()==1){
                    if (types==null||types.size()==0){
                        ly_handReport.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Flag 0 with no storeStatus shows the UnionPay-report entry, whose tap starts the
            // pendingAction retry. With a storeStatus, the store block is shown instead.
            if (boundBean.getAppointBsCustFlag()==0){
                if (TextUtils.isEmpty(boundBean.getStoreStatus())){
                    ly_Unionpayreport.setVisibility(View.VISIBLE);
                }else {
                    ly_AppointBsCustFlag.setVisibility(View.VISIBLE);
                }

                if (boundBean.getCorrelationType()==1){
                    //复用
                    img_sign_1.setBackgroundResource(R.mipmap.fuyong);
                }else if (boundBean.getCorrelationType()==2){
                    img_sign_1.setBackgroundResource(R.mipmap.rz_stroe);
                }

                String html = "";
                // Unlike the success branch, storeStatus "0" only gets a label here when
                // appointState is also "0", and that label reads "use failed". A "0" store without
                // that appoint state renders an empty name.
                if ("0".equals(boundBean.getStoreStatus())&&"0".equals(boundBean.getAppointState())){
                    html = "门店名称：<font color='#333333'>"+(TextUtils.isEmpty(boundBean.getBusiLicName())?"-":boundBean.getBusiLicName())
                            +"</font><font size='24px' color='#FF3831'>(使用失败)</font>";
                }else if ("3".equals(boundBean.getStoreStatus())){
                    html = "门店名称：<font color='#333333'>"+(TextUtils.isEmpty(boundBean.getBusiLicName())?"-":boundBean.getBusiLicName())
                            +"</font><font size='24px' color='#FF7D00'>(审核中)</font>";
                }else if ("4".equals(boundBean.getStoreStatus())||"5".equals(boundBean.getStoreStatus())||"6".equals(boundBean.getStoreStatus())||"8".equals(boundBean.getStoreStatus())){
                    html = "门店名称：<font color='#333333'>"+(TextUtils.isEmpty(boundBean.getBusiLicName())?"-":boundBean.getBusiLicName())
                            +"</font><font size='24px' color='#FF3831'>(审核驳回)</font>";
                }else if ("9".equals(boundBean.getStoreStatus())){
                    html = "门店名称：<font color='#333333'>"+(TextUtils.isEmpty(boundBean.getBusiLicName())?"-":boundBean.getBusiLicName())
                            +"</font><font size='24px' color='#999999'>(关闭)</font>";
                }
                tv_mendianName.setText(Html.fromHtml(html));

                if ("0".equals(boundBean.getStoreStatus())&&"0".equals(boundBean.getAppointState())){
                    //（使用失败）
                    ly_bohui.setVisibility(View.VISIBLE);
                    // The "use failed" case reuses the rejection panel with its own title and
                    // relabels the action "resubmit". Its tap re-queries the store appointment.
                    tv_bohuititle.setText("使用失败原因：");
                    tv_bohuiremark.setText(TextUtils.isEmpty(boundBean.getStoreRemark())?"-":boundBean.getStoreRemark());
                    rz_ly.setVisibility(View.VISIBLE);
                    //重新提交
                    tv_Unionpayreport_rz.setText("重新提交");

                }else if ("3".equals(boundBean.getStoreStatus())){
                    //审核中只显示修改
                    rl_update.setVisibility(View.VISIBLE);

                }else if ("4".equals(boundBean.getStoreStatus())||"5".equals(boundBean.getStoreStatus())||"6".equals(boundBean.getStoreStatus())||"8".equals(boundBean.getStoreStatus())){
                    //（审核驳回）
                    ly_bohui.setVisibility(View.VISIBLE);
                    //驳回原因
                    tv_bohuititle.setText("驳回原因：");
                    tv_bohuiremark.setText(TextUtils.isEmpty(boundBean.getStoreRemark())?"-":boundBean.getStoreRemark());
                    rz_ly.setVisibility(View.VISIBLE);
                    //立即修改
                    tv_Unionpayreport_rz.setText("立即修改");
                }else if ("9".equals(boundBean.getStoreStatus())){

                    // A closed store ("9") shows the close reason, or "-" when empty, and the same
                    // "modify now" action as a rejection.
                    ly_bohui.setVisibility(View.VISIBLE);
                    //关闭原因
                    tv_bohuititle.setText("关闭原因：");
                    tv_bohuiremark.setText(TextUtils.isEmpty(boundBean.getStoreRemark())?"-":boundBean.getStoreRemark());
                    rz_ly.setVisibility(View.VISIBLE);
                    //立即修改
                    tv_Unionpayreport_rz.setText("立即修改");
                }

            }
        }

        /**
         * 机具状态
         */

        //0=未报备 1=已报备
        if (boundBean.getBindState()==0){
            // Terminal report state: 0 shows not-reported and reveals the remark row only when
            // posMsg is non-empty; 1 shows reported and hides the remark.
            iv_terminalReport.setBackgroundResource(R.mipmap.iv_stop);
            tv_terminalReport.setText("（未报备）");
            tv_terminalReport.setTextColor(getResources().getColor(R.color.color_ff7d00));
            ly_terminalReportRemark.setVisibility(TextUtils.isEmpty(boundBean.getPosMsg())?View.GONE:View.VISIBLE);
            tv_terminalReportRemark.setText(!TextUtils.isEmpty(boundBean.getPosMsg())?boundBean.getPosMsg():"-");
        }else if (boundBean.getBindState()==1){
            iv_terminalReport.setBackgroundResource(R.mipmap.iv_pass);
            tv_terminalReport.setText("（已报备）");
            tv_terminalReport.setTextColor(getResources().getColor(R.color.color_1ab745));
            // Any bindState other than 0 or 1 leaves the icon and label untouched, and the remark
            // row stays hidden from the reset.
            ly_terminalReportRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Every handler in this class casts presenter to BoundPresenter, so this must keep
        // returning that type.
        return new BoundPresenter();
    }

    @Override
    public void onError(String error_msg) {
        ShortToast.showToast(activity, error_msg);
    }

    @Override
    public void showToast(String msg) {
        // Shows the blocking waiting dialog with the message rather than a toast; hideLoading
        // dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();

    }

    @Override
    public void showResult(int type, String json) {
        // Each case parses json with fastjson into its own model; code 1 means success, and any
        // other code only toasts the server message. Unknown type numbers are ignored.
        switch (type) {
            case 1: {
                // With code 1, getData() and its changTypes list must be non-null, since both are
                // dereferenced without checks.
                UnionpayModel unionpayModel = JSON.parseObject(json, UnionpayModel.class);
                if (unionpayModel.getCode()==1){
                    // The size of changTypes picks the screen: 0 shows a cannot-handle toast, 1
                    // opens the merchant or card editor by its single value, and 2 opens the
                    // combined report screen.
                    if (unionpayModel.getData().getChangTypes().size()==0){
                        ShortToast.showToast(activity,"不能指定商户，无法处理！");
                        return;
                    }
                    if (unionpayModel.getData().getChangTypes().size()==1){
                        // A single value of 1 opens the merchant editor and 2 the card editor; any
                        // other single value does nothing. A list of three or more also falls
                        // through without action.
                        if (unionpayModel.getData().getChangTypes().get(0).intValue()==1){
                            IntentBuilder builder = IntentBuilder.with(activity);
                            builder.targetClass = UnionpayMerActivity.class;
                            builder.getExtras().putString("dmCode",boundBean.getDmCode());
                            builder.getExtras().putString("reportFailMsg",reportFailMsg);
                            builder.getExtras().putSerializable("UnionpayModel",unionpayModel.getData());
                            builder.start();
                        }else if (unionpayModel.getData().getChangTypes().get(0).intValue()==2){
                            IntentBuilder builder = IntentBuilder.with(activity);
                            builder.targetClass = UnionpayCardActivity.class;
                            builder.getExtras().putString("dmCode",boundBean.getDmCode());
                            builder.getExtras().putString("reportFailMsg",reportFailMsg);
                            builder.getExtras().putSerializable("UnionpayModel",unionpayModel.getData());
                            builder.start();
                        }
                    }
                    // Each target screen gets the merchant code, the failure message cached by
                    // initData and the serializable data model.
                    if (unionpayModel.getData().getChangTypes().size()==2){
                        IntentBuilder builder = IntentBuilder.with(activity);
                        builder.targetClass = UnionpayreportActivity.class;
                        builder.getExtras().putString("dmCode",boundBean.getDmCode());
                        builder.getExtras().putString("reportFailMsg",reportFailMsg);
                        builder.getExtras().putSerializable("UnionpayModel",unionpayModel.getData());
                        builder.start();
                    }
                }else {
                    // Failure leaves the screen as is, with only the server message shown.
                    ShortToast.showToast(activity,unionpayModel.getMessage());
                }
                break;
            }
            case 2: {
                 UnionMerModel unionMerModel = JSON.parseObject(json, UnionMerModel.class);
                 if (unionMerModel.getCode()==1){
                     // appointCustFlag 0 opens the failure-reason screen and leaves the switch
                     // through the inner break.
                     if (unionMerModel.getData().getAppointCustFlag()==0){
                         //启动失败原因界面
                          IntentBuilder builder = IntentBuilder.with(activity);
                          builder.targetClass = ReportFailureActivity.class;
                          builder.getExtras().putString("dmCode",boundBean.getDmCode());
                          builder.getExtras().putSerializable("model",unionMerModel.getData());
                          builder.start();
                          // This break ends the whole switch, so the flag-1 checks below are
                          // skipped.
                          break;
                     }
                     if (unionMerModel.getData().getAppointCustFlag()==1){
                         // When the local bean has appointBsCustFlag 0, the only action is adding
                         // a store if none exists (empty storeStatus); with a storeStatus, nothing
                         // happens and the switch ends.
                         if (boundBean.getAppointBsCustFlag()==0){
                             //没有门店信息时去新增
                             if (TextUtils.isEmpty(boundBean.getStoreStatus())){
                                 IntentBuilder builder = IntentBuilder.with(activity);
                                 builder.targetClass = RzStandardstoreActivity.class;
                                 builder.getExtras().putString("commissary",boundBean.getCommissary());
                                 builder.getExtras().putString("dmCode",boundBean.getDmCode());
                                 builder.start();
                             }
                             break;
                         }
                         // Flag 1 with a non-zero appointBsCustFlag submits a report change
                         // instead of opening a screen. An appointCustFlag other than 0 or 1 does
                         // nothing.
                         MerchantApi.reportChange(boundBean.getDmCode())
                                 .compose(RxSchedulersHelper.io_main())
                                 .subscribe(new ReportChangeObserver((BoundPresenter) presenter));
                     }
                 }else {
                      ShortToast.showToast(activity,unionMerModel.getMessage());
                 }
                break;
            }
            case 3: {
                ClearBasicDataDTO clearBasicDataDTO = JSON.parseObject(json, ClearBasicDataDTO.class);
                if (clearBasicDataDTO.getCode()==1) {
                    // dialog is only dismissed when the request came from the closed-merchant
                    // dialog (progressState 1). From the plain modify tap, progressState is 0 and
                    // dialog may be null.
                    if (progressState==1){
                        dialog.dismiss();
                    }
                    //跳转入网商户
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.getExtras().putSerializable("clearBasic", clearBasicDataDTO.getData());
                    builder.targetClass = BasicDataActivity.class;
                    builder.start();
                } else {
                    ShortToast.showToast(activity,clearBasicDataDTO.getMessage());
                }
                break;
            }
            case 4: {
                ClearStandDataDTO clearStandDataDTO = JSON.parseObject(json, ClearStandDataDTO.class);
                if (clearStandDataDTO.getCode()==1){
                    // Same dialog rule as the simple-version reply; the standard data goes to its
                    // own screen.
                    if (progressState==1){
                        dialog.dismiss();
                    }
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.getExtras().putSerializable("clearStand", clearStandDataDTO.getData());
                    builder.targetClass = BasicStandardActivity.class;
                    builder.start();
                }else {
                    ShortToast.showToast(activity,clearStandDataDTO.getMessage());
                }
                break;
            }
            case 5: {
                // Toasts a message chosen by the store's new status (0, 3, 4/5/6/8 or 9; other
                // values show none), then reloads the bean.
                RzUpdateModel rzUpdateModel = JSON.parseObject(json, RzUpdateModel.class);
                if (rzUpdateModel.getCode()==1){
                    if (rzUpdateModel.getData().getStatus()==0){
                        ShortToast.showToast(activity,"门店审核成功！");
                    }else if (rzUpdateModel.getData().getStatus()==3){
                        ShortToast.showToast(activity,"门店审核中！");
                    }else if (rzUpdateModel.getData().getStatus()==4||rzUpdateModel.getData().getStatus()==5||rzUpdateModel.getData().getStatus()==6||rzUpdateModel.getData().getStatus()==8){
                        //驳回
                        ShortToast.showToast(activity,"门店审核驳回！");
                    }else if (rzUpdateModel.getData().getStatus()==9){
                        //门店关闭
                        ShortToast.showToast(activity,"门店关闭！");
                    }
                    // Cleared before reloading so showBound only redraws and does not restart the
                    // report retry.
                    pendingAction = 0;
                    ((BoundPresenter) presenter).loadBoundInfo();
                }else {
                    ShortToast.showToast(activity,rzUpdateModel.getMessage());
                }
                break;
            }
            case 6: {
                AppointModel appointModel = JSON.parseObject(json, AppointModel.class);
                if (appointModel.getCode()==1){
                    ShortToast.showToast(activity,"使用成功！");
                    // On success, a plain reload redraws the store block with the new appointment
                    // state.
                    pendingAction = 0;
                    ((BoundPresenter) presenter).loadBoundInfo();
                }else {
                    ShortToast.showToast(activity,appointModel.getMessage());
                }
                break;
            }
            case 7: {
                //门店信息
                RzStoreModel rzStoreModel = JSON.parseObject(json, RzStoreModel.class);
                if (rzStoreModel.getCode()==1){
                    // Opens the store editor with the fetched store record under "clearStand",
                    // unlike showResult type 2, which opens it with no record to add a new store.
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.getExtras().putString("dmCode",boundBean.getDmCode());
                    builder.getExtras().putString("commissary",boundBean.getCommissary());
                    builder.getExtras().putSerializable("clearStand", rzStoreModel.getData());
                    builder.targetClass = RzStandardstoreActivity.class;
                    builder.start();
                }else {
                    ShortToast.showToast(activity,rzStoreModel.getMessage());
                }
                break;
            }
            case 8: {
                BaseDTO baseDTO = JSON.parseObject(json, BaseDTO.class);
                if (baseDTO.getCode() == 1) {
                    // A data value of 1 reveals the manual report entry on top of what initData
                    // drew. The next initData run hides it again.
                    if (baseDTO.getData()==1){
                        ly_handReport.setVisibility(View.VISIBLE);
                    }
                }else {
                    ShortToast.showToast(activity,baseDTO.getMessage());
                }
                break;
            }
            case 9: {
                // Types 9, 10 and 11 share identical handling: on success, a confirmation toast
                // and a reload with pendingAction cleared.
                DataModel dataModel = JSON.parseObject(json, DataModel.class);
                if (dataModel.getCode()==1) {
                    ShortToast.showToast(activity,"提交成功，已更新最新结果");
                    pendingAction = 0;
                    ((BoundPresenter) presenter).loadBoundInfo();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
            }
            case 10: {
                DataModel dataModel = JSON.parseObject(json, DataModel.class);
                if (dataModel.getCode()==1) {
                    ShortToast.showToast(activity,"提交成功，已更新最新结果");
                    pendingAction = 0;
                    ((BoundPresenter) presenter).loadBoundInfo();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
            }
            case 11: {
                DataModel dataModel = JSON.parseObject(json, DataModel.class);
                if (dataModel.getCode()==1) {
                    ShortToast.showToast(activity,"提交成功，已更新最新结果");
                    pendingAction = 0;
                    ((BoundPresenter) presenter).loadBoundInfo();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
            }
            default:
                break;

        }

    }

    @Override
    public void showBound(BoundBean bound) {
        // The new bean replaces the old one before initData, so every cached field
        // (unionpayStatus, types, examineState, reportFailMsg) is refreshed from it.
        boundBean = bound;
        initData();
        // pendingAction is not reset here. Every other reload path in this class sets it to 0
        // first, so only the UnionPay-report tap reaches this block.
        if (pendingAction==1){
            if (bound.getStatus()==9){
                //商户关闭
                dialog = new Dialog(this,R.style.DialogTheme);
                // A closed merchant cannot be retried. Instead, a non-cancellable centred dialog
                // shows the close remark (or "-") and offers to modify the data.
                View view = View.inflate(this, R.layout.dialog_binging,null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = view.findViewById(R.id.tx_rule);
                // The message is the prefix, the remark or "-", and the closing text, joined into
                // tx_rule.
                TextAppender.appendAndSetText(new StringBuilder().append("您的商户信息审核关闭("),
                        TextUtils.isEmpty(bound.getRemark()) ? "-" : bound.getRemark(),
                        "),请立即修改。", tx_rule);
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                TextView tv_ok = view.findViewById(R.id.tv_ok);
                tv_ok.setText("立即修改");
                tv_ok.setOnClickListener(v -> {
                    //修改资料，结果返回后关闭弹窗
                    progressState = 1;
                    // Sets progressState to 1 first so the type 3 or type 4 reply dismisses this
                    // dialog before opening the detail screen. The query choice by merchantType
                    // matches the modify-data tap.
                    if (bound.getMerchantType()==1){
                        MerchantApi.queryOnlineFail(bound.getDmCode())
                                .compose(RxSchedulersHelper.io_main())
                                .subscribe(new PresenterResultObserver((BoundPresenter) presenter));
                    }else {
                        MerchantApi.reportStandardIncomingFail(bound.getDmCode())
                                .compose(RxSchedulersHelper.io_main())
                                .subscribe(new StatusResultObserver((BoundPresenter) presenter));
                    }
                });
                // Cancel only closes the dialog; progressState keeps its previous value.
                tv_cancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                // Returning here skips the UnionPay retry for a closed merchant.
                return;
            }

            //报备失败时重新上报
            if (unionpayStatus==2&&(types!=null&&bound.getTypes().size()>0||bound.getAppointBsCustFlag()==0)){
                // Reached when unionpayStatus, just refreshed by initData, is 2 and either types
                // is non-empty or appointBsCustFlag is 0 (&& binds tighter than ||). For example,
                // types [1] with flag 1 queries, empty types with flag 1 does not, and flag 0
                // always queries.
                MerchantApi.queryUnionMer(bound.getDmCode())
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new UnionMerObserver((BoundPresenter) presenter));
            }
        }
    }

    /**
     * Delivered on the main thread, so the reload and the redraw it triggers run where views may
     * be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        // getType() must be non-null because equals is called on it. Only these two event types
        // trigger a reload; any other type is ignored.
        if (message.getType().equals("userStatusUpdate")) {
            // Both events clear pendingAction so the reload only redraws and never restarts the
            // report retry.
            pendingAction = 0;
            ((BoundPresenter) presenter).loadBoundInfo();
        }else  if (message.getType().equals("reflashRzStandard")) {
            pendingAction = 0;
            ((BoundPresenter) presenter).loadBoundInfo();
        }
    }
}
