// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.util.Map;

/**
 * Sign-in, link, unlink and update with one-time codes (email and SMS), and sign-in with a custom access
 * token. Paths are "{kind}/init|authenticate|link|unlink|update" with kind "email", "passwordless_sms" or
 * "custom_auth"; other sign-in kinds (oauth, passkeys, siwe, siws) are added by their own route groups.
 */
final class Logins {
    private final AuthServer server;

    Logins(AuthServer server) {
        this.server = server;
    }

    /** How one code channel names its address in bodies and in linked accounts. */
    private record Channel(String segment, String accountType, String bodyKey, String oldKey, String newKey) {
        String normalize(String a) {
            return accountType.equals("email") ? Users.normalizeEmail(a) : Users.normalizePhone(a);
        }

        boolean owns(String address) {
            return accountType.equals("email") == address.contains("@");
        }

        Map<String, Object> account(String address) {
            return accountType.equals("email") ? Users.emailAccount(address) : Users.phoneAccount(address);
        }
    }

    private static final Channel EMAIL = new Channel("email", "email", "email", "old_email", "new_email");
    private static final Channel SMS =
            new Channel("passwordless_sms", "phone", "phone_number", "old_phone_number", "new_phone_number");

    void routes(Router r) {
        for (Channel c : new Channel[] {EMAIL, SMS}) {
            r.post(c.segment + "/init", req -> init(c, req));
            r.post(c.segment + "/authenticate", req -> authenticate(c, req));
            r.post(c.segment + "/link", req -> link(c, req));
            r.post(c.segment + "/unlink", req -> unlink(c, req));
            r.post(c.segment + "/update", req -> update(c, req));
        }
        r.post("custom_auth/authenticate", this::customAuth);
    }

    private String address(Channel c, Request r, String key) {
        String raw = r.str(key);
        if (raw == null) return null;
        String a = c.normalize(raw);
        boolean ok = c.accountType.equals("email") ? a.matches("[^@\\s]+@[^@\\s]+") : a.matches("\\+?[0-9]{4,17}");
        if (!ok) throw ApiError.badRequest("invalid_" + c.bodyKey, "Not a valid " + c.bodyKey.replace('_', ' ') + ": " + raw);
        return a;
    }

    private Object init(Channel c, Request r) {
        String a = address(c, r, c.bodyKey);
        if (a == null) throw ApiError.badRequest("invalid_body", "Missing field \"" + c.bodyKey + "\"");
        server.otp.send(Otp.LOGIN, a);
        return Json.obj("success", true);
    }

    /** The address a code was sent to: from the body, or else the only address with that live code. */
    private String codeAddress(Channel c, Request r, String key, String code) {
        String a = address(c, r, key);
        if (a != null) return a;
        a = server.otp.addressForCode(Otp.LOGIN, code, c::owns);
        if (a == null) throw ApiError.badRequest("invalid_body", "Missing field \"" + key + "\"");
        return a;
    }

    private Object authenticate(Channel c, Request r) {
        String code = r.need("code");
        String a = codeAddress(c, r, c.bodyKey, code);
        server.otp.check(Otp.LOGIN, a, code);
        return server.sessions.signIn(server.users.findOrCreate(c.account(a)));
    }

    private Object link(Channel c, Request r) {
        Users.User u = server.sessions.user(r);
        String code = r.need("code");
        String a = codeAddress(c, r, c.bodyKey, code);
        server.otp.check(Otp.LOGIN, a, code);
        server.users.link(u, c.account(a), true);
        return server.users.toJson(u);
    }

    private Object unlink(Channel c, Request r) {
        Users.User u = server.sessions.user(r);
        server.users.unlink(u, c.accountType, address(c, r, c.bodyKey));
        return server.users.toJson(u);
    }

    private Object update(Channel c, Request r) {
        Users.User u = server.sessions.user(r);
        String code = r.need("code");
        String newAddress = address(c, r, c.newKey);
        if (newAddress == null) newAddress = address(c, r, c.bodyKey); // lenient: {"email","code"} as well
        if (newAddress == null) newAddress = server.otp.addressForCode(Otp.LOGIN, code, c::owns);
        if (newAddress == null) throw ApiError.badRequest("invalid_body", "Missing field \"" + c.newKey + "\"");
        server.otp.check(Otp.LOGIN, newAddress, code);
        server.users.replace(u, c.accountType, address(c, r, c.oldKey), c.account(newAddress));
        return server.users.toJson(u);
    }

    /** {"token": JWT} signed with the key given to the server; the user is keyed by the token's sub. */
    private Object customAuth(Request r) {
        String token = r.need("token");
        Object key = server.customAuthKey();
        if (key == null) {
            throw ApiError.badRequest("custom_auth_disabled", "Custom auth is not set up on this server");
        }
        Jwt.Decoded d = Jwt.verify(token, key);
        if (d == null) throw ApiError.unauthorized("invalid_custom_token", "The custom access token is not valid");
        String why = Jwt.timeError(d, server.nowMillis() / 1000);
        if (why != null) throw ApiError.unauthorized("invalid_custom_token", "The custom access token is not valid: " + why);
        String sub = d.sub();
        if (sub == null || sub.isBlank()) {
            throw ApiError.unauthorized("invalid_custom_token", "The custom access token has no sub claim");
        }
        return server.sessions.signIn(server.users.findOrCreate(server.users.customAuthAccount(sub)));
    }
}
