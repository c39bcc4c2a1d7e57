/*
 * Returns the event type's serializer from a static Lazy, so it is built on first use and reused
 * after that.
 */
package wallet.webview;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class IFrameEventCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PrivyIFrameEvent.lazySerializer).getValue();
    }
}
