/*
 * Returns the serializer held by WalletRequest.serializerLazy, which Lazy.getValue creates on
 * first use.
 */
package app.wallet.request;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class WalletRequestCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) WalletRequest.serializerLazy).getValue();
    }
}
