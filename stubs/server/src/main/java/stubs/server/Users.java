// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.LongSupplier;

/**
 * The users and their linked accounts and MFA methods, in memory. Every method locks the store, so the maps
 * and the account lists are only touched under that lock.
 *
 * Linked accounts are kept as JSON maps in the shape the client decodes (discriminator "type"):
 * {"type":"email","address"}, {"type":"phone","phoneNumber"} (camelCase, as the client reads it),
 * {"type":"custom_auth","custom_user_id","first_verified_at","latest_verified_at"}. The OAuth, passkey and
 * wallet groups ({@link OAuth}, {@link Passkeys}, {@link WalletLogins}) add their own maps through {@link #link}. MFA methods are {"type":"sms"|"totp"|"passkey",
 * "verified_at"}. Times are epoch seconds.
 */
public final class Users {

    /** One user. Its fields are read and written only under the store's lock. */
    public static final class User {
        public final String id;
        public final long createdAt;
        final List<Map<String, Object>> accounts = new ArrayList<>();
        /** MFA type ("sms", "totp", "passkey") → verified_at (epoch seconds). */
        final Map<String, Long> mfa = new LinkedHashMap<>();
        /** The phone number that SMS MFA codes go to. */
        String mfaPhone;
        /** The enrolled TOTP secret (base32). */
        String totpSecret;

        User(String id, long createdAt) {
            this.id = id;
            this.createdAt = createdAt;
        }
    }

    private static final SecureRandom RNG = new SecureRandom();
    private final Map<String, User> byId = new LinkedHashMap<>();
    private final LongSupplier nowMillis;

    Users(LongSupplier nowMillis) {
        this.nowMillis = nowMillis;
    }

    long nowSec() { return nowMillis.getAsLong() / 1000; }

    // ---------------------------------------------------------------- account shapes

    /** The field that identifies an account of each type (used to find users and to refuse duplicates). */
    static String keyOf(String type) {
        return switch (type) {
            case "email" -> "address";
            case "phone" -> "phoneNumber";
            case "custom_auth" -> "custom_user_id";
            case "passkey" -> "credential_id";
            case "wallet" -> "address";
            case "telegram" -> "telegram_user_id";
            default -> "subject"; // the OAuth accounts
        };
    }

    public static Map<String, Object> emailAccount(String address) {
        return Json.obj("type", "email", "address", address);
    }

    public static Map<String, Object> phoneAccount(String number) {
        return Json.obj("type", "phone", "phoneNumber", number);
    }

    public Map<String, Object> customAuthAccount(String customUserId) {
        long now = nowSec();
        return Json.obj("type", "custom_auth", "custom_user_id", customUserId,
                "first_verified_at", now, "latest_verified_at", now);
    }

    public static String normalizeEmail(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    /** Keeps a leading "+" and the digits: "+1 (555) 010-0000" → "+15550100000". */
    public static String normalizePhone(String phone) {
        if (phone == null) return null;
        String t = phone.trim();
        StringBuilder sb = new StringBuilder();
        if (t.startsWith("+")) sb.append('+');
        for (char c : t.toCharArray()) if (c >= '0' && c <= '9') sb.append(c);
        return sb.toString();
    }

    // ---------------------------------------------------------------- queries and changes

    public synchronized User get(String id) {
        return byId.get(id);
    }

    /** The user that has an account of this type whose key field equals {@code value} (case-insensitive). */
    public synchronized User findByAccount(String type, String value) {
        String key = keyOf(type);
        for (User u : byId.values()) {
            for (Map<String, Object> a : u.accounts) {
                if (type.equals(a.get("type")) && value.equalsIgnoreCase(String.valueOf(a.get(key)))) return u;
            }
        }
        return null;
    }

    /** Result of a login lookup: the user and whether it was made just now. */
    public record Found(User user, boolean created) {}

    /**
     * Finds the user owning the account, or creates a user with it. For a known account, the verification
     * times present in the given map (latest_verified_at) are refreshed on the stored one.
     */
    public synchronized Found findOrCreate(Map<String, Object> account) {
        String type = (String) account.get("type");
        String value = String.valueOf(account.get(keyOf(type)));
        User u = findByAccount(type, value);
        if (u != null) {
            if (account.containsKey("latest_verified_at")) {
                for (Map<String, Object> a : u.accounts) {
                    if (type.equals(a.get("type")) && value.equalsIgnoreCase(String.valueOf(a.get(keyOf(type))))) {
                        a.put("latest_verified_at", account.get("latest_verified_at"));
                    }
                }
            }
            return new Found(u, false);
        }
        u = new User(newId(), nowSec());
        u.accounts.add(new LinkedHashMap<>(account));
        byId.put(u.id, u);
        return new Found(u, true);
    }

    /**
     * Adds an account to a user. Refused with 409 when another user owns it; a no-op when this user already has it.
     * With {@code onePerType}, a user may hold only one account of that type (email, phone): update replaces it.
     */
    public synchronized void link(User u, Map<String, Object> account, boolean onePerType) {
        String type = (String) account.get("type");
        String value = String.valueOf(account.get(keyOf(type)));
        User owner = findByAccount(type, value);
        if (owner != null && owner != u) {
            throw ApiError.conflict("account_linked_to_another_user", "This account is already linked to another user");
        }
        if (owner == u) return;
        if (onePerType && accountOfType(u, type) != null) {
            throw ApiError.conflict("account_type_already_linked",
                    "The user already has a linked " + type + " account; update or unlink it first");
        }
        u.accounts.add(new LinkedHashMap<>(account));
    }

    /** Removes the account of this type (and key value, when given). Refuses to remove the last account. */
    public synchronized void unlink(User u, String type, String value) {
        String key = keyOf(type);
        Map<String, Object> hit = null;
        for (Map<String, Object> a : u.accounts) {
            if (!type.equals(a.get("type"))) continue;
            if (value == null || value.equalsIgnoreCase(String.valueOf(a.get(key)))) {
                hit = a;
                break;
            }
        }
        if (hit == null) throw ApiError.notFound("account_not_found", "No such " + type + " account on this user");
        if (u.accounts.size() == 1) {
            throw ApiError.badRequest("cannot_unlink_last_account", "A user must keep at least one linked account");
        }
        u.accounts.remove(hit);
    }

    /** Replaces the user's account of this type (matching {@code oldValue} when given) by {@code replacement}. */
    public synchronized void replace(User u, String type, String oldValue, Map<String, Object> replacement) {
        String key = keyOf(type);
        String newValue = String.valueOf(replacement.get(key));
        User owner = findByAccount(type, newValue);
        if (owner != null && owner != u) {
            throw ApiError.conflict("account_linked_to_another_user", "This account is already linked to another user");
        }
        for (int i = 0; i < u.accounts.size(); i++) {
            Map<String, Object> a = u.accounts.get(i);
            if (!type.equals(a.get("type"))) continue;
            if (oldValue == null || oldValue.equalsIgnoreCase(String.valueOf(a.get(key)))) {
                u.accounts.set(i, new LinkedHashMap<>(replacement));
                return;
            }
        }
        throw ApiError.badRequest("account_not_found",
                oldValue == null ? "The user has no " + type + " account to update" : "The user has no " + type + " " + oldValue);
    }

    /** The user's first account of a type, or null. */
    public synchronized Map<String, Object> accountOfType(User u, String type) {
        for (Map<String, Object> a : u.accounts) if (type.equals(a.get("type"))) return new LinkedHashMap<>(a);
        return null;
    }

    /** Copies of all the user's accounts of a type, in link order. */
    public synchronized List<Map<String, Object>> accountsOfType(User u, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : u.accounts) if (type.equals(a.get("type"))) out.add(new LinkedHashMap<>(a));
        return out;
    }

    /** Puts {@code changes} into the user's account of this type and key value; false when there is none. */
    public synchronized boolean updateAccount(User u, String type, String value, Map<String, Object> changes) {
        String key = keyOf(type);
        for (Map<String, Object> a : u.accounts) {
            if (type.equals(a.get("type")) && value.equalsIgnoreCase(String.valueOf(a.get(key)))) {
                a.putAll(changes);
                return true;
            }
        }
        return false;
    }

    /** The number of linked accounts (a user must keep one). */
    public synchronized int accountCount(User u) { return u.accounts.size(); }

    public synchronized boolean hasMfa(User u) { return !u.mfa.isEmpty(); }

    public synchronized boolean hasMfa(User u, String type) { return u.mfa.containsKey(type); }

    public synchronized void addMfa(User u, String type) { u.mfa.put(type, nowSec()); }

    public synchronized void removeMfa(User u, String type) { u.mfa.remove(type); }

    public synchronized String mfaPhone(User u) { return u.mfaPhone; }

    public synchronized void setMfaPhone(User u, String phone) { u.mfaPhone = phone; }

    public synchronized String totpSecret(User u) { return u.totpSecret; }

    public synchronized void setTotpSecret(User u, String secret) { u.totpSecret = secret; }

    /** The user in the JSON shape of the client's user response: {id, created_at, linked_accounts, mfa_methods}. */
    public synchronized Map<String, Object> toJson(User u) {
        List<Object> accounts = new ArrayList<>();
        for (Map<String, Object> a : u.accounts) accounts.add(new LinkedHashMap<>(a));
        List<Object> mfa = new ArrayList<>();
        u.mfa.forEach((type, at) -> mfa.add(Json.obj("type", type, "verified_at", at)));
        return Json.obj("id", u.id, "created_at", u.createdAt, "linked_accounts", accounts, "mfa_methods", mfa);
    }

    private String newId() {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder("did:local:");
        for (int i = 0; i < 24; i++) sb.append(alphabet.charAt(RNG.nextInt(alphabet.length())));
        return sb.toString();
    }
}
