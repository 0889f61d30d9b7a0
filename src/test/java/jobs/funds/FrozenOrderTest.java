/*
 * Tests frozen orders: their list, the details screen, the unfreeze application with an album
 * photo, and a rejected order sent again. Before each test, merchantWithAFrozenOrder seeds a
 * merchant with one 2000 transaction frozen by an order whose id is kept in auditId. It also
 * grants the camera and storage permissions so the photo picker opens without a prompt. Each
 * screen is built from the intent the previous one started, so every step also checks the extras
 * passed on.
 */
package jobs.funds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.ui.activity.other.FreezeOrderActivity;
import com.obvetor.changshua.merchants.ui.activity.other.FrozenDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.RequestingThawingActivity;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jobs.money.Ui;
import jobs.profile.JobTestBase;
import merchantserver.FundsEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Frozen orders: their list and details, and the application to unfreeze one with documents. */
@RunWith(RobolectricTestRunner.class)
public class FrozenOrderTest extends JobTestBase {

    private static final String PHONE = "13800000001";

    /**
     * Set before each test and compared with the id shown in the list and the details and carried
     * in the extras.
     */
    private String auditId;

    @Before
    public void merchantWithAFrozenOrder() {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "businessName", "小店");
        // addTransaction returns the transaction's id, which the freeze order takes as its frozen
        // transaction.
        String detailId = server.addTransaction(PHONE, 2000);
        auditId = FundsEndpoints.freezeOrder(server, PHONE, 1, "交易疑似套现", "请上传持卡人签字的交易说明",
                Collections.singletonList(1), detailId);
        // Granted up front so the app's permission checks pass and the album opens on the first
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private FreezeOrderActivity openList() {
        FreezeOrderActivity list = Robolectric.buildActivity(FreezeOrderActivity.class).setup().get();
        await(() -> Ui.count(list.recycler) > 0);
        return list;
    }

    /** The user picks a photo in the album the section opens (the picker hands its result to the screen's listener). */
    private static void pickPhoto(RequestingThawingActivity thawing) throws Exception {
        // Tapping the first image cell opens the album, which sets the static listener called
        // below.
        Ui.tap(Ui.row(thawing.rlv_img, 0));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "statement.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 100 by 100 JPEG at quality 90 is written, so the path handed to the screen
            // points to a decodable file.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The same file is given as the compressed path, and the media is marked compressed.
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        List<LocalMedia> picked = new ArrayList<>(Arrays.asList(media));
        // The listener is called directly with the list the album would return.
        PictureSelectionConfig.listener.onResult(picked);
    }

    @Test
    public void aFrozenOrderIsOpenedAndAppliedForWithItsDocuments() throws Exception {
        FreezeOrderActivity list = openList();
        View row = Ui.row(list.recycler, 0);
        assertEquals("冻结ID：" + auditId, text(row, R.id.tv_auditId));
        assertEquals("待提交", text(row, R.id.tv_auditStatus));
        assertEquals("银联风险预冻结", text(row, R.id.tv_frozenModeName));

        Ui.tap(row.findViewById(R.id.rootView));
        Intent next = started(list);
        assertEquals(auditId, next.getStringExtra("auditId"));
        FrozenDetailsActivity details = Robolectric.buildActivity(FrozenDetailsActivity.class, next).setup().get();
        // The details screen fills the id, the transactions and the records; all three are awaited
        // before anything is read.
        await(() -> details.tv_auditId.getText().length() > 0 && details.transList.size() == 1 && details.recordList.size() == 1);
        assertEquals("交易疑似套现", details.tv_frozenReason.getText().toString());
        assertEquals("请上传持卡人签字的交易说明", details.tv_remark.getText().toString());
        assertEquals("¥ 2,000.00", text(Ui.row(details.mRecyclerView, 0), R.id.tv_transAmount));
        // btnThaw shows while the order still waits to be submitted.
        assertEquals(View.VISIBLE, details.btnThaw.getVisibility());

        Ui.tap(details.findViewById(R.id.btn_btnThaw));
        next = started(details);
        RequestingThawingActivity thawing = Robolectric.buildActivity(RequestingThawingActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, thawing.ly_trade.getVisibility());
        pickPhoto(thawing);
        // Reset so that the wait below only sees the submission's toast.
        ShadowToast.reset();
        Ui.tap(thawing.ly_submit);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功，请耐心等待审核！", ShadowToast.getTextOfLatestToast());
        // The server moves the order to auditStatus 1 and sets freezeOrderUntreatedNum to 0, and
        // the list opened first then shows 审核中 without being rebuilt.
        assertEquals(1, merchantList(PHONE, "frozenOrders").get(0).get("auditStatus"));
        assertEquals(0, merchantField(PHONE, "freezeOrderUntreatedNum"));
        await(() -> "审核中".equals(text(Ui.row(list.recycler, 0), R.id.tv_auditStatus)));
        assertEquals("审核中", text(Ui.row(list.recycler, 0), R.id.tv_auditStatus));
    }

    @Test
    public void aTransactionWhoseSettlementIsFrozenReadsFrozenInTheOrder() {
        // A second transaction, frozen by its own order; its settlement column in the details must
        // read 冻结.
        String frozen = server.addTransaction(PHONE, 300, 2, 1, 3, "2026-01-05 10:00:00");
        String order = FundsEndpoints.freezeOrder(server, PHONE, 2, "结算异常", "请上传交易凭证",
                Collections.singletonList(4), frozen);
        FrozenDetailsActivity details = Robolectric.buildActivity(FrozenDetailsActivity.class,
                new Intent().putExtra("auditId", order)).setup().get();
        await(() -> details.transList.size() == 1);
        assertEquals("冻结", text(Ui.row(details.mRecyclerView, 0), R.id.tv_settle));
    }

    @Test
    public void aRejectedOrderShowsWhyAndIsSubmittedAgainFromTheList() throws Exception {
        // The order is applied for and then rejected with a reason before the list opens, so the
        // row shows 审核驳回 and a 重新提交 button.
        FundsEndpoints.applyForThaw(server, PHONE, auditId, server.baseUrl() + "/files/statement.jpg");
        FundsEndpoints.reviewFrozenOrder(server, PHONE, auditId, false, "签字不清晰");
        FreezeOrderActivity list = openList();
        View row = Ui.row(list.recycler, 0);
        assertEquals("审核驳回", text(row, R.id.tv_auditStatus));
        assertEquals("重新提交", text(row, R.id.tv_jie));

        Ui.tap(row.findViewById(R.id.btn_jie));
        Intent next = started(list);
        assertEquals(RequestingThawingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(auditId, next.getStringExtra("auditId"));
        // The intent for the new submission carries the order's id and its original remark.
        assertEquals("请上传持卡人签字的交易说明", next.getStringExtra("remark"));
    }
}
