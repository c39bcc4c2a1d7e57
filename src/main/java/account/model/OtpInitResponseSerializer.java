/*
 * Converts OtpInitResponse to and from kotlinx.serialization formats through one static descriptor
 * holding a single required boolean element named success. serialize writes that flag as element
 * 0. deserialize reads elements until the decoder reports -1, marks each one read in a bit mask,
 * and builds the response through its mask-checking constructor, which throws when success is
 * missing. Unlike the link request serializer, this descriptor carries no class annotation.
 */
package account.model;

/**
 * Generated serializer for {@link OtpInitResponse}.
 */
public final class OtpInitResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    /**
     * Set before the static block runs, so the descriptor is built with a non-null serializer.
     */
    public static final OtpInitResponseSerializer INSTANCE = new OtpInitResponseSerializer();

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
    }

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.privy.auth.internal.OtpInitResponse", INSTANCE, 1);
        // Required element: isOptional is false.
        pluginGeneratedSerialDescriptor.addElement("success", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // Rejects a null value before the cast.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        final OtpInitResponse self = (OtpInitResponse) value;
        final kotlinx.serialization.descriptors.SerialDescriptor pluginDesc = descriptor;
        final kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(pluginDesc);
        output.encodeBooleanElement(pluginDesc, 0, self.success);
        output.endStructure(pluginDesc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        final kotlinx.serialization.descriptors.SerialDescriptor pluginDesc = descriptor;
        final kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(pluginDesc);
        int index = 0;
        int bitMask = 0;
        // Starts false; the value is only accepted if bit 0 of bitMask is also set, because the
        // constructor throws otherwise.
        boolean success = false;
        boolean readAll = true;
        while (readAll) {
            // The loop ends on -1; an unexpected index throws kotlinx.serialization.UnknownFieldException.
            index = input.decodeElementIndex(pluginDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                case 0:
                    success = input.decodeBooleanElement(pluginDesc, 0);
                    bitMask |= 1;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.endStructure(pluginDesc);
        // Example: input with success true gives mask 1 and a response with success true; empty
        // input gives mask 0 and throws.
        return new OtpInitResponse(bitMask, success);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
