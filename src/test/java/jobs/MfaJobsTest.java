/*
 * Runs multi-factor flows end to end through the plug-in's channel against the shared stub server:
 * SMS and TOTP enrolment, verification and unenrolment, and actions the server blocks for MFA.
 * Each test starts signed in as a fresh email user, with custom-auth initialisation and an MFA
 * timeout set. For a blocked action, the server's MFA-token lifetime is shortened during a verify,
 * so the token has expired by the next guarded call. sendBlocked then starts that call without
 * waiting and polls until the host records a new MFA request. After that, verify and resume calls
 * on the channel let the pending reply finish.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import example.Hosts;
import example.PluginHost;
import example.PluginHost.Reply;
import java.time.Duration;
import java.util.Map;
import java.util.function.LongFunction;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubs.server.Totp;

/** SMS and TOTP multi-factor auth, and an action blocked on MFA resumed after verification, through the channel. */
@RunWith(RobolectricTestRunner.class)
public class MfaJobsTest {
    private Hosts hosts;
    private PluginHost host;
    private String email;

    @Before
    public void signIn() throws Exception {
        hosts = Hosts.shared();
        host = hosts.attach(RuntimeEnvironment.getApplication());
        ok(host.call("initializePrivy", Args.of("appId", "a", "appClientId", "c", "shouldInitializeCustomAuth", true)));
        // Logging out first clears any session an earlier test left on the shared host.
        host.call("logout", Args.of());
        // The MFA listener goes to this host's channel.
        assertNull(ok(host.call("mfaSetConfig", Args.of("timeoutMs", 20_000))));
        email = SessionJobsTest.newEmail();
        ok(host.call("emailSendCode", Args.of("email", email)));
        // The code is read from the stub server, which keeps the last code sent to each address.
        ok(host.call("emailLoginWithCode", Args.of("code", hosts.server.lastCode(email), "email", email)));
    }

    @After
    public void detach() {
        host.call("logout", Args.of());
        host.detach();
    }

    static Object ok(Reply reply) {
        return SessionJobsTest.ok(reply);
    }

    String mfaMethods() {
        // Reads the MFA methods from the server's own user record, not from the plug-in's view,
        // and turns them into a string that tests search for a method's type name.
        return String.valueOf(hosts.server.userJson(hosts.server.userId(email)).get("mfa_methods"));
    }

    String enrolTotp() {
        @SuppressWarnings("unchecked")
        Map<String, Object> secret = (Map<String, Object>) ok(host.call("mfaTotpGenerateSecret", Args.of()));
        String s = (String) secret.get("secret");
        // The auth URL must carry the same secret that the call returned.
        assertTrue(String.valueOf(secret.get("authUrl")).contains(s));
        // The enrolment code is computed from the returned secret at the stub server's clock, so
        // it matches the server's current time step whatever the host clock reads. The secret is
        // returned for later verify calls.
        ok(host.call("mfaTotpEnroll", Args.of("code", Totp.code(s, hosts.server.nowMillis()))));
        return s;
    }

    static String wrong(String code) {
        // Gives a code that differs from the real one, so a refusal can't come from an accidental
        // match.
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void smsEnrolVerifyAndUnenrol() {
        String phone = SessionJobsTest.newPhone();
        // Requesting the enrolment code answers true. The stub server then holds the code under
        // the phone number.
        assertEquals(true, ok(host.call("mfaSmsSendCodeEnroll", Args.of("phoneNumber", phone))));
        ok(host.call("mfaSmsEnroll", Args.of("code", hosts.server.lastCode(phone), "phoneNumber", phone)));
        assertTrue(mfaMethods(), mfaMethods().contains("sms"));
        assertEquals(true, ok(host.call("mfaSmsSendCodeVerify", Args.of())));
        // Verifying with a wrong code must end as an error reply. A new code is requested before
        // the correct attempt.
        Reply refused = host.call("mfaSmsVerify", Args.of("code", wrong(hosts.server.lastCode(phone))));
        assertEquals(refused.toString(), Reply.Kind.ERROR, refused.kind);
        ok(host.call("mfaSmsSendCodeVerify", Args.of()));
        assertEquals(true, ok(host.call("mfaSmsVerify", Args.of("code", hosts.server.lastCode(phone)))));
        ok(host.call("mfaSmsUnenroll", Args.of()));
        assertTrue(mfaMethods(), !mfaMethods().contains("sms"));
    }

    @Test
    public void totpEnrolVerifyAndUnenrol() {
        String secret = enrolTotp();
        assertTrue(mfaMethods(), mfaMethods().contains("totp"));
        Object user = ok(host.call("getUser", Args.of()));
        // getUser lists MFA methods as maps, and the list's string form must include type=totp.
        assertTrue(String.valueOf(user), String.valueOf(((Map<?, ?>) user).get("mfaMethods")).contains("type=totp"));
        String code = Totp.code(secret, hosts.server.nowMillis());
        Reply refused = host.call("mfaTotpVerify", Args.of("code", wrong(code)));
        assertEquals(refused.toString(), Reply.Kind.ERROR, refused.kind);
        assertEquals(true, ok(host.call("mfaTotpVerify", Args.of("code", code))));
        ok(host.call("mfaTotpUnenroll", Args.of()));
        assertTrue(mfaMethods(), !mfaMethods().contains("totp"));
        // A second method can't be enrolled before verifying with the first.
        enrolTotp();
        // The server's mfa_required answer comes back as the reply's error code.
        assertEquals("mfa_required", host.call("mfaSmsSendCodeEnroll", Args.of("phoneNumber", SessionJobsTest.newPhone())).code);
    }

    /** Verifies with an MFA token that the server no longer accepts, so the next guarded action is blocked. */
    String enrolTotpWithStaleToken() throws InterruptedException {
        String secret = enrolTotp();
        // With a 1 ms lifetime, the token this verify issues is stale after the 5 ms sleep. The
        // finally block restores ten minutes even if the verify fails, so later verifies and tests
        // get usable tokens.
        hosts.server.mfaTokenTtl(Duration.ofMillis(1));
        try {
            // Here the code comes from the stub server's own TOTP for the user.
            ok(host.call("mfaTotpVerify", Args.of("code", hosts.server.totpCode(hosts.server.userId(email)))));
            Thread.sleep(5);
        } finally {
            hosts.server.mfaTokenTtl(Duration.ofMinutes(10));
        }
        return secret;
    }

    /** Sends method, which needs MFA, and waits until the plug-in has asked Dart for verification. */
    LongFunction<Reply> sendBlocked(String method, Object arguments) throws InterruptedException {
        // The count is taken first, so only a request raised by this call ends the wait. Up to
        // 2000 rounds each pump the host and sleep 5 ms, which is at least 10 s before the
        // assertion fails.
        int asked = hosts.mfaRequests.size();
        // send starts the call without blocking. The returned function takes a wait in
        // milliseconds and gives the reply.
        LongFunction<Reply> reply = host.send(method, arguments);
        for (int i = 0; i < 2000 && hosts.mfaRequests.size() == asked; i++) {
            host.pump();
            Thread.sleep(5);
        }
        assertTrue("onMfaRequired", hosts.mfaRequests.size() > asked);
        return reply;
    }

    @Test
    public void unenrolBlockedOnMfaCompletesAfterVerifyAndResume() throws InterruptedException {
        String secret = enrolTotpWithStaleToken();
        LongFunction<Reply> unenrol = sendBlocked("mfaTotpUnenroll", Args.of());
        Object request = hosts.mfaRequests.get(hosts.mfaRequests.size() - 1);
        // The latest MFA request must name the signed-in user's email.
        assertTrue(String.valueOf(request), String.valueOf(request).contains(email));
        // A current code verifies, and resuming releases the pending unenrol. The unenrol must
        // then finish within its 30 s wait, and the server no longer lists totp.
        assertEquals(true, ok(host.call("mfaTotpVerify", Args.of("code", Totp.code(secret, hosts.server.nowMillis())))));
        assertNull(ok(host.call("mfaResumeBlockedActions", Args.of())));
        assertNotNull(ok(unenrol.apply(30_000)));
        assertTrue(mfaMethods(), !mfaMethods().contains("totp"));
    }

    @Test
    public void pageSignatureBlockedOnMfaIsMadeAfterVerifyAndResume() throws InterruptedException {
        // The wallet is created before the stale token is set up, while no MFA method is enrolled.
        String address = (String) ((Map<?, ?>) ok(host.call("createEthereumWallet", Args.of()))).get("address");
        String secret = enrolTotpWithStaleToken();
        LongFunction<Reply> sign = sendBlocked("ethSendRpcRequest", Args.of("walletAddress", address,
                "method", "personal_sign", "params", java.util.List.of("hello", address)));
        assertEquals(true, ok(host.call("mfaTotpVerify", Args.of("code", Totp.code(secret, hosts.server.nowMillis())))));
        assertNull(ok(host.call("mfaResumeBlockedActions", Args.of())));
        // The released reply carries the RPC method it signed for.
        assertEquals("personal_sign", ((Map<?, ?>) ok(sign.apply(30_000))).get("method"));
    }

    @Test
    public void blockedActionFailsWhenResumedWithAnErrorOrAfterTheTimeout() throws InterruptedException {
        enrolTotpWithStaleToken();
        // Without timeoutMs the config call is refused with INVALID_ARGUMENT.
        assertEquals("INVALID_ARGUMENT", host.call("mfaSetConfig", Args.of()).code);
        LongFunction<Reply> unenrol = sendBlocked("mfaTotpUnenroll", Args.of());
        // Resuming with an error fails the blocked action, with that error text as the reply's
        // message.
        ok(host.call("mfaResumeBlockedActions", Args.of("error", "cancelled by the user")));
        Reply cancelled = unenrol.apply(30_000);
        assertEquals(cancelled.toString(), "cancelled by the user", cancelled.message);

        // With a 300 ms timeout and no resume, the blocked call fails once one simulated second
        // has passed.
        ok(host.call("mfaSetConfig", Args.of("timeoutMs", 300)));
        LongFunction<Reply> unenrol2 = sendBlocked("mfaTotpUnenroll", Args.of());
        // The main looper's clock stands still unless moved on.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Reply timedOut = unenrol2.apply(10_000);
        assertTrue(timedOut.toString(), String.valueOf(timedOut.message).contains("timed out"));
        // Neither failed unenrol took effect, so TOTP stays enrolled on the server.
        assertTrue(mfaMethods(), mfaMethods().contains("totp"));
    }
}
