// Stand-in for the app's backend: the in-memory state (users, tokens, OTPs, menu, carts, orders, points, rewards,
// notifications, stores, config) with the seed data and the operations the handlers share.
package com.pelleren.stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.pelleren.stubserver.StubServer.fail;

public class Backend {
    public static final int POINT_BAHT = 5;      // one point per 5 baht spent
    public static final int DELIVERY_FEE = 30;
    public static final int MAX_PIN_TRIES = 5;
    public static final int FREE_REWARD_FROM = 200; // an order of this much comes with a free sundae coupon

    public static class User {
        public String id, phone, email = "", firstName = "", lastName = "", title = "", gender = "", pin, uuid,
                fbId, googleId, lineId, locale = "1033", terms = "", privacy = "", marketing = "";
        public boolean member, notification = true, locked;
        public int points, failedLogins;
        public long birthdate;
        public final List<Map<String, Object>> addresses = new ArrayList<>(), cards = new ArrayList<>(),
                pointLog = new ArrayList<>(), buzz = new ArrayList<>();
        public final Set<String> favourites = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        public final List<Line> cart = new ArrayList<>();
        public final List<Purchase> purchases = new ArrayList<>();
        public final List<Noti> notis = new ArrayList<>();
        /** Chosen delivery method: deliveryMethod, addressKey, locationId, delivertime, orderPlan, center. */
        public final Map<String, String> delivery = new LinkedHashMap<>(Map.of("deliveryMethod", "delivery", "orderPlan", "now"));
        public String name() { return (firstName + " " + lastName).trim(); }
    }

    public static class Cat { public String id, name, nameEn, group; }
    /** A campaign: a menu item (group food), a size of one (size), an add-on (addon) or a reward (reward). */
    public static class Item {
        public String id, name, nameEn, cat, group, detail = "", parent, extra = "";
        public int price, points, stock = 999, sold;
        /** A reward whose coupon is kept for later (IsNotAutoUse): the member chooses to use it now or keep it. */
        public boolean keep;
        /** A reward sent by post: it is redeemed with a shipping name and address. */
        public boolean delivered;
        public final List<String> sizes = new ArrayList<>();
    }
    public static class Line { public String key, item; public int qty; public List<String> sides = new ArrayList<>(); public String remark = ""; public long created; }
    public static class Order {
        public String tranId, userId, type, plan, address = "", storeId;
        public List<Line> lines = new ArrayList<>();
        public int subtotal, shipping, discount, total, earn, status = 1;
        public long created, updated;
        public boolean favourite;
    }
    public static class Purchase { public String key, item, serial, order; public long date, expire; public boolean used; }
    /** A notification; autoRedeem is the reward that came with it, already in the member's coupons. */
    public static class Noti { public String rowKey, title, message, campaignId, autoRedeem; public long time; public boolean read; }
    public static class Store { public String id, name, nameEn, address, addressEn, phone; public double lat, lng; }
    public static class Otp { public String code, ref, purpose; public long expire; public boolean verified; }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final Map<String, Otp> otps = new LinkedHashMap<>();
    public final Map<String, Cat> cats = new LinkedHashMap<>();
    public final Map<String, Item> items = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Store> stores = new LinkedHashMap<>();
    public boolean maintenance, branchAvailable = true;
    public String termsVersion = "1", privacyVersion = "1", marketingVersion = "1";
    public String omiseKey = "pkey_test_stand_in";
    /** The payment service's card tokens: token id -> the card it was made from (brand, last digits, name, expiry). */
    public final Map<String, Map<String, Object>> cardTokens = new LinkedHashMap<>();
    /** The app versions (version names) the server knows: older than the minimum may not run; older than the latest may update. */
    public String minimumAppVersion = "1.0", latestAppVersion = "1.0";
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    public Backend() {
        cat("1001", "เบอร์เกอร์", "Burgers", "food");
        cat("1002", "ไก่", "Chicken", "food");
        cat("1003", "ของทานเล่นและเครื่องดื่ม", "Sides & Drinks", "food");
        cat("3101", "ของฟรี", "Free items", "reward");
        cat("3201", "โปรโมชั่น", "Promotions", "promotion");
        Item burger = item("2001", "เบอร์เกอร์ย่างไฟ", "Flame Burger", "1001", "food", 129, 0);
        burger.extra = "{\"addon_config_list\":\"addon_burger\",\"remark\":[{\"id\":\"r1\",\"name\":\"หัวหอม\",\"name_en\":\"Onion\"},"
                + "{\"id\":\"r2\",\"name\":\"แตงกวาดอง\",\"name_en\":\"Pickles\"}],\"appetizers\":[{\"header\":\"ของทานเล่น\","
                + "\"header_en\":\"Appetizers\",\"config\":\"burger_complete_meal\",\"maximum_item\":2}]}";
        size(burger, "2011", "ธรรมดา", "Single", 129);
        size(burger, "2012", "ดับเบิล", "Double", 169);
        item("2002", "ชีสเบอร์เกอร์", "Cheese Burger", "1001", "food", 109, 0).extra = burger.extra;
        item("2003", "ไก่กรอบ", "Crispy Chicken", "1002", "food", 99, 0);
        Item fries = item("2004", "เฟรนช์ฟรายส์", "French Fries", "1003", "food", 49, 0);
        size(fries, "2041", "ปกติ", "Regular", 49);
        size(fries, "2042", "ใหญ่", "Large", 69);
        item("2005", "โคล่า", "Cola", "1003", "food", 35, 0);
        item("3001", "ชีสเพิ่ม", "Extra Cheese", null, "addon", 15, 0);
        item("3002", "เบคอน", "Bacon", null, "addon", 25, 0);
        item("4001", "เฟรนช์ฟรายส์ฟรี", "Free French Fries", "3101", "reward", 0, 20);
        item("4002", "ซันเดย์ฟรี", "Free Sundae", "3101", "reward", 0, 40);
        Item freeBurger = item("4003", "เบอร์เกอร์ย่างไฟฟรี", "Free Flame Burger", "3101", "reward", 0, 100);
        freeBurger.stock = 50;
        freeBurger.keep = true;
        item("4004", "หมวกมงกุฎ", "Crown Cap", "3101", "reward", 0, 150).delivered = true;
        item("4101", "เบอร์เกอร์คู่ 199 บาท", "Burger Duo for 199", "3201", "promotion", 0, 0).detail = "Two Flame Burgers for 199 THB: show the code at the counter.";
        store("5001", "สาขาสยาม", "Siam Square", "ถนนพระรามที่ 1 ปทุมวัน กรุงเทพฯ", "Rama I Rd, Pathum Wan, Bangkok", 13.7455, 100.5340);
        store("5002", "สาขาสีลม", "Silom", "ถนนสีลม บางรัก กรุงเทพฯ", "Silom Rd, Bang Rak, Bangkok", 13.7286, 100.5340);
    }

    private void cat(String id, String name, String nameEn, String group) {
        Cat c = new Cat(); c.id = id; c.name = name; c.nameEn = nameEn; c.group = group; cats.put(id, c);
    }
    private Item item(String id, String name, String nameEn, String cat, String group, int price, int points) {
        Item i = new Item(); i.id = id; i.name = name; i.nameEn = nameEn; i.cat = cat; i.group = group; i.price = price; i.points = points;
        i.detail = nameEn; items.put(id, i); return i;
    }
    private void size(Item parent, String id, String name, String nameEn, int price) {
        Item s = item(id, name, nameEn, parent.cat, "size", price, 0); s.parent = parent.id; parent.sizes.add(id);
    }
    private void store(String id, String name, String nameEn, String addr, String addrEn, double lat, double lng) {
        Store s = new Store(); s.id = id; s.name = name; s.nameEn = nameEn; s.address = addr; s.addressEn = addrEn; s.lat = lat; s.lng = lng;
        s.phone = "02" + id.substring(1) + "000"; stores.put(id, s);
    }

    // ---- users and tokens ----
    public String newId(String prefix) { return prefix + (++seq); }
    public String randomDigits(int n) { StringBuilder b = new StringBuilder(); while (b.length() < n) b.append(random.nextInt(10)); return b.toString(); }
    public String issueToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u.id); return t;
    }
    public User find(String idOrPhone) {
        User u = users.get(idOrPhone);
        if (u != null) return u;
        for (User x : users.values()) if (idOrPhone != null && idOrPhone.equals(x.phone) && x.member) return x;
        return null;
    }
    public User newUser(String uuid) { User u = new User(); u.id = newId(""); u.uuid = uuid; users.put(u.id, u); return u; }
    public User addMember(String phone, String pin, String firstName) {
        User u = newUser(null); u.member = true; u.phone = phone; u.pin = pin; u.firstName = firstName == null ? "" : firstName;
        u.terms = termsVersion; u.privacy = privacyVersion; // accepted at registration
        return u;
    }
    /** The user of the request's token; 401 without a valid one. */
    public User auth(StubServer.Req r) {
        User u = r.token == null ? null : users.get(tokens.get(r.token));
        if (u == null) throw fail(401, 401, "Unauthorized: a valid token is required");
        return u;
    }
    public User authOrNull(StubServer.Req r) { return r.token == null ? null : users.get(tokens.get(r.token)); }

    // ---- OTP ----
    public Otp sendOtp(String phone, String purpose) {
        if (phone == null || !phone.matches("\\+?\\d{9,12}")) throw fail(400, 1900, "Invalid contact number");
        Otp o = new Otp(); o.code = randomDigits(6); o.ref = randomLetters(4); o.purpose = purpose;
        o.expire = now() + 300; otps.put(phone, o); return o;
    }
    public Otp checkOtp(String phone, String ref, String code) {
        Otp o = otps.get(phone);
        if (o == null || !o.ref.equals(ref)) throw fail(409, 1902, "Reference code not found");
        if (o.expire < now()) throw fail(409, 1903, "OTP expired");
        if (!o.code.equals(code)) throw fail(409, 1901, "Invalid OTP");
        o.verified = true; return o;
    }
    /** A reference code whose OTP was entered correctly (needed to set a PIN or a new password). */
    public void requireVerified(String phone, String ref) {
        Otp o = phone == null ? null : otps.get(phone);
        if (o == null || !o.verified || !o.ref.equals(ref)) throw fail(409, 1904, "OTP not verified");
    }
    /** True when the version in client (e.g. "android_app1.2.0") is older than version; an unknown client is not. */
    public static boolean older(String client, String version) {
        String c = client == null ? "" : client.replaceFirst("^\\D*", "");
        if (c.isEmpty()) return false;
        String[] a = c.split("\\."), b = version.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }
    private String randomLetters(int n) { StringBuilder b = new StringBuilder(); while (b.length() < n) b.append((char) ('A' + random.nextInt(26))); return b.toString(); }

    // ---- points, orders, notifications ----
    public static long now() { return System.currentTimeMillis() / 1000; }
    public void addPoints(User u, int points, String message) {
        u.points += points;
        u.pointLog.add(0, J.o("RowKey", newId("p"), "Points", points, "Message", message, "Timestamp", now(), "Type", points >= 0 ? "earn" : "burn"));
    }
    public int lineUnit(Line l) {
        int unit = items.get(l.item).price;
        for (String s : l.sides) if (items.containsKey(s)) unit += items.get(s).price;
        return unit;
    }
    public int cartCount(User u, boolean quantity) { return quantity ? u.cart.stream().mapToInt(l -> l.qty).sum() : u.cart.size(); }
    public int subtotal(List<Line> lines) { return lines.stream().mapToInt(l -> lineUnit(l) * l.qty).sum(); }
    public String orderType(User u) {
        return switch (u.delivery.getOrDefault("deliveryMethod", "delivery")) { case "pickup" -> "Pickup"; case "instore" -> "InStore"; default -> "Delivery"; };
    }

    /** Checkout: the cart becomes an order, the total is computed from it, points are earned. */
    public Order placeOrder(User u) {
        if (u.cart.isEmpty()) throw fail(409, 2001, "The cart is empty");
        Order o = new Order();
        o.tranId = newId("T"); o.userId = u.id; o.type = orderType(u); o.lines = new ArrayList<>(u.cart);
        o.plan = o.type.equals("Delivery") ? "now" : u.delivery.getOrDefault("orderPlan", "DineIn"); // in store: dine in or take out
        o.subtotal = subtotal(o.lines); o.shipping = o.type.equals("Delivery") ? DELIVERY_FEE : 0;
        o.total = o.subtotal + o.shipping - o.discount; o.earn = o.subtotal / POINT_BAHT;
        o.created = o.updated = now();
        o.storeId = u.delivery.getOrDefault("locationId", stores.keySet().iterator().next());
        if (!stores.containsKey(o.storeId)) o.storeId = stores.keySet().iterator().next();
        String key = u.delivery.get("addressKey");
        for (Map<String, Object> a : u.addresses) if (a.get("RowKey").equals(key)) o.address = a.get("AddressName") + " " + a.get("Number");
        orders.put(o.tranId, o);
        u.cart.clear();
        if (o.earn > 0) addPoints(u, o.earn, "Order " + o.tranId);
        if (o.subtotal >= FREE_REWARD_FROM) {
            purchase(u, items.get("4002"), o.tranId);
            notify(u, "Free reward", "A free " + items.get("4002").nameEn + " came with your order " + o.tranId + ".", null);
            u.notis.get(0).autoRedeem = "4002";
        }
        notify(u, "Order placed", "Your order " + o.tranId + " of " + o.total + " THB was placed.", null);
        return o;
    }
    /** A coupon of a reward (redeemed, or free with an order), valid 30 days. */
    public Purchase purchase(User u, Item reward, String order) {
        Purchase p = new Purchase(); p.key = newId("r"); p.item = reward.id; p.serial = randomDigits(10); p.order = order;
        p.date = now(); p.expire = p.date + 30 * 86400L; u.purchases.add(0, p); reward.stock--; reward.sold++;
        return p;
    }
    /** Tracking: delivery goes 1 placed, 2 cooking, 3 ready; pickup and in-store 1, 5, 6. */
    public int advance(Order o) {
        if (o == null) throw fail(404, 404, "Order not found");
        boolean delivery = o.type.equals("Delivery");
        o.status = switch (o.status) { case 1 -> delivery ? 2 : 5; case 2 -> 3; case 5 -> 6; default -> o.status; };
        o.updated = now();
        return o.status;
    }
    public void notify(User u, String title, String message, String campaignId) {
        Noti n = new Noti(); n.rowKey = newId("n"); n.title = title; n.message = message; n.campaignId = campaignId; n.time = now();
        u.notis.add(0, n);
    }
}

/** Small JSON builders: J.o("Key", value, ...) is an ordered map. */
final class J {
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
