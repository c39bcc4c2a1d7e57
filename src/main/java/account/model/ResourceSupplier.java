/*
 * Builds one value per integer index, as a Function0 that the resource classes hand to Kotlin
 * lazy. Indexes 0 to 10 and 12 to 22 each return a kotlinx ObjectSerializer for one resource
 * singleton, with its serial name and a ResourceAnnotationImpl holding its path. Index 11 returns
 * a configured Json, 26 an OkHttpClient, 27 Unit, 28 an empty LinkedHashMap, and every other index
 * an empty ArrayList. Each invoke() call builds a new object except for index 27, so the resource
 * classes keep one copy through lazy.
 */
package account.model;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.auth2.ClientConfigLambda;

import app.auth.request.PasskeyMfaEnrollmentResource;
import app.auth.request.PasskeyMfaInitResource;
import app.auth.request.PasskeyMfaVerifyResource;

import app.auth.sms.SmsMfaEnrollResource;
import app.auth.sms.SmsMfaInitResource;
import app.auth.sms.SmsMfaUnenrollResource;
import app.auth.sms.SmsMfaVerifyResource;

import app.auth.totp.TotpEnrollResource;
import app.auth.totp.TotpInitResource;
import app.auth.totp.TotpUnenrollResource;
import app.auth.totp.TotpVerifyResource;

/**
 * Builds the lazily created value selected by {@code $arity}: resource serializers and shared defaults.
 */
public final class ResourceSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Selects which value invoke() builds; each resource class passes its own fixed index.
     */
    public final int $arity;

    /**
     * Stores the index only; the choice is made afresh on each invoke() call.
     */
    public ResourceSupplier(int i) {
        this.$arity = i;
    }

    @Override
    public final Object invoke() {
        // Example: ResourceSupplier(7).invoke() returns an ObjectSerializer for
        // RefreshSessionResource.INSTANCE, annotated with the path sessions.
        switch (this.$arity) {
            case 0:
                // ObjectSerializer decodes to the given INSTANCE, so the resource stays a
                // singleton after a round trip; the annotation's second argument is 0 for indexes
                // 0 to 10.
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.LogoutSessionResource", LogoutSessionResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("sessions/logout", 0)});
            case 1:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.OauthInitResource", OauthInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("oauth/init", 0)});
            case 2:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.PasskeyAuthenticateInitResource", PasskeyAuthenticateInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("passkeys/authenticate/init", 0)});
            case 3:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.PasskeyLinkInitResource", PasskeyLinkInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("passkeys/link/init", 0)});
            case 4:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.PasskeyLinkResource", PasskeyLinkResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("passkeys/link", 0)});
            case 5:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.PasskeyRegisterInitResource", PasskeyRegisterInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("passkeys/register/init", 0)});
            case 6:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.PasskeyRegisterResource", PasskeyRegisterResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("passkeys/register", 0)});
            case 7:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.RefreshSessionResource", RefreshSessionResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("sessions", 0)});
            case 8:
                // Index 8 covers RefreshUserResource with path users/me; indexes 9 and 10 cover
                // the siwe and siws init resources.
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.RefreshUserResource", RefreshUserResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("users/me", 0)});
            case 9:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.SiweInitResource", SiweInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("siwe/init", 0)});
            case 10:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.internal.SiwsInitResource", SiwsInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("siws/init", 0)});
            case 11:
                // Index 11 builds a value from ClientConfigLambda(0) through Json{...}, not from an
                // ObjectSerializer.
                return kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, (kotlin.jvm.functions.Function1) new ClientConfigLambda(0));
            case 12:
                // From index 12 on, serial names fall under the mfa.api packages, and the
                // annotation's second argument becomes 1 for the mfa/passkeys paths.
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.passkey.PasskeyMfaEnrollmentResource", PasskeyMfaEnrollmentResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/passkeys/enrollment", 1)});
            case 13:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.passkey.PasskeyMfaInitResource", PasskeyMfaInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/passkeys/init", 1)});
            case 14:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.passkey.PasskeyMfaVerifyResource", PasskeyMfaVerifyResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/passkeys/verify", 1)});
            case 15:
                // The SMS MFA resources, indexes 15 to 18, use 2 as the second argument.
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.sms.SmsMfaEnrollResource", SmsMfaEnrollResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/passwordless_sms/enroll", 2)});
            case 16:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.sms.SmsMfaInitResource", SmsMfaInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/passwordless_sms/init", 2)});
            case 17:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.sms.SmsMfaUnenrollResource", SmsMfaUnenrollResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/passwordless_sms/unenroll", 2)});
            case 18:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.sms.SmsMfaVerifyResource", SmsMfaVerifyResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/passwordless_sms/verify", 2)});
            case 19:
                // The TOTP resources, indexes 19 to 22, use 3 as the second argument.
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.totp.TotpEnrollResource", TotpEnrollResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/totp/enroll", 3)});
            case 20:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.totp.TotpInitResource", TotpInitResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/totp/init", 3)});
            case 21:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.totp.TotpUnenrollResource", TotpUnenrollResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/totp/unenroll", 3)});
            case 22:
                return new kotlinx.serialization.internal.ObjectSerializer("io.privy.auth.mfa.api.totp.TotpVerifyResource", TotpVerifyResource.INSTANCE, new Annotation[]{new ResourceAnnotationImpl("mfa/totp/verify", 3)});
            // Indexes 26 to 28 supply shared defaults rather than serializers.
            case 26:
                {
                    // A fresh builder is made on every call, so each builder instance is
                    // independent.
                    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                    // No option is set on the builder, so the client has OkHttp's default
                    // settings.
                    return new okhttp3.OkHttpClient(builder);
                }
            case 27:
                // Returns the shared Unit singleton rather than a new object, unlike every other
                // index.
                return kotlin.Unit.INSTANCE;
            case 28:
                // A new, empty, insertion-ordered map on each call.
                return new LinkedHashMap<>();
            default:
                // Indexes 23 to 25, negative indexes and anything above 28 land here, and each
                // call gets a new empty ArrayList.
                return new ArrayList<>();
        }
    }
}
