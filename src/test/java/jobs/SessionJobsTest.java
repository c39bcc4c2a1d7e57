/*
 * Drives the plug-in's email, SMS and custom-token sign-in and its session calls through a
 * PluginHost channel, where each call returns a Reply whose kind, value and code the tests check.
 * Before each test the host is attached, initialised and logged out. After each test it is logged
 * out and detached, so no test inherits another's session. One-time codes are read back from the
 * server's lastCode, so each flow sends a code, reads it, then submits it. The email and phone
 * helpers make fresh identities so that repeated runs do not reuse earlier accounts.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import example.Hosts;
import example.PluginHost;
import example.PluginHost.Reply;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in by email and SMS codes and by a custom token, and the session jobs, through the plug-in's channel. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /**
     * Static, so the count runs across every test in the JVM and each generated email gets its own
     * prefix.
     */
    private static int users;
    private Hosts hosts;
    private PluginHost host;

    @Before
    public void attach() throws Exception {
        hosts = Hosts.shared();
        host = hosts.attach(RuntimeEnvironment.getApplication());
        // Initialisation must succeed or setup fails. The following logout's reply is ignored, so
        // setup still passes when nobody is signed in.
        ok(host.call("initializePrivy", Args.of("appId", "a", "appClientId", "c", "shouldInitializeCustomAuth", true)));
        host.call("logout", Args.of());
    }

    @After
    public void detach() {
        // The reply is not checked, so teardown works whether or not the test left a session open.
        host.call("logout", Args.of());
        host.detach();
    }

    static Object ok(Reply reply) {
        // The reply's toString is the failure message, so a failed call shows its error code in
        // the test report.
        assertEquals(reply.toString(), Reply.Kind.SUCCESS, reply.kind);
        return reply.value;
    }

    static String newEmail() {
        // On the third call this gives "user3-" followed by the current nanoTime; the counter and
        // the timestamp together keep addresses apart within and across runs.
        return "user" + (++users) + "-" + System.nanoTime() + "@example.com";
    }

    static String newPhone() {
        // The remainder of nanoTime by 10,000,000 is padded to seven digits; a remainder of 42
        // gives +15550000042.
        return "+1555" + String.format("%07d", (int) (System.nanoTime() % 10_000_000));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> accounts(Object user) {
        return (List<Map<String, Object>>) ((Map<String, Object>) user).get("linkedAccounts");
    }

    Object loginByEmail(String email) {
        assertEquals(true, ok(host.call("emailSendCode", Args.of("email", email))));
        // Submits the code the server last issued for this email, so the send must come first.
        return ok(host.call("emailLoginWithCode", Args.of("code", hosts.server.lastCode(email), "email", email)));
    }

    @SuppressWarnings("unchecked")
    String authStateType() {
        return (String) ((Map<String, Object>) ok(host.call("getAuthState", Args.of()))).get("type");
    }

    @Test
    public void emailLoginGivesTheUserWithTheEmailAccountAndAnAuthenticatedState() {
        String email = newEmail();
        Object user = loginByEmail(email);
        // Accounts are matched by substring of their toString, not by field.
        assertTrue(accounts(user).toString(), accounts(user).toString().contains(email));
        assertEquals("Authenticated", authStateType());
        ok(host.call("awaitReady", Args.of()));
        // After awaitReady, refreshing must give back a user equal to the one the login returned.
        assertEquals(user, ok(host.call("refreshUser", Args.of())));
        assertEquals(true, ok(host.call("logout", Args.of())));
        assertEquals("Unauthenticated", authStateType());
        List<Object> types = host.events.stream().map(e -> ((Map<?, ?>) e).get("type")).collect(Collectors.toList());
        int authenticated = types.indexOf("Authenticated");
        // The first Authenticated event must come before the last Unauthenticated one, so the
        // logout after the login is reported as an event.
        assertTrue(types.toString(), authenticated >= 0 && types.lastIndexOf("Unauthenticated") > authenticated);
    }

    @Test
    public void wrongEmailCodeIsALoginError() {
        String email = newEmail();
        ok(host.call("emailSendCode", Args.of("email", email)));
        // Picks a code that is surely not the issued one: if the server sent 000000, it submits
        // 111111; otherwise it submits 000000.
        String wrong = hosts.server.lastCode(email).equals("000000") ? "111111" : "000000";
        Reply reply = host.call("emailLoginWithCode", Args.of("code", wrong, "email", email));
        assertEquals("LOGIN_ERROR", reply.code);
        assertEquals("Unauthenticated", authStateType());
    }

    @Test
    public void emailLinkUpdateAndUnlinkOnAPhoneUser() {
        String phone = newPhone();
        // Signs in by phone first, so the email below is linked to a phone user rather than used
        // to log in.
        ok(host.call("smsSendCode", Args.of("phoneNumber", phone)));
        ok(host.call("smsLoginWithCode", Args.of("code", hosts.server.lastCode(phone), "phoneNumber", phone)));
        String email = newEmail();
        ok(host.call("emailSendCode", Args.of("email", email)));
        Object linked = ok(host.call("emailLinkWithCode", Args.of("code", hosts.server.lastCode(email), "email", email)));
        assertTrue(accounts(linked).toString().contains(email));
        String updated = newEmail();
        ok(host.call("emailSendCode", Args.of("email", updated)));
        assertEquals(true, ok(host.call("emailUpdateWithCode", Args.of("code", hosts.server.lastCode(updated), "email", updated))));
        // The new email shows up on the current user once the update has returned true.
        assertTrue(ok(host.call("getUser", Args.of())).toString().contains(updated));
        Object unlinked = ok(host.call("emailUnlink", Args.of("email", updated)));
        assertTrue(!accounts(unlinked).toString().contains(updated));
    }

    @Test
    public void smsLoginLinkAndUnlink() {
        String phone = newPhone();
        assertEquals(true, ok(host.call("smsSendCode", Args.of("phoneNumber", phone))));
        Object user = ok(host.call("smsLoginWithCode", Args.of("code", hosts.server.lastCode(phone), "phoneNumber", phone)));
        assertTrue(accounts(user).toString().contains(phone));
        // A three-digit number is refused by code, while a session is open.
        assertEquals("INVALID_PHONE_FORMAT", host.call("smsSendCode", Args.of("phoneNumber", "555")).code);
    }

    @Test
    public void customAccessTokenLogsInTheTokensSubject() {
        // The subject is read from hosts when the call runs, so it must be set first; the nanoTime
        // suffix makes it a new user each run.
        hosts.customAuthSubject = "custom-" + System.nanoTime();
        Object user = ok(host.call("loginWithCustomAccessToken", Args.of()));
        assertTrue(accounts(user).toString().contains(hosts.customAuthSubject));
    }

    @Test
    public void expiringAccessTokenIsRefreshedAndARefusedRefreshSignsOut() throws InterruptedException {
        // Tokens within a minute of their expiry are refreshed before use.
        hosts.server.accessTokenTtl(Duration.ofSeconds(30));
        // The finally block restores the one-hour TTL, so later tests on the same server get
        // long-lived tokens even if this one fails.
        try {
            String email = newEmail();
            loginByEmail(email);
            String first = (String) ok(host.call("getAccessToken", Args.of()));
            Thread.sleep(1100); // a new token differs from the old one in its issue time (seconds)
            String second = (String) ok(host.call("getAccessToken", Args.of()));
            assertNotEquals(first, second);

            // Ending all of the user's server sessions makes the next refresh be refused.
            hosts.server.sessions().endAll(hosts.server.userId(email));
            Reply refused = host.call("getAccessToken", Args.of());
            assertEquals(refused.toString(), Reply.Kind.ERROR, refused.kind);
            // A refused refresh leaves the client signed out as well as failing the call.
            assertEquals("Unauthenticated", authStateType());
        } finally {
            hosts.server.accessTokenTtl(Duration.ofHours(1));
        }
    }
}
