/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Activity wallets, red envelopes and unfreezing, cash-back, frozen orders, trading card limits and large Huabei amounts.
 */
package merchantserver;

final class FundsEndpoints {

    private FundsEndpoints() {
    }

    static void install(MerchantServer s) {
    }
}
