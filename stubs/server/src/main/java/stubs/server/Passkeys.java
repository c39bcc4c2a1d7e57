// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Passkeys (WebAuthn, ES256 on P-256, "none" attestation) for sign-up, sign-in, link, unlink and as a second
 * factor. Challenges are random, single use and expire; credentials keep their public key and sign counter.
 *
 * <p>Routes (bodies in the client's snake_case; camelCase twins are read as well):
 * <ul>
 * <li>{@code passkeys/register/init} {"relying_party"?} → {"options": creation options} for a new user;
 *     {@code passkeys/register} {"authenticator_response", "relying_party"} → the session answer (new user).</li>
 * <li>{@code passkeys/link/init} (Bearer) → {"options"} with the user's credentials excluded;
 *     {@code passkeys/link} (Bearer) same body as register → user.</li>
 * <li>{@code passkeys/authenticate/init} {"relying_party"?} → {"options": request options, no allow list};
 *     {@code passkeys/authenticate} {"authenticator_response", "challenge"?, "relying_party"?} → session answer.</li>
 * <li>{@code passkeys/unlink} (Bearer, MFA-gated) {"credential_id", "remove_as_mfa"} → user.</li>
 * <li>{@code mfa/passkeys/init} (Bearer) {"relying_party"?} → {"options"} allowing the user's MFA passkeys;
 *     {@code mfa/passkeys/verify} (Bearer) {"authenticator_response", "relying_party"?} → {"token"};
 *     {@code mfa/passkeys/enrollment} (Bearer; MFA-gated when the user has MFA, always to remove)
 *     {"credential_ids": [...], "remove_for_login"} → user. A non-empty list makes exactly those passkeys the
 *     MFA ones; [] removes passkey MFA (and, with remove_for_login, unlinks those passkeys where possible).</li>
 * </ul>
 *
 * <p>The relying party id is the host of "relying_party" (a bare domain or a URL), else {@link #defaultRpId}.
 * Registration checks: clientDataJSON type webauthn.create, an issued challenge, an origin that fits the rp id
 * (https://rp-id or a subdomain, or android:apk-key-hash:...), rpIdHash = SHA-256(rp id), the UP and AT flags, the
 * credential id = raw_id, a COSE EC2 P-256 ES256 key. Assertions: type webauthn.get, the challenge, origin,
 * rpIdHash, UP, the ES256 signature over authenticatorData || SHA-256(clientDataJSON), and a sign counter that
 * grows (when either side is non-zero). Linked accounts: {"type":"passkey","credential_id", "public_key" (base64url
 * COSE key), "enrolled_in_mfa", "verified_at", "first_verified_at", "latest_verified_at", ...}.
 */
public final class Passkeys {
    /** A stored credential. {@code signCount} is the last counter seen. */
    public static final class Credential {
        public final String id;
        public final String userId;
        public final String rpId;
        public final ECPublicKey publicKey;
        public final byte[] coseKey;
        public final String userHandle;
        volatile long signCount;

        Credential(String id, String userId, String rpId, ECPublicKey publicKey, byte[] coseKey, String userHandle, long signCount) {
            this.id = id;
            this.userId = userId;
            this.rpId = rpId;
            this.publicKey = publicKey;
            this.coseKey = coseKey;
            this.userHandle = userHandle;
            this.signCount = signCount;
        }

        public long signCount() { return signCount; }
    }

    private enum Purpose { REGISTER, LINK, LOGIN, MFA }

    private record Challenge(String value, Purpose purpose, String rpId, String userId, String userHandle, long expiresAt) {}

    private final AuthServer server;
    private final Map<String, Challenge> challenges = new ConcurrentHashMap<>();
    private final Map<String, Credential> credentials = new ConcurrentHashMap<>();
    /** User id → the WebAuthn user handle given to that user's authenticators. */
    private final Map<String, String> handles = new ConcurrentHashMap<>();
    volatile String defaultRpId = "localhost";
    volatile long challengeTtlMillis = 5 * 60 * 1000L;

    Passkeys(AuthServer server) {
        this.server = server;
    }

    void routes(Router r) {
        r.post("passkeys/register/init", req -> creationOptions(req, null));
        r.post("passkeys/register", this::register);
        r.post("passkeys/link/init", req -> creationOptions(req, server.sessions.user(req)));
        r.post("passkeys/link", this::link);
        r.post("passkeys/authenticate/init", req -> requestOptions(req, null, Purpose.LOGIN));
        r.post("passkeys/authenticate", this::authenticate);
        r.post("passkeys/unlink", this::unlink);
        r.post("mfa/passkeys/init", req -> requestOptions(req, server.sessions.user(req), Purpose.MFA));
        r.post("mfa/passkeys/verify", this::mfaVerify);
        r.post("mfa/passkeys/enrollment", this::mfaEnrollment);
    }

    // ---------------------------------------------------------------- settings and test access

    /** The rp id used when a call names no relying party. */
    public Passkeys defaultRpId(String rpId) { defaultRpId = rpId; return this; }

    /** The credentials of a user (all when userId is null). */
    public List<Credential> credentials(String userId) {
        List<Credential> out = new ArrayList<>();
        for (Credential c : credentials.values()) if (userId == null || c.userId.equals(userId)) out.add(c);
        return out;
    }

    public Credential credential(String credentialId) { return credentials.get(credentialId); }

    /** The user id that owns a credential, or null. */
    public String userOf(String credentialId) {
        Credential c = credentials.get(credentialId);
        return c == null ? null : c.userId;
    }

    // ---------------------------------------------------------------- options

    private String rpId(Request r) {
        String rp = r.str("relying_party");
        if (rp == null) rp = r.str("relyingParty");
        if (rp == null) return defaultRpId;
        if (rp.contains("://")) {
            String host = java.net.URI.create(rp).getHost();
            if (host == null) throw ApiError.badRequest("invalid_relying_party", "No host in relying_party: " + rp);
            return host;
        }
        return rp.replaceAll("[/:].*$", "");
    }

    private Challenge issue(Purpose p, String rpId, String userId, String userHandle) {
        byte[] b = new byte[32];
        new java.security.SecureRandom().nextBytes(b);
        Challenge c = new Challenge(WebAuthn.b64url(b), p, rpId, userId, userHandle, server.nowMillis() + challengeTtlMillis);
        challenges.put(c.value, c);
        return c;
    }

    private Object creationOptions(Request r, Users.User u) {
        String rpId = rpId(r);
        String handle;
        String name;
        List<Object> exclude = new ArrayList<>();
        if (u == null) {
            byte[] b = new byte[16];
            new java.security.SecureRandom().nextBytes(b);
            handle = WebAuthn.b64url(b);
            name = "passkey-user-" + handle.substring(0, 6);
        } else {
            handle = handles.computeIfAbsent(u.id, k -> WebAuthn.b64url(WebAuthn.sha256(k.getBytes(StandardCharsets.UTF_8))));
            Map<String, Object> email = server.users.accountOfType(u, "email");
            name = email != null ? String.valueOf(email.get("address")) : u.id;
            for (Credential c : credentials(u.id)) exclude.add(Json.obj("id", c.id, "type", "public-key"));
        }
        Challenge c = issue(u == null ? Purpose.REGISTER : Purpose.LINK, rpId, u == null ? null : u.id, handle);
        Map<String, Object> options = Json.obj(
                "challenge", c.value,
                "rp", Json.obj("id", rpId, "name", server.appName()),
                "user", Json.obj("id", handle, "name", name, "display_name", name),
                "pub_key_cred_params", List.of(Json.obj("type", "public-key", "alg", -7)),
                "timeout", challengeTtlMillis,
                "authenticator_selection", Json.obj("resident_key", "required", "require_resident_key", true,
                        "user_verification", "preferred"),
                "exclude_credentials", exclude,
                "attestation", "none");
        return Json.obj("options", options);
    }

    private Object requestOptions(Request r, Users.User u, Purpose p) {
        String rpId = rpId(r);
        List<Object> allow = new ArrayList<>();
        if (u != null) {
            for (Map<String, Object> a : server.users.accountsOfType(u, "passkey")) {
                if (Boolean.TRUE.equals(a.get("enrolled_in_mfa"))) allow.add(Json.obj("id", a.get("credential_id"), "type", "public-key"));
            }
            if (allow.isEmpty()) throw ApiError.badRequest("mfa_method_not_enrolled", "No passkey is enrolled for MFA");
        }
        Challenge c = issue(p, rpId, u == null ? null : u.id, null);
        Map<String, Object> options = Json.obj("challenge", c.value, "rp_id", rpId, "timeout", challengeTtlMillis,
                "user_verification", "preferred", "allow_credentials", allow);
        return Json.obj("options", options);
    }

    // ---------------------------------------------------------------- registration

    private static Map<String, Object> obj(Object o, String what) {
        if (!(o instanceof Map<?, ?>)) throw ApiError.badRequest("invalid_body", "Missing object \"" + what + "\"");
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) o;
        return m;
    }

    /** A field by its snake_case name or its camelCase twin. */
    private static String field(Map<String, Object> m, String snake, String camel) {
        Object v = m.get(snake);
        if (v == null) v = m.get(camel);
        return v == null ? null : v.toString();
    }

    private static Map<String, Object> authenticatorResponse(Request r) {
        Object o = r.body().get("authenticator_response");
        if (o == null) o = r.body().get("authenticatorResponse");
        if (o == null) o = r.body().get("credential");
        return obj(o, "authenticator_response");
    }

    /** Finds, checks and uses up the challenge named by clientDataJSON. */
    private Challenge take(Map<String, Object> clientData, Purpose... allowed) {
        byte[] raw = WebAuthn.b64((String) clientData.get("challenge"));
        String value = WebAuthn.b64url(raw);
        Challenge c = challenges.remove(value);
        if (c == null) throw ApiError.badRequest("invalid_challenge", "The challenge is unknown or was already used");
        if (server.nowMillis() > c.expiresAt) throw ApiError.badRequest("invalid_challenge", "The challenge has expired");
        boolean ok = false;
        for (Purpose p : allowed) ok |= p == c.purpose;
        if (!ok) throw ApiError.badRequest("invalid_challenge", "The challenge was issued for another ceremony");
        return c;
    }

    private void checkOriginAndRp(Map<String, Object> clientData, WebAuthn.AuthData ad, Challenge c) {
        Object origin = clientData.get("origin");
        if (!WebAuthn.originFits(origin == null ? null : origin.toString(), c.rpId)) {
            throw ApiError.badRequest("invalid_origin", "The origin " + origin + " does not fit the relying party " + c.rpId);
        }
        if (!MessageDigest.isEqual(ad.rpIdHash(), WebAuthn.sha256(c.rpId.getBytes(StandardCharsets.UTF_8)))) {
            throw ApiError.badRequest("invalid_rp_id", "rpIdHash is not SHA-256 of " + c.rpId);
        }
        if (!ad.userPresent()) throw ApiError.badRequest("user_not_present", "The authenticator did not report user presence");
    }

    /** Checks a registration and stores the credential for the user (created here when {@code u} is null). */
    private Credential verifyRegistration(Request r, Users.User u) {
        Map<String, Object> cred = authenticatorResponse(r);
        Map<String, Object> resp = obj(cred.get("response"), "response");
        byte[] cdj = WebAuthn.b64(field(resp, "client_data_json", "clientDataJSON"));
        Map<String, Object> clientData = WebAuthn.clientData(cdj, "webauthn.create");
        Challenge c = take(clientData, u == null ? Purpose.REGISTER : Purpose.LINK);
        if (u != null && !u.id.equals(c.userId)) throw ApiError.badRequest("invalid_challenge", "The challenge was issued to another user");
        String rp = r.str("relying_party");
        if (rp != null && !rpId(r).equals(c.rpId)) throw ApiError.badRequest("invalid_rp_id", "relying_party differs from the one of the challenge");

        Object att = WebAuthn.cbor(WebAuthn.b64(field(resp, "attestation_object", "attestationObject")));
        Map<?, ?> attObj = att instanceof Map<?, ?> m ? m : null;
        if (attObj == null) throw ApiError.badRequest("invalid_passkey_response", "The attestation object is not a CBOR map");
        if (!"none".equals(attObj.get("fmt"))) throw ApiError.badRequest("unsupported_attestation", "Only \"none\" attestation is accepted, not " + attObj.get("fmt"));
        if (!(attObj.get("attStmt") instanceof Map<?, ?> st) || !st.isEmpty()) {
            throw ApiError.badRequest("invalid_passkey_response", "A \"none\" attestation has an empty attStmt");
        }
        if (!(attObj.get("authData") instanceof byte[] authDataBytes)) throw ApiError.badRequest("invalid_passkey_response", "No authData");
        WebAuthn.AuthData ad = WebAuthn.authData(authDataBytes);
        checkOriginAndRp(clientData, ad, c);
        if (ad.credentialId() == null) throw ApiError.badRequest("invalid_passkey_response", "No attested credential data (AT flag)");
        String credId = WebAuthn.b64url(ad.credentialId());
        String rawId = field(cred, "raw_id", "rawId");
        if (rawId == null) rawId = field(cred, "id", "id");
        if (rawId == null || !credId.equals(WebAuthn.b64url(WebAuthn.b64(rawId)))) {
            throw ApiError.badRequest("invalid_passkey_response", "raw_id is not the credential id of the authenticator data");
        }
        Object alg = resp.get("public_key_algorithm") != null ? resp.get("public_key_algorithm") : resp.get("publicKeyAlgorithm");
        if (alg instanceof Number n && n.longValue() != -7) throw ApiError.badRequest("unsupported_passkey", "Only ES256 (-7) is accepted");
        ECPublicKey key = WebAuthn.coseP256(ad.coseKey());
        if (credentials.containsKey(credId)) throw ApiError.conflict("passkey_already_registered", "This credential is already registered");

        long now = server.nowMillis() / 1000;
        Map<String, Object> account = Json.obj("type", "passkey", "credential_id", credId,
                "authenticator_name", null, "created_with_browser", null, "created_with_os", null, "created_with_device", null,
                "public_key", WebAuthn.b64url(ad.coseKeyBytes()), "enrolled_in_mfa", false,
                "verified_at", now, "first_verified_at", now, "latest_verified_at", now);
        if (u == null) {
            u = server.users.findOrCreate(account).user();
            handles.put(u.id, c.userHandle);
        } else {
            server.users.link(u, account, false);
        }
        Credential stored = new Credential(credId, u.id, c.rpId, key, ad.coseKeyBytes(), c.userHandle, ad.signCount());
        credentials.put(credId, stored);
        System.out.println("[server] passkey " + credId + " registered for " + u.id + " (rp " + c.rpId + ")");
        return stored;
    }

    private Object register(Request r) {
        Credential c = verifyRegistration(r, null);
        Users.User u = server.users.get(c.userId);
        return server.sessions.sessionResponse(u, server.sessions.start(u), true);
    }

    private Object link(Request r) {
        Users.User u = server.sessions.user(r);
        verifyRegistration(r, u);
        return server.users.toJson(u);
    }

    // ---------------------------------------------------------------- assertions

    /** Checks an assertion against a stored credential; returns the credential (its counter updated). */
    private Credential verifyAssertion(Request r, Users.User u, Purpose p) {
        Map<String, Object> cred = authenticatorResponse(r);
        Map<String, Object> resp = obj(cred.get("response"), "response");
        byte[] cdj = WebAuthn.b64(field(resp, "client_data_json", "clientDataJSON"));
        Map<String, Object> clientData = WebAuthn.clientData(cdj, "webauthn.get");
        String sent = r.str("challenge");
        if (sent != null && !WebAuthn.b64url(WebAuthn.b64(sent)).equals(WebAuthn.b64url(WebAuthn.b64((String) clientData.get("challenge"))))) {
            throw ApiError.badRequest("invalid_challenge", "The signed challenge is not the one sent with the request");
        }
        Challenge c = take(clientData, p);
        if (u != null && !u.id.equals(c.userId)) throw ApiError.badRequest("invalid_challenge", "The challenge was issued to another user");

        String id = field(cred, "raw_id", "rawId");
        if (id == null) id = field(cred, "id", "id");
        if (id == null) throw ApiError.badRequest("invalid_body", "Missing field \"raw_id\"");
        Credential stored = credentials.get(WebAuthn.b64url(WebAuthn.b64(id)));
        if (stored == null) throw ApiError.unauthorized("unknown_passkey", "No such passkey is registered");
        if (!stored.rpId.equals(c.rpId)) throw ApiError.badRequest("invalid_rp_id", "The passkey belongs to another relying party");
        if (u != null && !stored.userId.equals(u.id)) throw ApiError.forbidden("unknown_passkey", "The passkey belongs to another user");
        String userHandle = field(resp, "user_handle", "userHandle");
        if (userHandle != null && stored.userHandle != null
                && !WebAuthn.b64url(WebAuthn.b64(userHandle)).equals(WebAuthn.b64url(WebAuthn.b64(stored.userHandle)))) {
            throw ApiError.badRequest("invalid_passkey_response", "user_handle does not match the passkey's user");
        }

        byte[] authData = WebAuthn.b64(field(resp, "authenticator_data", "authenticatorData"));
        WebAuthn.AuthData ad = WebAuthn.authData(authData);
        checkOriginAndRp(clientData, ad, c);
        byte[] sig = WebAuthn.b64(field(resp, "signature", "signature"));
        if (!WebAuthn.verifyAssertion(stored.publicKey, authData, cdj, sig)) {
            throw ApiError.unauthorized("invalid_signature", "The passkey signature is not valid");
        }
        synchronized (stored) {
            if ((ad.signCount() != 0 || stored.signCount != 0) && ad.signCount() <= stored.signCount) {
                throw ApiError.unauthorized("invalid_sign_count", "The sign counter did not grow (" + ad.signCount()
                        + " after " + stored.signCount + "): the authenticator may be cloned");
            }
            stored.signCount = ad.signCount();
        }
        Users.User owner = server.users.get(stored.userId);
        if (owner != null) {
            long now = server.nowMillis() / 1000;
            server.users.updateAccount(owner, "passkey", stored.id, Json.obj("verified_at", now, "latest_verified_at", now));
        }
        return stored;
    }

    private Object authenticate(Request r) {
        Credential c = verifyAssertion(r, null, Purpose.LOGIN);
        Users.User u = server.users.get(c.userId);
        if (u == null) throw ApiError.unauthorized("unknown_passkey", "The passkey's user no longer exists");
        return server.sessions.sessionResponse(u, server.sessions.start(u), false);
    }

    private Object mfaVerify(Request r) {
        Users.User u = server.sessions.user(r);
        if (!server.users.hasMfa(u, "passkey")) throw ApiError.badRequest("mfa_method_not_enrolled", "Passkey MFA is not enrolled");
        Credential c = verifyAssertion(r, u, Purpose.MFA);
        Map<String, Object> a = null;
        for (Map<String, Object> x : server.users.accountsOfType(u, "passkey")) if (c.id.equals(x.get("credential_id"))) a = x;
        if (a == null || !Boolean.TRUE.equals(a.get("enrolled_in_mfa"))) {
            throw ApiError.forbidden("mfa_method_not_enrolled", "This passkey is not enrolled for MFA");
        }
        return Json.obj("token", server.mfa.issueToken(u));
    }

    // ---------------------------------------------------------------- unlink and MFA enrolment

    private Object unlink(Request r) {
        Users.User u = server.sessions.user(r);
        String id = r.str("credential_id");
        if (id == null) id = r.str("credentialId");
        if (id == null) throw ApiError.badRequest("invalid_body", "Missing field \"credential_id\"");
        server.mfa.require(r, u);
        Credential c = credentials.get(id);
        server.users.unlink(u, "passkey", id);
        if (c != null && c.userId.equals(u.id)) credentials.remove(id);
        if (server.users.hasMfa(u, "passkey") && mfaPasskeys(u).isEmpty()) server.users.removeMfa(u, "passkey");
        return server.users.toJson(u);
    }

    private List<String> mfaPasskeys(Users.User u) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> a : server.users.accountsOfType(u, "passkey")) {
            if (Boolean.TRUE.equals(a.get("enrolled_in_mfa"))) out.add(String.valueOf(a.get("credential_id")));
        }
        return out;
    }

    private Object mfaEnrollment(Request r) {
        Users.User u = server.sessions.user(r);
        Object ids = r.body().get("credential_ids");
        if (ids == null) ids = r.body().get("credentialIds");
        if (!(ids instanceof List<?> list)) throw ApiError.badRequest("invalid_body", "Missing list \"credential_ids\"");
        Object rfl = r.body().get("remove_for_login");
        if (rfl == null) rfl = r.body().get("removeForLogin");
        boolean removeForLogin = Boolean.TRUE.equals(rfl);
        List<Map<String, Object>> passkeys = server.users.accountsOfType(u, "passkey");

        if (list.isEmpty()) {
            if (!server.users.hasMfa(u, "passkey")) throw ApiError.badRequest("mfa_method_not_enrolled", "Passkey MFA is not enrolled");
            if (!server.mfa.hasValidToken(r, u)) throw ApiError.mfaRequired();
            List<String> enrolled = mfaPasskeys(u);
            for (String id : enrolled) server.users.updateAccount(u, "passkey", id, Json.obj("enrolled_in_mfa", false));
            server.users.removeMfa(u, "passkey");
            if (removeForLogin) {
                for (String id : enrolled) {
                    if (server.users.accountCount(u) <= 1) break;
                    server.users.unlink(u, "passkey", id);
                    credentials.remove(id);
                }
            }
            return server.users.toJson(u);
        }

        List<String> want = new ArrayList<>();
        for (Object o : list) {
            String id = String.valueOf(o);
            boolean owned = false;
            for (Map<String, Object> a : passkeys) owned |= id.equals(a.get("credential_id"));
            if (!owned) throw ApiError.badRequest("unknown_passkey", "The user has no passkey " + id);
            want.add(id);
        }
        if (server.users.hasMfa(u)) server.mfa.require(r, u);
        for (Map<String, Object> a : passkeys) {
            String id = String.valueOf(a.get("credential_id"));
            server.users.updateAccount(u, "passkey", id, Json.obj("enrolled_in_mfa", want.contains(id)));
        }
        if (!server.users.hasMfa(u, "passkey")) server.users.addMfa(u, "passkey");
        return server.users.toJson(u);
    }
}
