// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodChannel: the members the plug-in calls.
package io.flutter.plugin.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

/**
 * A named channel for method calls in both directions over a {@link BinaryMessenger}. Replies
 * travel as the standard method codec's envelopes, kept as plain values: a one-element list
 * [result] for success, a three-element list [code, message, details] for an error, and null for
 * not implemented.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Calls method on the Dart side without waiting for its reply. */
    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Calls method on the Dart side; callback (may be null) receives the reply. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments),
                callback == null ? null : new IncomingResultHandler(callback));
    }

    /** Installs handler for calls from the Dart side; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new IncomingMethodCallHandler(handler));
    }

    /** Handles calls arriving on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one method call; exactly one of the three is to be called, once. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    static Object successEnvelope(Object result) {
        return Arrays.asList(result);
    }

    static Object errorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return Arrays.asList(errorCode, errorMessage, errorDetails);
    }

    /** Hands an envelope on to result as success, error or not implemented. */
    static void decodeEnvelope(Object envelope, Result result) {
        if (envelope == null) {
            result.notImplemented();
            return;
        }
        List<?> values = (List<?>) envelope;
        if (values.size() == 1) {
            result.success(values.get(0));
        } else {
            result.error((String) values.get(0), (String) values.get(1), values.get(2));
        }
    }

    static String stackTrace(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    private static final class IncomingResultHandler implements BinaryMessenger.BinaryReply {
        private final Result callback;

        IncomingResultHandler(Result callback) {
            this.callback = callback;
        }

        @Override
        public void reply(Object reply) {
            // An exception thrown by callback reaches whoever gave the reply, unlike the engine's
            // MethodChannel, which catches and logs it.
            decodeEnvelope(reply, callback);
        }
    }

    private static final class IncomingMethodCallHandler implements BinaryMessenger.BinaryMessageHandler {
        private final MethodCallHandler handler;

        IncomingMethodCallHandler(MethodCallHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
            MethodCall call = (MethodCall) message;
            try {
                handler.onMethodCall(call, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(successEnvelope(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(errorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                // As in the engine: a handler that throws is answered with the generic "error".
                reply.reply(errorEnvelope("error", e.getMessage(), stackTrace(e)));
            }
        }
    }
}
