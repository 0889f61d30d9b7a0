/*
 * Exercises the mine tab of MainActivity end to end against the test server from JobTestBase. Each
 * test seeds one merchant through merchant() plus any credits, activities or versions it needs,
 * then calls openProfile, which starts the activity, opens the tab and waits for the first load.
 * Because the fragment reads the server when the tab opens, all seeding must happen before
 * openProfile. Assertions then read UserFragment fields directly, or follow taps to toasts,
 * dialogs found by their tx_rule view, and Intents taken from the activity shadow in the order
 * they were started.
 */
package jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.activity.other.AuditfailureActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ChooseMachinesActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantcashCouponActivity;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** The merchant's own profile: the "mine" tab of MainActivity (UserFragment). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends JobTestBase {

    private static final String PHONE = "13800000001";
    private MainActivity main;

    /** A signed-in, enabled merchant with a bound terminal and face verification done. */
    private void merchant(int status, int terminalStatus, int doubleAuthStatus) {
        // The arguments override the defaults in the comment above. In these tests, status 3 shows
        // as under review and 4 as rejected. terminalStatus 0 leads to the bind-terminal prompt.
        // doubleAuthStatus 0 asks for face verification, while 2 hides the certification label.
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", "1");
        server.setMerchantField(PHONE, "merLevel", "A");
        server.setMerchantField(PHONE, "businessName", "老王小卖部");
        server.setMerchantField(PHONE, "status", status);
        server.setMerchantField(PHONE, "terminalStatus", terminalStatus);
        server.setMerchantField(PHONE, "doubleAuthStatus", doubleAuthStatus);
        server.setMerchantField(PHONE, "sn", "SN0001");
        server.setMerchantField(PHONE, "commissary", "王五");
        server.setMerchantField(PHONE, "accountNum", "110101199001011234");
    }

    /** Starts the home screen as the launcher does for merType 1 and opens the "mine" tab. */
    private UserFragment openProfile() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.ll_tab_five));
        UserFragment user = main.userFragment;
        // Both conditions are awaited because userInfo can be set before the collection balance
        // has been written into its view.
        await(() -> user.userInfo != null && user.tv_collection.getText().length() > 0);
        return user;
    }

    private Intent awaitStarted() {
        // Same polling as in the QB test: each getNextStartedActivity call removes the Intent it
        // returns, so repeated calls walk through the starts in order.
        ShadowActivity shadow = shadowOf(main);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void profileShowsNameBalancesAndActivities() {
        merchant(1, 1, 2);
        // Credits of type 0 feed tv_collection and type 1 feed tv_active, and amount shows their
        // sum: 12.5 + 3.25 = 15.75, printed with two decimals.
        server.credit(PHONE, 0, 12.5, 0, "收款");
        server.credit(PHONE, 1, 3.25, 7, "现金券");
        // Only an activity of type 2 is added, yet its label lands in the first slot, tv_vipOrMer,
        // so slots are filled in order rather than fixed by type.
        server.addActivity(PHONE, 2, "现金券活动");

        UserFragment user = openProfile();
        // The activity label is awaited separately because openProfile only waits for the
        // balances.
        await(() -> user.tv_vipOrMer.getText().length() > 0);

        assertEquals("老王小卖部", user.me_nickname.getText().toString());
        assertEquals("机具TUSN：SN0001", user.me_sn.getText().toString());
        assertEquals(View.GONE, user.certification.getVisibility());
        assertEquals("12.50", user.tv_collection.getText().toString());
        assertEquals("3.25", user.tv_active.getText().toString());
        assertEquals("15.75", user.amount.getText().toString());
        // The label comes from the activity type, not from the name passed to addActivity; the
        // expected character differs from the seeded name.
        assertEquals("现金劵活动", user.tv_vipOrMer.getText().toString());
    }

    @Test
    public void eyeMasksTheBalancesAndShowsThemAgain() {
        merchant(1, 1, 2);
        server.credit(PHONE, 0, 8, 0, "收款");
        UserFragment user = openProfile();

        // The first tap masks both balances with four asterisks, and the second restores them from
        // the loaded value: 8 becomes 8.00.
        Ui.click(user.eyes_img_s);
        assertEquals("****", user.amount.getText().toString());
        assertEquals("****", user.tv_collection.getText().toString());

        Ui.click(user.eyes_img_s);
        assertEquals("8.00", user.amount.getText().toString());
        assertEquals("8.00", user.tv_collection.getText().toString());
    }

    @Test
    public void walletOpensTheActivityWalletOfThisMerchant() {
        merchant(1, 1, 2);
        UserFragment user = openProfile();

        Ui.click(main.findViewById(R.id.to_amount));
        Intent started = awaitStarted();

        assertEquals(ActiveWalletActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.merchant(PHONE).dmCode(), started.getStringExtra("dmCode"));
    }

    @Test
    public void walletWhileTheServerIsUnreachableSaysSoAndHidesTheLoading() {
        merchant(1, 1, 2);
        UserFragment user = openProfile();
        // The server is stopped only after the profile has loaded, so only the wallet request
        // fails. The toast reset lets the await below see just the new toast.
        server.stop();
        ShadowToast.reset();

        Ui.click(main.findViewById(R.id.to_amount));
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        // A null loadingDialog shows that the failure path dismissed the loading dialog, and no
        // activity was started.
        assertNull(user.loadingDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void walletTapThatFailedIsNotOpenedByALaterSilentReload() {
        merchant(1, 1, 2);
        UserFragment user = openProfile();
        await(() -> user.versionInfo != null);   // the version check, done, no longer hides the loading
        System.setProperty("merchant.server.url", "http://127.0.0.1:1");   // the server can't be reached
        Ui.click(main.findViewById(R.id.to_amount));
        // Waiting for the loading dialog to clear marks the failed wallet request as finished
        // before the real URL is restored, so it cannot reach the server afterwards.
        await(() -> user.loadingDialog == null);
        System.setProperty("merchant.server.url", server.baseUrl());

        server.setMerchantField(PHONE, "businessName", "老王便利店");
        EventBus.getDefault().post(new EventMessage("userStatusUpdate"));   // as the onboarding screens post it
        // Seeing the new name proves the reload ran, so an empty start queue afterwards means the
        // earlier failed tap was not replayed.
        await(() -> "老王便利店".contentEquals(user.me_nickname.getText()));

        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void merchantUnderReviewIsToldToWaitInsteadOfOpeningTheWallet() {
        merchant(3, 1, 2);
        UserFragment user = openProfile();
        assertEquals("审核中", user.certification.getText().toString());

        // Tapping the label toasts immediately, so no await is needed; the wallet tap below
        // answers later and is awaited.
        Ui.click(user.certification);
        assertEquals("商户信息审核中，请耐心等待！", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Ui.click(main.findViewById(R.id.to_amount));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("商户信息审核中，请耐心等待！", ShadowToast.getTextOfLatestToast());
        // Under review, the wallet tap gives the same toast and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void merchantWithoutTerminalIsSentToBindOne() {
        merchant(1, 0, 0);
        UserFragment user = openProfile();
        assertEquals("绑定机具", user.certification.getText().toString());

        Ui.click(user.certification);
        // The prompt is looked up right after the click without waiting, so it is shown
        // synchronously from the already loaded terminal status.
        Dialog dialog = Ui.showingDialogWith(R.id.tx_rule);
        assertNotNull(dialog);
        assertEquals("您还未绑定机具，请先绑定机具。",
                ((TextView) dialog.findViewById(R.id.tx_rule)).getText().toString());
        Ui.click(dialog.findViewById(R.id.tv_ok));

        assertEquals(ChooseMachinesActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void manualCheckOffersANewerVersion() {
        merchant(1, 1, 2);
        // The release notes are split at the ampersand, which gives the two recycler rows checked
        // below, and the version is shown with a V prefix.
        server.publishVersion(0, 2, 7, "2.0.0", "新增卡券&修复问题", 1);
        UserFragment user = openProfile();
        await(() -> user.versionInfo != null);
        // The automatic check on load only marks that an update exists; the dialog waits for the
        // manual tap.
        assertEquals(View.VISIBLE, user.canItBeUpdated.getVisibility());
        assertNull("an automatic check shows no dialog", user.updateDialog);

        Ui.click(main.findViewById(R.id.checkForUpdates));
        await(() -> user.updateDialog != null);

        assertTrue(user.updateDialog.isShowing());
        View dialogView = user.updateDialog.getWindow().getDecorView();
        // The dialog is laid out before searching for text views.
        Ui.layout(dialogView);
        assertNotNull(Ui.withText(dialogView, "V2.0.0"));
        RecyclerView notes = user.updateDialog.findViewById(R.id.recycler);
        assertEquals(2, notes.getAdapter().getItemCount());
        assertNotNull(Ui.withText(Ui.row(notes, 0), "新增卡券"));
        assertNotNull(Ui.withText(Ui.row(notes, 1), "修复问题"));
    }

    @Test
    public void manualCheckSaysWhenTheAppIsUpToDate() {
        merchant(1, 1, 2);
        UserFragment user = openProfile();
        await(() -> user.versionInfo != null);
        // With no published version the update marker stays hidden, and the manual check answers
        // with a toast instead of a dialog.
        assertEquals(View.GONE, user.canItBeUpdated.getVisibility());
        ShadowToast.reset();

        Ui.click(main.findViewById(R.id.checkForUpdates));
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("当前已是最新版本!", ShadowToast.getTextOfLatestToast());
        assertNull(user.updateDialog);
    }

    @Test
    public void avatarPickedFromTheAlbumBecomesTheHeadImage() throws Exception {
        merchant(1, 1, 2);
        // Camera and storage permissions are granted up front so that choosing the album is not
        // held up by permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserFragment user = openProfile();

        // The flow is: tap the head image, confirm the rule dialog, then pick the album option in
        // the pending chooser.
        Ui.click(user.headImg);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        await(() -> user.pendingDialog != null);
        Ui.click(user.pendingDialog.dialog.findViewById(R.id.photoAlbum));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the album opens", picker);

        // A real 200 by 200 JPEG is written to the cache directory so that the upload has a
        // readable file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Path and compressed path both point at the same file and the compressed flag is set, so
        // whichever path the fragment reads finds it.
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result is delivered through the same Intent the album was started with, as
        // PictureSelector would return it.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        // The wait covers both the server storing the head icon and the fragment recording the
        // URL, since the two happen at different times.
        await(() -> !"".equals(merchantField(PHONE, "headIcon")) && user.headImgUrl != null);
        String headIcon = String.valueOf(merchantField(PHONE, "headIcon"));
        // The stored icon must be a file URL under this server's base, and the fragment must hold
        // exactly that string.
        assertTrue(headIcon, headIcon.startsWith(server.baseUrl() + "/files/"));
        assertEquals(headIcon, user.headImgUrl);
    }

    @Test
    public void faceVerificationShowsWhyTheFaceServiceFailed() {
        merchant(1, 1, 0);
        UserFragment user = openProfile();
        // doubleAuthStatus 0 turns the certification label into a prompt to verify.
        assertEquals("去认证", user.certification.getText().toString());

        Ui.click(user.certification);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // The prefix check skips any earlier toast and waits for the SDK login failure message.
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("登录"));

        assertEquals("登录刷脸sdk失败！刷脸服务不可用", ShadowToast.getTextOfLatestToast());
        // Exactly one face order is created before the SDK login fails, and its number is the one
        // the fragment kept in faceOrderNo.
        assertEquals(1, server.merchant(PHONE).list("faceOrders").size());
        assertEquals(user.faceOrderNo, server.merchant(PHONE).list("faceOrders").get(0).get("orderNo"));
    }

    @Test
    public void activitySlotsOpenTheirActivities() {
        merchant(1, 1, 2);
        server.addActivity(PHONE, 0, "会员红包");
        server.addActivity(PHONE, 2, "现金券");
        UserFragment user = openProfile();
        // The second slot is awaited because it fills after the balances, with type 0 taking the
        // first slot and type 2 the second.
        await(() -> user.tv_activity.getText().length() > 0);
        assertEquals("会员红包活动", user.tv_vipOrMer.getText().toString());
        assertEquals("现金劵活动", user.tv_activity.getText().toString());

        Ui.click(user.ly_vipOrMer);
        assertEquals(MemberRedenvelopeActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Each slot opens the screen for its own activity, and the coupon screen also receives
        // this merchant's dmCode.
        Ui.click(user.ly_activity);
        Intent coupons = awaitStarted();
        assertEquals(MerchantcashCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(server.merchant(PHONE).dmCode(), coupons.getStringExtra("dmCode"));
    }

    @Test
    public void rejectedMerchantSeesTheReasonAndIsSentToFixIt() {
        merchant(4, 1, 2);
        // The rejection remark is shown inside the dialog text in parentheses and is passed
        // unchanged to the fix screen.
        server.setMerchantField(PHONE, "remark", "门头照不清晰");
        UserFragment user = openProfile();
        assertEquals("审核驳回", user.certification.getText().toString());

        Ui.click(user.certification);
        Dialog rejected = Ui.showingDialogWith(R.id.tx_rule);
        assertEquals("您的商户信息审核驳回(门头照不清晰),请立即修改。",
                ((TextView) rejected.findViewById(R.id.tx_rule)).getText().toString());
        Ui.click(rejected.findViewById(R.id.tv_ok));

        Intent fix = awaitStarted();
        assertEquals(AuditfailureActivity.class.getName(), fix.getComponent().getClassName());
        assertEquals("门头照不清晰", fix.getStringExtra("remark"));
        // The fix screen also gets the merchant's dmCode, so the correction applies to this
        // account.
        assertEquals(server.merchant(PHONE).dmCode(), fix.getStringExtra("dmCode"));
    }
}
