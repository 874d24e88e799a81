// Stand-in for the app's backend: member routes (profile, addresses and tax invoice details, saved cards and the
// payment service's card tokens, member QR, level, points and their log, rewards redemption and coupons, favourites,
// likes, notifications, help and reviews).
package com.pelleren.stubserver;

import com.pelleren.stubserver.Backend.Item;
import com.pelleren.stubserver.Backend.Noti;
import com.pelleren.stubserver.Backend.Purchase;
import com.pelleren.stubserver.Backend.User;
import com.pelleren.stubserver.StubServer.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.pelleren.stubserver.AuthApi.SDK;
import static com.pelleren.stubserver.StubServer.fail;

final class MemberApi {
    private static final String[][] LEVELS = {{"Silver", "ซิลเวอร์", "0"}, {"Gold", "โกลด์", "500"}, {"Platinum", "แพลทินัม", "1500"}, {"Diamond", "ไดมอนด์", "3000"}};
    private final Backend d;
    private final ShopApi shop;
    private final Map<String, List<Map<String, Object>>> comments = new java.util.HashMap<>();

    MemberApi(Backend d) { this.d = d; this.shop = new ShopApi(d); }

    void routes(StubServer s) {
        s.on("GET", SDK, "profile/me", r -> profile(d.auth(r)));
        s.on("POST", SDK, "profile/me", this::updateProfile);
        s.on("DELETE", "api.example", "profile/me/user", this::deleteUser);
        s.on("POST", "api.example", "profile/{userId}/address", r -> saveAddress(r, mine(r)));
        s.on("DELETE", "api.example", "profile/{userId}/address", r -> deleteAddress(r, mine(r)));
        s.on("GET", "api.example", "profile/{userId}/addresses", this::addresses);
        s.on("GET", "module.api.example", "profile/me/qr", this::qr);
        s.on("GET", "module.example", "profile/{userId}/level", r -> level(mine(r)));
        s.on("GET", "api.shop.example", "profile/me/points_profile", r -> pointsProfile(d.auth(r)));
        s.on("GET", SDK, "profile/me/points", r -> { User u = d.auth(r); return J.o("points", u.points); });
        s.on("GET", "api.example", "profile/me/card_key", r -> J.o("success", true, "data", J.o("omise_key", d.omiseKey)));
        s.on("GET", "api.example", "profile/me/cards", r -> cards(d.auth(r)));
        s.on("POST", "api.example", "profile/me/add_card", this::addCard);
        s.on("POST", "vault.omise.co", "tokens", this::cardToken);
        s.on("DELETE", "api.example", "profile/me/delete_card", r -> { User u = d.auth(r); card(u, r.need("cardId")); u.cards.removeIf(c -> c.get("id").equals(r.p("cardId"))); return cards(u); });
        s.on("POST", "api.example", "profile/me/default_card", r -> { User u = d.auth(r); Map<String, Object> c = card(u, r.need("cardId")); u.cards.forEach(x -> x.put("isdefault", x == c)); return cards(u); });
        s.on("POST", "module.api.example", "temp", this::searchContact);
        s.on("GET", SDK, "noti", r -> d.auth(r).notis.stream().map(this::noti).toList());
        s.on("POST", SDK, "noti/read", this::readNotis);
        s.on("POST", "api.example", "noti/read_all", r -> { d.auth(r).notis.forEach(n -> n.read = true); return AuthApi.ok("All read"); });
        s.on("POST", SDK, "pushnoti/{id}/{type}", r -> AuthApi.ok("Tracked"));
        s.on("GET", SDK, "profile/me/favourite_campaign", r -> d.auth(r).favourites.stream().map(id -> shop.listItem(shop.item(id), r)).toList());
        s.on("POST", SDK, "campaign/{id}/favourite", r -> favourite(r, true));
        s.on("DELETE", SDK, "campaign/{id}/favourite", r -> favourite(r, false));
        for (String m : List.of("POST", "DELETE")) {
            s.on(m, SDK, "campaign/{id}/likes", r -> like(r, "campaign:" + shop.item(r.v("id")).id));
            s.on(m, SDK, "buzz/{id}/likes", r -> like(r, "buzz:" + r.v("id")));
        }
        s.on("POST", SDK, "campaign/{id}/redeem", this::redeem);
        s.on("POST", SDK, "redeem/{key}/use", r -> { Purchase p = purchase(d.auth(r), r.v("key")); p.used = true; return purchaseJson(p); });
        s.on("POST", SDK, "campaign/{id}/verify", r -> { User u = d.auth(r); return J.o("success", true, "Verified", u.purchases.stream().anyMatch(p -> p.item.equals(r.v("id")))); });
        s.on("GET", SDK, "redeem", this::history);
        s.on("GET", SDK, "profile/me/redeem", this::history);
        s.on("GET", SDK, "log/points", this::pointLog);
        s.on("POST", SDK, "profile/me/help", r -> { d.auth(r); return J.o(); }); // HelpCodeModel reads no keys
        s.on("GET", SDK, "buzz/{id}/list", r -> d.auth(r).buzz);
        s.on("POST", SDK, "buzz/{id}/buzz", this::postHelp);
        s.on("GET", SDK, "buzz/{id}", r -> comments.getOrDefault("buzz:" + r.v("id"), List.of()));
        s.on("GET", SDK, "buzz/{id}/comments", r -> comments.getOrDefault("buzz:" + r.v("id"), List.of()));
        s.on("POST", SDK, "buzz/{id}/comments", r -> comment(r, "buzz:" + r.v("id")));
        s.on("GET", SDK, "campaign/{id}/buzz", r -> comments.getOrDefault("campaign:" + r.v("id"), List.of()));
        s.on("POST", SDK, "campaign/{id}/buzz", r -> comment(r, "campaign:" + shop.item(r.v("id")).id));
    }

    /** The token's user, which must be the one in the path. */
    private User mine(Req r) {
        User u = d.auth(r);
        if (!u.id.equals(r.v("userId"))) throw fail(403, 403, "Not your profile");
        return u;
    }

    // ---- profile ----
    Map<String, Object> profile(User u) {
        Map<String, Object> m = J.o("UserId", u.id, "Name", u.name(), "FirstName", u.firstName, "LastName", u.lastName, "Locale", u.locale,
                "NotificationEnable", u.notification, "TermAndCondition", u.terms, "DataPrivacy", u.privacy);
        for (Map<String, Object> a : u.addresses) if (Boolean.TRUE.equals(a.get("IsDefault"))) m.putAll(J.o("Address", a.get("AddressName"),
                "Zipcode", a.get("Zipcode"), "ProvinceCode", a.containsKey("ProvinceCode") ? "" + a.get("ProvinceCode") : null,
                "ProvinceName", a.get("ProvinceName"), "DistrictName", a.get("DistrictName"), "SubDistrictName", a.get("SubDistrictName")));
        return m;
    }

    private Object updateProfile(Req r) {
        User u = d.auth(r);
        u.firstName = r.p("firstname", u.firstName); u.lastName = r.p("lastname", u.lastName); u.email = r.p("email", u.email);
        u.title = r.p("title", u.title); u.gender = r.p("gender", u.gender); u.locale = r.p("locale", u.locale);
        if (r.p("birthdate") != null) u.birthdate = (long) Double.parseDouble(r.p("birthdate"));
        if (r.p("notification") != null) u.notification = r.b("notification");
        String phone = r.p("contact_number");
        if (phone != null && !phone.equals(u.phone)) {
            Backend.Otp o = d.otps.get(phone);
            if (o == null || !o.verified) throw fail(409, 2126, "Change the contact number with an OTP");
            u.phone = phone;
        }
        Map<String, Object> m = profile(u);
        m.put("Token", r.token);
        return m;
    }

    private Object deleteUser(Req r) {
        User u = d.auth(r);
        d.users.remove(u.id);
        d.tokens.values().removeIf(u.id::equals);
        return AuthApi.ok("Account deleted");
    }

    // ---- addresses (delivery and tax invoice) ----
    /** Saves the address of the params (a new row, or the row of key); isdefault / isdefaulttax move the default mark. */
    private Object saveAddress(Req r, User u) {
        Map<String, Object> a = null;
        for (Map<String, Object> x : u.addresses) if (x.get("RowKey").equals(r.p("key"))) a = x;
        if (a == null && r.p("key") != null) throw fail(404, 2007, "Address not found");
        if (a == null) {
            a = J.o("PartitionKey", u.id, "RowKey", d.newId("a"), "CreateDate", (int) Backend.now(), "Active", true, "IsDefault", u.addresses.isEmpty(),
                    "IsDefaultTax", false, "UseTax", false, "ContactNumber", u.phone == null ? "" : u.phone);
            u.addresses.add(a);
        }
        String[][] fields = {{"addressname", "AddressName"}, {"number", "Number"}, {"soi", "Soi"}, {"building", "Building"}, {"zipcode", "Zipcode"},
                {"subdistrict_name", "SubDistrictName"}, {"district_name", "DistrictName"}, {"province_name", "ProvinceName"},
                {"taxName", "TaxName"}, {"taxId", "TaxId"}, {"taxDetail", "TaxDetail"}, {"contact_number", "ContactNumber"}};
        for (String[] f : fields) if (r.p(f[0]) != null) a.put(f[1], r.p(f[0]));
        for (String[] f : new String[][]{{"subdistrict_code", "SubDistrictCode"}, {"district_code", "DistrictCode"}, {"province_code", "ProvinceCode"}})
            if (r.p(f[0]) != null) a.put(f[1], r.i(f[0], 0));
        for (String f : List.of("latitude", "longitude")) if (r.p(f) != null) a.put(Character.toUpperCase(f.charAt(0)) + f.substring(1), Double.parseDouble(r.p(f)));
        if (r.b("isTax")) a.put("UseTax", true);
        if (r.b("isTax")) for (String[] f : new String[][]{{"TaxZipcode", "Zipcode"}, {"TaxProvinceName", "ProvinceName"}, {"TaxDistrictName", "DistrictName"},
                {"TaxSubDistrictName", "SubDistrictName"}, {"TaxAddressName", "AddressName"}}) a.put(f[0], a.getOrDefault(f[1], ""));
        for (String[] f : new String[][]{{"isdefault", "IsDefault"}, {"isdefaulttax", "IsDefaultTax"}}) if (r.p(f[0]) != null) {
            boolean on = r.b(f[0]);
            if (on) for (Map<String, Object> x : u.addresses) x.put(f[1], false);
            a.put(f[1], on);
        }
        a.put("ModifyDate", (int) Backend.now());
        a.put("Timestamp", (int) Backend.now());
        return a;
    }

    private Object deleteAddress(Req r, User u) {
        String key = r.need("key");
        for (Map<String, Object> a : u.addresses) if (a.get("RowKey").equals(key)) {
            u.addresses.remove(a);
            if (key.equals(u.delivery.get("addressKey"))) u.delivery.remove("addressKey");
            return a;
        }
        throw fail(404, 2007, "Address not found");
    }

    /** isTax=true lists the tax invoice details, false the delivery addresses, otherwise all. */
    private Object addresses(Req r) {
        User u = mine(r);
        String tax = r.p("isTax");
        return u.addresses.stream().filter(a -> tax == null || Boolean.parseBoolean(tax) == Boolean.TRUE.equals(a.get("UseTax"))).toList();
    }

    // ---- member card, level, points ----
    private Object qr(Req r) {
        User u = d.auth(r);
        String key = u.id + "." + d.randomDigits(8);
        return J.o("Key", key, "ExpireIn", 300);
    }

    private int earned(User u) { return u.pointLog.stream().mapToInt(p -> (int) p.get("Points")).filter(p -> p > 0).sum(); }

    /** Levels by the points a member ever earned: Silver 0, Gold 500, Platinum 1500, Diamond 3000. */
    private Object level(User u) {
        int earned = earned(u), current = 0;
        for (int i = 0; i < LEVELS.length; i++) if (earned >= Integer.parseInt(LEVELS[i][2])) current = i;
        List<Object> levels = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            int end = i + 1 < LEVELS.length ? Integer.parseInt(LEVELS[i + 1][2]) - 1 : 999999;
            levels.add(J.o("name", LEVELS[i][1], "name_en", LEVELS[i][0], "start_point", Integer.parseInt(LEVELS[i][2]), "end_point", end,
                    "header", LEVELS[i][1], "header_en", LEVELS[i][0], "condition", "", "condition_en", "Earn " + LEVELS[i][2] + " points",
                    "benefit", "", "benefit_en", "", "image_url", ShopApi.IMAGES + "level_" + i, "image_url_inactive", ShopApi.IMAGES + "level_" + i, "benefits", List.of()));
        }
        boolean top = current == LEVELS.length - 1;
        return J.o("CurrentLevel", LEVELS[current][0], "NextLevel", LEVELS[top ? current : current + 1][0], "PointEarn", earned, "Point", u.points,
                "PointToNextLevel", top ? 0 : Integer.parseInt(LEVELS[current + 1][2]) - earned,
                "ExpireDate", endOfYear(), "level", levels);
    }

    /** The last second of the year [years] from now, Bangkok time. */
    private static long endOfYear(int years) { return LocalDate.of(LocalDate.now().getYear() + years + 1, 1, 1).atStartOfDay().toEpochSecond(ZoneOffset.ofHours(7)) - 1; }
    private static long endOfYear() { return endOfYear(0); }

    /** Points expire at the end of the year: the next four year ends (the app shows four rows), the balance at the first. */
    private Object pointsProfile(User u) {
        List<Object> expiring = new ArrayList<>();
        for (int y = 0; y < 4; y++) expiring.add(J.o("points", y == 0 ? u.points : 0,
                "time", (int) endOfYear(y)));
        return J.o("expiring_points", expiring,
                "profile", J.o("Name", u.name(), "UserId", u.id), "updated_points", J.o("points", u.points, "time", (int) Backend.now()));
    }

    private Object pointLog(Req r) {
        User u = d.auth(r);
        String month = r.p("month") == null ? null : r.p("month").substring(0, Math.min(7, r.p("month").length()));
        String type = r.p("type");
        return u.pointLog.stream().filter(p -> type == null || type.equals(p.get("Type")))
                .filter(p -> month == null || Instant.ofEpochSecond((long) p.get("Timestamp")).atZone(ZoneOffset.ofHours(7)).toString().startsWith(month))
                .map(p -> J.o("RowKey", p.get("RowKey"), "Points", p.get("Points"), "Message", p.get("Message"), "Timestamp", p.get("Timestamp"))).toList();
    }

    // ---- cards ----
    private Object cards(User u) { return J.o("success", true, "data", u.cards); }
    private Map<String, Object> card(User u, String id) {
        for (Map<String, Object> c : u.cards) if (c.get("id").equals(id)) return c;
        throw fail(404, 2008, "Card not found");
    }

    /** The payment service's token endpoint: keeps the card (brand from the number, last four digits, name, expiry) under a new token id. */
    private Object cardToken(Req r) {
        // Unlike Omise's token endpoint, this stub checks neither the public key sent with the
        // request nor whether the card number is valid. A missing expiration month or year becomes
        // 0 here, where Omise refuses the request.
        String number = r.need("card[number]"), token = "tokn_" + d.randomDigits(16);
        String brand = number.startsWith("4") ? "Visa" : number.startsWith("5") || number.startsWith("2") ? "MasterCard" : number.startsWith("35") ? "JCB" : "Unknown";
        d.cardTokens.put(token, J.o("brand", brand, "last_digits", number.substring(number.length() - 4), "name", r.need("card[name]"),
                "expiration_month", r.i("card[expiration_month]", 0), "expiration_year", r.i("card[expiration_year]", 0)));
        // Omise's token object also carries a card object with the brand, last digits, name and
        // expiry, plus a creation time. This stub answers with only these four fields and keeps
        // the card details in the backend's cardTokens instead, so a client that reads the card
        // from this reply finds nothing.
        return J.o("object", "token", "id", token, "livemode", false, "used", false);
    }

    /** Saves the card of a payment token (a token is used once); an unknown token is refused. */
    private Object addCard(Req r) {
        User u = d.auth(r);
        String token = r.need("cardId");
        Map<String, Object> card = d.cardTokens.remove(token);
        if (card == null) throw fail(404, 2009, "Token " + token + " was not found");
        boolean def = r.b("defaultCard") || u.cards.isEmpty();
        if (def) u.cards.forEach(c -> c.put("isdefault", false));
        u.cards.add(J.o("id", d.newId("card_"), "object", "card", "brand", card.get("brand"), "bank", "", "country", "th", "name", card.get("name"),
                "last_digits", card.get("last_digits"), "expiration_month", card.get("expiration_month"),
                "expiration_year", card.get("expiration_year"), "fingerprint", token, "created", (int) Backend.now(), "isdefault", def,
                "livemode", false, "deleted", false, "security_code_check", true, "financing", "credit", "location", ""));
        return cards(u);
    }

    private Object searchContact(Req r) {
        d.auth(r);
        User m = d.find(r.need("contact_number"));
        if (m == null || !m.member) throw fail(404, 1906, "This contact number is not registered");
        return J.o("firstname", m.firstName, "lastname", m.lastName, "contact_number", m.phone, "email", m.email, "birthday", m.birthdate == 0 ? null : m.birthdate);
    }

    // ---- notifications ----
    private Map<String, Object> noti(Noti n) {
        Item reward = n.autoRedeem == null ? null : d.items.get(n.autoRedeem);
        return J.o("PartitionKey", "noti", "RowKey", n.rowKey, "CreateTime", n.time, "Timestamp", n.time, "IsRead", n.read,
                "ObjectType", reward != null ? "badge" : n.campaignId == null ? "message" : "campaign", "ObjectCategoryId", 0,
                "Object", J.o("ID", n.campaignId, "CampaignId", n.campaignId, "Name", n.title, "message", n.message,
                        "description", reward == null ? null : "earn_reward", // a reward earned and redeemed for the member
                        "auto_redeem", reward == null ? null : J.o("CampaignId", Integer.parseInt(reward.id), "CampaignName", reward.nameEn, "Name", reward.nameEn,
                                "AgencyId", 1, "AgencyName", "Stand-in shop", "CatId", Integer.parseInt(reward.cat), "CategoryDetail", d.cats.get(reward.cat).nameEn,
                                "CurrentDate", (int) Backend.now(), "IsConditionPass", true, "IsNotAutoUse", reward.keep, "ItemNumber", 1,
                                "PointPerUnit", (double) reward.points, "PricePerUnit", 0.0, "Qty", 1.0, "RedeemCount", 1, "RedeemCountPerCard", 1,
                                "RedeemDate", (int) n.time)));
    }

    private Object readNotis(Req r) {
        User u = d.auth(r);
        List<String> ids = List.of(r.p("ids", "").split(","));
        u.notis.stream().filter(n -> ids.contains(n.rowKey)).forEach(n -> n.read = true);
        return u.notis.stream().map(this::noti).toList();
    }

    // ---- campaigns: favourites, likes, reviews, help ----
    private Object favourite(Req r, boolean on) {
        User u = d.auth(r);
        Item i = shop.item(r.v("id"));
        if (on) u.favourites.add(i.id); else u.favourites.remove(i.id);
        return J.o(); // FavouriteModel reads no keys
    }

    private Object like(Req r, String key) {
        User u = d.auth(r);
        if (r.method.equals("POST")) u.likes.add(key); else u.likes.remove(key);
        return J.o(); // LikeModel reads no keys
    }

    /** ReviewModel / RequestHelpModel. */
    private Map<String, Object> post(User u, String message) {
        return J.o("RowKey", d.newId("b"), "CreatedTime", Backend.now(), "Message", message);
    }

    private Object comment(Req r, String key) {
        Map<String, Object> c = post(d.auth(r), r.need("message"));
        comments.computeIfAbsent(key, k -> new ArrayList<>()).add(c);
        return c;
    }

    private Object postHelp(Req r) {
        User u = d.auth(r);
        Map<String, Object> b = post(u, r.need("message"));
        u.buzz.add(0, b);
        return b;
    }

    // ---- rewards ----
    private Purchase purchase(User u, String key) {
        for (Purchase p : u.purchases) if (p.key.equals(key)) return p;
        throw fail(404, 2009, "Coupon not found");
    }

    /** Redeems a reward: enough points and stock, then the points go down and a coupon is issued. */
    private Object redeem(Req r) {
        User u = d.auth(r);
        Item i = shop.item(r.v("id"));
        if (!i.group.equals("reward") && !i.group.equals("promotion")) throw fail(409, 1410, i.nameEn + " is not a reward");
        if (!u.member) throw fail(401, 1411, "Sign in as a member to redeem");
        if (i.stock <= 0) throw fail(409, 1412, "Sold out");
        if (u.points < i.points) throw fail(409, 1409, "Not enough points");
        if (i.delivered && (r.p("address") == null || r.p("shippingFirstName") == null || r.p("shippingLastName") == null))
            throw fail(409, 1413, "A delivery name and address are required");
        d.addPoints(u, -i.points, "Redeem " + i.nameEn);
        Purchase p = d.purchase(u, i, null);
        Map<String, Object> m = purchaseJson(p); // RedeemModel, and AppRedeemModel below
        m.putAll(J.o("Serial", p.serial, "PrivilegeMessageEN", p.serial, "CampaignId", Integer.parseInt(i.id), "CampaignName", i.nameEn, "AgencyId", 1, "CatId", Integer.parseInt(i.cat),
                "CategoryDetail", d.cats.get(i.cat).nameEn, "CurrentDate", (int) Backend.now(), "RedeemDate", (int) p.date, "Points", u.points,
                "Qty", 1.0, "ItemNumber", 1, "RedeemCount", 1, "RedeemCountPerCard", 1, "UseCount", 0, "UseCountPerCard", 0,
                "IsConditionPass", true, "PricePerUnit", 0.0, "buzzebees", J.o("traces", List.of(J.o("Change", -i.points, "Current", u.points,
                        "Id", p.key, "Points", -i.points, "UserDescription", "Redeem " + i.nameEn, "UserLevel", 0))),
                "updated_points", J.o("points", u.points, "time", (int) Backend.now())));
        return m;
    }

    Map<String, Object> purchaseJson(Purchase p) {
        Item i = d.items.get(p.item);
        boolean expired = p.expire < Backend.now();
        return J.o("ID", i.id, "RedeemKey", p.key, "Type", 1, "Name", i.nameEn, "AgencyName", "Stand-in shop", "FullImageUrl", ShopApi.IMAGES + i.id,
                "Condition", "Show this code at the counter", "PointType", "point", "PointPerUnit", (double) i.points, "PricePerUnit", 0.0,
                "OriginalPrice", 0.0, "RedeemDate", p.date, "VoucherExpireDate", p.expire, "ExpireIn", Math.max(0, p.expire - Backend.now()),
                "IsUsed", p.used || expired, "IsNotAutoUse", i.keep, "Delivered", i.delivered, "IsShipped", false, "HasWinner", false, "IsWinner", false,
                "InterfaceDisplay", "", "PrivilegeMessage", p.serial, "PrivilegeMessageFormat", "text", "Barcode", p.serial, "Serial", p.serial);
    }

    /** Coupons: config purchase_unused lists the usable ones, purchase_used the used or expired ones. */
    private Object history(Req r) {
        User u = d.auth(r);
        String config = r.p("config", "");
        return u.purchases.stream().map(this::purchaseJson)
                .filter(p -> !config.equals("purchase_unused") || !(boolean) p.get("IsUsed"))
                .filter(p -> !config.equals("purchase_used") || (boolean) p.get("IsUsed"))
                .skip(r.i("skip", 0)).limit(r.i("top", 100)).toList();
    }
}
