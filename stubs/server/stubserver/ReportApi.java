// Stand-in for the backend's transaction-log/, sales-report/, reseller-home/ and charging-log/ calls,
// all computed from the sales and charges held in Store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.errorList;
import static stubserver.StubServer.errors;
import static stubserver.StubServer.store;

/**
 * Serves the transaction-log, sales-report, reseller-home and charging-log routes, each computed
 * on request from store.txns and store.charges with no state of its own. Lists filter by
 * permission, account scope and date range, where a bare-day dateTo covers that whole day. Results
 * are sorted newest first and paged unless exported. The sales report groups sales by account and
 * product and orders the groups by their shown total. The home routes use week() to build six
 * earlier days plus today from daily sums, and they refuse sub accounts.
 */
final class ReportApi {

    static void register() {
        StubServer.route("transaction-log/list-transaction-log", c -> transactionLog(c, false));
        StubServer.route("transaction-log/export-transaction-log", c -> transactionLog(c, true));
        StubServer.route("transaction-log/list-sub-accounts", ReportApi::userNames);
        StubServer.route("sales-report/list-sub-accounts", ReportApi::userNames);
        StubServer.route("sales-report/generate-sales-report", c -> c.bool("forTopSelling") ? topSelling(c) : salesReport(c, false));
        StubServer.route("sales-report/export-sales-report", c -> salesReport(c, true));
        StubServer.route("reseller-home/list-daily-sales", ReportApi::dailySales);
        StubServer.route("reseller-home/list-daily-recharge", ReportApi::dailyRecharge);
        StubServer.route("reseller-home/list-sub-accounts-by-sales", ReportApi::subAccountsBySales);
        StubServer.route("reseller-home/bank-transfer-requests", c -> PayApi.requests(c, false));
        StubServer.route("charging-log/get-charging-log-methods", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("chargeTypes")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("name", c.name(t));
                o.addProperty("discriminatorValue", Store.str(t, "discriminatorValue"));
                a.add(o);
            }
            return a;
        });
        StubServer.route("charging-log/get-charging-log", c -> chargingLog(c, false));
        StubServer.route("charging-log/export-charging-log", c -> chargingLog(c, true));
    }

    private static Object userNames(StubServer.Ctx c) {
        JsonArray a = new JsonArray();
        for (Store.Account s : store.subsOf(store.master(c.user))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("fullName", Store.str(s.info, "fullName"));
            o.addProperty("userName", s.username());
            a.add(o);
        }
        return a;
    }

    private static boolean inRange(long t, Long from, Long to) {
        return (from == null || t >= from) && (to == null || t <= to);
    }

    /** dateTo given as a bare day covers that whole day. */
    private static Long dateTo(StubServer.Ctx c, String k) {
        Long t = Store.parseDate(c.str(k), c.tz);
        if (t != null && c.str(k).length() <= 10) t += Store.DAY - 1;
        return t;
    }

    // ---- transaction log ----

    private static Object transactionLog(StubServer.Ctx c, boolean export) {
        JsonObject r = errors();
        if (!store.can(c.user, "VIEW_TRANSACTION_LOG")) {
            r.add("errors", errorList("NO_PERMISSION_FOR_TRANSACTION_LOG"));
            r.addProperty("totalElementsCount", 0);
            r.add("transactionLogList", new JsonArray());
            return r;
        }
        Integer sub = c.id("subAccountId");
        String printed = c.str("isPrinted"), secret = c.str("productSecret"), serial = c.str("productSerial"), channel = c.str("channel");
        Long from = Store.parseDate(c.str("dateFrom"), c.tz), to = dateTo(c, "dateTo");
        List<Store.Txn> l = new ArrayList<>();
        for (Store.Txn t : store.txns) {
            if (!ShopApi.visible(c.user, t) || sub != null && t.accountId != sub || !inRange(t.time, from, to)) continue;
            if (printed != null && (t.printed > 0) != Boolean.parseBoolean(printed)) continue;
            if (secret != null && !t.code[1].contains(secret) || serial != null && !t.code[0].contains(serial)) continue;
            if (channel != null && !channel.equals(t.channel)) continue;
            l.add(t);
        }
        l.sort(Comparator.comparingLong((Store.Txn t) -> t.time).thenComparingLong(t -> t.id).reversed());
        r.addProperty("totalElementsCount", l.size());
        if (!export) l = Store.page(l, c.intOr("pageNumber", 1), c.intOr("pageSize", 10));
        JsonArray a = new JsonArray();
        for (Store.Txn t : l) a.add(logRow(c, t));
        r.add("transactionLogList", a);
        return r;
    }

    private static JsonObject logRow(StubServer.Ctx c, Store.Txn t) {
        JsonObject o = new JsonObject();
        JsonObject m = store.merchants.get(t.p.merchantId);
        Store.Account buyer = store.accounts.get(t.accountId);
        double total = t.cost + t.vat, subTotal = t.sub + t.subVat, rrpVat = Store.round(t.rrp * t.p.vatPct / 100);
        o.addProperty("date", Store.fmt(t.time, Store.LOG, c.tz));
        o.addProperty("transactionId", String.valueOf(t.id));
        o.addProperty("transactionRefNumber", t.ref);
        o.addProperty("productName", c.name(t.p.d));
        o.addProperty("productType", Store.str(t.p.d, "productType"));
        o.addProperty("merchant", c.name(m));
        o.addProperty("merchantLogo", c.url(Store.str(m, "logoPath")));
        o.addProperty("productSerial", t.code[0]);
        o.addProperty("productSecret", t.code[1]);
        o.addProperty("productUserName", t.code[2]);
        o.addProperty("itemExpirationDate", t.code[4]);
        JsonObject titles = new JsonObject();
        ShopApi.titles(titles, t.p.d, c.ar);
        for (String[] k : new String[][]{{"serialTitle", "productSerialTitle"}, {"productSecretTitle", "productSecretTitle"},
                {"productUsernameTitle", "productUserNameTitle"}})
            for (String suffix : new String[]{"", "En", "Ar"}) o.add(k[1] + suffix, titles.get(k[0] + suffix));
        o.addProperty("printCounter", t.printed);
        o.addProperty("channelCode", t.channel);
        o.addProperty("subAccount", buyer.username());
        o.addProperty("cancelled", false);
        o.addProperty("isItunesMerchant", Store.bool(m, "isItunesMerchant"));
        o.addProperty("showBarCode", Store.bool(t.p.d, "showBarCode"));
        o.addProperty("skuBarcode", Store.str(t.p.d, "skuCode"));
        o.addProperty("showSkuBarcode", Store.str(t.p.d, "skuCode") != null);
        String en = Store.str(m, "receiptDetailsEn"), arabic = Store.str(m, "receiptDetailsAr");
        o.addProperty("enableReceiptDetails", en != null);
        o.addProperty("details", (c.ar ? arabic : en) == null ? "" : c.ar ? arabic : en);
        o.addProperty("detailsEn", en == null ? "" : en);
        o.addProperty("detailsAr", arabic == null ? "" : arabic);
        o.addProperty("price", t.cost);
        o.addProperty("vatAmount", t.vat);
        o.addProperty("totalPrice", Store.round(total));
        o.addProperty("balanceAfter", t.balanceAfter);
        o.addProperty("recommendedRetailPrice", t.rrp);
        o.addProperty("recommendedRetailPriceAfterVAT", Store.round(t.rrp + rrpVat));
        o.addProperty("expectedProfit", Store.round(t.rrp + rrpVat - total));
        o.addProperty("subTransactionPrice", t.sub);
        o.addProperty("subTransactionVatValue", t.subVat);
        o.addProperty("subTransactionAmount", Store.round(subTotal));
        o.addProperty("subTransactionBalanceAfter", t.subBalanceAfter);
        o.addProperty("subTransactionActualProfit", Store.round(subTotal - total));
        o.addProperty("subTransactionExpectedProfit", Store.round(t.rrp + rrpVat - subTotal));
        return o;
    }

    // ---- sales report ----

    /** The sales a report covers: the caller's scope, then the request's filters and period. */
    private static List<Store.Txn> reportTxns(StubServer.Ctx c) {
        Store.Account u = c.user;
        boolean all = !u.isSub() || store.can(u, "VIEW_REPORTS", "ALL_ACCOUNTS");
        Integer sub = c.id("subAccountId"), cat = c.id("categoryId"), mer = c.id("merchantId"), prod = c.id("productId");
        String channel = c.str("channel");
        long[] p = Store.period(c.str("searchPeriod"), c.tz);
        Long from = p != null ? (Long) p[0] : Store.parseDate(c.str("customDateFrom"), c.tz);
        Long to = p != null ? (Long) (p[1] - 1) : dateTo(c, "customDateTo");
        List<Store.Txn> l = new ArrayList<>();
        for (Store.Txn t : store.txns) {
            if (t.masterId != store.master(u).id || !all && t.accountId != u.id) continue;
            if (sub != null && t.accountId != sub || cat != null && t.p.categoryId != cat) continue;
            if (mer != null && t.p.merchantId != mer || prod != null && t.p.id != prod) continue;
            if (channel != null && !channel.equals(t.channel) || !inRange(t.time, from, to)) continue;
            l.add(t);
        }
        return l;
    }

    private static Object salesReport(StubServer.Ctx c, boolean export) {
        JsonObject r = errors();
        if (!store.can(c.user, "VIEW_REPORTS")) {
            r.add("errors", errorList("USER_DID_NOT_HAS_PERMISSION"));
            r.addProperty("totalElementsCount", 0);
            return r;
        }
        boolean rrpPrices = c.bool("showRecommendedPrices"), subPrices = c.bool("showSubResellerPrices");
        boolean balance = store.balanceType(c.user);
        Map<String, double[]> groups = new LinkedHashMap<>();
        Map<String, Store.Txn> first = new LinkedHashMap<>();
        double[] tot = new double[6];
        for (Store.Txn t : reportTxns(c)) {
            double cost = t.cost + t.vat, rrp = Store.round(t.rrp + t.rrp * t.p.vatPct / 100), sub = t.sub + t.subVat;
            double shown = rrpPrices ? rrp : subPrices ? sub : cost;
            double[] v = {1, shown, rrp, rrp - cost, sub, sub - cost};
            String key = t.accountId + "/" + t.p.id;
            double[] g = groups.computeIfAbsent(key, k -> new double[6]);
            for (int i = 0; i < 6; i++) {
                g[i] += v[i];
                tot[i] += v[i];
            }
            first.putIfAbsent(key, t);
        }
        List<String> keys = new ArrayList<>(groups.keySet());
        keys.sort(Comparator.comparingDouble((String k) -> groups.get(k)[1]).reversed());
        r.addProperty("totalElementsCount", keys.size());
        if (!export) keys = Store.page(keys, c.intOr("pageNumber", 1), c.intOr("pageSize", 10));
        JsonArray a = new JsonArray();
        for (String k : keys) {
            double[] g = groups.get(k);
            Store.Txn t = first.get(k);
            Store.Account buyer = store.accounts.get(t.accountId);
            JsonObject o = new JsonObject();
            o.addProperty("subAccountName", buyer.username());
            o.addProperty("merchantName", c.name(store.merchants.get(t.p.merchantId)));
            o.addProperty("productName", c.name(t.p.d));
            o.addProperty("numberOfTrans", (int) g[0]);
            o.addProperty("price", Store.round(g[1] / g[0]));
            o.addProperty("totalTransAmount", Store.round(g[1]));
            o.addProperty("recommendedPrice", Store.round(g[2] / g[0]));
            o.addProperty("totalRecommendedPrice", Store.round(g[2]));
            o.addProperty("totalExpectedProfit", Store.round(g[3]));
            o.addProperty("subResellerPrice", Store.round(g[4] / g[0]));
            o.addProperty("totalSubResellerPrice", Store.round(g[4]));
            o.addProperty("totalProfit", Store.round(g[5]));
            a.add(o);
        }
        r.add("elements", a);
        r.addProperty("numberOfTransactions", (int) tot[0]);
        r.addProperty("transactionsTotalAmount", Store.round(tot[1]));
        r.addProperty("totalRecommendedPrice", Store.round(tot[2]));
        r.addProperty("totalExpectedProfit", Store.round(tot[3]));
        if (balance) {
            r.addProperty("totalSubResellerPrice", Store.round(tot[4]));
            r.addProperty("totalProfit", Store.round(tot[5]));
        }
        return r;
    }

    /** The home chart: top products by sales with their share; this answer carries no errors key. */
    private static Object topSelling(StubServer.Ctx c) {
        Map<Integer, Double> byProduct = new LinkedHashMap<>();
        double total = 0;
        for (Store.Txn t : reportTxns(c)) {
            byProduct.merge(t.p.id, t.cost + t.vat, Double::sum);
            total += t.cost + t.vat;
        }
        List<Integer> ids = new ArrayList<>(byProduct.keySet());
        ids.sort(Comparator.comparingDouble((Integer i) -> byProduct.get(i)).reversed());
        JsonArray a = new JsonArray();
        for (int id : Store.page(ids, c.intOr("pageNumber", 1), c.intOr("pageSize", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("productName", c.name(store.products.get(id).d));
            o.addProperty("totalTransAmount", Store.round(byProduct.get(id)));
            o.addProperty("productSalesPercentage", String.format(Locale.ENGLISH, "%.1f%%", byProduct.get(id) * 100 / total));
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("elements", a);
        r.addProperty("totalElementsCount", ids.size());
        r.addProperty("transactionsTotalAmount", Store.round(total));
        return r;
    }

    // ---- reseller home ----

    private static double sales(Store.Account m, long from, long to) {
        double s = 0;
        for (Store.Txn t : store.txns) if (t.masterId == m.id && t.time >= from && t.time < to) s += t.cost + t.vat;
        return s;
    }

    private static double recharges(Store.Account m, long from, long to) {
        double s = 0;
        for (Store.Charge ch : store.charges)
            if (ch.accountId == m.id && ch.amount > 0 && !"SUB_ACCOUNT_TRANSFER".equals(ch.method) && ch.time >= from && ch.time < to) s += ch.amount;
        return s;
    }

    private static JsonObject day(StubServer.Ctx c, double amount, long t) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", Store.round(amount));
        o.addProperty("date", Store.fmt(t, Store.LOG, c.tz));
        return o;
    }

    /** Six earlier days, oldest first, and today, from a daily amount function. */
    private interface Daily { double of(long from, long to); }

    private static void week(StubServer.Ctx c, JsonObject r, String weekKey, String todayKey, Daily f) {
        long today = Store.startOfDay(System.currentTimeMillis(), c.tz);
        JsonArray w = new JsonArray();
        for (int i = 6; i >= 1; i--) w.add(day(c, f.of(today - i * Store.DAY, today - (i - 1) * Store.DAY), today - i * Store.DAY));
        r.add(weekKey, w);
        r.add(todayKey, day(c, f.of(today, today + Store.DAY), today));
    }

    private static Object dailySales(StubServer.Ctx c) {
        if (c.user.isSub()) return StubServer.FORBIDDEN;
        Store.Account m = c.user;
        long[] thisMonth = Store.period("CURRENT_MONTH", c.tz), lastMonth = Store.period("LAST_MONTH", c.tz);
        double days = Math.max(1, Math.ceil((thisMonth[1] - thisMonth[0]) / (double) Store.DAY));
        double thisAvg = sales(m, thisMonth[0], thisMonth[1]) / days;
        double lastAvg = sales(m, lastMonth[0], lastMonth[1]) / Math.round((lastMonth[1] - lastMonth[0]) / (double) Store.DAY);
        JsonObject r = new JsonObject();
        r.addProperty("thisMonthAvg", Store.f2(thisAvg));
        r.addProperty("lastMonthAvg", Store.f2(lastAvg));
        r.addProperty("salesIncrease", lastAvg == 0 ? "N/A" : String.format(Locale.ENGLISH, "%.1f%%", (thisAvg - lastAvg) * 100 / lastAvg));
        week(c, r, "weeklySalesDTO", "todaySales", (f, t) -> sales(m, f, t));
        return r;
    }

    private static Object dailyRecharge(StubServer.Ctx c) {
        if (c.user.isSub()) return StubServer.FORBIDDEN;
        Store.Account m = c.user;
        long now = System.currentTimeMillis(), weekAgo = Store.startOfDay(now, c.tz) - 6 * Store.DAY;
        double avgSales = sales(m, weekAgo, now + 1) / 7;
        JsonObject r = new JsonObject();
        r.addProperty("remainingBalance", avgSales == 0 ? "N/A" : Store.f2(m.balance() / avgSales));
        r.addProperty("remaingBalanceSetting", (int) Store.num(store.seed, "remainingBalanceDaysWarning"));
        r.addProperty("lastWeekAvg", Store.f2(recharges(m, weekAgo, now + 1) / 7));
        week(c, r, "weeklyDataDTO", "todayRecharge", (f, t) -> recharges(m, f, t));
        return r;
    }

    private static Object subAccountsBySales(StubServer.Ctx c) {
        JsonObject r = errors();
        if (c.user.isSub()) {
            r.add("errors", errorList("USER_DID_NOT_HAS_PERMISSION"));
            return r;
        }
        long[] p = Store.period(c.str("searchPeriod"), c.tz);
        List<JsonObject> l = new ArrayList<>();
        for (Store.Account s : store.subsOf(c.user)) {
            double sum = 0;
            for (Store.Txn t : store.txns)
                if (t.accountId == s.id && (p == null || t.time >= p[0] && t.time < p[1])) sum += t.cost + t.vat;
            JsonObject o = new JsonObject();
            o.addProperty("subAccountName", s.username());
            o.addProperty("subAccountType", Store.str(s.dto(), "subResellerType"));
            o.addProperty("sales", Store.f2(sum));
            o.addProperty("amount", sum);
            l.add(o);
        }
        l.sort(Comparator.comparingDouble((JsonObject o) -> o.get("amount").getAsDouble()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            o.remove("amount");
            a.add(o);
        }
        r.add("subAccounts", a);
        return r;
    }

    // ---- charging log ----

    private static Object chargingLog(StubServer.Ctx c, boolean export) {
        JsonObject r = errors();
        if (!store.can(c.user, "RECHARGE", "RECHARGE_LOG")) {
            r.add("errors", errorList("ERROR_RECHARGE_LOG_PERMISSION"));
            r.addProperty("totalElementsCount", 0);
            r.add("resultList", new JsonArray());
            return r;
        }
        String disc = c.str("discriminatorValue");
        Long from = Store.parseDate(c.str("dateFrom"), c.tz), to = dateTo(c, "dateTo");
        List<Store.Charge> l = new ArrayList<>();
        for (Store.Charge ch : store.charges)
            if (ch.accountId == c.user.id && (disc == null || disc.equals(ch.method)) && inRange(ch.time, from, to)) l.add(ch);
        l.sort(Comparator.comparingLong((Store.Charge ch) -> ch.time).thenComparingLong(ch -> ch.id).reversed());
        r.addProperty("totalElementsCount", l.size());
        if (!export) l = Store.page(l, c.intOr("pageNumber", 1), c.intOr("pageSize", 10));
        String currency = Store.str(c.user.info, c.ar ? "currencyAr" : "currencyEn");
        JsonArray a = new JsonArray();
        for (Store.Charge ch : l) {
            JsonObject o = new JsonObject();
            String name = ch.method;
            for (JsonElement e : store.seed.getAsJsonArray("chargeTypes"))
                if (ch.method.equals(Store.str(e.getAsJsonObject(), "discriminatorValue"))) name = c.name(e.getAsJsonObject());
            o.addProperty("date", Store.fmt(ch.time, Store.LOG, c.tz));
            o.addProperty("chargingMethod", name);
            o.addProperty("discriminatorValue", ch.method);
            o.addProperty("amount", ch.amount);
            o.addProperty("balanceAfter", ch.balanceAfter);
            o.addProperty("currency", currency);
            o.addProperty("manualRefillReason", ch.reason);
            a.add(o);
        }
        r.add("resultList", a);
        return r;
    }
}
