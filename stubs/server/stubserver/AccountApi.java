// Stand-in for the backend's auth/, profile/, system-settings/, manage-sub-accounts/ and support/ calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.errorList;
import static stubserver.StubServer.errors;
import static stubserver.StubServer.store;

/**
 * Binds the account, password, sub-account and support paths to handlers; each handler gets a
 * request context and answers with a JSON object, a StubServer status constant, or null. Handlers
 * bound with open never read c.user or c.token, while those bound with route do.
 */
final class AccountApi {
    /**
     * Five minutes; validateSms rejects a code once more than this has passed since sendSms set
     * smsSentAt.
     */
    private static final long SMS_VALID_MS = 5 * 60_000L;
    /**
     * After five wrong codes validateSms refuses even the right one, until sendSms resets the
     * count.
     */
    private static final int SMS_MAX_WRONG = 5;

    static void register() {
        StubServer.open("auth/login", AccountApi::login);
        StubServer.open("auth/authenticated-login", AccountApi::authenticatedLogin);
        StubServer.open("auth/validate-sms-verification-code", AccountApi::validateSms);
        StubServer.open("auth/sms-verification-remaining-trials", AccountApi::remainingTrials);
        StubServer.open("auth/login-change-password", AccountApi::loginChangePassword);
        StubServer.open("auth/forget-password", AccountApi::forgetPassword);
        StubServer.open("auth/forget-password-change", AccountApi::forgetPasswordChange);
        StubServer.open("auth/white-label-system-setting", AccountApi::whiteLabel);
        StubServer.open("system-settings/system-settings", c -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonElement> e : store.settings.entrySet()) {
                JsonObject s = new JsonObject();
                s.addProperty("propertyKey", e.getKey());
                s.addProperty("propertyValue", e.getValue().getAsString());
                a.add(s);
            }
            return a;
        });
        // Drops only the caller's own bearer token, so other sessions of the same account stay
        // open.
        StubServer.route("auth/logout", c -> {
            store.tokens.remove(c.token);
            return null;
        });
        StubServer.route("auth/get-reseller", c -> user(c, c.user, c.token));
        StubServer.route("auth/accept-agreement", c -> {
            c.user.info.addProperty("acceptAgreement", true);
            return null;
        });
        StubServer.route("profile/change-password", AccountApi::changePassword);
        StubServer.route("manage-sub-accounts/list-sub-accounts", AccountApi::listSubAccounts);
        StubServer.route("manage-sub-accounts/update-sub-account", AccountApi::updateSubAccount);
        StubServer.route("manage-sub-accounts/update-sub-account_balance", AccountApi::updateBalance);
        // Restores currentRemaining to the full purchaseLimit, zeroes purchaseTotal and restarts
        // the period. A sub-account caller, an unknown id or another master's sub all get
        // NOT_FOUND.
        StubServer.route("manage-sub-accounts/reset-sub-account_limit/{id}", c -> {
            Store.Account s = store.accounts.get(c.param(0));
            if (c.user.isSub() || s == null || s.parentId != c.user.id) return StubServer.NOT_FOUND;
            JsonObject d = s.dto();
            d.addProperty("currentRemaining", Store.num(d, "purchaseLimit"));
            d.addProperty("purchaseTotal", 0.0);
            s.periodStart = Store.periodStart(Store.str(d, "subResellerTypeDuration"));
            return null;
        });
        StubServer.route("support/get-ticket-types", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement t : store.seed.getAsJsonArray("ticketTypes")) a.add(t);
            return a;
        });
        StubServer.route("support/add-ticket", c -> {
            JsonObject t = c.obj();
            String details = c.str("details");
            // Details must be present and at most 1500 characters, and a ticketTypeDTO must be
            // given.
            if (details == null || details.length() > 1500 || !t.has("ticketTypeDTO")) return errorList("INVALID_TICKET");
            // Ids follow the list size: with three tickets stored, the new one gets id 4.
            t.addProperty("id", store.tickets.size() + 1);
            t.addProperty("accountId", c.user.id);
            t.addProperty("time", System.currentTimeMillis());
            store.tickets.add(t);
            StubServer.log("ticket #" + store.tickets.size() + " from " + c.user.username() + ": " + details);
            return null;
        });
    }

    // ---- login ----

    private static Object login(StubServer.Ctx c) {
        // An unknown user and a wrong password give the same error. The lock is checked only after
        // the password matches.
        Store.Account a = store.byUsername(c.str("username"));
        if (a == null || !a.password.equals(c.str("password"))) return errors("InvalidUsernameOrPassword");
        if (Store.bool(a.info, "accountLocked")) return errors("AccountLocked");
        // Every login that passes the password and lock checks gets a process token, even when the
        // reply is PasswordNotChanged. The later auth calls find the attempt through it.
        Store.Login l = new Store.Login();
        l.token = Store.token();
        l.accountId = a.id;
        l.resendLeft = resendTrials();
        store.logins.put(l.token, l);
        JsonObject r;
        // A required password change is reported before SMS. Plain password accounts get an empty
        // error list and must still call authenticated-login for a bearer token.
        if (a.mustChange) r = errors("PasswordNotChanged");
        else if (a.sms) {
            sendSms(a, l);
            r = errors("SmsAuthSent");
        } else r = errors();
        r.addProperty("loginProcessToken", l.token);
        return r;
    }

    /**
     * Read from the seed on each call, so the resend allowance is never cached per login.
     */
    private static int resendTrials() { return (int) Store.num(store.seed, "smsResendTrials"); }

    private static void sendSms(Store.Account a, Store.Login l) {
        // Six digits, zero-padded: a draw of 4821 gives "004821". Resetting wrong lets a fresh
        // code lift the block from SMS_MAX_WRONG.
        l.smsCode = String.format(Locale.ROOT, "%06d", Store.RND.nextInt(1_000_000));
        l.smsSentAt = System.currentTimeMillis();
        l.wrong = 0;
        StubServer.log("SMS to " + Store.str(a.info, "mobileNumber") + " (" + a.username() + "): verification code " + l.smsCode);
    }

    /**
     * Until the SMS code is verified, each call sends a new code. Only resends are counted, and a
     * send for a login with no code yet is free.
     */
    private static Object authenticatedLogin(StubServer.Ctx c) {
        Store.Login l = store.logins.get(c.str("loginProcessToken"));
        if (l == null) return errors("InvalidLoginProcessToken");
        Store.Account a = store.accounts.get(l.accountId);
        if (a.mustChange) return errors("PasswordNotChanged");
        if (a.sms && !l.verified) {
            if (l.smsCode != null) {
                long now = System.currentTimeMillis();
                // Trace with three resend trials: resends leave 2, then 1, then 0. The third also
                // sets lockedUntil. A fourth call gets ExceededMaxAllowedResendSmsLimit until the
                // lock passes; then the count refills to 3.
                if (l.resendLeft <= 0 && now >= l.lockedUntil) l.resendLeft = resendTrials();
                if (l.resendLeft <= 0) return errors("ExceededMaxAllowedResendSmsLimit");
                if (--l.resendLeft == 0) l.lockedUntil = now + (long) Store.num(store.seed, "smsLockMinutes") * 60_000L;
            }
            sendSms(a, l);
            return errors("SmsAuthSent");
        }
        // Verified logins and accounts without SMS get their bearer token here.
        return signIn(c, a, l);
    }

    private static Object validateSms(StubServer.Ctx c) {
        Store.Login l = store.logins.get(c.str("loginProcessToken"));
        if (l == null || l.smsCode == null) return errors("InvalidLoginProcessToken");
        // The checks run in this order, so an expired code does not count as a wrong guess, and a
        // blocked login stays blocked even with an old valid code.
        if (l.wrong >= SMS_MAX_WRONG) return errors("ExceededMaxAllowedSms");
        if (System.currentTimeMillis() - l.smsSentAt > SMS_VALID_MS) return errors("SmsVerificationExpired");
        if (!l.smsCode.equals(c.str("smsVerificationCode"))) {
            l.wrong++;
            return errors("InvalidSmsVerificationCode");
        }
        l.verified = true;
        return signIn(c, store.accounts.get(l.accountId), l);
    }

    /**
     * Refills the resend count the same way authenticatedLogin does, so the app sees the count it
     * would get. An unknown token gets the error plus zeroes.
     */
    private static Object remainingTrials(StubServer.Ctx c) {
        Store.Login l = store.logins.get(c.str("loginProcessToken"));
        JsonObject r = l == null ? errors("InvalidLoginProcessToken") : errors();
        long now = System.currentTimeMillis();
        if (l != null && l.resendLeft <= 0 && now >= l.lockedUntil) l.resendLeft = resendTrials();
        r.addProperty("resendSmsTrials", resendTrials());
        r.addProperty("remainingResendSmsTrial", l == null ? 0 : l.resendLeft);
        r.addProperty("waitingSecondsToResendSms", (int) Store.num(store.seed, "smsResendWaitSeconds"));
        // Minutes left, rounded up: 61 seconds to go gives (61000 + 59999) / 60000 = 2.
        r.addProperty("waitTime", l == null || l.resendLeft > 0 ? 0.0 : (double) ((l.lockedUntil - now + 59_999) / 60_000));
        return r;
    }

    /** Ends a login: a new bearer token, and the user as auth/get-reseller returns it. */
    private static Object signIn(StubServer.Ctx c, Store.Account a, Store.Login l) {
        // The process token is removed so it cannot be used again. prevLogin keeps the old
        // lastLogin, which userInfo reports as lastLoginDate.
        store.logins.remove(l.token);
        String token = Store.token();
        store.tokens.put(token, a.id);
        a.prevLogin = a.lastLogin;
        a.lastLogin = System.currentTimeMillis();
        return user(c, a, token);
    }

    /**
     * The same reply shape serves sign-in and auth/get-reseller; authenticationType follows the
     * account's sms flag.
     */
    static JsonObject user(StubServer.Ctx c, Store.Account a, String token) {
        JsonObject r = errors();
        r.addProperty("token", token);
        r.addProperty("oneSingleToken", Store.str(store.seed, "notificationKey"));
        r.add("reseller", userInfo(c, a));
        r.addProperty("accountType", a.type);
        r.addProperty("authenticationType", a.sms ? "SMS" : "PASSWORD");
        return r;
    }

    /** UserInfo as the app reads it, with both spellings of the sub-account DTO fields. */
    static JsonObject userInfo(StubServer.Ctx c, Store.Account a) {
        // rollPeriod runs before the DTO is read, so the limits shown are those of the current
        // period. The info is deep-copied so the added fields never reach the stored account.
        store.rollPeriod(a);
        JsonObject u = a.info.deepCopy();
        Store.Account m = store.master(a);
        double balance = a.balance();
        JsonObject d = a.dto();
        // A sub-account with this balance type shows its master's balance when its type is
        // NO_LIMIT, and its own currentRemaining otherwise.
        if (a.isSub() && !store.balanceType(a))
            balance = "NO_LIMIT".equals(Store.str(d, "subResellerType")) ? m.balance() : Store.num(d, "currentRemaining");
        u.addProperty("balance", balance);
        u.addProperty("balance_2", Store.f2(balance));
        u.addProperty("resellerType", Store.str(m.info, "resellerType"));
        u.addProperty("currentCurrency", Store.str(u, c.ar ? "currencyAr" : "currencyEn"));
        u.addProperty("lastLoginDate", a.prevLogin);
        if (a.isSub()) {
            u.addProperty("parentResellerEmail", Store.str(m.info, "email"));
            u.addProperty("parentResellerFullName", Store.str(m.info, "fullName"));
        }
        u.add("permissions", a.permissions.deepCopy());
        if (a.isSub()) {
            JsonObject o = d.deepCopy();
            // purchaseLimit goes through Store.f2, while purchaselimit and purchaseLimitDouble
            // carry the plain number. Master accounts get no subAccountDetailsDTO at all.
            double limit = Store.num(d, "purchaseLimit"), rem = Store.num(d, "currentRemaining");
            o.addProperty("purchaseLimit", Store.f2(limit));
            o.addProperty("purchaselimit", limit);
            o.addProperty("purchaseLimitDouble", limit);
            o.addProperty("currentRemaining", rem);
            o.addProperty("currentRemainingLimit", rem);
            o.addProperty("currentRemainingDouble", rem);
            o.addProperty("purchaseTotal", Store.num(d, "purchaseTotal"));
            u.add("subAccountDetailsDTO", o);
        } else u.remove("subAccountDetailsDTO");
        return u;
    }

    // ---- passwords ----

    private static Object loginChangePassword(StubServer.Ctx c) {
        // On success mustChange is cleared and the process token dropped, so the user logs in
        // again with the new password. After a failure the token stays for another try.
        Store.Login l = store.logins.get(c.str("loginProcessToken"));
        if (l == null) return errors("InvalidLoginProcessToken");
        Store.Account a = store.accounts.get(l.accountId);
        JsonObject r = newPassword(c, a);
        if (r.getAsJsonArray("errors").size() == 0) {
            a.mustChange = false;
            store.logins.remove(l.token);
        }
        return r;
    }

    /**
     * Success is an empty errors array, which callers test for. A null or unconfirmed password, or
     * one equal to the current password, is refused without saving.
     */
    private static JsonObject newPassword(StubServer.Ctx c, Store.Account a) {
        String p = c.str("newPassword");
        if (p == null || !p.equals(c.str("confirmNewPassword"))) return errors("NewPassNotEqualsConfPass");
        if (p.equals(a.password)) return errors("NewPassEqualsOldPass");
        a.password = p;
        StubServer.log("password of " + a.username() + " changed");
        return errors();
    }

    /**
     * After a successful change every bearer token of this account is removed, including the
     * caller's, so all its sessions end.
     */
    private static Object changePassword(StubServer.Ctx c) {
        Store.Account a = c.user;
        if (!a.password.equals(c.str("password"))) return errors("IncorrectCurrentPassword");
        JsonObject r = newPassword(c, a);
        if (r.getAsJsonArray("errors").size() == 0) store.tokens.values().removeIf(id -> id == a.id);
        return r;
    }

    /**
     * The email field is looked up through byUsername. Each call adds a new reset token, and the
     * latest link is kept in StubServer.resetLink.
     */
    private static Object forgetPassword(StubServer.Ctx c) {
        Store.Account a = store.byUsername(c.str("email"));
        if (a == null) return errors("EmailNotFound");
        String t = Store.token();
        store.resetTokens.put(t, a.id);
        StubServer.resetLink = "reseller://reset-password?token=" + t;
        StubServer.log("e-mail to " + Store.str(a.info, "email") + ": reset your password at " + StubServer.resetLink);
        return new JsonObject();
    }

    /**
     * The reset token is removed only after a successful change, so a mismatched confirmation can
     * be retried with the same link.
     */
    private static Object forgetPasswordChange(StubServer.Ctx c) {
        Integer id = store.resetTokens.get(c.str("resetPasswordToken"));
        if (id == null) return errors("InvalidResetPasswordToken");
        JsonObject r = newPassword(c, store.accounts.get(id));
        if (r.getAsJsonArray("errors").size() == 0) store.resetTokens.remove(c.str("resetPasswordToken"));
        return r;
    }

    /**
     * Quotes are stripped from the raw body, so a bare or JSON-quoted domain both work. The result
     * is the last entry whose domain matches, or the first entry when none matches. The image
     * paths are run through c.url on the copy.
     */
    private static Object whiteLabel(StubServer.Ctx c) {
        String domain = c.raw.trim().replace("\"", "");
        JsonObject found = null;
        for (JsonElement e : store.seed.getAsJsonArray("whiteLabels"))
            if (found == null || domain.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "domain"))) found = e.getAsJsonObject();
        JsonObject w = found.deepCopy();
        for (String k : new String[]{"logoPath", "darkLogo", "whiteLogo", "favIcon"}) w.addProperty(k, c.url(Store.str(w, k)));
        return w;
    }

    // ---- sub-accounts ----

    private static Object listSubAccounts(StubServer.Ctx c) {
        // Matching is a case-insensitive substring test over username, full name and email joined
        // by spaces; a null query keeps every sub. totalElementsCount counts all matches before
        // paging.
        if (c.user.isSub()) return StubServer.FORBIDDEN;
        String q = c.str("subAccountName");
        List<JsonObject> l = new ArrayList<>();
        for (Store.Account s : store.subsOf(c.user)) {
            String text = (s.username() + " " + Store.str(s.info, "fullName") + " " + Store.str(s.info, "email")).toLowerCase(Locale.ROOT);
            if (q == null || text.contains(q.toLowerCase(Locale.ROOT))) l.add(userInfo(c, s));
        }
        JsonObject r = errors();
        r.addProperty("totalElementsCount", l.size());
        JsonArray page = new JsonArray();
        // Pages default to number 1 and size 10.
        for (JsonObject u : Store.page(l, c.intOr("pageNumber", 1), c.intOr("pageSize", 10))) page.add(u);
        r.add("resultList", page);
        return r;
    }

    /**
     * Null for a sub-account caller, an unknown id, or a sub that belongs to another master.
     */
    private static Store.Account ownSub(StubServer.Ctx c) {
        Store.Account s = store.accounts.get((int) c.num("id"));
        return c.user.isSub() || s == null || s.parentId != c.user.id ? null : s;
    }

    /**
     * If RECHARGE is enabled in the request, at least one enabled child other than RECHARGE_LOG is
     * required. This is checked before anything is changed, so a refused request leaves the sub as
     * it was.
     */
    private static Object updateSubAccount(StubServer.Ctx c) {
        Store.Account s = ownSub(c);
        if (s == null) return errorList("SUB_ACCOUNT_NOT_FOUND");
        JsonObject in = c.obj();
        JsonArray perms = in.has("permissions") ? in.getAsJsonArray("permissions") : new JsonArray();
        int recharge = store.permIds.get("RECHARGE");
        for (JsonElement e : perms) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsInt() != recharge || !Store.bool(p, "enabled")) continue;
            boolean any = false;
            for (JsonElement k : p.getAsJsonArray("childPermssions")) {
                int id = k.getAsJsonObject().get("id").getAsInt();
                if (id != store.childIds.get("RECHARGE").get("RECHARGE_LOG") && Store.bool(k.getAsJsonObject(), "enabled")) any = true;
            }
            if (!any) return errorList("NO_RECHARGE_PERMISSION");
        }
        setEnabled(s.permissions, perms);
        if (in.has("accountLocked")) s.info.addProperty("accountLocked", Store.bool(in, "accountLocked"));
        // The check uses the stored flag, so saving an already locked sub ends its sessions again.
        if (Store.bool(s.info, "accountLocked")) store.tokens.values().removeIf(id -> id == s.id);
        if (Store.str(in, "accessType") != null) s.info.addProperty("accessType", Store.str(in, "accessType"));
        JsonObject d = in.has("subAccountDetailsDTO") && in.get("subAccountDetailsDTO").isJsonObject()
                ? in.getAsJsonObject("subAccountDetailsDTO") : new JsonObject();
        JsonObject to = s.dto();
        for (String k : new String[]{"subResellerType", "subResellerTypeDuration", "description"})
            if (d.has(k) && !d.get(k).isJsonNull()) to.addProperty(k, Store.str(d, k));
        // The first spelling that has a value wins: purchaselimit "100" beside purchaseLimit "90"
        // stores 100.
        String limit = first(d, "purchaselimit", "purchaseLimitDouble", "purchaseLimit");
        String rem = first(d, "currentRemainingLimit", "currentRemainingDouble", "currentRemaining");
        if (limit != null) to.addProperty("purchaseLimit", Store.parseAmount(limit));
        if (rem != null) to.addProperty("currentRemaining", Store.parseAmount(rem));
        if (d.has("purchaseTotal")) to.addProperty("purchaseTotal", Store.num(d, "purchaseTotal"));
        StubServer.log("sub-account " + s.username() + " updated");
        return null;
    }

    /**
     * Returns the first key whose value Store.str gives as non-null, or null.
     */
    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (Store.str(o, k) != null) return Store.str(o, k);
        return null;
    }

    /**
     * Entries are matched by id at each level, and children are handled recursively. Input ids
     * with no stored match are ignored, and stored entries missing from the input keep their
     * state.
     */
    private static void setEnabled(JsonArray stored, JsonArray in) {
        for (JsonElement e : in) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement s : stored) {
                JsonObject t = s.getAsJsonObject();
                if (t.get("id").getAsInt() != p.get("id").getAsInt()) continue;
                t.addProperty("enabled", Store.bool(p, "enabled"));
                if (p.has("childPermssions")) setEnabled(t.getAsJsonArray("childPermssions"), p.getAsJsonArray("childPermssions"));
            }
        }
    }

    /**
     * ADD moves money from master to sub and DEDUCT moves it back; the source needs at least the
     * amount. Adding 25 charges the sub +25 and the master −25 with one timestamp.
     */
    private static Object updateBalance(StubServer.Ctx c) {
        Store.Account s = ownSub(c);
        if (s == null) return errorList("SUB_ACCOUNT_NOT_FOUND");
        double amount = Store.round(c.num("subResellerChangeAmount"));
        boolean add = "ADD".equals(c.str("changeSubResellerBalanceType"));
        if (amount <= 0 || (!add && !"DEDUCT".equals(c.str("changeSubResellerBalanceType")))) return errorList("INVALID_AMOUNT");
        if (add ? amount > c.user.balance() : amount > s.balance()) return errorList("INSUFFICIENT_BALANCE");
        long now = System.currentTimeMillis();
        store.charge(s, "SUB_ACCOUNT_TRANSFER", add ? amount : -amount, add ? "Added by " + c.user.username() : "Deducted by " + c.user.username(), now);
        store.charge(c.user, "SUB_ACCOUNT_TRANSFER", add ? -amount : amount, (add ? "To " : "From ") + s.username(), now);
        return null;
    }
}
