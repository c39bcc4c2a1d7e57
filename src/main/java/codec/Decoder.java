/*
 * Declares the single-value reading side of a decoder: primitives, strings, enums, nulls, inline
 * values and serializable values. beginStructure opens a CompositeDecoder for element-wise
 * reading.
 */
package codec;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

public interface Decoder {

    /**
     * The returned int is an element index within serialDescriptor.
     */
    public abstract int decodeEnum(SerialDescriptor serialDescriptor);

    public abstract long decodeLong();

    public abstract Decoder decodeInline(SerialDescriptor serialDescriptor);

    public abstract boolean decodeNotNullMark();

    public abstract boolean decodeNull();

    public abstract byte decodeByte();

    public abstract char decodeChar();

    public abstract double decodeDouble();

    public abstract CompositeDecoder beginStructure(SerialDescriptor serialDescriptor);

    public abstract float decodeFloat();

    public abstract int decodeInt();

    public abstract java.lang.Object decodeSerializableValue(KSerializer kSerializer);

    public abstract short decodeShort();

    public abstract String decodeString();


}
