/*
 * Holds one request sent toward the iframe: a string id, a PrivyIFrameEvent, and an untyped data
 * payload. The descriptor is static and built without an owning serializer, which is why the
 * companion is the serializer factory rather than a singleton. The mask constructor serves
 * decoding and requires all three fields. The plain constructor builds requests directly, without
 * checks. equals, hashCode and toString cover all three fields.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PrivyIFrameRequest<T> {
    public static final PrivyIFrameRequestSerializerFactory Companion = new PrivyIFrameRequestSerializerFactory();
    /**
     * Lines up with the descriptor's three elements: only event has a fixed serializer here, while
     * the id and data slots are null.
     */
    public static final KSerializer[] childSerializers = {null, PrivyIFrameEvent.Companion.serializer(), null};
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final String id;
    public final PrivyIFrameEvent event;
    public final Object data;

    static {
        // Declares id, event and data at indices 0, 1 and 2. Those positions match the bits 1, 2
        // and 4 that the mask constructor expects.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.PrivyIFrameRequest", null, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("event", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Requires all three low bits. For example, i = 7 passes; i = 5 (event missing) makes 7 != (i
     * & 7) true and throws with this class's descriptor.
     */
    public PrivyIFrameRequest(int i, String str, PrivyIFrameEvent privyIFrameEvent, Object obj) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, descriptor);
            throw null;
        }
        this.id = str;
        this.event = privyIFrameEvent;
        this.data = obj;
    }

    /**
     * Assigns the fields as given with no checks, so a null id or event is not caught until
     * hashCode runs.
     */
    public PrivyIFrameRequest(String str, PrivyIFrameEvent privyIFrameEvent, Object obj) {
        this.id = str;
        this.event = privyIFrameEvent;
        this.data = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivyIFrameRequest)) {
            return false;
        }
        PrivyIFrameRequest privyIFrameRequest = (PrivyIFrameRequest) obj;
        // event is compared by reference, while id and data use null-safe equality.
        return Intrinsics.areEqual(this.id, privyIFrameRequest.id) && this.event == privyIFrameRequest.event && Intrinsics.areEqual(this.data, privyIFrameRequest.data);
    }

    @Override
    public final int hashCode() {
        // Both id and event must be non-null here; only data is null-guarded. For example, an id
        // hash of 1, an event hash of 2 and a null data give (2 + 31) * 31 + 0 = 1023.
        int hashCode = (this.event.hashCode() + (this.id.hashCode() * 31)) * 31;
        Object obj = this.data;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        return "PrivyIFrameRequest(id=" + this.id + ", event=" + this.event + ", data=" + this.data + ")";
    }
}
