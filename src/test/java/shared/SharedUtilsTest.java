package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.obvetor.changshua.merchants.widget.TitlebarView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ActivityStack;
import app.util.ClickDebounce;
import app.util.FormatUtils;
import app.util.MoneyFormatUtils;
import util.ToastUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The shared helpers the screens rely on: amounts, dates, masking, the flow stack, clicks, toasts. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    @Test
    public void amountsHaveTwoDecimalsAndGroupedThousands() {
        assertEquals("12,345.60", MoneyFormatUtils.formatMoney(12345.6));
        assertEquals("1,000.00", MoneyFormatUtils.formatMoneyString("1000"));
        assertEquals("0.01", MoneyFormatUtils.formatMoney(0.005));
        assertEquals("12345.60", MoneyFormatUtils.toTwoDecimals("12345.6"));
        assertEquals("0.00", MoneyFormatUtils.formatMoney(""));
        assertEquals("abc", MoneyFormatUtils.formatMoney("abc"));
        assertTrue(MoneyFormatUtils.isNullOrEmpty(" "));
    }

    @Test
    public void licenceDatesAreReadAndRewritten() {
        assertTrue(FormatUtils.isValidChineseDate("2020年2月29日"));
        assertFalse(FormatUtils.isValidChineseDate("2021年2月29日"));
        assertFalse(FormatUtils.isValidChineseDate("长期"));
        assertEquals("2020-02-09", FormatUtils.parseChineseDate("2020年2月9日"));
        assertEquals("2020.02.09", FormatUtils.formatDateDots("2020-02-09"));
        assertEquals("长期", FormatUtils.formatDateDots("长期"));
        assertEquals("2024年01月05日", FormatUtils.formatDateChinese("2024-01-05 10:00:00"));
    }

    @Test
    public void namesAndPhonesAreMasked() {
        assertEquals("**丰", FormatUtils.maskAllButLast("张三丰"));
        assertEquals("138****5678", FormatUtils.maskMiddle("13812345678"));
        assertEquals("云闪付", FormatUtils.getPayTypeName(3));
    }

    @Test
    public void finishAllClosesEveryPushedScreenOnce() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        ActivityStack.push(first);
        ActivityStack.push(second);
        ActivityStack.push(second);
        assertEquals(2, ActivityStack.size());
        ActivityStack.finishAll();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertEquals(0, ActivityStack.size());
    }

    @Test
    public void quickRepeatClicksAreDropped() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertFalse(ClickDebounce.isQuickRepeat());
        assertTrue(ClickDebounce.isQuickRepeat());
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickDebounce.MIN_INTERVAL_MS));
        assertFalse(ClickDebounce.isDoubleClick());
    }

    @Test
    public void toastShowsItsTextAndEmptyTextShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ToastUtils2.showToast(activity, "已保存");
        ShadowLooper.idleMainLooper();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        ToastUtils2.showToast(activity, "");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void titleBarShowsTitleAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        TitlebarView bar = new TitlebarView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(bar);
        activity.setContentView(root);
        final List<String> clicks = new ArrayList<>();
        bar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                clicks.add("left");
            }

            @Override
            public void rightClick() {
                clicks.add("right");
            }
        });
        bar.setTitle("商户信息");
        bar.setRightText("提现记录");
        assertEquals("商户信息", bar.getTitle().toString());
        bar.getLeftView().performClick();
        bar.getRightView().performClick();
        assertEquals("[left, right]", clicks.toString());
        assertEquals(View.VISIBLE, bar.getTitleView().getVisibility());
    }
}
