/*
 * Runs the main screen: a bottom bar of three tabs whose clicks restyle the tab labels and icons
 * (resetTabSelection) and swap fragments in R.id.fl_layout (showFragment), with currentTabId
 * recording the last choice. String events arriving over EventBus can log out, jump to the
 * earnings tab or reapply the theme. Filter results returned to onActivityResult are repackaged as
 * an EarningScreeMessage and posted on the bus. onCreate must bind the views before any tab
 * styling, and its EventBus registration is undone in onDestroy.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.EarningScreeMessage;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;
import com.obvetor.linkage.merchants.R;

import app.event.EventPoster;
import navigation.ActivityNavigator;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StatusBarDarkModeHelper;
import app.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts three tabs (home, earnings, user) in R.id.fl_layout. homeFragment is created in onCreate
 * (or taken back from the restored fragments); the other two are created on their first visit and
 * then reused.
 */
public class MainActivity extends FragmentActivity {

    public static final int DEFAULT_TAB;

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * A null reference means that tab's fragment has not been added yet, so showFragment adds it
     * instead of showing it.
     */
    public HomeFragment homeFragment;
    public EarningsFragment earningsFragment;
    public UserFragment userFragment;
    /**
     * Holds only the transaction most recently built by showFragment; it is committed there and
     * not reused.
     */
    public FragmentTransaction fragmentTransaction;
    @BindView(R.id.iv_tab_one)
    public ImageView iv_tab_one;
    @BindView(R.id.iv_tab_three)
    public ImageView iv_tab_three;
    @BindView(R.id.iv_tab_five)
    public ImageView iv_tab_five;
    @BindView(R.id.tv_tab_one)
    public TextView tv_tab_one;
    @BindView(R.id.tv_tab_three)
    public TextView tv_tab_three;
    @BindView(R.id.tv_tab_five)
    public TextView tv_tab_five;
    @BindView(R.id.ll_tab_one)
    public LinearLayout ll_tab_one;
    @BindView(R.id.ll_tab_three)
    public LinearLayout ll_tab_three;
    @BindView(R.id.ll_tab_five)
    public LinearLayout ll_tab_five;
    /**
     * Id of the last tab chosen by a click or by the changeItem event; it starts on the first tab
     * to match the selection onCreate sets up.
     */
    public int currentTabId = R.id.ll_tab_one;

    /**
     * Runs on the main thread because each branch touches views or fragments. Only the three
     * listed strings act; any other string is ignored. For example "changeItem" restyles and shows
     * the earnings tab the same way a click on ll_tab_three would, then records it in
     * currentTabId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("exit")) {
            // Login data is cleared first, then App.finishActivities runs over the tracked
            // activities, which include this one since onCreate added it.
            PrefsHelper.clearLoginData();

            App.finishActivities();
        } else if (message.equals("changeItem")) {
            resetTabSelection(R.id.ll_tab_three);
            showFragment(R.id.ll_tab_three);
            currentTabId = R.id.ll_tab_three;
            EventPoster.postMessage("changeToEarning", EventBus.getDefault());
        } else if (message.equals("callbackFrontDesk")) {
            // Config is reloaded before refreshTabIcons so the isAltTheme checks it makes run
            // after the reload.
            ActivityNavigator.loadConfig();
            EventBus.getDefault().post("reflashThem");
             refreshTabIcons();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dark-mode helper runs before super.onCreate. ButterKnife.bind must come before every
        // use of the tab views below, because they are null until bound.
        StatusBarDarkModeHelper.applyStatusBarStyle(this, true);
        super.onCreate(savedInstanceState);
        App.activities.add(this);
        setContentView(R.layout.activity_main);
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, false,true);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; EventMessage receives string posts only
        // while this registration lasts.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post("finishSpalsh");
        ActivityNavigator.loadConfig();
        // Selects the first tab directly instead of through resetTabSelection, using the same
        // theme-dependent colour.
        iv_tab_one.setSelected(true);
        tv_tab_one.setSelected(true);
        tv_tab_one.setTextColor(ActivityNavigator.isAltTheme()?  getResources().getColor(R.color.tixian_faile): getResources().getColor(R.color.colorAccent));
        FragmentManager fm = getSupportFragmentManager();
        // On a fresh start only the home fragment is added. On recreation the FragmentManager has
        // already restored the earlier fragments, so adding them again would stack duplicates;
        // instead the references are recovered by type and the home tab is shown.
        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fl_layout, homeFragment);
            transaction.commit();
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f instanceof HomeFragment) homeFragment = (HomeFragment) f;
                else if (f instanceof EarningsFragment) earningsFragment = (EarningsFragment) f;
                else if (f instanceof UserFragment) userFragment = (UserFragment) f;
            }
            showFragment(R.id.ll_tab_one);
        }
        // All tabs share one listener that keys off the clicked view's id, which is why the
        // ll_tab_* ids double as tab ids in showFragment and resetTabSelection.
        ll_tab_one.setOnClickListener(tabClickListener);
        ll_tab_three.setOnClickListener(tabClickListener);
        ll_tab_five.setOnClickListener(tabClickListener);

        refreshTabIcons();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further bus posts reaching this activity; removal from
        // App.activities mirrors the add in onCreate.
        EventBus.getDefault().unregister(this);
        App.activities.remove(this);
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the toast; with the starting value 0, the first
     * press always shows it.
     */
    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press exit: a back press more than 2000 ms after the recorded one only records
        // the time and shows a toast, while a press within that window finishes the activities and
        // exits the process. For example, presses at 10000 and 11500 ms differ by 1500, so the
        // second exits; at 10000 and 12500 the second just restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) { // 判断两次按键间隔时间
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出示例App", Toast.LENGTH_SHORT).show();
            } else {

                App.finishActivities();
                System.exit(0);
            }
            return true; // 返回true表示消费了该事件，不再向下传递
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换到指定Fragment
     *
     */
    public final void showFragment(int tabId) {
        // Every existing fragment is hidden in the same transaction before the target is shown or
        // added, so one fragment is visible after commit, and an id matching no tab leaves all of
        // them hidden. The user tab turns on dark status-bar mode and the other two turn it off.
        // Choosing the earnings tab also posts "changeToEarning".
        FragmentManager fm = getSupportFragmentManager();
        // 开启一个Fragment事务
        fragmentTransaction = fm.beginTransaction();
        // 先隐藏掉所有Fragment，以防止有多个Fragment显示在界面上的情况
        if (earningsFragment != null) {
            fragmentTransaction.hide(earningsFragment);
        }
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (userFragment != null) {
            fragmentTransaction.hide(userFragment);
        }
        if (tabId == R.id.ll_tab_one) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                fragmentTransaction.add(R.id.fl_layout, homeFragment);
            } else {
                // 如果Fragment不为空，则直接将它显示出来
                fragmentTransaction.show(homeFragment);
            }
            StatusBarHelper.setStatusBarDarkMode(this, false,true);
        } else if (tabId == R.id.ll_tab_three) {
            if (earningsFragment == null) {
                earningsFragment = new EarningsFragment();
                fragmentTransaction.add(R.id.fl_layout, earningsFragment);
            } else {
                // 如果Fragment不为空，则直接将它显示出来
                fragmentTransaction.show(earningsFragment);
            }
            StatusBarHelper.setStatusBarDarkMode(this, false,true);
            EventPoster.postMessage("changeToEarning", EventBus.getDefault());
        } else if (tabId == R.id.ll_tab_five) {
            if (userFragment == null) {
                userFragment = new UserFragment();
                fragmentTransaction.add(R.id.fl_layout, userFragment);
            } else {
                // 如果Fragment不为空，则直接将它显示出来
                fragmentTransaction.show(userFragment);
            }
            StatusBarHelper.setStatusBarDarkMode(this, true,true);
        }
        fragmentTransaction.commit();
    }

    /**
     * 每次选中之前先清楚掉上次的选中状态
     *
     *
     */
    public final void resetTabSelection(int tabId) {
        // All tabs are first unselected and given colour c5c7, then only the tab matching tabId is
        // selected and recoloured; an id outside the three cases leaves every tab unselected.
        tv_tab_one.setSelected(false);
        tv_tab_three.setSelected(false);
        tv_tab_five.setSelected(false);

        iv_tab_one.setSelected(false);
        iv_tab_three.setSelected(false);
        iv_tab_five.setSelected(false);

        tv_tab_one.setTextColor(getResources().getColor(R.color.c5c7));
        tv_tab_three.setTextColor(getResources().getColor(R.color.c5c7));
        tv_tab_five.setTextColor(getResources().getColor(R.color.c5c7));
        switch (tabId) {
            case R.id.ll_tab_one:
                tv_tab_one.setSelected(true);
                iv_tab_one.setSelected(true);
                tv_tab_one.setTextColor(ActivityNavigator.isAltTheme() ? getResources().getColor(R.color.tixian_faile) : getResources().getColor(R.color.colorAccent));
                break;

            case R.id.ll_tab_three:
                tv_tab_three.setSelected(true);
                iv_tab_three.setSelected(true);
                tv_tab_three.setTextColor(ActivityNavigator.isAltTheme() ? getResources().getColor(R.color.tixian_faile) : getResources().getColor(R.color.colorAccent));
                break;

            case R.id.ll_tab_five:
                tv_tab_five.setSelected(true);
                iv_tab_five.setSelected(true);
                tv_tab_five.setTextColor(ActivityNavigator.isAltTheme() ? getResources().getColor(R.color.tixian_faile) : getResources().getColor(R.color.colorAccent));
                break;
        }
    }


    @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
    public void refreshTabIcons() {
        EventBus.getDefault().post("reflashThem");
        iv_tab_one.setImageResource(ActivityNavigator.isAltTheme() ? R.drawable.home_selector_1 : R.drawable.operationmanage_edu_selector);
        iv_tab_three.setImageResource(ActivityNavigator.isAltTheme() ? R.drawable.home_selector_2 : R.drawable.operationmanage_earning_selector);
        iv_tab_five.setImageResource(ActivityNavigator.isAltTheme() ? R.drawable.home_selector_3 : R.drawable.operationmanage_me_selector);
    }


    /**
     * As a field initializer it already exists when onCreate attaches it. Each click restyles the
     * tabs, switches the fragment and updates currentTabId, in that order.
     */
    public View.OnClickListener tabClickListener = v -> {
        resetTabSelection(v.getId());
        showFragment(v.getId());
        currentTabId = v.getId();
    };
    /**
     * Last filter values returned through onActivityResult; a timeType of -1 means none has
     * arrived yet.
     */
    public List<Integer> payTypes = new ArrayList<Integer>();
    public int timeType = -1;
    public List<Integer> settlementStatuses = new ArrayList<Integer>();
    public String startTime;
    public String endTime;

    /**
     * 处理页面间的通信
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("onActivityResult " + data);

        // A result with no Intent carries no filter values, so it is ignored.
        if (data == null) {
            return;
        }

        // Only request code 100 is treated as a filter result. A missing timetype falls back to
        // -1, while absent list and string extras come back null and are stored and forwarded as
        // they are.
        if (requestCode == 100) {
            timeType = data.getIntExtra("timetype", -1);
            payTypes = data.getIntegerArrayListExtra("payType");
            settlementStatuses = data.getIntegerArrayListExtra("settlementStatus");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            EarningScreeMessage earningScreeMessage = new EarningScreeMessage();
            earningScreeMessage.setPayType(payTypes);
            earningScreeMessage.setSettlementStatus(settlementStatuses);
            earningScreeMessage.setTimetype(timeType);
            earningScreeMessage.setStartTime(startTime);
            earningScreeMessage.setEndTime(endTime);
            // Goes to EarningScreeMessage subscribers; this activity's EventMessage accepts only
            // String, so it is not called for this post.
            EventBus.getDefault().post(earningScreeMessage);
        }
    }
}
