// Stand-in for the backend's database: in-memory state seeded from seed.json, plus shared helpers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long DAY = 86_400_000L;
    static final SecureRandom RND = new SecureRandom();

    final JsonObject seed;
    final JsonObject settings;
    /** Permission name -> id (Globals.PERMISSIONS_IDS), and parent name -> child name -> id (Globals.CHILD_*). */
    final Map<String, Integer> permIds = new LinkedHashMap<>();
    final Map<String, Map<String, Integer>> childIds = new LinkedHashMap<>();

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Login> logins = new HashMap<>();
    final Map<String, Integer> resetTokens = new HashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> merchants = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<String, JsonObject> methods = new LinkedHashMap<>();
    final List<Txn> txns = new ArrayList<>();
    final List<Charge> charges = new ArrayList<>();
    final List<JsonObject> bankRequests = new ArrayList<>();
    final List<JsonObject> tickets = new ArrayList<>();
    final Map<String, JsonObject> checkouts = new LinkedHashMap<>();
    private long nextTxn = 100_000, nextCharge = 1;

    static final class Account {
        int id;
        Integer parentId;
        String password, type;
        boolean sms, mustChange;
        long lastLogin, prevLogin, periodStart;
        JsonObject info;
        JsonArray permissions = new JsonArray();
        List<JsonObject> topMerchants = new ArrayList<>();
        List<JsonObject> savedAccounts = new ArrayList<>();

        boolean isSub() { return parentId != null; }
        String username() { return str(info, "username"); }
        double balance() { return num(info, "balance"); }
        void balance(double v) { info.addProperty("balance", round(v)); }
        JsonObject dto() {
            if (!info.has("subAccountDetailsDTO")) info.add("subAccountDetailsDTO", new JsonObject());
            return info.getAsJsonObject("subAccountDetailsDTO");
        }
    }

    static final class Login {
        String token, smsCode;
        int accountId, wrong, resendLeft;
        long smsSentAt, lockedUntil;
        boolean verified;
    }

    static final class Product {
        int id, merchantId, categoryId;
        double price, vatPct, rrp, subPrice;
        JsonObject d;
        Deque<String[]> stock = new ArrayDeque<>();
    }

    /** One sold card. Amounts are per card; cost = reseller price, sub = sub-account price. */
    static final class Txn {
        long id;
        String ref, channel = "POS";
        long time;
        int accountId, masterId, printed;
        Product p;
        String[] code;
        double cost, vat, rrp, sub, subVat, paid, balanceAfter, subBalanceAfter;
    }

    static final class Charge {
        long id, time;
        int accountId;
        String method;
        double amount, balanceAfter;
        String reason = "";
    }

    Store() {
        try (InputStreamReader r = new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json not on the class path", e);
        }
        settings = seed.getAsJsonObject("settings");
        JsonObject ids = seed.getAsJsonObject("permissionIds");
        for (Map.Entry<String, JsonElement> e : ids.getAsJsonObject("parents").entrySet())
            permIds.put(e.getKey(), e.getValue().getAsInt());
        for (Map.Entry<String, JsonElement> e : ids.getAsJsonObject("children").entrySet()) {
            Map<String, Integer> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet())
                m.put(c.getKey(), c.getValue().getAsInt());
            childIds.put(e.getKey(), m);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) loadAccount(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("merchants")) merchants.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("products")) loadProduct(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("chargingMethods"))
            methods.put(str(e.getAsJsonObject(), "chargingMCode"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("bankRequests")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("time", System.currentTimeMillis() - (long) (b.remove("daysAgo").getAsDouble() * DAY));
            b.addProperty("accountId", byUsername(b.remove("account").getAsString()).id);
            b.addProperty("transferDate", fmt(b.get("time").getAsLong() - DAY, "yyyy-MM-dd", null));
            bankRequests.add(b);
        }
        List<JsonObject> history = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("history")) history.add(e.getAsJsonObject());
        history.sort((x, y) -> Double.compare(num(y, "daysAgo"), num(x, "daysAgo")));
        for (JsonObject h : history) replay(h);
        for (Account a : accounts.values()) {
            if (!"PERIODICAL_LIMIT".equals(str(a.dto(), "subResellerType"))) continue;
            a.periodStart = periodStart(str(a.dto(), "subResellerTypeDuration"));
            double used = 0;
            for (Txn t : txns) if (t.accountId == a.id && t.time >= a.periodStart) used += t.paid;
            a.dto().addProperty("purchaseTotal", round(used));
            a.dto().addProperty("currentRemaining", round(num(a.dto(), "purchaseLimit") - used));
        }
    }

    private static int id(JsonElement e) { return e.getAsJsonObject().get("id").getAsInt(); }

    private void loadAccount(JsonObject s) {
        Account a = new Account();
        a.info = s.getAsJsonObject("info").deepCopy();
        a.id = a.info.get("id").getAsInt();
        a.password = str(s, "password");
        a.type = str(s, "accountType");
        a.sms = bool(s, "sms");
        a.mustChange = bool(s, "mustChangePassword");
        a.parentId = s.has("parentId") ? s.get("parentId").getAsInt() : null;
        a.lastLogin = s.has("lastLoginDaysAgo")
                ? System.currentTimeMillis() - s.get("lastLoginDaysAgo").getAsLong() * DAY : 0;
        a.periodStart = System.currentTimeMillis();
        List<String> on = new ArrayList<>();
        for (JsonElement p : s.getAsJsonArray("permissions")) on.add(p.getAsString());
        boolean all = on.contains("ALL");
        int order = 1;
        for (Map.Entry<String, Integer> p : permIds.entrySet()) {
            JsonObject perm = permission(p.getValue(), p.getKey(), order++, all || on.contains(p.getKey()));
            Map<String, Integer> kids = childIds.get(p.getKey());
            if (kids != null) {
                int o = 1;
                for (Map.Entry<String, Integer> k : kids.entrySet())
                    perm.getAsJsonArray("childPermssions").add(permission(k.getValue(), k.getKey(), o++,
                            all || on.contains(p.getKey() + "/" + k.getKey())));
            }
            a.permissions.add(perm);
        }
        if (s.has("topMerchants")) for (JsonElement t : s.getAsJsonArray("topMerchants")) a.topMerchants.add(t.getAsJsonObject());
        if (s.has("savedAccounts")) for (JsonElement t : s.getAsJsonArray("savedAccounts")) a.savedAccounts.add(t.getAsJsonObject());
        accounts.put(a.id, a);
    }

    private static JsonObject permission(int id, String key, int order, boolean enabled) {
        JsonObject p = new JsonObject();
        String name = key.charAt(0) + key.substring(1).toLowerCase(Locale.ROOT).replace('_', ' ');
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("nameAr", name);
        p.addProperty("description", name);
        p.addProperty("orderId", order);
        p.addProperty("enabled", enabled);
        p.add("childPermssions", new JsonArray());
        return p;
    }

    private void loadProduct(JsonObject s) {
        Product p = new Product();
        p.d = s;
        p.id = s.get("id").getAsInt();
        p.merchantId = s.get("merchantId").getAsInt();
        p.categoryId = merchants.get(p.merchantId).get("categoryId").getAsInt();
        p.price = num(s, "price");
        p.vatPct = num(s, "vatPercentage");
        p.rrp = num(s, "recommendedRetailPrice");
        p.subPrice = num(s, "subResellerPrice");
        int n = s.get("stock").getAsInt();
        for (int i = 1; i <= n; i++) {
            String serial = String.format(Locale.ROOT, "%d%06d", 7000 + p.id, i);
            String secret = String.format(Locale.ROOT, "%04d-%04d-%04d-%04d", RND.nextInt(10000),
                    RND.nextInt(10000), RND.nextInt(10000), RND.nextInt(10000));
            boolean cred = "CREDENTIAL".equals(str(s, "productType"));
            p.stock.add(new String[]{serial, secret, cred ? "user" + serial : "",
                    cred ? "pw" + secret.substring(0, 4) : "", fmt(System.currentTimeMillis() + 365 * DAY, "dd/MM/yyyy", null)});
        }
        products.put(p.id, p);
    }

    /** Seeded history goes through the same purchase and charge code as live calls. */
    private void replay(JsonObject h) {
        long time = System.currentTimeMillis() - (long) (num(h, "daysAgo") * DAY);
        Account a = byUsername(str(h, "account"));
        if (h.has("charge")) {
            charge(a, str(h, "charge"), num(h, "amount"), str(h, "reason"), time);
        } else {
            Product p = products.get(h.get("productId").getAsInt());
            for (int i = 0; i < h.get("qty").getAsInt(); i++) sell(a, p, time, h.has("channel") ? str(h, "channel") : "POS");
        }
    }

    Account byUsername(String u) {
        if (u == null) return null;
        for (Account a : accounts.values())
            if (u.equalsIgnoreCase(a.username()) || u.equalsIgnoreCase(str(a.info, "email"))) return a;
        return null;
    }

    Account master(Account a) { return a.isSub() ? accounts.get(a.parentId) : a; }

    boolean balanceType(Account a) { return "BALANCE".equals(str(master(a).info, "resellerType")); }

    List<Account> subsOf(Account m) {
        List<Account> l = new ArrayList<>();
        for (Account a : accounts.values()) if (a.parentId != null && a.parentId == m.id) l.add(a);
        return l;
    }

    // ---- permissions ----

    JsonObject perm(Account a, String name) {
        Integer id = permIds.get(name);
        for (JsonElement e : a.permissions)
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** Masters may do everything; sub-accounts need the enabled permission (and child, when given). */
    boolean can(Account a, String name) {
        if (!a.isSub()) return true;
        JsonObject p = perm(a, name);
        return p != null && bool(p, "enabled");
    }

    boolean can(Account a, String name, String child) {
        if (!a.isSub()) return true;
        if (!can(a, name)) return false;
        int id = childIds.get(name).get(child);
        for (JsonElement e : perm(a, name).getAsJsonArray("childPermssions"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return bool(e.getAsJsonObject(), "enabled");
        return false;
    }

    // ---- money ----

    /** The limit of a LIMIT / PERIODICAL_LIMIT sub-account, restarted when its period has passed. */
    void rollPeriod(Account a) {
        JsonObject d = a.dto();
        if (!"PERIODICAL_LIMIT".equals(str(d, "subResellerType"))) return;
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(a.periodStart);
        String dur = str(d, "subResellerTypeDuration");
        start.add("MONTHLY".equals(dur) ? Calendar.MONTH : Calendar.DAY_OF_MONTH, "WEEKLY".equals(dur) ? 7 : 1);
        if (System.currentTimeMillis() >= start.getTimeInMillis()) {
            a.periodStart = periodStart(dur);
            d.addProperty("currentRemaining", num(d, "purchaseLimit"));
            d.addProperty("purchaseTotal", 0.0);
        }
    }

    /** Start of the current DAILY / WEEKLY (from today) / MONTHLY limit period. */
    static long periodStart(String duration) {
        long today = startOfDay(System.currentTimeMillis(), null);
        return "MONTHLY".equals(duration) ? period("CURRENT_MONTH", null)[0] : today;
    }

    /** Sells one card of p to a: takes a code, debits the paying balance and the limit, logs it. */
    Txn sell(Account a, Product p, long time, String channel) {
        Account m = master(a);
        Txn t = new Txn();
        t.id = nextTxn++;
        t.ref = "TR" + t.id;
        t.time = time;
        t.channel = channel;
        t.accountId = a.id;
        t.masterId = m.id;
        t.p = p;
        t.code = p.stock.poll();
        t.cost = p.price;
        t.vat = round(p.price * p.vatPct / 100);
        t.rrp = p.rrp;
        t.sub = a.isSub() ? p.subPrice : p.price;
        t.subVat = round(t.sub * p.vatPct / 100);
        double paid = t.paid = paidPerCard(a, p);
        if (a.isSub() && balanceType(a)) a.balance(a.balance() - paid);
        else m.balance(m.balance() - paid);
        if (a.isSub() && !"NO_LIMIT".equals(str(a.dto(), "subResellerType"))) {
            JsonObject d = a.dto();
            d.addProperty("currentRemaining", round(num(d, "currentRemaining") - paid));
            d.addProperty("purchaseTotal", round(num(d, "purchaseTotal") + paid));
        }
        t.balanceAfter = m.balance();
        t.subBalanceAfter = a.balance();
        txns.add(t);
        return t;
    }

    /** What one card costs the buyer, VAT included: the sub-account price for sub-accounts of a BALANCE reseller. */
    double paidPerCard(Account a, Product p) {
        double unit = a.isSub() && balanceType(a) ? p.subPrice : p.price;
        return round(unit + round(unit * p.vatPct / 100));
    }

    Charge charge(Account a, String method, double amount, String reason, long time) {
        Charge c = new Charge();
        c.id = nextCharge++;
        c.time = time;
        c.accountId = a.id;
        c.method = method;
        c.amount = amount;
        c.reason = reason == null ? "" : reason;
        a.balance(a.balance() + amount);
        c.balanceAfter = a.balance();
        charges.add(c);
        return c;
    }

    // ---- helpers ----

    static String token() {
        byte[] b = new byte[20];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.isEmpty() ? 0 : parseAmount(s);
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Amounts typed in the app may carry Arabic-Indic digits, separators or a currency. */
    static double parseAmount(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch >= '\u0660' && ch <= '\u0669') b.append((char) ('0' + ch - '\u0660'));
            else if (ch >= '\u06F0' && ch <= '\u06F9') b.append((char) ('0' + ch - '\u06F0'));
            else if (ch == '\u066B') b.append('.');
            else if (Character.isDigit(ch) || ch == '.' || ch == '-') b.append(ch);
        }
        try {
            return Double.parseDouble(b.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String f2(double v) { return String.format(Locale.ENGLISH, "%.2f", v); }

    /** Log rows use DateUtils.LOG_FORMAT; request dates arrive in its API_FORMAT or TRANSFER_FORMAT. */
    static final String LOG = "dd/MM/yyyy hh:mm a";

    static String fmt(long t, String pattern, TimeZone tz) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (tz != null) f.setTimeZone(tz);
        return f.format(t);
    }

    static Long parseDate(String s, TimeZone tz) {
        if (s == null || s.isEmpty()) return null;
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", LOG}) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.ENGLISH);
            if (tz != null) f.setTimeZone(tz);
            try {
                return f.parse(s).getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** [from, to) of a Globals.DATE period, or null for "any time". */
    static long[] period(String p, TimeZone tz) {
        if (p == null || p.isEmpty()) return null;
        Calendar c = Calendar.getInstance(tz == null ? TimeZone.getDefault() : tz);
        long now = c.getTimeInMillis() + 1;
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        switch (p) {
            case "TODAY": return new long[]{today, now};
            case "YESTERDAY": return new long[]{today - DAY, today};
            case "LAST_SEVEN_DAYS": return new long[]{today - 6 * DAY, now};
            case "CURRENT_MONTH":
                c.set(Calendar.DAY_OF_MONTH, 1);
                return new long[]{c.getTimeInMillis(), now};
            case "LAST_MONTH":
                c.set(Calendar.DAY_OF_MONTH, 1);
                long end = c.getTimeInMillis();
                c.add(Calendar.MONTH, -1);
                return new long[]{c.getTimeInMillis(), end};
            default: return null;
        }
    }

    static long startOfDay(long t, TimeZone tz) {
        Calendar c = Calendar.getInstance(tz == null ? TimeZone.getDefault() : tz);
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 1-based pages; a page size of 0 or less means everything. */
    static <T> List<T> page(List<T> l, int number, int size) {
        if (size <= 0) return l;
        int from = Math.max(0, (Math.max(1, number) - 1) * size);
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + size));
    }
}
