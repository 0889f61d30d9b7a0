/*
 * Lets a holder push a new HttpTransaction to the inspector fragments, which store it and bind it
 * again.
 */
package app.inspector;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

public interface TransactionListener {

    void onTransactionChanged(HttpTransaction transaction);
}
