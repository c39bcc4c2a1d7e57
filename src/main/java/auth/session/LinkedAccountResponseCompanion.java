/*
 * Builds the sealed-class serializer that chooses among the ten LinkedAccount subtypes during
 * encoding and decoding. The subclass array and the serializer array are paired by position.
 * CustomAuth at position 0 uses CustomAuthSerializer, and so on through WalletAccount at position
 * 9 with WalletAccountSerializer.
 */
package auth.session;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Builds the polymorphic serializer for LinkedAccount under the serial name LinkedAccountResponse.
 * Its subclass list must match the one in PrivyUserResponse.childSerializers.
 */
public final class LinkedAccountResponseCompanion {

    public static final LinkedAccountResponseCompanion INSTANCE = new LinkedAccountResponseCompanion();

    /**
     * A new SealedClassSerializer is constructed on every call, and nothing is cached in INSTANCE.
     */
    public final KSerializer serializer() {
        KClass accountClass = Reflection.getOrCreateKotlinClass(LinkedAccount.class);
        // The two arrays must have equal length and matching order. Adding a subtype means
        // inserting its class and its serializer at the same position in both.
        return new SealedClassSerializer("io.privy.auth.session.LinkedAccountResponse", accountClass, new KClass[]{
                Reflection.getOrCreateKotlinClass(CustomAuth.class),
                Reflection.getOrCreateKotlinClass(DiscordOAuthAccount.class),
                Reflection.getOrCreateKotlinClass(EmailAddressAccount.class),
                Reflection.getOrCreateKotlinClass(GoogleOAuthAccount.class),
                Reflection.getOrCreateKotlinClass(PasskeyAccount.class),
                Reflection.getOrCreateKotlinClass(PhoneNumberAccount.class),
                Reflection.getOrCreateKotlinClass(TelegramAccount.class),
                Reflection.getOrCreateKotlinClass(CrossAppAccount.class),
                Reflection.getOrCreateKotlinClass(UnknownAccount.class),
                Reflection.getOrCreateKotlinClass(WalletAccount.class)
        }, new KSerializer[]{
                CustomAuthSerializer.INSTANCE,
                DiscordOAuthAccountSerializer.INSTANCE,
                EmailAddressAccountSerializer.INSTANCE,
                GoogleOAuthAccountSerializer.INSTANCE,
                PasskeyAccountSerializer.INSTANCE,
                PhoneNumberAccountSerializer.INSTANCE,
                TelegramAccountSerializer.INSTANCE,
                CrossAppAccountSerializer.INSTANCE,
                UnknownAccountSerializer.INSTANCE,
                WalletAccountSerializer.INSTANCE
        }, new Annotation[0]);
    }
}
