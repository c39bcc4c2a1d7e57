// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.LongSupplier;

/**
 * One-time codes sent to an email address or a phone number. Nothing is really sent: the code is printed to
 * the server's log ("[server] code for X: 123456") where a person reads it, and kept for the tests
 * ({@link #lastCode}). A code expires, allows a few wrong tries, and is used up by its first correct use.
 * Codes are kept per purpose ("login" for sign-in, link and update; "mfa" for SMS MFA), so an MFA code
 * cannot sign someone in.
 */
public final class Otp {
    public static final String LOGIN = "login";
    public static final String MFA = "mfa";
    static final int MAX_TRIES = 5;

    private static final SecureRandom RNG = new SecureRandom();

    private static final class Pending {
        final String code;
        final long expiresAt;
        int wrongTries;

        Pending(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Map<String, String> last = new ConcurrentHashMap<>();
    private final LongSupplier nowMillis;
    volatile long ttlMillis = 10 * 60 * 1000L;

    Otp(LongSupplier nowMillis) {
        this.nowMillis = nowMillis;
    }

    private static String key(String purpose, String address) { return purpose + "|" + address; }

    /** Makes a fresh 6-digit code for the address (replacing an older one), logs it and returns it. */
    public String send(String purpose, String address) {
        String code = String.format("%06d", RNG.nextInt(1_000_000));
        pending.put(key(purpose, address), new Pending(code, nowMillis.getAsLong() + ttlMillis));
        last.put(address, code);
        System.out.println("[server] code for " + address + ": " + code);
        return code;
    }

    /** The last code sent to the address (any purpose), or null. */
    public String lastCode(String address) { return last.get(address); }

    /** Checks and uses up a code; throws the refusal the client shows when it is wrong, expired or unknown. */
    public void check(String purpose, String address, String code) {
        String k = key(purpose, address);
        synchronized (this) {
            Pending p = pending.get(k);
            if (p == null) throw ApiError.badRequest("invalid_code", "No code was sent to " + address + ", or it was already used");
            if (nowMillis.getAsLong() > p.expiresAt) {
                pending.remove(k);
                throw ApiError.badRequest("code_expired", "The code has expired; ask for a new one");
            }
            if (code == null || !p.code.equals(code.trim())) {
                if (++p.wrongTries >= MAX_TRIES) {
                    pending.remove(k);
                    throw new ApiError(429, "too_many_attempts", "Too many wrong codes; ask for a new one");
                }
                throw ApiError.badRequest("invalid_code", "Invalid code");
            }
            pending.remove(k);
        }
    }

    /**
     * The only address with a live code equal to {@code code}, for sign-ins that do not repeat the address;
     * null when none or several match.
     */
    public String addressForCode(String purpose, String code, java.util.function.Predicate<String> accept) {
        if (code == null) return null;
        String found = null;
        long now = nowMillis.getAsLong();
        for (Map.Entry<String, Pending> e : pending.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith(purpose + "|")) continue;
            String address = k.substring(purpose.length() + 1);
            if (accept != null && !accept.test(address)) continue;
            if (e.getValue().expiresAt < now || !e.getValue().code.equals(code.trim())) continue;
            if (found != null) return null;
            found = address;
        }
        return found;
    }
}
