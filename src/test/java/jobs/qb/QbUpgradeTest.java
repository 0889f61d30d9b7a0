/*
 * Covers the union-pay store screen and the upgrade screen it opens, for a QB merchant seeded
 * through QbTestBase. The store helper seeds the merchant and a recognisable business licence,
 * then waits until the store screen offers 新增银联店铺, meaning no store is held yet. Each test builds
 * the upgrade screen from the intent the store screen started, photographs the licence so its
 * recognised name fills in, adds the door and inside photos, capital and scope, and submits. The
 * server's answer shows as a toast, and on success the store screen switches to 更新银联店铺 with the
 * saved data.
 */
package jobs.qb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UnionpayStoreActivity;
import com.obvetor.linkage.merchants.R;

import java.util.Map;

import jobs.profile.Ui;
import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 银联店铺 (UnionpayStoreActivity) and its upgrade with a business licence (MerchantUpgradeQBActivity). */
@RunWith(RobolectricTestRunner.class)
public class QbUpgradeTest extends QbTestBase {

    private UnionpayStoreActivity store() {
        qbMerchant();
        server.setMerchantField(PHONE, "businessName", "小王水果店");
        server.setMerchantField(PHONE, "commissary", NAME);
        server.setMerchantField(PHONE, "accountNum", ID_NO);
        server.setMerchantField(PHONE, "status", 1);
        // The licence document maps a photo's bytes to its recognised fields: dwmc is expected in
        // edt_name, and shxydm comes back as the saved licenseNo.
        server.registerDocument(bytes("licence"), MerchantServer.map(
                "dwmc", "王记超市", "shxydm", "91110101MA0000000X", "dz", "北京市东城区东华门街道1号",
                "clrq", "2015年03月01日", "yxq", "2045年02月28日"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionpayStoreActivity.class)
                .putExtra("dmCode", server.merchant(PHONE).dmCode());
        UnionpayStoreActivity store = Robolectric.buildActivity(UnionpayStoreActivity.class, intent).setup().get();
        await(() -> "新增银联店铺".equals(store.tv_update.getText().toString()));
        return store;
    }

    /** Photographs the door and the inside, fills the capital and picks the scope. */
    private void storePhotosAndScope(MerchantUpgradeQBActivity upgrade) throws Exception {
        photo(upgrade, upgrade.img_door_head, bytes("door"), 111, 3);
        // Each upload is awaited until its id is set before the next photo is taken, so the submit
        // step runs with both ids present.
        await(() -> upgrade.storeFrontId != null && !upgrade.storeFrontId.isEmpty());
        photo(upgrade, upgrade.img_indoor_setting, bytes("inside"), 111, 3);
        await(() -> upgrade.storeIndoorId != null && !upgrade.storeIndoorId.isEmpty());
        upgrade.edt_ziben.setText("100万");
        Ui.click(upgrade.findViewById(R.id.rl_fanwei));
        await(() -> upgrade.scopeDialog != null);
        // Row 0 of this picker is 超市, the scope QbTestBase adds under 2 with 21 as its last
        // argument, which is why the tests expect 超市 on screen and operNo 21 in the saved store.
        Ui.click(Ui.row((RecyclerView) upgrade.scopeDialog.dialog.findViewById(R.id.recycler), 0));
        Ui.click(upgrade.scopeDialog.dialog.findViewById(R.id.confirm));
    }

    @Test
    public void smallMerchantAddsItsUnionPayStore() throws Exception {
        UnionpayStoreActivity store = store();
        Ui.click(store.findViewById(R.id.ly_update));
        Intent toUpgrade = started(store);
        assertEquals("新增银联店铺", toUpgrade.getStringExtra("title"));
        MerchantUpgradeQBActivity upgrade = Robolectric.buildActivity(MerchantUpgradeQBActivity.class, toUpgrade).setup().get();

        photo(upgrade, upgrade.iv_businessLicense, bytes("licence"), 111, 3);
        await(() -> "王记超市".equals(upgrade.edt_name.getText().toString()));
        storePhotosAndScope(upgrade);
        assertEquals("超市", upgrade.tv_fanwei.getText().toString());

        Ui.click(upgrade.findViewById(R.id.btn_next));
        await(() -> "升级成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> saved = merchantList(PHONE, "unionStores").get(0);
        assertEquals("91110101MA0000000X", saved.get("licenseNo"));
        assertEquals("21", saved.get("operNo"));
        // legalName matches the commissary set in the store helper; the licence carries no such
        // field.
        assertEquals(NAME, saved.get("legalName"));

        // The store screen is never rebuilt, so this wait shows it refreshes itself once the
        // upgrade finishes.
        await(() -> "更新银联店铺".equals(store.tv_update.getText().toString()));
        assertEquals("王记超市", store.tv_licenseNm.getText().toString());
        assertEquals("21", store.tv_operNo.getText().toString());
    }

    @Test
    public void upgradeWithAnExpiredLicenceShowsTheServersReason() throws Exception {
        UnionpayStoreActivity store = store();
        // Registered for other bytes, so this photo is recognised with a yxq already past, and the
        // test expects the server to refuse the upgrade for it.
        server.registerDocument(bytes("old licence"), MerchantServer.map(
                "dwmc", "王记超市", "shxydm", "91110101MA0000000X", "dz", "北京市东城区", "clrq", "2005年03月01日",
                "yxq", "2015年02月28日"));
        Ui.click(store.findViewById(R.id.ly_update));
        MerchantUpgradeQBActivity upgrade = Robolectric.buildActivity(MerchantUpgradeQBActivity.class, started(store)).setup().get();
        photo(upgrade, upgrade.iv_businessLicense, bytes("old licence"), 111, 3);
        await(() -> "王记超市".equals(upgrade.edt_name.getText().toString()));
        storePhotosAndScope(upgrade);

        Ui.click(upgrade.findViewById(R.id.btn_next));
        await(() -> "营业执照已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("营业执照已过期", ShadowToast.getTextOfLatestToast());
        // A refused upgrade leaves the merchant's store list empty.
        assertEquals(0, merchantList(PHONE, "unionStores").size());
    }
}
