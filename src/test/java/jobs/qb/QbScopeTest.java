/*
 * Drives the business-scope picker of the basic data screen for a small merchant (merType "2")
 * against the test merchant server. The shared helper seeds three scopes, builds the screen and
 * taps its scope row. Each test then works inside the picker's dialog, picking a row and
 * confirming, and checks the scope name shown on the screen and the code held in its mcc field.
 */
package jobs.qb;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.linkage.merchants.R;

import jobs.profile.JobTestBase;
import jobs.profile.Ui;
import merchantserver.QbEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 经营范围 of the QB onboarding: the small merchant's scopes, searched by name. */
@RunWith(RobolectricTestRunner.class)
public class QbScopeTest extends JobTestBase {

    private static final String PHONE = "13800000901";

    /** The small merchant's basic data screen with the scope picker open. */
    private BasicDataQBpreActivity scopePickerOpen() {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", "2");
        // Two scopes are added under 1 and one under 2; the first test expects the picker to list
        // only the two added under 1.
        QbEndpoints.addMcc(server, 1, "5499", "5499", "水果店", "01");
        QbEndpoints.addMcc(server, 1, "5812", "5812", "餐馆", "02");
        QbEndpoints.addMcc(server, 2, "5411", "5411", "水果批发", "03");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasicDataQBpreActivity.class)
                .putExtra("sn", "").putExtra("typeJump", 2);
        BasicDataQBpreActivity basic = Robolectric.buildActivity(BasicDataQBpreActivity.class, intent).setup().get();

        Ui.click(basic.findViewById(R.id.rl_fanwei));
        // Tapping the row sets up the picker after a load, so the helper waits for the field to be
        // set instead of reading it at once.
        await(() -> basic.scopePicker != null);
        return basic;
    }

    @Test
    public void smallMerchantSearchesAndPicksItsScope() {
        BasicDataQBpreActivity basic = scopePickerOpen();
        assertEquals(2, basic.scopePicker.dataList.size());
        Dialog picker = basic.scopePicker.dialog;
        // Both 水果店 and 水果批发 contain 水果, yet the result is expected to drop from 2 rows to 1, so
        // the search stays within the scopes the picker listed.
        basic.scopePicker.searchInput.setText("水果");
        Ui.click(picker.findViewById(R.id.search));
        await(() -> basic.scopePicker.dataList.size() == 1);

        Ui.click(Ui.row((RecyclerView) picker.findViewById(R.id.recycler), 0));
        Ui.click(picker.findViewById(R.id.confirm));
        assertEquals("水果店", basic.tv_fanwei.getText().toString());
        assertEquals("5499", basic.mcc);
    }

    @Test
    public void searchWithoutAKeywordAsksForOneAndKeepsThePick() {
        BasicDataQBpreActivity basic = scopePickerOpen();
        Dialog picker = basic.scopePicker.dialog;
        // A row is picked before the empty search, so the test can show that the refused search
        // leaves that choice in place.
        Ui.click(Ui.row((RecyclerView) picker.findViewById(R.id.recycler), 0));
        Ui.click(picker.findViewById(R.id.search));

        assertEquals("请输入关键字搜索！", ShadowToast.getTextOfLatestToast());
        Ui.click(picker.findViewById(R.id.confirm));
        assertEquals("水果店", basic.tv_fanwei.getText().toString());
        assertEquals("5499", basic.mcc);
    }
}
