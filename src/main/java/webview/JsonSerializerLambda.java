/*
 * A single Function1 whose behaviour is chosen by kind when it is built. invoke forwards to h,
 * which casts the argument to the type that kind expects. Some kinds set flags on a u4.i_2
 * receiver and return Unit, others convert map entries or keys, and two look up serializers for a
 * KClass. One adds five named elements to a class descriptor, and the last two read fields of an
 * InternalAuthSession. A wrongly typed argument fails with ClassCastException, and a null one
 * fails the non-null check.
 */
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import account.model.InternalAuthSession;
import java.util.Map;

public final class JsonSerializerLambda implements Function1 {
    /**
     * Fixed at construction; 0 to 15 each have their own case, and every other value, negatives
     * included, takes the default branch.
     */
    public final int kind;

    public JsonSerializerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return h(obj);
    }

    public final Object h(Object obj) {
        switch (this.kind) {
            case 0: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.b = false;
                jsonBuilder.c = true;
                return Unit.INSTANCE;
            }
            case 1: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Case 11 turns a, d and j back to false, leaves k unchanged, and sets e to false
                // just as this case does.
                jsonBuilder.a = true;
                jsonBuilder.d = true;
                jsonBuilder.j = true;
                jsonBuilder.k = true;
                jsonBuilder.e = false;
                return Unit.INSTANCE;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "$this$DelegatingMutableSet");
                // Cases 2 and 3 both turn an entry into an m2.h_2 with the value unchanged; case 2
                // takes field a of the m2.c_2 key, while case 3 passes the String key through
                // k4.t_2.d.
                return new m2.h_2(((m2.c_2) entry.getKey()).a, entry.getValue());
            }
            case 3: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "$this$DelegatingMutableSet");
                return new m2.h_2(k4.t_2.d((String) entry.getKey()), entry.getValue());
            }
            case 4: {
                m2.c_2 typeKey = (m2.c_2) obj;
                Intrinsics.checkNotNullParameter(typeKey, "$this$DelegatingMutableSet");
                // Cases 4 and 5 apply the same key conversions as cases 2 and 3, but to a bare key
                // rather than an entry.
                return typeKey.a;
            }
            case 5: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "$this$DelegatingMutableSet");
                return k4.t_2.d(str);
            }
            case 6: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Cases 6 and 8 make the identical change, and cases 7 and 14 each return an
                // identical new U.b_2(true).
                jsonBuilder.c = true;
                return Unit.INSTANCE;
            }
            case 7:
                Intrinsics.checkNotNullParameter((R.b_2) obj, "it");
                return new U.b_2(true);
            case 8: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.c = true;
                return Unit.INSTANCE;
            }
            case 9: {
                KClass kType = (KClass) obj;
                Intrinsics.checkNotNullParameter(kType, "it");
                // Lookup order: l2.k_2.f0 comes first. A PolymorphicSerializer is made only if f0
                // yields null and t4.a0_2.i accepts the class. Otherwise null is returned.
                KSerializer serializer = l2.k_2.f0(kType);
                if (serializer != null) {
                    return serializer;
                }
                if (t4.a0_2.i(kType)) {
                    return new PolymorphicSerializer(kType);
                }
                return null;
            }
            case 10: {
                KClass kType = (KClass) obj;
                Intrinsics.checkNotNullParameter(kType, "it");
                KSerializer serializer = l2.k_2.f0(kType);
                if (serializer == null) {
                    serializer = t4.a0_2.i(kType) ? new PolymorphicSerializer(kType) : null;
                }
                // Same lookup as case 9, but a found serializer is passed through l2.k_2.Y before
                // it is returned, and null still maps to null.
                return serializer != null ? l2.k_2.Y(serializer) : null;
            }
            case 11: {
                u4.i_2 jsonBuilder = (u4.i_2) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.e = false;
                jsonBuilder.d = false;
                jsonBuilder.a = false;
                jsonBuilder.j = false;
                return Unit.INSTANCE;
            }
            case 12: {
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                // Elements are added in this order, so JsonPrimitive, JsonNull, JsonLiteral,
                // JsonObject and JsonArray get descriptor indices 0 to 4; reordering them changes
                // those indices.
                f2.p_2 primitiveElement = new f2.p_2(7);
                ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonPrimitive", new u4.q_2(primitiveElement));
                f2.p_2 nullElement = new f2.p_2(8);
                ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonNull", new u4.q_2(nullElement));
                f2.p_2 literalElement = new f2.p_2(9);
                ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonLiteral", new u4.q_2(literalElement));
                f2.p_2 objectElement = new f2.p_2(10);
                ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonObject", new u4.q_2(objectElement));
                f2.p_2 arrayElement = new f2.p_2(11);
                ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonArray", new u4.q_2(arrayElement));
                return Unit.INSTANCE;
            }
            case 13: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                u4.n value = (u4.n) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // v4.H_2.a writes the key into the builder before the colon, and the value follows
                // through its own toString, giving one key-part:value-text string per entry.
                v4.H_2.a(sb, key);
                sb.append(':');
                sb.append(value);
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
            }
            case 14:
                Intrinsics.checkNotNullParameter((R.b_2) obj, "it");
                return new U.b_2(true);
            case 15: {
                InternalAuthSession internalAuthSession = (InternalAuthSession) obj;
                Intrinsics.checkNotNullParameter(internalAuthSession, "authSession");
                // Case 15 yields the session user's userId and the default branch yields userName;
                // both reject a null session.
                return internalAuthSession.user.userId;
            }
            default: {
                InternalAuthSession internalAuthSession = (InternalAuthSession) obj;
                Intrinsics.checkNotNullParameter(internalAuthSession, "authSession");
                return internalAuthSession.user.userName;
            }
        }
    }
}
