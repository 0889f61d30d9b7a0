package jobs.qb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import jobs.profile.JobTestBase;
import merchantserver.MerchantServer;
import merchantserver.QbEndpoints;

import org.robolectric.RuntimeEnvironment;

/** Base of the QB tests: a signed-in QB merchant (merType "2") and photos taken as the camera screens return them. */
public abstract class QbTestBase extends JobTestBase {

    protected static final String PHONE = "13800000901";
    protected static final String NAME = "王小明";
    protected static final String ID_NO = "110101199003071234";
    protected static final String CARD = "6222020200112233445";

    /** A signed-in QB merchant; its legal person's ID card and settlement card are known to the recognition. */
    protected void qbMerchant() {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", "2");
        server.setMerchantField(PHONE, "channelFlag", "QB");
        server.registerDocument(bytes("id front"), MerchantServer.map("name", NAME, "num", ID_NO));
        server.registerDocument(bytes("id back"), MerchantServer.map("issueDate", "2020-01-01", "loseDate", "2040-01-01"));
        server.registerDocument(bytes("bank card"), MerchantServer.map("bankCardNumber", CARD, "bankName", "工商银行"));
        QbEndpoints.addMcc(server, 1, "5499", "5499", "水果店", "01");
        QbEndpoints.addMcc(server, 2, "5411", "5411", "超市", "21");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The merchant's latest QB application as the server holds it. */
    protected Map<String, Object> application() {
        java.util.List<Map<String, Object>> apps = merchantList(PHONE, "qbApplications");
        return apps.isEmpty() ? null : apps.get(apps.size() - 1);
    }
}
