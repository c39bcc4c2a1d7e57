/*
 * Builds one of several unrelated values on demand: the kind fixed at construction picks a branch
 * of a(), and each branch casts the shared owner object to the type that branch expects. A
 * mismatch between kind and owner type is only detected when a() runs, as a ClassCastException.
 * Kinds 0, 5 and 8 run the same path-based branch, and any kind outside 0 to 8 treats the owner as
 * an object array.
 */
package app.auth.session;

import A1.BackoffConfig;

import G.ContextComponent;

import L4.ConfigConstants;

import M3.AppComponent;
import M3.ArrayIterators;

import T1.ChannelSource;

import W3.CoroutineDispatchers;
import W3.CoroutineJob;

import android.content.Context;

import io.ktor.utils.io.ByteReadChannel;

import java.io.InputStream;

import l2.SerializationFunctions;

import p4.PolymorphicSerializer;

import r4.ContextDescriptor;
import r4.OpenPolymorphicKind;
import r4.SerialDescriptor;
import r4.SerialDescriptorImpl;

import t4.PluginHelpers;

import x3.Unit;

public final class AuthDataFactory implements L3.AuthSupplier {
    public final int kind;
    public final Object owner;

    public AuthDataFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // The kind selects which value is built from the owner.
    @Override
    public final Object a() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                PreferencesPathProvider provider = (PreferencesPathProvider) owner;
                String fileName = ConfigConstants.DATASTORE_FILE_NAME;
                return BackoffConfig.p((String) provider.a());
            }
            case 1: {
                ChannelSource source = (ChannelSource) (g2.ChannelProvider) owner;
                // source.a chooses between returning the stored object directly as a byte channel
                // (0) and adapting a stored InputStream (any other value).
                switch (source.a) {
                    case 0:
                        return (ByteReadChannel) source.d;
                    default:
                        InputStream inputStream = (InputStream) source.d;
                        d4.DefaultDispatcher defaultDispatcher = CoroutineDispatchers.a;
                        d4.IoDispatcher ioDispatcher = d4.IoDispatcher.l;
                        u2.ArrayPool pool = u2.ArrayPools.a;
                        // These checks throw before any channel is built if the stream, the IO
                        // dispatcher or the array pool is null.
                        M3.NullChecks.e(inputStream, "<this>");
                        M3.NullChecks.e(ioDispatcher, "context");
                        M3.NullChecks.e(pool, "pool");
                        // The stream is wrapped as a source and paired with the IO dispatcher to
                        // form the returned channel.
                        return new calnetix.SourceByteChannel(new m4.InputStreamSource(inputStream), ioDispatcher);
                }
            }
            // This branch is run for the call on the job, so it returns Unit rather than a built
            // value.
            case 2:
                ((CoroutineJob) owner).d0();
                return Unit.INSTANCE;
            case 3:
                return ((W1.ValueFactory) owner).a();
            case 4: {
                // The holder's primary field must hold an Android Context, or this cast throws.
                Context context = (Context) ((app.privy.security.ContextHolder) owner).primary;
                return new ContextComponent(context);
            }
            case 5: {
                PreferencesPathProvider provider = (PreferencesPathProvider) owner;
                String fileName = ConfigConstants.DATASTORE_FILE_NAME;
                return BackoffConfig.p((String) provider.a());
            }
            case 6: {
                PolymorphicSerializer serializer = (PolymorphicSerializer) owner;
                // Builds a descriptor with the fixed polymorphic serial name, the open polymorphic
                // kind and no type-parameter descriptors, then ties it to the serializer's base
                // class.
                SerialDescriptorImpl descriptor = SerializationFunctions.K("kotlinx.serialization.Polymorphic", OpenPolymorphicKind.k, new SerialDescriptor[0], new AppComponent(15, serializer));
                R3.KClass baseClass = serializer.a;
                M3.NullChecks.e(baseClass, "context");
                return new ContextDescriptor(descriptor, baseClass);
            }
            case 7: {
                SerialDescriptorImpl descriptor = (SerialDescriptorImpl) owner;
                return PluginHelpers.g(descriptor, descriptor.k);
            }
            case 8: {
                PreferencesPathProvider provider = (PreferencesPathProvider) owner;
                String fileName = ConfigConstants.DATASTORE_FILE_NAME;
                return BackoffConfig.p((String) provider.a());
            }
            default:
                // Reached for kind 9 and above and for negative kinds; the owner must then be an
                // Object[].
                return ArrayIterators.c((Object[]) owner);
        }
    }
}
