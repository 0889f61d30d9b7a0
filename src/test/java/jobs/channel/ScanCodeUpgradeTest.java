package jobs.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.CodeliftingActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpSecendActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import merchantserver.ChannelEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The main home's scan-code upgrade: the three steps, the application and its signature. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeUpgradeTest extends ChannelTestBase {

    @Before
    public void wifiAndCamera() {
        // On Wi-Fi the application is sent from the device's own address (no outside IP lookup).
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Answers the camera the screen started with a photo of these bytes (type: the camera's photo
     * type), then waits until the screen holds the uploaded photo.
     */
    private static void photograph(Activity screen, String content, String type, java.util.function.BooleanSupplier uploaded)
            throws Exception {
        ShadowActivity.IntentForResult camera = null;
        long end = System.currentTimeMillis() + 5000;
        while (camera == null && System.currentTimeMillis() < end) {
            await(() -> true);
            camera = shadowOf(screen).getNextStartedActivityForResult();
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), content.hashCode() + ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        shadowOf(screen).receiveResult(camera.intent, 111, new Intent().putExtra("filePath", file.getPath()).putExtra("type", type));
        await(uploaded);
    }

    /** Confirms the options picker shown over the screen. */
    private static void confirmPicker(Activity screen) {
        tap(jobs.profile.Ui.withText(screen.getWindow().getDecorView(), "确定"));
    }

    /** Picks the first row in the bank list screen the app started for a result and hands the choice back. */
    private void pickFromBankList(Activity from) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        ScanCodeUpBankListActivity list = start(ScanCodeUpBankListActivity.class, request);
        await(() -> list.bankList.size() > 0);
        tap(jobs.money.Ui.row(list.recycler, 0));
        tap(list.titlebarView.getRightView());
        shadowOf(from).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void firstApplicationIsSignedAndGoesToReview() throws Exception {
        approvedMerchant("1");
        server.setMerchantField(PHONE, "auditStatus", 3);
        server.setMerchantField(PHONE, "merchantType", 1);
        server.setMerchantField(PHONE, "screenNum", "6222021234565678");
        server.setMerchantField(PHONE, "bankName", "工商银行");
        ChannelEndpoints.onboardedIdentity(server, PHONE, "front".getBytes(), "back".getBytes(), "2020-01-15", "长期");
        ChannelEndpoints.addBusinessScope(server, "A", "餐饮", null);
        ChannelEndpoints.addBusinessScope(server, "A1", "小吃", "A");
        ChannelEndpoints.addBusinessScope(server, "A11", "小吃店", "A1");
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        server.addBankBranch("工商银行", "上海市", "上海市", "102290000001", "工商银行上海徐汇支行");

        HomeFragment home = startMain().homeFragment;
        await(() -> "小店".contentEquals(home.bussion_name.getText()));
        tap(home.Codelifting);
        CodeliftingActivity lifting = next(home.getActivity(), CodeliftingActivity.class);
        await(() -> "申请开通".contentEquals(lifting.tv_shen.getText()));
        tap(lifting.ly_btn);

        ScanCodeUpFirstActivity first = next(lifting, ScanCodeUpFirstActivity.class);
        await(() -> first.dataEcho != null);
        assertEquals(View.GONE, first.ly_license.getVisibility());
        tap(first.doorPicture);
        photograph(first, "door", "44", () -> first.doorPictureId != null);
        tap(first.interiorPhoto);
        photograph(first, "inside", "66", () -> first.interiorPhotoId != null);
        tap(first.cashierDesk);
        photograph(first, "cashier", "55", () -> first.cashierPhoto != null);
        first.ed_name.setText("上海徐汇张三小吃店");
        tap(first.findViewById(R.id.businessCategoryRel));
        await(() -> first.categoryPicker != null);
        tap(jobs.profile.Ui.row(first.categoryPicker.dialog.findViewById(R.id.recycler1), 0));
        tap(jobs.profile.Ui.row(first.categoryPicker.dialog.findViewById(R.id.recycler2), 0));
        tap(jobs.profile.Ui.row(first.categoryPicker.dialog.findViewById(R.id.recycler3), 0));
        tap(first.categoryPicker.dialog.findViewById(R.id.confirm));
        tap(first.tv_city);
        await(() -> !first.cityList.isEmpty());
        confirmPicker(first);
        assertEquals("上海市-上海市-徐汇区", first.tv_city.getText().toString());
        first.edt_detailed_address.setText("漕溪北路1号");
        tap(first.btn_next);

        ScanCodeUpSecendActivity second = next(first, ScanCodeUpSecendActivity.class);
        assertEquals("张三", second.corporateNameTv.getText().toString());
        assertEquals("2020.01.15 - 长期", second.validityPeriodOfIdentityCard.getText().toString());
        tap(second.findViewById(R.id.btn_next));

        ScanCodeUpThreedActivtiy third = next(second, ScanCodeUpThreedActivtiy.class);
        assertEquals("6222021234565678", third.bank_num.getText().toString());
        tap(third.add_card_rl);
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        photograph(third, "card", "66", () -> !android.text.TextUtils.isEmpty(third.cardPhotoId));
        tap(third.findViewById(R.id.bankRel));
        pickFromBankList(third);
        tap(third.findViewById(R.id.cityRel));
        await(() -> !third.cityList.isEmpty());
        confirmPicker(third);
        tap(third.findViewById(R.id.bankBranchRel));
        pickFromBankList(third);
        assertEquals("工商银行上海徐汇支行", third.bankBranch.getText().toString());
        tap(third.btn_next);
        await(() -> third.signDialog != null);

        third.signDialog.smsCodeInput.setText(server.latestSmsCode(PHONE, ChannelEndpoints.SIGN_SMS));
        tap(third.signDialog.confirmButton);
        await(third::isFinishing);
        assertTrue(first.isFinishing());
        assertEquals(2, merchantField(PHONE, "auditStatus"));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) merchantField(PHONE, "channelInfo");
        assertEquals("上海徐汇张三小吃店", info.get("merchantName"));
        assertEquals("A11", info.get("mcc"));
        assertEquals("102290000001", info.get("subbranchCode"));
    }
}
