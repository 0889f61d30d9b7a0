/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Standard merchant onboarding: incoming (rejected) data, real-name and standard submits, MCC list, agreement signing.
 */
package merchantserver;

final class StandardEndpoints {

    private StandardEndpoints() {
    }

    static void install(MerchantServer s) {
    }
}
