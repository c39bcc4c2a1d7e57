/*
 * Returns the single shared PubKeyCredParamSerializer instance as this type's serializer.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class PubKeyCredParamCompanion {
    public final KSerializer serializer() {
        return PubKeyCredParamSerializer.INSTANCE;
    }
}
