/*
 * Hosts three bottom tabs that swap fragments inside one container and passes events through
 * EventBus. onCreate binds the views, registers for events, then adds the home fragment on a fresh
 * start or recovers the restored fragments after recreation. A tab click and the "changeItem"
 * event both call updateTabSelection and then showFragment, which hides every fragment created so
 * far and shows the chosen one, adding it on first use. Theme state from ActivityNavigator decides
 * the selected text color and the icon set. Filter results from request 100 are repacked into an
 * EarningScreeMessage and posted.
 */
package com.obvetor.changshua.merchants.rennefen;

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
import com.obvetor.changshua.merchants.rennefen.fragment.EarningsQBFragment;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarHelper;
import app.util.StatusBarDarkModeHelper;
import app.util.PrefsHelper;

import navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventPoster;

public class MainRenneFenActivity extends FragmentActivity {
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
     * Replaced on every showFragment call, so it only ever holds the most recent transaction.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Null until first shown; showFragment uses null to choose between add and show, so a fragment
     * is created at most once per reference.
     */
    public HomeQBFragment homeFragment;//首页
    public EarningsQBFragment earningsFragment;  //收益明细
    public UserQBFragment userFragment;  //个人中心

    /**
     * Starts at the first tab to match the home fragment shown at launch, and is updated after
     * each switch.
     */
    public int currentTabId = R.id.ll_tab_one; // 默认 Tab
    /**
     * Starting at 0 makes the first back press always show the toast, because currentTimeMillis
     * minus 0 is far above 2000.
     */
    public long lastBackPressTime = 0;
    /**
     * Replaced from the result intent; getIntegerArrayListExtra returns null when the key is
     * missing, so this list can become null.
     */
    public List<Integer> payTypes = new ArrayList<>();
    public static final int initialValue;
    /**
     * -1 is also the fallback read when the result lacks "timetype".
     */
    public int timeType = -1;
    public List<Integer> settlementStatuses = new ArrayList<>();
    public String startTime;
    public String endTime;

    static {
        initialValue = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarDarkModeHelper.applyStatusBarStyle(this, true);

        super.onCreate(savedInstanceState);
        ((LinkedList) App.activities).add(this);
        setContentView(R.layout.activity_main);
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, false, true);

        // Must follow setContentView, because the bound ids only exist once the layout is
        // inflated; before this the view fields are null.
        ButterKnife.bind(this);
        // Registering before the post means this activity's own EventMessage also gets
        // "finishSpalsh", which matches none of its branches.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post("finishSpalsh");
        // Refreshed before the isAlternateTheme reads below, so the first highlight uses the
        // current theme.
        ActivityNavigator.updateThemeState();

        // Both branches select tab one; only the text color differs.
        if (ActivityNavigator.isAlternateTheme()) {
            iv_tab_one.setSelected(true);
            tv_tab_one.setSelected(true);
            tv_tab_one.setTextColor(getResources().getColor(R.color.tixian_faile));
        } else {
            iv_tab_one.setSelected(true);
            tv_tab_one.setSelected(true);
            tv_tab_one.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        FragmentManager fm = getSupportFragmentManager();
        // A fresh start adds only the home fragment; the other two are created lazily on their
        // first visit.
        if (savedInstanceState == null) {
            homeFragment = new HomeQBFragment();
            FragmentTransaction trt = fm.beginTransaction();
            trt.add(R.id.fl_layout, homeFragment);
            trt.commit();
        } else {
            // After recreation the FragmentManager has already restored the fragments, so they are
            // found again here; adding new ones would stack duplicates inside fl_layout.
            for (Fragment f : fm.getFragments()) {
                if (f instanceof HomeQBFragment) homeFragment = (HomeQBFragment) f;
                else if (f instanceof EarningsQBFragment) earningsFragment = (EarningsQBFragment) f;
                else if (f instanceof UserQBFragment) userFragment = (UserQBFragment) f;
            }
            // Always returns to tab one after recreation, which matches the tab-one highlight set
            // above.
            showFragment(R.id.ll_tab_one);
        }

        ll_tab_one.setOnClickListener(tabClickListener);
        ll_tab_three.setOnClickListener(tabClickListener);
        ll_tab_five.setOnClickListener(tabClickListener);

        refreshTabIcons();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ((LinkedList) App.activities).remove(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String flag) {
        if (flag.equals("exit")) {
            PrefsHelper.clearLoginData();
            App.finishActivities();
        } else if (flag.equals("changeItem")) {
            updateTabSelection(R.id.ll_tab_three);
            showFragment(R.id.ll_tab_three);
            currentTabId = R.id.ll_tab_three;
            EventPoster.postMessage("changeToEarning", EventBus.getDefault());
        } else if (flag.equals("callbackFrontDesk")) {
            ActivityNavigator.updateThemeState();
            EventBus.getDefault().post("reflashThem");
            refreshTabIcons();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent leaves the previous filter values untouched.
        if (data == null) return;

        // Each field is overwritten even when its extra is absent, so a missing "payType", for
        // example, sets payTypes to null.
        if (requestCode == 100) {
            timeType = data.getIntExtra("timetype", -1);
            payTypes = data.getIntegerArrayListExtra("payType");
            settlementStatuses = data.getIntegerArrayListExtra("settlementStatus");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");

            EarningScreeMessage message = new EarningScreeMessage();
            message.setPayType(payTypes);
            message.setSettlementStatus(settlementStatuses);
            message.setTimetype(timeType);
            message.setStartTime(startTime);
            message.setEndTime(endTime);
            EventBus.getDefault().post(message);
        }
    }

    /**
     * Order matters: the highlight changes, then the fragment swaps, then the id is recorded;
     * v.getId() is an ll_tab_* id, matching the cases in showFragment.
     */
    public View.OnClickListener tabClickListener = v -> {
        updateTabSelection(v.getId());
        showFragment(v.getId());
        currentTabId = v.getId();
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exits when two presses fall within 2000 ms: a press at 10000 stores 10000; a press at
        // 11500 gives 1500 and exits; a press at 12500 instead gives 2500, shows the toast again
        // and stores 12500.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出联动pay", Toast.LENGTH_SHORT).show();
            } else {
                App.finishActivities();
                System.exit(0);
            }
            // Returning true in both branches stops the default back handling, so the first press
            // never finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides every fragment that exists, then shows or adds the one for tabId; an id that matches
     * no tab hides them all and commits, leaving the container empty.
     */
    public final void showFragment(int tabId) {
        FragmentManager fm = getSupportFragmentManager();
        fragmentTransaction = fm.beginTransaction();

        if (earningsFragment != null) fragmentTransaction.hide(earningsFragment);
        if (homeFragment != null) fragmentTransaction.hide(homeFragment);
        if (userFragment != null) fragmentTransaction.hide(userFragment);

        if (tabId == R.id.ll_tab_one) {
            if (homeFragment == null) {
                homeFragment = new HomeQBFragment();
                fragmentTransaction.add(R.id.fl_layout, homeFragment);
            } else {
                fragmentTransaction.show(homeFragment);
            }
            StatusBarHelper.setStatusBarDarkMode(this, false, true);
        } else if (tabId == R.id.ll_tab_three) {
            if (earningsFragment == null) {
                earningsFragment = new EarningsQBFragment();
                fragmentTransaction.add(R.id.fl_layout, earningsFragment);
            } else {
                fragmentTransaction.show(earningsFragment);
            }
            StatusBarHelper.setStatusBarDarkMode(this, false, true);
            // Sent on every switch to this tab, including the first, when the fragment is only
            // being added.
            EventPoster.postMessage("changeToEarning", EventBus.getDefault());
        } else if (tabId == R.id.ll_tab_five) {
            if (userFragment == null) {
                userFragment = new UserQBFragment();
                fragmentTransaction.add(R.id.fl_layout, userFragment);
            } else {
                fragmentTransaction.show(userFragment);
            }
            // Only the third tab passes true as the first flag; the other two pass false.
            StatusBarHelper.setStatusBarDarkMode(this, true, true);
        }
        // commit() schedules the transaction, and it runs later on the main thread rather than
        // here.
        fragmentTransaction.commit();
    }

    /**
     * Clears all six views and resets all three colors before marking one tab, so at most one tab
     * looks selected; an unknown id leaves none marked.
     */
    public final void updateTabSelection(int tabId) {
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
                tv_tab_one.setTextColor(ActivityNavigator.isAlternateTheme() ?
                        getResources().getColor(R.color.tixian_faile) :
                        getResources().getColor(R.color.colorAccent));
                break;
            case R.id.ll_tab_three:
                tv_tab_three.setSelected(true);
                iv_tab_three.setSelected(true);
                tv_tab_three.setTextColor(ActivityNavigator.isAlternateTheme() ?
                        getResources().getColor(R.color.tixian_faile) :
                        getResources().getColor(R.color.colorAccent));
                break;
            case R.id.ll_tab_five:
                tv_tab_five.setSelected(true);
                iv_tab_five.setSelected(true);
                tv_tab_five.setTextColor(ActivityNavigator.isAlternateTheme() ?
                        getResources().getColor(R.color.tixian_faile) :
                        getResources().getColor(R.color.colorAccent));
                break;
        }
    }

    @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
    public void refreshTabIcons() {
        // Posts "reflashThem" to every String subscriber, this activity included, where it matches
        // no branch, before the icon sets are swapped.
        EventBus.getDefault().post("reflashThem");
        iv_tab_one.setImageResource(ActivityNavigator.isAlternateTheme() ?
                R.drawable.home_selector_1 :
                R.drawable.operationmanage_edu_selector);
        iv_tab_three.setImageResource(ActivityNavigator.isAlternateTheme() ?
                R.drawable.home_selector_2 :
                R.drawable.operationmanage_earning_selector);
        iv_tab_five.setImageResource(ActivityNavigator.isAlternateTheme() ?
                R.drawable.home_selector_3 :
                R.drawable.operationmanage_me_selector);
    }
}
