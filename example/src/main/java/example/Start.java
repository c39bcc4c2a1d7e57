package example;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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

/**
 * The start: the stand-ins on loopback, the plug-in attached to Robolectric's application the way
 * the engine attaches it, then method calls typed one a line (`method {"arg": value}`), from
 * standard input or from the file given as the first argument. Each reply and each auth-state event
 * is printed. In a call, `${code:ADDRESS}` stands for the last one-time code the server sent to
 * ADDRESS and `${totp:SECRET}` for the current TOTP code of SECRET.
 */
public final class Start {
    private static final Pattern CODE = Pattern.compile("\\$\\{code:([^}]*)}");
    private static final Pattern TOTP = Pattern.compile("\\$\\{totp:([^}]*)}");

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            System.setProperty("example.calls", args[0]);
        }
        org.junit.runner.Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One session of the start, run inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    public static final class Session {
        @Test
        public void run() throws Exception {
            Hosts hosts = Hosts.start();
            PluginHost host = hosts.attach(RuntimeEnvironment.getApplication());
            System.out.println("server " + hosts.server.baseUrl());
            String file = System.getProperty("example.calls");
            BufferedReader in = new BufferedReader(file != null
                    ? new FileReader(file) : new InputStreamReader(System.in));
            int seen = 0;
            int mfaSeen = 0;
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                line = substitute(line, hosts.server);
                int space = line.indexOf(' ');
                String method = space < 0 ? line : line.substring(0, space);
                Map<String, Object> arguments = space < 0
                        ? new LinkedHashMap<>() : Json.parseObject(line.substring(space + 1));
                System.out.println("> " + line);
                System.out.println(host.call(method, arguments));
                while (seen < host.events.size()) {
                    System.out.println("event " + Json.write(host.events.get(seen++)));
                }
                while (mfaSeen < hosts.mfaRequests.size()) {
                    System.out.println("dart onMfaRequired " + Json.write(hosts.mfaRequests.get(mfaSeen++)));
                }
            }
            host.detach();
            hosts.stop();
        }
    }

    static String substitute(String line, AuthServer server) {
        Matcher code = CODE.matcher(line);
        StringBuilder sb = new StringBuilder();
        while (code.find()) {
            String value = server.lastCode(code.group(1));
            code.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
        }
        code.appendTail(sb);
        Matcher totp = TOTP.matcher(sb.toString());
        sb = new StringBuilder();
        while (totp.find()) {
            totp.appendReplacement(sb, Totp.code(totp.group(1), server.nowMillis()));
        }
        totp.appendTail(sb);
        return sb.toString();
    }
}
