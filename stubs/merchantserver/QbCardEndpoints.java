/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * QB merchants' cards, limits and terminals: terminal binding, limit increase, quota certification, settlement thresholds, the POS sign slip.
 * The card limits rise with each credit card the merchant certifies (list "creditCards", at most
 * {@link #TIERS}.length - 1 of them): the limits of tier n apply after n certified cards. The
 * full-threshold amount (merchant data fullThresholdAmount) may lie from {@link #THRESHOLD_MIN} up
 * to the daily limit of the merchant's tier. Every card payment ({@link #addCardPayment}, or
 * MerchantServer.addTransaction with payType 1) carries the card, the merchant's terminal, its
 * batch and the holder's signature that the POS sign slip shows ({@link #signSlip}).
 */
package merchantserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.ok;

public final class QbCardEndpoints {

    /** Card limits in units of 10,000 yuan {per payment, per day, per month}, by certified credit cards. */
    static final int[][] TIERS = {{1, 5, 20}, {2, 10, 50}, {5, 20, 100}};
    /** Lowest full-threshold amount in yuan. */
    static final double THRESHOLD_MIN = 100;

    private QbCardEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/qb/merchant/bind", QbCardEndpoints::bindTerminal);
        s.route("merchant/qb/merchant/increase/limit", QbCardEndpoints::increaseLimit);
        s.route("merchant/qb/merchant/quota/certification", QbCardEndpoints::quota);
        s.route("merchant/qb/merchant/settle/full/threshold/query", QbCardEndpoints::threshold);
        s.route("merchant/qb/merchant/settle/full/threshold/set", QbCardEndpoints::setThreshold);
    }

    /**
     * POST JSON {sn, orderId?} (AddTerminalQBActivity through BindAccountPresenter; orderId is the
     * consent recording's order when the terminal asked for one): binds the terminal of the stock
     * to the merchant; answers {sn, dmCode, bindTime}.
     */
    @SuppressWarnings("unchecked")
    static Reply bindTerminal(Call c, Merchant m) {
        Object t = TerminalEndpoints.bindable(c, m, c.text("sn"));
        if (t instanceof Reply) {
            return (Reply) t;
        }
        Map<String, Object> row = TerminalEndpoints.give(m, (Map<String, Object>) t, null, null);
        row.put("orderId", c.str("orderId"));
        return ok("绑定成功", map("sn", row.get("sn"), "dmCode", m.dmCode(), "bindTime", row.get("bindTime")));
    }

    /** How many credit cards the merchant has certified, at most the highest tier. */
    static int certified(Merchant m) {
        return Math.min(m.list("creditCards").size(), TIERS.length - 1);
    }

    /**
     * POST JSON {bankCardNo, bankName, bankPhone} (CreditCardAuthenticationQBActivity): certifies a
     * credit card of the merchant, which raises the card limits one tier. A card the server knows
     * as a debit card (a recognised card photo) is refused.
     */
    static Reply increaseLimit(Call c, Merchant m) {
        String number = Rows.cardNumber(c.text("bankCardNo"));
        if (number == null) {
            return fail("请输入正确的信用卡号");
        }
        Map<String, Object> known = c.server.recognisedCard(number);
        if (known != null && Rows.integer(known.get("bankCardType")) == 1) {
            return fail("该卡为借记卡，请使用信用卡认证");
        }
        if (c.text("bankName").isEmpty()) {
            return fail("未识别到发卡行");
        }
        if (!AccountEndpoints.validPhone(c.text("bankPhone"))) {
            return fail("请输入正确的手机号");
        }
        List<Map<String, Object>> cards = m.list("creditCards");
        if (Rows.find(cards, "cardNumber", number) != null) {
            return fail("该信用卡已认证");
        }
        if (certified(m) == TIERS.length - 1) {
            return fail("已完成全部提额认证");
        }
        cards.add(map("cardNumber", number, "bankName", c.text("bankName"), "bankPhone", c.text("bankPhone"),
                "accountName", m.get("commissary"), "createTime", now()));
        return ok("认证成功", map("num", certified(m)));
    }

    /**
     * GET (DeductioncertificationActivity through CertificationPresenter): TieDTO data, the limits of
     * each tier (single*, oneSingle*, twoSingle*: per payment, day, month in 10,000 yuan) and num,
     * the credit cards certified.
     */
    static Reply quota(Call c, Merchant m) {
        Map<String, Object> data = map("num", certified(m));
        String[] prefixes = {"single", "oneSingle", "twoSingle"};
        for (int tier = 0; tier < TIERS.length; tier++) {
            data.put(prefixes[tier] + "Stroke", TIERS[tier][0]);
            data.put(prefixes[tier] + "Date", TIERS[tier][1]);
            data.put(prefixes[tier] + "Month", TIERS[tier][2]);
        }
        return ok(data);
    }

    /** Highest full-threshold amount of the merchant: the daily limit of its tier, in yuan. */
    static double thresholdMax(Merchant m) {
        return TIERS[certified(m)][1] * 10000.0;
    }

    /**
     * POST (SettlementManagementActivity through ThresholdPresenter): FullThresholdModel data
     * {fullThresholdAmount, fullThresholdAmountMin, fullThresholdAmountMax}, the merchant's amount
     * (the lowest until set) and the range it may be set in.
     */
    static Reply threshold(Call c, Merchant m) {
        Object amount = m.get("fullThresholdAmount");
        return ok(map("fullThresholdAmount", Rows.money(amount == null ? THRESHOLD_MIN : Rows.num(amount)),
                "fullThresholdAmountMin", Rows.money(THRESHOLD_MIN), "fullThresholdAmountMax", Rows.money(thresholdMax(m))));
    }

    /**
     * POST JSON {fullThresholdAmount} (SettlementManagementActivity's amend dialog,
     * ThresholdSetClickListener): sets the merchant's amount when it lies in the range.
     */
    static Reply setThreshold(Call c, Merchant m) {
        String text = c.text("fullThresholdAmount");
        if (!text.matches("\\d+(\\.\\d{1,2})?")) {
            return fail("请输入正确的出款额度");
        }
        double amount = Double.parseDouble(text);
        if (amount < THRESHOLD_MIN || amount > thresholdMax(m)) {
            return fail("出款额度应在" + Rows.money(THRESHOLD_MIN) + "~" + Rows.money(thresholdMax(m)) + "之间");
        }
        m.set("fullThresholdAmount", Rows.round(amount));
        return ok("修改成功", Rows.money(amount));
    }

    /**
     * Puts the POS sign slip's fields on card payment t of the merchant: the card (kind cardType;
     * without a number the merchant's first trading card, else a number made from the order),
     * its bank (found from the number when not given, CardEndpoints.bankOf), the merchant's
     * terminal and its current batch, and the holder's signature (PNG bytes; drawn by the stand-in
     * when null), kept as the data URL the slip decodes. Callers hold the lock.
     */
    static void signSlip(MerchantServer s, Merchant m, Map<String, Object> t, int cardType, String cardNo,
                         String bankName, byte[] signature) {
        String number = cardNo;
        String bank = bankName;
        if (Rows.empty(number)) {
            List<Map<String, Object>> trading = m.list("tradingCards");
            number = trading.isEmpty() ? "62" + String.valueOf(t.get("orderId")).substring(1)
                    : String.valueOf(trading.get(0).get("cardNumber"));
        }
        if (Rows.empty(bank)) {
            Map<String, Object> card = Rows.find(m.list("tradingCards"), "cardNumber", number);
            bank = card != null && !Rows.empty(card.get("bankName")) ? String.valueOf(card.get("bankName"))
                    : CardEndpoints.bankOf(s, m, number);
        }
        t.put("cardType", cardType);
        t.put("cardNo", number);
        t.put("bankName", bank);
        t.put("sn", m.get("sn"));
        t.put("posBatchNo", String.format("%06d", Math.max(1, Rows.integer(m.get("posBatchNo")))));
        byte[] image = signature != null ? signature : drawnSignature(String.valueOf(t.get("orderId")));
        t.put("signDfbb", "data:image/png;base64," + Base64.getEncoder().encodeToString(image));
    }

    /** A signature as a holder scrawls it on the terminal's screen: a small PNG of one stroke, shaped by seed. */
    static byte[] drawnSignature(String seed) {
        BufferedImage image = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        Random random = new Random(seed.hashCode());
        int x = 12;
        int y = 30;
        while (x < 140) {
            int nextX = x + 4 + random.nextInt(9);
            int nextY = 10 + random.nextInt(40);
            g.drawLine(x, y, nextX, nextY);
            x = nextX;
            y = nextY;
        }
        g.dispose();
        return AccountEndpoints.png(image);
    }

    /**
     * Seeding: a settled card payment (payType 1, UnionPay) made now on the merchant's terminal with
     * that card, in the terminal's current batch, signed by the holder (signature: the image's
     * bytes, or null for one the stand-in draws; see {@link #signSlip}). Answers its detailId.
     */
    public static String addCardPayment(MerchantServer s, String phone, double amount, int cardType, String cardNo,
                                        String bankName, byte[] signature) {
        synchronized (s) {
            return EarningEndpoints.add(s, s.need(phone), amount, 1, 3, 1, now(), cardType, cardNo, bankName, signature);
        }
    }
}
