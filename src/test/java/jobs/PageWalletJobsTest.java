/*
 * Creates Ethereum and Solana wallets held by the stub wallet page, has them sign and send through
 * the plug-in's channel, and checks the results with the test's own crypto helpers. Setup turns
 * off server-held wallets, attaches the host, initialises with custom auth and signs in a fresh
 * email user. The last test kills the page's renderer and renames its bridge. The next request
 * then loads a page whose replies never arrive, and its ready wait has to run out on the main
 * looper's clock.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import example.Hosts;
import example.PluginHost;
import example.PluginHost.Reply;
import example.Start;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.LongFunction;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.walletpage.Codec;
import stubs.walletpage.EthCrypto;
import stubs.walletpage.ShadowWalletWebView;
import stubs.walletpage.SolTx;

/** The embedded wallets kept by the wallet page: create, sign and send, through the plug-in's channel. */
@RunWith(RobolectricTestRunner.class)
public class PageWalletJobsTest {
    private Hosts hosts;
    private PluginHost host;

    @Before
    public void attach() throws Exception {
        hosts = Hosts.shared();
        // This is switched off before attaching, so wallets are created on the page rather than on
        // the server.
        hosts.server.walletsOnServer(false);
        host = hosts.attach(RuntimeEnvironment.getApplication());
        ok(host.call("initializePrivy", Args.of("appId", "a", "appClientId", "c", "shouldInitializeCustomAuth", true)));
        host.call("logout", Args.of());
        String email = "wallet-" + System.nanoTime() + "@example.com";
        ok(host.call("emailSendCode", Args.of("email", email)));
        ok(host.call("emailLoginWithCode", Args.of("code", hosts.server.lastCode(email), "email", email)));
    }

    @After
    public void detach() {
        host.call("logout", Args.of());
        host.detach();
    }

    static Object ok(Reply reply) {
        // The reply's string form is the assertion message, so a failed call shows the whole
        // reply.
        assertEquals(reply.toString(), Reply.Kind.SUCCESS, reply.kind);
        return reply.value;
    }

    @SuppressWarnings("unchecked")
    static String address(Object wallet) {
        return (String) ((Map<String, Object>) wallet).get("address");
    }

    @Test
    public void ethereumWalletSignsPersonalMessagesForItsOwnAddressOnly() {
        String address = address(ok(host.call("createEthereumWallet", Args.of())));
        assertTrue(ok(host.call("getUser", Args.of())).toString().contains(address));
        Object reply = ok(host.call("ethSendRpcRequest", Args.of("walletAddress", address, "method", "personal_sign",
                "params", List.of("hello", address))));
        String signature = (String) ((Map<?, ?>) reply).get("data");
        byte[] hash = EthCrypto.personalHash("hello".getBytes(StandardCharsets.UTF_8));
        // Recovers the signer from the RSV signature over the personal-message hash and compares
        // it with the wallet address.
        assertTrue(EthCrypto.sameAddress(address, EthCrypto.recoverAddress(hash, EthCrypto.Sig.fromRsv(Codec.unhex(signature)))));
        assertEquals("personal_sign", ((Map<?, ?>) reply).get("method"));

        // No wallet of this user has this address, so the plug-in answers WALLET_NOT_FOUND.
        Reply other = host.call("ethSendRpcRequest", Args.of("walletAddress", "0x" + "12".repeat(20), "method", "personal_sign",
                "params", List.of("hello", address)));
        assertEquals("WALLET_NOT_FOUND", other.code);
        // The page refuses to sign for an address that is not this wallet's, and its error is the job's error.
        Reply refused = host.call("ethSendRpcRequest", Args.of("walletAddress", address, "method", "personal_sign",
                "params", List.of("hello", "0x" + "34".repeat(20))));
        assertEquals(refused.toString(), "RPC_REQUEST_FAILED", refused.code);
        assertTrue(refused.message, refused.message.contains("is not this user's wallet"));
        // The error details carry the RPC method name.
        assertEquals("personal_sign", refused.details);
    }

    @Test
    public void solanaWalletSignsMessagesAndTransactionsAndSendsThem() {
        String address = address(ok(host.call("createSolanaWallet", Args.of())));
        byte[] message = "hello solana".getBytes(StandardCharsets.UTF_8);
        // The message travels base64-encoded. The base64 signature is checked against the public
        // key decoded from the base58 address.
        String signature = (String) ok(host.call("solanaSignMessage", Args.of("message", Codec.b64(message), "walletAddress", address)));
        assertTrue(SolTx.verify(Codec.unb58(address), message, Codec.unb64(signature))); // Ed25519 (BouncyCastle)

        List<Integer> tx = Start.solanaTransaction(address);
        // The transaction goes out as a list of byte values and comes back signed in base64.
        String signed = (String) ok(host.call("solanaSignTransaction", Args.of("transaction", tx, "walletAddress", address)));
        assertEquals(null, SolTx.parse(Codec.unb64(signed)).verifyAll());

        String sent = (String) ok(host.call("solanaSignAndSendTransaction", Args.of("transaction", tx, "walletAddress", address,
                "cluster", "devnet")));
        // The send answers with the key under which the stub chain recorded the transaction.
        assertTrue(hosts.chain.solanaTransactions.containsKey(sent));

        assertEquals("WALLET_NOT_FOUND", host.call("solanaSignMessage", Args.of("message", Codec.b64(message), "walletAddress", "x")).code);
    }

    @Test
    public void aPageThatNeverAnswersRunsOutTheReadyWait() {
        String address = address(ok(host.call("createSolanaWallet", Args.of())));
        // This first signature makes a page load and get ready before its renderer is killed.
        ok(host.call("solanaSignMessage", Args.of("message", Codec.b64(new byte[] {1}), "walletAddress", address)));
        // The page's renderer dies; the next request loads a new page, whose replies reach no bridge.
        ShadowWalletWebView.lastLoaded().simulateRenderProcessGone();
        // Pumping runs the renderer-gone handling, which drops the webview and clears the ready
        // flag, so the next request builds a new page.
        host.pump();
        // The finally block restores the usual bridge name so that later tests on the shared stub
        // get replies.
        ShadowWalletWebView.setBridgeName("NoBridge");
        try {
            long start = System.currentTimeMillis();
            LongFunction<Reply> pending = host.send("solanaSignMessage", Args.of("message", Codec.b64(new byte[] {1}), "walletAddress", address));
            // A zero wait returns at once. A TIMEOUT kind means the job has not answered yet, not
            // that it failed.
            Reply reply = pending.apply(0);
            // The 15 s ready wait runs on the main looper's clock: idling it forward runs the wait out.
            while (reply.kind == Reply.Kind.TIMEOUT && System.currentTimeMillis() - start < 30_000) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                reply = pending.apply(10);
            }
            assertEquals(reply.toString(), "SOLANA_SIGN_MESSAGE_ERROR", reply.code);
            // The message names the ready request, so the failure came from the page not answering
            // rather than from signing.
            assertTrue(reply.message, reply.message.contains("ready request timed out"));
        } finally {
            ShadowWalletWebView.setBridgeName("AndroidProxy");
        }
    }
}
