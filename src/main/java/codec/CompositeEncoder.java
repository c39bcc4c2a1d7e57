/*
 * Declares the element-wise writing side of an encoder. Each method writes one value at an element
 * index of the given SerialDescriptor, into the structure opened by Encoder.beginStructure or
 * beginCollection, and endStructure closes that structure.
 */
package codec;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

/**
 * Unlike the other element methods, encodeIntElement takes the index and value first and the
 * descriptor last, so calls must follow that order.
 */
public interface CompositeEncoder {

    /**
     * Encodes an [Int] value.
     */
    public abstract void encodeIntElement(int index, int value, SerialDescriptor serialDescriptor);

    /**
     * Encodes a [Short] value.
     */
    public abstract void encodeShortElement(SerialDescriptor descriptor, int index, short value);

    /**
     * Encodes a [Float] value.
     */
    public abstract void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

    /**
     * Encodes a [Double] value.
     */
    public abstract void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);

    /**
     * Encodes a [Char] value.
     */
    public abstract void encodeCharElement(SerialDescriptor descriptor, int index, char value);

    /**
     * Encodes a [Byte] value.
     */
    public abstract void encodeByteElement(SerialDescriptor descriptor, int index, byte value);

    /**
     * Encodes a [String] value.
     */
    public abstract void encodeStringElement(SerialDescriptor serialDescriptor, int index, String value);

    /**
     * Encodes a [Long] value.
     */
    public abstract void encodeLongElement(SerialDescriptor serialDescriptor, int index, long value);

    /**
     * Encodes a [Boolean] value.
     */
    public abstract void encodeBooleanElement(SerialDescriptor serialDescriptor, int index, boolean value);

    public abstract void encodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, java.lang.Object value);

    public abstract void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object value);

    /**
     * Returns an Encoder that writes the single inline element at index.
     */
    public abstract Encoder encodeInlineElement(SerialDescriptor descriptor, int index);

    /**
     * Takes only the descriptor and no element index, unlike the other element methods.
     */
    public abstract boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor);

    public abstract void endStructure(SerialDescriptor serialDescriptor);
}
