package example;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.AuthServer;
import stubs.server.Json;
import stubs.server.Totp;
import stubs.walletpage.Codec;
import stubs.walletpage.EthCrypto;

/**
 * The start: the stand-ins on loopback, the plug-in attached to Robolectric's application the way
 * the engine attaches it, then method calls typed one a line (`method {"arg": value}`), from
 * standard input or from the file given as the first argument. Each reply and each auth-state event
 * is printed. In a call, `${code:ADDRESS}` stands for the last one-time code the server sent to
 * ADDRESS and `${totp:SECRET}` for the current TOTP code of SECRET (or, given an email address or
 * phone number, of the TOTP secret the server gave that user). `${message}` stands for the last
 * text reply (a generated SIWE/SIWS message) as a JSON string, `${personalSign:KEYHEX}` for its EIP-191
 * signature by that secp256k1 key and `${ed25519Sign:SEEDHEX}` for its base58 Ed25519 signature by that seed.
 * `${address}` stands for the address in the last reply that has one (a created wallet), and
 * `${passkey}` for the id of the newest passkey on the phone; `${solanaTx}` stands for an unsigned Solana
 * transaction (a list of byte values) whose one signer is `${address}`. OAuth pages open in the phone's browser.
 * Arguments may also be a JSON list (generateAuthorizationSignatureFromBytes). With `--wallets=server`
 * after the file, the app keeps its new wallets on the server (wallet type "tee") instead of the page.
 * A call line that begins with `&` is sent without waiting: the next line is read once its reply has come
 * or the plug-in has called Dart for MFA, and the reply is printed, after `&` and the method, when it comes.
 */
public final class Start {
    private static final Pattern CODE = Pattern.compile("\\$\\{code:([^}]*)}");
    private static final Pattern TOTP = Pattern.compile("\\$\\{totp:([^}]*)}");
    private static final Pattern SIGN = Pattern.compile("\\$\\{(message|personalSign|ed25519Sign)(?::([0-9a-fA-F]+))?}");

    public static void main(String[] args) {
        // Set before JUnit builds the Robolectric runner for Session.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        for (String arg : args) {
            // An argument starting with --wallets= sets the wallet mode to what follows it. Any
            // other argument names the calls file. When the same kind appears twice, the later
            // argument wins.
            System.setProperty(arg.startsWith("--wallets=") ? "example.wallets" : "example.calls", arg.replace("--wallets=", ""));
        }
        org.junit.runner.Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 1 if the session failed or threw.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One session of the start, run inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    public static final class Session {
        @Test
        public void run() throws Exception {
            Hosts hosts = Hosts.start();
            // Only the exact value "server" switches wallets to the server.
            if ("server".equals(System.getProperty("example.wallets"))) hosts.server.walletsOnServer(true);
            PluginHost host = hosts.attach(RuntimeEnvironment.getApplication());
            System.out.println("server " + hosts.server.baseUrl());
            String file = System.getProperty("example.calls");
            BufferedReader in = new BufferedReader(file != null
                    ? new FileReader(file) : new InputStreamReader(System.in));
            java.util.List<Pending> pending = new java.util.ArrayList<>();
            int seen = 0;
            int mfaSeen = 0;
            String message = "";
            String address = "";
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                boolean waitless = line.startsWith("&");
                line = waitless ? line.substring(1).trim() : line;
                // Codes and TOTP are filled in first, then the message and its signatures, then
                // ${address}. The signatures cover the last text reply, not this line.
                line = sign(substitute(line, hosts.server), message).replace("${address}", address);
                java.util.List<stubs.devices.PasskeyAuthenticator.Credential> phone = hosts.passkeys.credentials();
                // The last credential in the list is taken as the newest passkey. With no
                // passkeys, the placeholder becomes empty.
                line = line.replace("${passkey}", phone.isEmpty() ? "" : phone.get(phone.size() - 1).id);
                line = line.replace("${solanaTx}", Json.write(solanaTransaction(address)));
                int space = line.indexOf(' ');
                String method = space < 0 ? line : line.substring(0, space);
                Object arguments = space < 0
                        ? new LinkedHashMap<>() : dartValues(Json.parse(line.substring(space + 1)));
                System.out.println("> " + (waitless ? "&" : "") + line);
                if (waitless) {
                    // On to the next line once the reply has come or the plug-in has asked Dart for MFA.
                    int asked = hosts.mfaRequests.size();
                    Pending call = new Pending(method, host.send(method, arguments));
                    pending.add(call);
                    long end = System.currentTimeMillis() + 30_000;
                    // Waits at most 30 seconds. Each round waits up to 5 ms for each pending call.
                    while (pending.contains(call) && hosts.mfaRequests.size() == asked && System.currentTimeMillis() < end) {
                        printReplies(pending, 5);
                    }
                } else {
                    PluginHost.Reply reply = host.call(method, arguments);
                    System.out.println(reply);
                    // Only a String reply replaces the message; any other reply keeps the previous
                    // one.
                    message = reply.value instanceof String ? (String) reply.value : message;
                    // Only a map reply with a String "address" replaces the address.
                    address = reply.value instanceof Map<?, ?> m && m.get("address") instanceof String a ? a : address;
                }
                // Replies to earlier & calls that have arrived by now are printed without waiting.
                printReplies(pending, 0);
                while (seen < host.events.size()) {
                    System.out.println("event " + Json.write(host.events.get(seen++)));
                }
                while (mfaSeen < hosts.mfaRequests.size()) {
                    System.out.println("dart onMfaRequired " + Json.write(hosts.mfaRequests.get(mfaSeen++)));
                }
            }
            // At the end of input, each call still pending gets up to 30 more seconds, in the
            // order it was sent.
            for (Pending call : pending) {
                System.out.println("& " + call.method + " " + call.reply.apply(30_000));
            }
            host.detach();
            hosts.stop();
        }
    }

    /** A call sent from a line that begins with '&', whose reply is printed when it comes. */
    private record Pending(String method, java.util.function.LongFunction<PluginHost.Reply> reply) {}

    /** Prints, each naming its call's method, the pending calls' replies that come within waitMs; the others stay pending. */
    private static void printReplies(java.util.List<Pending> pending, long waitMs) {
        // Iterates over a copy, because replies that arrive are removed from pending.
        for (Pending call : new java.util.ArrayList<>(pending)) {
            PluginHost.Reply reply = call.reply.apply(waitMs);
            if (reply.kind != PluginHost.Reply.Kind.TIMEOUT) {
                pending.remove(call);
                System.out.println("& " + call.method + " " + reply);
            }
        }
    }

    /** An unsigned Solana transaction (its bytes as numbers) whose one signer is the base58 key address. */
    public static java.util.List<Integer> solanaTransaction(String address) {
        // An empty address, or one starting with 0x, gives a signer key of 32 zero bytes; any
        // other address is base58-decoded.
        byte[] key = address.isEmpty() || address.startsWith("0x") ? new byte[32] : Codec.unb58(address);
        // Message header 1,0,1, then two account keys with the signer first, a 32-byte blockhash,
        // and no instructions.
        byte[] message = Codec.concat(new byte[] {1, 0, 1}, Codec.shortVec(2), key, new byte[32], new byte[32], Codec.shortVec(0));
        // One signature slot of 64 zero bytes, so the transaction is unsigned.
        return PluginHost.byteValues(Codec.concat(Codec.shortVec(1), new byte[64], message));
    }

    /** The values as Dart's codec hands them over: whole numbers that fit 32 bits as Integer. */
    static Object dartValues(Object v) {
        // Whole numbers that fit in 32 bits become Integer, as Dart's codec sends them: 5L becomes
        // 5, while 5_000_000_000L stays a Long.
        if (v instanceof Long n && n == n.intValue()) return n.intValue();
        if (v instanceof java.util.List<?> l) return l.stream().map(Start::dartValues).collect(java.util.stream.Collectors.toList());
        if (v instanceof Map<?, ?> m) {
            Map<Object, Object> out = new LinkedHashMap<>();
            m.forEach((k, x) -> out.put(k, dartValues(x)));
            return out;
        }
        return v;
    }

    /** Replaces the SIGN placeholders with the message or its signature by a test key. */
    static String sign(String line, String message) {
        Matcher m = SIGN.matcher(line);
        StringBuilder sb = new StringBuilder();
        // Both signatures are over the message's UTF-8 bytes.
        byte[] text = message.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        while (m.find()) {
            String value;
            if (m.group(1).equals("message")) {
                // Inserted as a JSON string, quoted and escaped, so it can stand as a value in the
                // JSON arguments.
                value = Json.write(message);
            } else if (m.group(1).equals("personalSign")) {
                value = Codec.hex0x(EthCrypto.sign(EthCrypto.personalHash(text), new BigInteger(m.group(2), 16)).rsv(27));
            } else {
                Ed25519Signer signer = new Ed25519Signer();
                signer.init(true, new Ed25519PrivateKeyParameters(Codec.fixed(new BigInteger(m.group(2), 16), 32), 0));
                signer.update(text, 0, text.length);
                value = Codec.b58(signer.generateSignature());
            }
            // quoteReplacement keeps any $ or \ in the value literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String substitute(String line, AuthServer server) {
        Matcher code = CODE.matcher(line);
        StringBuilder sb = new StringBuilder();
        while (code.find()) {
            String value = server.lastCode(code.group(1));
            // An address with no code yet gives an empty string.
            code.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
        }
        code.appendTail(sb);
        // TOTP placeholders are filled in after the code placeholders, on the text that already
        // has its codes.
        Matcher totp = TOTP.matcher(sb.toString());
        sb = new StringBuilder();
        while (totp.find()) {
            String key = totp.group(1);
            // An email address or phone number stands for the TOTP secret the server gave that user.
            String secret = key.contains("@") || key.startsWith("+") ? server.totpSecret(server.userId(key)) : key;
            // A user with no TOTP secret gives an empty string.
            totp.appendReplacement(sb, secret == null ? "" : Totp.code(secret, server.nowMillis()));
        }
        totp.appendTail(sb);
        return sb.toString();
    }
}
