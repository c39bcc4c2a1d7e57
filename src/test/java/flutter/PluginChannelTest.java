/*
 * Drives the plug-in's method channel through a shared test host attached to the Robolectric
 * application, and checks which kind of reply each call gets. A complete initialisation succeeds,
 * one without appId is an error, a missing required argument is an INVALID_ARGUMENT error and an
 * unknown method is not implemented. One test also checks that the version set on the channel
 * reaches the stub server with a later request. A host is attached before each test and detached
 * after it.
 */
package flutter;

import static org.junit.Assert.assertEquals;

import example.Hosts;
import example.PluginHost;
import example.PluginHost.Reply;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plug-in's channel as the engine and the Dart app use it: initialisation and the channel's own answers. */
@RunWith(RobolectricTestRunner.class)
public class PluginChannelTest {
    private Hosts hosts;
    private PluginHost host;

    @Before
    public void attach() throws Exception {
        hosts = Hosts.shared();
        host = hosts.attach(RuntimeEnvironment.getApplication());
    }

    @After
    public void detach() {
        host.detach();
    }

    /**
     * Pairs each even-indexed key with the value after it, in call order. Callers must pass an
     * even number of arguments.
     */
    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void initializePrivyAnswersSuccess() {
        Reply reply = host.call("initializePrivy",
                args("appId", "a", "appClientId", "c", "shouldInitializeCustomAuth", false));
        assertEquals(reply.toString(), Reply.Kind.SUCCESS, reply.kind);
    }

    @Test
    public void initializePrivyWithoutAppIdAnswersTheEnginesError() {
        Reply reply = host.call("initializePrivy", args("appClientId", "c", "shouldInitializeCustomAuth", false));
        assertEquals(reply.toString(), Reply.Kind.ERROR, reply.kind);
    }

    @Test
    public void theVersionThatSetPubDevVersionRecordsReachesTheServer() {
        host.call("initializePrivy", args("appId", "a", "appClientId", "c", "shouldInitializeCustomAuth", false));
        assertEquals(Reply.Kind.SUCCESS, host.call("setPubDevVersion", args("version", "7.7.7")).kind);
        // The reply is not checked. This call only makes a request reach the stub server, which
        // records the client version it carried.
        host.call("emailSendCode", args("email", "version@example.com"));
        assertEquals("7.7.7", hosts.server.clientVersion());
    }

    @Test
    public void missingRequiredArgumentAnswersInvalidArgument() {
        Reply reply = host.call("emailSendCode", args());
        assertEquals(Reply.Kind.ERROR, reply.kind);
        assertEquals("INVALID_ARGUMENT", reply.code);
        assertEquals("Email is required", reply.message);
    }

    @Test
    public void unknownMethodAnswersNotImplemented() {
        assertEquals(Reply.Kind.NOT_IMPLEMENTED, host.call("noSuchMethod", args()).kind);
    }
}
