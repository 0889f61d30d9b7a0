/*
 * Drives the merchant app's scan-code upgrade from the main home under Robolectric against the
 * test server, using tap, await, next and photograph from ChannelTestBase. The full test goes from
 * the home entry through the three steps and answers the signing dialog with the SMS code the
 * server sent. It then reads back what the server stored. The helpers build on each other: home
 * seeds an approved merchant in a chosen auditStatus and opens the main home, and codelifting
 * opens the entry screen from it. refusedFirstStep builds a refused application on those, and
 * refusedSecondStep carries it one step further. Each shorter test starts from one of these states
 * and checks how one screen reacts to a missing area, an unreadable or incomplete ID photo, a
 * refusal remark or the loaded picture.
 */
package jobs.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.other.CodeliftingActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpBankListActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpFirstActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpSecendActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpThreedActivtiy;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.linkage.merchants.R;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import merchantserver.ChannelEndpoints;
import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The main home's scan-code upgrade: the three steps, the application and its signature. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeUpgradeTest extends ChannelTestBase {

    @Test
    public void firstApplicationIsSignedAndGoesToReview() throws Exception {
        // Everything the server must answer is seeded before startMain: the merchant's status, the
        // card and its bank, the identity documents, the category and area trees, one bank branch
        // and the card document.
        approvedMerchant("1");
        // With auditStatus 3 the entry screen offers 申请开通, as awaited below; 2 is the status the
        // server holds once the application is signed.
        server.setMerchantField(PHONE, "auditStatus", 3);
        // merchantType 1 keeps the licence section of the first step hidden, which the assertion
        // after dataEcho checks.
        server.setMerchantField(PHONE, "merchantType", 1);
        server.setMerchantField(PHONE, "screenNum", "6222021234565678");
        server.setMerchantField(PHONE, "bankName", "工商银行");
        ChannelEndpoints.onboardedIdentity(server, PHONE, "front".getBytes(), "back".getBytes(), "2020-01-15", "长期");
        categoriesAndArea();
        server.addBankBranch("工商银行", "上海市", "上海市", "102290000001", "工商银行上海徐汇支行");
        server.registerDocument("card".getBytes(), merchantserver.MerchantServer.map("bankCardNumber", "6222021234565678",
                "bankName", "工商银行"));

        HomeFragment home = startMain().homeFragment;
        // The shop name appearing shows the home has loaded the merchant, so the tap on the entry
        // acts on a filled screen.
        await(() -> "小店".contentEquals(home.bussion_name.getText()));
        tap(home.Codelifting);
        CodeliftingActivity lifting = next(home.getActivity(), CodeliftingActivity.class);
        await(() -> "申请开通".contentEquals(lifting.tv_shen.getText()));
        tap(lifting.ly_btn);

        ScanCodeUpFirstActivity first = next(lifting, ScanCodeUpFirstActivity.class);
        // dataEcho is set once the first step has loaded what the server holds; the photo taps
        // only start after that.
        await(() -> first.dataEcho != null);
        assertEquals(View.GONE, first.ly_license.getVisibility());
        tap(first.doorPicture);
        // Each photo tap is followed by photograph, which waits until the screen has filled the
        // field for that photo before the next tap.
        photograph(first, "door", "44", () -> first.doorPictureId != null);
        tap(first.interiorPhoto);
        photograph(first, "inside", "66", () -> first.interiorPhotoId != null);
        tap(first.cashierDesk);
        photograph(first, "cashier", "55", () -> first.cashierPhoto != null);
        first.ed_name.setText("上海徐汇张三小吃店");
        // categoryAndCity takes the first row of each category level, so the pick is the leaf A11,
        // which the server later receives as mcc.
        categoryAndCity(first);
        assertEquals("上海市-上海市-徐汇区", first.tv_city.getText().toString());
        first.edt_detailed_address.setText("漕溪北路1号");
        tap(first.btn_next);

        ScanCodeUpSecendActivity second = next(first, ScanCodeUpSecendActivity.class);
        // The second step is filled from the identity seeded with onboardedIdentity: the corporate
        // name, and the validity shown as the start date with dots, a dash and 长期.
        assertEquals("张三", second.corporateNameTv.getText().toString());
        assertEquals("2020.01.15 - 长期", second.validityPeriodOfIdentityCard.getText().toString());
        tap(second.findViewById(R.id.btn_next));

        ScanCodeUpThreedActivtiy third = next(second, ScanCodeUpThreedActivtiy.class);
        // The card number comes from the merchant's screenNum, set before startMain.
        assertEquals("6222021234565678", third.bank_num.getText().toString());
        tap(third.add_card_rl);
        // The card tap first shows the rules dialog holding tx_rule; its ok button leads on to the
        // photo.
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        photograph(third, "card", "66", () -> !android.text.TextUtils.isEmpty(third.cardPhotoId));
        tap(third.findViewById(R.id.bankRel));
        // pickFromBankList is used twice: first for the bank, then, after the city, for the branch
        // whose name the next assertion checks.
        pickFromBankList(third);
        tap(third.findViewById(R.id.cityRel));
        await(() -> !third.cityList.isEmpty());
        confirmPicker(third);
        tap(third.findViewById(R.id.bankBranchRel));
        pickFromBankList(third);
        assertEquals("工商银行上海徐汇支行", third.bankBranch.getText().toString());
        tap(third.btn_next);
        // signDialog only exists once next has been tapped with every field filled, so its SMS
        // input is read after this wait.
        await(() -> third.signDialog != null);

        // The code is the latest SMS the server sent for this phone under SIGN_SMS, so the signing
        // only passes if the app requested it.
        third.signDialog.smsCodeInput.setText(server.latestSmsCode(PHONE, ChannelEndpoints.SIGN_SMS));
        tap(third.signDialog.confirmButton);
        await(third::isFinishing);
        // Signing closes the first step as well as the third, so the whole flow is dismissed.
        assertTrue(first.isFinishing());
        // After signing, the server holds auditStatus 2 and a channelInfo with the typed name, the
        // picked category code and the branch code seeded above.
        assertEquals(2, merchantField(PHONE, "auditStatus"));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) merchantField(PHONE, "channelInfo");
        assertEquals("上海徐汇张三小吃店", info.get("merchantName"));
        assertEquals("A11", info.get("mcc"));
        assertEquals("102290000001", info.get("subbranchCode"));
    }

    /** Publishes the categories 餐饮 > 小吃 > 小吃店 and the area 上海市 > 上海市 > 徐汇区. */
    private void categoriesAndArea() {
        // Categories must exist before a screen opens the category picker; refusedFirstStep calls
        // categories alone so that no area exists.
        categories();
        // The three code and name pairs give one province, city and district, so each level of the
        // area picker has a single row.
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
    }

    /** Publishes the categories 餐饮 > 小吃 > 小吃店. */
    private void categories() {
        ChannelEndpoints.addBusinessScope(server, "A", "餐饮", null);
        ChannelEndpoints.addBusinessScope(server, "A1", "小吃", "A");
        ChannelEndpoints.addBusinessScope(server, "A11", "小吃店", "A1");
    }

    /** On the first step: picks the first category of each level and the area the picker offers. */
    private static void categoryAndCity(ScanCodeUpFirstActivity first) {
        category(first);
        // The area picker fills cityList from the server; it is awaited before confirmPicker so
        // the confirmation takes a loaded area.
        tap(first.tv_city);
        await(() -> !first.cityList.isEmpty());
        confirmPicker(first);
    }

    /** On the first step: picks the first category of each level. */
    private static void category(ScanCodeUpFirstActivity first) {
        tap(first.findViewById(R.id.businessCategoryRel));
        await(() -> first.categoryPicker != null);
        // Row 0 is tapped level by level from the top, following the parent codes A, A1, A11
        // published in categories.
        tap(jobs.profile.Ui.row(first.categoryPicker.dialog.findViewById(R.id.recycler1), 0));
        tap(jobs.profile.Ui.row(first.categoryPicker.dialog.findViewById(R.id.recycler2), 0));
        tap(jobs.profile.Ui.row(first.categoryPicker.dialog.findViewById(R.id.recycler3), 0));
        tap(first.categoryPicker.dialog.findViewById(R.id.confirm));
    }

    /** The main home of the approved merchant in that scan-code state. */
    private HomeFragment home(int auditStatus) {
        // Callers differ only in auditStatus: 3 gives the not-yet-applied entry screen and 1 the
        // refused one.
        approvedMerchant("1");
        server.setMerchantField(PHONE, "auditStatus", auditStatus);
        HomeFragment home = startMain().homeFragment;
        await(() -> "小店".contentEquals(home.bussion_name.getText()));
        return home;
    }

    /** The screen the home's Codelifting entry opens. */
    private CodeliftingActivity codelifting(HomeFragment home) {
        // Each call taps the entry again and returns the newly started screen, so one home can
        // open it twice after the server changes.
        tap(home.Codelifting);
        return next(home.getActivity(), CodeliftingActivity.class);
    }

    /** The first step of a refused application whose photos the server holds (categories published), named. */
    private ScanCodeUpFirstActivity refusedFirstStep() {
        HomeFragment home = home(1);
        // All three stored photos use one file and its server URL, so the first step echoes them
        // and needs no new photos before next.
        String photo = server.fileUrl("F0.jpg");
        server.setMerchantField(PHONE, "channelInfo", MerchantServer.map("merchantType", 1, "addressDetail", "漕溪北路1号",
                "storePhoto", "F0.jpg", "storePhotoUrl", photo, "interiorPhoto", "F0.jpg", "interiorPhotoUrl", photo,
                "cashierPhoto", "F0.jpg", "cashierPhotoUrl", photo));
        categories();
        CodeliftingActivity lifting = codelifting(home);
        // A refused status shows 重新申请 instead of 申请开通.
        await(() -> "重新申请".contentEquals(lifting.tv_shen.getText()));
        tap(lifting.ly_btn);

        ScanCodeUpFirstActivity first = next(lifting, ScanCodeUpFirstActivity.class);
        await(() -> first.dataEcho != null);
        // Only the name is typed here; the category and the area are left for the caller to pick.
        first.ed_name.setText("上海徐汇张三小吃店");
        return first;
    }

    /** The second step of that refused application, category and area (published here) picked. */
    private ScanCodeUpSecendActivity refusedSecondStep() {
        ScanCodeUpFirstActivity first = refusedFirstStep();
        // The area is published only here, after the first step is open, so refusedFirstStep alone
        // leaves the area picker empty.
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        categoryAndCity(first);
        tap(first.btn_next);
        return next(first, ScanCodeUpSecendActivity.class);
    }

    @Test
    public void regionPickerWithNoRegionsLeavesTheAreaToChoose() {
        ScanCodeUpFirstActivity first = refusedFirstStep();
        category(first);
        tap(first.tv_city);
        // No area is published in this test, so cityList stays empty and the wait is on the
        // picker's 选择地区 title instead.
        await(() -> jobs.profile.Ui.withText(first.getWindow().getDecorView(), "选择地区") != null);
        confirmPicker(first);
        tap(first.btn_next);
        // Confirming an empty picker sets no area, and next then refuses with the area prompt.
        assertEquals("请选择地区！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableIdPhotoDoesNotLockTheSecondStep() throws Exception {
        ScanCodeUpSecendActivity second = refusedSecondStep();
        tap(second.mIvFront);
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // Reset so that the wait below only reacts to a toast raised by this photo.
        ShadowToast.reset();
        // The bytes "blurred" match no registered document, so recognition fails; type 1 goes with
        // the front photo tapped above.
        photograph(second, "blurred", Activity.RESULT_OK, new Intent().putExtra("type", 1),
                () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("照片识别失败"));
        // The waiting dialog must be closed or never shown, otherwise the step would stay blocked
        // after the failure.
        assertTrue(second.waitingDialog == null || !second.waitingDialog.isShowing());
    }

    @Test
    public void backIdPhotoWithoutAnExpiryDateAsksForIt() throws Exception {
        // The back side is registered with an issue date only, so its recognition returns no
        // expiry date.
        server.registerDocument("back".getBytes(StandardCharsets.UTF_8), MerchantServer.map("issueDate", "2020-01-15"));
        ScanCodeUpSecendActivity second = refusedSecondStep();
        tap(second.mIvReverse);
        tap(jobs.profile.Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // Type 2 goes with the back photo; the wait ends when the date dialog holding sTime shows.
        photograph(second, "back", Activity.RESULT_OK, new Intent().putExtra("type", 2),
                () -> jobs.profile.Ui.showingDialogWith(R.id.sTime) != null);
        Dialog dates = jobs.profile.Ui.showingDialogWith(R.id.sTime);
        assertEquals("2020-01-15", ((TextView) dates.findViewById(R.id.sTime)).getText().toString());
        // The end date is left empty for the user to enter, and confirming without it raises the
        // prompt checked below.
        assertEquals("", ((TextView) dates.findViewById(R.id.eTime)).getText().toString());
        tap(dates.findViewById(R.id.tv_ok));
        assertEquals("请输入身份证有效期至！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remarkShowsOnlyOnARefusal() {
        HomeFragment home = home(3);
        CodeliftingActivity notApplied = codelifting(home);
        await(() -> "申请开通".contentEquals(notApplied.tv_shen.getText()));
        assertEquals("申请开通", notApplied.tv_shen.getText().toString());
        assertFalse(notApplied.tvRemark.isShown());

        // The fields change on the server only; the second codelifting call opens a new screen
        // that loads them.
        server.setMerchantField(PHONE, "auditStatus", 1);
        server.setMerchantField(PHONE, "auditMsg", "门头照不清晰");
        CodeliftingActivity refused = codelifting(home);
        await(() -> "重新申请".contentEquals(refused.tv_shen.getText()));
        assertTrue(refused.tvRemark.isShown());
        // The remark joins the 审核失败： prefix with the server's auditMsg.
        assertEquals("审核失败：门头照不清晰", refused.tvRemark.getText().toString());
    }

    /** The picture the screen asks for, decoded as a device does (native graphics, so its pixels can be read). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void upgradePictureIsAnImage() {
        CodeliftingActivity lifting = codelifting(home(3));
        // The screen sizes the picture to the screen's width once it has loaded it.
        await(() -> lifting.img_url.getLayoutParams().width > 0);
        assertTrue("the picture was loaded", lifting.img_url.getLayoutParams().width > 0);
        // Native graphics give the decoded bitmap real pixels; the centre pixel must be fully
        // opaque (alpha 0xFF) and neither white nor black, so a blank image fails.
        Bitmap picture = ((BitmapDrawable) lifting.img_url.getDrawable()).getBitmap();
        int centre = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertEquals(0xFF, Color.alpha(centre));
        assertTrue("a colour that shows", centre != Color.WHITE && centre != Color.BLACK);
    }
}
