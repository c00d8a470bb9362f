// Stand-in for the backend's catalogue and sales: categories/, merchants/, products/, lookups/,
// purchase/ and sub-acc-home/ calls.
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

final class ShopApi {

    static void register() {
        StubServer.route("categories/list-categories", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject cat : store.categories.values()) a.add(category(c, cat));
            return a;
        });
        StubServer.route("lookups/list-categories", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject cat : store.categories.values()) a.add(idName(cat.get("id").getAsInt(), c.name(cat)));
            return a;
        });
        StubServer.route("merchants/list-merchants/{id}", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : merchantsOf(c.param(0))) a.add(merchant(c, m));
            return a;
        });
        StubServer.route("lookups/list-merchants/{id}", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : merchantsOf(c.param(0))) a.add(idName(m.get("id").getAsInt(), c.name(m)));
            return a;
        });
        StubServer.route("products/list-products", c -> products(c, false));
        StubServer.route("products/export-products-list", c -> products(c, true));
        StubServer.route("lookups/list-products", c -> {
            JsonArray a = new JsonArray();
            for (Store.Product p : filter(c)) {
                JsonObject o = idName(p.id, c.name(p.d));
                o.addProperty("nameEn", Store.str(p.d, "nameEn"));
                o.addProperty("nameAr", Store.str(p.d, "nameAr"));
                a.add(o);
            }
            return a;
        });
        StubServer.route("purchase/purchase-product", ShopApi::purchase);
        StubServer.route("purchase/mark-printed-transactions", c -> {
            JsonObject b = c.obj();
            if (b.has("products") && b.get("products").isJsonArray())
                for (JsonElement e : b.getAsJsonArray("products")) {
                    String ref = Store.str(e.getAsJsonObject(), "transRefNumber");
                    for (Store.Txn t : store.txns)
                        if (t.ref.equals(ref) && visible(c.user, t)) t.printed++;
                }
            return null;
        });
        StubServer.route("sub-acc-home/top-merchants", c -> {
            JsonObject r = errors();
            JsonArray a = new JsonArray();
            for (JsonObject t : c.user.topMerchants) a.add(tile(c, t));
            r.add("merchants", a);
            return r;
        });
        StubServer.route("sub-acc-home/list-child-merchants", c -> {
            JsonObject r = errors();
            JsonArray a = new JsonArray();
            for (JsonObject m : merchantsOf((int) c.num("catrgoryId"))) a.add(merchant(c, m));
            r.add("merchants", a);
            r.addProperty("totalElementsCount", a.size());
            return r;
        });
        StubServer.route("sub-acc-home/edit-top-merchants", c -> {
            JsonObject b = c.obj();
            if (!b.has("merchants")) return errorList("INVALID_REQUEST");
            for (JsonElement e : b.getAsJsonArray("merchants")) {
                JsonObject t = e.getAsJsonObject();
                if (Store.bool(t, "deleted")) c.user.topMerchants.removeIf(x -> tileId(x).equals(tileId(t)));
            }
            return null;
        });
        StubServer.route("merchants/add-merchant/{merchantId}/{categoryId}", c -> {
            JsonObject m = store.merchants.get(c.param(0));
            if (m == null) return StubServer.NOT_FOUND;
            if (pinned(c.user, m.get("id").getAsInt()) == null) {
                JsonObject t = new JsonObject();
                t.addProperty("merchantId", m.get("id").getAsInt());
                t.addProperty("categoryId", c.param(1));
                t.addProperty("category", false);
                c.user.topMerchants.add(t);
            }
            return merchant(c, m);
        });
        StubServer.route("merchants/delete-merchant/{merchantId}", c -> {
            JsonObject t = pinned(c.user, c.param(0));
            if (t == null) return new JsonArray();
            c.user.topMerchants.remove(t);
            return errorList("success");
        });
    }

    static JsonObject idName(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static List<JsonObject> merchantsOf(int categoryId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : store.merchants.values()) if (m.get("categoryId").getAsInt() == categoryId) l.add(m);
        return l;
    }

    private static JsonObject category(StubServer.Ctx c, JsonObject cat) {
        JsonObject o = cat.deepCopy();
        o.addProperty("name", c.name(cat));
        o.addProperty("description", Store.str(cat, c.ar ? "descriptionAr" : "descriptionEn"));
        o.addProperty("imagePath", c.url(Store.str(cat, "imagePath")));
        return o;
    }

    static JsonObject merchant(StubServer.Ctx c, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("name", c.name(m));
        o.addProperty("logoPath", c.url(Store.str(m, "logoPath")));
        o.addProperty("pinned", pinned(c.user, m.get("id").getAsInt()) != null);
        return o;
    }

    private static JsonObject pinned(Store.Account a, int merchantId) {
        for (JsonObject t : a.topMerchants)
            if (!Store.bool(t, "category") && t.has("merchantId") && t.get("merchantId").getAsInt() == merchantId) return t;
        return null;
    }

    /** "c3" or "m5": what TopMerchant.currentId() names, with its kind. */
    private static String tileId(JsonObject t) {
        return Store.bool(t, "category") ? "c" + Store.str(t, "categoryId") : "m" + Store.str(t, "merchantId");
    }

    /** A sub-account home tile: a pinned merchant, or a category shown as one tile. */
    private static JsonObject tile(StubServer.Ctx c, JsonObject t) {
        JsonObject o = t.deepCopy();
        boolean cat = Store.bool(t, "category");
        JsonObject src = cat ? store.categories.get(t.get("categoryId").getAsInt()) : store.merchants.get(t.get("merchantId").getAsInt());
        o.addProperty("name", c.name(src));
        o.addProperty("nameEn", Store.str(src, "nameEn"));
        o.addProperty("nameAr", Store.str(src, "nameAr"));
        o.addProperty("logoPath", c.url(Store.str(src, cat ? "imagePath" : "logoPath")));
        o.addProperty("description", Store.str(src, cat ? (c.ar ? "descriptionAr" : "descriptionEn") : "description"));
        if (!cat) {
            o.addProperty("howToUse", Store.str(src, "howToUse"));
            o.addProperty("categoryId", src.get("categoryId").getAsInt());
        }
        o.addProperty("deleted", false);
        return o;
    }

    private static List<Store.Product> filter(StubServer.Ctx c) {
        Integer cat = c.id("categoryId"), mer = c.id("merchantId");
        String q = c.str("searchCriteria");
        List<Store.Product> l = new ArrayList<>();
        for (Store.Product p : store.products.values()) {
            if (cat != null && p.categoryId != cat || mer != null && p.merchantId != mer) continue;
            String text = (Store.str(p.d, "nameEn") + " " + Store.str(p.d, "nameAr") + " "
                    + Store.str(store.merchants.get(p.merchantId), "nameEn")).toLowerCase(Locale.ROOT);
            if (q == null || text.contains(q.toLowerCase(Locale.ROOT))) l.add(p);
        }
        if (c.bool("orderByProducts")) l.sort(Comparator.comparing(p -> c.name(p.d)));
        return l;
    }

    private static Object products(StubServer.Ctx c, boolean export) {
        JsonObject r = errors();
        if (!store.can(c.user, "PURCHASE") && !store.can(c.user, "VIEW_PRODUCT_LIST")) {
            r.add("errors", errorList("NO_PERMISSION_FOR_PRODUCT_LIST"));
            r.add("products", new JsonArray());
            return r;
        }
        List<Store.Product> l = filter(c);
        r.addProperty("totalElementsCount", l.size());
        r.addProperty("disabledMerchant", false);
        if (!export && c.bool("applyPagination")) l = Store.page(l, c.intOr("pageNumber", 1), c.intOr("pageSize", 10));
        JsonArray a = new JsonArray();
        for (Store.Product p : l) a.add(product(c, p));
        r.add("products", a);
        return r;
    }

    static JsonObject product(StubServer.Ctx c, Store.Product p) {
        JsonObject o = p.d.deepCopy();
        JsonObject m = store.merchants.get(p.merchantId);
        double vat = Store.round(p.price * p.vatPct / 100), rrpVat = Store.round(p.rrp * p.vatPct / 100);
        double sub = Store.round(p.subPrice + Store.round(p.subPrice * p.vatPct / 100));
        o.remove("stock");
        o.addProperty("name", c.name(p.d));
        o.addProperty("image", c.url(Store.str(p.d, "image")));
        o.addProperty("price", Store.f2(p.price));
        o.addProperty("priceDouble", p.price);
        o.addProperty("vat", Store.f2(vat));
        o.addProperty("vatDouble", vat);
        o.addProperty("vatePercentage", p.vatPct);
        o.addProperty("priceAfterVat", Store.f2(p.price + vat));
        o.addProperty("priceAfterVatDouble", Store.round(p.price + vat));
        o.addProperty("recommendedRetailPrice", Store.f2(p.rrp));
        o.addProperty("recommendedRetailPriceDouble", p.rrp);
        o.addProperty("recommendedRetailPriceAfterVatDouble", Store.round(p.rrp + rrpVat));
        o.addProperty("subResellerPrice", sub);
        o.addProperty("subResellerPrice_2", Store.f2(sub));
        o.addProperty("isInStock", !p.stock.isEmpty());
        o.addProperty("merchant", c.name(m));
        o.addProperty("merchantName", c.name(m));
        o.addProperty("merchantId", String.valueOf(p.merchantId));
        o.addProperty("merchantLogo", c.url(Store.str(m, "logoPath")));
        o.addProperty("categoryId", p.categoryId);
        return o;
    }

    /** Sub-accounts see their own sales, or all of their reseller's with ALL_SUB_ACCOUNTS; a reseller sees all. */
    static boolean visible(Store.Account a, Store.Txn t) {
        if (!a.isSub()) return t.masterId == a.id;
        return t.accountId == a.id || t.masterId == a.parentId && store.can(a, "VIEW_TRANSACTION_LOG", "ALL_SUB_ACCOUNTS");
    }

    private static Object purchase(StubServer.Ctx c) {
        Store.Account a = c.user;
        Store.Product p = store.products.get((int) c.num("productId"));
        int qty = Math.max(1, c.intOr("itemsCount", 1));
        if (p == null || !store.can(a, "PURCHASE")) return errors("PRODUCT_NOT_AVAILABLE");
        if (p.stock.isEmpty()) return errors("PRODUCT_OUT_OF_STOCK");
        if (p.stock.size() < qty) return errors("INSUFFICIENT_ITEMS_IN_STOCK");
        if (c.str("currentPrice") != null && Math.abs(c.num("currentPrice") - p.price) > 0.001) return errors("PRODUCT_PRICE_CHANGED");
        double total = store.paidPerCard(a, p) * qty;
        Store.Account payer = a.isSub() && store.balanceType(a) ? a : store.master(a);
        store.rollPeriod(a);
        boolean limited = a.isSub() && !"NO_LIMIT".equals(Store.str(a.dto(), "subResellerType"));
        if (total > payer.balance() + 0.001 || limited && total > Store.num(a.dto(), "currentRemaining") + 0.001)
            return errors("INSUFFICIENT_RESELLER_BALANCE");
        long now = System.currentTimeMillis();
        JsonArray items = new JsonArray();
        JsonObject m = store.merchants.get(p.merchantId);
        for (int i = 0; i < qty; i++) items.add(productData(c, store.sell(a, p, now, "POS"), m));
        StubServer.log(a.username() + " bought " + qty + " x " + Store.str(p.d, "nameEn") + " for " + Store.f2(total));
        JsonObject r = errors();
        r.add("products", items);
        r.addProperty("purchaseDate", Store.fmt(now, "dd/MM/yyyy", c.tz));
        r.addProperty("purchaseDateTime", Store.fmt(now, Store.LOG, c.tz));
        r.addProperty("itemsCount", qty);
        r.addProperty("skuBarcode", Store.str(p.d, "skuCode"));
        r.addProperty("showSKUBarcode", Store.str(p.d, "skuCode") != null);
        return r;
    }

    private static JsonObject productData(StubServer.Ctx c, Store.Txn t, JsonObject m) {
        JsonObject o = new JsonObject();
        JsonObject d = t.p.d;
        o.addProperty("productSerial", t.code[0]);
        o.addProperty("productSecret", t.code[1]);
        o.addProperty("productUsername", t.code[2]);
        o.addProperty("productPassword", t.code[3]);
        o.addProperty("itemExpirationDate", t.code[4]);
        o.addProperty("transRefNumber", t.ref);
        o.addProperty("barcode", t.code[0]);
        o.addProperty("showBarCode", Store.bool(d, "showBarCode"));
        o.addProperty("isItunesMerchant", Store.bool(m, "isItunesMerchant"));
        o.addProperty("enableReceiptDetails", Store.str(m, "receiptDetailsEn") != null);
        o.addProperty("details", Store.str(m, c.ar ? "receiptDetailsAr" : "receiptDetailsEn") == null ? "" : Store.str(m, c.ar ? "receiptDetailsAr" : "receiptDetailsEn"));
        o.addProperty("detailsEn", Store.str(m, "receiptDetailsEn") == null ? "" : Store.str(m, "receiptDetailsEn"));
        o.addProperty("detailsAr", Store.str(m, "receiptDetailsAr") == null ? "" : Store.str(m, "receiptDetailsAr"));
        titles(o, d, c.ar);
        return o;
    }

    /** Field titles of a card (serial, PIN, user name) in both languages and the caller's one. */
    static void titles(JsonObject o, JsonObject d, boolean ar) {
        String[][] t = {{"serialTitle", "Serial number", "الرقم التسلسلي"}, {"productSecretTitle", "PIN", "الرقم السري"},
                {"productUsernameTitle", "User name", "اسم المستخدم"}};
        for (String[] x : t) {
            o.addProperty(x[0] + "En", x[1]);
            o.addProperty(x[0] + "Ar", x[2]);
            o.addProperty(x[0], ar ? x[2] : x[1]);
        }
        o.addProperty("userNameTitle", o.get("productUsernameTitle").getAsString());
        o.addProperty("userSecretTitle", o.get("productSecretTitle").getAsString());
    }
}
