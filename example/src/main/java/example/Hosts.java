package example;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import flutter.AuthFlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import androidx.credentials.CredentialManager;
import stubs.devices.PasskeyAuthenticator;
import stubs.devices.PasskeyCredentialProvider;
import stubs.server.AuthServer;
import stubs.server.Jwt;
import stubs.server.Users;
import stubs.server.Wallets;
import stubs.walletpage.ChainNode;
import stubs.walletpage.ShadowWalletWebView;
import stubs.walletpage.WalletPage;
import stubs.walletpage.WalletStore;

/**
 * The stand-ins that a session of the start or a test runs against, all on loopback, and the
 * setting that points the SDK at them; then the plug-in, attached the way the engine attaches it.
 */
public final class Hosts {
    /** The key the server checks custom access tokens against; the Dart side's tokens are signed with it. */
    public static final byte[] CUSTOM_AUTH_SECRET = "stand-in custom auth secret".getBytes(StandardCharsets.UTF_8);

    public final AuthServer server;
    public final ChainNode chain;
    /** The subject of the custom access token that the Dart side hands out; null hands out none. */
    public volatile String customAuthSubject = "custom-user-1";
    /** The phone's passkey authenticator, answering the credential manager; its passkeys outlive an attach. */
    public final PasskeyAuthenticator passkeys = new PasskeyAuthenticator();
    /** The phone's browser for the OAuth flows of the last attached plug-in. */
    public volatile Browser browser;
    /**
     * Each attach adds its application's instrumentation here. Every Browser made since shares
     * this one list, so an activity the SDK starts from an earlier application is still served.
     */
    private final java.util.List<android.app.Instrumentation> attached = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Each onMfaRequired call of the plug-in to Dart. */
    public final java.util.List<Object> mfaRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private Hosts(AuthServer server, ChainNode chain) {
        this.server = server;
        this.chain = chain;
    }

    /**
     * Only read and written under the class lock, through shared().
     */
    private static Hosts shared;

    /**
     * The stand-ins of this process, started on first use: the SDK object that initializePrivy
     * makes lives as long as the process, and keeps the server it was pointed at.
     */
    public static synchronized Hosts shared() throws IOException {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    public static Hosts start() throws IOException {
        AuthServer server = AuthServer.start(0);
        server.customAuthKey(CUSTOM_AUTH_SECRET);
        ChainNode chain = new ChainNode().start(0);
        // The one setting: the SDK's API base URL.
        System.setProperty("security.apiUrl", server.baseUrl());
        // Broadcasts, the page's and the SDK's own (Solana sign-and-send on any cluster), go to the chain node.
        ShadowWalletWebView.setEthereumRpcUrl(chain.url());
        ShadowWalletWebView.setSolanaRpcUrl(chain.url());
        System.setProperty("security.solanaRpcUrl", chain.url());
        // The page checks with the server, as the hosted page does: a user with an MFA method needs an MFA token it accepts.
        ShadowWalletWebView.setMfaPolicy(new WalletPage.MfaPolicy() {
            @Override
            public boolean required(String userId) {
                Users.User user = server.users().get(userId);
                // A user the server doesn't know needs no MFA.
                return user != null && server.users().hasMfa(user);
            }

            @Override
            public boolean accepts(String userId, String mfaToken) {
                return server.mfa().accepts(userId, mfaToken);
            }
        });
        // Each wallet the page makes is linked to its user as an embedded wallet account.
        WalletStore.shared().addListener(w -> linkWallet(server, w));
        return new Hosts(server, chain);
    }

    /** Links a wallet the page made to its user (the access token's subject) as the wallet account the client reads. */
    static void linkWallet(AuthServer server, WalletStore.WalletInfo w) {
        Users.User user = server.users().get(w.userId());
        // Wallets of users the server doesn't know are left unlinked.
        if (user == null) return;
        // The server's clock in whole seconds; for example, 12_345_678 ms gives 12_345.
        long now = server.nowMillis() / 1000;
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("type", "wallet");
        // "id" is present with a null value rather than left out. The LinkedHashMap keeps the
        // fields in this order.
        account.put("id", null);
        account.put("address", w.address());
        // Solana wallets get the Solana mainnet chain id. Every other chain type gets "1".
        account.put("chain_id", w.chainType().equals("solana") ? Wallets.SOLANA_MAINNET : "1");
        account.put("chain_type", w.chainType());
        account.put("wallet_client_type", Wallets.EMBEDDED);
        account.put("connector_type", Wallets.EMBEDDED);
        account.put("recovery_method", AuthServer.WALLETS_ON_PAGE);
        account.put("wallet_index", w.hdWalletIndex());
        account.put("imported", false);
        account.put("first_verified_at", now);
        account.put("latest_verified_at", now);
        server.users().link(user, account, false);
    }

    /** Attaches a new plug-in to context and answers its calls to Dart, on a device that is online. */
    public PluginHost attach(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Gives the active network the internet capability, so the plug-in sees the device as
        // online.
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Passkey requests go to passkeys, which is kept across attaches, so a passkey made before
        // a re-attach can still be used.
        CredentialManager.setProvider(new PasskeyCredentialProvider(passkeys));
        PluginHost host = new PluginHost(new AuthFlutterPlugin(), context);
        // This is recorded before the Browser is made, so the new browser watches this application
        // as well as every earlier one.
        attached.add(Browser.current());
        browser = new Browser(attached);
        // The browser runs each time the host pumps the main looper, right after the looper's due
        // tasks.
        host.devices.add(browser::serve);
        host.answerDart("getCustomAuthToken", this::customAuthToken);
        host.answerDart("onMfaRequired", call -> {
            mfaRequests.add(call.arguments);
            return null;
        });
        return host;
    }

    /** A custom access token for customAuthSubject, signed with the key the server checks. */
    public String customAuthToken(MethodCall call) {
        // With no subject, Dart answers null, and no token is handed out.
        if (customAuthSubject == null) {
            return null;
        }
        long now = server.nowMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", customAuthSubject);
        claims.put("iat", now);
        // The token is valid for one hour; for example, iat 1000 gives exp 4600.
        claims.put("exp", now + 3600);
        return Jwt.signHs256(claims, CUSTOM_AUTH_SECRET);
    }

    public void stop() {
        server.stop();
        chain.stop();
    }
}
