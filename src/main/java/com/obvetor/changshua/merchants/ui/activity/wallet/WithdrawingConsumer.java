/*
 * Shows the withdrawal screen's waiting dialog with an in-progress message each time it receives a
 * Disposable; the Disposable itself is unused.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import io.reactivex.disposables.Disposable;



import io.reactivex.functions.Consumer;
public class WithdrawingConsumer implements Consumer<Disposable> {
    public final WithdrawalActivity activity;

    public WithdrawingConsumer(WithdrawalActivity activity) {
        this.activity = activity;
    }

    public void accept(Disposable d) throws Exception {
        activity.showWaitingDialog("提现中...");
    }
}
