package app.recycler;

import android.app.NotificationManager;
import android.content.Context;
import android.util.LongSparseArray;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

public class TransactionNotifier {
    /**
     * Static, so every instance shares this map and it outlives them all.
     */
    public static LongSparseArray<HttpTransaction> transactions = new LongSparseArray<>();
    public NotificationManager notificationManager;

    public TransactionNotifier(Context context) {
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        this.notificationManager = (NotificationManager)context.getSystemService("notification");
    }
}
