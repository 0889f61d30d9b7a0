/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * QB merchants: business scopes, onboarding submits and checks, rejected data, identity/store updates, upgrades, merchant switch.
 */
package merchantserver;

final class QbEndpoints {

    private QbEndpoints() {
    }

    static void install(MerchantServer s) {
    }
}
