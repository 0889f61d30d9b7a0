package jobs.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import api.MerchantApi;

import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsFlowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import jobs.profile.JobTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Base of the merchant data job tests: a signed-in merchant whose review passed, and its merchant
 * overview (MerchantsFlowActivity) opened as the home page's 商户信息 opens it, with the merchant
 * the app has just loaded.
 */
public abstract class MerchantTestBase extends JobTestBase {

    protected static final String PHONE = "13800000008";

    /** A merchant of that kind (1 small, 2 individual, 3 enterprise) whose review passed, with its legal person. */
    protected void approvedMerchant(int merchantType) {
        signedIn(PHONE, "secret123");
        server.setMerchantField(PHONE, "merType", "1");
        server.setMerchantField(PHONE, "merchantType", merchantType);
        server.setMerchantField(PHONE, "status", 0);
        server.setMerchantField(PHONE, "businessName", "个体户张三");
        server.setMerchantField(PHONE, "commissary", "张三");
        server.setMerchantField(PHONE, "accountNum", "110101199003071234");
    }

    /** The merchant overview, opened with the merchant as the app loads it (MerchantApi.fetchBoundInfo). */
    protected MerchantsFlowActivity overview() {
        BoundBean bound = MerchantApi.fetchBoundInfo().blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantsFlowActivity.class).putExtra("boundBean", bound);
        return Robolectric.buildActivity(MerchantsFlowActivity.class, intent).setup().get();
    }

    /** Starts the screen the app asked for, with the intent it gave. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the screens use the camera and the photo store. */
    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Answers the camera screen the activity opened with a photo of these bytes, as CameraActivity
     * answers a capture (result 111, filePath and the capture type).
     */
    protected static void takePhoto(Activity activity, String name, int type) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(camera.intent, 111,
                new Intent().putExtra("filePath", file.getPath()).putExtra("type", type));
    }
}
