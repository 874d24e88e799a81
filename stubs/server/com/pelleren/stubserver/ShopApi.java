// Stand-in for the app's backend: menu and ordering routes (config, dashboard, categories, campaigns, cart,
// delivery method, promotions, orders and tracking, the checkout page, stores, and the map search stand-in).
package com.pelleren.stubserver;

import com.pelleren.stubserver.Backend.Item;
import com.pelleren.stubserver.Backend.Line;
import com.pelleren.stubserver.Backend.Order;
import com.pelleren.stubserver.Backend.Store;
import com.pelleren.stubserver.Backend.User;
import com.pelleren.stubserver.StubServer.Raw;
import com.pelleren.stubserver.StubServer.Req;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.pelleren.stubserver.AuthApi.SDK;
import static com.pelleren.stubserver.StubServer.fail;

final class ShopApi {
    static final String IMAGES = "https://images.example/campaigns/";
    /** Postal codes: zipcode, province, district and sub-district codes with Thai and English names. */
    private static final String[][] ZIPS = {
            {"10330", "10", "กรุงเทพมหานคร", "Bangkok", "1007", "ปทุมวัน", "Pathum Wan", "100701", "รองเมือง", "Rong Mueang"},
            {"10330", "10", "กรุงเทพมหานคร", "Bangkok", "1007", "ปทุมวัน", "Pathum Wan", "100704", "ลุมพินี", "Lumphini"},
            {"10500", "10", "กรุงเทพมหานคร", "Bangkok", "1004", "บางรัก", "Bang Rak", "100402", "สีลม", "Silom"},
            {"10500", "10", "กรุงเทพมหานคร", "Bangkok", "1004", "บางรัก", "Bang Rak", "100405", "สุริยวงศ์", "Suriyawong"}};
    private final Backend d;

    ShopApi(Backend d) { this.d = d; }

    void routes(StubServer s) {
        s.on("GET", "storage.example", "apps/{app}/config.json", r -> J.o("maintenances", !d.maintenance ? List.of() : List.of(J.o(
                "start_date", Backend.now() - 3600, "end_date", Backend.now() + 3600, "text", "Maintenance", "text_en", "We are improving our service",
                "text_th", "ปิดปรับปรุงระบบ", "image_url", "", "background_url_app", ""))));
        s.on("GET", "service.example", "main/popup", r -> J.o("categoryPopup", List.of()));
        s.on("GET", "module.example", "main/cart_config", r -> J.o("success", true, "data", J.o("omise_key", d.omiseKey, "delivery_contactnumber", "021234567")));
        s.on("GET", "module.example", "main/delivery", r -> J.o("DisableGuestDelivery", false, "DisableGuestInstore", false, "DisableMemberDelivery", false, "DisableMemberInstore", false));
        s.on("GET", "module.api.example", "main/status", r -> J.o("Available", d.branchAvailable));
        s.on("GET", SDK, "main/dashboard", r -> dashboard(r.p("app_name", "")));
        s.on("GET", SDK, "dashboard/{name}", r -> dashboard(r.v("name")));
        s.on("GET", SDK, "campaigncat/menu", this::categories);
        s.on("GET", SDK, "campaigncat/menu_campaigns", this::categories);
        s.on("GET", SDK, "campaign", this::campaigns);
        s.on("GET", SDK, "campaign/{id}", r -> detail(item(r.v("id")), d.authOrNull(r), r));
        s.on("GET", SDK + " api.shopfront.example", "cart/count", r -> cartModel(d.auth(r), !"false".equals(r.p("countQuantity"))));
        s.on("POST", SDK + " module.api.example", "cart/add", this::addToCart);
        s.on("POST", SDK, "share", r -> { d.auth(r); r.need("postid"); return J.o(); }); // ShareModel reads no keys
        s.on("GET", "api.shopfront.example", "cart/cart_item", r -> d.auth(r).cart.stream().map(this::cartItem).toList());
        s.on("POST", "module.shopfront.example", "cart/delete", this::deleteCartItem);
        s.on("POST", "module.shopfront.example", "cart/clear_all", r -> { User u = d.auth(r); u.cart.clear(); return J.o("campaign", "", "cart_count", 0); });
        s.on("POST", "module.shopfront.example", "cart/save_cart", this::saveDelivery);
        s.on("GET", "module.example", "cart/delivery", r -> delivery(d.auth(r)));
        s.on("POST", "module.example", "cart/delivery", this::saveDelivery);
        s.on("POST", "module.api.example", "cart/address", r -> { User u = d.auth(r); u.delivery.put("addressKey", r.p("addressKey", r.p("key"))); return delivery(u); });
        s.on("GET", "module.shop.example", "cart/promotions", r -> promotions(d.auth(r)));
        s.on("POST", "module.shopfront.example", "profile/{userId}/sync", this::syncCart);
        s.on("GET", "module.example", "order", this::orders);
        s.on("GET", "module.example", "order/{tranId}", r -> order(d.auth(r), r.v("tranId")).lines.stream().map(this::orderLine).toList());
        s.on("GET", "module.example", "order/{userId}/tracking", this::tracking);
        s.on("GET", "module.example", "order/{orderId}/guest_tracking", r -> List.of(orderJson(order(null, r.v("orderId")))));
        s.on("GET", "module.example", "order/{orderId}/free_reward", this::freeReward);
        s.on("POST", "module.example", "order/{tranId}/reorder", this::reorder);
        s.on("POST", "module.example", "order/{tranId}/favourite", r -> { Order o = order(d.auth(r), r.v("tranId")); o.favourite = !o.favourite; return orderJson(o); });
        for (String m : List.of("GET", "POST")) s.on(m, "shop.example ordering.example", "ordersummary", this::checkoutPage);
        s.on("GET", SDK, "place", r -> d.stores.values().stream().filter(st -> r.p("q") == null || (st.name + " " + st.nameEn + " " + st.addressEn).toLowerCase().contains(r.p("q").toLowerCase())).map(st -> place(st, r.p("center"))).sorted((a, b) -> Double.compare((double) a.get("distance"), (double) b.get("distance"))).toList());
        s.on("GET", SDK, "place/{id}", r -> place(store(r.v("id")), r.p("center")));
        s.on("GET", SDK, "main/zipcode", r -> zips(z -> z[0].equals(r.p("zipcode")), 10));
        s.on("GET", SDK, "main/province", r -> zips(z -> true, 4));
        s.on("GET", SDK, "main/district", r -> zips(z -> z[1].equals(r.p("province_code")), 7));
        for (String api : List.of("place/textsearch/json", "place/nearbysearch/json", "place/queryautocomplete/json", "place/details/json", "geocode/json"))
            s.on("GET", "maps.googleapis.com", "maps/api/" + api, this::maps);
    }

    // ---- lookups ----
    Item item(String id) { Item i = d.items.get(id); if (i == null) throw fail(404, 1404, "Campaign " + id + " not found"); return i; }
    private Store store(String id) { Store s = d.stores.get(id); if (s == null) throw fail(404, 1404, "Place " + id + " not found"); return s; }
    private Order order(User u, String tranId) {
        Order o = d.orders.get(tranId);
        if (o == null || u != null && !o.userId.equals(u.id)) throw fail(404, 2002, "Order " + tranId + " not found");
        return o;
    }

    // ---- menu ----
    /** Dashboard: a rotating set of the items first (the banners, the welcome pages), then the categories and the items as tiles;
     *  the landing page's is its link tiles. */
    private Object dashboard(String name) {
        List<Object> out = new ArrayList<>(), tiles = new ArrayList<>();
        if (name.contains("landing")) { // the landing page: a link tile for each way in, by the kind of link the app acts on
            String[][] ways = {{"deliverymethod", "Delivery"}, {"selectbranch", "Order at a store"}, {"earnpoint", "Earn points"}, {"reward", "Rewards"}};
            for (String[] w : ways) out.add(J.o("ID", "landing_" + w[0], "Type", "link", "Size", "small", "Line1", w[1],
                    "Url", "bgkYOUR_APP_ID://" + w[0], "ImageUrl", IMAGES + "landing_" + w[0], "Config", name));
            return out;
        }
        String group = name.contains("reward") ? "reward" : name.contains("promotion") ? "promotion" : "food";
        out.add(J.o("ID", "rotate", "Type", "campaign_rotate", "Size", "big", "Config", name, "SubCampaignDetails", tiles));
        for (Backend.Cat c : d.cats.values()) if (c.group.equals(group) && !group.equals("promotion")) // a promotions page shows the promotions
            out.add(J.o("ID", c.id, "Type", "cat", "Cat", c.id, "Size", "medium", "Line1", c.nameEn, "CatHeaderTh", c.name,
                    "CatHeaderEn", c.nameEn, "ImageUrl", IMAGES + "cat_" + c.id, "Config", name));
        for (Item i : d.items.values()) if (i.group.equals(group))
            tiles.add(J.o("ID", i.id, "Type", "campaign", "Size", "small", "Line1", i.nameEn, "Line2",
                    i.group.equals("reward") ? i.points + " points" : i.group.equals("promotion") ? i.detail : i.price + " THB", "ImageUrl", IMAGES + i.id, "Config", name));
        out.addAll(tiles);
        return out;
    }

    /** Categories of a menu config: the rewards menu or the food menu. */
    private Object categories(Req r) {
        String group = r.p("config", "").contains("reward") ? "reward" : "food";
        return d.cats.values().stream().filter(c -> c.group.equals(group)).map(c -> J.o("ID", c.id, "NameTh", c.name, "NameEn", c.nameEn,
                "ImageUrl", IMAGES + "cat_" + c.id, "ListConfig", group.equals("reward") ? "campaign_burgerking_rewards" : "campaign_burgerking_nationwide",
                "SubCats", List.of())).toList();
    }

    /** Campaigns of a config: rewards, add-ons (addon_*), side suggestions (*_complete_meal) or food; cat, q, $skip, top. */
    private Object campaigns(Req r) {
        String config = r.p("config", ""), cat = r.p("cat"), q = r.p("q");
        String group = config.contains("reward") ? "reward" : config.startsWith("addon") ? "addon" : "food";
        return d.items.values().stream().filter(i -> i.group.equals(group))
                .filter(i -> cat == null || cat.equals(i.cat))
                .filter(i -> !config.endsWith("_complete_meal") || "1003".equals(i.cat))
                .filter(i -> q == null || (i.name + " " + i.nameEn).toLowerCase().contains(q.toLowerCase()))
                .skip(r.i("$skip", 0)).limit(r.i("top", 100)).map(i -> listItem(i, r)).toList();
    }

    /** Names follow the request's locale: 1054 Thai, else English. */
    static String name(Item i, Req r) { return "1054".equals(r.p("locale", r.p("device_locale"))) ? i.name : i.nameEn; }

    /** MarketListModel. */
    Map<String, Object> listItem(Item i, Req r) {
        return J.o("ID", i.id, "Name", name(i, r), "Type", i.group.equals("reward") ? "1" : "3", "FullImageUrl", IMAGES + i.id,
                "PricePerUnit", (double) i.price, "PointPerUnit", (double) i.points, "Extra", i.extra);
    }

    /** MarketDetailModel: the campaign with its sizes (SubCampaignStyles) and the caller's points. */
    private Object detail(Item i, User u, Req r) {
        boolean reward = i.group.equals("reward") || i.group.equals("promotion"); // a promotion is a free coupon
        String cat = i.cat == null ? "" : i.cat;
        boolean pass = !reward || u != null && u.points >= i.points && i.stock > 0;
        List<Object> styles = new ArrayList<>();
        for (String sid : i.sizes) {
            Item s = d.items.get(sid);
            styles.add(J.o("CampaignId", s.id, "Name", s.name, "NameEn", s.nameEn, "Price", s.price));
        }
        return J.o("ID", i.id, "Name", name(i, r), "Detail", i.detail, "FullImageUrl", IMAGES + i.id,
                "Pictures", List.of(J.o("ID", i.id, "FullImageUrl", IMAGES + i.id)), "PricePerUnit", i.price,
                "PointPerUnit", (double) i.points, "Type", reward ? "1" : "3", "CategoryID", cat,
                "CategoryName", d.cats.containsKey(cat) ? d.cats.get(cat).nameEn : "", "Extra", i.extra, "Qty", i.stock, "Quantity", i.stock + i.sold, "ItemCountSold", i.sold,
                "IsFavourite", String.valueOf(u != null && u.favourites.contains(i.id)), "IsConditionPass", pass, "Delivered", i.delivered,
                "ConditionAlert", pass ? "" : i.stock <= 0 ? "Sold out" : "Not enough points",
                "ConditionAlertId", pass ? "" : i.stock <= 0 ? "1" : "1301", "PointType", "use", "IsRequirePoints", reward,
                "UserRequirePoints", reward ? i.points : 0, "ParentCampaignId", i.parent == null ? "" : i.parent,
                "CurrentDate", Backend.now(), "StartDate", Backend.now() - 86400, "ExpireDate", Backend.now() + 365 * 86400L,
                "SubCampaignStyles", styles.isEmpty() ? null : J.o("Styles", styles),
                "updated_points", u == null ? null : J.o("points", u.points, "time", Backend.now()));
    }

    // ---- cart ----
    private Map<String, Object> cartModel(User u, boolean quantity) {
        return J.o("cart_count", d.cartCount(u, quantity));
    }

    /** Adds campaignId (a menu item or one of its sizes) with the add-on ids of sideCampaignJson, qty times. */
    private Object addToCart(Req r) {
        User u = d.auth(r);
        Item i = item(r.need("campaignId"));
        if (!i.group.equals("food") && !i.group.equals("size")) throw fail(409, 2003, i.nameEn + " can't be ordered");
        if (!i.sizes.isEmpty()) i = item(i.sizes.get(0)); // the first size unless one is chosen
        Line l = new Line();
        l.key = d.newId("c"); l.item = i.id; l.qty = Math.max(1, r.i("qty", 1)); l.remark = r.p("remark", ""); l.created = Backend.now();
        for (String s : r.p("sideCampaignJson", "[]").replaceAll("[\\[\\]\"\\s]", "").split(","))
            if (!s.isEmpty()) { item(s); l.sides.add(s); }
        if ("edit".equals(r.p("mode")) && r.p("key") != null) u.cart.removeIf(x -> x.key.equals(r.p("key")));
        u.cart.add(l);
        return cartModel(u, r.b("countQuantity"));
    }

    Map<String, Object> cartItem(Line l) {
        Item i = d.items.get(l.item);
        Item shown = i.parent == null ? i : d.items.get(i.parent);
        List<Object> sides = new ArrayList<>();
        for (String s : new java.util.LinkedHashSet<>(l.sides)) {
            Item a = d.items.get(s);
            sides.add(J.o("CampaignId", Integer.parseInt(a.id), "Name", a.name, "NameEn", a.nameEn, "Name_EN", a.nameEn, "PricePerUnit", a.price,
                    "Quantity", (int) l.sides.stream().filter(s::equals).count(), "Type", "addon"));
        }
        int unit = d.lineUnit(l);
        return J.o("PartitionKey", "cart", "RowKey", l.key, "CampaignId", i.id, "ParentCampaignId", i.parent == null ? "" : i.parent,
                "Name", shown.name + (i == shown ? "" : " " + i.name), "NameEng", shown.nameEn + (i == shown ? "" : " " + i.nameEn),
                "CategoryId", shown.cat, "ImageUrl", IMAGES + shown.id, "Price", unit, "Price2", unit, "ActualPrice", unit * l.qty,
                "OriginalPrice", unit, "Quantity", l.qty, "CampaignType", 3, "Type", "3", "SideCampaigns", sides, "Remark", l.remark,
                "CreateDate", l.created, "Timestamp", l.created, "Selected", true);
    }

    private Object deleteCartItem(Req r) {
        User u = d.auth(r);
        String key = r.need("key");
        if (!u.cart.removeIf(l -> l.key.equals(key))) throw fail(404, 2005, "Cart item not found");
        return J.o("campaign", key, "cart_count", d.cartCount(u, true));
    }

    /** Delivery method (cart/delivery, save_cart): delivery, pickup or instore, with address, store and time; save_cart also
     *  sends the bag's lines (json). */
    private Object saveDelivery(Req r) {
        User u = d.auth(r);
        String method = r.need("deliveryMethod").toLowerCase();
        if (!List.of("delivery", "pickup", "instore").contains(method)) throw fail(400, 2006, "Unknown delivery method " + method);
        if (method.equals("delivery") && r.p("addressKey") != null && u.addresses.stream().noneMatch(a -> a.get("RowKey").equals(r.p("addressKey"))))
            throw fail(404, 2007, "Address not found");
        if (r.p("locationId") != null) store(r.p("locationId"));
        if (r.p("json") != null) // the bag's lines with the quantities chosen there (save_cart)
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.p("json")).getAsJsonArray())
                for (Line l : u.cart) if (l.key.equals(e.getAsJsonObject().get("RowKey").getAsString())) l.qty = e.getAsJsonObject().get("Quantity").getAsInt();
        u.delivery.clear();
        for (String k : List.of("deliveryMethod", "addressKey", "locationId", "delivertime", "orderPlan", "center"))
            if (r.p(k) != null) u.delivery.put(k, k.equals("deliveryMethod") ? method : r.p(k));
        return delivery(u);
    }

    /** DeliveryMethodModel of the user's choice; the tier (Category) is nationwide everywhere. */
    Map<String, Object> delivery(User u) {
        Map<String, String> dm = u.delivery;
        Map<String, Object> address = null;
        for (Map<String, Object> a : u.addresses) if (a.get("RowKey").equals(dm.get("addressKey"))) address = a;
        Store st = d.stores.get(dm.getOrDefault("locationId", ""));
        return J.o("DeliveryMethod", d.orderType(u), "Address", address, "Location", st == null ? null : location(st),
                "DeliverTime", dm.containsKey("delivertime") ? Long.parseLong(dm.get("delivertime")) : null,
                "OrderPlan", dm.getOrDefault("orderPlan", "now"), "Category", "nationwide", "Distance", st == null ? 0.0 : 1.5);
    }

    /** LocationModel. */
    private Map<String, Object> location(Store s) {
        return J.o("Id", s.id, "Name", s.name, "NameEN", s.nameEn, "Address", s.address, "AddressEN", s.addressEn);
    }

    /** One promotion: spend 200 THB for a free cola; it counts once the cart reaches the minimum. */
    private Object promotions(User u) {
        Item cola = d.items.get("2005");
        int subtotal = d.subtotal(u.cart);
        return J.o("promocode_discount", List.of(), "conflict_promotion", List.of(), "promotion", List.of(J.o(
                "type", "free_item", "tier", "nationwide", "minimum_price", 200, "category_id", "1003", "name", "โคล่าฟรี",
                "name_en", "Free cola", "condition", "ซื้อครบ 200 บาท", "condition_en", "Spend 200 THB", "img_url", IMAGES + cola.id,
                "max_quantity", subtotal >= 200 ? 1 : 0, "campaigns", List.of(J.o("Id", cola.id, "Name", cola.name, "NameEN", cola.nameEn,
                        "Points", 0, "OriginalPrice", cola.price, "Price", 0, "ImageUrl", IMAGES + cola.id)))));
    }

    /** After sign-in the guest's cart (skip_userid) moves into the member's cart. */
    private Object syncCart(Req r) {
        User u = d.auth(r);
        if (!u.id.equals(r.v("userId"))) throw fail(403, 403, "Not your profile");
        User guest = d.users.get(r.p("skip_userid", ""));
        if (guest != null && guest != u && !guest.member) { u.cart.addAll(guest.cart); guest.cart.clear(); }
        return cartModel(u, true);
    }

    // ---- orders ----
    Map<String, Object> orderJson(Order o) {
        Store st = d.stores.get(o.storeId);
        String statusName = switch (o.status) { case 1 -> "Placed"; case 2, 5 -> "Cooking"; case 3, 6 -> "Ready"; default -> "Canceled"; };
        return J.o("PartitionKey", o.userId, "RowKey", o.tranId, "TranId", o.tranId, "RunningId", o.tranId.substring(1), "UserId", o.userId,
                "Name", o.lines.isEmpty() ? "" : cartItem(o.lines.get(0)).get("NameEng"), "Address", o.address, "OrderType", o.type,
                "OrderPlan", o.plan, "Status", o.status, "VendorStatus", o.status, "DeliveryStatus", o.status, "StatusName", statusName,
                "VendorStatusName", statusName, "DeliveryStatusName", statusName, "CampaignAmount", (double) o.subtotal,
                "ShippingAmount", (double) o.shipping, "Discount", (double) o.discount, "TranAmount", (double) o.total, "EarnPoints", o.earn,
                "CreateDate", o.created, "Timestamp", o.created, "VendorStatusUpdatedDate", o.updated, "ExpectDelivery", o.created + 1800,
                "CompleteDate", o.status == 3 || o.status == 6 ? o.updated : 0L, "IsFavourite", o.favourite,
                "AgencyLocationId", Integer.parseInt(st.id), "BranchName", st.name, "BranchNameEN", st.nameEn, "Channel", "app",
                "items", o.lines.stream().map(this::orderLine).toList());
    }

    private Map<String, Object> orderLine(Line l) {
        Map<String, Object> c = cartItem(l);
        return J.o("CampaignId", l.item, "MasterCampaignId", c.get("ParentCampaignId"), "Name", c.get("Name"), "NameEN", c.get("NameEng"),
                "Quantity", l.qty, "PricePerUnit", (double) d.lineUnit(l), "TotalAmount", (double) d.lineUnit(l) * l.qty,
                "Remark", l.remark, "Extra", "", "PartitionKey", "order", "RowKey", l.key, "Timestamp", l.created);
    }

    /** Order history, newest first: favourites only, or the month of date (yyyy-MM-dd); skip and top page it. */
    private Object orders(Req r) {
        User u = d.auth(r);
        boolean fav = r.b("favourite");
        String month = r.p("date") == null || fav ? null : r.p("date").substring(0, Math.min(7, r.p("date").length()));
        return d.orders.values().stream().filter(o -> o.userId.equals(u.id)).filter(o -> !fav || o.favourite)
                .filter(o -> month == null || Instant.ofEpochSecond(o.created).atZone(ZoneOffset.ofHours(7)).toString().startsWith(month))
                .sorted((a, b) -> Long.compare(b.created, a.created)).skip(r.i("skip", 0)).limit(r.i("top", 100)).map(this::orderJson).toList();
    }

    /** The user's orders still in progress. */
    private Object tracking(Req r) {
        User u = d.auth(r);
        if (!u.id.equals(r.v("userId"))) throw fail(403, 403, "Not your orders");
        return d.orders.values().stream().filter(o -> o.userId.equals(u.id) && o.status != 3 && o.status != 6 && o.status != -1)
                .map(this::orderJson).toList();
    }

    /** Rewards an order brought: orders of 200 THB or more come with a free sundae coupon. */
    private Object freeReward(Req r) {
        Order o = order(null, r.v("orderId"));
        User u = d.users.get(o.userId);
        List<Object> data = new ArrayList<>();
        for (Backend.Purchase p : u.purchases) if (o.tranId.equals(p.order)) {
            Item i = d.items.get(p.item);
            data.add(J.o("Id", Integer.parseInt(i.id), "ImageUrl", IMAGES + i.id, "Name", i.nameEn));
        }
        return J.o("success", true, "data", data);
    }

    private Object reorder(Req r) {
        User u = d.auth(r);
        for (Line l : order(u, r.v("tranId")).lines) {
            Line c = new Line(); c.key = d.newId("c"); c.item = l.item; c.qty = l.qty; c.sides = new ArrayList<>(l.sides);
            c.remark = l.remark; c.created = Backend.now(); u.cart.add(c);
        }
        return cartModel(u, true);
    }

    /** The checkout web page: GET shows the cart and its total, POST places the order and links back to return_url
     *  (its myorder page with the order's tranId, as the app's web view reads it). */
    private Object checkoutPage(Req r) {
        User u = d.users.get(d.tokens.get(r.p("token", "")));
        if (u == null) throw fail(401, 401, "Unauthorized: a valid token is required");
        StringBuilder b = new StringBuilder("<html><body>");
        if (r.method.equals("POST")) {
            Order o = d.placeOrder(u);
            b.append("<h3>Order ").append(o.tranId).append(" placed</h3><p>Total ").append(o.total).append(" THB, ").append(o.earn)
                    .append(" points</p><a id=\"done\" href=\"").append(r.p("return_url", "")).append("myorder?tranId=").append(o.tranId).append("\">OK</a>");
        } else {
            int sub = d.subtotal(u.cart), fee = d.orderType(u).equals("Delivery") && !u.cart.isEmpty() ? Backend.DELIVERY_FEE : 0;
            for (Line l : u.cart) b.append("<p>").append(l.qty).append(" x ").append(cartItem(l).get("NameEng")).append(" ").append(d.lineUnit(l) * l.qty).append("</p>");
            b.append("<p>Delivery ").append(fee).append("</p><p>Total ").append(sub + fee).append(" THB</p><form method=\"post\">")
                    .append("<input type=\"hidden\" name=\"token\" value=\"").append(r.p("token")).append("\"><input type=\"hidden\" name=\"return_url\" value=\"")
                    .append(r.p("return_url", "")).append("\"><button type=\"submit\">Pay</button></form>");
        }
        return new Raw("text/html; charset=utf-8", b.append("</body></html>").toString());
    }

    /** ZipcodeModel entries that pass the filter, distinct by their first n fields (province 4, district 7). */
    private Object zips(java.util.function.Predicate<String[]> filter, int n) {
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        String[] keys = {"Zipcode", "ProvinceCode", "ProvinceName", "ProvinceNameEN", "DistrictCode", "DistrictName", "DistrictNameEN",
                "SubDistrictCode", "SubDistrictName", "SubDistrictNameEN"};
        for (String[] z : ZIPS) if (filter.test(z)) {
            int from = n == 10 ? 0 : 1;
            Map<String, Object> m = new java.util.LinkedHashMap<>();
            for (int k = from; k < n; k++) m.put(keys[k], z[k]);
            out.putIfAbsent(String.join("/", java.util.Arrays.copyOfRange(z, from, n)), m);
        }
        return out.values();
    }

    // ---- stores and maps ----
    /** A store in the shape the store list reads; distance in metres from center ("lat,lng") when given; the contact
     *  numbers as the JSON text the store detail reads. */
    private Map<String, Object> place(Store s, String center) {
        double m = 0;
        if (center != null && center.contains(",")) {
            String[] c = center.split(",");
            double dLat = Math.toRadians(s.lat - Double.parseDouble(c[0].trim())), dLng = Math.toRadians(s.lng - Double.parseDouble(c[1].trim()));
            m = 6371000 * 2 * Math.asin(Math.sqrt(Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(s.lat)) * Math.cos(Math.toRadians(s.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)));
        }
        return J.o("id", s.id, "name", s.name, "name_en", s.nameEn, "address", s.address, "address_en", s.addressEn, "contact_number",
                "{\"contact_number\":\"" + s.phone + "\",\"mobile_number\":\"08" + s.phone.substring(2) + "\"}",
                "location", J.o("latitude", s.lat, "longitude", s.lng), "distance", m, "Category", "nationwide", "region", "Bangkok",
                "region_en", "Bangkok", "expert", "", "image_url", IMAGES + "store_" + s.id, "buzz", 0, "like", 0, "rank", 0,
                "reference_code", s.id, "isBuzzeBeesPlace", true, "IsBranchOpen", true, "IsOnline", true, "IsPickupBranchOpen", true,
                "working_day", "ทุกวัน 10:00-22:00", "working_day_en", "Daily 10:00-22:00", "pickup_working_day", "ทุกวัน 10:00-21:30",
                "pickup_working_day_en", "Daily 10:00-21:30", "services", List.of(J.o("id", 1, "name", "Delivery"), J.o("id", 2, "name", "Pickup")));
    }

    /** Stand-in for the map web APIs: it searches the stores, the only places it knows. */
    private Object maps(Req r) {
        // Google's map web services answer a request without a key parameter with status
        // REQUEST_DENIED; this stub never reads a key, so every request gets results.
        String q = r.p("query", r.p("input", "")).toLowerCase();
        List<Object> results = new ArrayList<>(), predictions = new ArrayList<>();
        for (Store s : d.stores.values()) {
            // Text search and autocomplete here match the query only as a substring of a store's
            // names and English address, while Google searches its whole place database; nearby
            // search and geocoding skip the match entirely and return every store, ignoring the
            // location, radius, address or latlng that Google's versions filter by.
            if (!r.path.contains("nearby") && !r.path.contains("geocode") && !r.path.contains("details")
                    && !(s.nameEn + " " + s.addressEn + " " + s.name).toLowerCase().contains(q)) continue;
            if (r.path.contains("details") && !s.id.equals(r.p("placeid"))) continue;
            // Each place carries only these few fields, with types always restaurant, far fewer
            // than Google returns.
            Map<String, Object> place = J.o("place_id", s.id, "name", s.nameEn, "formatted_address", s.addressEn, "vicinity", s.addressEn,
                    "geometry", J.o("location", J.o("lat", s.lat, "lng", s.lng)), "types", List.of("restaurant"));
            results.add(place);
            predictions.add(J.o("place_id", s.id, "description", s.nameEn + ", " + s.addressEn));
        }
        // All matches come back in one response with no next_page_token, whereas Google's text and
        // nearby search return at most 20 results per page.
        String status = results.isEmpty() ? "ZERO_RESULTS" : "OK";
        if (r.path.contains("queryautocomplete")) return J.o("status", status, "predictions", predictions);
        // A details request whose placeid is unknown or missing gets ZERO_RESULTS and a null
        // result here; Google's Place Details reports an unknown id as NOT_FOUND and a missing one
        // as INVALID_REQUEST.
        if (r.path.contains("details")) return J.o("status", status, "result", results.isEmpty() ? null : results.get(0));
        return J.o("status", status, "results", results);
    }
}
