/*
 * Exercises OAuth sign-in and linking through a stub browser, and passkey sign-up, login, linking
 * and MFA through a stub credential provider, all by calls on the plug-in's channel. It also
 * checks that an unsupported provider, a forged OAuth state and a replayed passkey assertion are
 * refused. Before each test the host is attached, initialised without custom auth and logged out.
 * After each test it is logged out and detached. OAuth tests first register a provider identity
 * with a unique subject on the stub server, so the resulting accounts can be matched to that
 * subject.
 */
package jobs;

import static jobs.SessionJobsTest.accounts;
import static jobs.SessionJobsTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.credentials.CredentialManager;
import androidx.credentials.exceptions.GetCredentialException;
import example.Hosts;
import example.PluginHost;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.server.OAuth;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.devices.PasskeyCredentialProvider;

/** OAuth through the phone's browser, passkeys through its authenticator, and passkey MFA, through the plug-in's channel. */
@RunWith(RobolectricTestRunner.class)
public class OAuthPasskeyJobsTest {
    private Hosts hosts;
    private PluginHost host;
    /** A relying party of this test alone, so that the phone's passkeys of other tests don't answer. */
    private final String rp = "rp" + System.nanoTime() + ".example";

    @Before
    public void attach() throws Exception {
        hosts = Hosts.shared();
        host = hosts.attach(RuntimeEnvironment.getApplication());
        ok(host.call("initializePrivy", Args.of("appId", "a", "appClientId", "c", "shouldInitializeCustomAuth", false)));
        host.call("logout", Args.of());
    }

    @After
    public void detach() {
        host.call("logout", Args.of());
        host.detach();
    }

    /**
     * Registers an identity under a subject unique to this call, with an email built from it.
     * Tests then look for that subject in the signed-in or linked accounts.
     */
    private String subject(String provider) {
        String subject = provider + "-" + System.nanoTime();
        hosts.server.oauth().identity(provider, subject, subject + "@example.com", "N");
        return subject;
    }

    private Object oauth(String method, String provider) {
        return ok(host.call(method, Args.of("provider", provider, "appUrlScheme", "myapp")));
    }

    private Object emailUser(String email) {
        ok(host.call("emailSendCode", Args.of("email", email)));
        return ok(host.call("emailLoginWithCode", Args.of("code", hosts.server.lastCode(email), "email", email)));
    }

    @SuppressWarnings("unchecked")
    private static String passkeyId(Object user) {
        for (Map<String, Object> a : accounts(user)) {
            if ("passkey".equals(a.get("type"))) return (String) a.get("credentialId");
        }
        return null;
    }

    @Test
    public void oauthLoginSignsInTheProvidersUser() {
        String subject = subject("google");
        Object user = oauth("oauthLogin", "google");
        assertTrue(accounts(user).toString(), accounts(user).toString().contains(subject));
        // The stub browser records the URLs it visits. The first must be the server's OAuth path
        // for this provider.
        assertTrue(hosts.browser.device.visited().get(0).contains("/oauth/provider/google/"));
    }

    @Test
    public void oauthLinkAndUnlinkOnAnEmailUser() {
        String email = SessionJobsTest.newEmail();
        Object user = emailUser(email);
        String subject = subject("discord");
        Object linked = oauth("oauthLink", "discord");
        // Linking keeps the same user id and adds the provider account to the email user.
        assertEquals(((Map<?, ?>) user).get("id"), ((Map<?, ?>) linked).get("id"));
        assertTrue(accounts(linked).toString(), accounts(linked).toString().contains(subject));
        Object unlinked = ok(host.call("oauthUnlink", Args.of("provider", "discord", "subject", subject)));
        assertFalse(accounts(unlinked).toString().contains(subject));
        // Unlinking removes only the provider account, and the email account stays.
        assertTrue(accounts(unlinked).toString().contains(email));
    }

    @Test
    public void unknownProviderAndForeignStateAreRefused() {
        // The two providers fail with different codes: github is refused as an invalid argument,
        // and twitter gets the login error code.
        assertEquals("INVALID_ARGUMENT", host.call("oauthLogin", Args.of("provider", "github", "appUrlScheme", "myapp")).code);
        assertEquals("OAUTH_LOGIN_ERROR", host.call("oauthLogin", Args.of("provider", "twitter", "appUrlScheme", "myapp")).code);
        subject("google");
        // Every redirect the browser follows is rewritten to carry a forged state value, so the
        // state coming back no longer matches the one sent.
        hosts.browser.redirects = r -> r.replaceAll(OAuth.STATE_PARAM + "=[^&]*", OAuth.STATE_PARAM + "=forged");
        PluginHost.Reply forged = host.call("oauthLogin", Args.of("provider", "google", "appUrlScheme", "myapp"));
        assertEquals(forged.toString(), "OAUTH_LOGIN_ERROR", forged.code);
        assertTrue(forged.message.contains("state"));
        // After the refused login there is no session.
        assertEquals("Unauthenticated", ((Map<?, ?>) ok(host.call("getAuthState", Args.of()))).get("type"));
    }

    @Test
    public void passkeySignupLoginLinkAndUnlink() {
        Object signedUp = ok(host.call("passkeySignup", Args.of("relyingParty", rp, "displayName", "Ann")));
        String first = passkeyId(signedUp);
        // The new passkey must be stored on the server under this test's relying party.
        assertTrue(hosts.server.passkeyCredentials(null).stream().anyMatch(c -> c.id.equals(first) && c.rpId.equals(rp)));
        ok(host.call("logout", Args.of()));
        Object loggedIn = ok(host.call("passkeyLogin", Args.of("relyingParty", rp)));
        assertEquals(((Map<?, ?>) signedUp).get("id"), ((Map<?, ?>) loggedIn).get("id"));
        ok(host.call("logout", Args.of()));
        String email = SessionJobsTest.newEmail();
        emailUser(email);
        // Linking a passkey to the email user and then unlinking it must leave exactly one
        // account, the email.
        String linked = passkeyId(ok(host.call("passkeyLink", Args.of("relyingParty", rp))));
        Object unlinked = ok(host.call("passkeyUnlink", Args.of("credentialId", linked)));
        assertEquals(email, accounts(unlinked).get(0).get("address"));
        assertEquals(1, accounts(unlinked).size());
    }

    @Test
    public void aReplayedPasskeyAssertionIsRefused() {
        ok(host.call("passkeySignup", Args.of("relyingParty", rp)));
        ok(host.call("logout", Args.of()));
        PasskeyCredentialProvider phone = new PasskeyCredentialProvider(hosts.passkeys);
        String[] first = new String[1];
        // Wraps the phone's provider so that each get after the first returns the first assertion
        // again. Creation passes straight through.
        CredentialManager.setProvider(new CredentialManager.Provider() {
            @Override
            public String createCredential(String json) {
                return phone.createCredential(json);
            }

            @Override
            public String getCredential(String json) throws GetCredentialException {
                return first[0] != null ? first[0] : (first[0] = phone.getCredential(json));
            }
        });
        ok(host.call("passkeyLogin", Args.of("relyingParty", rp)));
        ok(host.call("logout", Args.of()));
        // The second login replays an assertion the server already accepted, so it fails with
        // PASSKEY_LOGIN_ERROR.
        assertEquals("PASSKEY_LOGIN_ERROR", host.call("passkeyLogin", Args.of("relyingParty", rp)).code);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void passkeyMfaEnrollVerifyAndUnenroll() {
        String id = passkeyId(ok(host.call("passkeySignup", Args.of("relyingParty", rp))));
        // Enrols the signed-up passkey in MFA by its credential id. The reply's string form must
        // show enrolledInMfa=true.
        Object enrolled = ok(host.call("mfaPasskeyEnroll", Args.of("credentialIds", List.of(id))));
        assertTrue(enrolled.toString(), enrolled.toString().contains("enrolledInMfa=true"));
        assertEquals(true, ok(host.call("mfaPasskeyVerify", Args.of("relyingParty", rp))));
        // With removeForLogin set to false, the reply must show that the passkey is no longer
        // enrolled in MFA.
        Object unenrolled = ok(host.call("mfaPasskeyUnenroll", Args.of("removeForLogin", false)));
        assertTrue(unenrolled.toString(), unenrolled.toString().contains("enrolledInMfa=false"));
    }
}
