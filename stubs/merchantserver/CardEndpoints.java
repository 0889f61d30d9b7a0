/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Cards. The settlement card is the merchant's data screenNum / bankName / settleAccType (plain
 * digits here; the settle/account answer sends screenNum Base64-encoded, as CardManagementActivity
 * decodes it). Every bound card and every change of the settlement card is a row of list "cards"
 * with its recordType, the list it belongs to (1 magnetic, 2 special, 3 transaction, 5 external, 4
 * settlement card changes), which the card records read (and the quick-auth lists, those of the
 * account's other merchants), and its type / cardType, the card's kind (1 debit, 2 credit) as the
 * binding screens send it as `type`. Trading cards are list "tradingCards", added after an SMS code
 * to the card's phone, each with its bank.
 */
package merchantserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import merchantserver.MerchantServer.Merchant;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.ok;

final class CardEndpoints {

    /** recordType of a settlement card change. */
    static final int SETTLE_CHANGE = 4;

    private CardEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/merchant/info/settle/account", CardEndpoints::settleCard);
        s.route("merchant/mer/bank-card", CardEndpoints::bankCards);
        s.route("merchant/qb/merchant/settle/card/upd", CardEndpoints::changeSettleCard);
        s.route("merchant/mer/card/record/query/page", CardEndpoints::records);
        s.route("merchant/mer/bank-card/transaction/card", CardEndpoints::bindCard);
        s.route("merchant/qb/merchant/transaction/card", CardEndpoints::bindCard);
        s.route("merchant/qb/merchant/magnetic/auth", CardEndpoints::bindCard);
        s.route("merchant/mer/bank-card/consumer/card", CardEndpoints::bindCard);
        s.route("merchant/mer/merchant/info/trading/card", CardEndpoints::tradingCards);
        s.route("merchant/mer/merchant/info/trading/card/sms", CardEndpoints::tradingCardSms);
        s.route("merchant/mer/merchant/info/add/trading/card", CardEndpoints::addTradingCard);
        s.route("merchant/mer/merchant/info/del/trading/card", CardEndpoints::deleteTradingCard);
        s.route("resource/tianyan/bank/location", CardEndpoints::bankOfCard);
    }

    /**
     * GET cardNo (AccountPresenter.requestCode, card forms): BankAndType data {bank, type}, the bank
     * of a card the server knows (a registered card photo, or a card of the merchant).
     */
    static Reply bankOfCard(Call c, Merchant m) {
        String number = Rows.cardNumber(c.text("cardNo"));
        if (number == null) {
            return fail("请输入正确的银行卡号");
        }
        Map<String, Object> d = c.server.recognisedCard(number);
        String bank = bankOf(c.server, m, number);
        if (bank == null) {
            return fail("未查询到该卡的开户银行");
        }
        boolean credit = d != null && bank.equals(d.get("bankName")) && Rows.integer(d.get("bankCardType")) == 2;
        return ok(map("bank", bank, "type", credit ? "贷记卡" : "借记卡"));
    }

    /**
     * The bank of a card number as the server knows it: what the recognition read from a
     * registered photo of that card, else the bank of a card of the merchant with that number;
     * null when neither knows it (callers hold the lock).
     */
    static String bankOf(MerchantServer s, Merchant m, String number) {
        Map<String, Object> d = number == null ? null : s.recognisedCard(number);
        if (d != null && !Rows.empty(d.get("bankName"))) {
            return String.valueOf(d.get("bankName"));
        }
        Map<String, Object> card = number == null ? null : Rows.find(m.list("cards"), "cardNumber", number);
        return card == null || Rows.empty(card.get("bankName")) ? null : String.valueOf(card.get("bankName"));
    }

    /**
     * GET (CardPresenter, CardManagementActivity, SettlementManagementActivity, MyDebitCard...):
     * CardBean, with the holder (commissary) and settleAcctType (0 the legal person's card, 1 a
     * card of someone else) that the QB card change screens are chosen by.
     */
    static Reply settleCard(Call c, Merchant m) {
        if (Rows.empty(m.get("screenNum"))) {
            return fail("暂未绑定结算卡");
        }
        String encoded = Base64.getEncoder().encodeToString(String.valueOf(m.get("screenNum")).getBytes(StandardCharsets.UTF_8));
        return ok(map("bankName", m.get("bankName"), "screenNum", encoded, "commissary", m.get("commissary"),
                "bankBranchName", m.get("bankBranchName"), "settleAccType", m.get("settleAccType"),
                "settleAcctType", Rows.integer(m.get("settleAcctType"))));
    }

    /**
     * GET dmCode, type (the quick-auth lists FastauthenticationListActivity and
     * FastauthenticationListQBActivity, "以下为您账号下其他商户已认证…卡，当前商户暂未认证"):
     * FastListModel data, the cards of that list (recordType) that the account's other merchants
     * (list "otherMerchants") have bound and the current merchant has not, each number once; none
     * while the account has one merchant. POST JSON: {@link #changeSettleCard}.
     */
    @SuppressWarnings("unchecked")
    static Reply bankCards(Call c, Merchant m) {
        if (!"GET".equals(c.method)) {
            return changeSettleCard(c, m);
        }
        String type = c.text("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> other : m.list("otherMerchants")) {
            List<Map<String, Object>> cards = ((Map<String, List<Map<String, Object>>>) other.get("lists")).get("cards");
            for (Map<String, Object> card : cards == null ? new ArrayList<Map<String, Object>>() : cards) {
                int list = Rows.integer(card.get("recordType"));
                if (list != SETTLE_CHANGE && (type.isEmpty() || type.equals(String.valueOf(list)))
                        && !inList(m.list("cards"), card) && !inList(rows, card)) {
                    rows.add(new LinkedHashMap<>(card));
                }
            }
        }
        return ok(rows);
    }

    /** Whether the cards hold one with the number and list (recordType) of that card. */
    private static boolean inList(List<Map<String, Object>> cards, Map<String, Object> card) {
        for (Map<String, Object> r : cards) {
            if (String.valueOf(card.get("cardNumber")).equals(r.get("cardNumber"))
                    && Rows.integer(card.get("recordType")) == Rows.integer(r.get("recordType"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * POST JSON {screenNum, bankName, commissary?, settleAccType?, cardInfoUrl?} (UpdataCardActivity)
     * or {settleCardNo, settleBankName, settlePhone?, settleCardPhotoUrl?} (UpdataCardQBActivity,
     * UpdataCardNonQBActivity): a new settlement card, also kept as a card record.
     */
    static Reply changeSettleCard(Call c, Merchant m) {
        String number = Rows.cardNumber(Rows.first(c, "screenNum", "settleCardNo"));
        String bankName = Rows.first(c, "bankName", "settleBankName");
        if (number == null) {
            return fail("请输入正确的银行卡号");
        }
        if (bankName.isEmpty()) {
            return fail("请选择开户银行");
        }
        m.set("screenNum", number).set("bankName", bankName)
                .set("settleAccType", c.integer("settleAccType", Rows.integer(m.get("settleAccType"))))
                .set("cardInfoUrl", Rows.first(c, "cardInfoUrl", "settleCardPhotoUrl"));
        String name = Rows.first(c, "commissary");
        addCard(c.server, m, SETTLE_CHANGE, Rows.integer(m.get("settleAccType")), number, bankName,
                name.isEmpty() ? Objects.toString(m.get("commissary"), null) : name, null, Rows.first(c, "settlePhone"));
        return ok("修改成功", map("bankName", bankName, "screenNum", number));
    }

    /** A debit card (kind 1) in list recordType. */
    static Map<String, Object> addCard(MerchantServer s, Merchant m, int recordType, String number, String bankName,
                                       String holder, String idCard, String phone) {
        return addCard(s, m, recordType, 1, number, bankName, holder, idCard, phone);
    }

    /** A card of that kind (1 debit, 2 credit) in list recordType. */
    static Map<String, Object> addCard(MerchantServer s, Merchant m, int recordType, int kind, String number,
                                       String bankName, String holder, String idCard, String phone) {
        Object commissary = m.get("commissary");
        int own = Rows.empty(commissary) || String.valueOf(commissary).equals(holder) ? 1 : 0;
        Map<String, Object> card = map("id", s.nextId("C"), "type", kind, "recordType", recordType, "cardNumber", number,
                "bankName", bankName, "accountName", holder, "idCard", idCard, "linkPhone", phone, "isOneself", own,
                "isOneselfName", own == 1 ? "本人" : "非本人", "cardType", kind,
                "businessName", m.get("businessName"), "dmCode", m.dmCode(), "createTime", now());
        m.list("cards").add(card);
        return card;
    }

    /**
     * POST JSON {pageNum, pageSize, recordType?, startTime?, endTime?} (RecordListPresenter,
     * UpdataCardRecordsActivity): CardInfo / UpdataCardRecordsModel data {total, rows}, newest
     * first; without recordType the settlement card changes.
     */
    static Reply records(Call c, Merchant m) {
        int type = c.integer("recordType", SETTLE_CHANGE);
        String start = c.text("startTime");
        String end = c.text("endTime");
        return ok(Rows.page(c, Rows.select(m.list("cards"), true, r -> Rows.integer(r.get("recordType")) == type
                && Rows.inRange(r.get("createTime"), start, end))));
    }

    /**
     * POST JSON {bankName, cardNumber, name, idCard, phone?, type, dmCode} (TransactionCardActivity,
     * FastAuthItemClickListener; MagneticActivity on consumer/card), {..., bankPhone} (TransactionCardQBActivity,
     * FastauthenticationItemClickListener) or {accountName, accountIdcardNo, bankCardNo, bankName,
     * bankPhone} (MagneticQBActivity): binds a card of kind `type` (1 debit, 2 credit; debit when
     * absent) to the list of the path: magnetic/auth and consumer/card the magnetic cards (1), the
     * others the transaction cards (3); answers its id.
     */
    static Reply bindCard(Call c, Merchant m) {
        String number = Rows.cardNumber(Rows.first(c, "cardNumber", "bankCardNo"));
        String name = Rows.first(c, "name", "accountName");
        int list = c.path.endsWith("magnetic/auth") || c.path.endsWith("consumer/card") ? 1 : 3;
        if (number == null) {
            return fail("请输入正确的银行卡号");
        }
        if (name.isEmpty()) {
            return fail("请输入持卡人姓名");
        }
        for (Map<String, Object> card : m.list("cards")) {
            if (number.equals(card.get("cardNumber")) && Rows.integer(card.get("recordType")) == list) {
                return fail("该卡已绑定");
            }
        }
        Map<String, Object> card = addCard(c.server, m, list, c.integer("type", 1), number, Rows.first(c, "bankName"), name,
                Rows.first(c, "idCard", "accountIdcardNo"), Rows.first(c, "phone", "bankPhone"));
        return ok("绑定成功", card.get("id"));
    }

    /** GET (TradingCardFragment through CardPresenter.loadList): list of GTradingCard {id, bankName, cardNumber}. */
    static Reply tradingCards(Call c, Merchant m) {
        return ok(Rows.select(m.list("tradingCards"), false, t -> true));
    }

    /**
     * POST JSON PAddTrading {screenNum, screenName, idnumber, resphone} (AddTradingCardActivity):
     * sends an SMS code to resphone; answers the ticket the add call sends back as codeType.
     */
    static Reply tradingCardSms(Call c, Merchant m) {
        String phone = c.text("resphone");
        if (Rows.cardNumber(c.text("screenNum")) == null) {
            return fail("请输入正确的银行卡号");
        }
        if (!AccountEndpoints.validPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        c.server.issueSmsCode(phone, 3);
        String ticket = Long.toHexString(c.server.random.nextLong() & Long.MAX_VALUE);
        m.set("tradingCardTicket", ticket + ":" + phone);
        return ok("验证码发送成功", ticket);
    }

    /**
     * POST JSON PAddTrading {screenNum, screenName, idnumber, resphone, codeType, code, bankName?}
     * (AddTradingCardActivity, BankSmsVerifySubmitListener): adds the trading card once the code
     * matches, with its bank (the app sends none: found from the number); answers its id.
     */
    static Reply addTradingCard(Call c, Merchant m) {
        String phone = c.text("resphone");
        String number = Rows.cardNumber(c.text("screenNum"));
        if (number == null) {
            return fail("请输入正确的银行卡号");
        }
        if (!(c.text("codeType") + ":" + phone).equals(m.get("tradingCardTicket"))) {
            return fail("请先获取短信验证码");
        }
        String wrong = c.server.useSmsCode(phone, 3, c.str("code"));
        if (wrong != null) {
            return fail(wrong);
        }
        if (Rows.find(m.list("tradingCards"), "cardNumber", number) != null) {
            return fail("该卡已添加");
        }
        m.data.remove("tradingCardTicket");
        return ok("添加成功", addTrading(c.server, m, number, c.str("bankName"), c.text("screenName"), c.text("idnumber"), phone));
    }

    /** Adds a trading card; without a bank name given, its bank is found from its number ({@link #bankOf}). */
    static String addTrading(MerchantServer s, Merchant m, String number, String bankName, String holder, String idNumber,
                             String phone) {
        String id = s.nextId("T");
        String bank = Rows.empty(bankName) ? bankOf(s, m, number) : bankName;
        m.list("tradingCards").add(map("id", id, "bankName", bank, "cardNumber", number,
                "screenName", holder, "idnumber", idNumber, "resphone", phone, "createTime", now()));
        return id;
    }

    /** DELETE id (TradingCardFragment's delete dialog, PermissionClickListener): removes a trading card. */
    static Reply deleteTradingCard(Call c, Merchant m) {
        Map<String, Object> card = Rows.find(m.list("tradingCards"), "id", c.text("id"));
        if (card == null) {
            return fail("交易卡不存在");
        }
        m.list("tradingCards").remove(card);
        return ok("删除成功", card.get("id"));
    }
}
