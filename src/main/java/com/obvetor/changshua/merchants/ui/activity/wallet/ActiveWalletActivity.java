/*
 * Shows the merchant's activity wallet: a balance that can be masked, banners chosen by the wallet
 * types the server returns, and entry points to the detail, withdrawal and per-type screens.
 * loadWalletData starts two requests whose observers receive the WalletPresenter. showResult
 * reacts to results by request code: 100 updates the balance, 104 sets the wallet types and 103
 * opens withdrawal; onError reports failures. The types received under 104 are kept in list, and
 * the banner click handlers read list to decide which screens to open. balanceText and isMoneyShow
 * together drive updateAmountDisplay.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import api.ApiService;
import api.ApiUrls;
import api.ObjectResponseConverter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ActivityTypeModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import rennefen.listeners.ScrollChangedListener;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listener.ListenerDispatcher;

import app.request.GetRequest;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import app.wallet.GenericWalletObserver;
import app.wallet.WalletSummaryObserver;
import app.wallet.WalletPresenter;
import app.wallet.WalletInfoObserver;

import java.util.ArrayList;
import java.util.List;
import api.GetRequestAdapter;

public class ActiveWalletActivity extends BaseActivity implements ErrorResultView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.amount)
    public IconFontTextView amount;//余额绑定
    @BindView(R.id.headSee)
    public ImageView headSee;//余额显示图标
    @BindView(R.id.netScroview)
    public NestedScrollView nestScroview;
   @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;//没有数据的判断
    @BindView(R.id.ly_all)
    public LinearLayout ly_all;
    @BindView(R.id.img_vipBanner)
    public ImageView  img_vipBanner;
    @BindView(R.id.img_cashBanner)
    public ImageView  img_cashBanner;


    /**
     * Formatted activity wallet balance from the code 100 result. It is null until that result
     * arrives and is hidden behind the mask when isMoneyShow is false.
     */
    public  String  balanceText;//初始余额

    public boolean isMoneyShow = true;//初始余额默认显示

    /**
     * Read from the launching intent in initView and passed unchanged to
     * MerchantcashCouponActivity.
     */
    public String dmCode;

    public static final int   INITIAL_CODE= 0;

    /**
     * Wallet type codes from the latest successful, non-empty code 104 result. It starts empty, so
     * banner taps before that result open nothing.
     */
    public List<Integer> list= new ArrayList<>();//接收判断钱包里面钱包类型集合

    /**
     * 收到 "reflashIncome" 时刷新
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Any other message is ignored. autoRefresh triggers the refresh listener set in initView.
        if (msg.equals("reflashIncome")) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, false, R.color.color_fe4a47);
        // initView runs the first load with isInitial true and then paints the eye icon and the
        // amount. balanceText is still null here, because the balance request answers
        // asynchronously.
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        refreshLayout.setEnableLoadMore(false);
        nestScroview.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));//监听布局滑动
        // Pull-to-refresh callbacks go to ListenerDispatcher, which is given this activity.
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        loadWalletData(true);
        headSee.setImageResource(R.mipmap.wallect_eye);
        updateAmountDisplay();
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
    public void showResult(int requestCode, String data) {

         // Request codes not listed here are ignored.
         switch (requestCode){
                case 100:
                    // Formats the model's activityWalletBalance, then updateAmountDisplay applies
                    // the current mask state, so a hidden balance stays hidden after a refresh.
                    GWalletModel GWalletModel = JSON.parseObject(data, GWalletModel.class);
                     balanceText = MoneyFormatUtils.formatMoney(GWalletModel.getActivityWalletBalance());
                    updateAmountDisplay();
                    break;
                case 103: {//提现
                    // Opens the withdrawal screen with walletType "1".
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = WithdrawalActivity.class;
                    builder.getExtras().putString("walletType", "1");
                    builder.start();
                    break;
                }
              case  104://获取钱包里面的钱包类型
                  ActivityTypeModel activityTypeModel = JSON.parseObject(data, ActivityTypeModel.class);
                  // Only code 1 is treated as success. Any other code shows the server message and
                  // leaves list and both banners unchanged.
                  if (activityTypeModel.getCode()==1){
                      // A null or empty type list shows the empty-state layout. list keeps its
                      // previous contents in this case.
                      if (activityTypeModel.getData()==null||activityTypeModel.getData().isEmpty()){
                             noDataLin.setVisibility(View.VISIBLE);
                             ly_all.setVisibility(View.GONE);
                      }else {
                          noDataLin.setVisibility(View.GONE);
                          ly_all.setVisibility(View.VISIBLE);
                          list = activityTypeModel.getData();
                          // With one type, its banner always goes on img_vipBanner, type 3
                          // included; img_cashBanner is not touched.
                          if (list.size()==1){
                              if (list.get(0)==1){
                                  img_vipBanner.setBackgroundResource(R.mipmap.vip_banner);
                              }else if (list.get(0)==2){
                                  img_vipBanner.setBackgroundResource(R.mipmap.money_banner);
                              }else if (list.get(0)==3){
                                  img_vipBanner.setBackgroundResource(R.mipmap.mer_banner);
                              }
                          }else {
                              // With several types, types 1 and 2 both draw on img_vipBanner, so
                              // the later one in list wins, and type 3 goes to img_cashBanner. For
                              // example, [2, 1, 3] ends with vip_banner on img_vipBanner and
                              // mer_banner on img_cashBanner.
                              for (int i = 0; i < list.size(); i++) {
                                  if (list.get(i)==1){
                                      img_vipBanner.setBackgroundResource(R.mipmap.vip_banner);
                                  }else if (list.get(i)==2){
                                      img_vipBanner.setBackgroundResource(R.mipmap.money_banner);
                                  }else if (list.get(i)==3){
                                      img_cashBanner.setBackgroundResource(R.mipmap.mer_banner);
                                  }
                              }
                          }
                      }
                  }else {
                        ShortToast.showToast(activity,activityTypeModel.getMessage());
                  }
                  // Stops the refresh indicator whatever the outcome of the type request.
                  refreshLayout.finishRefresh();

                  break;
        }
    }

    @OnClick({R.id.headSee,  R.id.toWallet,R.id.withdraw,R.id.img_vipBanner,R.id.img_cashBanner})
    public void onClick(View view) {

        // A second debounce on top of the binding's listener: a quick repeat tap returns without
        // acting.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.headSee://是否显示余额
                // Flips the mask and redraws both the eye icon and the amount.
                isMoneyShow = !isMoneyShow;
                updateAmountDisplay();
                break;
           case R.id.toWallet: {//钱包明细
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.targetClass = ActiveWalletdetailsActivity.class;
                builder.start();
              break;
           }
           case R.id.withdraw: {//提现
               WalletPresenter walletPresenter = (WalletPresenter) presenter;
               // Starts the withdrawal-init request on an IO thread and delivers the result on the
               // main thread. WalletInfoObserver gets the presenter built by createPresenter.
               ApiService.getWithdrawalInit().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                       .subscribe(new WalletInfoObserver(walletPresenter));
                break;
           }
           case  R.id.img_vipBanner://判断所有钱包
                // Mirrors the banner layout from showResult. With one type, this banner stands for
                // that type, including type 3, which opens the coupon screen with dmCode.
                if (list.size()==1){
                   if (list.get(0)==1){
                      IntentBuilder builder = IntentBuilder.with(activity);
                      builder.targetClass = MemberRedenvelopeActivity.class;
                      builder.start();
                   }else  if (list.get(0)==2){
                       IntentBuilder builder = IntentBuilder.with(activity);
                       builder.targetClass = MerchantCashbackActivity.class;
                       builder.start();
                    }else  if (list.get(0)==3){
                         IntentBuilder builder = IntentBuilder.with(activity);
                         builder.targetClass = MerchantcashCouponActivity.class;
                         builder.getExtras().putString("dmCode", dmCode);
                         builder.start();
                   }
                }else {
                    // With several types, every entry of type 1 or 2 starts its screen in list
                    // order, so [1, 2] launches both. Type 3 is handled by img_cashBanner in this
                    // case.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i)==1){
                            IntentBuilder builder = IntentBuilder.with(activity);
                            builder.targetClass = MemberRedenvelopeActivity.class;
                            builder.start();
                        }else if (list.get(i)==2){
                            IntentBuilder builder = IntentBuilder.with(activity);
                            builder.targetClass = MerchantCashbackActivity.class;
                            builder.start();
                        }
                    }
                }
              break;
           case R.id.img_cashBanner://商家代金券
             // This banner carries a type only when list has two or more entries. Each type 3
             // entry then starts the coupon screen with dmCode.
             if (list.size()>1){
               for (int i = 0; i < list.size(); i++) {
                   if (list.get(i)==3){
                     IntentBuilder builder = IntentBuilder.with(activity);
                     builder.targetClass = MerchantcashCouponActivity.class;
                     builder.getExtras().putString("dmCode", dmCode);
                     builder.start();
                     }
                 }
            }
            break;
            }
         }

         @Override
          public void onError(String error) {
              ShortToast.showToast(activity, error);
              dismissWaitingDialog();
              refreshLayout.finishRefresh();
         }

         @Override
         public int getLayoutId() {
             return R.layout.activity_activewallet;
         }

         @Override
        public BasePresenter createPresenter() {
        return new WalletPresenter();
         }

       /**
         * 加载活动钱包余额和钱包类型
         * @param isInitial 传给钱包类型请求的回调
         */
         public final void loadWalletData(boolean isInitial) {
             // The balance and type requests run independently and may finish in either order;
             // each result touches only its own views. The balance goes to WalletSummaryObserver.
             WalletPresenter balancePresenter = (WalletPresenter) presenter;
             ApiService.getActivityWalletBalance().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                     .subscribe(new WalletSummaryObserver(balancePresenter));
             WalletPresenter typePresenter = (WalletPresenter) presenter;
             String url = ApiUrls.ACTIVITY_TYPES;
             // The type list is fetched with a GET that carries the stored cookie header and is
             // converted by ObjectResponseConverter. GenericWalletObserver observes it on the main
             // thread and is given isInitial.
             GetRequestAdapter.adaptRequest(1,
                     (GetRequest) ((GetRequest) new GetRequest<>(url).headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                     .compose(RxSchedulersHelper.io_main()).subscribe(new GenericWalletObserver(typePresenter, isInitial));
         }

       /**
        * Shows balanceText, or four asterisks when masked, with the matching eye icon. Called
        * after every balance update and every mask toggle.
        */
       public final void updateAmountDisplay() {
              headSee.setImageResource(isMoneyShow ? R.mipmap.wallect_eye : R.mipmap.wallect_eye_no);
             amount.setText(isMoneyShow ? balanceText : "****");
         }

}
