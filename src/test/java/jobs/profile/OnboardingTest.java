/*
 * Walks a new merchant through the onboarding screens under Robolectric, against a test server
 * each test seeds with terminal stock, recognisable documents, MCC codes, areas and bank branches.
 * No photo is taken. A test writes the bytes it registered with registerDocument into a cache file
 * and returns that file's path through receiveResult as the camera result. The server answers the
 * upload of those bytes with the registered fields, which then show up in the screen's check
 * dialog. A step's next screen is checked through the intent started(...) gives back, and later
 * steps are built from such intents or from hand-written extras. Assertions cover both the fields
 * the screens fill and the merchant record on the server.
 */
package jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.rennefen.activity.AddEquipmentActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMerTypeActivity;
import com.obvetor.changshua.merchants.rennefen.activity.StandardCard_1Activtiy;
import com.obvetor.changshua.merchants.rennefen.activity.StandardLegal_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.StandardStatus_1Activity;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardStatusActivity;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.util.PrefsHelper;
import merchantserver.MerchantServer;
import merchantserver.TerminalEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/**
 * Onboarding of a new merchant (merType 0, which the launcher sends to ChooseMerTypeActivity):
 * the merchant kind, the terminal's TUSN, then the small merchant's basic data (BasicData_1Activity).
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends JobTestBase {

    /**
     * An account of its own, separate from the one the coupon and feedback tests use.
     */
    private static final String PHONE = "13800000003";

    /**
     * Signs in and stocks terminal TUSN000123, which AddEquipmentActivity accepts and routes to
     * BasicData_1Activity.
     */
    private void newMerchant() {
        signedIn(PHONE, "secret123");
        TerminalEndpoints.addTerminalStock(server, "TUSN000123", "2", "P30", "LD");
    }

    @Test
    public void smallMerchantEntersItsTerminalAndReachesTheBasicData() {
        newMerchant();
        ChooseMerTypeActivity choose = Robolectric.buildActivity(ChooseMerTypeActivity.class).setup().get();
        // Choosing img_xiaowei starts AddEquipmentActivity with merchantType 1.
        Ui.click(choose.findViewById(R.id.img_xiaowei));
        Intent toTerminal = started(choose);
        assertEquals(AddEquipmentActivity.class.getName(), toTerminal.getComponent().getClassName());
        assertEquals(1, toTerminal.getIntExtra("merchantType", 0));

        AddEquipmentActivity terminal = Robolectric.buildActivity(AddEquipmentActivity.class, toTerminal).setup().get();
        terminal.mEdtMachineNum.setText("TUSN000123");
        // The TUSN in stock passes the check, and the next step is BasicData_1Activity.
        Ui.click(terminal.findViewById(R.id.btn_next));

        assertEquals(BasicData_1Activity.class.getName(), started(terminal).getComponent().getClassName());
    }

    @Test
    public void terminalNumberIsCheckedBeforeGoingOn() {
        newMerchant();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEquipmentActivity.class).putExtra("merchantType", 1);
        AddEquipmentActivity terminal = Robolectric.buildActivity(AddEquipmentActivity.class, intent).setup().get();

        // With the field empty, the refusal toast comes at once, before any request.
        Ui.click(terminal.findViewById(R.id.btn_next));
        assertEquals("请输入机具TUSN编号", ShadowToast.getTextOfLatestToast());

        terminal.mEdtMachineNum.setText("TUSN999999");
        Ui.click(terminal.findViewById(R.id.btn_next));
        // The wait ends once the toast has changed from the empty-field prompt, which happens only
        // when the server's answer for the unknown TUSN has been handled.
        await(() -> !"请输入机具TUSN编号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("终端SN不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        // Nothing is started for a TUSN the server doesn't stock.
        assertEquals(null, shadowOf(terminal).getNextStartedActivity());
    }

    @Test
    public void idCardPhotoFillsTheOwnersNameAndNumber() throws Exception {
        newMerchant();
        byte[] photo = "front side of an ID card".getBytes(StandardCharsets.UTF_8);
        // Links these bytes to the name and number the server returns when a photo with the same
        // bytes is uploaded.
        server.registerDocument(photo, MerchantServer.map("name", "张三", "num", "110101199003071234",
                "sex", "男", "address", "北京市东城区"));
        // Permissions are granted up front so the photo click isn't held at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BasicData_1Activity basic = Robolectric.buildActivity(BasicData_1Activity.class).setup().get();

        Ui.click(basic.mIvFront);
        // The photo tap first shows a rule dialog with a tx_rule view. Its OK opens CameraActivity
        // for a result, with type "1" for the front side.
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(basic).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals("1", camera.intent.getStringExtra("type"));

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        // Returns the cache file's path as the camera's result. Type 1 matches the front side the
        // camera was opened for.
        shadowOf(basic).receiveResult(camera.intent, 111,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", 1));
        // Upload and recognition run asynchronously, and the check dialog with ed_card appears
        // only once they are done.
        await(() -> Ui.showingDialogWith(R.id.ed_card) != null);

        Dialog check = Ui.showingDialogWith(R.id.ed_card);
        assertEquals("张三", ((EditText) check.findViewById(R.id.ed_name)).getText().toString());
        assertEquals("110101199003071234", ((EditText) check.findViewById(R.id.ed_card)).getText().toString());
        Ui.click(check.findViewById(R.id.tv_ok));

        assertEquals("张三", basic.tv_name.getText().toString());
        assertEquals("110101199003071234", basic.edt_card_num.getText().toString());
        // The business name is built from a prefix and the recognised owner name.
        assertEquals("个体户张三", basic.mEdtBusinessName.getText().toString());
        // idCardFront holds the uploaded file's URL. The part after the last '/' is the name
        // server.file looks up, so a non-null result shows the photo reached the server.
        assertNotNull(server.file(basic.idCardFront.substring(basic.idCardFront.lastIndexOf('/') + 1)));

        Ui.click(basic.btn_next);
        // With only the front side uploaded, Next is refused with the toast asking for the back
        // side.
        assertEquals("请上传身份证国徽面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void livenessPhotoReportsThatTheFaceServiceIsMissing() {
        newMerchant();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BasicData_1Activity basic = Robolectric.buildActivity(BasicData_1Activity.class).setup().get();

        Ui.click(basic.mLiving);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        // After the rule dialog, secondDialog appears asynchronously. Its OK tries the face
        // service.
        await(() -> basic.secondDialog != null);
        Ui.click(basic.secondDialog.findViewById(R.id.ly_ok));
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        // No face SDK is initialised in the test, so the attempt ends in this toast.
        assertEquals("SDK尚未初始化或初始化失败", ShadowToast.getTextOfLatestToast());
        // livingPhoto stays the empty string, so nothing was recorded.
        assertEquals("", basic.livingPhoto);
    }

    @Test
    public void qbTerminalLeadsToTheQbBasicDataWithItsNumber() {
        newMerchant();
        // A second terminal stocked with "QB" as its last field. The terminal step routes it to
        // BasicDataQBpreActivity instead of BasicData_1Activity.
        TerminalEndpoints.addTerminalStock(server, "TUSN000456", "2", "P30", "QB");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEquipmentActivity.class).putExtra("merchantType", 1);
        AddEquipmentActivity terminal = Robolectric.buildActivity(AddEquipmentActivity.class, intent).setup().get();

        terminal.mEdtMachineNum.setText("TUSN000456");
        Ui.click(terminal.findViewById(R.id.btn_next));
        Intent basic = started(terminal);

        assertEquals(BasicDataQBpreActivity.class.getName(), basic.getComponent().getClassName());
        assertEquals("TUSN000456", basic.getStringExtra("sn"));
        // The QB screen gets the TUSN as "sn" and typeJump 1.
        assertEquals(1, basic.getIntExtra("typeJump", 0));
    }

    @Test
    public void idCardBackWithALongTermCardSetsItsValidity() throws Exception {
        newMerchant();
        byte[] photo = "back side of an ID card".getBytes(StandardCharsets.UTF_8);
        // The back side is recognised with a loseDate of 2999-12-12, which the screen turns into
        // the long-term text.
        server.registerDocument(photo, MerchantServer.map("issuer", "北京市公安局", "issueDate", "2020-01-01",
                "loseDate", "2999-12-12"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BasicData_1Activity basic = Robolectric.buildActivity(BasicData_1Activity.class).setup().get();

        Ui.click(basic.mIvReverse);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(basic).getNextStartedActivityForResult();
        // Type "2" marks the back side.
        assertEquals("2", camera.intent.getStringExtra("type"));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "back.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        shadowOf(basic).receiveResult(camera.intent, 111,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", 2));
        // The back side's check dialog is the one with the validity views sTime and eTime.
        await(() -> Ui.showingDialogWith(R.id.eTime) != null);

        Dialog validity = Ui.showingDialogWith(R.id.eTime);
        assertEquals("2020-01-01", ((TextView) validity.findViewById(R.id.sTime)).getText().toString());
        assertEquals("长期", ((TextView) validity.findViewById(R.id.eTime)).getText().toString());
        Ui.click(validity.findViewById(R.id.tv_ok));

        // The screen shows the range with dots for dashes, 2020-01-01 becoming 2020.01.01, joined
        // with " - " to the long-term text. loseDate keeps the long-term text itself.
        assertEquals("2020.01.01 - 长期", basic.time.getText().toString());
        assertEquals("长期", basic.loseDate);
        assertNotNull(server.file(basic.idCardBack.substring(basic.idCardBack.lastIndexOf('/') + 1)));
    }

    @Test
    public void businessScopeIsSearchedAndAreaPickedLevelByLevel() {
        newMerchant();
        // Two MCC entries are added, only the second of which matches the search below.
        server.addMcc("5812", "餐饮");
        server.addMcc("5411", "超市便利店");
        server.addArea("110000", "北京市", "110100", "北京市", "110101", "东城区");
        server.addArea("110000", "北京市", "110100", "北京市", "110105", "朝阳区");
        // Areas are added as province, city and district code/name triples. Two districts share
        // the first province and city.
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        BasicData_1Activity basic = Robolectric.buildActivity(BasicData_1Activity.class).setup().get();

        Ui.click(basic.tv_fanwei);
        await(() -> basic.rangeDialog != null);
        Dialog scopes = basic.rangeDialog.dialog;
        ((EditText) scopes.findViewById(R.id.searchContent)).setText("超市");
        Ui.click(scopes.findViewById(R.id.search));
        RecyclerView scopeList = scopes.findViewById(R.id.recycler);
        // The search hides rows that don't match (rootRel GONE) instead of removing them. Row 0 is
        // the hidden 5812, and row 1 stays the second entry, which is clicked.
        assertEquals(View.GONE, Ui.row(scopeList, 0).findViewById(R.id.rootRel).getVisibility());
        Ui.click(Ui.row(scopeList, 1));
        Ui.click(scopes.findViewById(R.id.confirm));
        assertEquals("超市便利店", basic.tv_fanwei.getText().toString());
        // The picked MCC's code is kept in mccCode alongside the shown name.
        assertEquals("5411", basic.mccCode);

        Ui.click(basic.tv_city);
        await(() -> basic.areaDialog != null);
        Dialog areas = basic.areaDialog.dialog;
        // Confirming before all three levels are picked gives a toast, and the dialog stays.
        Ui.click(areas.findViewById(R.id.confirm));
        assertEquals("请选择完整的地址！", ShadowToast.getTextOfLatestToast());
        Ui.click(Ui.row(areas.findViewById(R.id.recycler1), 0));
        Ui.click(Ui.row(areas.findViewById(R.id.recycler2), 0));
        // Picks province 0 and city 0, then district row 1, the second district added under that
        // city. That gives 110105.
        Ui.click(Ui.row(areas.findViewById(R.id.recycler3), 1));
        Ui.click(areas.findViewById(R.id.confirm));

        // The names of the three levels are joined with no separator. The codes are kept per
        // level.
        assertEquals("北京市北京市朝阳区", basic.tv_city.getText().toString());
        assertEquals("110105", basic.districtCode);
        assertEquals("110000", basic.provinceCode);
    }

    @Test
    public void cityTabBeforeAnyProvinceKeepsTheProvinceList() {
        newMerchant();
        server.addArea("110000", "北京市", "110100", "北京市", "110101", "东城区");
        BasicData_1Activity basic = Robolectric.buildActivity(BasicData_1Activity.class).setup().get();
        Ui.click(basic.tv_city);
        await(() -> basic.areaDialog != null);
        Dialog areas = basic.areaDialog.dialog;

        // content2 is the city tab. Tapping it before any province is picked leaves the province
        // list recycler1 showing.
        Ui.click(areas.findViewById(R.id.content2));
        assertEquals(View.VISIBLE, areas.findViewById(R.id.recycler1).getVisibility());
        Ui.click(Ui.row(areas.findViewById(R.id.recycler1), 0));
        Ui.click(Ui.row(areas.findViewById(R.id.recycler2), 0));
        Ui.click(Ui.row(areas.findViewById(R.id.recycler3), 0));
        Ui.click(areas.findViewById(R.id.confirm));
        assertEquals("北京市北京市东城区", basic.tv_city.getText().toString());
    }

    @Test
    public void qbBasicDataTakesTheIdCardAndAChineseNameKeyword() throws Exception {
        newMerchant();
        byte[] photo = "front side of a QB ID card".getBytes(StandardCharsets.UTF_8);
        server.registerDocument(photo, MerchantServer.map("name", "李四", "num", "110101199202021234"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasicDataQBpreActivity.class)
                .putExtra("typeJump", 1).putExtra("sn", "TUSN000123");
        BasicDataQBpreActivity basic = Robolectric.buildActivity(BasicDataQBpreActivity.class, intent).setup().get();

        Ui.click(basic.mIvFront);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(basic).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qbfront.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        shadowOf(basic).receiveResult(camera.intent, 111,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", 1));
        // The QB front-side check dialog uses the name, number and btn_ok views.
        await(() -> Ui.showingDialogWith(R.id.number) != null);
        Dialog check = Ui.showingDialogWith(R.id.number);
        assertEquals("李四", ((EditText) check.findViewById(R.id.name)).getText().toString());
        assertEquals("110101199202021234", ((EditText) check.findViewById(R.id.number)).getText().toString());
        Ui.click(check.findViewById(R.id.btn_ok));

        assertEquals("李四", basic.mEdtName.getText().toString());
        assertEquals("110101199202021234", basic.mEdtCardNum.getText().toString());
        // idFrontId is already the server's file name, so server.file takes it as it is.
        assertNotNull(server.file(basic.idFrontId));

        basic.edt_card_phone.setText("abc");
        // The field refuses Latin letters: "abc" leaves it empty.
        assertEquals("", basic.edt_card_phone.getText().toString());
        basic.edt_card_phone.setText("老李");
        // A Chinese keyword is kept and copied into tv_businessName.
        assertEquals("老李", basic.tv_businessName.getText().toString());
        Ui.click(basic.findViewById(R.id.btn_next));
        // Without the back side, Next is refused with the same toast as on BasicData_1Activity.
        assertEquals("请上传身份证国徽面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void correctedCardNumberTakesTheBankOfThatCard() throws Exception {
        newMerchant();
        // The account name is put into PrefsHelper, and the ID number and name are put on the
        // server record, so the screen finds them as the earlier steps would have left them.
        PrefsHelper.putString("userName", PHONE);
        server.setMerchantField(PHONE, "accountNum", "110101199003071234");
        server.setMerchantField(PHONE, "commissary", "张三");
        byte[] cardA = "a debit card of ICBC".getBytes(StandardCharsets.UTF_8);
        server.registerDocument(cardA, MerchantServer.map("bankCardNumber", "6222021234567890123", "bankName", "工商银行"));
        // This second card is never photographed. It is registered so the server knows its number
        // and bank when the number is typed in.
        server.registerDocument("a debit card of CCB".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("bankCardNumber", "6217001234567890", "bankName", "建设银行"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The extras BasicData_1Activity gives the settlement card step once the real-name check passed.
        String files = server.baseUrl() + "/files/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BilingInformation_1Activtiy.class)
                .putExtra("issueDate", "2020-01-01").putExtra("loseDate", "2040-01-01")
                .putExtra("idCardFront", files + "F1.jpg").putExtra("idCardBack", files + "B1.jpg")
                .putExtra("livingPhoto", files + "L1.jpg").putExtra("owner_name", "张三")
                .putExtra("owner_cert_id", "110101199003071234").putExtra("mch_name", "个体户张三")
                .putExtra("mermcc", "5411").putExtra("mermccName", "超市便利店")
                .putExtra("area_code", "110000,110100,110101").putExtra("area_name", "北京市,北京市,东城区")
                .putExtra("addressDetail", "东直门大街1号").putExtra("storeFrontPic", "")
                .putExtra("storeCashdeskPic", "").putExtra("storeIndoorPic", "");
        BilingInformation_1Activtiy biling = Robolectric.buildActivity(BilingInformation_1Activtiy.class, intent).setup().get();

        // Takes the bank card picture with the first card's bytes, result RESULT_OK and type 4.
        photo(biling, biling.bank_carmen_btn, cardA, android.app.Activity.RESULT_OK, 4);
        await(() -> biling.bankDialog != null);
        // Overwrites the recognised number with the second card's number before confirming.
        biling.bankNumberInput.setText("6217001234567890");
        Ui.click(biling.bankDialog.findViewById(R.id.tv_ok));
        await(() -> !biling.bankDialog.isShowing());
        // After the correction, edt_phone shows the bank of the typed number, not the recognised
        // one.
        assertEquals("建设银行", biling.edt_phone.getText().toString());

        Ui.click(biling.btn_next);
        started(biling);
        // The server record keeps the bank of the corrected number.
        assertEquals("建设银行", server.merchant(PHONE).get("bankName"));
    }

    /** The legal person step as BasicStandard_1Activity opens it, with the business data of the first step. */
    private StandardLegal_1Activity legalPersonStep() {
        // Extras as the first standard step passes them: photo URLs under the server's /files/
        // path, licence dates with the long-term text, and area names and codes each comma-joined
        // from province to district.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandardLegal_1Activity.class)
                .putExtra("merchantType", 2).putExtra("businessLicenseImg", server.baseUrl() + "/files/L1.jpg")
                .putExtra("storeFrontImg", server.baseUrl() + "/files/S1.jpg")
                .putExtra("checkstandPic", server.baseUrl() + "/files/S2.jpg")
                .putExtra("indoorPic", server.baseUrl() + "/files/S3.jpg").putExtra("merName", "北京某某商贸有限公司")
                .putExtra("busiLicCode", "91110101MA00000000").putExtra("busiLicEffective", "2020-01-01")
                .putExtra("busiLicExpired", "长期").putExtra("mermcc", "5411").putExtra("mermccName", "超市便利店")
                .putExtra("merArea", "北京市,北京市,东城区").putExtra("merCode", "110000,110100,110101")
                .putExtra("merAddress", "东直门大街1号");
        return Robolectric.buildActivity(StandardLegal_1Activity.class, intent).setup().get();
    }

    /** Photographs one side of the legal person's ID card (1 portrait, 2 emblem) and waits for the check dialog. */
    private Dialog photographIdCard(android.app.Activity legal, int side, byte[] photo) throws Exception {
        // Side 1 taps the portrait-side view and side 2 the emblem-side view.
        Ui.click(legal.findViewById(side == 1 ? R.id.iv_front_id_card : R.id.iv_reverse_id_card));
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(legal).getNextStartedActivityForResult();
        // Robolectric queues the camera launch among plain started intents too. Popping it here
        // keeps a later started(...) from returning the camera instead of the next step.
        shadowOf(legal).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "legal" + side + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        shadowOf(legal).receiveResult(camera.intent, 111,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", side));
        // Each side's check dialog is recognised by a view only it has: number on the front, eTime
        // on the back.
        int field = side == 1 ? R.id.number : R.id.eTime;
        await(() -> Ui.showingDialogWith(field) != null);
        return Ui.showingDialogWith(field);
    }

    private void legalPersonCards() {
        // The legal person's portrait side: name and ID number.
        server.registerDocument("legal front".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("name", "赵六", "num", "110101198001011234"));
        // The emblem side, whose loseDate of 2999-12-12 shows as long-term.
        server.registerDocument("legal back".getBytes(StandardCharsets.UTF_8),
                MerchantServer.map("issueDate", "2019-05-01", "loseDate", "2999-12-12"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void legalPersonIsVerifiedByTheServerAndLeadsToTheSettlementCard() throws Exception {
        newMerchant();
        legalPersonCards();
        StandardLegal_1Activity legal = legalPersonStep();

        // Next without any photo is refused at once with the front-side toast.
        Ui.click(legal.findViewById(R.id.btn_next));
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        Ui.click(photographIdCard(legal, 1, "legal front".getBytes(StandardCharsets.UTF_8)).findViewById(R.id.btn_ok));
        Ui.click(photographIdCard(legal, 2, "legal back".getBytes(StandardCharsets.UTF_8)).findViewById(R.id.btn_ok));
        assertEquals("赵六", legal.nameView.getText().toString());
        // The validity is shown as the issue date and the long-term text joined with " 至 ".
        assertEquals("2019-05-01 至 长期", legal.cardTimeView.getText().toString());

        Ui.click(legal.findViewById(R.id.btn_next));
        Intent card = started(legal);

        assertEquals(StandardCard_1Activtiy.class.getName(), card.getComponent().getClassName());
        assertEquals("赵六", card.getStringExtra("legalName"));
        assertEquals("北京某某商贸有限公司", card.getStringExtra("merName"));
        // Once the server has verified the legal person, their ID number and name are stored on
        // the merchant record.
        assertEquals("110101198001011234", server.merchant(PHONE).get("accountNum"));
        assertEquals("赵六", server.merchant(PHONE).get("commissary"));
    }

    @Test
    public void legalPersonWhoseNameDoesNotMatchTheCardIsRefused() throws Exception {
        newMerchant();
        legalPersonCards();
        StandardLegal_1Activity legal = legalPersonStep();

        Dialog front = photographIdCard(legal, 1, "legal front".getBytes(StandardCharsets.UTF_8));
        ((EditText) front.findViewById(R.id.name)).setText("赵七");
        Ui.click(front.findViewById(R.id.btn_ok));
        Ui.click(photographIdCard(legal, 2, "legal back".getBytes(StandardCharsets.UTF_8)).findViewById(R.id.btn_ok));
        // Clears earlier toasts so the wait below ends on the server's answer and not on a toast
        // left from the photo steps.
        ShadowToast.reset();
        Ui.click(legal.findViewById(R.id.btn_next));
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("法人姓名与身份证号不一致，请核对", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(legal).getNextStartedActivity());
        // The refusal writes nothing to the merchant record.
        assertEquals(null, server.merchant(PHONE).get("accountNum"));
    }

    @Test
    public void settlementCardCompletesTheStandardApplication() throws Exception {
        newMerchant();
        legalPersonCards();
        byte[] cardPhoto = "a debit card".getBytes(StandardCharsets.UTF_8);
        server.registerDocument(cardPhoto, MerchantServer.map("bankCardNumber", "6222021234567890123",
                "bankName", "工商银行", "bankCardType", 1));
        server.addArea("110000", "北京市", "110100", "北京市", "110101", "东城区");
        // Two branches in the same city from different banks. The branch list below shows only the
        // recognised bank's one, so it has one row.
        server.addBankBranch("工商银行", "北京市", "北京市", "102100000001", "工商银行北京东城支行");
        server.addBankBranch("建设银行", "北京市", "北京市", "105100000002", "建设银行北京东城支行");
        StandardLegal_1Activity legal = legalPersonStep();
        Ui.click(photographIdCard(legal, 1, "legal front".getBytes(StandardCharsets.UTF_8)).findViewById(R.id.btn_ok));
        Ui.click(photographIdCard(legal, 2, "legal back".getBytes(StandardCharsets.UTF_8)).findViewById(R.id.btn_ok));
        Ui.click(legal.findViewById(R.id.btn_next));
        // The card step is built from the intent the legal step started after the server's check.
        StandardCard_1Activtiy card = Robolectric.buildActivity(StandardCard_1Activtiy.class, started(legal)).setup().get();

        Ui.click(card.cardImage);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(card).getNextStartedActivityForResult();
        shadowOf(card).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(cardPhoto);
        }
        shadowOf(card).receiveResult(camera.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", 4));
        await(() -> card.bankDialog != null);
        // The number is shown grouped with spaces, which are dropped before comparing.
        assertEquals("6222021234567890123", card.numberEdit.getText().toString().replace(" ", ""));
        Ui.click(card.bankDialog.findViewById(R.id.btn_ok));
        // The bank name appears asynchronously once the card dialog is confirmed.
        await(() -> "工商银行".contentEquals(card.bankText.getText()));

        Ui.click(card.addressLayout);
        await(() -> card.areaDialog != null);
        Ui.click(Ui.row(card.areaDialog.dialog.findViewById(R.id.recycler1), 0));
        Ui.click(Ui.row(card.areaDialog.dialog.findViewById(R.id.recycler2), 0));
        // The card address needs only province and city, so recycler3 is not touched.
        Ui.click(card.areaDialog.dialog.findViewById(R.id.confirm));
        Ui.click(card.branchText);
        await(() -> card.branchDialog != null);
        Dialog branches = card.branchDialog.dialog;
        RecyclerView branchList = branches.findViewById(R.id.recycler);
        assertEquals(1, branchList.getAdapter().getItemCount());
        Ui.click(Ui.row(branchList, 0));
        Ui.click(branches.findViewById(R.id.confirm));
        assertEquals("工商银行北京东城支行", card.branchText.getText().toString());

        Ui.click(card.nextLayout);
        Intent done = started(card);

        assertEquals(StandardStatus_1Activity.class.getName(), done.getComponent().getClassName());
        MerchantServer.Merchant merchant = server.merchant(PHONE);
        // After Next the server record has status 3 and the settlement card and branch. The
        // application list holds the business name from the first step.
        assertEquals(3, merchant.get("status"));
        assertEquals("6222021234567890123", merchant.get("screenNum"));
        assertEquals("工商银行北京东城支行", merchant.get("bankBranchName"));
        assertEquals("北京某某商贸有限公司", merchant.list("applications").get(0).get("merName"));
    }

    @Test
    public void mainHomesStandardMerchantIsVerifiedAndApplies() throws Exception {
        newMerchant();
        legalPersonCards();
        byte[] cardPhoto = "a debit card of the main home".getBytes(StandardCharsets.UTF_8);
        server.registerDocument(cardPhoto, MerchantServer.map("bankCardNumber", "6217001234567890",
                "bankName", "建设银行", "bankCardType", 1));
        server.addArea("310000", "上海市", "310100", "上海市", "310104", "徐汇区");
        server.addBankBranch("建设银行", "上海市", "上海市", "105290000001", "建设银行上海徐汇支行");
        // The same legal person step as StandardLegal_1Activity, reached from the main home
        // through StandardLegalActivity, with its own business data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandardLegalActivity.class)
                .putExtra("merchantType", 2).putExtra("businessLicenseImg", server.baseUrl() + "/files/L1.jpg")
                .putExtra("storeFrontImg", server.baseUrl() + "/files/S1.jpg")
                .putExtra("checkstandPic", server.baseUrl() + "/files/S2.jpg")
                .putExtra("indoorPic", server.baseUrl() + "/files/S3.jpg").putExtra("merName", "上海某某餐饮有限公司")
                .putExtra("busiLicCode", "91310104MA00000000").putExtra("busiLicEffective", "2021-03-01")
                .putExtra("busiLicExpired", "长期").putExtra("mermcc", "5812").putExtra("mermccName", "餐饮")
                .putExtra("merArea", "上海市,上海市,徐汇区").putExtra("merCode", "310000,310100,310104")
                .putExtra("merAddress", "漕溪北路1号");
        StandardLegalActivity legal = Robolectric.buildActivity(StandardLegalActivity.class, intent).setup().get();
        Ui.click(photographIdCard(legal, 1, "legal front".getBytes(StandardCharsets.UTF_8)).findViewById(R.id.btn_ok));
        Ui.click(photographIdCard(legal, 2, "legal back".getBytes(StandardCharsets.UTF_8)).findViewById(R.id.btn_ok));
        Ui.click(legal.nextLayout);
        Intent toCard = started(legal);
        assertEquals(StandardCardActivtiy.class.getName(), toCard.getComponent().getClassName());
        StandardCardActivtiy card = Robolectric.buildActivity(StandardCardActivtiy.class, toCard).setup().get();

        Ui.click(card.addCardImage);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(card).getNextStartedActivityForResult();
        // As in photographIdCard, the camera launch is popped from the plain started intents so
        // started(card) later returns the status screen.
        shadowOf(card).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card2.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(cardPhoto);
        }
        shadowOf(card).receiveResult(camera.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", 4));
        // On this screen the recognised card opens checkInfoDialog, and phoneText then shows the
        // bank name.
        await(() -> card.checkInfoDialog != null);
        Ui.click(card.checkInfoDialog.findViewById(R.id.btn_ok));
        await(() -> "建设银行".contentEquals(card.phoneText.getText()));
        Ui.click(card.addressLayout);
        await(() -> card.provincePicker != null);
        Ui.click(Ui.row(card.provincePicker.dialog.findViewById(R.id.recycler1), 0));
        Ui.click(Ui.row(card.provincePicker.dialog.findViewById(R.id.recycler2), 0));
        Ui.click(card.provincePicker.dialog.findViewById(R.id.confirm));
        // City text is province and city names joined with no separator.
        assertEquals("上海市上海市", card.cityText.getText().toString());
        Ui.click(card.branchText);
        await(() -> card.branchPicker != null);
        Ui.click(Ui.row(card.branchPicker.dialog.findViewById(R.id.recycler), 0));
        Ui.click(card.branchPicker.dialog.findViewById(R.id.confirm));

        Ui.click(card.nextLayout);
        assertEquals(StandardStatusActivity.class.getName(), started(card).getComponent().getClassName());
        assertEquals(3, server.merchant(PHONE).get("status"));
        assertEquals("6217001234567890", server.merchant(PHONE).get("screenNum"));
        assertEquals("建设银行上海徐汇支行", server.merchant(PHONE).get("bankBranchName"));
    }

    /** An album pick the device cannot decode (BitmapFactory gives null, as on a device) is refused with a message. */
    @Test
    public void albumPickThatIsNoImageIsRefused() throws Exception {
        newMerchant();
        // Robolectric otherwise decodes any bytes into a bitmap. Turning that off makes the
        // non-image bytes below decode to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BasicData_1Activity basic = Robolectric.buildActivity(BasicData_1Activity.class).setup().get();
        Ui.click(basic.mIvFront);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        Intent toCamera = shadowOf(basic).getNextStartedActivityForResult().intent;
        // CameraActivity is built from the intent the photo click started, so its own album path
        // runs.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();

        Ui.click(camera.photoAlbum);
        ShadowActivity.IntentForResult album = shadowOf(camera).getNextStartedActivityForResult();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("not an image".getBytes(StandardCharsets.UTF_8));
        }
        // The album result points at a file whose bytes are not an image.
        shadowOf(camera).receiveResult(album.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picked)));

        assertEquals("上传失败！", ShadowToast.getTextOfLatestToast());
        // After the refusal the camera screen is not finishing and stays open.
        assertFalse(camera.isFinishing());
    }
}
