/*
 * Tests wallet sign-in through the same host channel. A test asks the plug-in for a SIWE or SIWS
 * message, signs it locally with a freshly made key, and submits the message and signature to log
 * in, or to link the wallet to an email user. Setup and teardown match SessionJobsTest, whose ok,
 * accounts and newEmail are reused here. Every key is new, so each run presents addresses the
 * server has not seen. Message checks compare against the server's last nonce for each scheme.
 */
package jobs;

import static jobs.SessionJobsTest.accounts;
import static jobs.SessionJobsTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import example.Hosts;
import example.PluginHost;
import example.PluginHost.Reply;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.walletpage.Codec;
import stubs.walletpage.EthCrypto;

/** Sign-in with Ethereum (SIWE) and Solana (SIWS) wallets, through the plug-in's channel, signed with test keys. */
@RunWith(RobolectricTestRunner.class)
public class WalletLoginJobsTest {
    /**
     * Shared by both key classes for private-key generation.
     */
    private static final SecureRandom RNG = new SecureRandom();
    private Hosts hosts;
    private PluginHost host;

    @Before
    public void attach() throws Exception {
        hosts = Hosts.shared();
        host = hosts.attach(RuntimeEnvironment.getApplication());
        ok(host.call("initializePrivy", Args.of("appId", "a", "appClientId", "c", "shouldInitializeCustomAuth", true)));
        host.call("logout", Args.of());
    }

    @After
    public void detach() {
        host.call("logout", Args.of());
        host.detach();
    }

    /** A secp256k1 test key, its address and EIP-191 personal_sign. */
    static final class EthKey {
        /**
         * 255 random bits plus one gives a value from 1 to 2^255, never zero and below the
         * secp256k1 group order, so it is a usable private key.
         */
        final BigInteger priv = new BigInteger(255, RNG).add(BigInteger.ONE);
        final String address = EthCrypto.address(EthCrypto.publicKey(priv));

        String sign(String message) {
            // Hashes the UTF-8 message the personal_sign way, signs it with priv, and writes the
            // rsv(27) bytes as 0x-prefixed hex.
            return Codec.hex0x(EthCrypto.sign(EthCrypto.personalHash(message.getBytes(StandardCharsets.UTF_8)), priv).rsv(27));
        }
    }

    /** An Ed25519 test key, its base58 address and a base58 signature over the UTF-8 message. */
    static final class SolKey {
        /**
         * Bouncy Castle draws a random 32-byte Ed25519 seed from RNG.
         */
        final Ed25519PrivateKeyParameters priv = new Ed25519PrivateKeyParameters(RNG);
        final String address = Codec.b58(priv.generatePublicKey().getEncoded());

        String sign(String message) {
            Ed25519Signer signer = new Ed25519Signer();
            // true puts the signer in signing mode. Ed25519 signs the whole message, so it is fed
            // in one update.
            signer.init(true, priv);
            byte[] m = message.getBytes(StandardCharsets.UTF_8);
            signer.update(m, 0, m.length);
            return Codec.b58(signer.generateSignature());
        }
    }

    Map<String, Object> siwe(String address) {
        // The chain is passed in CAIP-2 form; the message test expects it written as "Chain ID:
        // 1".
        return Args.of("appDomain", "example.com", "appUri", "https://example.com", "chainId", "eip155:1", "walletAddress", address);
    }

    Map<String, Object> siws(String address) {
        return Args.of("appDomain", "example.com", "appUri", "https://example.com", "walletAddress", address);
    }

    /**
     * Puts the message and signature into the map that siwe or siws built and returns that same
     * map, so the submission repeats the domain, URI and address the message was generated from.
     */
    Map<String, Object> signed(Map<String, Object> args, String message, String signature) {
        args.put("message", message);
        args.put("signature", signature);
        return args;
    }

    void loginByEmail() {
        // Gives the link tests a signed-in email user to attach wallets to.
        String email = SessionJobsTest.newEmail();
        ok(host.call("emailSendCode", Args.of("email", email)));
        ok(host.call("emailLoginWithCode", Args.of("code", hosts.server.lastCode(email), "email", email)));
    }

    @Test
    public void siweMessageCarriesTheNonceAndItsSignatureLogsIn() {
        EthKey key = new EthKey();
        String message = (String) ok(host.call("generateSiweMessage", siwe(key.address)));
        // The address must end its line and be followed later by the chain and the server's last
        // SIWE nonce, so the message carries the nonce issued for this request.
        assertTrue(message, message.contains(key.address + "\n") && message.contains("Chain ID: 1\nNonce: " + hosts.server.lastNonce("siwe")));
        Object user = ok(host.call("siweLogin", signed(siwe(key.address), message, key.sign(message))));
        // Compared in lower case, so a differently cased form of the same hex address still
        // matches.
        assertTrue(user.toString(), user.toString().toLowerCase().contains(key.address.toLowerCase()));
    }

    @Test
    public void siweLinkAndUnlinkOnAnEmailUser() {
        loginByEmail();
        EthKey key = new EthKey();
        String message = (String) ok(host.call("generateSiweMessage", siwe(key.address)));
        Object linked = ok(host.call("siweLink", signed(siwe(key.address), message, key.sign(message))));
        assertTrue(accounts(linked).toString().contains(key.address));
        // Unlinking takes only the address; no signature is needed.
        Object unlinked = ok(host.call("siweUnlink", Args.of("address", key.address)));
        assertFalse(accounts(unlinked).toString().contains(key.address));
    }

    @Test
    public void siwsMessageCarriesTheNonceAndItsSignatureLogsIn() {
        SolKey key = new SolKey();
        String message = (String) ok(host.call("generateSiwsMessage", siws(key.address)));
        // SIWS messages have no chain line, so only the address and the last SIWS nonce are
        // checked.
        assertTrue(message, message.contains(key.address) && message.contains("Nonce: " + hosts.server.lastNonce("siws")));
        Object user = ok(host.call("siwsLogin", signed(siws(key.address), message, key.sign(message))));
        assertTrue(user.toString(), user.toString().contains(key.address));
    }

    @Test
    public void siwsLinkAndUnlinkOnAnEmailUser() {
        loginByEmail();
        SolKey key = new SolKey();
        String message = (String) ok(host.call("generateSiwsMessage", siws(key.address)));
        Object linked = ok(host.call("siwsLink", signed(siws(key.address), message, key.sign(message))));
        assertTrue(accounts(linked).toString().contains(key.address));
        Object unlinked = ok(host.call("siwsUnlink", Args.of("address", key.address)));
        assertFalse(accounts(unlinked).toString().contains(key.address));
    }

    @Test
    public void wrongSignatureAndReusedNonceAreRefused() {
        EthKey key = new EthKey();
        String message = (String) ok(host.call("generateSiweMessage", siwe(key.address)));
        // A valid signature from another key over the right message is refused.
        Reply wrong = host.call("siweLogin", signed(siwe(key.address), message, new EthKey().sign(message)));
        assertEquals(wrong.toString(), "SIWE_LOGIN_ERROR", wrong.code);
        // The same message with the right key still logs in after the refused attempt, so the
        // refusal did not use up the nonce.
        ok(host.call("siweLogin", signed(siwe(key.address), message, key.sign(message))));
        host.call("logout", Args.of());
        // After a successful login and logout, the same signed message is refused: its nonce
        // cannot be used twice.
        Reply reused = host.call("siweLogin", signed(siwe(key.address), message, key.sign(message)));
        assertEquals(reused.toString(), "SIWE_LOGIN_ERROR", reused.code);

        SolKey sol = new SolKey();
        String solMessage = (String) ok(host.call("generateSiwsMessage", siws(sol.address)));
        // The Solana flow refuses another key's signature in the same way, with its own error
        // code.
        Reply wrongSol = host.call("siwsLogin", signed(siws(sol.address), solMessage, new SolKey().sign(solMessage)));
        assertEquals(wrongSol.toString(), "SIWS_LOGIN_ERROR", wrongSol.code);
    }
}
