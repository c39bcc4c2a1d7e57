package example;

import android.content.Context;
import android.os.Looper;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.InProcessMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import org.robolectric.Shadows;
import stubs.server.Json;

/**
 * Plays the Flutter engine and the Dart app for the plug-in: attaches it the way the engine does,
 * sends method calls on its channel, answers its own calls to Dart and collects the auth-state
 * events. Runs on Robolectric's main thread and pumps the main looper while a reply is awaited.
 */
public final class PluginHost {
    public static final String CHANNEL = "privy_flutter";
    public static final String AUTH_STATE_CHANNEL = CHANNEL + "/authState";
    /** The SDK's initialize call, after whose success the auth-state events are listened to. */
    public static final String INITIALIZE = "initializePrivy";

    private final InProcessMessenger messenger = new InProcessMessenger();
    private final FlutterPlugin plugin;
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Map<String, Function<MethodCall, Object>> dartAnswers = new java.util.concurrent.ConcurrentHashMap<>();
    /** What the phone does meanwhile (such as the browser), run each time the main looper is pumped. */
    public final List<Runnable> devices = new CopyOnWriteArrayList<>();
    private long lastPump = System.nanoTime();
    private boolean listening;
    /** Each auth-state event the plug-in sent, in order. */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public PluginHost(FlutterPlugin plugin, Context context) {
        this.plugin = plugin;
        this.binding = new FlutterPlugin.FlutterPluginBinding(context, messenger);
        plugin.onAttachedToEngine(binding);
        // Pumps so that whatever the plug-in posts while attaching runs before the first call.
        pump();
    }

    /** Listens to the auth-state events, as a Dart app does once the SDK's initialize call has answered success. */
    private void listenToAuthState() {
        listening = true;
        messenger.listen(AUTH_STATE_CHANNEL, null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
                // Stream errors join the event list as ERROR replies, in order with the events.
                events.add(new Reply(Reply.Kind.ERROR, null, code, message, details));
            }

            @Override
            public void endOfStream() {
            }
        }, null);
    }

    /** Answers the plug-in's calls of method to Dart with what answer returns for each. */
    public void answerDart(String method, Function<MethodCall, Object> answer) {
        dartAnswers.put(method, answer);
        // The handler is replaced on each call, but it looks methods up in the shared map. Every
        // method registered so far therefore stays answered, and an unregistered method gets
        // notImplemented.
        messenger.setDartHandler(CHANNEL, (call, result) -> {
            Function<MethodCall, Object> known = dartAnswers.get(call.method);
            if (known != null) {
                result.success(known.apply(call));
            } else {
                result.notImplemented();
            }
        });
    }

    /** Sends method with arguments on the plug-in's channel and waits up to timeoutMs for its reply. */
    public Reply call(String method, Object arguments, long timeoutMs) {
        return send(method, arguments).apply(timeoutMs);
    }

    /**
     * Sends method with arguments on the plug-in's channel without waiting; the returned function
     * waits up to the given milliseconds for the reply (for calls that stay pending meanwhile).
     */
    public java.util.function.LongFunction<Reply> send(String method, Object arguments) {
        // A one-element array lets the result callback store the reply and the returned waiter
        // read it. The callback runs on this thread during a pump.
        final Reply[] reply = new Reply[1];
        messenger.deliver(CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                reply[0] = new Reply(Reply.Kind.SUCCESS, value, null, null, null);
                // Listening starts only on the first successful initialize. A failed initialize
                // does not start it, and a repeated one does not listen twice.
                if (INITIALIZE.equals(method) && !listening) {
                    listenToAuthState();
                }
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = new Reply(Reply.Kind.ERROR, null, code, message, details);
            }

            @Override
            public void notImplemented() {
                reply[0] = new Reply(Reply.Kind.NOT_IMPLEMENTED, null, null, null, null);
            }
        });
        // Pumps once right away, so a reply the plug-in posts immediately is in before anyone
        // waits.
        pump();
        return timeoutMs -> {
            long end = System.currentTimeMillis() + timeoutMs;
            while (reply[0] == null && System.currentTimeMillis() < end) {
                pump();
                sleep(5);
            }
            // One last pump after the wait, so events posted along with the reply are collected,
            // even on timeout.
            pump();
            // TIMEOUT leaves the call pending. The returned function can be called again and still
            // picks up a reply that comes later.
            return reply[0] != null ? reply[0] : new Reply(Reply.Kind.TIMEOUT, null, null, null, null);
        };
    }

    public Reply call(String method, Object arguments) {
        // The default wait for a reply is 30 seconds.
        return call(method, arguments, 30_000);
    }

    /**
     * Runs what is due on the main looper, for replies and events that the plug-in posts there; the
     * looper's clock follows real time, so delayed tasks (timeouts) come due as on a device.
     */
    public void pump() {
        long now = System.nanoTime();
        // Only whole milliseconds advance the looper clock, and lastPump moves by exactly that
        // much. The leftover carries over: 2.7 ms elapsed advances 2 ms and keeps 0.7 ms for the
        // next pump.
        long elapsedMs = (now - lastPump) / 1_000_000;
        if (elapsedMs > 0) {
            lastPump += elapsedMs * 1_000_000;
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(elapsedMs));
        }
        // Runs what is due now, including tasks that just came due through idleFor.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Devices run after the looper, so the browser sees activities started by tasks that have
        // just run.
        for (Runnable device : devices) {
            device.run();
        }
    }

    public void detach() {
        plugin.onDetachedFromEngine(binding);
        pump();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }

    /** Bytes as the values 0 to 255, as the start takes byte arguments and prints byte-array replies. */
    static List<Integer> byteValues(byte[] bytes) {
        List<Integer> values = new java.util.ArrayList<>();
        // b & 0xff gives the unsigned value; for example, byte -1 becomes 255.
        for (byte b : bytes) values.add(b & 0xff);
        return values;
    }

    /** One reply of the plug-in: a value, an error, not implemented, or none in time. */
    public static final class Reply {
        public enum Kind { SUCCESS, ERROR, NOT_IMPLEMENTED, TIMEOUT }

        public final Kind kind;
        public final Object value;
        public final String code;
        public final String message;
        public final Object details;

        Reply(Kind kind, Object value, String code, String message, Object details) {
            this.kind = kind;
            this.value = value;
            this.code = code;
            this.message = message;
            this.details = details;
        }

        @Override
        public String toString() {
            switch (kind) {
                // A byte-array value is printed as its list of values from 0 to 255.
                case SUCCESS: return "success " + Json.write(value instanceof byte[] bytes ? byteValues(bytes) : value);
                case ERROR: return "error " + code + ": " + message + (details == null ? "" : " " + Json.write(details));
                case NOT_IMPLEMENTED: return "not implemented";
                default: return "no reply in time";
            }
        }
    }
}
