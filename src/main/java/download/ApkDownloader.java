package download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app's update APK and hands it to the system installer.
 *
 * <p>A download is set up on the shared instance ({@link #getInstance(Context)}): its URL
 * ({@link #apkUrl}, or {@link #downloadUrl}), a title for the update ({@link #message},
 * {@link #title} or {@link #apkName}), and the {@link DownloadCallback} that follows it
 * ({@link #downloadCallback}, or the static {@link #listener} / {@link #callback}); then
 * {@link #download()} runs it on a background thread. The callback hears onStart, onProgress
 * (bytes so far of the total), then onSuccess with the file's path, onError or onCancel, all on
 * the main thread. The file goes to the app's own Download directory as &lt;apkName or "update"&gt;.apk.
 *
 * <p>{@link #installApk(Context, String, Callback)} (also named install and download) opens the
 * installer on a downloaded file through the FileProvider with authority
 * &lt;package&gt;.fileprovider (paths in res/xml/apk_downloader_paths.xml).
 */
public class ApkDownloader {

    /** Follows a download. */
    public interface DownloadCallback {
        void onStart();

        void onProgress(long totalBytes, long downloadedBytes);

        void onSuccess(String filePath);

        void onError(Exception e);

        void onCancel();
    }

    /** Told whether the installer could be opened on the file. */
    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }

    /** A {@link Callback}, under the name the install callers use. */
    public interface InstallCallback extends Callback {
    }

    public static ApkDownloader instance;
    /** Same object as {@link #instance}. */
    public static ApkDownloader defaultDownloader;
    /** The download callback used when the instance has none of its own. */
    public static DownloadCallback listener;
    /** Same role as {@link #listener}. */
    public static DownloadCallback callback;
    /** The install callback the screen keeps for opening the installer after its download. */
    public static InstallCallback installCallback;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Context context;
    public String apkUrl;
    public String downloadUrl;
    public String message;
    public String title;
    public String apkName;
    public DownloadCallback downloadCallback;

    private volatile boolean cancelled;
    private volatile boolean running;

    public ApkDownloader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The shared downloader, made with the first context given. */
    public static synchronized ApkDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new ApkDownloader(context);
            defaultDownloader = instance;
        }
        return instance;
    }

    /** Starts downloading the set URL, unless a download is already running. */
    public void download() {
        final DownloadCallback cb = downloadCallback != null ? downloadCallback : (listener != null ? listener : callback);
        final String url = !TextUtils.isEmpty(apkUrl) ? apkUrl : downloadUrl;
        if (running) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            post(cb, null, 0, 0, new IllegalArgumentException("no download URL"));
            return;
        }
        running = true;
        cancelled = false;
        final File target = targetFile();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, target, cb);
            }
        }, "ApkDownloader");
        thread.start();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onStart();
                }
            }
        });
    }

    /** Stops the running download; its callback hears onCancel. */
    public void cancel() {
        cancelled = true;
    }

    /** Ends the download session of the shared instance (it may be set up and run again). */
    public static void finish() {
        ApkDownloader downloader = instance;
        if (downloader != null) {
            downloader.running = false;
        }
    }

    /** Same as {@link #finish()}. */
    public static void install() {
        finish();
    }

    /** Opens the system installer on the APK at filePath; the callback hears whether it opened. */
    public static void installApk(Context context, String filePath, Callback callback) {
        try {
            File file = new File(filePath);
            if (!file.isFile()) {
                throw new IOException("no file " + filePath);
            }
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /** Same as {@link #installApk(Context, String, Callback)}. */
    public static void install(Context context, String filePath, Callback callback) {
        installApk(context, filePath, callback);
    }

    /** Same as {@link #installApk(Context, String, Callback)}. */
    public static void download(Context context, String filePath, Callback callback) {
        installApk(context, filePath, callback);
    }

    private File targetFile() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = TextUtils.isEmpty(apkName) ? "update" : apkName.replaceAll("[\\\\/:*?\"<>|]", "_");
        return new File(dir, name.endsWith(".apk") ? name : name + ".apk");
    }

    private void fetch(String url, File target, DownloadCallback cb) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0 && (done - lastReport >= total / 100 || done == total)) {
                        lastReport = done;
                        postProgress(cb, total, done);
                    }
                }
            }
            if (cancelled) {
                target.delete();
                running = false;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onCancel();
                        }
                    }
                });
                return;
            }
            running = false;
            post(cb, target.getAbsolutePath(), total, done, null);
        } catch (IOException | RuntimeException e) {
            target.delete();
            running = false;
            post(cb, null, 0, 0, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void postProgress(final DownloadCallback cb, final long total, final long done) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onProgress(total, done);
                }
            }
        });
    }

    private static void post(final DownloadCallback cb, final String path, long total, long done, final Exception error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) {
                    return;
                }
                if (error != null) {
                    cb.onError(error);
                } else {
                    cb.onSuccess(path);
                }
            }
        });
    }
}
