/*
 * Hands out the one shared PubKeyCredParamSerializer2 instance for PubKeyCredParam2 values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class PubKeyCredParamCompanion2 {
    public final KSerializer serializer() {
        return PubKeyCredParamSerializer2.INSTANCE;
    }
}
