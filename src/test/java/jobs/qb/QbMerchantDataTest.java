package jobs.qb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMachinesQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdateCardQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UpdateMerNameQBActivity;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.linkage.merchants.R;

import java.util.Map;

import jobs.profile.Ui;
import merchantserver.MerchantServer;
import merchantserver.QbEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The QB merchant's own data: the rejected application, name and scope, ID card, merchant switch. */
@RunWith(RobolectricTestRunner.class)
public class QbMerchantDataTest extends QbTestBase {

    /** A small merchant whose application is on file, reviewed (passed, or rejected with the reason). */
    private void smallMerchantOnFile(boolean pass, String remark) {
        qbMerchant();
        QbEndpoints.addMcc(server, 1, "5812", "5812", "餐馆", "02");
        QbEndpoints.addApplication(server, PHONE, MerchantServer.map("merchantType", 1, "businessName", "小王水果店",
                "keyWords", "小王", "mcc", "5499", "mccName", "水果店", "busProvinceName", "北京市", "busCityName", "北京市",
                "busCountyName", "东城区", "busAddr", "东华门街道1号", "legalIdcardName", NAME, "legalIdcardNo", ID_NO,
                "legalIdcardStartDate", "2010-01-01", "legalIdcardEndDate", "2020-01-01",
                "legalIdcardFrontId", "front", "legalIdcardFrontUrl", null, "legalIdcardBackId", "back", "legalIdcardBackUrl", null,
                "storeFrontId", "door", "storeFrontUrl", null, "storeIndoorId", "inside", "storeIndoorUrl", null,
                "settleAcctType", 0, "settleCardNo", CARD, "settleBankName", "工商银行", "settlePhone", "13900000001"));
        QbEndpoints.review(server, PHONE, pass, remark);
    }

    private MainRenneFenActivity home() {
        MainRenneFenActivity main = Robolectric.buildActivity(MainRenneFenActivity.class).setup().get();
        await(() -> main.homeFragment.bussion_name.getText().length() > 0);
        return main;
    }

    @Test
    public void rejectNoticeOpensTheRejectedApplicationToAmend() {
        smallMerchantOnFile(false, "门头照不清晰");
        MainRenneFenActivity main = home();
        HomeQBFragment homeFragment = main.homeFragment;

        Ui.click(main.findViewById(R.id.business_information));
        await(() -> homeFragment.dialog != null && homeFragment.dialog.isShowing());
        Ui.click(homeFragment.dialog.findViewById(R.id.tv_ok));

        Intent amend = next(main);
        assertEquals(TinyQBpreRejectActivity.class.getName(), amend.getComponent().getClassName());
        TinyQBpreRejectActivity reject = Robolectric.buildActivity(TinyQBpreRejectActivity.class, amend).setup().get();
        assertEquals("失败原因：门头照不清晰", reject.tv_remark.getText().toString());
        assertEquals(NAME, reject.mEdtName.getText().toString());
        assertEquals("小王水果店", reject.tv_businessName.getText().toString());
        assertEquals("北京市北京市东城区", reject.tv_city.getText().toString());
    }

    @Test
    public void choosingARegistrationOpensThePreAndTheEmptyRejectScreens() {
        qbMerchant();
        ChooseMachinesQBActivity choose = Robolectric.buildActivity(ChooseMachinesQBActivity.class).setup().get();

        Ui.click(choose.findViewById(R.id.img_xiaowei));
        Intent tiny = next(choose);
        assertEquals(TinyQBpreRejectActivity.class.getName(), tiny.getComponent().getClassName());
        assertEquals(BasicDataQBpreActivity.class.getName(), next(choose).getComponent().getClassName());
        TinyQBpreRejectActivity tinyReject = Robolectric.buildActivity(TinyQBpreRejectActivity.class, tiny).setup().get();
        assertEquals("失败原因：-", tinyReject.tv_remark.getText().toString());

        Ui.click(choose.findViewById(R.id.img_biaozhun));
        Intent standard = next(choose);
        assertEquals(BasicStandardQBRejectActivity.class.getName(), standard.getComponent().getClassName());
        assertEquals(BasicStandardQBpreActivity.class.getName(), next(choose).getComponent().getClassName());
        BasicStandardQBRejectActivity standardReject = Robolectric.buildActivity(BasicStandardQBRejectActivity.class, standard).setup().get();
        assertEquals("失败原因：-", standardReject.tv_remark.getText().toString());
    }

    @Test
    public void merchantNameAndScopeAreChanged() {
        smallMerchantOnFile(true, null);
        UpdateMerNameQBActivity update = Robolectric.buildActivity(UpdateMerNameQBActivity.class).setup().get();
        await(() -> "小王".equals(update.edt_card_phone.getText().toString()));
        assertEquals("水果店", update.businessScope.getText().toString());

        Ui.click(update.businessScope);
        await(() -> update.scopePicker != null);
        Ui.click(Ui.row((RecyclerView) update.scopePicker.dialog.findViewById(R.id.recycler), 1));
        Ui.click(update.scopePicker.dialog.findViewById(R.id.confirm));
        update.edt_card_phone.setText("老王");
        Ui.click(update.findViewById(R.id.btn_next));

        await(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老王餐馆", merchantField(PHONE, "businessName"));
        assertEquals("5812", application().get("mcc"));
    }

    @Test
    public void renewedIdCardReplacesTheExpiredOne() throws Exception {
        smallMerchantOnFile(true, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateCardQBActivity.class)
                .putExtra("accountNum", ID_NO).putExtra("commissary", NAME);
        UpdateCardQBActivity update = Robolectric.buildActivity(UpdateCardQBActivity.class, intent).setup().get();
        photo(update, update.iv_front_id_card, bytes("id front"), 111, 1);
        await(() -> update.frontResourceId != null);
        photo(update, update.iv_reverse_id_card, bytes("id back"), 111, 2);
        await(() -> update.backResourceId != null);
        assertEquals("2040-01-01", update.edt_card_time.getText().toString());

        Ui.click(update.findViewById(R.id.btn_next));

        await(() -> "更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2040-01-01", merchantField(PHONE, "legalIdcardEndDate"));
        Map<String, Object> app = application();
        assertEquals("2040-01-01", app.get("legalIdcardEndDate"));
        assertEquals(update.frontResourceId, app.get("legalIdcardFrontId"));
    }

    @Test
    public void homeSwitchesToAnotherMerchantOfTheAccount() {
        smallMerchantOnFile(false, "资料不全");
        String other = QbEndpoints.addMerchant(server, PHONE, "王记超市", 2);
        MainRenneFenActivity main = home();
        HomeQBFragment homeFragment = main.homeFragment;

        Ui.click(homeFragment.cutImg);
        await(() -> homeFragment.merchantDialog != null && homeFragment.merchantDialog.isShowing());
        RecyclerView list = homeFragment.merchantDialog.findViewById(R.id.recycler);
        View second = Ui.row(list, 1);
        assertEquals("王记超市(个体)", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("小王水果店(小微)", ((TextView) Ui.row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        Ui.click(second.findViewById(R.id.ly_choose));
        await(() -> "切换成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(other, merchantField(PHONE, "dmCode"));
        await(() -> "王记超市".equals(homeFragment.bussion_name.getText().toString()));
        assertEquals("王记超市", homeFragment.bussion_name.getText().toString());
    }
}
