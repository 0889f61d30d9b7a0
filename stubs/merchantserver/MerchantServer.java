/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * An HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that keeps accounts, sessions, SMS codes,
 * merchants, uploaded files and app versions in memory and answers the app's requests in its
 * envelope {"code":1,"message":...,"data":...}, computing each answer from what it holds.
 *
 * Adding an endpoint: write a method `static MerchantServer.Reply name(Call call)` in one of the
 * *Endpoints classes (or a new one installed in the constructor) and add one line
 * `s.route("path/after/mapi", XxxEndpoints::name);` to that class's install method. A method
 * `static Reply name(Call call, Merchant merchant)` answers only a signed-in merchant (the session
 * check is done by route). Seeding for tests: the public methods near the end (addTransaction, ...).
 */
package merchantserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MerchantServer {

    /** Success code the app tests for. */
    public static final int OK = 1;
    /** Any failure the app shows by its message. */
    public static final int FAIL = -1;
    /** The sign-in check's "account not registered" code (LoginCheckObserver). */
    public static final int NOT_REGISTERED = 20006;
    /** Photo not recognised (the card/ID photo callers test for it). */
    public static final int NOT_RECOGNISED = 4004;
    /** No valid session in the cookie header. */
    public static final int NOT_SIGNED_IN = 401;

    /** Name of the session cookie sent in Set-Cookie after sign-in. */
    public static final String SESSION_COOKIE = "SESSION";
    /** How long an SMS code stays valid. */
    public static final long SMS_CODE_LIFETIME_MS = 5 * 60 * 1000L;

    /** One endpoint: computes the reply to a call. Runs while holding the server's lock. */
    public interface Endpoint {
        Reply answer(Call call) throws Exception;
    }

    /** An endpoint for a signed-in merchant (the `cookie` header's session); others get {@link #notSignedIn()}. */
    public interface MerchantEndpoint {
        Reply answer(Call call, Merchant merchant) throws Exception;
    }

    /** An HTTP reply: the app's JSON envelope, or raw bytes (files). */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** The JSON text of the body (for envelopes). */
        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A signed-up account: the phone is the login name; the password is kept as the app sends it. */
    public static final class Account {
        public String phone;
        /** As sent by the app (plain text; the app does not hash it). Null = no password set yet. */
        public String password;
        public final Merchant merchant;
        /** Until when a check/sms of the current phone allows a change of phone (change/phone). */
        public long phoneVerifiedUntil;

        Account(String phone, String password, Merchant merchant) {
            this.phone = phone;
            this.password = password;
            this.merchant = merchant;
        }
    }

    /**
     * The merchant behind an account. `data` holds the fields the app reads (BoundBean / GUserInfo
     * keys: dmCode, merType, auditStatus, ...); `lists` holds named collections other endpoints keep
     * (cards, terminals, orders, ...).
     */
    public static final class Merchant {
        public final Map<String, Object> data = new LinkedHashMap<>();
        public final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();

        public String dmCode() {
            return String.valueOf(data.get("dmCode"));
        }

        public Object get(String key) {
            return data.get(key);
        }

        public Merchant set(String key, Object value) {
            data.put(key, value);
            return this;
        }

        /** The named list, created empty on first use. */
        public List<Map<String, Object>> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    /** An SMS code issued to a phone. type: 0 register, 1 reset password / current phone, 2 new phone, 3 trading card. */
    public static final class SmsCode {
        public final String phone;
        public final int type;
        public final String code;
        public final long issuedAt;
        public boolean used;

        SmsCode(String phone, int type, String code, long issuedAt) {
            this.phone = phone;
            this.type = type;
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    /** An uploaded (or published) file, served at {@link #fileUrl(String)}. */
    public static final class StoredFile {
        public final String id;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;
        /** dmCode of the uploader, or null. */
        public final String owner;
        public final String endpoint;
        public final int type;

        StoredFile(String id, String fileName, String contentType, byte[] bytes, String owner, String endpoint, int type) {
            this.id = id;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.owner = owner;
            this.endpoint = endpoint;
            this.type = type;
        }
    }

    // ---- state (guarded by this) ----
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new LinkedHashMap<>();
    final List<SmsCode> smsCodes = new ArrayList<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** "os:appType" -> published versions (maps with versionNo, versionName, ...). */
    final Map<String, List<Map<String, Object>>> versions = new LinkedHashMap<>();
    /** SHA-256 of an image -> what a recognition of it reads (ID card / bank card fields). */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    /** captchaKey -> answer. */
    final Map<String, String> captchas = new LinkedHashMap<>();
    boolean captchaRequired;
    private final List<String> callLog = new ArrayList<>();
    private long nextDmCode = 1;
    private long nextFileId = 1;
    private long nextSeq = 1;
    /** Lists shared by all merchants: banners, faqCategories, faqs, terminalStock. */
    final Merchant site = new Merchant();

    final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final Map<String, Endpoint> prefixRoutes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private MerchantServer() {
        AccountEndpoints.install(this);
        MerchantEndpoints.install(this);
        HomeEndpoints.install(this);
        MessageEndpoints.install(this);
        FaqEndpoints.install(this);
        EarningEndpoints.install(this);
        WalletEndpoints.install(this);
        CardEndpoints.install(this);
        TerminalEndpoints.install(this);
        CouponEndpoints.install(this);
        StandardEndpoints.install(this);
        QbEndpoints.install(this);
        QbCardEndpoints.install(this);
        ChannelEndpoints.install(this);
        FundsEndpoints.install(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static MerchantServer start(int port) throws IOException {
        MerchantServer server = new MerchantServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "merchant-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        server.publishVersion(0, 2, 1, "1.0.0", "首个版本", 1);
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
        }
    }

    /**
     * java merchantserver.MerchantServer [port [phone password]]: starts the server (default port
     * 8123), optionally with one signed-up account, and prints its base URL.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        MerchantServer server = start(port);
        if (args.length > 2) {
            server.addAccount(args[1], args[2]);
            System.out.println("account " + args[1] + " ready");
        }
        System.out.println("merchant server stand-in at " + server.baseUrl()
                + " (run the app with -Dmerchant.server.url=" + server.baseUrl() + ")");
    }

    // ---- routing ----

    /** Answers requests whose path after "/mapi/" is exactly `path`. */
    public synchronized void route(String path, Endpoint endpoint) {
        routes.put(trim(path), endpoint);
    }

    /** Answers requests whose path after "/mapi/" is exactly `path` for a signed-in merchant. */
    public void route(String path, MerchantEndpoint endpoint) {
        route(path, (Endpoint) c -> {
            Account a = c.account();
            return a == null ? notSignedIn() : endpoint.answer(c, a.merchant);
        });
    }

    /** Answers requests whose path after "/mapi/" starts with `prefix` (exact routes win). */
    public synchronized void routePrefix(String prefix, Endpoint endpoint) {
        prefixRoutes.put(trim(prefix), endpoint);
    }

    public synchronized List<String> routes() {
        return new ArrayList<>(routes.keySet());
    }

    private static String trim(String path) {
        String p = path;
        int mapi = p.indexOf("/mapi/");
        if (mapi >= 0) {
            p = p.substring(mapi + "/mapi/".length());
        }
        return p.replaceAll("^/+", "").replaceAll("/+$", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(this, exchange);
            synchronized (this) {
                callLog.add(call.method + " " + call.path);
                Endpoint endpoint = routes.get(call.path);
                if (endpoint == null) {
                    for (Map.Entry<String, Endpoint> e : prefixRoutes.entrySet()) {
                        if (call.path.startsWith(e.getKey())) {
                            endpoint = e.getValue();
                            break;
                        }
                    }
                }
                reply = endpoint == null
                        ? fail(FAIL, "接口不存在：/mapi/" + call.path)
                        : endpoint.answer(call);
            }
        } catch (Exception e) {
            reply = fail(FAIL, "服务器处理出错：" + e);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    // ---- replies ----

    public static Reply envelope(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return new Reply(200, "application/json;charset=utf-8", Json.write(map).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(Object data) {
        return envelope(OK, "操作成功", data);
    }

    public static Reply ok(String message, Object data) {
        return envelope(OK, message, data);
    }

    public static Reply fail(int code, String message) {
        return envelope(code, message, null);
    }

    public static Reply fail(String message) {
        return envelope(FAIL, message, null);
    }

    public static Reply notSignedIn() {
        return fail(NOT_SIGNED_IN, "登录已失效，请重新登录");
    }

    /** A small map built from alternating keys and values. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- state used by endpoints (callers hold the lock) ----

    Account accountForCookie(String cookie) {
        if (cookie == null) {
            return null;
        }
        synchronized (this) {
            for (String piece : cookie.split(";")) {
                String p = piece.trim();
                int eq = p.indexOf('=');
                String name = eq < 0 ? "" : p.substring(0, eq).trim();
                String value = eq < 0 ? p : p.substring(eq + 1).trim();
                if (eq < 0 || SESSION_COOKIE.equalsIgnoreCase(name)) {
                    Account a = sessions.get(value);
                    if (a != null && accounts.get(a.phone) == a) {
                        return a;
                    }
                }
            }
            return null;
        }
    }

    String openSession(Account account) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        sessions.put(token.toString(), account);
        return token.toString();
    }

    void closeSessions(Account account) {
        sessions.values().removeIf(a -> a == account);
    }

    Account createAccount(String phone, String password) {
        Merchant m = new Merchant();
        m.set("dmCode", String.format("8%014d", nextDmCode++));
        m.set("phone", phone);
        m.set("merType", "0");
        m.set("merLevel", "A");
        m.set("singleLimit", "50000.00元");
        m.set("merchantType", 0);
        m.set("status", 0);
        m.set("auditStatus", 0);
        m.set("examineState", 0);
        m.set("bindState", 0);
        m.set("terminalStatus", 0);
        m.set("storeStatus", 0);
        m.set("appointState", 0);
        m.set("appointBsCustFlag", 0);
        m.set("unionpayStatus", 0);
        m.set("wechatStatus", 0);
        m.set("isSupplement", 0);
        m.set("isUpgrade", 0);
        m.set("doubleAuthStatus", 0);
        m.set("cardSettleFlag", 0);
        m.set("qrSettleFlag", 0);
        m.set("settleAcctType", 0);
        m.set("correlationType", 0);
        m.set("swInsure", 0);
        m.set("freezeAmount", 0);
        m.set("freezeOrderUntreatedNum", 0);
        m.set("headIcon", "");
        m.set("types", new ArrayList<>());
        m.set("createTime", now());
        Account a = new Account(phone, password, m);
        accounts.put(phone, a);
        return a;
    }

    SmsCode issueSmsCode(String phone, int type) {
        String code = String.format("%04d", random.nextInt(10000));
        SmsCode sms = new SmsCode(phone, type, code, System.currentTimeMillis());
        smsCodes.add(sms);
        return sms;
    }

    /** Checks and uses up the latest code of that phone and type; null when it matches, else the reason. */
    String useSmsCode(String phone, int type, String code) {
        SmsCode latest = null;
        for (SmsCode s : smsCodes) {
            if (s.phone.equals(phone) && s.type == type) {
                latest = s;
            }
        }
        if (latest == null || latest.used) {
            return "请先获取短信验证码";
        }
        if (System.currentTimeMillis() - latest.issuedAt > SMS_CODE_LIFETIME_MS) {
            return "短信验证码已过期，请重新获取";
        }
        if (!latest.code.equals(code == null ? "" : code.trim())) {
            return "短信验证码错误";
        }
        latest.used = true;
        return null;
    }

    /** A new id: prefix, today's date and a running number. */
    String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", nextSeq++);
    }

    StoredFile storeFile(String fileName, String contentType, byte[] bytes, String owner, String endpoint, int type) {
        String ext = "";
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && fileName.length() - dot <= 6) {
            ext = fileName.substring(dot).toLowerCase();
        }
        String id = String.format("F%08d", nextFileId++) + ext;
        StoredFile f = new StoredFile(id, fileName, contentType, bytes, owner, endpoint, type);
        files.put(id, f);
        return f;
    }

    // ---- public methods for tests and local runs ----

    /** Signs up an account (and its merchant) as registration would; password as the app sends it, null = none set. */
    public synchronized Merchant addAccount(String phone, String password) {
        Account existing = accounts.get(phone);
        if (existing != null) {
            existing.password = password;
            return existing.merchant;
        }
        return createAccount(phone, password).merchant;
    }

    public synchronized boolean hasAccount(String phone) {
        return accounts.containsKey(phone);
    }

    /** The password stored for the phone, as the app sent it (null = none set or no account). */
    public synchronized String password(String phone) {
        Account a = accounts.get(phone);
        return a == null ? null : a.password;
    }

    /** The merchant of the account with that phone (its live data), or null. */
    public synchronized Merchant merchant(String phone) {
        Account a = accounts.get(phone);
        return a == null ? null : a.merchant;
    }

    /** The merchant with that dmCode, or null. */
    public synchronized Merchant merchantByDmCode(String dmCode) {
        for (Account a : accounts.values()) {
            if (dmCode.equals(a.merchant.dmCode())) {
                return a.merchant;
            }
        }
        return null;
    }

    /** Sets one field of a merchant's data (e.g. merType "1", auditStatus 2). */
    public synchronized void setMerchantField(String phone, String key, Object value) {
        Merchant m = merchant(phone);
        if (m == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        m.set(key, value);
    }

    /** The latest SMS code issued to the phone (any purpose), or null. */
    public synchronized String latestSmsCode(String phone) {
        String code = null;
        for (SmsCode s : smsCodes) {
            if (s.phone.equals(phone)) {
                code = s.code;
            }
        }
        return code;
    }

    /** The latest SMS code issued to the phone for that purpose (0 register, 1 reset/current phone, 2 new phone), or null. */
    public synchronized String latestSmsCode(String phone, int type) {
        String code = null;
        for (SmsCode s : smsCodes) {
            if (s.phone.equals(phone) && s.type == type) {
                code = s.code;
            }
        }
        return code;
    }

    public synchronized List<SmsCode> smsCodes() {
        return new ArrayList<>(smsCodes);
    }

    /** Whether the cookie header value names a live session. */
    public synchronized boolean isSignedIn(String cookie) {
        return accountForCookie(cookie) != null;
    }

    /** A session cookie header value ("SESSION=...") for the phone, as sign-in would give. */
    public synchronized String signIn(String phone) {
        Account a = accounts.get(phone);
        if (a == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        return SESSION_COOKIE + "=" + openSession(a);
    }

    /** Publishes an app version for os (0 = Android) and appType (2 = this app); the highest versionNo is answered. */
    public synchronized void publishVersion(int os, int appType, int versionNo, String versionName,
                                            String description, int updateType) {
        StoredFile apk = storeFile("merchant-" + versionName + ".apk", "application/vnd.android.package-archive",
                new byte[0], null, "resource/update/packages/os", 0);
        versions.computeIfAbsent(os + ":" + appType, k -> new ArrayList<>()).add(map(
                "versionNo", versionNo,
                "versionName", versionName,
                "versionDescription", description,
                "updateType", updateType,
                "os", os,
                "appType", appType,
                "path", fileUrl(apk.id),
                "createTime", now()));
    }

    /**
     * Tells the recognition what an image shows: for identity/bank-card uploads of exactly these
     * bytes, the answer carries these fields (plain values; `num` and `bankCardNumber` are sent
     * Base64-encoded, as the app decodes them).
     */
    public synchronized void registerDocument(byte[] image, Map<String, Object> fields) {
        documents.put(sha256(image), new LinkedHashMap<>(fields));
    }

    /** Whether the recognition knows an ID card of that name and number (callers hold the lock). */
    boolean knowsIdCard(String name, String idNo) {
        for (Map<String, Object> d : documents.values()) {
            if (name.equals(d.get("name")) && idNo.equals(String.valueOf(d.get("num")))) {
                return true;
            }
        }
        return false;
    }

    /** What the recognition read from the bank card with that number (the last registered), or null (callers hold the lock). */
    Map<String, Object> recognisedCard(String number) {
        Map<String, Object> card = null;
        for (Map<String, Object> d : documents.values()) {
            if (number.equals(Rows.cardNumber(java.util.Objects.toString(d.get("bankCardNumber"), null)))) {
                card = d;
            }
        }
        return card;
    }

    /** When true, SMS sends first answer a picture captcha that must be echoed back. */
    public synchronized void setCaptchaRequired(boolean required) {
        captchaRequired = required;
    }

    /** The answer of a captcha the server handed out, or null. */
    public synchronized String captchaAnswer(String captchaKey) {
        return captchas.get(captchaKey);
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }

    // ---- seeding for tests and local runs (phone = a signed-up account; IllegalArgumentException otherwise) ----

    Merchant need(String phone) {
        Merchant m = merchant(phone);
        if (m == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        return m;
    }

    /**
     * Records a successful transaction of the merchant at transTime (yyyy-MM-dd HH:mm:ss). payType:
     * 1 card, 2 QR code, 3 UnionPay QuickPass; transCategory: 1 WeChat, 2 Alipay, 3 UnionPay;
     * outState: 0 to settle, 1 settled (the amount goes to the collection wallet), 2 settlement
     * failed, 3 frozen. A card payment carries its sign slip (card, terminal, batch and a signature
     * the stand-in draws; QbCardEndpoints.addCardPayment chooses card and signature). Answers its
     * detailId (the earnings list's and detail's id).
     */
    public synchronized String addTransaction(String phone, double amount, int payType, int transCategory,
                                              int outState, String transTime) {
        return EarningEndpoints.add(this, need(phone), amount, payType, transCategory, outState, transTime);
    }

    /** A settled transaction made now (payType 2, WeChat): see the six-argument form. */
    public synchronized String addTransaction(String phone, double amount) {
        return addTransaction(phone, amount, 2, 1, 1, now());
    }

    /**
     * Puts amount into a wallet (walletType 0 collection, 1 activity) as the given change
     * (activity changeType: 1 member red packet, 4 refund, 5 adjustment, 6 merchant cashback,
     * 7 cash coupon); a negative amount takes it out.
     */
    public synchronized void credit(String phone, int walletType, double amount, int changeType, String remark) {
        WalletEndpoints.move(this, need(phone), walletType, amount, changeType, nextId("R"), null, remark);
    }

    /** The balance of a wallet (walletType 0 collection, 1 activity). */
    public synchronized double balance(String phone, int walletType) {
        return WalletEndpoints.balance(need(phone), walletType);
    }

    /** Withdraws amount from a wallet (walletType 0 collection, 1 activity) to the settlement card, as the app does. Answers its serialNo. */
    public synchronized String addWithdrawal(String phone, int walletType, double amount) {
        return WalletEndpoints.pay(this, need(phone), walletType, amount);
    }

    /** Binds a card of that type (1 magnetic, 2 special, 3 transaction, 5 external; 4 a settlement card change) held by holder. Answers its id. */
    public synchronized String addCard(String phone, int type, String number, String bankName, String holder) {
        return String.valueOf(CardEndpoints.addCard(this, need(phone), type, number, bankName, holder, null, null).get("id"));
    }

    /** Adds a trading card as an add confirmed by SMS code would. Answers its id. */
    public synchronized String addTradingCard(String phone, String number, String bankName, String holder) {
        return CardEndpoints.addTrading(this, need(phone), number, bankName, holder, null, phone);
    }

    /** Returns a paid withdrawal (as the bank would): failed with the reason, its amount back in the wallet. */
    public synchronized void failWithdrawal(String phone, String serialNo, String reason) {
        WalletEndpoints.returnWithdrawal(this, need(phone), serialNo, reason);
    }

    /** Adds a marketing activity to the merchant's profile page (activityType 0 member red packet, 1 cashback, 2 cash coupon). */
    public synchronized void addActivity(String phone, int activityType, String activityName) {
        need(phone).list("activities").add(map("activityType", activityType, "activityName", activityName,
                "activityStatus", 1, "imageUrl", null));
    }

    /** Adds a stored-value card voucher (cardType 1) with that balance, usable until expireTime; sourceType 1 first activation, 2 points. Answers its id. */
    public synchronized String addCardVoucher(String phone, double amount, String expireTime, int sourceType) {
        String id = nextId("V");
        need(phone).list("cardVouchers").add(map("id", id, "cardVoucherNo", id.substring(1), "cardType", 1,
                "amount", Rows.money(amount), "originalAmount", Rows.money(amount), "remarks", null,
                "expireTime", expireTime, "sourceType", sourceType, "cardStatus", 1, "createTime", now()));
        return id;
    }

    /** Spends up to amount from a usable card voucher (logged; used up at 0). Answers what was spent. */
    public synchronized double useCardVoucher(String phone, String cardVoucherId, double amount) {
        return CouponEndpoints.spend(need(phone), cardVoucherId, amount);
    }

    /** Adds a discount coupon (status 1 usable, 2 used, 3 expired). Answers its couponId. */
    public synchronized String addCoupon(String phone, String couponName, double amount, double deductionThreshold,
                                         String effectiveDate, String expirationPeriod, int status) {
        String id = nextId("Q");
        need(phone).list("coupons").add(map("couponId", id, "couponName", couponName, "amount", Rows.money(amount),
                "deductionThreshold", Rows.money(deductionThreshold), "applyType", "全部", "deductionType", 1,
                "effectiveDate", effectiveDate, "expirationPeriod", expirationPeriod, "status", status));
        return id;
    }

    /** Adds a cash voucher waiting to be claimed, for payments from transAmount up, until deadlineTime. Answers its id. */
    public synchronized String addCashVoucher(String phone, String templateName, double amount, double transAmount,
                                              String deadlineTime) {
        String id = nextId("J");
        need(phone).list("vouchers").add(map("id", id, "voucherId", id, "voucherTemplateName", templateName,
                "voucherAmount", Rows.money(amount), "voucherTransAmount", Rows.money(transAmount), "voucherType", 1,
                "receiveStatus", 1, "deadlineTime", deadlineTime, "payTypes", "1,2", "payList", java.util.Arrays.asList(1, 2),
                "createTime", now()));
        return id;
    }

    /** Marks a claimed cash voucher used by that transaction. */
    public synchronized void useCashVoucher(String phone, String voucherId, String transDetailId) {
        Map<String, Object> v = Rows.find(need(phone).list("vouchers"), "id", voucherId);
        if (v == null || CouponEndpoints.voucherState(v) != 2) {
            throw new IllegalArgumentException("no claimed voucher " + voucherId);
        }
        v.put("receiveStatus", 4);
        v.put("transDetailId", transDetailId);
    }

    /** Sends the merchant a notice (pop = shown as a pop-up on the home page until read). Answers its id. */
    public synchronized String addMessage(String phone, String title, String detail, boolean pop) {
        String id = nextId("N");
        need(phone).list("messages").add(map("id", id, "title", title, "detail", detail, "popDetail", detail,
                "appType", 2, "pop", pop ? 1 : 0, "popStatus", pop ? 1 : 0, "createTime", now(),
                "popCreateTime", now(), "read", 0));
        return id;
    }

    /** Whether the merchant has opened the notice. */
    public synchronized boolean messageRead(String phone, String id) {
        Map<String, Object> n = Rows.find(need(phone).list("messages"), "id", id);
        return n != null && Rows.integer(n.get("read")) == 1;
    }

    /** Publishes a home page banner for every merchant. */
    public synchronized void addBanner(String activityTheme, String pictureUrl, String linkUrl) {
        site.list("banners").add(map("activityTheme", activityTheme, "pictureUrl", pictureUrl, "linkUrl", linkUrl));
    }

    /** Publishes a FAQ category. Answers its id. */
    public synchronized String addFaqCategory(String categoryTitle, String imgUrl) {
        String id = nextId("K");
        site.list("faqCategories").add(map("id", id, "categoryTitle", categoryTitle, "imgUrl", imgUrl));
        return id;
    }

    /** Publishes a question with its answer in a category (hot = listed on the FAQ front page). Answers its id. */
    public synchronized String addFaq(String categoryId, String questionTitle, String answer, boolean hot) {
        Map<String, Object> category = Rows.find(site.list("faqCategories"), "id", categoryId);
        if (category == null) {
            throw new IllegalArgumentException("no FAQ category " + categoryId);
        }
        String id = nextId("F");
        site.list("faqs").add(map("questionId", id, "categoryId", categoryId, "categoryTitle", category.get("categoryTitle"),
                "questionTitle", questionTitle, "questionName", questionTitle, "answer", answer, "isHot", hot ? 1 : 0));
        return id;
    }

    /** Makes a terminal exist that merchants can bind: productType "1" Bluetooth, "2" traditional, "3" own, "4" e-sign. */
    public synchronized void addTerminalStock(String sn, String productType, String modelType) {
        site.list("terminalStock").add(map("sn", sn, "productType", productType, "modelType", modelType,
                "modelUrl", null, "posNo", sn, "iccid", null, "bindState", 0, "bindTime", null, "dmCode", null));
    }

    /** Binds a terminal of the stock to the merchant, as the app's binding does. */
    public synchronized void bindTerminal(String phone, String sn) {
        TerminalEndpoints.give(need(phone), Rows.find(site.list("terminalStock"), "sn", sn), null, null);
    }

    /** Publishes a business scope (MCC) that merchants can pick when they onboard. */
    public synchronized void addMcc(String mccNum, String mccName) {
        site.list("mccs").add(map("id", site.list("mccs").size() + 1, "mccNum", mccNum, "mccName", mccName));
    }

    /** Publishes a district, with its city and province, for the area pickers (oid = the area code). */
    public synchronized void addArea(String provinceOid, String province, String cityOid, String city,
                                     String districtOid, String district) {
        site.list("areas").add(map("provinceOid", provinceOid, "province", province, "cityOid", cityOid, "city", city,
                "districtOid", districtOid, "district", district));
    }

    /** Publishes a branch of a bank in a city (province and city by name), for the settlement card's branch picker. */
    public synchronized void addBankBranch(String bankName, String province, String city, String code, String branchName) {
        site.list("bankBranches").add(map("bankName", bankName, "province", province, "city", city, "code", code,
                "name", branchName));
    }

    public synchronized List<StoredFile> files() {
        return new ArrayList<>(files.values());
    }

    public String fileUrl(String id) {
        return baseUrl() + "/files/" + id;
    }

    /** "METHOD path" of every request received, oldest first. */
    public synchronized List<String> calls() {
        return Collections.unmodifiableList(new ArrayList<>(callLog));
    }

    static String sha256(byte[] bytes) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
