/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * QB merchants: business scopes, onboarding submits and checks, rejected data, identity/store updates, upgrades, merchant switch.
 */
package merchantserver;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.ok;

public final class QbEndpoints {

    private QbEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/qb/mcc/norm/all", QbEndpoints::mccs);
    }

    // ---- seeding for tests and local runs ----

    /**
     * Publishes a QB business scope: mccType 1 for small (tiny) merchants, 2 for standard ones; mcc
     * is the code the onboarding sends, hldMcc the scheme's own code, operNo the operator number
     * the upgrade sends along.
     */
    public static void addMcc(MerchantServer s, int mccType, String mcc, String hldMcc, String mccName, String operNo) {
        synchronized (s) {
            s.site.list("qbMccs").add(map("id", s.site.list("qbMccs").size() + 1, "mccType", mccType, "mcc", mcc,
                    "hldMcc", hldMcc, "mccName", mccName, "operNo", operNo));
        }
    }

    // ---- endpoints ----

    /**
     * GET type, mccName, signed in (经营范围 on the QB onboarding, reject, name change and upgrade
     * screens): ScopeQBBean data, a plain list {id, mcc, hldMcc, mccName, mccType, operNo} of the
     * published QB scopes of that type whose name holds mccName (all of the type when it is empty).
     */
    static Reply mccs(Call c, Merchant m) {
        int type = c.integer("type", 0);
        String word = c.text("mccName");
        return ok(Rows.select(c.server.site.list("qbMccs"), false,
                x -> Rows.integer(x.get("mccType")) == type && String.valueOf(x.get("mccName")).contains(word)));
    }
}
