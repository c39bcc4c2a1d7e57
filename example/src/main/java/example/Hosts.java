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
import stubs.server.AuthServer;
import stubs.server.Jwt;
import stubs.walletpage.ChainNode;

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
    /** Each onMfaRequired call of the plug-in to Dart. */
    public final java.util.List<Object> mfaRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private Hosts(AuthServer server, ChainNode chain) {
        this.server = server;
        this.chain = chain;
    }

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
        return new Hosts(server, chain);
    }

    /** Attaches a new plug-in to context and answers its calls to Dart, on a device that is online. */
    public PluginHost attach(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        PluginHost host = new PluginHost(new AuthFlutterPlugin(), context);
        host.answerDart("getCustomAuthToken", this::customAuthToken);
        host.answerDart("onMfaRequired", call -> {
            mfaRequests.add(call.arguments);
            return null;
        });
        return host;
    }

    /** A custom access token for customAuthSubject, signed with the key the server checks. */
    public String customAuthToken(MethodCall call) {
        if (customAuthSubject == null) {
            return null;
        }
        long now = server.nowMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", customAuthSubject);
        claims.put("iat", now);
        claims.put("exp", now + 3600);
        return Jwt.signHs256(claims, CUSTOM_AUTH_SECRET);
    }

    public void stop() {
        server.stop();
        chain.stop();
    }
}
