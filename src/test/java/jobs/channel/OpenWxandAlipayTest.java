/*
 * Opens WeChat for a main-home merchant from the home's settlement entry and checks the dialog
 * that asks the contact to confirm it. The opening screen first lists four items, with WeChat at
 * the top and its open button visible. Tapping the button makes the server record one pay report,
 * after which the screen holds two models and the row's confirm image appears. Tapping that image
 * shows the code dialog naming the business and its contact.
 */
package jobs.channel;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main home's WeChat/Alipay opening: a channel is opened, then confirmed through its auth code. */
@RunWith(RobolectricTestRunner.class)
public class OpenWxandAlipayTest extends ChannelTestBase {

    /**
     * Rows are read through jobs.money.Ui.row, which lays the list out, so each call returns the
     * view now bound at that position.
     */
    private static View header(RecyclerView list, int position) {
        return jobs.money.Ui.row(list, position);
    }

    @Test
    public void weChatIsOpenedAndShowsTheCodeToConfirmIt() {
        approvedMerchant("1");
        HomeFragment home = startMain().homeFragment;
        await(() -> "小店".contentEquals(home.bussion_name.getText()));
        tap(home.settlement_management);
        OpenWxandAlipayActivity open = next(home.getActivity(), OpenWxandAlipayActivity.class);
        await(() -> open.adapter.getItemCount() == 4);
        assertEquals("微信扫码支付", ((TextView) header(open.recycler, 0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.VISIBLE, header(open.recycler, 0).findViewById(R.id.ly_openBtn).getVisibility());

        tap(header(open.recycler, 0).findViewById(R.id.ly_openBtn));
        // Opening reloads the screen's data, and it is done when there are two models and the
        // first holds one report record.
        await(() -> open.models.size() == 2 && open.models.get(0).getReportRecords().size() == 1);
        List<Map<String, Object>> reports = merchantList(PHONE, "payReports");
        assertEquals(1, reports.size());
        // The server stores the report with reportState 6.
        assertEquals(6, reports.get(0).get("reportState"));
        View wechat = header(open.recycler, 0);
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.image_opentype).getVisibility());

        tap(wechat.findViewById(R.id.image_opentype));
        await(() -> open.dialog != null);
        Dialog code = open.dialog;
        // Both texts come from the seeded merchant: the business name "小店" and the contact "张三".
        assertEquals("商户：小店", ((TextView) code.findViewById(R.id.fullName)).getText().toString());
        assertEquals("使用张三微信扫描以上二维码确认微信支付商户信息。",
                ((TextView) code.findViewById(R.id.name)).getText().toString());
    }
}
