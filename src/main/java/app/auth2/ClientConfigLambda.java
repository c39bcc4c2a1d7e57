package app.auth2;

import api.ApiError;
import api.ApiException;

import app.mfa.MfaErrorCodes;
import app.mfa.MfaRequiredException;

import auth.AuthFlowHandler;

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

import T1.H_2;
import T1.I_2;
import T1.X_2;
import T1.p_2;
import T1.q_2;

import W3.t_2;

import b2.f_2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * One Function1 shared by many small callbacks; kind picks the branch in invoke, so each value
 * must stay paired with the caller that constructs it, and any value outside 0 to 28 falls to the
 * default branch.
 */
public final class ClientConfigLambda implements Function1 {
    public final int kind;

    public ClientConfigLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean requiresMfa = false;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.c = true;
                return unit;
            }
            case 1: {
                // Result of a wrapped call: any failure is checked, and a success always yields
                // false.
                Throwable failure = x3.h_2.a(((x3.h_2) obj).j);
                if (failure != null) {
                    if (failure instanceof MfaRequiredException) {
                        requiresMfa = true;
                    }
                    if (failure instanceof ApiException) {
                        List codes = MfaErrorCodes.codes;
                        ApiError apiError = ((ApiException) failure).error;
                        Object code = apiError != null ? apiError.code : null;
                        // An ApiException counts as needing MFA only when its error code is one of
                        // the listed MFA codes; a missing error gives a null code.
                        if (y3.h_2.p0(codes, code)) {
                            requiresMfa = true;
                        }
                    }
                }
                return Boolean.valueOf(requiresMfa);
            }
            case 2: {
                Throwable mfaError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(mfaError, "mfaError");
                // Wraps the error as a failed result so callers see it the same way as the
                // failures handled in case 1.
                return new x3.h_2(l.c_2.i(mfaError));
            }
            case 3: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.b = false;
                jsonBuilder.c = true;
                return unit;
            }
            case 4: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.b = false;
                jsonBuilder.c = true;
                return unit;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((R.b_2) obj, "it");
                return new U.b_2(true);
            }
            case 6: {
                N1.e client = (N1.e) obj;
                Intrinsics.checkNotNullParameter(client, "$this$install");
                k5.b_2 logger = q_2.a;
                client.n.f(f_2.j, new N1.c_2(3, null, 1));
                p2.e pipeline = client.o;
                k4.h_2 phase = c2.a_2.k;
                pipeline.f(phase, new p_2(client, null));
                pipeline.f(phase, new N1.c_2(3, null, 2));
                return unit;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(obj, "<this>");
                return unit;
            }
            case 8: {
                Intrinsics.checkNotNullParameter((R1.b_2) obj, "<this>");
                return unit;
            }
            case 9: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.e = true;
                jsonBuilder.d = true;
                jsonBuilder.c = true;
                jsonBuilder.b = false;
                AuthFlowHandler authFlowHandler = new AuthFlowHandler(4);
                // Polymorphic serializers for linked accounts
                M3.f_2 accountClass = M3.s_2.a(LinkedAccount.class);
                s0.j_2 accountModule = new s0.j_2(accountClass);
                M3.f_2 walletClass = M3.s_2.a(WalletAccount.class);
                accountModule.h(walletClass, WalletAccount.Companion.serializer());
                M3.f_2 customAuthClass = M3.s_2.a(CustomAuth.class);
                accountModule.h(customAuthClass, CustomAuth.Companion.serializer());
                M3.f_2 phoneClass = M3.s_2.a(PhoneNumberAccount.class);
                accountModule.h(phoneClass, PhoneNumberAccount.Companion.serializer());
                M3.f_2 emailClass = M3.s_2.a(EmailAddressAccount.class);
                accountModule.h(emailClass, EmailAddressAccount.Companion.serializer());
                M3.f_2 googleClass = M3.s_2.a(GoogleOAuthAccount.class);
                accountModule.h(googleClass, GoogleOAuthAccount.Companion.serializer());
                M3.f_2 oauthClass = M3.s_2.a(OAuthAccount.class);
                accountModule.h(oauthClass, OAuthAccount.Companion.serializer());
                M3.f_2 discordClass = M3.s_2.a(DiscordOAuthAccount.class);
                accountModule.h(discordClass, DiscordOAuthAccount.Companion.serializer());
                M3.f_2 passkeyAccountClass = M3.s_2.a(PasskeyAccount.class);
                accountModule.h(passkeyAccountClass, PasskeyAccount.Companion.serializer());
                // Types not registered above are decoded through the serializer returned by case
                // 10 instead of failing.
                accountModule.b(new ClientConfigLambda(10));
                accountModule.a(authFlowHandler);
                // Polymorphic serializers for MFA methods
                M3.f_2 mfaMethodClass = M3.s_2.a(MfaMethod.class);
                s0.j_2 mfaModule = new s0.j_2(mfaMethodClass);
                M3.f_2 smsClass = M3.s_2.a(Sms.class);
                mfaModule.h(smsClass, Sms.Companion.serializer());
                M3.f_2 totpClass = M3.s_2.a(Totp.class);
                mfaModule.h(totpClass, Totp.Companion.serializer());
                M3.f_2 passkeyClass = M3.s_2.a(Passkey.class);
                mfaModule.h(passkeyClass, Passkey.Companion.serializer());
                // Unknown MFA method types fall back to the serializer from case 11.
                mfaModule.b(new ClientConfigLambda(11));
                mfaModule.a(authFlowHandler);
                // The "type" key names the subtype in JSON for both polymorphic groups registered
                // above.
                jsonBuilder.g = "type";
                // Both modules were added to authFlowHandler, so its maps must be filled before
                // they are handed to the builder here.
                jsonBuilder.l = new D0.u_2((HashMap) authFlowHandler.oAuthHandler, (HashMap) authFlowHandler.pkceHelper, (HashMap) authFlowHandler.storage, (HashMap) authFlowHandler.internalAuthManager, (HashMap) authFlowHandler.logger, false);
                return unit;
            }
            case 10: {
                return UnknownAccount.Companion.serializer();
            }
            case 11: {
                return UnknownMfaMethod.Companion.serializer();
            }
            case 12: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.e = true;
                jsonBuilder.d = true;
                jsonBuilder.c = true;
                jsonBuilder.b = false;
                return unit;
            }
            case 13: {
                y4.o_2 builder = (y4.o_2) obj;
                Intrinsics.checkNotNullParameter(builder, "<this>");
                builder.h = false;
                builder.i = false;
                builder.f = true;
                return unit;
            }
            case 14: {
                Intrinsics.checkNotNullParameter((y4.p_2) obj, "it");
                return unit;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(obj, "it");
                // The value returned is always 65536 above what O3.d_2.j.a() gives.
                return Integer.valueOf(O3.d_2.j.a() + 65536);
            }
            case 16: {
                U1.b_2 pluginBuilder = (U1.b_2) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                pluginBuilder.a(T1.a_2.l, new T1.c_2(3, null));
                pluginBuilder.a(T1.a_2.k, new T1.d_2(2, null));
                return unit;
            }
            case 17: {
                U1.b_2 pluginBuilder = (U1.b_2) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                ((T1.e0_2) pluginBuilder.b).getClass();
                pluginBuilder.a.q.f(c2.a_2.g, new N1.c_2(3, null, 3));
                return unit;
            }
            case 18: {
                U1.b_2 pluginBuilder = (U1.b_2) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                T1.u_2 config = (T1.u_2) pluginBuilder.b;
                List validators = y3.h_2.B0(config.a);
                List handlers = y3.h_2.B0(config.b);
                boolean expectSuccess = config.c;
                // expectSuccess, validators and handlers are copied out of config when the plugin
                // is built, so later changes to config do not reach these handlers.
                pluginBuilder.a(U1.g_2.n, new T1.x(expectSuccess, null));
                pluginBuilder.a(U1.g_2.m, new N1.b_2(validators, null, 2));
                pluginBuilder.a(T1.a_2.o, new T1.y_2(handlers, null, 0));
                pluginBuilder.a(T1.a_2.m, new T1.y_2(handlers, null, 1));
                return unit;
            }
            case 19: {
                U1.b_2 pluginBuilder = (U1.b_2) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                T1.F_2 config = (T1.F_2) pluginBuilder.b;
                LinkedHashMap qualities = config.b;
                Intrinsics.checkNotNullParameter(qualities, "<this>");
                List pairs;
                // Turns the weight map into a list of pairs, using the shared empty list for no
                // entries and a one-element list for a single entry.
                if (qualities.size() == 0) {
                    pairs = y3.p_2.j;
                } else {
                    Iterator it = qualities.entrySet().iterator();
                    if (!it.hasNext()) {
                        pairs = y3.p_2.j;
                    } else {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (!it.hasNext()) {
                            pairs = k4.r_2.Z(new x3.f_2(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList arrayList = new ArrayList(qualities.size());
                            arrayList.add(new x3.f_2(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry nextEntry = (Map.Entry) it.next();
                                arrayList.add(new x3.f_2(nextEntry.getKey(), nextEntry.getValue()));
                            } while (it.hasNext());
                            pairs = arrayList;
                        }
                    }
                }
                List sortedPairs = y3.h_2.D0(pairs, new T1.J_2(1));
                Charset charset = config.c;
                Iterable charsets = config.a;
                ArrayList unweighted = new ArrayList();
                for (Object candidate : charsets) {
                    // Charsets that have a weight are left out here so each name appears only once
                    // in the header, either unweighted first or weighted after.
                    if (!config.b.containsKey((Charset) candidate)) {
                        unweighted.add(candidate);
                    }
                }
                List sortedCharsets = y3.h_2.D0(unweighted, new T1.J_2(0));
                // Build the charset list, appending ";q=" weights where given
                StringBuilder sb = new StringBuilder();
                Iterator charsetIterator = sortedCharsets.iterator();
                while (charsetIterator.hasNext()) {
                    Charset plainCharset = (Charset) charsetIterator.next();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(k4.r_2.W(plainCharset));
                }
                Iterator pairIterator = sortedPairs.iterator();
                while (pairIterator.hasNext()) {
                    x3.f_2 weighted = (x3.f_2) pairIterator.next();
                    Charset weightedCharset = (Charset) weighted.j;
                    float floatValue = ((Number) weighted.k).floatValue();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    double quality = floatValue;
                    // Weights outside 0..1, and NaN too since every comparison with it fails, stop
                    // the build before any header is produced.
                    if (!(0.0d <= quality && quality <= 1.0d)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    float scaled = floatValue * 100;
                    if (Float.isNaN(scaled)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    // Rounds to two decimals, so a weight of 0.456 gives 45.6, rounds to 46 and is
                    // written as ";q=0.46".
                    double rounded = Math.round(scaled) / 100.0d;
                    sb.append(k4.r_2.W(weightedCharset) + ";q=" + rounded);
                }
                // With no charsets and no weights configured, the header falls back to the single
                // response charset from config.c.
                if (sb.length() == 0) {
                    sb.append(k4.r_2.W(charset));
                }
                String header = sb.toString();
                Intrinsics.checkNotNullExpressionValue(header, "toString(...)");
                // The request default is the first unweighted charset, otherwise the first
                // weighted one, and UTF-8 only when both lists are empty.
                Charset defaultCharset = (Charset) y3.h_2.s0(sortedCharsets);
                if (defaultCharset == null) {
                    x3.f_2 firstPair = (x3.f_2) y3.h_2.s0(sortedPairs);
                    defaultCharset = firstPair != null ? (Charset) firstPair.j : null;
                    if (defaultCharset == null) {
                        defaultCharset = Charsets.UTF_8;
                    }
                }
                H_2 requestHandler = new H_2(header, defaultCharset, null);
                pluginBuilder.a(T1.a_2.n, requestHandler);
                I_2 responseHandler = new I_2(charset, null);
                pluginBuilder.a(U1.g_2.p, responseHandler);
                return unit;
            }
            case 20: {
                U1.b_2 pluginBuilder = (U1.b_2) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                ((T1.L_2) pluginBuilder.b).getClass();
                pluginBuilder.a(U1.g_2.m, new N1.b_2(pluginBuilder, null, 3));
                return unit;
            }
            case 21: {
                U1.b_2 pluginBuilder = (U1.b_2) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                pluginBuilder.a(T1.a_2.p, new N1.b_2(pluginBuilder, null, 4));
                return unit;
            }
            case 22: {
                U1.b_2 pluginBuilder = (U1.b_2) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                T1.X_2 timeoutConfig = (T1.X_2) pluginBuilder.b;
                Long requestTimeout = timeoutConfig.a;
                Long connectTimeout = timeoutConfig.b;
                Long socketTimeout = timeoutConfig.c;
                pluginBuilder.a(U1.g_2.m, new p_2(requestTimeout, connectTimeout, socketTimeout, null));
                return unit;
            }
            case 23: {
                U1.b_2 pluginBuilder = (U1.b_2) obj;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                V1.b_2 config = (V1.b_2) pluginBuilder.b;
                ArrayList registrations = config.b;
                Set ignoredTypes = config.a;
                V1.d_2 requestHandler = new V1.d_2(null, pluginBuilder, registrations, ignoredTypes);
                pluginBuilder.a(U1.g_2.o, requestHandler);
                V1.e responseHandler = new V1.e(null, pluginBuilder, registrations, ignoredTypes);
                pluginBuilder.a(U1.g_2.p, responseHandler);
                return unit;
            }
            case 24: {
                V1.a_2 registration = (V1.a_2) obj;
                Intrinsics.checkNotNullParameter(registration, "it");
                return registration.a.toString();
            }
            case 25: {
                T1.X_2 timeoutConfig = (T1.X_2) obj;
                Intrinsics.checkNotNullParameter(timeoutConfig, "$this$install");
                // 60000 ms is set as both the socket and the request timeout; the connect timeout
                // is not touched.
                Long timeout = 60000L;
                X_2.a(timeout);
                timeoutConfig.c = timeout;
                X_2.a(timeout);
                timeoutConfig.a = timeout;
                return unit;
            }
            case 26: {
                V1.b_2 config = (V1.b_2) obj;
                Intrinsics.checkNotNullParameter(config, "$this$install");
                u4.s_2 json = k4.r_2.F(new ClientConfigLambda(27));
                int defaultValue = l2.c_2.a;
                f2.e contentType = f2.c_2.a;
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                // Registers one JSON converter per call, so installing this block twice adds a
                // second registration for the same content type.
                V1.a_2 registration = new V1.a_2(new k2.j_2(json), contentType, contentType.equals(contentType) ? V1.j_2.j : new B4.d_2(14, contentType));
                List registrations = config.b;
                registrations.add(registration);
                return unit;
            }
            case 27: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.e = true;
                jsonBuilder.d = true;
                jsonBuilder.c = true;
                jsonBuilder.b = false;
                return unit;
            }
            case 28: {
                B3.g_2 element = (B3.g_2) obj;
                // Returns null for elements of any other type, so callers have to handle that
                // case.
                if (element instanceof t_2) {
                    return (t_2) element;
                }
                return null;
            }
            default: {
                x3.f_2 pair = (x3.f_2) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                String name = (String) pair.j;
                // A pair with a null value is written as the bare name, otherwise as "name=value".
                return pair.k != null ? name + "=" + pair.k : name;
            }
        }
    }
}
