/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Terminals (POS machines). The terminals that exist are the shared list "terminalStock" (added
 * with MerchantServer.addTerminalStock); binding one gives it to the merchant (list "terminals",
 * the same row) and sets the merchant's sn, terminalStatus and bindState. The app has no unbind call.
 * A terminal belongs to a channel (channelFlag "LD" or "QB", set with addTerminalStock here).
 */
package merchantserver;

import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.ok;

public final class TerminalEndpoints {

    private TerminalEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/terminal-info/terminal/type", TerminalEndpoints::checkSn);
        s.route("merchant/mer/terminal-info/terminal/type/dmCode", TerminalEndpoints::checkSn);
        s.route("merchant/mer/terminal-info/bind", TerminalEndpoints::bind);
        s.route("merchant/mer/terminal-info/terminal", TerminalEndpoints::terminal);
        s.route("merchant/mer/terminal-info/bind/info", TerminalEndpoints::reportInfo);
    }

    /**
     * GET dmCode, type (DevicePresenter.postDmCode, the MachineInformation screens):
     * TerminalbindModel data, the merchant's UnionPay report and store state.
     */
    static Reply reportInfo(Call c, Merchant m) {
        Map<String, Object> info = map();
        for (String key : new String[] {"unionpayStatus", "busiLicName", "unionAliasName", "addressDetail", "mermccName",
                "reportFailMsg", "appointBsCustFlag", "appointState", "storeStatus", "storeRemark", "types"}) {
            info.put(key, m.get(key));
        }
        return ok(info);
    }

    /** The stock row of that sn when the merchant may bind it, else the reason as a failure reply. */
    static Object bindable(Call c, Merchant m, String sn) {
        Map<String, Object> t = Rows.find(c.server.site.list("terminalStock"), "sn", sn);
        if (sn.isEmpty() || t == null) {
            return fail("终端SN不存在，请核对后重新输入");
        }
        if (Rows.integer(t.get("bindState")) == 1) {
            return fail(m.dmCode().equals(t.get("dmCode")) ? "该终端已绑定" : "该终端已被其他商户绑定");
        }
        return t;
    }

    /**
     * GET sn (MachineInformation_1Activity, AddEquipmentActivity, ...) or dmCode, sn
     * (AddTerminalActivity through DevicePresenter.checkBinding): SubmitSnBean data, the machine's
     * type and channel and the merchant's details for the binding screen.
     */
    @SuppressWarnings("unchecked")
    static Reply checkSn(Call c, Merchant m) {
        Object t = bindable(c, m, c.text("sn"));
        if (t instanceof Reply) {
            return (Reply) t;
        }
        Map<String, Object> row = (Map<String, Object>) t;
        return ok(map("sn", row.get("sn"), "productType", row.get("productType"), "machineType", row.get("modelType"),
                "machineUrl", row.get("modelUrl"), "dmCode", m.dmCode(), "commissary", m.get("commissary"),
                "accountNum", m.get("accountNum"), "isDoubleAuth", Rows.integer(m.get("doubleAuthStatus")),
                "templateContent", m.get("templateContent"), "freezeAmount", m.get("freezeAmount"),
                "livingCardInfoUrl", m.get("livingCardInfoUrl"), "channelFlag", row.get("channelFlag")));
    }

    /**
     * POST JSON {sn, dmCode?, orderId?} (DevicePresenter.submitOrder) or {sn, terminalType,
     * holderName, remark} (AddTerminalClickListener via MerchantApi.bindAccount): binds the terminal.
     */
    @SuppressWarnings("unchecked")
    static Reply bind(Call c, Merchant m) {
        Object t = bindable(c, m, c.text("sn"));
        if (t instanceof Reply) {
            return (Reply) t;
        }
        Map<String, Object> row = give(m, (Map<String, Object>) t, Rows.first(c, "holderName"), Rows.first(c, "remark"));
        return ok("绑定成功", map("sn", row.get("sn"), "dmCode", m.dmCode(), "bindTime", row.get("bindTime")));
    }

    /** Gives the stock row to the merchant. */
    static Map<String, Object> give(Merchant m, Map<String, Object> row, String holderName, String remark) {
        row.put("bindState", 1);
        row.put("bindTime", now());
        row.put("dmCode", m.dmCode());
        row.put("holderName", holderName);
        row.put("remark", remark);
        m.list("terminals").add(row);
        m.set("sn", row.get("sn")).set("terminalStatus", 1).set("bindState", 1);
        return row;
    }

    /** Makes a terminal of that channel ("LD" or "QB") exist, as MerchantServer.addTerminalStock does. */
    public static void addTerminalStock(MerchantServer s, String sn, String productType, String modelType,
                                        String channelFlag) {
        synchronized (s) {
            s.addTerminalStock(sn, productType, modelType);
            Rows.find(s.site.list("terminalStock"), "sn", sn).put("channelFlag", channelFlag);
        }
    }

    /** GET (TerminalActivity, MerchantsQBActivity): ToolsBean, the merchant's latest bound terminal. */
    static Reply terminal(Call c, Merchant m) {
        List<Map<String, Object>> mine = Rows.select(m.list("terminals"), true, t -> true);
        return mine.isEmpty() ? fail("暂无绑定终端") : ok(mine.get(0));
    }
}
