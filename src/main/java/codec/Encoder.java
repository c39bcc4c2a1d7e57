/*
 * Declares the single-value writing side of an encoder: primitives, strings, enums, null, inline
 * values and serializable values. beginStructure and beginCollection open a CompositeEncoder for
 * element-wise writing.
 */
package codec;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

public interface Encoder {

    public abstract void encodeBoolean(boolean value);

    public abstract void encodeByte(byte value);

    public abstract void encodeChar(char value);

    public abstract void encodeDouble(double value);

    /**
     * index is the element position of the enum entry within serialDescriptor.
     */
    public abstract void encodeEnum(SerialDescriptor serialDescriptor, int index);

    public abstract void encodeFloat(float value);

    public abstract Encoder encodeInline(SerialDescriptor serialDescriptor);

    public abstract void encodeInt(int value);

    public abstract void encodeLong(long value);

    public abstract void encodeNull();

    public abstract void encodeShort(short value);

    public abstract void encodeString(String value);

    public abstract CompositeEncoder beginStructure(SerialDescriptor serialDescriptor);

    /**
     * collectionSize gives the element count before any element is written.
     */
    public abstract CompositeEncoder beginCollection(SerialDescriptor serialDescriptor, int collectionSize);

    public abstract void encodeSerializableValue(KSerializer kSerializer, java.lang.Object value);

    public abstract SerializersModule getSerializersModule();
}
