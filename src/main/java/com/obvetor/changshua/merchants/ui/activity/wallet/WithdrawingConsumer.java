package com.obvetor.changshua.merchants.ui.activity.wallet;

import disposables.b_2;

import ea.g_2;

/**
 * Shows the withdrawing dialog on the held activity whenever accept runs.
 */
public class WithdrawingConsumer implements g_2<b_2> {
    public final WithdrawalActivity activity;

    public WithdrawingConsumer(WithdrawalActivity activity) {
        this.activity = activity;
    }

    public void accept(b_2 d) throws Exception {
        activity.showWaitingDialog("提现中...");
    }
}
