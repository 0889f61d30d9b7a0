/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Scan-code (channel) merchants: UnionPay reports, WeChat/Alipay opening, scan-code upgrade, collection code and its change records, QB scan-code merchants.
 */
package merchantserver;

final class ChannelEndpoints {

    private ChannelEndpoints() {
    }

    static void install(MerchantServer s) {
    }
}
