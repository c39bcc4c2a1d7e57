/*
 * Holds a decoded user record: an id, the user's linked accounts and the user's MFA methods, where
 * each list element is one of several sealed subtypes. The static childSerializers array supplies
 * list serializers that pick a subtype for each element. They use the same ten LinkedAccount
 * subclasses as LinkedAccountResponseCompanion and four MfaMethod subclasses. The constructor
 * receives a bit mask of decoded elements: id and linked accounts are required, and MFA methods
 * default to an empty list when not decoded. equals, hashCode and toString cover all three fields.
 */
package auth.session;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PrivyUserResponse {

    public static final PrivyUserResponseCompanion Companion = new PrivyUserResponseCompanion();

    // Index 0 (id) needs no special serializer; both lists wrap a sealed-class serializer.
    public static final KSerializer[] childSerializers = {
            null,
            new ArrayListSerializer(new SealedClassSerializer("io.privy.auth.session.LinkedAccountResponse", Reflection.getOrCreateKotlinClass(LinkedAccount.class), new KClass[]{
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
            }, new Annotation[0])),
            new ArrayListSerializer(new SealedClassSerializer("io.privy.auth.session.MfaMethodResponse", Reflection.getOrCreateKotlinClass(MfaMethod.class), new KClass[]{
                    Reflection.getOrCreateKotlinClass(Passkey.class),
                    Reflection.getOrCreateKotlinClass(Sms.class),
                    Reflection.getOrCreateKotlinClass(Totp.class),
                    Reflection.getOrCreateKotlinClass(UnknownMfaMethod.class)
            }, new KSerializer[]{
                    PasskeySerializer.INSTANCE,
                    SmsSerializer.INSTANCE,
                    TotpSerializer.INSTANCE,
                    UnknownMfaMethodSerializer.INSTANCE
            }, new Annotation[0]))
    };

    /**
     * Expected non-null, since hashCode calls id.hashCode() directly.
     */
    public final String id;

    /**
     * Elements are decoded through the sealed-class serializer at childSerializers index 1, so
     * each one is a concrete LinkedAccount subtype.
     */
    public final List<LinkedAccount> linkedAccounts;

    /**
     * When bit 4 is clear, this becomes an immutable empty list, so it is non-null in that case.
     * When bit 4 is set, it holds whatever list the decoder passed.
     */
    public final List<MfaMethod> mfaMethods;

    /**
     * seen uses bit 1 for id, 2 for linked accounts and 4 for MFA methods. seen 3 passes the check
     * and gives empty mfaMethods. seen 5 fails because 5 & 3 = 1, as bit 2 is missing.
     */
    public PrivyUserResponse(int seen, String id, List linkedAccounts, List mfaMethods) {
        // Both required bits (mask 3) must be set. Otherwise PluginExceptionsKt.throwMissingFieldException is called with the mask and
        // the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PrivyUserResponseSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.linkedAccounts = linkedAccounts;
        // Bit 4 clear means mfa_methods was not decoded, so the mfaMethods argument is ignored
        // even if it is non-null.
        if ((seen & 4) == 0) {
            this.mfaMethods = Collections.emptyList();
        } else {
            this.mfaMethods = mfaMethods;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PrivyUserResponse(id=");
        builder.append(this.id);
        builder.append(", linkedAccounts=");
        builder.append(this.linkedAccounts);
        builder.append(", mfaMethods=");
        builder.append(this.mfaMethods);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivyUserResponse)) {
            return false;
        }

        PrivyUserResponse that = (PrivyUserResponse) obj;

        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }

        // List equality is element-wise and depends on order, so the same accounts in a different
        // order compare unequal.
        if (!Intrinsics.areEqual(this.linkedAccounts, that.linkedAccounts)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.mfaMethods, that.mfaMethods)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // id, linkedAccounts and mfaMethods are hashed without null checks. A list hash combines
        // its elements' hashCode results, so each subtype's hashCode feeds into this value.
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = (this.linkedAccounts.hashCode() + hashCode) * 31;
        return this.mfaMethods.hashCode() + hashCode2;
    }
}
