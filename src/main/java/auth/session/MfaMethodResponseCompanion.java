/*
 * Builds the polymorphic serializer that reads and writes any MfaMethod by pairing each concrete
 * class with its generated serializer.
 */
package auth.session;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class MfaMethodResponseCompanion {

    public static final MfaMethodResponseCompanion INSTANCE;

    static {
        INSTANCE = new MfaMethodResponseCompanion();
    }

    public final KSerializer<MfaMethod> serializer() {
        // The class array and the serializer array are paired by position, so a new variant must
        // go into the same slot of both. Each variant is tagged by its descriptor serial name,
        // such as "passkey" or "unknown". Every call builds a fresh serializer.
        return new SealedClassSerializer<>("io.privy.auth.session.MfaMethodResponse", Reflection.getOrCreateKotlinClass(MfaMethod.class), new KClass[]{Reflection.getOrCreateKotlinClass(Passkey.class), Reflection.getOrCreateKotlinClass(Sms.class), Reflection.getOrCreateKotlinClass(Totp.class), Reflection.getOrCreateKotlinClass(UnknownMfaMethod.class)}, new KSerializer[]{PasskeySerializer.INSTANCE, SmsSerializer.INSTANCE, TotpSerializer.INSTANCE, UnknownMfaMethodSerializer.INSTANCE}, new Annotation[0]);
    }
}
