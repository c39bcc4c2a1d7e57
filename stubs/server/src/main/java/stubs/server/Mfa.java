// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Second factors: SMS codes and TOTP (passkey MFA is added with the passkey group), and the MFA tokens that
 * prove a recent verification.
 *
 * <p>Routes (all need the Bearer access token):
 * <ul>
 * <li>{@code mfa/passwordless_sms/init} {"phone_number"} sends an enrolment code to that number;
 *     {} (or the enrolled number) sends a verification code to the enrolled number → {"success": true}</li>
 * <li>{@code mfa/passwordless_sms/enroll} {"code", "phone_number"?} → user</li>
 * <li>{@code mfa/totp/init} {} → {"secret", "auth_url"}; {@code mfa/totp/enroll} {"code"} → user</li>
 * <li>{@code mfa/{passwordless_sms|totp}/verify} {"code"} → {"token"}: the MFA token, sent back in the
 *     "...-mfa-token" header</li>
 * <li>{@code mfa/{passwordless_sms|totp}/unenroll} {} + MFA token → user</li>
 * </ul>
 *
 * <p>Protected calls ({@link #require}) answer {@code 403 {"code":"mfa_required"}} when the user has an MFA
 * method and the call carries no valid MFA token; the client then verifies and retries once. Unenrolment is
 * always protected; starting the enrolment of another method is protected once the user has one.
 */
public final class Mfa {
    private record Token(String userId, long expiresAt) {}

    private final AuthServer server;
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    /** User id → TOTP secret handed out by init and not yet confirmed by enroll. */
    private final Map<String, String> pendingTotp = new ConcurrentHashMap<>();
    /** User id → phone number given to SMS init for enrolment. */
    private final Map<String, String> pendingPhone = new ConcurrentHashMap<>();

    Mfa(AuthServer server) {
        this.server = server;
    }

    void routes(Router r) {
        r.post("mfa/passwordless_sms/init", this::smsInit);
        r.post("mfa/passwordless_sms/enroll", this::smsEnroll);
        r.post("mfa/passwordless_sms/verify", this::smsVerify);
        r.post("mfa/passwordless_sms/unenroll", req -> unenroll(req, "sms"));
        r.post("mfa/totp/init", this::totpInit);
        r.post("mfa/totp/enroll", this::totpEnroll);
        r.post("mfa/totp/verify", this::totpVerify);
        r.post("mfa/totp/unenroll", req -> unenroll(req, "totp"));
    }

    // ---------------------------------------------------------------- tokens and the MFA gate

    /** Issues an MFA token for the user (after a successful verification). */
    public String issueToken(Users.User u) {
        String t = Sessions.randomId("mfa_", 24);
        tokens.put(t, new Token(u.id, server.nowMillis() + server.mfaTokenTtl.toMillis()));
        return t;
    }

    /** True when the call carries a live MFA token of this user. */
    public boolean hasValidToken(Request r, Users.User u) {
        return accepts(u.id, r.mfaToken());
    }

    /** True when t is a live MFA token of the user with this id (as the wallet page asks). */
    public boolean accepts(String userId, String t) {
        Token tok = t == null ? null : tokens.get(t);
        if (tok == null) return false;
        if (server.nowMillis() > tok.expiresAt()) {
            tokens.remove(t);
            return false;
        }
        return tok.userId().equals(userId);
    }

    /** For protected calls: nothing when the user has no MFA method, else a valid MFA token or 403 mfa_required. */
    public void require(Request r, Users.User u) {
        if (server.users.hasMfa(u) && !hasValidToken(r, u)) throw ApiError.mfaRequired();
    }

    // ---------------------------------------------------------------- SMS

    private Object smsInit(Request r) {
        Users.User u = server.sessions.user(r);
        String raw = r.str("phone_number");
        String enrolled = server.users.mfaPhone(u);
        String phone = raw == null ? null : Users.normalizePhone(raw);
        if (phone == null || (server.users.hasMfa(u, "sms") && phone.equals(enrolled))) {
            if (!server.users.hasMfa(u, "sms") || enrolled == null) {
                throw ApiError.badRequest("mfa_method_not_enrolled", "SMS MFA is not enrolled; give a phone_number to enrol");
            }
            server.otp.send(Otp.MFA, enrolled);
            return Json.obj("success", true);
        }
        if (!phone.matches("\\+?[0-9]{4,17}")) throw ApiError.badRequest("invalid_phone_number", "Not a valid phone number: " + raw);
        if (server.users.hasMfa(u, "sms")) {
            throw ApiError.conflict("mfa_already_enrolled", "SMS MFA is already enrolled; unenroll it first");
        }
        require(r, u);
        pendingPhone.put(u.id, phone);
        server.otp.send(Otp.MFA, phone);
        return Json.obj("success", true);
    }

    private Object smsEnroll(Request r) {
        Users.User u = server.sessions.user(r);
        String code = r.need("code");
        String raw = r.str("phone_number");
        String phone = raw != null ? Users.normalizePhone(raw) : pendingPhone.get(u.id);
        if (phone == null) throw ApiError.badRequest("invalid_body", "Missing field \"phone_number\"");
        if (server.users.hasMfa(u, "sms")) {
            throw ApiError.conflict("mfa_already_enrolled", "SMS MFA is already enrolled; unenroll it first");
        }
        server.otp.check(Otp.MFA, phone, code);
        pendingPhone.remove(u.id);
        server.users.setMfaPhone(u, phone);
        server.users.addMfa(u, "sms");
        return server.users.toJson(u);
    }

    private Object smsVerify(Request r) {
        Users.User u = server.sessions.user(r);
        String code = r.need("code");
        String phone = server.users.mfaPhone(u);
        if (!server.users.hasMfa(u, "sms") || phone == null) {
            throw ApiError.badRequest("mfa_method_not_enrolled", "SMS MFA is not enrolled");
        }
        server.otp.check(Otp.MFA, phone, code);
        return Json.obj("token", issueToken(u));
    }

    // ---------------------------------------------------------------- TOTP

    private Object totpInit(Request r) {
        Users.User u = server.sessions.user(r);
        if (server.users.hasMfa(u, "totp")) {
            throw ApiError.conflict("mfa_already_enrolled", "TOTP MFA is already enrolled; unenroll it first");
        }
        require(r, u);
        String secret = Totp.newSecret();
        pendingTotp.put(u.id, secret);
        Map<String, Object> email = server.users.accountOfType(u, "email");
        String label = email != null ? String.valueOf(email.get("address")) : u.id;
        return Json.obj("secret", secret, "auth_url", Totp.authUrl(secret, label, server.appName()));
    }

    private Object totpEnroll(Request r) {
        Users.User u = server.sessions.user(r);
        String code = r.need("code");
        String secret = pendingTotp.get(u.id);
        if (secret == null) throw ApiError.badRequest("mfa_enrollment_not_started", "Call mfa/totp/init first");
        if (!Totp.verify(secret, code, server.nowMillis())) throw ApiError.badRequest("invalid_code", "Invalid code");
        pendingTotp.remove(u.id);
        server.users.setTotpSecret(u, secret);
        server.users.addMfa(u, "totp");
        return server.users.toJson(u);
    }

    private Object totpVerify(Request r) {
        Users.User u = server.sessions.user(r);
        String code = r.need("code");
        String secret = server.users.totpSecret(u);
        if (!server.users.hasMfa(u, "totp") || secret == null) {
            throw ApiError.badRequest("mfa_method_not_enrolled", "TOTP MFA is not enrolled");
        }
        if (!Totp.verify(secret, code, server.nowMillis())) throw ApiError.badRequest("invalid_code", "Invalid code");
        return Json.obj("token", issueToken(u));
    }

    // ---------------------------------------------------------------- both

    private Object unenroll(Request r, String type) {
        Users.User u = server.sessions.user(r);
        if (!server.users.hasMfa(u, type)) {
            throw ApiError.badRequest("mfa_method_not_enrolled", type.toUpperCase() + " MFA is not enrolled");
        }
        if (!hasValidToken(r, u)) throw ApiError.mfaRequired();
        server.users.removeMfa(u, type);
        if (type.equals("sms")) server.users.setMfaPhone(u, null);
        if (type.equals("totp")) server.users.setTotpSecret(u, null);
        return server.users.toJson(u);
    }

    /** The secret the user's authenticator app holds: the enrolled one, else the one handed out by init. */
    String totpSecretOf(String userId) {
        Users.User u = server.users.get(userId);
        if (u == null) return null;
        String s = server.users.totpSecret(u);
        return s != null ? s : pendingTotp.get(userId);
    }
}
