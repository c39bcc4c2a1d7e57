/*
 * Common type for linked account records, with a constant that reaches their serializer entry
 * point.
 */
package auth.session;

import kotlinx.serialization.Serializable;

@Serializable
public interface LinkedAccount {

    public static final LinkedAccountResponseCompanion Companion = LinkedAccountResponseCompanion.INSTANCE;
}
