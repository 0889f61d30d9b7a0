/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * QB merchants' cards, limits and terminals: terminal binding, limit increase, quota certification, settlement thresholds, the POS sign slip.
 */
package merchantserver;

final class QbCardEndpoints {

    private QbCardEndpoints() {
    }

    static void install(MerchantServer s) {
    }
}
