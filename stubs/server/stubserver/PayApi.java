// Stand-in for the backend's charging-methods/ (card and PayPal checkouts, never paid here) and
// bank-transfer/ calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.errorList;
import static stubserver.StubServer.errors;
import static stubserver.StubServer.store;

/**
 * Serves the charging-method and bank-transfer routes from the shared in-memory store. Charging
 * methods are filtered by the caller's RECHARGE child permission through CHILD. Fees are a
 * percentage plus a fixed fee, rounded: for example, 2.5% and 1 on 100 gives 3.5. A checkout is
 * stored only after the permission check and the settings' per-request and per-day limits pass;
 * get-payment-status reports a stored checkout as NOT_PAID. Bank transfer requests must name a
 * seeded account and are stored as pending. requests() returns the caller's requests newest first,
 * paged unless exported.
 */
final class PayApi {
    /** RECHARGE child permission for each charging code. */
    private static final String[][] CHILD = {{"BANK_TRANSFER", "BANK"}, {"MADA", "MADA"}, {"CREDIT_CARD", "CREDIT"},
            {"AMEX", "AMEX"}, {"PAYPAL", "PAYPAL"}};

    static void register() {
        StubServer.route("charging-methods/get-charging-methods", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : store.methods.values())
                if (allowed(c.user, Store.str(m, "chargingMCode"))) a.add(method(c, m));
            return a;
        });
        StubServer.route("charging-methods/get-paypal-denomenations", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("payPalDenominations")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("logo", c.url(Store.str(d, "logo")));
                a.add(d);
            }
            return a;
        });
        StubServer.route("charging-methods/get-amount", c -> {
            double amount = c.num("chargeAmount"), fees = fees(c, amount);
            JsonObject r = errors();
            r.addProperty("amountAfterFees", Store.round(amount - fees));
            r.addProperty("feesAmount", fees);
            return r;
        });
        StubServer.route("charging-methods/get-paypal-amount", c -> {
            JsonObject d = denomination(c);
            JsonObject r = d == null ? new JsonObject() : d.deepCopy();
            if (d != null) r.addProperty("logo", c.url(Store.str(d, "logo")));
            double amount = d == null ? c.num("chargeAmount") : Store.num(d, "amount");
            r.addProperty("amount", Store.round(amount - fees(c, amount)));
            return r;
        });
        StubServer.route("charging-methods/get-checkout-id", PayApi::checkout);
        StubServer.route("charging-methods/get-payment-status", c -> {
            JsonObject co = store.checkouts.get(c.str("checkoutId"));
            JsonObject r = new JsonObject();
            r.addProperty("body", co == null ? "CHECKOUT_NOT_FOUND" : "NOT_PAID");
            r.addProperty("statusCodeValue", 200);
            r.addProperty("statusCode", "OK");
            return r;
        });

        StubServer.route("bank-transfer/list-onecard-accounts-countries", c -> countries(c, "oneCard"));
        StubServer.route("bank-transfer/list-sender-countries", c -> countries(c, "sender"));
        StubServer.route("bank-transfer/list-onecard-accounts-by-country", c -> {
            int country = countryId(c);
            JsonObject r = errors();
            JsonArray a = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("oneCardAccounts")) {
                JsonObject acc = e.getAsJsonObject();
                if (acc.get("countryId").getAsInt() != country) continue;
                JsonObject o = acc.deepCopy();
                o.addProperty("bankName", c.name(acc));
                o.addProperty("oneCardBankLogoPath", c.url(Store.str(acc, "oneCardBankLogoPath")));
                a.add(o);
            }
            r.add("accounts", a);
            return r;
        });
        StubServer.route("bank-transfer/list-sender-banks-by-country/{id}", c -> {
            JsonObject r = errors();
            JsonArray a = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("banks"))
                if (e.getAsJsonObject().get("countryId").getAsInt() == c.param(0)) a.add(lookup(c, e.getAsJsonObject()));
            r.add("lookupList", a);
            if (a.size() > 0) r.add("selectedId", a.get(0).getAsJsonObject().get("id"));
            return r;
        });
        StubServer.route("bank-transfer/list-saved-accounts", c -> {
            JsonObject r = errors();
            JsonArray a = new JsonArray();
            for (JsonObject s : c.user.savedAccounts) a.add(saved(c, s));
            r.add("savedAccounts", a);
            return r;
        });
        StubServer.route("bank-transfer/save-or-update-bank-account", c -> {
            JsonObject in = c.obj();
            String number = Store.str(in, "bankAccountNumber");
            // A bank typed under "Other" has no fromBankId, only its name.
            if (number == null) return error("BANK_ACCOUNT_NOT_FOUND");
            c.user.savedAccounts.removeIf(s -> number.equals(Store.str(s, "bankAccountNumber")));
            JsonObject s = new JsonObject();
            for (String k : new String[]{"fromBankId", "fromCountryId", "senderName", "bankAccountNumber", "resellerBankName", "resellerBankNameAr"})
                s.addProperty(k, Store.str(in, k));
            c.user.savedAccounts.add(s);
            return null;
        });
        StubServer.route("bank-transfer/delete-saved-account", c -> {
            String bank = c.str("fromBankId"), number = c.str("bankAccountNumber");
            boolean gone = c.user.savedAccounts.removeIf(s -> String.valueOf(number).equals(Store.str(s, "bankAccountNumber"))
                    && (bank == null || bank.equals(Store.str(s, "fromBankId"))));
            return gone ? null : error("BANK_ACCOUNT_NOT_FOUND");
        });
        StubServer.route("bank-transfer/calculate-recharge-amount", c -> {
            double amount = c.num("transferAmount");
            return Store.round(amount - fees(store.methods.get("BANK_TRANSFER"), amount));
        });
        StubServer.route("bank-transfer/place-bank-transfer-request", PayApi::placeRequest);
        StubServer.route("bank-transfer/search-bank-transfer-requests", c -> requests(c, false));
        StubServer.route("bank-transfer/export-bank-transfer-requests", c -> requests(c, true));
    }

    private static JsonObject error(String code) { return errorList(code).get(0).getAsJsonObject(); }

    private static boolean allowed(Store.Account a, String code) {
        for (String[] x : CHILD) if (x[0].equals(code)) return store.can(a, "RECHARGE", x[1]);
        return false;
    }

    private static JsonObject method(StubServer.Ctx c, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("name", c.name(m));
        o.addProperty("logo", c.url(Store.str(m, "logo")));
        return o;
    }

    private static double fees(JsonObject m, double amount) {
        return m == null ? 0 : Store.round(amount * Store.num(m, "feesPercentage") / 100 + Store.num(m, "fixedFees"));
    }

    private static double fees(StubServer.Ctx c, double amount) {
        JsonElement dto = c.obj().get("chargingMethodDTO");
        String code = dto != null && dto.isJsonObject() ? Store.str(dto.getAsJsonObject(), "chargingMCode") : null;
        return fees(code == null ? null : store.methods.get(code), amount);
    }

    private static JsonObject denomination(StubServer.Ctx c) {
        JsonElement d = c.obj().get("payPalDenominationDto");
        if (d == null || !d.isJsonObject()) return null;
        for (JsonElement e : store.seed.getAsJsonArray("payPalDenominations"))
            if (e.getAsJsonObject().get("id").getAsInt() == Store.num(d.getAsJsonObject(), "id")) return e.getAsJsonObject();
        return null;
    }

    private static Object checkout(StubServer.Ctx c) {
        JsonElement dto = c.obj().get("chargingMethodDTO");
        String code = dto != null && dto.isJsonObject() ? Store.str(dto.getAsJsonObject(), "chargingMCode") : null;
        JsonObject r = errors();
        if (code == null || !store.methods.containsKey(code) || !allowed(c.user, code)) {
            r.add("errors", errorList("NO_RECHARGE_PERMISSION"));
            return r;
        }
        JsonObject d = denomination(c);
        double amount = "PAYPAL".equals(code) && d != null ? Store.num(d, "amount") : c.num("chargeAmount");
        String limit = limit(c.user, code, amount);
        if (limit != null) {
            r.add("errors", errorList(limit));
            return r;
        }
        JsonObject co = new JsonObject();
        String id = Store.token().substring(0, 32).toUpperCase(Locale.ROOT) + ".stub-checkout";
        co.addProperty("id", id);
        co.addProperty("accountId", c.user.id);
        co.addProperty("method", code);
        co.addProperty("amount", amount);
        co.addProperty("time", System.currentTimeMillis());
        store.checkouts.put(id, co);
        StubServer.log("checkout " + id + " for " + code + " " + Store.f2(amount) + " by " + c.user.username() + " (never paid)");
        r.addProperty("checkOutId", id);
        return r;
    }

    /** The min/max per request and per-day count/total limits of the settings; null when within them. */
    private static String limit(Store.Account a, String code, double amount) {
        String min = code + "_MINIMUM_AMOUNT_PER_REQUEST", max = code + "_MAXIMUM_AMOUNT_PER_REQUEST";
        if (store.settings.has(min) && amount < Store.num(store.settings, min)) return "MIN_AMOUNT_PER_REQUESTS";
        if (store.settings.has(max) && amount > Store.num(store.settings, max)) return "MAX_AMOUNT_PER_REQUESTS";
        long today = Store.startOfDay(System.currentTimeMillis(), null);
        int count = 0;
        double total = amount;
        for (JsonObject co : store.checkouts.values())
            if (co.get("accountId").getAsInt() == a.id && code.equals(Store.str(co, "method")) && co.get("time").getAsLong() >= today) {
                count++;
                total += Store.num(co, "amount");
            }
        if (count >= Store.num(store.settings, code + "_NUMBER_OF_REQUESTS_PER_DAY")) return "NUMBER_OF_REQUESTS_PER_DAY";
        if (total > Store.num(store.settings, code + "_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY")) return "TOTAL_AMOUNT_OF_REQUESTS_PER_DAY";
        return null;
    }

    // ---- bank transfer ----

    private static JsonObject lookup(StubServer.Ctx c, JsonObject o) {
        JsonObject r = new JsonObject();
        r.add("id", o.get("id"));
        r.addProperty("currentName", c.name(o));
        r.addProperty("nameEn", Store.str(o, "nameEn"));
        r.addProperty("nameAr", Store.str(o, "nameAr"));
        return r;
    }

    private static Object countries(StubServer.Ctx c, String flag) {
        JsonObject r = errors();
        JsonArray a = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("countries"))
            if (Store.bool(e.getAsJsonObject(), flag)) a.add(lookup(c, e.getAsJsonObject()));
        r.add("lookupList", a);
        r.add("selectedId", store.seed.get("defaultCountryId"));
        return r;
    }

    /** RequestOneCardAccountsBody: the country id under whichever key the model uses. */
    private static int countryId(StubServer.Ctx c) {
        for (String k : new String[]{"countryId", "id", "country"}) if (c.id(k) != null) return c.id(k);
        return store.seed.get("defaultCountryId").getAsInt();
    }

    private static JsonObject bank(String id) {
        for (JsonElement e : store.seed.getAsJsonArray("banks"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject saved(StubServer.Ctx c, JsonObject s) {
        JsonObject o = s.deepCopy();
        JsonObject bank = bank(Store.str(s, "fromBankId"));
        String country = Store.str(s, "fromCountryId");
        o.addProperty("isSelected", false);
        o.addProperty("bankAccount", Store.str(s, "bankAccountNumber"));
        o.addProperty("bankName", bank != null ? c.name(bank) : Store.str(s, c.ar && Store.str(s, "resellerBankNameAr") != null ? "resellerBankNameAr" : "resellerBankName"));
        if (bank != null) o.add("intBankId", bank.get("id"));
        if (country != null) {
            o.addProperty("intCountryId", (int) Store.parseAmount(country));
            for (JsonElement e : store.seed.getAsJsonArray("countries"))
                if (e.getAsJsonObject().get("id").getAsString().equals(country)) o.addProperty("countryName", c.name(e.getAsJsonObject()));
        }
        return o;
    }

    private static Object placeRequest(StubServer.Ctx c) {
        if (!store.can(c.user, "RECHARGE", "BANK")) return errorList("USER_DID_NOT_HAS_PERMISSION");
        double amount = Store.round(c.num("transferAmount"));
        if (amount < Store.num(store.settings, "BANK_TRANSFER_MINIMUM_AMOUNT_PER_REQUEST"))
            return errorList("CHARGING_BANK_TRANSFER_AMOUNT_LESS_THAN_MIN_AMOUNT");
        if (amount > Store.num(store.settings, "BANK_TRANSFER_MAXIMUM_AMOUNT_PER_REQUEST"))
            return errorList("CHARGING_BANK_TRANSFER_AMOUNT_GREATER_THAN_MAX_AMOUNT");
        long today = Store.startOfDay(System.currentTimeMillis(), null);
        int count = 0;
        double total = amount;
        for (JsonObject b : store.bankRequests)
            if (b.get("accountId").getAsInt() == c.user.id && b.get("time").getAsLong() >= today) {
                count++;
                total += Store.num(b, "amount");
            }
        if (count >= Store.num(store.settings, "BANK_TRANSFER_NUMBER_OF_REQUESTS_PER_DAY")) return errorList("EXCEEDED_MAXIMUM_NUMBER_OF_REQUESTS");
        if (total > Store.num(store.settings, "BANK_TRANSFER_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY")) return errorList("CHARGING_BANK_TRANSFER_AMOUNT_PER_DAY");
        JsonObject acc = null;
        for (JsonElement e : store.seed.getAsJsonArray("oneCardAccounts"))
            if (e.getAsJsonObject().get("oneCardBankAccountId").getAsString().equals(c.str("oneCardBankAccountId"))) acc = e.getAsJsonObject();
        if (acc == null) return errorList("BANK_ACCOUNT_NOT_FOUND");
        JsonObject b = new JsonObject();
        b.addProperty("id", store.bankRequests.size() + 1);
        b.addProperty("accountId", c.user.id);
        b.addProperty("time", System.currentTimeMillis());
        b.addProperty("amount", amount);
        b.addProperty("transferDate", c.str("transferDate"));
        b.addProperty("transferPersonName", c.str("senderName"));
        b.addProperty("bankNameEn", Store.str(acc, "nameEn"));
        b.addProperty("bankNameAr", Store.str(acc, "nameAr"));
        b.addProperty("refNumber", c.str("refNumber"));
        b.addProperty("status", "pending");
        for (String k : new String[]{"fromBankId", "fromCountryId", "otherBankName", "bankAccountNumber", "oneCardBankAccountId"})
            b.addProperty(k, c.str(k));
        store.bankRequests.add(b);
        StubServer.log("bank transfer request of " + Store.f2(amount) + " by " + c.user.username() + " is pending");
        return null;
    }

    /** Search, export and the home widget; errors stay absent on success. */
    static Object requests(StubServer.Ctx c, boolean export) {
        if (!store.can(c.user, "RECHARGE", "BANK")) return errors("USER_DID_NOT_HAS_PERMISSION");
        String status = c.str("requestStatus");
        Long from = Store.parseDate(c.str("dateFrom"), c.tz), to = Store.parseDate(c.str("dateTo"), c.tz);
        if (to != null && c.str("dateTo").length() <= 10) to += Store.DAY - 1;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : store.bankRequests) {
            long t = b.get("time").getAsLong();
            if (b.get("accountId").getAsInt() != c.user.id || from != null && t < from || to != null && t > to) continue;
            if (status == null || "all".equalsIgnoreCase(status) || status.equalsIgnoreCase(Store.str(b, "status"))) l.add(b);
        }
        l.sort(Comparator.comparingLong((JsonObject b) -> b.get("time").getAsLong()).reversed());
        JsonObject r = new JsonObject();
        r.addProperty("requestTotalCount", l.size());
        if (!export) l = Store.page(l, c.intOr("pageNumber", 1), c.intOr("pageSize", 10));
        JsonArray a = new JsonArray();
        for (JsonObject b : l) {
            JsonObject o = new JsonObject();
            o.addProperty("creationDate", Store.fmt(b.get("time").getAsLong(), Store.LOG, c.tz));
            o.addProperty("transferPersonName", Store.str(b, "transferPersonName"));
            o.addProperty("currentBankName", Store.str(b, c.ar ? "bankNameAr" : "bankNameEn"));
            o.addProperty("amount", Store.num(b, "amount"));
            o.addProperty("transferDate", Store.str(b, "transferDate"));
            o.addProperty("status", Store.str(b, "status"));
            o.addProperty("rejectionReason", Store.str(b, "rejectionReason"));
            a.add(o);
        }
        r.add("requestsLogs", a);
        return r;
    }
}
