// Part of a stand-in for the hosted wallet page, used by the tests and the example start.
package stubs.walletpage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * What the page keeps in its storage, per user (the access token's "sub"): one or more entropies (a random
 * 32-byte seed from which every wallet key of that entropy is derived by chain and HD index) and the last MFA
 * token the client set. An entropy's id is the address of its first wallet (Ethereum address or Solana
 * base58 key). The store outlives any WebView or page instance ({@link #shared()} is process-wide), as the
 * real page's storage would. Each entropy also has a "device share" flag: {@link #forgetDevice} drops it, so
 * connect answers wallet_not_on_device until the client sends recover (the recovery share never goes away).
 */
public final class WalletStore {
    private static final WalletStore SHARED = new WalletStore();
    private static final SecureRandom RNG = new SecureRandom();

    public static WalletStore shared() {
        return SHARED;
    }

    /** One wallet as the outside world sees it (for the auth-server stand-in, tests, logs). */
    public record WalletInfo(String userId, String chainType, int hdWalletIndex, String address, String entropyId,
                             String entropyIdVerifier, boolean primary) {}

    /** Told of each new wallet, after the store is updated (the auth-server stand-in can link it to the user). */
    public interface Listener {
        void walletCreated(WalletInfo wallet);
    }

    static final class Wallet {
        final String chainType;
        final int index;
        final String address;
        final BigInteger ethKey; // secp256k1 private scalar (ethereum)
        final byte[] solSeed;    // Ed25519 seed (solana)
        final byte[] solPublic;

        Wallet(String chainType, int index, BigInteger ethKey, byte[] solSeed) {
            this.chainType = chainType;
            this.index = index;
            this.ethKey = ethKey;
            this.solSeed = solSeed;
            if (ethKey != null) {
                this.solPublic = null;
                this.address = EthCrypto.address(EthCrypto.publicKey(ethKey));
            } else {
                this.solPublic = SolTx.publicKey(solSeed);
                this.address = Codec.b58(solPublic);
            }
        }
    }

    static final class Entropy {
        final String userId;
        final byte[] seed;
        final String primaryChain;
        final Map<String, Wallet> wallets = new LinkedHashMap<>(); // "chain/index"
        String entropyId;
        String verifier;
        volatile boolean onDevice = true;

        Entropy(String userId, byte[] seed, String primaryChain) {
            this.userId = userId;
            this.seed = seed;
            this.primaryChain = primaryChain;
        }

        Wallet wallet(String chain, int index) {
            return wallets.get(chain + "/" + index);
        }

        Wallet byAddress(String address) {
            for (Wallet w : wallets.values()) {
                if (w.chainType.equals("ethereum") ? EthCrypto.sameAddress(w.address, address) : w.address.equals(address)) return w;
            }
            return null;
        }
    }

    static final class UserState {
        final List<Entropy> entropies = new ArrayList<>();
        volatile String mfaToken;
    }

    private final Map<String, UserState> users = new LinkedHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    /** Forgets everything (all users). */
    public synchronized void reset() {
        users.clear();
    }

    /** Drops the device share of each of this user's entropies: connect then needs recover. */
    public synchronized void forgetDevice(String userId) {
        UserState u = users.get(userId);
        if (u != null) for (Entropy e : u.entropies) e.onDevice = false;
    }

    public synchronized void forgetAllDevices() {
        for (UserState u : users.values()) for (Entropy e : u.entropies) e.onDevice = false;
    }

    /** Every wallet of the user, in creation order per entropy. */
    public synchronized List<WalletInfo> wallets(String userId) {
        List<WalletInfo> out = new ArrayList<>();
        UserState u = users.get(userId);
        if (u == null) return out;
        for (Entropy e : u.entropies) for (Wallet w : e.wallets.values()) out.add(info(e, w));
        return out;
    }

    public String mfaToken(String userId) {
        UserState u;
        synchronized (this) {
            u = users.get(userId);
        }
        return u == null ? null : u.mfaToken;
    }

    // ---------------------------------------------------------------- used by the page

    synchronized UserState user(String userId) {
        return users.computeIfAbsent(userId, k -> new UserState());
    }

    synchronized void setMfaToken(String userId, String token) {
        user(userId).mfaToken = token;
    }

    synchronized Entropy entropy(String userId, String entropyId) {
        for (Entropy e : user(userId).entropies) {
            if (e.entropyId.equals(entropyId) || (e.primaryChain.equals("ethereum") && EthCrypto.sameAddress(e.entropyId, entropyId))) return e;
        }
        return null;
    }

    synchronized Entropy primaryEntropy(String userId) {
        List<Entropy> l = user(userId).entropies;
        return l.isEmpty() ? null : l.get(0);
    }

    synchronized Entropy entropyOfAddress(String userId, String address) {
        for (Entropy e : user(userId).entropies) if (e.byAddress(address) != null) return e;
        return null;
    }

    /** The user that holds this address or entropy id, or null. */
    synchronized String ownerOf(String addressOrEntropyId) {
        for (Map.Entry<String, UserState> u : users.entrySet()) {
            for (Entropy e : u.getValue().entropies) {
                if (e.entropyId.equals(addressOrEntropyId) || e.byAddress(addressOrEntropyId) != null) return u.getKey();
            }
        }
        return null;
    }

    synchronized boolean hasChain(String userId, String chain) {
        for (Entropy e : user(userId).entropies) for (Wallet w : e.wallets.values()) if (w.chainType.equals(chain)) return true;
        return false;
    }

    /** A new entropy whose first wallet is (chain, 0); that wallet's address becomes the entropy id. */
    Wallet createEntropy(String userId, String chain) {
        Wallet w;
        Entropy e;
        synchronized (this) {
            byte[] seed = new byte[32];
            RNG.nextBytes(seed);
            e = new Entropy(userId, seed, chain);
            w = derive(e, chain, 0);
            e.entropyId = w.address;
            e.verifier = chain + "-address-verifier";
            e.wallets.put(chain + "/0", w);
            user(userId).entropies.add(e);
        }
        notifyCreated(e, w);
        return w;
    }

    /** Adds (chain, index) to the entropy; null if it is already there. */
    Wallet addWallet(Entropy e, String chain, int index) {
        Wallet w;
        synchronized (this) {
            if (e.wallet(chain, index) != null) return null;
            w = derive(e, chain, index);
            e.wallets.put(chain + "/" + index, w);
        }
        notifyCreated(e, w);
        return w;
    }

    private void notifyCreated(Entropy e, Wallet w) {
        WalletInfo info;
        synchronized (this) {
            info = info(e, w);
        }
        for (Listener l : listeners) {
            try {
                l.walletCreated(info);
            } catch (RuntimeException ignored) {
                // a listener's failure is its own
            }
        }
    }

    private static WalletInfo info(Entropy e, Wallet w) {
        boolean primary = w.chainType.equals(e.primaryChain) && w.index == 0;
        return new WalletInfo(e.userId, w.chainType, w.index, w.address, e.entropyId, e.verifier, primary);
    }

    /** Deterministic child key: HMAC-SHA256(seed, "chain/index[/counter]"). */
    private static Wallet derive(Entropy e, String chain, int index) {
        if (chain.equals("ethereum")) {
            for (int counter = 0; ; counter++) {
                BigInteger k = new BigInteger(1, hmac(e.seed, "ethereum/" + index + "/" + counter));
                if (k.signum() > 0 && k.compareTo(EthCrypto.N) < 0) return new Wallet(chain, index, k, null);
            }
        }
        return new Wallet(chain, index, null, hmac(e.seed, "solana/" + index));
    }

    private static byte[] hmac(byte[] key, String label) {
        HMac mac = new HMac(new SHA256Digest());
        mac.init(new KeyParameter(key));
        byte[] in = label.getBytes(StandardCharsets.UTF_8);
        mac.update(in, 0, in.length);
        byte[] out = new byte[32];
        mac.doFinal(out, 0);
        return out;
    }
}
