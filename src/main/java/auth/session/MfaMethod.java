/*
 * Common type for MFA method records, with a constant that reaches their polymorphic serializer.
 */
package auth.session;

import kotlinx.serialization.Serializable;

@Serializable
public interface MfaMethod {

    public static final MfaMethodResponseCompanion Companion = MfaMethodResponseCompanion.INSTANCE;
}
