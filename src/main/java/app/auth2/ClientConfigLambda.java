/*
 * Implements several small callbacks in one Function1, with the int kind chosen at construction
 * picking the branch that invoke runs. The branches configure kotlinx JSON builders, Ktor client
 * plugins, an OkHttp builder and a DataStore corruption handler, and one decides from a failure
 * whether MFA is required. Some branches create further instances: kind 9 registers kinds 10 and
 * 11 as fallback deserializers, and kind 26 builds its Json with kind 27. Apart from kind,
 * instances hold no state, so one instance can be reused for repeated calls.
 */
package app.auth2;

import api.ApiError;
import api.ApiException;

import app.mfa.MfaErrorCodes;
import app.mfa.MfaRequiredException;

import kotlinx.serialization.modules.SerializersModuleBuilder;

import auth.session.CustomAuth;
import auth.session.DiscordOAuthAccount;
import auth.session.EmailAddressAccount;
import auth.session.GoogleOAuthAccount;
import auth.session.LinkedAccount;
import auth.session.MfaMethod;
import auth.session.OAuthAccount;
import auth.session.Passkey;
import auth.session.PasskeyAccount;
import auth.session.PhoneNumberAccount;
import auth.session.Sms;
import auth.session.Totp;
import auth.session.UnknownAccount;
import auth.session.UnknownMfaMethod;
import auth.session.WalletAccount;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import io.ktor.client.HttpClient;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.plugins.DefaultTransformKt;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlin.reflect.KClass;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.PolymorphicModuleBuilder;

import okhttp3.OkHttpClient;

public final class ClientConfigLambda implements Function1 {
    /**
     * Never changes after construction; values 0 to 28 pick a numbered branch, and any other value
     * falls to the default branch, which expects a Pair.
     */
    public final int kind;

    public ClientConfigLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean requiresMfa = false;
        Unit unit = Unit.INSTANCE;
        // Each branch casts obj to the type it expects, so passing the wrong type for a kind
        // throws ClassCastException; the configuring branches mutate their receiver and return
        // Unit.
        switch (i) {
            case 0: {
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Only unknown keys are relaxed here; every other Json setting keeps its default.
                jsonBuilder.setIgnoreUnknownKeys(true);
                return unit;
            }
            case 1: {
                // Failure of a wrapped call (the caller unboxes its Result, since Java cannot): any
                // failure is checked, and a success (null) always yields false.
                Throwable failure = (Throwable) obj;
                if (failure != null) {
                    // The two checks are independent, so either an MfaRequiredException or an
                    // ApiException whose error code is listed in MfaErrorCodes.codes yields true;
                    // any other failure yields false.
                    if (failure instanceof MfaRequiredException) {
                        requiresMfa = true;
                    }
                    if (failure instanceof ApiException) {
                        List codes = MfaErrorCodes.codes;
                        ApiError apiError = ((ApiException) failure).error;
                        // An ApiException without an error gives a null code, which is looked up
                        // in the list as it is.
                        Object code = apiError != null ? apiError.code : null;
                        if (CollectionsKt.contains(codes, code)) {
                            requiresMfa = true;
                        }
                    }
                }
                return Boolean.valueOf(requiresMfa);
            }
            case 2: {
                // Boxing a failed kotlin.Result is not reachable from Java; Kotlin callers write
                // Result.failure(mfaError) themselves.
                throw new UnsupportedOperationException("kind 2");
            }
            case 3: {
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Kinds 3 and 4 apply the same settings: null properties are left out of the
                // encoded output and unknown keys are skipped when decoding.
                jsonBuilder.setExplicitNulls(false);
                jsonBuilder.setIgnoreUnknownKeys(true);
                return unit;
            }
            case 4: {
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setExplicitNulls(false);
                jsonBuilder.setIgnoreUnknownKeys(true);
                return unit;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((CorruptionException) obj, "it");
                // The CorruptionException is discarded and an empty Preferences replaces the
                // unreadable data, so previously stored values are lost rather than failing the
                // read.
                return PreferencesFactory.createEmpty();
            }
            case 6: {
                HttpClient client = (HttpClient) obj;
                Intrinsics.checkNotNullParameter(client, "$this$install");
                // Installs Ktor's default request and response transformers on the client passed
                // in.
                DefaultTransformKt.defaultTransformers(client);
                return unit;
            }
            case 7: {
                // Kinds 7, 8 and 14 only check their argument for null and leave it unchanged.
                Intrinsics.checkNotNullParameter(obj, "<this>");
                return unit;
            }
            case 8: {
                Intrinsics.checkNotNullParameter((HttpClientEngineConfig) obj, "<this>");
                return unit;
            }
            case 9: {
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Same lenient settings as kinds 12 and 27, plus a serializers module so
                // LinkedAccount and MfaMethod values can be decoded polymorphically.
                jsonBuilder.setPrettyPrint(true);
                jsonBuilder.setLenient(true);
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setExplicitNulls(false);
                SerializersModuleBuilder authFlowHandler = new SerializersModuleBuilder();
                // Polymorphic serializers for linked accounts
                KClass accountClass = Reflection.getOrCreateKotlinClass(LinkedAccount.class);
                // The null second argument means no serializer is given for the base type itself,
                // only for the subclasses registered below.
                PolymorphicModuleBuilder accountModule = new PolymorphicModuleBuilder(accountClass, null);
                KClass walletClass = Reflection.getOrCreateKotlinClass(WalletAccount.class);
                accountModule.subclass(walletClass, WalletAccount.Companion.serializer());
                KClass customAuthClass = Reflection.getOrCreateKotlinClass(CustomAuth.class);
                accountModule.subclass(customAuthClass, CustomAuth.Companion.serializer());
                KClass phoneClass = Reflection.getOrCreateKotlinClass(PhoneNumberAccount.class);
                accountModule.subclass(phoneClass, PhoneNumberAccount.Companion.serializer());
                KClass emailClass = Reflection.getOrCreateKotlinClass(EmailAddressAccount.class);
                accountModule.subclass(emailClass, EmailAddressAccount.Companion.serializer());
                KClass googleClass = Reflection.getOrCreateKotlinClass(GoogleOAuthAccount.class);
                accountModule.subclass(googleClass, GoogleOAuthAccount.Companion.serializer());
                KClass oauthClass = Reflection.getOrCreateKotlinClass(OAuthAccount.class);
                accountModule.subclass(oauthClass, OAuthAccount.Companion.serializer());
                KClass discordClass = Reflection.getOrCreateKotlinClass(DiscordOAuthAccount.class);
                accountModule.subclass(discordClass, DiscordOAuthAccount.Companion.serializer());
                KClass passkeyAccountClass = Reflection.getOrCreateKotlinClass(PasskeyAccount.class);
                accountModule.subclass(passkeyAccountClass, PasskeyAccount.Companion.serializer());
                // A discriminator value that matches none of the eight registered subclasses is
                // decoded with the UnknownAccount serializer from kind 10 instead of failing.
                accountModule.defaultDeserializer(new ClientConfigLambda(10));
                accountModule.buildTo(authFlowHandler);
                // Polymorphic serializers for MFA methods
                KClass mfaMethodClass = Reflection.getOrCreateKotlinClass(MfaMethod.class);
                PolymorphicModuleBuilder mfaModule = new PolymorphicModuleBuilder(mfaMethodClass, null);
                KClass smsClass = Reflection.getOrCreateKotlinClass(Sms.class);
                mfaModule.subclass(smsClass, Sms.Companion.serializer());
                KClass totpClass = Reflection.getOrCreateKotlinClass(Totp.class);
                mfaModule.subclass(totpClass, Totp.Companion.serializer());
                KClass passkeyClass = Reflection.getOrCreateKotlinClass(Passkey.class);
                mfaModule.subclass(passkeyClass, Passkey.Companion.serializer());
                // Likewise, an unrecognised MFA type falls back to the UnknownMfaMethod serializer
                // from kind 11.
                mfaModule.defaultDeserializer(new ClientConfigLambda(11));
                mfaModule.buildTo(authFlowHandler);
                // The subclass is chosen by the JSON field named "type", so payloads must carry it
                // under that exact name.
                jsonBuilder.setClassDiscriminator("type");
                // Both modules were added to authFlowHandler, so it must be built only after them.
                jsonBuilder.setSerializersModule(authFlowHandler.build());
                return unit;
            }
            case 10: {
                // Used as a default deserializer: it ignores the discriminator value it receives
                // and always returns the same fallback serializer.
                return UnknownAccount.Companion.serializer();
            }
            case 11: {
                return UnknownMfaMethod.Companion.serializer();
            }
            case 12: {
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Matches kind 27 and the base settings of kind 9, but registers no polymorphic
                // module.
                jsonBuilder.setPrettyPrint(true);
                jsonBuilder.setLenient(true);
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setExplicitNulls(false);
                return unit;
            }
            case 13: {
                OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
                Intrinsics.checkNotNullParameter(builder, "<this>");
                // With both redirect options off, a 3xx response is returned to the caller as is
                // instead of being followed; failed connections are still retried.
                builder.followRedirects(false);
                builder.followSslRedirects(false);
                builder.retryOnConnectionFailure(true);
                return unit;
            }
            case 14: {
                Intrinsics.checkNotNullParameter((OkHttpClient) obj, "it");
                return unit;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(obj, "it");
                // The value returned is always 65536 above what Random.Default.nextInt() gives.
                return Integer.valueOf(Random.Default.nextInt() + 65536);
            }
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24: {
                // ktor plugin bodies (call validator, plain text, timeout, content negotiation and
                // other hooks) merged in by R8; ktor installs its own, nothing here builds these.
                throw new UnsupportedOperationException("kind " + i);
            }
            case 25: {
                HttpTimeoutConfig timeoutConfig = (HttpTimeoutConfig) obj;
                Intrinsics.checkNotNullParameter(timeoutConfig, "$this$install");
                // 60000 ms is 60 seconds, applied to both the socket and the whole request; the
                // connect timeout is not set here.
                Long timeout = 60000L;
                timeoutConfig.setSocketTimeoutMillis(timeout);
                timeoutConfig.setRequestTimeoutMillis(timeout);
                return unit;
            }
            case 26: {
                ContentNegotiationConfig config = (ContentNegotiationConfig) obj;
                Intrinsics.checkNotNullParameter(config, "$this$install");
                // Builds a Json from the defaults using kind 27's settings and registers it for
                // application/json, so only that content type is converted by this serializer.
                Json json = JsonKt.Json(Json.Default, new ClientConfigLambda(27));
                ContentType contentType = ContentType.Application.INSTANCE.getJson();
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                JsonSupportKt.json(config, json, contentType);
                return unit;
            }
            case 27: {
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.setPrettyPrint(true);
                jsonBuilder.setLenient(true);
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setExplicitNulls(false);
                return unit;
            }
            case 28: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Picks the dispatcher out of a coroutine context element; any other kind of
                // element maps to null.
                if (element instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) element;
                }
                return null;
            }
            default: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                String name = (String) pair.getFirst();
                // Renders a name and value pair, for example ("page", "2") becomes "page=2" and
                // ("debug", null) becomes just "debug"; the value's string form is used via
                // concatenation.
                return pair.getSecond() != null ? name + "=" + pair.getSecond() : name;
            }
        }
    }
}
