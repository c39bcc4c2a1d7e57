/*
 * Runs wallets held by the stub server through the plug-in's channel. The tests cover Ethereum and
 * Solana creation and signing, adding and removing signers, and authorization signatures over a
 * canonical request and over raw bytes. They also cover a migration that refreshes the user, and
 * the refusal or renewal of the user signer key. Setup records the server's wallet mode, switches
 * it to server-held and signs in a fresh email user. Teardown restores that mode and the
 * signer-key lifetime before logging out. Signatures are checked with the test's own crypto
 * helpers or with the stub server's signer store.
 */
package jobs;

import static jobs.SessionJobsTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import example.Hosts;
import example.PluginHost;
import example.PluginHost.Reply;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Users;
import stubs.server.Wallets;
import stubs.walletpage.Codec;
import stubs.walletpage.EthCrypto;
import stubs.walletpage.SolTx;

/** Wallets the server holds (app wallet type "tee"): creation, signing, signers and authorization signatures. */
@RunWith(RobolectricTestRunner.class)
public class ServerWalletJobsTest {
    private Hosts hosts;
    private PluginHost host;
    private boolean wasOnServer;
    private String userId;

    @Before
    public void attach() throws Exception {
        hosts = Hosts.shared();
        // The mode is saved so that teardown can restore it for tests that expect wallets on the
        // page.
        wasOnServer = hosts.server.walletsOnServer();
        hosts.server.walletsOnServer(true);
        host = hosts.attach(RuntimeEnvironment.getApplication());
        ok(host.call("initializePrivy", Args.of("appId", "a", "appClientId", "c", "shouldInitializeCustomAuth", true)));
        host.call("logout", Args.of());
        String email = SessionJobsTest.newEmail();
        ok(host.call("emailSendCode", Args.of("email", email)));
        ok(host.call("emailLoginWithCode", Args.of("code", hosts.server.lastCode(email), "email", email)));
        userId = hosts.server.userId(email);
    }

    @After
    public void detach() {
        hosts.server.walletsOnServer(wasOnServer);
        // Restores a one-hour key lifetime after a test that shortened it.
        hosts.server.userSignerKeyTtl(Duration.ofHours(1));
        host.call("logout", Args.of());
        host.detach();
    }

    @SuppressWarnings("unchecked")
    private String create(String method) {
        Map<String, Object> wallet = (Map<String, Object>) ok(host.call(method, Args.of("allowAdditional", true)));
        String address = (String) wallet.get("address");
        // The server must list a wallet with the returned address. The comparison ignores case,
        // because Ethereum addresses can be written in mixed-case checksum form.
        assertTrue(hosts.server.wallets().wallets(userId).stream().anyMatch(w -> w.address.equalsIgnoreCase(address)));
        return address;
    }

    private Wallets.Wallet serverWallet() {
        // Each test creates one wallet, so the first one listed is that wallet.
        return hosts.server.wallets().wallets(userId).get(0);
    }

    private static byte[] bytes(Object signature) {
        // A signature can come back as raw bytes or as a base64 string, and both are turned into
        // bytes.
        return signature instanceof byte[] b ? b : Base64.getDecoder().decode((String) signature);
    }

    @SuppressWarnings("unchecked")
    private String personalSign(String address) {
        Reply reply = host.call("ethSendRpcRequest", Args.of("walletAddress", address, "method", "personal_sign",
                "params", List.of("0x68656c6c6f", address)));
        if (reply.kind != Reply.Kind.SUCCESS) return reply.code;
        return (String) ((Map<String, Object>) reply.value).get("data");
    }

    @Test
    public void ethereumWalletIsMadeAndSignsOnTheServer() {
        String address = create("createEthereumWallet");
        String signature = personalSign(address);
        // The hash is taken over the message that personalSign sends in hex. Recovering the signer
        // from it must give the wallet address.
        byte[] hash = EthCrypto.personalHash("hello".getBytes(StandardCharsets.UTF_8));
        assertTrue(EthCrypto.sameAddress(address, EthCrypto.recoverAddress(hash, EthCrypto.Sig.fromRsv(Codec.unhex(signature)))));
    }

    @Test
    public void solanaWalletIsMadeAndSignsMessagesAndTransactionsOnTheServer() {
        String address = create("createSolanaWallet");
        byte[] key = Codec.unb58(address);
        byte[] message = "hello".getBytes(StandardCharsets.UTF_8);
        Object signed = ok(host.call("solanaSignMessage", Args.of("message", Base64.getEncoder().encodeToString(message), "walletAddress", address)));
        assertTrue(SolTx.verify(key, message, bytes(signed)));
        // A message with the wallet as its only signer: header, one key, a blockhash, no instructions.
        byte[] txMessage = Codec.concat(new byte[] {1, 0, 0, 1}, key, new byte[32], new byte[] {0});
        List<Integer> tx = new ArrayList<>();
        for (byte b : txMessage) tx.add((int) b);
        Object signedTx = ok(host.call("solanaSignTransaction", Args.of("transaction", tx, "walletAddress", address)));
        // The signed result is parsed as either a full transaction or a bare message, and
        // verifyAll must give null.
        assertTrue(String.valueOf(signedTx), SolTx.parseTransactionOrMessage(bytes(signedTx)).verifyAll() == null);
        Object sent = ok(host.call("solanaSignAndSendTransaction", Args.of("transaction", tx, "walletAddress", address, "cluster", "devnet")));
        // The send answers with the key under which the server wallet recorded the sent
        // transaction.
        assertTrue(serverWallet().sent.containsKey(String.valueOf(sent)));
    }

    @Test
    public void signersAreAddedAndRemoved() {
        String address = create("createEthereumWallet");
        String id = serverWallet().id;
        ok(host.call("addSigners", Args.of("walletAddress", address, "signers",
                List.of(Map.of("signer_id", "s1"), Map.of("signer_id", "s2", "override_policy_ids", List.of("p1"))))));
        // Signers are listed in the order they were added. The second one also carries a policy
        // override list.
        assertEquals(List.of("s1", "s2"), hosts.server.wallets().signerIds(id));
        ok(host.call("removeSigner", Args.of("walletAddress", address, "signerId", "s1")));
        assertEquals(List.of("s2"), hosts.server.wallets().signerIds(id));
        // Removing a signer id that the wallet doesn't have is an error.
        Reply unknown = host.call("removeSigner", Args.of("walletAddress", address, "signerId", "nobody"));
        assertEquals(unknown.toString(), Reply.Kind.ERROR, unknown.kind);
        ok(host.call("removeAllSigners", Args.of("walletAddress", address)));
        assertEquals(List.of(), hosts.server.wallets().signerIds(id));
    }

    @Test
    public void authorizationSignaturesVerifyWithTheUserSignerKey() {
        String url = hosts.server.baseUrl() + "wallets/w1/rpc";
        Object signature = ok(host.call("generateAuthorizationSignature", Args.of("version", 1, "url", url, "method", "POST",
                "headers", Map.of("app-id", "a"), "body", "{\"method\":\"personal_sign\",\"params\":{\"data\":\"hi\"}}")));
        // Keys are sorted at every level, and the body is embedded as parsed JSON rather than as a
        // string. The signature must verify over exactly these bytes with the user's signer key.
        String canonical = "{\"body\":{\"method\":\"personal_sign\",\"params\":{\"data\":\"hi\"}},\"headers\":{\"app-id\":\"a\"},"
                + "\"method\":\"POST\",\"url\":\"" + url + "\",\"version\":1}";
        assertTrue(hosts.server.userSigners().verify(userId, canonical.getBytes(StandardCharsets.UTF_8), bytes(signature)));
        byte[] data = {1, 2, 3, (byte) 255};
        // Here the arguments are the bytes themselves, as ints from 0 to 255, so 255 matches the
        // (byte) 255 in the expected data.
        Object fromBytes = ok(host.call("generateAuthorizationSignatureFromBytes", List.of(1, 2, 3, 255)));
        assertTrue(hosts.server.userSigners().verify(userId, data, bytes(fromBytes)));
    }

    @Test
    public void migrationRefreshesTheUser() {
        // The server links a phone behind the app's back; only a refresh brings it to the app.
        String phone = SessionJobsTest.newPhone();
        hosts.server.users().link(hosts.server.users().get(userId), Users.phoneAccount(phone), false);
        // The migration answers null, and the user fetched afterwards shows the phone.
        assertEquals(null, ok(host.call("migrateWalletsIfNeeded", Args.of())));
        assertTrue(String.valueOf(ok(host.call("getUser", Args.of()))).contains(phone));
        host.call("logout", Args.of());
        // After logout the migration is refused as unauthenticated.
        assertEquals("USER_NOT_AUTHENTICATED", host.call("migrateWalletsIfNeeded", Args.of()).code);
    }

    @Test
    public void aRequestSignedWithARevokedKeyIsRefused() {
        String address = create("createEthereumWallet");
        // Once the server revokes the key, the signed request fails, and personalSign returns the
        // server's error code.
        hosts.server.userSigners().revoke(userId);
        assertEquals("invalid_authorization_signature", personalSign(address));
    }

    @Test
    public void anExpiredUserSignerKeyIsFetchedAgain() throws InterruptedException {
        // The key lifetime is two seconds and the sleep is 2100 ms, so the key from wallet
        // creation has expired by the signing call. A hex signature and a changed public key show
        // that the key was fetched again.
        hosts.server.userSignerKeyTtl(Duration.ofSeconds(2));
        String address = create("createEthereumWallet");
        var first = hosts.server.userSigners().current(userId).publicKey();
        Thread.sleep(2100);
        assertTrue(Codec.isHex0x(personalSign(address)));
        assertNotEquals(first, hosts.server.userSigners().current(userId).publicKey());
    }
}
