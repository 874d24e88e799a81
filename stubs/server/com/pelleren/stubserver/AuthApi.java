// Stand-in for the app's backend: sign-in and account routes (device, social and PIN login, resume, version, OTP,
// PIN set-up, registration, guest details, mobile and password changes, consent and its documents).
package com.pelleren.stubserver;

import com.google.gson.JsonParser;
import com.pelleren.stubserver.Backend.Otp;
import com.pelleren.stubserver.Backend.User;
import com.pelleren.stubserver.StubServer.Raw;
import com.pelleren.stubserver.StubServer.Req;

import java.util.Map;

import static com.pelleren.stubserver.StubServer.fail;

final class AuthApi {
    /** The sdk's services use the base url the app passes in (api2...), the app's own calls name api.example. */
    static final String SDK = "api2.loyaltyhub.example api.example";
    static final String OTP_HOSTS = SDK + " otp-api.example";
    private final Backend d;
    private final Map<String, String> guestOfDevice = new java.util.HashMap<>();

    AuthApi(Backend d) { this.d = d; }

    void routes(StubServer s) {
        s.on("POST", SDK, "auth/device_login", this::deviceLogin);
        s.on("POST", SDK, "auth/login", r -> social(r, "fb", r.p("access_token")));
        s.on("POST", SDK, "auth/google_login", r -> social(r, "google", r.p("id_token")));
        s.on("POST", SDK, "auth/line_login", r -> social(r, "line", r.p("line_access_token", r.p("id_token"))));
        s.on("POST", SDK, "auth/bzbs_login", this::pinLogin);
        s.on("POST", SDK, "auth/device_resume", r -> { User u = d.auth(r); return login(u, r.token, r); });
        s.on("GET", SDK, "auth/version", r -> version(r.p("client_version")));
        s.on("POST", SDK, "auth/logout", r -> { d.tokens.remove(r.token); return ok("Signed out"); });
        s.on("DELETE", SDK, "auth/facebook", r -> { User u = d.auth(r); u.fbId = null; return login(u, r.token, r); });
        s.on("GET", OTP_HOSTS, "auth/otp", r -> otp(d.sendOtp(r.p("contact_number"), r.p("channel", "login"))));
        s.on("GET", OTP_HOSTS, "auth/notiotp", r -> otp(d.sendOtp(d.auth(r).phone, r.p("channel", "noti"))));
        // ConfirmOTPModel reads no keys: the answer is the status
        s.on("POST", OTP_HOSTS, "auth/validate_otp", r -> { d.checkOtp(r.need("contact_number"), r.need("refcode"), r.need("otp")); return J.o(); });
        s.on("POST", OTP_HOSTS, "auth/bzbs_authen", r -> { d.checkOtp(r.need("contact_number"), r.need("refcode"), r.need("otp")); return J.o(); });
        s.on("POST", "member-module.example", "auth/check_pin", this::checkPin);
        s.on("POST", "member-module.example", "auth/change_pin", this::changePin);
        s.on("POST", "member-module.example " + SDK, "profile/{username}/forget_password", this::newPin);
        s.on("GET", SDK, "profile/{email}/forget_password", r -> forgotByEmail(r.v("email")));
        s.on("GET", SDK, "modules/{module}/profile/{email}/forget_password", r -> forgotByEmail(r.v("email")));
        s.on("GET", "api.example", "profile/{mobile}/forget_password_v2", this::forgotPin);
        s.on("POST", "api.shopfront.example", "auth/validate_register", this::verifyRegister);
        s.on("POST", SDK, "main/verify_register", this::verifyRegister);
        s.on("POST", SDK, "auth/register", this::register);
        s.on("POST", SDK + " service.example", "auth/change_authen", this::changeMobile);
        s.on("POST", SDK, "profile/me/change_password", this::changePassword);
        s.on("POST", SDK, "modules/{module}/profile/change_password", this::changePassword);
        s.on("POST", "api.example", "cart/guest", this::guest);
        s.on("GET", "consent-api.example", "consent", r -> consent(d.auth(r)));
        s.on("POST", "consent-api.example " + SDK, "consent", this::saveConsent);
        s.on("GET", "storage.example", "pdpaconsent/{app}/version", r -> J.o("terms", ver(d.termsVersion), "privacy", ver(d.privacyVersion), "marketingOption", ver(d.marketingVersion)));
        s.on("GET", "blob.loyaltyhub.example", "pdpaconsent/{app}/{doc}/{version}/{file}", this::consentDocument);
    }

    // ---- answers ----
    /** LoginModel: the signed-in user's id and token, linked accounts and the app version info. */
    Map<String, Object> login(User u, String token, Req r) {
        return J.o("Token", token, "UserId", u.id, "Account", J.o("FacebookId", u.fbId, "GoogleId", u.googleId),
                "Detail", J.o("EwalletToken", token), "Version", version(r.p("client_version")));
    }

    /** LoginModel.VersionBean for the app's client_version (prefix and version name): it may run unless it is older
     *  than the minimum version, and has a new version when older than the latest; maintenance and the consent versions. */
    Map<String, Object> version(String client) {
        return J.o("IsAllowUse", !Backend.older(client, d.minimumAppVersion), "IsHasNewVersion", Backend.older(client, d.latestAppVersion),
                "Maintenance", d.maintenance, "ResumeTimerMinutes", 30,
                "WelcomePageTimes", 1, "TermAndCondition", d.termsVersion, "DataPrivacy", d.privacyVersion);
    }

    private Map<String, Object> otp(Otp o) { return J.o("RefCode", o.ref); }

    static Map<String, Object> ok(String message) { return J.o("success", true, "message", message); }
    private static Map<String, Object> ver(String v) { return J.o("current_version", v, "latest_version", v); }
    private Map<String, Object> consent(User u) { return J.o("TermAndCondition", u.terms, "DataPrivacy", u.privacy, "MarketingOption", u.marketing); }

    // ---- handlers ----
    /** A device sign-in: the device's guest user (created on first use) with a new token. */
    private Object deviceLogin(Req r) {
        String uuid = r.p("uuid", "device");
        User u = d.users.get(guestOfDevice.get(uuid));
        if (u == null || u.member) { u = d.newUser(uuid); guestOfDevice.put(uuid, u.id); }
        if (r.p("device_locale") != null && !r.p("device_locale").equals("-")) u.locale = r.p("device_locale");
        return login(u, d.issueToken(u), r);
    }

    /** Social sign-in: the provider token stands for the account; with the app's token (info or header) it links. */
    private Object social(Req r, String provider, String socialId) {
        if (socialId == null) throw fail(400, 400, "A provider token is required");
        User u = null;
        for (User x : d.users.values())
            if (socialId.equals(provider.equals("fb") ? x.fbId : provider.equals("google") ? x.googleId : x.lineId)) u = x;
        if (u == null) {
            String infoToken = r.p("info") == null ? null : JsonParser.parseString(r.p("info")).getAsJsonObject().has("token")
                    ? JsonParser.parseString(r.p("info")).getAsJsonObject().get("token").getAsString() : null;
            User current = d.users.get(d.tokens.get(infoToken != null && !infoToken.isEmpty() ? infoToken : r.token));
            if (current == null || !current.member) throw fail(409, 2123, "This account is not registered");
            u = current;
            if (provider.equals("fb")) u.fbId = socialId; else if (provider.equals("google")) u.googleId = socialId; else u.lineId = socialId;
        }
        return login(u, d.issueToken(u), r);
    }

    /** Member sign-in with contact number (or user id, or e-mail) and PIN; five wrong PINs lock the account. */
    private Object pinLogin(Req r) {
        String name = r.need("username"), pin = r.p("password", "");
        User u = d.find(name);
        if (u == null) for (User x : d.users.values()) if (x.member && name.equalsIgnoreCase(x.email)) u = x;
        if (u == null || !u.member) throw fail(401, 1905, "Invalid username or password");
        if (u.locked) throw fail(409, 1417, "This account is locked");
        if (u.pin == null || !u.pin.equals(pin)) {
            if (++u.failedLogins >= Backend.MAX_PIN_TRIES) { u.locked = true; throw fail(409, 1417, "This account is locked"); }
            throw fail(401, 1905, "Invalid username or password");
        }
        u.failedLogins = 0;
        return login(u, d.issueToken(u), r);
    }

    private Object checkPin(Req r) {
        User u = d.find(r.need("contact_number"));
        if (u == null || !u.member) return J.o("success", false, "message", "This contact number is not registered");
        return J.o("success", true, "data", J.o("UserName", u.phone, "NewPin", u.pin == null));
    }

    private Object changePin(Req r) {
        String phone = r.need("contact_number"), pin = r.need("pin");
        User u = d.find(phone);
        if (u == null || !u.member) throw fail(404, 1906, "This contact number is not registered");
        d.requireVerified(phone, r.need("refcode"));
        if (!pin.equals(r.p("confirmpin")) || !pin.matches("\\d{6}")) throw fail(409, 1907, "The PIN must be 6 digits and match its confirmation");
        u.pin = pin; u.locked = false; u.failedLogins = 0;
        return ok("PIN changed");
    }

    /** A new PIN (sent as "change") after the member's OTP was verified with this reference code. */
    private Object newPin(Req r) {
        User u = d.find(r.v("username"));
        if (u == null || !u.member) throw fail(404, 1906, "This user is not registered");
        d.requireVerified(u.phone, r.need("refcode"));
        String pin = r.need("change");
        if (!pin.matches("\\d{6}")) throw fail(409, 1907, "The PIN must be 6 digits");
        u.pin = pin; u.locked = false; u.failedLogins = 0;
        return ok("PIN set");
    }

    private Object forgotByEmail(String email) {
        for (User u : d.users.values()) if (u.member && email.equalsIgnoreCase(u.email)) return ok("A reset link was sent to " + email);
        throw fail(401, 401, "This e-mail is not registered");
    }

    /** Forgotten PIN: number and birth date must match; the member's PIN is reset and sent by sms or e-mail.
     *  A refusal is a 200 answer with success false and its code, as the app reads it. */
    private Object forgotPin(Req r) {
        User u = d.find(r.v("mobile"));
        if (u == null || !u.member) return J.o("success", false, "code", "401", "message", "This contact number is not registered");
        long birth = (long) Double.parseDouble(r.p("birthdate", "0"));
        if (u.birthdate != 0 && Math.abs(u.birthdate - birth) > 86400) return J.o("success", false, "code", "409", "message", "The birth date does not match");
        u.pin = d.randomDigits(6); u.locked = false; u.failedLogins = 0;
        return ok("A new PIN was sent by " + r.p("type", "sms"));
    }

    /** Registration step 1: the number and e-mail are free; an OTP goes to the number. */
    private Object verifyRegister(Req r) {
        String phone = r.need("contact_number"), email = r.p("email");
        for (User u : d.users.values())
            if (u.member && (phone.equals(u.phone) || email != null && email.equalsIgnoreCase(u.email))) throw fail(409, 2124, "Already registered");
        return otp(d.sendOtp(phone, "register"));
    }

    /** Registration step 2: with the OTP, the caller's guest user (or a new one) becomes a member. */
    private Object register(Req r) {
        String phone = r.need("contact_number"), ref = r.need("refcode");
        if (d.find(phone) != null) throw fail(409, 2124, "Already registered");
        Otp o = d.otps.get(phone);
        if (o == null || !o.verified) d.checkOtp(phone, ref, r.need("otp")); else d.requireVerified(phone, ref);
        String pin = r.p("password");
        if (pin != null && !pin.equals(r.p("confirmpassword", pin))) throw fail(409, 1907, "The passwords do not match");
        User u = d.authOrNull(r);
        if (u == null || u.member) u = d.newUser(r.p("uuid"));
        u.member = true; u.phone = phone; u.pin = pin; u.email = r.p("email", "");
        u.firstName = r.p("firstname", r.p("username", "")); u.lastName = r.p("lastname", "");
        u.terms = r.p("termandcondition", d.termsVersion); u.privacy = r.p("dataprivacy", d.privacyVersion);
        if (r.p("access_token") != null) u.fbId = r.p("access_token");
        if (r.p("id_token") != null) u.googleId = r.p("id_token");
        return J.o(); // RegisterModel reads no keys; the member signs in with the PIN
    }

    private Object changeMobile(Req r) {
        User u = d.auth(r);
        String phone = r.need("contact_number");
        User other = d.find(phone);
        if (other != null && other != u) throw fail(409, 2124, "This contact number is used by another account");
        Otp o = d.otps.get(phone);
        if (o == null || !o.verified) d.checkOtp(phone, r.need("refcode"), r.need("otp"));
        u.phone = phone;
        return J.o("Token", d.issueToken(u));
    }

    private Object changePassword(Req r) {
        User u = d.auth(r);
        if (u.pin != null && !u.pin.equals(r.p("current"))) throw fail(409, 1909, "The current password is wrong");
        u.pin = r.need("change");
        return J.o(); // SuccessModel reads no keys
    }

    /** Guest details at checkout: with contactNumber they are saved (RegisterModel), else the e-mail check. */
    private Object guest(Req r) {
        User u = d.auth(r);
        if (r.p("contactNumber") == null) {
            String email = r.p("email", "");
            User m = null;
            for (User x : d.users.values()) if (x.member && !email.isEmpty() && email.equalsIgnoreCase(x.email)) m = x;
            return J.o("Registered", m != null, "Email", email, "ContactNumber", m == null ? "" : m.phone, "Name", m == null ? "" : m.name(),
                    "TermAndCondition", m == null ? 0 : 1, "DataPrivacy", m == null ? 0 : 1, "MarketingOption", 0);
        }
        if (u.member) throw fail(409, 2125, "Members do not need guest details");
        u.phone = r.p("contactNumber"); u.firstName = r.p("name", u.firstName); u.email = r.p("email", u.email);
        u.terms = r.p("termandcondition", u.terms); u.privacy = r.p("dataprivacy", u.privacy); u.marketing = r.p("marketingOption", u.marketing);
        return J.o(); // RegisterModel reads no keys
    }

    private Object saveConsent(Req r) {
        User u = d.auth(r);
        u.terms = r.p("termandcondition", u.terms); u.privacy = r.p("dataprivacy", u.privacy);
        u.marketing = r.p("marketingOption", r.p("marketingoption", u.marketing));
        return consent(u);
    }

    private Object consentDocument(Req r) {
        boolean thai = r.v("file").startsWith("1054");
        String doc = r.v("doc").equals("terms") ? (thai ? "ข้อกำหนดการใช้งาน" : "Terms and conditions") : (thai ? "นโยบายความเป็นส่วนตัว" : "Privacy policy");
        return new Raw("text/html; charset=utf-8", "<h3>" + doc + "</h3><p>Version " + r.v("version") + "</p>");
    }
}
