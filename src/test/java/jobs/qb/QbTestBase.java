package jobs.qb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import jobs.profile.JobTestBase;
import jobs.profile.Ui;
import merchantserver.MerchantServer;
import merchantserver.QbEndpoints;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

    /**
     * Taps the photo slot, agrees to the permission notice and returns the camera's result: the
     * photo's bytes in a file, with the result code and type the camera screens answer.
     */
    protected static void photo(Activity screen, View slot, byte[] photo, int resultCode, int type) throws IOException {
        Ui.click(slot);
        Ui.click(Ui.showingDialogWith(R.id.tx_rule).findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        shadowOf(screen).receiveResult(camera.intent, resultCode,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", type));
    }

    /** The screen the activity starts next (waits for it). */
    protected static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The merchant's latest QB application as the server holds it. */
    protected Map<String, Object> application() {
        java.util.List<Map<String, Object>> apps = merchantList(PHONE, "qbApplications");
        return apps.isEmpty() ? null : apps.get(apps.size() - 1);
    }
}
