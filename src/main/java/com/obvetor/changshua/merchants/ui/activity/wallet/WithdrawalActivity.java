/*
 * Lets the merchant withdraw wallet funds to a bound bank card. On each onResume,
 * loadWithdrawalInfo fetches the limit, fee, balance and card details for the walletType passed in
 * the intent, fills the screen and enables the inputs. The stored lowerLimit and
 * withdrawableBalance drive the all-withdraw shortcut and the checks on the confirm button.
 * AmountTextWatcher keeps the typed amount in money form, and a valid amount is sent as a GET
 * request whose reply goes to WithdrawalObserver. walletType "1" and "0" pick different texts, and
 * only "1" opens the withdrawal history.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;


import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzy.okgo.model.Response;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;


import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;

import app.listener.ListenerDispatcher;

import app.wallet2.WithdrawalObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import app.request.GetRequest;
/**
 * 提现组件
 */
public class WithdrawalActivity extends BaseActivity {

    public double withdrawFee;
    public EditText amountEdit;
    public TextView moneySymbolView;
    public TextView withdrawTimeView;
    public TextView handlingFeeView;//交易手续费
    public TextView withdrawMoneyView;//可提现余额
    public TextView bankNameView;//银行名称
    public TextView bankCardNoView;//卡号
    public TextView allWithdrawView;//全部提现
    public Button confirmButton;//确认提现
    public SwipeRefreshLayout swipeLayout;


    /**
     * Set by the last successful info load and 0 until then. The all-withdraw link fills in this
     * value, and it is the upper bound for a request.
     */
    public double withdrawableBalance;//可以提现余额
    public static final int INITIAL_STATE = 0;

    /**
     * Set by the info load and 0 until one succeeds; at 0, only the final positive-amount check
     * rejects a zero amount.
     */
    public double lowerLimit;//最低提现金额
    public String walletType;
    /**
     * Subscription of the latest info load, which onDestroy cancels; each new load overwrites it.
     */
    private Disposable loadDisposable;
    @BindView(R.id.tx_replace)
    public TextView tx_replace;
    @BindView(R.id.ry_binding)
    public RelativeLayout ry_binding;
    @BindView(R.id.bank_logo)
    public ImageView bank_logo;

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        // This screen branches on "1" and "0"; WalletActivity passes "1".
        walletType = getIntent().getStringExtra("walletType");
        TitlebarView titlebarView = findViewById(R.id.title);

        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        // Any walletType other than "0" shows the record label, but rightClick below acts only for
        // "1".
        if (walletType.equals("0")) {
            titlebarView.setRightText("");
        } else {
            titlebarView.setRightText("提现记录");
        }

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.smartLayout);
        withdrawTimeView = (TextView) findViewById(R.id.tixian_time);
        handlingFeeView = (TextView) findViewById(R.id.handlingFee);

        withdrawMoneyView = (TextView) findViewById(R.id.tixian_money);
        moneySymbolView = (TextView) findViewById(R.id.money_symbol);
        bankNameView = (TextView) findViewById(R.id.bank_name);
        bankCardNoView = (TextView) findViewById(R.id.bank_cardno);
        allWithdrawView = (TextView) findViewById(R.id.all_tixian);
        tx_replace = (TextView) findViewById(R.id.tx_replace);
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.white);
        swipeLayout.setOnRefreshListener(new ListenerDispatcher(this));

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

                if (walletType.equals("1")) {
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = WithdrawalHistoryActivity.class;
                    builder.start();
                }
            }
        });

        allWithdrawView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Thousands separators are removed so the text can pass amountRegex and
                // Double.parseDouble; if formatMoney gives 1,234.50, the field gets 1234.50. The
                // cursor is then moved to the end.
                amountEdit.setText(MoneyFormatUtils.formatMoney(withdrawableBalance).replaceAll(",", ""));
                amountEdit.setSelection(MoneyFormatUtils.formatMoney(withdrawableBalance).replaceAll(",", "").length());
            }
        });

        // Assigned after the all-withdraw listener is created; that listener only reads amountEdit
        // when it is clicked.
        amountEdit = (EditText) findViewById(R.id.ed_money);
        amountEdit.addTextChangedListener(new AmountTextWatcher(amountEdit));//监听

        Typeface mTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");

        amountEdit.setTypeface(mTypeface);

        confirmButton = (Button) findViewById(R.id.btn_comfirm);
        confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The checks run in order, and the first failure shows its toast: empty, wrong
                // format, below lowerLimit, above withdrawableBalance, then not positive. With
                // lowerLimit 10 and a balance of 50, "5" fails the minimum, "60" fails the balance
                // check and "20.5" passes. A passing amount is sent with walletType and the stored
                // cookie.
                if (getAmountText().equals("")) {
                    ToastUtils.s(activity, "请输入提现金额！");
                } else if (!getAmountText().matches(amountRegex)) {
                    ToastUtils.s(activity, "请输入正确的金额格式！");
                } else if (Double.parseDouble(getAmountText()) < lowerLimit) {
                    ToastUtils.s(activity, "提现金额需高于" + MoneyFormatUtils.formatMoney(lowerLimit) + "元！");
                } else if (withdrawableBalance < Double.parseDouble(getAmountText())) {
                    ToastUtils.s(activity, "提现金额高于可提现金额！");
                } else if (Double.parseDouble(getAmountText()) <= 0) {
                    ToastUtils.s(activity, "金额不能小于等于0！");
                } else {
                    ((Observable) new GetRequest<String>("https://api.merchant.example/mapi/funds/mer/account/funds/app/immediate/withdrawal").params("amount", getAmountText()).params("walletType", walletType).headers("cookie", PrefsHelper.getString("cookie")).converter(new StringConvert()).adapt(new ObservableResponse<>())).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawalObserver(WithdrawalActivity.this));
                }
            }
        });

    }


    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; this screen makes its requests itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void onDestroy() {
        // Cancels an info load still in flight, so its callbacks do not update views after the
        // activity is destroyed.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        dismissWaitingDialog();
        super.onDestroy();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, showing the loading dialog.
        loadWithdrawalInfo(true);
    }

    /**
     * Accepts a whole number with no leading zero and an optional one or two decimals (12, 12.5,
     * 12.34), the single 0, or one digit with one or two decimals (0.5, 3.25). It rejects 012,
     * 1.234, .5 and 12.
     */
    public String amountRegex = "(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)";

    /**
     * The text is trimmed, so spaces around it affect neither the empty check nor the regex.
     */
    public String getAmountText() {
        return amountEdit.getText().toString().trim();
    }

    //加载提现信息
    public final void loadWithdrawalInfo(final boolean showLoading) {

        ((Observable) new GetRequest<String>("https://api.merchant.example/mapi/funds/mer/account/funds/app/immediate/withdrawal/init").params("walletType", walletType).headers("cookie", PrefsHelper.getString("cookie")).converter(new StringConvert()).adapt(new ObservableResponse<>())).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls
                // subscribe; from onResume that is the main thread, where the dialog can be shown.
                if (showLoading) {
                    showWaitingDialog("正在加载...");
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can cancel this load.
                loadDisposable = d;
            }

            @Override
            public void onNext(Response<String> stringResponse) {
                Gson gson = new Gson();
                WalletInfoDTO walletInfoDTO = gson.fromJson(stringResponse.body(), WalletInfoDTO.class);
                String msg = walletInfoDTO.getMessage();
                // Only code 1 updates the screen; any other code shows the server's message. A
                // success with null data changes nothing.
                if (walletInfoDTO.getCode() == 1) {//成功
                    if (walletInfoDTO.getData() != null) {
                        moneySymbolView.setTextColor(getResources().getColor(R.color.text_font_color));
                        amountEdit.setEnabled(true);
                        allWithdrawView.setTextColor(getResources().getColor(R.color.home_color));
                        allWithdrawView.setEnabled(true);
                        confirmButton.setEnabled(true);
                        lowerLimit = walletInfoDTO.getData().getExtractCashLowerLimit();//最低提现金额
                        withdrawFee = walletInfoDTO.getData().getExtractCashFee();//提现手续费
                        // Type "1" shows tx_replace and per-withdrawal wording, and type "0" hides
                        // it and uses shorter wording. Any other type leaves both texts unchanged.
                        if (walletType.equals("1")) {
                            tx_replace.setVisibility(View.VISIBLE);

                            withdrawTimeView.setText("单笔提现最低金额：" + MoneyFormatUtils.formatMoney(lowerLimit) + "元");
                            handlingFeeView.setText("单笔提现手续费：" + MoneyFormatUtils.formatMoney(withdrawFee) + "元/笔");
                        } else if (walletType.equals("0")) {
                            tx_replace.setVisibility(View.GONE);
                            withdrawTimeView.setText("最低提现金额：" + MoneyFormatUtils.formatMoney(lowerLimit) + "元/笔；");
                            handlingFeeView.setText("提现手续费：" + MoneyFormatUtils.formatMoney(withdrawFee) + "元/笔。");
                        }
                        bankNameView.setText(walletInfoDTO.getData().getBankIssuer());
                        String bankCardNo = walletInfoDTO.getData().getBankCardNo();
                        // Only the first and last four characters are shown: 1234567890123456
                        // becomes "1234 ****  ****  3456". An empty number, or one shorter than
                        // four characters, leaves the previous text in place.
                        if (!TextUtils.isEmpty(bankCardNo)) {
                            if (bankCardNo.length() >= 4) {
                                bankCardNoView.setText(bankCardNo.substring(0, 4) + " ****  ****  " + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()));
                            }
                        }
                        withdrawableBalance = walletInfoDTO.getData().getWithdrawableCash();//可提现余额
                        withdrawMoneyView.setText("可提现余额：" + MoneyFormatUtils.formatMoney(withdrawableBalance) + "\t元");
                        // The card background and the logo are both chosen from the issuer name.
                        ry_binding.setBackgroundResource(FormatUtils.getBankCardBackground(walletInfoDTO.getData().getBankIssuer()));
                        bank_logo.setImageResource(FormatUtils.getBankLogo(walletInfoDTO.getData().getBankIssuer()));
                    }
                } else {//失败
                    ToastUtils.s(activity, msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                // onError and onComplete are exclusive, so each one dismisses the dialog and stops
                // the swipe spinner. The spinner is stopped through post, which runs it on the
                // view's message queue.
                t.printStackTrace();
                dismissWaitingDialog();
                swipeLayout.post(() -> swipeLayout.setRefreshing(false));
                ToastUtils.s(activity, t.getMessage());
            }

            @Override
            public void onComplete() {
                dismissWaitingDialog();
                swipeLayout.post(() -> swipeLayout.setRefreshing(false));
            }
        });

    }

    /**
     * Corrects the amount as it is typed: it cuts decimals to two, turns a lone point into "0."
     * and drops a digit typed after a leading zero. Each setText here calls this watcher again,
     * and the nesting ends because the corrected text matches no rule.
     */
    public class AmountTextWatcher implements TextWatcher {
        public EditText editText;

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.logDebug("size " + s.length());
            // Text size 32 once anything is typed, 22 when the field is empty.
            if (s.length() > 0) {
                amountEdit.setTextSize(32);
            } else {
                amountEdit.setTextSize(22);
            }
            // 最多保留两位小数
            if (s.toString().contains(".")) {
                // Digits beyond two after the point are cut. For "12.345" the point is at index 2,
                // and 6 - 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5) = "12.34". s is
                // reassigned, so the later checks see the cut text.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }

            // A lone "." becomes "0." with the cursor after the point; the next check then keeps
            // it, because its second character is the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero may only be followed by a point: "05" is cut back to "0" with the
            // cursor after it, while "0.5" is kept.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
