/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * The home page (HomeFragment, HomeQBFragment): the merchant's home data with today's takings, the
 * banners and the large-amount limit shown under the takings.
 */
package merchantserver;

import java.util.LinkedHashMap;
import java.util.Map;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.ok;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/merchant/version/home", HomeEndpoints::home);
        s.route("resource/advertisements/app", HomeEndpoints::banners);
        s.route("resource/push/enroll", HomeEndpoints::pushEnroll);
        s.route("merchant/mer/app/large/amount/huabei/get/stroke/day/amount/limit", HomeEndpoints::largeAmountLimit);
    }

    /** Keeps the push device token the home page binds for the merchant. */
    static Reply pushEnroll(Call c, Merchant m) {
        m.set("deviceToken", c.text("deviceToken"));
        m.set("deviceType", c.integer("deviceType", 0));
        return ok(null);
    }

    /**
     * POST {} (MerchantApi.fetchHome): HomeBean, the merchant's data (singleLimit, the collection
     * code's single payment limit, among them) with merStatus (its review status), dayCount and
     * dayAmount, the count and sum of today's successful transactions.
     */
    static Reply home(Call c, Merchant m) {
        Map<String, Object> data = new LinkedHashMap<>(m.data);
        int count = 0;
        double amount = 0;
        for (Map<String, Object> t : m.list("transactions")) {
            if (String.valueOf(t.get("transTime")).startsWith(Rows.today()) && Rows.integer(t.get("transStatus")) == 1) {
                count++;
                amount += Rows.num(t.get("transAmount"));
            }
        }
        data.put("merStatus", m.get("status"));
        data.put("dayCount", count);
        data.put("dayAmount", Rows.money(amount));
        return ok(data);
    }

    /** GET appType (ApiService.getBanners): BannerData, the banners published with MerchantServer.addBanner. */
    static Reply banners(Call c) {
        return ok(Rows.select(c.server.site.list("banners"), false, b -> true));
    }

    /**
     * GET (ApiService.getHuabeiLimit, HuabeiLargesumActivity): LimitHuabeiModel, the merchant's
     * large-amount limits, set on the merchant's data (lahbSingleStrokeAmountLimit,
     * lahbSingleDayAmountLimit; 0.00 while not set); the text reads "单笔限额X元" or "未开通" when
     * no single limit is set.
     */
    static Reply largeAmountLimit(Call c, Merchant m) {
        Object stroke = m.get("lahbSingleStrokeAmountLimit");
        return ok(map("lahbSingleStrokeAmountLimit", Rows.money(Rows.num(stroke)),
                "lahbSingleDayAmountLimit", Rows.money(Rows.num(m.get("lahbSingleDayAmountLimit"))),
                "lahbSingleStrokeAmountLimitStr", Rows.empty(stroke) ? "未开通" : "单笔限额" + Rows.money(Rows.num(stroke)) + "元"));
    }
}
