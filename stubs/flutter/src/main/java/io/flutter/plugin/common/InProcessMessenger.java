// Stand-in for the Flutter engine's messenger (no Flutter class of this name): plays both ends of each channel in-process.
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link BinaryMessenger} that routes by channel name within one process. The plug-in side uses
 * it through {@link MethodChannel} and {@link EventChannel}; the host that plays the Dart app
 * (tests, the start) uses the methods below to call the plug-in, to answer the plug-in's own calls,
 * and to listen to its event channels. Everything runs on the calling thread; a host that needs the
 * platform thread posts to it itself.
 */
public final class InProcessMessenger implements BinaryMessenger {
    /** What the plug-in set on each channel (method call and stream handlers). */
    private final Map<String, BinaryMessageHandler> platformHandlers = new ConcurrentHashMap<>();
    /** What the host set on each channel (answers to the plug-in's calls, event listeners). */
    private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryReply reply = once(callback);
        BinaryMessageHandler handler = dartHandlers.get(channel);
        if (handler == null) {
            // Nobody listens on the Dart side: the engine answers with an empty reply.
            reply.reply(null);
            return;
        }
        handler.onMessage(message, reply);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    /**
     * Delivers call to the handler the plug-in set on channel; result receives its reply. With no
     * handler set the call is answered as not implemented.
     */
    public void deliver(String channel, MethodCall call, MethodChannel.Result result) {
        final MethodChannel.Result target = result;
        BinaryReply reply = once(new BinaryReply() {
            @Override
            public void reply(Object envelope) {
                if (target != null) {
                    MethodChannel.decodeEnvelope(envelope, target);
                }
            }
        });
        BinaryMessageHandler handler = platformHandlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        // An exception thrown by the handler reaches the caller here and the call gets no reply,
        // unlike the engine's messenger, which catches it, logs it and gives an empty reply.
        handler.onMessage(call, reply);
    }

    /** Answers the plug-in's own calls on channel (its invokeMethod) with handler; null removes it. */
    public void setDartHandler(String channel, final MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
            return;
        }
        dartHandlers.put(channel, new BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryReply reply) {
                handler.onMethodCall((MethodCall) message, new MethodChannel.Result() {
                    @Override
                    public void success(Object value) {
                        reply.reply(MethodChannel.successEnvelope(value));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(MethodChannel.errorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            }
        });
    }

    /**
     * Starts the stream of event channel: its events go to events, and result (may be null)
     * receives the reply to the listen call.
     */
    public void listen(String channel, Object arguments, final EventChannel.EventSink events,
            MethodChannel.Result result) {
        dartHandlers.put(channel, new BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, BinaryReply reply) {
                if (message == null) {
                    events.endOfStream();
                } else {
                    MethodChannel.decodeEnvelope(message, new MethodChannel.Result() {
                        @Override
                        public void success(Object event) {
                            events.success(event);
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            events.error(errorCode, errorMessage, errorDetails);
                        }

                        @Override
                        public void notImplemented() {
                        }
                    });
                }
                reply.reply(null);
            }
        });
        deliver(channel, new MethodCall("listen", arguments), result);
    }

    /** Stops the stream of event channel; result (may be null) receives the reply to the cancel call. */
    public void cancel(String channel, Object arguments, MethodChannel.Result result) {
        dartHandlers.remove(channel);
        deliver(channel, new MethodCall("cancel", arguments), result);
    }

    /** A reply that may be given once, as the engine's replies are. */
    private static BinaryReply once(final BinaryReply callback) {
        final AtomicBoolean done = new AtomicBoolean(false);
        return new BinaryReply() {
            @Override
            public void reply(Object reply) {
                if (done.getAndSet(true)) {
                    throw new IllegalStateException("Reply already submitted");
                }
                if (callback != null) {
                    callback.reply(reply);
                }
            }
        };
    }
}
