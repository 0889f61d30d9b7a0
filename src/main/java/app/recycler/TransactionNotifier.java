/*
 * Holds the system NotificationManager looked up from the given context. It also holds a static
 * LongSparseArray of HttpTransaction objects keyed by long, which every instance shares.
 */
package app.recycler;

import android.app.NotificationManager;
import android.content.Context;
import android.util.LongSparseArray;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

public class TransactionNotifier {
    public static LongSparseArray<HttpTransaction> transactions = new LongSparseArray<>();
    public NotificationManager notificationManager;

    public TransactionNotifier(Context context) {
        this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
