/*
 * Implements the JsonClassDiscriminator annotation interface as a plain object, so descriptors and
 * sealed serializers can carry it as a class annotation whose key JSON reads.
 */
package app.wallet.request;

import java.lang.annotation.Annotation;
import kotlinx.serialization.json.JsonClassDiscriminator;

public final class RpcMethodDiscriminator implements JsonClassDiscriminator {
    public Class<? extends Annotation> annotationType() {
        // Reports the annotation type, so code inspecting annotations treats this object as
        // @JsonClassDiscriminator.
        return JsonClassDiscriminator.class;
    }

    public RpcMethodDiscriminator(int variant) {
        this.variant = variant;
    }

    @Override
    public String discriminator() {
        switch (variant) {
            case 0:
                return "method";
            case 1:
                return "method";
            default:
                return "event";
        }
    }

    public boolean equals(Object other) {
        // Equality rests only on the key, so variants 0 and 1 compare equal.
        return other instanceof JsonClassDiscriminator && discriminator().equals(((JsonClassDiscriminator) other).discriminator());
    }

    public int hashCode() {
        switch (variant) {
            // Variants 0 and 1 share one hash because they share the key, which keeps hashCode in
            // line with equals.
            case 0:
                return -1779050619;
            case 1:
                return -1779050619;
            default:
                return 804681214;
        }
    }

    public String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminator() + ")";
    }

    // 0 and 1 stand for the "method" discriminator, anything else for "event".
    public final int variant;
}
