/*
 * Converts LinkAccountRequest to and from kotlinx.serialization formats through one static
 * descriptor with a single required string element. serialize writes loginTypeApiPath as element
 * 0. deserialize loops over the element indexes the decoder reports, records each element read in
 * a bit mask, and hands the value and the mask to the LinkAccountRequest constructor, which
 * rejects a missing field. The descriptor also carries a ResourceAnnotationImpl with the path
 * template {loginTypeApiPath}/link.
 */
package account.model;

/**
 * Generated serializer for {@link LinkAccountRequest}.
 */
public final class LinkAccountRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    /**
     * Declared before the static block, so it is already set when the descriptor is built with it;
     * LinkAccountRequest also reads its descriptor when reporting a missing field.
     */
    public static final LinkAccountRequestSerializer INSTANCE = new LinkAccountRequestSerializer();

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // One string serializer, matching element 0.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE};
    }

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.privy.auth.internal.LinkAccountResource", INSTANCE, 1);
        // false marks the element as not optional, so it has no default and must be present in the
        // input.
        pluginGeneratedSerialDescriptor.addElement("loginTypeApiPath", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ResourceAnnotationImpl("{loginTypeApiPath}/link", 0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // A null value is rejected here, before the cast below.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        final LinkAccountRequest self = (LinkAccountRequest) value;
        final kotlinx.serialization.descriptors.SerialDescriptor pluginDesc = descriptor;
        final kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(pluginDesc);
        output.encodeStringElement(pluginDesc, 0, self.loginTypeApiPath);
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
        // Bit 0 set means element 0 was read; the constructor checks this bit.
        int bitMask = 0;
        final String[] locals = new String[1];
        boolean readAll = true;
        while (readAll) {
            // Returns -1 when every element has been read; any other unknown index throws kotlinx.serialization.UnknownFieldException.
            index = input.decodeElementIndex(pluginDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                case 0:
                    locals[0] = input.decodeStringElement(pluginDesc, 0);
                    bitMask |= 1;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.endStructure(pluginDesc);
        // With no element 0 in the input, locals[0] stays null and bitMask stays 0, so the
        // constructor throws.
        return new LinkAccountRequest(locals[0], bitMask);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
