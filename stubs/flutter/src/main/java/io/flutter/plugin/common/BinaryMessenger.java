// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (messages are plain values, not encoded bytes).
package io.flutter.plugin.common;

/**
 * Carries messages between the platform side and the Dart side, by channel name. The engine sends
 * encoded bytes; this stand-in passes the codec's plain values through unencoded: a
 * {@link MethodCall} for a call, and for a reply the envelope {@link MethodChannel} builds.
 */
public interface BinaryMessenger {
    /** Sends message to the Dart side of channel; callback (may be null) receives the reply. */
    void send(String channel, Object message, BinaryReply callback);

    /** Installs handler for messages from the Dart side on channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Handles a message arriving on a channel. */
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    /** Receives the answer to a message; null means nothing handled it. */
    interface BinaryReply {
        void reply(Object reply);
    }
}
