/*
 * Stand-in for the merchant server, written for local runs and tests: the real server can't be had.
 * Accounts: sign-in check and sign-in (session cookie), registration, SMS codes (send, check),
 * reset and change of password, change of phone, cancellation of the account.
 */
package merchantserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import javax.imageio.ImageIO;

import merchantserver.MerchantServer.Account;
import merchantserver.MerchantServer.Reply;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.map;
import static merchantserver.MerchantServer.notSignedIn;
import static merchantserver.MerchantServer.ok;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void install(MerchantServer s) {
        s.route("merchant/mer/merchant/version/is/setup/password", AccountEndpoints::isSetupPassword);
        s.route("auth/app/index/merchant/login", AccountEndpoints::signIn);
        s.route("merchant/mer/merchant/version/register/sms", AccountEndpoints::registerSms);
        s.route("merchant/mer/merchant/version/register", AccountEndpoints::register);
        s.route("merchant/mer/merchant/version/send/sms", AccountEndpoints::resetPasswordSms);
        s.route("merchant/mer/merchant/version/retrieve/password", AccountEndpoints::resetPassword);
        s.route("merchant/mer/merchant/version/update/password", AccountEndpoints::changePassword);
        s.route("merchant/mer/merchant/version/change/sms", AccountEndpoints::changePhoneSms);
        s.route("merchant/mer/merchant/version/check/sms", AccountEndpoints::checkSms);
        s.route("merchant/mer/merchant/version/change/phone", AccountEndpoints::changePhone);
        s.route("merchant/mer/merchant/version/cancellation", AccountEndpoints::cancelAccount);
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 15;
    }

    /** GET phone -> {exist: 1|0}; 20006 when no account has that phone. */
    static Reply isSetupPassword(Call c) {
        String phone = c.text("phone");
        Account a = c.server.accounts.get(phone);
        if (a == null) {
            return fail(MerchantServer.NOT_REGISTERED, "该账号未注册！");
        }
        return ok(map("exist", a.password == null || a.password.isEmpty() ? 0 : 1));
    }

    /** POST JSON {username, password}: opens a session and sends it in Set-Cookie. */
    static Reply signIn(Call c) {
        String phone = c.text("username");
        String password = c.str("password");
        Account a = c.server.accounts.get(phone);
        if (a == null) {
            return fail(MerchantServer.NOT_REGISTERED, "该账号未注册！");
        }
        if (a.password == null || a.password.isEmpty()) {
            return fail("该账号未设置密码，前往忘记密码设置！");
        }
        if (!a.password.equals(password)) {
            return fail("账号或密码错误");
        }
        String token = c.server.openSession(a);
        a.merchant.set("lastLoginTime", MerchantServer.now());
        return ok("登录成功", map("phone", a.phone, "dmCode", a.merchant.dmCode(), "merType", a.merchant.get("merType")))
                .header("Set-Cookie", MerchantServer.SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    /** POST JSON {phone, type 0, captchaKey?, captcha?}: code for a phone not yet signed up. */
    static Reply registerSms(Call c) {
        String phone = c.text("phone");
        if (!validPhone(phone)) {
            return fail("手机号码格式不正确！");
        }
        if (c.server.accounts.containsKey(phone)) {
            return fail("该手机号已注册，请直接登录");
        }
        return sendSms(c, phone, 0);
    }

    /** POST JSON {phone, password, code}: signs up account and merchant. */
    static Reply register(Call c) {
        String phone = c.text("phone");
        String password = c.str("password");
        if (!validPhone(phone)) {
            return fail("手机号码格式不正确！");
        }
        if (c.server.accounts.containsKey(phone)) {
            return fail("该手机号已注册，请直接登录");
        }
        if (!validPassword(password)) {
            return fail("请输入密码为6-15位的字符！");
        }
        String wrong = c.server.useSmsCode(phone, 0, c.str("code"));
        if (wrong != null) {
            return fail(wrong);
        }
        Account a = c.server.createAccount(phone, password);
        return ok("注册成功", map("phone", a.phone, "dmCode", a.merchant.dmCode()));
    }

    /** POST JSON {phone, type 1, captchaKey?, captcha?}: code to reset the password of a signed-up phone. */
    static Reply resetPasswordSms(Call c) {
        String phone = c.text("phone");
        if (!validPhone(phone)) {
            return fail("手机号码格式不正确！");
        }
        if (!c.server.accounts.containsKey(phone)) {
            return fail(MerchantServer.NOT_REGISTERED, "该账号未注册！");
        }
        return sendSms(c, phone, 1);
    }

    /** POST JSON {phone, password, code}: sets a new password (also for accounts without one). */
    static Reply resetPassword(Call c) {
        String phone = c.text("phone");
        String password = c.str("password");
        Account a = c.server.accounts.get(phone);
        if (a == null) {
            return fail(MerchantServer.NOT_REGISTERED, "该账号未注册！");
        }
        if (!validPassword(password)) {
            return fail("请输入密码为6-15位的字符！");
        }
        String wrong = c.server.useSmsCode(phone, 1, c.str("code"));
        if (wrong != null) {
            return fail(wrong);
        }
        a.password = password;
        c.server.closeSessions(a);
        return ok("密码设置成功", null);
    }

    /** POST JSON {oldPassword, newPassword}, signed in. */
    static Reply changePassword(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        String oldPassword = c.str("oldPassword");
        String newPassword = c.str("newPassword");
        if (a.password == null || !a.password.equals(oldPassword)) {
            return fail("旧密码错误");
        }
        if (!validPassword(newPassword)) {
            return fail("请输入密码为6-15位的字符！");
        }
        if (newPassword.equals(oldPassword)) {
            return fail("新密码不能与旧密码相同");
        }
        a.password = newPassword;
        return ok("修改成功", null);
    }

    /**
     * POST JSON {phone, type, captchaKey?, captcha?}, signed in: type 1 = code to the account's own
     * phone (before a change), type 2 = code to the new phone (not signed up yet).
     */
    static Reply changePhoneSms(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        String phone = c.text("phone");
        int type = c.integer("type", 1);
        if (!validPhone(phone)) {
            return fail("手机号码格式不正确！");
        }
        if (type == 2) {
            if (c.server.accounts.containsKey(phone)) {
                return fail("该手机号已注册");
            }
        } else {
            type = 1;
            if (!phone.equals(a.phone)) {
                return fail("手机号与当前登录账号不一致");
            }
        }
        return sendSms(c, phone, type);
    }

    /** GET code, phone, signed in: checks the code sent to the account's own phone; allows change/phone for 10 minutes. */
    static Reply checkSms(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        String phone = c.text("phone");
        if (!phone.isEmpty() && !phone.equals(a.phone)) {
            return fail("手机号与当前登录账号不一致");
        }
        String wrong = c.server.useSmsCode(a.phone, 1, c.str("code"));
        if (wrong != null) {
            return fail(wrong);
        }
        a.phoneVerifiedUntil = System.currentTimeMillis() + 10 * 60 * 1000L;
        return ok("验证成功", null);
    }

    /** POST JSON {code, oldPhone, newPhone}, signed in, after check/sms: moves the account to the new phone. */
    static Reply changePhone(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        String oldPhone = c.text("oldPhone");
        String newPhone = c.text("newPhone");
        if (!oldPhone.isEmpty() && !oldPhone.equals(a.phone)) {
            return fail("原手机号与当前登录账号不一致");
        }
        if (System.currentTimeMillis() > a.phoneVerifiedUntil) {
            return fail("请先验证原手机号");
        }
        if (!validPhone(newPhone)) {
            return fail("手机号码格式不正确！");
        }
        if (c.server.accounts.containsKey(newPhone)) {
            return fail("该手机号已注册");
        }
        String wrong = c.server.useSmsCode(newPhone, 2, c.str("code"));
        if (wrong != null) {
            return fail(wrong);
        }
        c.server.accounts.remove(a.phone);
        a.phone = newPhone;
        a.phoneVerifiedUntil = 0;
        a.merchant.set("phone", newPhone);
        c.server.accounts.put(newPhone, a);
        return ok("手机号修改成功", null);
    }

    /** POST, signed in: removes the account, its merchant and its sessions. */
    static Reply cancelAccount(Call c) {
        Account a = c.account();
        if (a == null) {
            return notSignedIn();
        }
        c.server.closeSessions(a);
        c.server.accounts.remove(a.phone);
        return ok("注销成功", null);
    }

    /**
     * Issues a code, or first a picture captcha when the server requires one: data null = sent,
     * data {captchaKey, captcha} = show the picture and send again with the typed answer.
     */
    static Reply sendSms(Call c, String phone, int type) {
        MerchantServer s = c.server;
        String key = c.text("captchaKey");
        if (s.captchaRequired) {
            if (key.isEmpty()) {
                return captcha(s);
            }
            String answer = s.captchas.remove(key);
            if (answer == null || !answer.equalsIgnoreCase(c.text("captcha"))) {
                return fail("图形验证码错误");
            }
        }
        s.issueSmsCode(phone, type);
        return ok("验证码发送成功", null);
    }

    private static Reply captcha(MerchantServer s) {
        String answer = String.format("%04d", s.random.nextInt(10000));
        String key = Long.toHexString(s.random.nextLong() & Long.MAX_VALUE);
        s.captchas.put(key, answer);
        return ok("请输入图形验证码", map("captchaKey", key, "captcha", "data:image/png;base64," + captchaPng(answer)));
    }

    /** The digits drawn with a built-in 3x5 font (no system fonts needed), as Base64 PNG. */
    static String captchaPng(String digits) {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int scale = 6;
        BufferedImage img = new BufferedImage(digits.length() * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, 0xF0F0F0);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            String glyph = font[digits.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) {
                if (glyph.charAt(p) == '1') {
                    int x0 = (i * 4 + 1 + p % 3) * scale;
                    int y0 = (1 + p / 3) * scale;
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            img.setRGB(x0 + dx, y0 + dy, 0x303060);
                        }
                    }
                }
            }
        }
        return Base64.getEncoder().encodeToString(png(img));
    }

    /** The image as PNG bytes (the stand-in's drawn pictures). */
    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
